/*
 * Shows the dialog_new_gift prompt: tapping ivbl reports 0 and closes it, ivClose just closes it,
 * and each dismissal releases ivbl's image through ImageUtils.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.common.library.util.glide.ImageUtils;

import moc.ytibeno.ing.football.R;

public class NewGiftDialog extends BaseDialog {
    public NewGiftDialog(Context context) {
        super(context);
    }

    @Override
    int layoutResId() {
        return R.layout.dialog_new_gift;
    }

    private ImageView ivbl;

    @Override
    void initView(Context context) {
        ivbl = findViewById(R.id.ivbl);
    }

    @Override
    void initListener() {
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        // Unlike the other dialogs' confirm taps, this one dismisses even when no listener is set.
        ivbl.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(0);
            }
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // ivbl is null if dismiss runs before initView assigns it.
        if(ivbl!=null){
            ImageUtils.releaseImageViewResouce(ivbl);
        }
    }
}
