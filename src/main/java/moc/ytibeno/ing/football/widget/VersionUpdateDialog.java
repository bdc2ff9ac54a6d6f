/*
 * Shows a centered, full-width update prompt whose text and buttons are set by setTvDes, and
 * forwards confirm taps to OnVersionListener. The one-argument constructor runs init, which binds
 * the views and attaches the two confirm handlers. setTvDes relies on those views, so it must run
 * after init. Both confirm handlers share the time field as a 3000 ms guard against repeated taps.
 */
package moc.ytibeno.ing.football.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.util.ToastUtils;

import moc.ytibeno.ing.football.R;

public class VersionUpdateDialog extends Dialog {

    private TextView tvDes, tvConfirm, tvCancel, tvConfirm1;
    private LinearLayout llDp1, llDp2;

    public VersionUpdateDialog(Context context) {
        super(context);
        init(context);
    }

    /**
     * Does not run init, so the views stay unset and no handlers are attached; the same holds for
     * the three-argument constructor.
     */
    public VersionUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected VersionUpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setOnVersionListener(OnVersionListener onVersionListener) {
        this.onVersionListener = onVersionListener;
    }

    private OnVersionListener onVersionListener;
    /**
     * Time of the last accepted confirm tap in milliseconds; because it starts at 0, the first tap
     * always gets through.
     */
    private long time = 0;

    private void init(Context context) {
        setContentView(R.layout.dialog_version_update);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // 获取Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        // 设置Dialog居中显示
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm1 = findViewById(R.id.tvConfirm1);
        llDp1 = findViewById(R.id.llDp1);
        llDp2 = findViewById(R.id.llDp2);
        tvDes = findViewById(R.id.tvDes);
        tvConfirm.setOnClickListener(view -> {
            Log.e("shit", "init:1 ");
            if (onVersionListener != null) {
                // Example: a tap at 10000 ms after one accepted at 8500 ms gives a 1500 ms gap,
                // which is under 3000, so a toast shows and onVersion is skipped. Taps made while
                // no listener is set never update time.
                if(System.currentTimeMillis()-time<3000){
                    ToastUtils.show("请不要重复点击");
                    return;
                }
                time = System.currentTimeMillis();
                onVersionListener.onVersion();
            }
        });
        // Uses the same guard and the same shared time as tvConfirm, so an accepted tap on either
        // button blocks both for 3000 ms.
        tvConfirm1.setOnClickListener(view -> {
            Log.e("shit", "init:3 ");
            if (onVersionListener != null) {
                if(System.currentTimeMillis()-time<3000){
                    ToastUtils.show("请不要重复点击");
                    return;
                }
                time = System.currentTimeMillis();

                onVersionListener.onVersion();
            }
        });
    }

    public void setTvDes(String content, boolean isForce) {
        Log.e("shit", "setTvDes: " + content);
        // Forced mode shows llDp1, hides llDp2, and hides the cancel button with its clicks
        // disabled; because the dialog is not cancelable, nothing here lets the user close it.
        // Otherwise cancel is shown, and its listener dismisses the dialog.
        if (isForce) {
            llDp1.setVisibility(View.VISIBLE);
            llDp2.setVisibility(View.GONE);

            tvCancel.setVisibility(View.GONE);
            tvCancel.setEnabled(false);
            tvCancel.setClickable(false);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            llDp1.setVisibility(View.GONE);
            llDp2.setVisibility(View.VISIBLE);
            tvCancel.setEnabled(true);
            tvCancel.setClickable(true);
            tvCancel.setOnClickListener(view -> {
                dismiss();
            });
        }
        // content is parsed as HTML, so its tags are rendered rather than shown as text.
        tvDes.setText(Html.fromHtml(content));
    }

    public interface OnVersionListener {
        void onVersion();
    }
}
