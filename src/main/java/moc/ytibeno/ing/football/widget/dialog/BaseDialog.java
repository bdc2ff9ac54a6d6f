package moc.ytibeno.ing.football.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * The app's dialogs: a borderless window at gravity() holding layoutResId(); the subclass sets up its views in
 * initView and initListener, and reports the user's choice to onConfirmListener.
 */
public abstract class BaseDialog extends Dialog {
    protected OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm(int type);
    }

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bottom sheets span the screen's width; the others wrap their content.
        window.setLayout(gravity() == Gravity.BOTTOM ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity());
        initView(context);
        initListener();
    }

    abstract int layoutResId();

    abstract void initView(Context context);

    abstract void initListener();

    public int gravity() {
        return Gravity.CENTER;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
