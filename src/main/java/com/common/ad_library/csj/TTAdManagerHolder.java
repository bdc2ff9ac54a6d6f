/*
 * Wraps the ad SDK's static entry points: init configures it with AdConstant.appCsjId, and get
 * returns the SDK's ad manager.
 */
package com.common.ad_library.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * @des csj sdk 初始化与TTAdManager
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(AdConstant.appCsjId).build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
