/*
 * Bottom sheet from dialog_pay_type that reports the chosen payment button to the
 * onConfirmListener inherited from BaseDialog: tvAli reports 1, tvWx 2. ivClose only dismisses,
 * and initListener is empty because initView does the wiring.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import moc.ytibeno.ing.football.R;

public class PayChooseDialog extends BaseDialog {
    public PayChooseDialog(Context context) {
        super(context);
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int layoutResId() {
        return R.layout.dialog_pay_type;
    }

    @Override
    void initView(Context context) {
        ImageView ivClose = findViewById(R.id.ivClose);
        TextView tvAli = findViewById(R.id.tvAli);
        TextView tvWx = findViewById(R.id.tvWx);

        ivClose.setOnClickListener(v -> dismiss());
        // Reports and dismisses only when a listener is set; without one both buttons do nothing.
        tvAli.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(1);
                dismiss();
            }
        });
        tvWx.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(2);
                dismiss();
            }
        });
    }

    @Override
    void initListener() {

    }

}
