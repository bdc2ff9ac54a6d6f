/*
 * Offers to start auto PK in the dialog_luckey_red layout and reports an int code to the
 * onConfirmListener inherited from BaseDialog. initView sets the fixed title and labels and hides
 * llGoldInfo and tvTip. setUiData shows the duration and stores the code in type from lstype, and
 * the taps wired in initListener report it.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.util.ViewUtils;

import moc.ytibeno.ing.football.R;

public class PkAutoDialog extends BaseDialog {
    private TextView tvState;
    private TextView tvBtn;
    private TextView tvPrice;
    private TextView tvDPrice;
    private TextView tvTip;
    private LinearLayout llRed;
    private int type;
    /**
     * lstype from the last setUiData, read by the tvState tap.
     */
    private int vip;
    private TextView tvTitle;
    private int redType;
    private TextView tvValue;

    public PkAutoDialog(Context context) {
        super(context);
    }

    @Override
    int layoutResId() {
        return R.layout.dialog_luckey_red;
    }

    @Override
    void initView(Context context) {
        tvState = findViewById(R.id.tvState);
        tvBtn = findViewById(R.id.tvBtn);
        tvPrice = findViewById(R.id.tvPrice);
        tvDPrice = findViewById(R.id.tvDPrice);
        tvTip = findViewById(R.id.tvTip);
        llRed = findViewById(R.id.llRed);
        tvTitle = findViewById(R.id.tvTitle);
        tvValue = findViewById(R.id.tvValue);
        findViewById(R.id.llGoldInfo).setVisibility(View.GONE);
        tvValue.setTextSize(14);
        tvTitle.setText("自动PK");
        tvDPrice.setText("自动pk结算");
        tvTip.setVisibility(View.GONE);
    }

    public void setUiData(int lstype, int bonus_gifts) {
        vip = lstype;
        llRed.setVisibility(View.VISIBLE);
        // bonus_gifts is divided by 60 with int division: 150 shows 持续2分钟, and anything under 60
        // shows 0.
        tvValue.setText("持续"+bonus_gifts/60+"分钟");
        // lstype 1 or 2 give 1; any other value gives 10 and puts the ic_ad_video icon on tvBtn.
        type = 0;
        if (lstype == 1) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("续费VIP");
            type = 1;
            tvBtn.setText("VIP立即开启");
        } else if (lstype == 2) {
            type = 1;
            // Only lstype 2 hides tvState, leaving llBtn as the sole way to report.
            tvState.setVisibility(View.GONE);
            tvBtn.setText("VIP立即开启");
        } else {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("免观看广告");
            ViewUtils.setDrawableLeft(getContext(), tvBtn, R.mipmap.ic_ad_video);
            tvBtn.setCompoundDrawablePadding(ViewUtils.dp2px(getContext(), 5));
            tvBtn.setText("看视频开启");
            type = 10;

        }
    }

    @Override
    void initListener() {
        // Close dismisses without calling the listener.
        findViewById(R.id.ivClose).setOnClickListener(view -> dismiss());
        // The tap overwrites type, 2 for vip 1 or 2 and 3 otherwise, then dismisses. The
        // llBtn view below reports the type without dismissing.
        tvState.setOnClickListener(view -> {
            if (vip == 2) {
                type = 2;
            } else if (vip == 1) {
                type = 2;
            } else {
                type = 3;
            }
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(type);
            }
            dismiss();
        });
        findViewById(R.id.llBtn).setOnClickListener(view -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(type);
            }
        });
    }
}
