/*
 * Callbacks AdSplashWord passes to AdSplash: loaded, and next with an error flag.
 */
package com.common.ad_library.ylh;

public interface AdNextLoadListener {
    void onLoad();

    void onNext(boolean isError);
}
