/*
 * A builder for one activity's window: with() makes a new instance on each call, and the setters
 * only store values, resolving colour resources at once. Nothing reaches the window until init
 * applies all of them in one pass. The static getStatusBarHeight helpers give the height that
 * content may need to pad by, since init lets the layout run under the status bar.
 */
package com.common.library.util.ime.bar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Lays the window out under a status bar of the chosen colour (transparent by default) with light or dark icons;
 * applied by init().
 */
public class ImmersionBar {
    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    /**
     * Null until navigationBarColor is called; in that case init leaves the navigation bar colour
     * alone.
     */
    private Integer navigationBarColor;
    private boolean darkFont;
    private boolean keyboardEnable;
    private boolean colorTransformEnable = true;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity());
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** With the keyboard enabled the window resizes above the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** Without colour transform the status bar stays transparent whatever colour was given. */
    public ImmersionBar statusBarColorTransformEnable(boolean enable) {
        colorTransformEnable = enable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        // Translucent status must be off and system bar backgrounds drawn for setStatusBarColor to
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // LIGHT_STATUS_BAR gives dark icons for a light bar; without darkFont the icons stay
        // light.
        window.getDecorView().setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        window.setStatusBarColor(colorTransformEnable ? statusBarColor : Color.TRANSPARENT);
        if (navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
        // When false, the soft input mode is left as it was, not reset.
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the system has no such dimension, so the height is reported as 0.
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return getStatusBarHeight(fragment.requireActivity());
    }
}
