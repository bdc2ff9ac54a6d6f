/*
 * Bottom sheet from map_navgation_sheet that turns a button tap into a code for the
 * onConfirmListener inherited from BaseDialog: baidu_btn reports 1, gaode_btn 2, tencent_btn 3.
 * All wiring happens in initView, so initListener is empty.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import moc.ytibeno.ing.football.R;

public class MapChooseDialog extends BaseDialog {
    public MapChooseDialog(Context context) {
        super(context);
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int layoutResId() {
        return R.layout.map_navgation_sheet;
    }

    @Override
    void initView(Context context) {
        TextView cancelBtn = findViewById(R.id.cancel_btn);
        TextView baiduBtn = findViewById(R.id.baidu_btn);
        TextView gaodeBtn = findViewById(R.id.gaode_btn);
        TextView tencentBtn = findViewById(R.id.tencent_btn);

        cancelBtn.setOnClickListener(v -> dismiss());
        // Each choice button reports its code and dismisses only when a listener is set; without
        // one the tap leaves the sheet open.
        baiduBtn.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(1);
                dismiss();
            }
        });
        gaodeBtn.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(2);
                dismiss();
            }
        });
        tencentBtn.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(3);
                dismiss();
            }
        });
    }

    @Override
    void initListener() {

    }

}
