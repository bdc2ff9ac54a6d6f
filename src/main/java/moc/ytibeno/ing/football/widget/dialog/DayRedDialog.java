/*
 * Shows a red-envelope reward in the dialog_luckey_red layout and turns taps into an int code for
 * the onConfirmListener inherited from BaseDialog. initView must run before the setters or
 * initListener, since it looks up every view they touch. setUiData or setUiSucData fills the text
 * and stores the code in type; the tvState tap replaces it from vip and dismisses, while the llBtn
 * tap reports it and leaves closing to the caller.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.util.ViewUtils;

import moc.ytibeno.ing.football.R;

public class DayRedDialog extends BaseDialog {
    private TextView tvState;
    private TextView tvBtn;
    private TextView tvPrice;
    private TextView tvDPrice;
    private LinearLayout llRed;
    /**
     * Code that the llBtn tap reports; the setters set it and the tvState tap overwrites it.
     */
    private int type;
    private int vip;
    private TextView tvTitle;
    private int redType;
    private TextView tvValue;
    private LinearLayout llGoldInfo;

    public DayRedDialog(Context context) {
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
        llRed = findViewById(R.id.llRed);
        tvTitle = findViewById(R.id.tvTitle);
        tvValue = findViewById(R.id.tvValue);
        llGoldInfo = findViewById(R.id.llGoldInfo);
        tvValue.setTextSize(14);
        // setUiData never sets tvDPrice, so on that path this initial text is what it shows.
        tvDPrice.setText("恭喜获得");
    }

    /**
     * Success view. It always reports type 12 and hides tvState, which leaves the llBtn view
     * as the only way to confirm.
     */
    public void setUiSucData(double bonus_gifts, int rtype, String bonus_gifts_tips) {
        type = 12;
        tvTitle.setText("红包奖励");
        tvDPrice.setText("恭喜获得");
        // rtype 1 passes the amount through ViewUtils.format; any other value truncates toward
        // zero, so 3.7 with rtype 2 shows "3" followed by bonus_gifts_tips.
        tvValue.setText((rtype == 1 ? ViewUtils.format(bonus_gifts) : String.valueOf(Double.valueOf(bonus_gifts).intValue())) + bonus_gifts_tips);
        llGoldInfo.setVisibility(View.GONE);
        llRed.setVisibility(View.VISIBLE);
        tvState.setVisibility(View.GONE);
        tvBtn.setText("开心收下");
    }

    public void setUiData(int lstype, double bonus_gifts, String bonus_gifts_tips, int redType, boolean isSpread) {
        vip = lstype;
        this.redType = redType;
        // tvPrice gets the raw double text, so 5 shows as "5.0", unlike tvValue below.
        tvPrice.setText(String.valueOf(bonus_gifts));
        llGoldInfo.setVisibility(View.GONE);
        llRed.setVisibility(View.VISIBLE);
        Log.e("shit", ": " + ViewUtils.format(bonus_gifts) + bonus_gifts_tips);
        tvValue.setText((redType == 1 ? ViewUtils.format(bonus_gifts) : String.valueOf(Double.valueOf(bonus_gifts).intValue())) + bonus_gifts_tips);
        tvTitle.setText("红包奖励");
        tvBtn.setText("立即领取");


        // Reset first so a reused dialog never keeps an earlier code.
        type = 0;
        // lstype 1 or 2 give 1, which isSpread raises to 4 for redType 2 or 10 otherwise; other
        // lstype values keep 0, or with isSpread give 11 for redType 2 and 10 otherwise. Example:
        // lstype 2, isSpread true, redType 1 gives 10.
        if (lstype == 1) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("续费VIP");
            type = 1;
            if (isSpread) {
                if (redType == 2) {
                    tvTitle.setText("VIP双倍红包奖励");
                    tvBtn.setText("立即领取");
                    type = 4;
                } else {
                    type = 10;
                }
            }
        } else if (lstype == 2) {
            // tvState is hidden here, so no tap can replace the stored type.
            tvState.setVisibility(View.GONE);
            type = 1;
            if (isSpread) {
                if (redType == 2) {
                    tvTitle.setText("VIP双倍红包奖励");
                    tvBtn.setText("立即领取");
                    type = 4;
                } else {
                    type = 10;
                }
            }
        } else {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("免观看广告");
            ViewUtils.setDrawableLeft(getContext(), tvBtn, R.mipmap.ic_ad_video);
            tvBtn.setCompoundDrawablePadding(ViewUtils.dp2px(getContext(), 5));
            if (isSpread) {
                if (redType == 2) {
                    tvBtn.setText("点击领取");
                    type = 11;
                } else {
                    type = 10;
                    tvBtn.setText("看视频领取");
                }
            }

        }
    }

    @Override
    void initListener() {
        findViewById(R.id.ivClose).setOnClickListener(view -> dismiss());
        // Chooses from vip, not type: lstype 1 or 2 report 2, anything else 3.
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
