/*
 * Initializes both ad SDK wrappers at app startup, handing the application context first to
 * TTAdManagerHolder and then to the YlhAd singleton.
 */
package com.common.ad_library;

import android.app.Application;

import com.common.ad_library.csj.TTAdManagerHolder;
import com.common.ad_library.ylh.YlhAd;

/**
 * @des csj sdk init
 */
public class AdTools {

    public static void initCsjAd(Application application) {
        TTAdManagerHolder.init(application.getApplicationContext());
        YlhAd.getInstance().initSdk(application.getApplicationContext());

    }
}
