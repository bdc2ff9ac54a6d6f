/*
 * Shows a gift amount in tvPrice and lets ivNowCash report 0 to the onConfirmListener inherited
 * from BaseDialog; ivClose only dismisses.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import moc.ytibeno.ing.football.R;

public class NewGiftLeadDialog extends BaseDialog {
    public NewGiftLeadDialog(Context context) {
        super(context);
    }

    @Override
    int layoutResId() {
        return R.layout.dialog_new_gift_lead;
    }

    private TextView tvPrice;

    @Override
    void initView(Context context) {
        tvPrice = findViewById(R.id.tvPrice);
    }

    /**
     * Needs initView first; the text is shown exactly as given.
     */
    public void setUiData(String gifts) {
        tvPrice.setText(gifts);
    }

    @Override
    void initListener() {
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.ivNowCash).setOnClickListener(v -> {
            // Dismisses only when a listener is set, so without one the tap has no effect.
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(0);
                dismiss();
            }
        });
    }
}
