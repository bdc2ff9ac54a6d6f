// Stand-in for the OSET ad aggregator's video-content feed (see OSETAd: answers no fill instead of a feed fragment).
package com.kc.openset;

import android.app.Activity;

import com.kc.openset.listener.OSETVideoContentFragmentListener;

public class OSETVideoContent extends OSETAd {
    private static final OSETVideoContent INSTANCE = new OSETVideoContent();

    public static OSETVideoContent getInstance() {
        return INSTANCE;
    }

    public void showVideoContentForFragment(Activity activity, String posId, OSETVideoContentFragmentListener listener) {
        answerNoFill(listener::onError, posId);
    }
}
