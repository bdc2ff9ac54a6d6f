/*
 * Loads a template feed ad into a caller's container: initExpressAd hands the activity and
 * container to one CsjNativeExpressAd and starts loading, and clearAd destroys that ad.
 */
package com.common.ad_library;

import android.app.Activity;
import android.widget.FrameLayout;

import com.common.ad_library.csj.CsjNativeExpressAd;

/**
 * @des 模板信息流：驱动CsjNativeExpressAd，广告显示在传入的容器里
 */
public class ADNativeExpress {
    private final CsjNativeExpressAd csjNativeExpressAd = new CsjNativeExpressAd();

    public void initExpressAd(Activity activity, FrameLayout fl) {
        csjNativeExpressAd.initAd(activity, fl, null);
        csjNativeExpressAd.loadAd();
    }

    public void clearAd() {
        csjNativeExpressAd.onDestroy();
    }
}
