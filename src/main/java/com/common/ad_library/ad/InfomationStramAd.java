/*
 * Loads OSET information-stream ads into one FrameLayout and keeps that container in step with the
 * SDK's callbacks. Views given to loadSuccess join a shared list, are detached from any parent and
 * added to the container in order, and the list is then cleared; a close, render failure or video
 * error removes the matching view. loadedSize links the two callbacks: a render that arrives
 * before any non-empty loadSuccess is kept in the list, so the next loadSuccess shows it too.
 */
package com.common.ad_library.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kc.openset.OSETInformation;
import com.kc.openset.OSETInformationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 资讯信息流
 */
public class InfomationStramAd {
    private final FrameLayout ll_information;
    /**
     * Buffer of views waiting to be added; filled by onRenderSuess and loadSuccess and emptied
     * after each display pass.
     */
    private List<View> informations = new ArrayList<>();
    private int loadedSize;

    public InfomationStramAd(FrameLayout ll_information) {
        this.ll_information = ll_information;
    }

    /**
     * num is passed to the SDK as the ad count. loadedSize is reset so that renders for this
     * request are kept.
     */
    public void loadInformation(Activity activity, int type, int width, int height, int num) {
        loadedSize = 0;
        OSETInformation.getInstance().show(activity, width, height, Common.POS_ID_INFORMATION, num, new OSETInformationListener() {

            @Override
            public void onShow(View v) {

            }

            @Override
            public void onError(String code, String msg) {
                Log.e("shit", "onError: " + msg);
            }

            @Override
            public void onClick(View v) {

            }

            @Override
            public void onClose(View v) {
                ll_information.removeView(v);
            }

            @Override
            public void loadSuccess(List<View> views) {
                if (views != null) {
                    informations.addAll(views);
                    loadedSize = views.size();
                    // The container is emptied first, so each successful load replaces the earlier
                    // ads rather than appending to them.
                    ll_information.removeAllViews();
                    for (View v : informations) {
                        if (v.getParent() != null) {
                            ((ViewGroup) v.getParent()).removeAllViews();
                        }
                        ll_information.addView(v);
                    }
                    // Clearing here stops the same views from being added again on the next load.
                    informations.clear();
                }
            }

            // After loadSuccess, renders are not stored unless the loaded list was empty and
            // loadedSize stayed 0.
            @Override
            public void onRenderSuess(View v) {
                //识别view数量，保存view
                if (loadedSize == 0) {
                    informations.add(v);
                }
            }

            @Override
            public void onRenderFail(View v) {
                //移除
                ll_information.removeView(v);
            }

            @Override
            public void onItemError(String id, String e) {
            }

            @Override
            public void onVideoPlayError(View v, String id, String e) {
                ll_information.removeView(v);
            }
        });

    }

    /**
     * Only destroys the OSET information singleton; views already in the container are not removed
     * by this class.
     */
    public void clear() {
        OSETInformation.getInstance().destory();
    }
}
