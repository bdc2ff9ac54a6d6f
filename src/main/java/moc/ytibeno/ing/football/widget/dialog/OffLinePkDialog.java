/*
 * Shows a PK reward in the dialog_luckey_red layout, either as a claim offer or, with done true,
 * as the doubled result, and reports an int code to the onConfirmListener from BaseDialog.
 * initView looks up the views and hides tvTip. setUiData fills the text, picks the title through
 * title() and stores the code in type. The tvState tap replaces that code from vip and dismisses,
 * while the llBtn tap reports it and leaves closing to the caller.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.util.ViewUtils;

import java.text.MessageFormat;

import moc.ytibeno.ing.football.R;

public class OffLinePkDialog extends BaseDialog {
    private TextView tvState;
    private TextView tvBtn;
    private TextView tvPrice;
    private TextView tvDPrice;
    private LinearLayout llRed;
    private int type;
    /**
     * isVip from the last setUiData; the tvState tap maps 1 or 2 to 2 and others to 3.
     */
    private int vip;
    private TextView tvTitle, tvTip;
    private TextView tvValue;
    private LinearLayout llGoldInfo;

    public OffLinePkDialog(Context context) {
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
        tvValue = findViewById(R.id.tvValue);
        llRed = findViewById(R.id.llRed);
        tvTip = findViewById(R.id.tvTip);
        llGoldInfo = findViewById(R.id.llGoldInfo);
        tvTitle = findViewById(R.id.tvTitle);

        tvTip.setVisibility(View.GONE);
    }

    public void setUiData(int lstype, int isVip, int pkNum, String tip, boolean done) {
        vip = isVip;
        tvPrice.setText(String.valueOf(pkNum));
        if (done) {
            tvBtn.setText("开心收下");
        }
        llRed.setVisibility(View.VISIBLE);
        // A null or empty tip hides tvTip, so a reused dialog never keeps an older tip.
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tip);
        } else {
            tvTip.setVisibility(View.GONE);
        }
        if (!done) {
            llGoldInfo.setVisibility(View.VISIBLE);
            tvDPrice.setText("恭喜你获得");
            // MessageFormat formats the int with locale grouping, so 12345 can show as 12,345金币.
            tvValue.setText(MessageFormat.format("{0}金币", pkNum));
        } else {
            llGoldInfo.setVisibility(View.GONE);
            // The done view shows the base amount and its double: pkNum 300 gives 300 and *2=600.
            tvDPrice.setText(String.valueOf(pkNum));
            tvValue.setText(MessageFormat.format("*2={0}", pkNum * 2));
        }
        // type stays 0 when done is true; otherwise isVip 1 or 2 give 1 and any other value gives
        // 11.
        type = 0;
        if (isVip == 1) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("续费VIP");
            tvTitle.setText(MessageFormat.format("VIP{0}", title(lstype, done)));
            if (!done) {
                tvBtn.setText("立即领取");
                type = 1;
            }
        } else if (isVip == 2) {
            // isVip 2 leaves tvState visibility as it was before this call.
            tvTitle.setText(MessageFormat.format("VIP{0}", title(lstype, done)));
            if (!done) {
                tvBtn.setText("立即领取");
                type = 1;
            }
        } else {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("免观看广告");
            tvTitle.setText(title(lstype, done));
            if (!done) {
                ViewUtils.setDrawableLeft(getContext(), tvBtn, R.mipmap.ic_ad_video);
                tvBtn.setCompoundDrawablePadding(ViewUtils.dp2px(getContext(), 5));
                tvBtn.setText("点击领取");
                type = 11;
            }
        }
    }

    @Override
    void initListener() {
        findViewById(R.id.ivClose).setOnClickListener(view -> dismiss());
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

    /**
     * The parameter type is lstype, not the field: 1, 2 or anything else picks the reward kind,
     * and done picks the 双倍 variant. Example: title(2, true) with isVip 1 makes the title
     * VIP双倍主动PK奖励.
     */
    private String title(int type, boolean done) {
        return type == 1 ? (done ? "双倍离线PK收益" : "离线PK收益") : type == 2 ? (done ? "双倍主动PK奖励" : "主动PK奖励") : (done ? "双倍战力奖励" : "战力奖励");
    }
}
