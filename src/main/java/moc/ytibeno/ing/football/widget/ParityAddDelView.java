/*
 * Builds a row of three child views in code: a minus image, the number text and a plus image. Both
 * buttons go through change, which stores the new count, redraws through show and then calls the
 * listener. setMinNum also changes the count and redraws, but it never calls the listener.
 */
package moc.ytibeno.ing.football.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.util.ViewUtils;

import moc.ytibeno.ing.football.R;

/** A count between minus and plus buttons that never goes below its minimum; every change is reported. */
public class ParityAddDelView extends LinearLayout {
    public interface OnBtnAddSubChangeListener {
        void changeResultNum(int number);
    }

    private final ImageView ivSub;
    private final TextView tvNum;
    /**
     * The count and the minimum both start at 1, so a fresh view shows 1 with the disabled minus
     * icon.
     */
    private int num = 1;
    private int minNum = 1;
    private OnBtnAddSubChangeListener listener;

    public ParityAddDelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = ViewUtils.dp2px(context, 28);
        ivSub = new ImageView(context);
        ivSub.setContentDescription("减少");
        tvNum = new TextView(context);
        tvNum.setGravity(Gravity.CENTER);
        tvNum.setMinWidth(ViewUtils.dp2px(context, 48));
        tvNum.setTextSize(16);
        ImageView ivAdd = new ImageView(context);
        ivAdd.setContentDescription("增加");
        ivAdd.setImageResource(R.mipmap.ic_add_s);
        addView(ivSub, size, size);
        addView(tvNum);
        addView(ivAdd, size, size);
        ivSub.setOnClickListener(v -> {
            // The guard keeps num at or above minNum. With num 2 and minNum 1, one tap gives 1; a
            // further tap changes nothing and reports nothing.
            if (num > minNum) change(num - 1);
        });
        // The plus button has no upper bound.
        ivAdd.setOnClickListener(v -> change(num + 1));
        show();
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
        // Raising the minimum above the count lifts the count: num 1 then setMinNum(3) shows 3.
        // Lowering the minimum leaves the count as it is.
        num = Math.max(num, minNum);
        show();
    }

    public void setOnBtnAddSubChangeListener(OnBtnAddSubChangeListener listener) {
        this.listener = listener;
    }

    private void change(int number) {
        num = number;
        show();
        if (listener != null) listener.changeResultNum(num);
    }

    private void show() {
        tvNum.setText(String.valueOf(num));
        // ic_sub_s shows only while another decrement is allowed; at the minimum, ic_sub_n shows.
        ivSub.setImageResource(num > minNum ? R.mipmap.ic_sub_s : R.mipmap.ic_sub_n);
    }
}
