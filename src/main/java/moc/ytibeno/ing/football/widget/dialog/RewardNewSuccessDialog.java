/*
 * Fills the shared dialog_reward_new layout for a won prize. initView fixes the button label, and
 * setUiData fills the title, content and picture after construction. title() is the hook a
 * subclass overrides to change the title text, while the VIP prefix rule stays.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.common.library.util.glide.ImageUtils;

import moc.ytibeno.ing.football.R;

/** The wheel stopped on a prize: its picture and text; the button reports 1. */
public class RewardNewSuccessDialog extends BaseDialog {
    public RewardNewSuccessDialog(Context context) {
        super(context);
    }

    @Override
    int layoutResId() {
        return R.layout.dialog_reward_new;
    }

    @Override
    void initView(Context context) {
        ((TextView) findViewById(R.id.tvBtn)).setText("开心收下");
    }

    @Override
    void initListener() {
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvBtn).setOnClickListener(v -> {
            // The dialog stays open after reporting 1; only ivClose dismisses it here. With no
            // listener set, the button does nothing.
            if (onConfirmListener != null) onConfirmListener.onConfirm(1);
        });
    }

    /**
     * Default title text. setUiData(1, …) puts "VIP" in front of whatever this returns, and any
     * other isVip shows it bare.
     */
    String title() {
        return "恭喜获得";
    }

    /** isVip 1 marks the prize as a VIP's. */
    public void setUiData(int isVip, String content, String image) {
        ((TextView) findViewById(R.id.tvTitle)).setText(isVip == 1 ? "VIP" + title() : title());
        ((TextView) findViewById(R.id.tvContent)).setText(content);
        ImageUtils.loadImage(image, findViewById(R.id.ivReward));
    }
}
