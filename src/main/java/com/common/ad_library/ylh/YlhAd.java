/*
 * Process-wide holder whose initSdk starts ad setup by passing the application context to
 * AdUtil.init; getInstance is lazy and unsynchronised.
 */
package com.common.ad_library.ylh;

import android.app.Application;
import android.content.Context;

import com.common.ad_library.ad.AdUtil;

/**
 * @des 优量汇广告经OSET聚合投放，初始化即OSET sdk初始化
 */
public class YlhAd {
    private static YlhAd ylhAd;

    public static YlhAd getInstance() {
        if (ylhAd == null) {
            ylhAd = new YlhAd();
        }
        return ylhAd;
    }

    private YlhAd() {
    }

    public void initSdk(Context context) {
        // The cast relies on the application context being an Application, as it is in an Android
        // app.
        AdUtil.init((Application) context.getApplicationContext());
    }
}
