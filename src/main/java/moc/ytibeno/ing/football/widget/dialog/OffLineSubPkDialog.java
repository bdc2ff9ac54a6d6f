/*
 * Shows a PK reward summary in the dialog_luckey_red layout with a fixed claim button and reports
 * taps to the onConfirmListener inherited from BaseDialog. initView looks up the views and hides
 * tvTip, setUiData fills amount, tip and title, and initListener wires the taps. setUiData depends
 * on initView having run, and isVip changes only the title prefix and tvState.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.MessageFormat;

import moc.ytibeno.ing.football.R;

public class OffLineSubPkDialog extends BaseDialog {
    private TextView tvState;
    private TextView tvBtn;
    private TextView tvPrice;
    private TextView tvDPrice;
    private LinearLayout llRed;
    /**
     * setUiData sets it to 0, but each tap replaces it before reporting.
     */
    private int type;
    private int vip;
    private TextView tvTitle, tvTip;
    private TextView tvValue;
    private LinearLayout llGoldInfo;

    public OffLineSubPkDialog(Context context) {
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

    public void setUiData(int lstype, int isVip, int pkNum, String tip) {
        vip = isVip;
        type = 0;
        tvPrice.setText(String.valueOf(pkNum));
        tvBtn.setText("开心收下");
        llRed.setVisibility(View.VISIBLE);
        // A null or empty tip hides tvTip.
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tip);
        } else {
            tvTip.setVisibility(View.GONE);
        }
        llGoldInfo.setVisibility(View.GONE);
        tvDPrice.setText("恭喜你获得");
        // MessageFormat groups digits by locale, so pkNum 2500 can read 2,500金币.
        tvValue.setText(MessageFormat.format("{0}金币", pkNum));
        // isVip 1 shows tvState with the renew text, 2 hides it, and other values show the ad
        // text; only 1 and 2 add the VIP prefix to the title.
        if (isVip == 1) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("续费VIP");
            tvTitle.setText(MessageFormat.format("VIP{0}", title(lstype)));
        } else if (isVip == 2) {
            tvState.setVisibility(View.GONE);
            tvTitle.setText(MessageFormat.format("VIP{0}", title(lstype)));
        } else {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("免观看广告");
            tvTitle.setText(title(lstype));
        }
    }

    @Override
    void initListener() {
        findViewById(R.id.ivClose).setOnClickListener(view -> dismiss());
        // Taps report fixed codes whatever isVip is. tvState reports 0 and dismisses; the
        // llBtn view reports 1 and stays open.
        tvState.setOnClickListener(view -> {
            type = 0;
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(type);
            }
            dismiss();
        });
        findViewById(R.id.llBtn).setOnClickListener(view -> {
            type = 1;
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(type);
            }
        });
    }

    /**
     * lstype 1 and 2 pick their own titles; every other value, including 0, falls to the last.
     */
    private String title(int type) {
        return type == 1 ? "离线PK收益" : type == 2 ? "主动PK奖励" : "战力奖励";
    }
}
