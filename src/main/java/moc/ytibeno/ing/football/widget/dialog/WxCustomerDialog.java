/*
 * Shows the value given to setUiData in tvWxNumber. A tap on tvConfirm puts the shown text on the
 * system clipboard as plain text, shows a toast and closes.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.common.library.util.ToastUtils;

import moc.ytibeno.ing.football.R;

/**
 * The WeChat customer service: shows the service's WeChat id, which 复制 copies.
 */
public class WxCustomerDialog extends BaseDialog {
    private TextView tvWxNumber;

    public WxCustomerDialog(Context context) {
        super(context);
    }

    @Override
    int layoutResId() {
        return R.layout.dialog_wx_customer;
    }

    @Override
    void initView(Context context) {
        // Assigned while BaseDialog's constructor runs initView. With no field initializer, the
        // reference is kept for setUiData and the copy button.
        tvWxNumber = findViewById(R.id.tvWxNumber);
    }

    @Override
    void initListener() {
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies what tvWxNumber shows at the moment of the tap. "Label" is only the clip's
            // description, not part of the copied text.
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", tvWxNumber.getText()));
            ToastUtils.show("复制成功");
            dismiss();
        });
    }

    public void setUiData(String value) {
        tvWxNumber.setText(value);
    }
}
