/*
 * Reports whether an express ad loaded or failed to load.
 */
package com.common.ad_library.csj;

public interface OnAdExpressResultListener {
    void onAdLoaded();

    void onAdError();
}
