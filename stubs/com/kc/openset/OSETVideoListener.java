// Stand-in for the OSET ad aggregator's reward video listener.
package com.kc.openset;

public interface OSETVideoListener {
    void onLoad();

    void onVideoStart();

    void onReward(String key);

    void onShow();

    void onError(String code, String message);

    void onItemError(String code, String message);

    void onClick();

    void onClose(String key);

    void onVideoEnd(String key);
}
