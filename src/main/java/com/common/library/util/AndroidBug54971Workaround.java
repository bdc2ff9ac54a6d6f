/*
 * Attaches a global layout listener to the screen's content root that sets the root's height to
 * the bottom of the visible display frame whenever that bottom changes.
 */
package com.common.library.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Keeps a screen's content above the navigation bar: its height follows the visible display frame. */
public class AndroidBug54971Workaround {
    private final View content;
    private int usableHeight;

    public static void assistActivity(Activity activity) {
        // The listener holds the instance, so nothing needs to keep a reference.
        new AndroidBug54971Workaround(activity);
    }

    private AndroidBug54971Workaround(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        // Takes the layout's root view, so this must run after setContentView.
        content = frame.getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeContent);
    }

    private void resizeContent() {
        Rect frame = new Rect();
        content.getWindowVisibleDisplayFrame(frame);
        // Relayouts only on a change, so the listener's own requestLayout does not trigger endless
        // passes.
        if (frame.bottom != usableHeight) {
            usableHeight = frame.bottom;
            ViewGroup.LayoutParams params = content.getLayoutParams();
            params.height = usableHeight;
            content.requestLayout();
        }
    }
}
