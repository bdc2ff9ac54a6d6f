package com.common.library.util.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class SStatusBarUtil {
    /** Whether the window shows a navigation bar (the decor holds its visible background view). */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child.getId() == android.R.id.navigationBarBackground && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }
}
