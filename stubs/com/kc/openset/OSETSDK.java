// Stand-in for the OSET ad aggregator's OSETSDK: init accepts any non-empty app key (answered on the main thread).
package com.kc.openset;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kc.openset.listener.OSETInitListener;

public class OSETSDK {
    private static final OSETSDK INSTANCE = new OSETSDK();
    private boolean initialised;

    public static OSETSDK getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appKey, OSETInitListener listener) {
        initialised = !TextUtils.isEmpty(appKey);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initialised) listener.onSuccess();
            else listener.onError("appKey为空");
        });
    }

    boolean isInitialised() {
        return initialised;
    }
}
