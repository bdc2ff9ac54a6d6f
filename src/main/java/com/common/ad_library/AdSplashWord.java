/*
 * Process-wide holder that drives one splash ad at a time and forwards its outcome to the caller's
 * OnSplashListener. initSplashAd builds a fresh AdSplash; the screen's resume, pause, stop and
 * destroy are passed on through the matching methods. Between onStopAd and the next onResumeAd,
 * the splash is reported finished instead of resumed.
 */
package com.common.ad_library;

import android.app.Activity;
import android.widget.FrameLayout;

import com.common.ad_library.ad.AdSplash;
import com.common.ad_library.csj.OnSplashListener;
import com.common.ad_library.ylh.AdNextLoadListener;

/**
 * @des 开屏：驱动AdSplash，结果转给OnSplashListener
 */
public class AdSplashWord {
    private static AdSplashWord adSplashWord;
    private AdSplash adSplash;
    private OnSplashListener onSplashListener;
    /**
     * Set when the activity stops while a splash is on (home key, or a clicked ad's page): on return the splash
     * moves on instead of waiting for an ad that is no longer shown.
     */
    private boolean isStop;

    /**
     * Lazy and unsynchronised, so it is meant to be used from the main thread.
     */
    public static AdSplashWord getInstance() {
        if (adSplashWord == null) {
            adSplashWord = new AdSplashWord();
        }
        return adSplashWord;
    }

    private AdSplashWord() {
    }

    public void initSplashAd(Activity activity, FrameLayout fl, OnSplashListener onSplashListener) {
        this.onSplashListener = onSplashListener;
        // Clears a stop left over from an earlier splash.
        isStop = false;
        adSplash = new AdSplash();
        adSplash.init(activity, fl, new AdNextLoadListener() {
            @Override
            public void onLoad() {
                onSplashListener.onResultLoadedListener();
            }

            @Override
            public void onNext(boolean isError) {
                onSplashListener.onResultListener(isError);
            }
        });
    }

    public void onResumeAd() {
        if (adSplash == null) {
            return;
        }
        if (isStop) {
            // Reports false, that is no error, so the caller moves on instead of waiting for the
            // ad.
            onSplashListener.onResultListener(false);
        } else {
            adSplash.onResume();
        }
    }

    public void onPauseAd() {
        if (adSplash != null) {
            adSplash.onPause();
        }
    }

    public void onStopAd() {
        // Marks a stop only while a splash exists; after onDestory has nulled adSplash, a stop
        // leaves isStop false.
        isStop = adSplash != null;
    }

    public void onDestory() {
        if (adSplash != null) {
            adSplash.onDestory();
            adSplash = null;
            onSplashListener = null;
        }
    }
}
