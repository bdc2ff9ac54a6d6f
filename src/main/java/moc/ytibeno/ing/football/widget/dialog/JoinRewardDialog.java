/*
 * Asks the user to confirm spending the coins set by setUiData, centred on screen, and reports
 * chooseId to the onConfirmListener inherited from BaseDialog.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import moc.ytibeno.ing.football.R;

public class JoinRewardDialog extends BaseDialog {
    private TextView tvState;

    public JoinRewardDialog(Context context) {
        super(context);
    }

    /**
     * Never reassigned in this class, so the confirm tap reports -1.
     */
    private int chooseId = -1;


    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    int layoutResId() {
        return R.layout.dialog_join_reward;
    }

    @Override
    void initView(Context context) {
        ImageView ivClose = findViewById(R.id.ivClose);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        tvState = findViewById(R.id.tvState);
        ivClose.setOnClickListener(v -> dismiss());
        // Reports and dismisses only when a listener is set; with none the tap does nothing.
        tvConfirm.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(chooseId);
                dismiss();
            }
        });
    }

    /**
     * Needs initView first; price "50" shows 需要消耗50金币.
     */
    public void setUiData(String price){
        tvState.setText("需要消耗" + price + "金币");
    }


    @Override
    void initListener() {

    }

}
