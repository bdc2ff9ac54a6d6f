// Base of the stand-ins for the OSET ad aggregator's ad classes. No ad server stands behind them: every request
// answers asynchronously on the main thread with onError (not initialised, or no fill); destory drops answers still
// pending.
package com.kc.openset;

import android.os.Handler;
import android.os.Looper;

abstract class OSETAd {
    private final Handler main = new Handler(Looper.getMainLooper());

    void answerNoFill(ErrorListener listener, String posId) {
        if (OSETSDK.getInstance().isInitialised()) {
            main.post(() -> listener.onError("20001", "广告位" + posId + "暂无广告"));
        } else {
            main.post(() -> listener.onError("-1", "广告SDK未初始化"));
        }
    }

    public void destory() {
        main.removeCallbacksAndMessages(null);
    }

    interface ErrorListener {
        void onError(String code, String message);
    }
}
