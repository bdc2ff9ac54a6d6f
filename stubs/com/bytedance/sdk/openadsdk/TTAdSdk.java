// Stand-in for the CSJ (Pangle) ad SDK's entry point TTAdSdk. No ad server stands behind it: every load answers
// asynchronously on the main thread with onError (not initialised, or no fill), as the SDK does when it has no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {
    private static final int ERROR_NOT_INIT = -1;
    private static final int ERROR_NO_FILL = 20001;

    private static boolean initialised;

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new Loader();
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
            // no ads are fetched and no device data is read, so no permission is needed
        }
    };

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        initialised = !TextUtils.isEmpty(adConfig.getAppId());
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static final class Loader implements TTAdNative {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            main.post(() -> listener.onError(errorCode(), errorMessage(adSlot)));
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            main.post(() -> listener.onError(errorCode(), errorMessage(adSlot)));
        }

        @Override
        public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
            main.post(() -> listener.onError(errorCode(), errorMessage(adSlot)));
        }
    }

    private static int errorCode() {
        return initialised ? ERROR_NO_FILL : ERROR_NOT_INIT;
    }

    private static String errorMessage(AdSlot adSlot) {
        return initialised ? "代码位" + adSlot.getCodeId() + "暂无广告" : "广告SDK未初始化";
    }
}
