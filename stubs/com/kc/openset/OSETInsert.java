// Stand-in for the OSET ad aggregator's interstitial ad (see OSETAd: answers no fill).
package com.kc.openset;

import android.app.Activity;

public class OSETInsert extends OSETAd {
    private static final OSETInsert INSTANCE = new OSETInsert();

    public static OSETInsert getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String posId, OSETListener listener) {
        answerNoFill(listener::onError, posId);
    }
}
