// Stand-in for the OSET ad aggregator's reward video (see OSETAd: answers no fill, so no reward is ever given).
package com.kc.openset;

import android.app.Activity;

public class OSETRewardVideo extends OSETAd {
    private static final OSETRewardVideo INSTANCE = new OSETRewardVideo();
    private OSETVideoListener listener;
    private String posId;

    public static OSETRewardVideo getInstance() {
        return INSTANCE;
    }

    public void setVerify(boolean verify) {
        // rewards are never given, so there is nothing for the server to verify
    }

    public void load(Activity activity, String posId, OSETVideoListener listener) {
        this.listener = listener;
        this.posId = posId;
        answerNoFill(listener::onError, posId);
    }

    public void showRewardAd(Activity activity) {
        answerNoFill(listener::onError, posId);
    }
}
