/*
 * Uses the dialog_reward_new layout with a fixed title, a local red-packet picture and a fixed
 * button text, all set once in initView. Only the content line varies, through setUiData.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import moc.ytibeno.ing.football.R;

/** Tells the VIP user which cash-back red packet was just collected. */
public class VipRedDialog extends BaseDialog {
    private TextView tvContent;

    public VipRedDialog(Context context) {
        super(context);
    }

    @Override
    int layoutResId() {
        return R.layout.dialog_reward_new;
    }

    @Override
    void initView(Context context) {
        // BaseDialog's constructor runs initView, so this field is assigned before the subclass
        // constructor body. It has no initializer, so the value survives, and setUiData can use it
        // right after construction.
        tvContent = findViewById(R.id.tvContent);
        ((TextView) findViewById(R.id.tvTitle)).setText("恭喜获得返现红包");
        ((ImageView) findViewById(R.id.ivReward)).setImageResource(R.mipmap.vip_redpacksel);
        ((TextView) findViewById(R.id.tvBtn)).setText("开心收下");
    }

    @Override
    void initListener() {
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        // The button only dismisses, as the close icon does, and no listener is called.
        findViewById(R.id.tvBtn).setOnClickListener(v -> dismiss());
    }

    public void setUiData(String text) {
        tvContent.setText(text);
    }
}
