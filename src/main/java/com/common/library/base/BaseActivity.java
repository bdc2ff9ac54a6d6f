/*
 * Base for the app's screens, tying each one's lifecycle to ActivityManager and to ImmersionBar.
 * onCreate calls the subclass hooks in one fixed order, so a hook can rely on what the earlier
 * steps set up. The title bar views are optional: each is looked up by id and skipped when the
 * layout lacks it. The loading dialog is built lazily, once per screen, and touched only on the UI
 * thread.
 */
package com.common.library.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.common.library.util.ActivityManager;
import com.common.library.util.ime.bar.ImmersionBar;

import moc.ytibeno.ing.football.R;

/**
 * Screen base: layoutBeforeOperation, the layout, the status bar, the title bar (layout title_bar: title, back,
 * right-hand text button), initView, initListener, then showAD. Also the loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate, so it is null before onCreate runs.
     */
    protected Context context;
    private Dialog loadingDialog;

    protected abstract int getLayoutResId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Registered first; onDestroy removes it again.
        ActivityManager.getInstance().addActivity(this);
        // Runs before setContentView, the place for changes that must precede the layout, such as
        // window features.
        layoutBeforeOperation();
        setContentView(getLayoutResId());
        // Comes after setContentView because it looks up state_bar in the inflated layout.
        setUpStatusBar();
        TextView tvTitle = findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(title());
        }
        TextView tvBtnText = findViewById(R.id.tvBtnText);
        if (tvBtnText != null) {
            tvBtnText.setText(btnTextString());
            // Hidden by default, since onBtnTextVisibility returns false unless overridden.
            tvBtnText.setVisibility(onBtnTextVisibility() ? View.VISIBLE : View.GONE);
        }
        // initView runs before initListener so the views exist when listeners attach; showAD comes
        // last.
        initView();
        initListener();
        showAD();
    }

    /** Pages whose own views sit under the status bar return false: the bar then stays transparent. */
    protected boolean immersionBarEnabled() {
        return true;
    }

    private void setUpStatusBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        View stateBar = findViewById(R.id.state_bar);
        if (immersionBarEnabled()) {
            // White bar with dark icons; the state_bar spacer, if present, is sized to the status
            // bar height so the content starts below it.
            bar.statusBarColor(R.color.white).statusBarDarkFont(true);
            if (stateBar != null) {
                stateBar.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this);
            }
        }
        // init runs in both cases; when disabled, only ImmersionBar's defaults are applied.
        bar.init();
    }

    public void changeStatusBarTextImgColor(boolean isBlack) {
        ImmersionBar.with(this).statusBarDarkFont(isBlack).init();
    }

    protected void layoutBeforeOperation() {
    }

    /**
     * A subclass that overrides this must call super to keep the back arrow and right-hand button
     * clicks.
     */
    protected void initListener() {
        View back = findViewById(R.id.ic_arrow_left);
        if (back != null) {
            back.setOnClickListener(v -> backPageAction());
        }
        View btnText = findViewById(R.id.tvBtnText);
        if (btnText != null) {
            btnText.setOnClickListener(v -> onBtnTextAction());
        }
    }

    protected void showAD() {
    }

    protected String title() {
        return "";
    }

    protected boolean onBtnTextVisibility() {
        return false;
    }

    protected String btnTextString() {
        return "";
    }

    protected void onBtnTextAction() {
    }

    protected TextView getTvBtnText() { return findViewById(R.id.tvBtnText); }

    protected void backPageAction() {
        finish();
    }

    public void showLoadingDialog() {
        // Posted to the UI thread so it may be called from a request callback on another thread.
        runOnUiThread(() -> {
            // Nothing is shown once the screen is finishing, as its window is going away.
            if (isFinishing()) {
                return;
            }
            // Built on first use and reused afterwards.
            if (loadingDialog == null) {
                loadingDialog = new Dialog(this);
                loadingDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.base_loading);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Outside touches do not close it; the back key still can, since the dialog stays
                // cancelable.
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            loadingDialog.show();
        });
    }

    public void dismissLoadingDialog() {
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog does not outlive its screen's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
