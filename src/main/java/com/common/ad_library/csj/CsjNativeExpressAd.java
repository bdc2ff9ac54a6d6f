/*
 * Requests one csj express (template) ad and shows it in a FrameLayout, serving as both the load
 * listener and the interaction listener. initAd must run before loadAd: it stores the context,
 * container and listener, creates TTAdNative and asks TTAdManagerHolder for permissions. loadAd
 * clears the container and requests one ad for appCsjExpressId; the first ad returned is rendered,
 * and onRenderSuccess puts its view in the container. Load errors, empty results and render
 * failures report onAdError, a non-empty load reports onAdLoaded, and onDestroy destroys the
 * current ad.
 */
package com.common.ad_library.csj;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * @des csj-模板广告
 */
public class CsjNativeExpressAd implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

    /**
     * Used only to create TTAdNative and request permissions; any Context is accepted.
     */
    private Context mContext;
    //模板广告的容器
    private FrameLayout mExpressContainer;
    //csj aD
    private TTAdNative mTTAdNative;
    /**
     * Current ad; destroyed and replaced on each new load, and destroyed by onDestroy.
     */
    private TTNativeExpressAd mTTAd;
    private OnAdExpressResultListener onAdExpressResultListener;


    public void initAd(Context activity, FrameLayout adViewAll, OnAdExpressResultListener onAdExpressResultListener) {
        mContext = activity;
        mExpressContainer = adViewAll;
        this.onAdExpressResultListener = onAdExpressResultListener;

        //step1:获取TTAdManager
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //step3:创建TTAdNative对象
        mTTAdNative = ttAdManager.createAdNative(mContext);
        //step4:申请部分权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
    }

    public void loadAd() {
        // Clearing before the request means the old ad's view is gone even if the new request
        // fails.
        mExpressContainer.removeAllViews();

        //step5:创建广告请求参数AdSlot,具体参数含义参考文档
        String appCsjAdId = AdConstant.appCsjExpressId;

        //step6.2:创建一个模板广告位
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(appCsjAdId)
                .setAdCount(1)
                .build();
        //step6.3:请求模板广告，回调以onNativeExpressAdLoad方法返回
        mTTAdNative.loadNativeExpressAd(adSlot, this);
    }


    //step13：Activity销毁时，销毁模板广告
    public void onDestroy() {
        // Still null if no load has succeeded, for example when onDestroy follows a failed or
        // pending request.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    //step6.4:模板广告请求失败的回调
    @Override
    public void onError(int code, String message) {
        Log.e(AdConstant.TAG, ": onError");
        // Also clears here, which removes any view an earlier render added after loadAd ran.
        mExpressContainer.removeAllViews();
        if (onAdExpressResultListener != null) {
            onAdExpressResultListener.onAdError();
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list (no fill) is reported as onAdError.
        if (ads == null || ads.size() == 0) {
            if (onAdExpressResultListener != null) {
                onAdExpressResultListener.onAdError();
            }
            return;
        }
        if (onAdExpressResultListener != null) {
            // onAdLoaded fires before rendering, so a render can still fail and be followed by
            // onAdError.
            onAdExpressResultListener.onAdLoaded();
        }
        // Only the first ad is used, since setAdCount(1) asks for one. An earlier ad, whose view
        // loadAd removed, is destroyed first.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        mTTAd = ads.get(0);
        mTTAd.setExpressInteractionListener(this);
        //step8:调用render进行渲染,每次成功请求调用一次即可
        mTTAd.render();
    }


    @Override
    public void onAdClicked(View view, int type) {
        Log.e(AdConstant.TAG, ": onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.e(AdConstant.TAG, ": onAdShow");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The container is not touched here; loadAd already emptied it for this request.
        if (onAdExpressResultListener != null) {
            onAdExpressResultListener.onAdError();
        }
        Log.e(AdConstant.TAG, ": onRenderFail");
    }

    //模板广告渲染成功后，展示模板广告view
    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.e(AdConstant.TAG, ": onRenderSuccess");
        //step9 获取广告view并添加到容器中
        mExpressContainer.removeAllViews();
        mExpressContainer.addView(view);
    }


}
