/*
 * Shows a dialog with two choices, image or video, and reports the tapped choice as code 0 or 1 to
 * a listener. Every constructor calls init, which sets the layout, widens the window and wires the
 * two click handlers. The listener can be set before or after construction, because each click
 * reads the field at tap time, and a tap is ignored while no listener is set.
 */
package moc.ytibeno.ing.football.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import moc.ytibeno.ing.football.R;

public class ChooseDialog extends Dialog {

    private onChooseListener listener;

    public ChooseDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public void setListener(onChooseListener listener) {
        this.listener = listener;
    }

    public ChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected ChooseDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_choose_img_video);
        // Spans the full width, wraps the content height and stays centred, and the transparent
        // background lets the layout's own shape show through.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//充满屏幕
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The dialog stays open after a tap unless the listener closes it.
        findViewById(R.id.tvImage).setOnClickListener(v -> {
            if (listener != null) listener.onChooseResult(0);
        });

        findViewById(R.id.tvVideo).setOnClickListener(v -> {
            if (listener != null) listener.onChooseResult(1);
        });

    }

    public interface onChooseListener {
        void onChooseResult(int code);
    }
}
