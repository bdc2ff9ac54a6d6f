/*
 * Loads a csj full-screen video for a slot chosen by type and shows it once the video is cached,
 * serving as both the load listener and the interaction listener. init sends the request;
 * onFullScreenVideoAdLoad reports onResult(false), stores the ad and sets mIsLoaded, and the
 * cached callback then shows the ad in the stored activity. onError reports onResult(true), and
 * onAdClose reports onClose and drops the ad and native references, so init must be called again
 * for another ad.
 */
package com.common.ad_library.csj;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * @des csj-全屏视频
 */

public class CsjFullScreenVideoAd implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private TTFullScreenVideoAd ttFullScreenVideoAd;
    /**
     * Gates the show call, so a cached callback shows an ad only after a successful load and
     * before a close.
     */
    private boolean mIsLoaded = false;
    private TTAdNative mTTAdNative;
    private Activity context;
    private OnAdRewardVideoResultListener onAdRewardVideoResultListener;

    public void init(Activity context, int typeAd, OnAdRewardVideoResultListener onAdResultListener) {
        // A new TTAdNative is created on each init because adDesClear nulls the previous one.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        this.context = context;
        this.onAdRewardVideoResultListener = onAdResultListener;
        String appCsjAdId = getTpeAdPos(typeAd);
        //step5:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(appCsjAdId)
                //是否支持 DeepLink
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        //step6:请求广告，调用加载全屏视频广告异步请求方法，请求结果在回调中返回TTFullScreenVideoAd
        //交互类型示例参考文档
        mTTAdNative.loadFullScreenVideoAd(adSlot, this);

    }

    //step6.1:若提供了广告请求回调，则会有相应的回调告知用户请求状态：请求失败的回调
    @Override
    public void onError(int code, String message) {
        if (onAdRewardVideoResultListener != null) {
            onAdRewardVideoResultListener.onResult(true);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        if (onAdRewardVideoResultListener != null) {
            onAdRewardVideoResultListener.onResult(false);
        }
        // The interaction listener is set before showing, so onAdClose reaches this object.
        ad.setFullScreenVideoAdInteractionListener(this);
        ttFullScreenVideoAd = ad;
        mIsLoaded = true;
    }

    //视频缓存成功的回调
    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // Showing waits for the cached callback, not the load callback; after a close mIsLoaded is
        // false, so a late cached callback shows nothing.
        if (ad != null && mIsLoaded) {
            //step8:在获取到广告后展示
            ad.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClose() {
        if (onAdRewardVideoResultListener != null) {
            onAdRewardVideoResultListener.onClose();
        }
        adDesClear();

    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
    }

    private void adDesClear() {
        mIsLoaded = false;
        if (mTTAdNative != null) {
            mTTAdNative = null;
        }
        if (ttFullScreenVideoAd != null) {
            ttFullScreenVideoAd = null;
        }
    }

    /**
     * Example: typeAd 8 gives appCsjFullScreenAdId2; every other value, 0 included, gives
     * appCsjFullScreenAdId1.
     */
    private String getTpeAdPos(int typeAd) {
        String appCsjAdId = AdConstant.appCsjFullScreenAdId1;

        switch (typeAd){
            case 8:
                appCsjAdId=AdConstant.appCsjFullScreenAdId2;
                break;

        }
        return appCsjAdId;
    }


}
