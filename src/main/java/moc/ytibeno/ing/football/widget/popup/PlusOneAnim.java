/*
 * Shows a short-lived popup near a target view and plays an animation on the given text. Callers
 * construct it, call init() to build the popup and record the view's screen position, enable it
 * with setPlusShowStatus(true), then call show(). The popup dismisses itself one second after it
 * is shown.
 */
package moc.ytibeno.ing.football.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import moc.ytibeno.ing.football.R;

public class PlusOneAnim {
    private int location[] = new int[2];
    private PopupWindow popWindow;
    private Context context;
    private TextView textView;
    private String text;
    private Animation animation;
    private ViewGroup.LayoutParams layoutParams;
    private View view;
    /**
     * Starts false, so show() does nothing until setPlusShowStatus(true) is called.
     */
    private boolean flag;
    public PlusOneAnim(Context context, View view, String text) {
        this.context = context;
        this.view = view;
        this.text = text;
    }
    public PopupWindow init() {
        animation = AnimationUtils.loadAnimation(context, R.anim.plus_one_animation);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View showView = inflater.inflate(R.layout.plus_one_layout, null);
        textView = showView.findViewById(R.id.plus_one_textview);
        popWindow = new PopupWindow(showView, ViewGroup.LayoutParams.WRAP_CONTENT, 100);
        popWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pulus_one_shap_bg));
        popWindow.setOutsideTouchable(true);
        // The position is read once here, so if the view moves after init() the popup still
        // appears at the old spot.
        view.getLocationOnScreen(location);
        return popWindow;
    }
    public void show() {
        if (!flag) {return;}
        // Offsets are applied to the recorded top-left corner, so a view at (300, 800) puts the
        // popup at (280, 740).
        popWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - 20, location[1] - 60);
        textView.setText(text);
        textView.startAnimation(animation);
        // The dismissal is posted on the text view and runs about 1000 ms after show(),
        // independent of how long the animation lasts.
        textView.postDelayed(() -> popWindow.dismiss(), 1000);
    }
    public void setPlusShowStatus(boolean flag) {
        this.flag = flag;
    }
}
