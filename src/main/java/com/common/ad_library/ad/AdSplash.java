/*
 * Shows the OSET splash ad in a given container and decides when the app may move on, reporting
 * through AdNextLoadListener. onShow sends onLoad, an error sends onNext(true), and a close sends
 * onNext(false) unless the ad was clicked and the activity then paused. In that case the hosting
 * activity must forward onPause and onResume, which hold back onNext(false) until the user returns
 * from the clicked target.
 */
package com.common.ad_library.ad;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.common.ad_library.ylh.AdNextLoadListener;
import com.kc.openset.OSETListener;
import com.kc.openset.OSETSplash;

/**
 * @des 开屏
 */

public class AdSplash {
    private AdNextLoadListener adNextListener;
    /**
     * Set by onPause only after a click; while true, onClose skips onNext so that onResume sends
     * it instead.
     */
    private boolean isOnPause = false;
    /**
     * Never cleared once set, so any pause after a click sets isOnPause.
     */
    private boolean isClick = false;

    public void init(Activity activity, FrameLayout fl, final AdNextLoadListener adNextListener) {
        this.adNextListener = adNextListener;
        OSETSplash.getInstance().show(activity, fl, Common.POS_ID_Splash, new OSETListener() {
                    @Override
                    public void onShow() {
                        if (adNextListener != null) {
                            adNextListener.onLoad();
                        }
                        Log.e("shit", "onShow");
                    }

                    @Override
                    public void onError(String id, String error) {
//                报错后，进入下一步
                        Log.e("shit", id + "<==onError=>" + error);
                        if (adNextListener != null) {
                            adNextListener.onNext(true);
                        }

                    }

                    @Override
                    public void onClick() {
                        isClick = true;
                        Log.e("shit", "onClick");
                    }

                    @Override
                    public void onClose() {
//                        广告关闭后，检查一下
                        Log.e("shit", "onclose");
                        // Example: the user clicks, the app pauses (isOnPause true), the ad closes
                        // and onNext is skipped; on return onResume sends onNext(false) once.
                        if (!isOnPause) {
                            if (adNextListener != null) {
//                              执行广告完成后下一步
                                adNextListener.onNext(false);
                            }
                        }
                    }

                    @Override
                    public void onItemError(String id, String error) {

                    }
                }
        );
    }

    /**
     * The first resume after a clicked ad calls onNext(false) and clears isOnPause, so later
     * resumes do not repeat it.
     */
    public void onResume() {
        if (isOnPause) {
            isOnPause = false;
            if (adNextListener != null) {
                adNextListener.onNext(false);
            }
        }
    }

    public void onPause() {
        // A pause without a click leaves isOnPause false, so onClose still moves on by itself.
        if (isClick) {
            isOnPause = true;
        }
    }

    /**
     * Releases the OSET splash singleton; meant for when the hosting screen is destroyed.
     */
    public void onDestory() {
        OSETSplash.getInstance().destroy();
    }
}
