package com.common.library.clicklimt;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

/** Click listeners that ignore a second click on the same view within a moment of the last accepted one. */
public class ClickKit {
    private static final long INTERVAL_MS = 500;
    private static WeakReference<View> lastView = new WeakReference<>(null);
    private static long lastTime;

    public static void addClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            if (accept(v)) {
                listener.onClick(v);
            }
        });
    }

    /** Whether a click on the view counts: false when the same view was accepted less than a moment ago. */
    public static synchronized boolean accept(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastView.get() == view && now - lastTime < INTERVAL_MS) {
            return false;
        }
        lastView = new WeakReference<>(view);
        lastTime = now;
        return true;
    }
}
