/*
 * Shows a tappable popup placed relative to a target view and reports taps through a listener.
 * After construction, init() builds the popup, records the view's screen position and wires the
 * click handler, and show() then places the popup. There is no timed dismissal; the popup closes
 * on outside touches.
 */
package moc.ytibeno.ing.football.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.util.PageToolUtils;

public class PlusOneLevel {
    private int location[] = new int[2];
    private PopupWindow popWindow;
    private Context context;
    private String text;
    private View view;
    private boolean flag;
    private PageToolUtils.OnResultToolListener onResultListener;
    public PlusOneLevel(Context context,View view, String text) {
        this.context = context;
        this.view = view;
        // Enabled from the start, so show() works as soon as init() has run; nothing in this class
        // changes it afterwards.
        this.flag = true;
        this.text = text;
    }
    public void setOnResultListener(PageToolUtils.OnResultToolListener listener){
        this.onResultListener = listener;
    }
    @SuppressLint("InflateParams")
    public PopupWindow init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View showView = inflater.inflate(R.layout.popup_level_tip, null);
        popWindow = new PopupWindow(showView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pulus_one_shap_bg));
        popWindow.setOutsideTouchable(true);
        view.getLocationOnScreen(location);
        // The listener field is read at click time, so setOnResultListener can be called before or
        // after init(); with no listener a tap does nothing.
        showView.setOnClickListener(v -> {
            if (onResultListener!=null){
                onResultListener.Result();
            }
        });
        return popWindow;
    }
    public void show() {
        if (!flag) {return;}
        // The left offset is wider than in PlusOneAnim, so a view at (300, 800) places the popup
        // at (180, 740).
        popWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - 120, location[1] - 60);
    }
}
