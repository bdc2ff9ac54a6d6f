/*
 * Reuses the dialog_reward_new layout for a blank result. initView fixes the title and button text
 * and removes the content line, so only the picture passed to setUiData varies.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.library.util.glide.ImageUtils;

import moc.ytibeno.ing.football.R;

/** The wheel stopped on a blank: shows its picture. */
public class RewardThanksDialog extends BaseDialog {
    public RewardThanksDialog(Context context) {
        super(context);
    }

    @Override
    int layoutResId() {
        return R.layout.dialog_reward_new;
    }

    @Override
    void initView(Context context) {
        ((TextView) findViewById(R.id.tvTitle)).setText("谢谢参与");
        // GONE also takes the line out of the layout, so it leaves no empty gap under the title.
        findViewById(R.id.tvContent).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tvBtn)).setText("再接再厉");
    }

    @Override
    void initListener() {
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        // The button only closes, like ivClose, and no listener is called, so onConfirmListener is
        // never used by this dialog.
        findViewById(R.id.tvBtn).setOnClickListener(v -> dismiss());
    }

    public void setUiData(String url) {
        ImageUtils.loadImage(url, findViewById(R.id.ivReward));
    }
}
