/*
 * Loads a rewarded video through the OSET SDK singleton, shows it as soon as it loads, and turns
 * the SDK's callbacks into OnAdRewardVideoResultListener calls. The caller gets onResult(true)
 * when loading fails, onResult(false) on a successful load or an item error, rewardVery() on
 * reward and onClose() after the ad closes. Closing also destroys the SDK's reward video state, so
 * each showAd call starts a fresh load.
 */
package com.common.ad_library.ad;

import android.app.Activity;
import android.util.Log;

import com.common.ad_library.csj.OnAdRewardVideoResultListener;
import com.kc.openset.OSETRewardVideo;
import com.kc.openset.OSETVideoListener;

/**
 * @des 激励视频
 */
public class AdJl {
    /**
     * Created on the first getInstance call; the private constructor keeps other code from making
     * more instances.
     */
    private static AdJl adJl;

    public static AdJl getInstance() {
        if (adJl == null) {
            adJl = new AdJl();
        }
        return adJl;
    }

    private AdJl() {
    }

    public void showAd(Activity activity, int type, final OnAdRewardVideoResultListener adResultListener) {
        final OSETRewardVideo instance = OSETRewardVideo.getInstance();
        // setVerify and load go through the same singleton that instance holds, so the setting
        // applies to this load.
        OSETRewardVideo.getInstance().setVerify(true);
        OSETRewardVideo.getInstance().load(activity, Common.POS_ID_RewardVideo, new OSETVideoListener() {
            @Override
            public void onLoad() {
                if (adResultListener != null) {
                    adResultListener.onResult(false);
                }
                Log.e("shit", "加载成功，可以开始调用showRewardAd方法显示广告");
                // Shown from inside the load callback, using the activity passed to showAd, so the
                // caller does no separate show step.
                instance.showRewardAd(activity);

            }

            @Override
            public void onVideoStart() {
                Log.e("shit", "onVideoStart---");
            }

            @Override
            public void onReward(String key) {
                if (adResultListener != null) {
                    // The reward is signalled only from this callback; onVideoEnd only logs, so
                    // finishing the video alone grants nothing.
                    adResultListener.rewardVery();
                }
                Log.e("shit", "onReward---key:" + key);
            }

            @Override
            public void onShow() {
                Log.e("shit", "onShow---");
            }

            @Override
            public void onError(String code, String message) {
                if (adResultListener != null) {
                    adResultListener.onResult(true);
                }
                Log.e("shit", "code:" + code + "----message:" + message);
            }

            @Override
            public void onItemError(String id, String error) {
                Log.e("shit", "onItemError: code:" + id + "----message:" + error);
                if (adResultListener != null) {
                    adResultListener.onResult(false);
                }
            }

            @Override
            public void onClick() {
                Log.e("shit", "onClick---");
            }


            @Override
            public void onClose(String key) {
                Log.e("shit", "onClose---key:" + key);
                // The SDK state is destroyed before the caller is told, so a new showAd started
                // from the caller's onClose is not destroyed afterwards.
                onClearAd();
                if (adResultListener != null) {
                    adResultListener.onClose();
                }
            }

            @Override
            public void onVideoEnd(String key) {
                Log.e("shit", "onVideoEnd---key:" + key);
            }
        });

    }


    /**
     * Public so callers can also release the reward video singleton outside the onClose path.
     */
    public void onClearAd() {
        OSETRewardVideo.getInstance().destory();
    }

}
