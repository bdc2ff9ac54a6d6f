/*
 * Holds the OSET app key and the ad position IDs read by the ad classes in this package; each ID
 * selects one slot in the SDK's load and show calls.
 */
package com.common.ad_library.ad;

/**
 * @des 声明
 */
public interface Common {
    String AppKey = "YOUR_OSET_APP_KEY";
    String NovelKey = "";
    /**
     * Passed to OSETSplash.show by AdSplash; POS_ID_RewardVideo is the one AdJl loads.
     */
    String POS_ID_Splash = "A2866FEBD8CCB5DA1A5CAA77CC747420";
    String POS_ID_RewardVideo = "34F5CC7C8A5B7F51672CA391CF26DF21";
    String POS_ID_RewardVideoSign = "BA15ACF0CDD38BFAC94927760DF70852";
    String POS_ID_Insert = "D096FAE1E0DD52C747BE45606256AE4D";
    //    资讯广告位
    String POS_ID_INFORMATION = "47C427A82DC64DBB97190AFEB1CC5370";
    //    视频内容广告位
    String POS_ID_VIDEOCONTENT = "926E45F5A6CA86C3AD5CEEA8EA43C0CB";
}
