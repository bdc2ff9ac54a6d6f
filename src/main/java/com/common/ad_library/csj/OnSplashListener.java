/*
 * Receives AdSplashWord's splash results: finished with an error flag, or loaded.
 */
package com.common.ad_library.csj;

public interface OnSplashListener {
    void onResultListener(boolean isError);

    void onResultLoadedListener();
}
