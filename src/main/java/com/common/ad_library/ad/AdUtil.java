/*
 * Initializes the OSET SDK with Common.AppKey and only logs the outcome, so callers get no success
 * or failure signal; insertAdClear releases the interstitial singleton.
 */
package com.common.ad_library.ad;

import android.app.Application;
import android.util.Log;

import com.kc.openset.OSETInsert;
import com.kc.openset.OSETSDK;
import com.kc.openset.listener.OSETInitListener;

/**
 * @des sdk初始化
 */

public class AdUtil {

    public static void init(Application application) {
        OSETSDK.getInstance().init(application, Common.AppKey, new OSETInitListener() {
            @Override
            public void onError(String message) {
                Log.e("shit", "open set ====>: onError" + message);
            }

            @Override
            public void onSuccess() {
                Log.e("shit", "open set ====>: onSuccess");
            }
        }); // 初始化SDK
    }

    /**
     * 清空插屏广告资源
     */
    public static void insertAdClear() {
        OSETInsert.getInstance().destory();
    }
}
