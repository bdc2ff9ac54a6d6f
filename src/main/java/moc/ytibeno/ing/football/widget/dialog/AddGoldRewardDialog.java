/*
 * Runs a stepper dialog where the user picks a count, shown alongside a derived total, and passes
 * that count to onConfirmListener. setUiData chooses the mode from type, derives max, clamps num
 * and fills the labels. The minus, plus and max buttons from initListener then move num within
 * 0..max and refresh etNum and tvState. In mode 1 the total equals the count; in any other mode it
 * is num times gold, truncated to int. For modes other than 1, setBanlace must run before
 * setUiData, because that branch reads the stored balance.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.util.ToastUtils;

import moc.ytibeno.ing.football.R;

//添加抽奖
public class AddGoldRewardDialog extends BaseDialog {

    private ImageView ivSub, ivAdd;
    private TextView etNum;
    private TextView tvState;
    private TextView btnVip;
    private TextView btnMax;
    private TextView tvTitle;
    private TextView tvTip;
    private double balance;
    /**
     * 1=添加份数  其他=兑换金币
     */
    private int type = -1;
    /**
     * Gold per unit: the divisor for max in mode 1, and the multiplier for tvState in other modes.
     */
    private double gold;
    /**
     * The steppers keep num within 0..max. It starts at 1, or at max when setUiData finds max lower.
     */
    private int max = 0, num = 1;

    public AddGoldRewardDialog(Context context) {
        super(context);
    }

    @Override
    void initView(Context context) {
        ImageView ivClose = findViewById(R.id.ivClose);
        ivSub = findViewById(R.id.ivSub);
        ivAdd = findViewById(R.id.ivAdd);
        etNum = findViewById(R.id.etNum);
        btnVip = findViewById(R.id.btnVip);
        TextView btnCancel = findViewById(R.id.btnCancel);
        tvState = findViewById(R.id.tvState);
        tvTitle = findViewById(R.id.tvTitle);
        tvTip = findViewById(R.id.tvTip);
        btnMax = findViewById(R.id.btnMax);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });
        btnVip.setOnClickListener(v -> {
            // max can be 0 (e.g. a balance below gold), which leaves num at 0; this check stops a
            // zero count from being confirmed.
            if (num <= 0) {
                ToastUtils.show("添加的抽奖份数不能小于1");
                return;
            }
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(num);
                dismiss();
            }
        });
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    int layoutResId() {
        return R.layout.dialog_add_gold_reward;
    }

    @Override
    void initListener() {
        ivSub.setOnClickListener(v -> {
            if (num <= 0) {
                return;
            }
            num -= 1;
            // Reaching 0 swaps minus to the ic_sub_n icon; plus is always restored below, since
            // num is now under max.
            if (num <= 0) {
                ivSub.setImageResource(R.mipmap.ic_sub_n);
                num = 0;
            } else {
                ivSub.setImageResource(R.mipmap.ic_sub_s);
            }
            etNum.setText(String.valueOf(num));
            if (type == 1) {
                tvState.setText(String.valueOf(num));
            } else {
                // Example: num 3 with gold 1.5 gives 4.5, which is shown as 4.
                tvState.setText(String.valueOf((int) (num * gold)));
            }

            ivAdd.setImageResource(R.mipmap.ic_add_s);
        });

        ivAdd.setOnClickListener(v -> {
            if (num >= this.max) {
                return;
            }
            num += 1;
            // Reaching max switches plus to ic_add_n; minus is set back to ic_sub_s, since num is
            // now at least 1.
            if (num >= max) {
                num = max;
                ivAdd.setImageResource(R.mipmap.ic_add_n);
            } else {
                ivAdd.setImageResource(R.mipmap.ic_add_s);
            }
            etNum.setText(String.valueOf(num));
            if (type == 1) {
                tvState.setText(String.valueOf(num));
            } else {
                tvState.setText(String.valueOf((int) (num * gold)));
            }
            ivSub.setImageResource(R.mipmap.ic_sub_s);
        });

        btnMax.setOnClickListener(v -> {
            if (num >= max) {
                return;
            }
            num = max;
            etNum.setText(String.valueOf(num));
            if (type == 1) {
                tvState.setText(String.valueOf(num));
            } else {
                tvState.setText(String.valueOf((int) (num * gold)));
            }
            ivAdd.setImageResource(R.mipmap.ic_add_n);
            ivSub.setImageResource(R.mipmap.ic_sub_s);
        });
    }

    public void setBanlace(double banlance) {
        this.balance = banlance;
    }

    public void setUiData(int type, double banlance, double gold) {
        this.type = type;
        this.gold = gold;
        if (type == 1) {//添加份数
            // Whole units the balance can buy, capped at 999: a balance of 250 with gold 100 gives
            // 2.
            this.max = Math.min((int) (banlance / gold), 999);
            tvTip.setText("Tips：" + (int) gold + "金币=1份");
            btnVip.setText("立即增加");
            tvTitle.setText("添加份数");
        } else {
            btnVip.setText("立即兑换");
            tvState.setText(String.valueOf((int) (1 * gold)));
            tvTitle.setText("兑换金币");
            // Reads the field set by setBanlace, not the banlance argument, and truncates it, so
            // 12.9 becomes 12.
            this.max = (int) this.balance;
            tvTip.setText("1元可兑换" + (int) gold + "金币");
        }
        // num is not reset to 1 here, so a reused dialog keeps its last count unless the new max
        // is lower.
        num = Math.min(num, max);
        etNum.setText(String.valueOf(num));
        tvState.setText(String.valueOf(type == 1 ? num : (int) (num * gold)));
    }
}
