// Stand-in for the OSET ad aggregator's information-feed ad (see OSETAd: answers no fill).
package com.kc.openset;

import android.app.Activity;

public class OSETInformation extends OSETAd {
    private static final OSETInformation INSTANCE = new OSETInformation();

    public static OSETInformation getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, int width, int height, String posId, int num, OSETInformationListener listener) {
        answerNoFill(listener::onError, posId);
    }
}
