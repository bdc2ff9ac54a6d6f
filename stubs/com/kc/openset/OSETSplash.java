// Stand-in for the OSET ad aggregator's splash ad (see OSETAd: answers no fill).
package com.kc.openset;

import android.app.Activity;
import android.widget.FrameLayout;

public class OSETSplash extends OSETAd {
    private static final OSETSplash INSTANCE = new OSETSplash();

    public static OSETSplash getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, FrameLayout container, String posId, OSETListener listener) {
        answerNoFill(listener::onError, posId);
    }

    public void destroy() {
        destory();
    }
}
