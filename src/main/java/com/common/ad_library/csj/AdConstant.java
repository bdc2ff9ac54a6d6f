/*
 * Collects the csj app ID, code slot IDs, timing values and a user message for the csj ad classes.
 * CsjNativeExpressAd reads appCsjExpressId, and CsjFullScreenVideoAd picks between the full-screen
 * IDs. The reward IDs are numbered 1 to 14 with no 12.
 */
package com.common.ad_library.csj;

/**
 * @des CSJ aD配置
 */

public interface AdConstant {
    /**
     * Log tag used by CsjNativeExpressAd.
     */
    String TAG = "Shit";
    /**
     * csj aD相关
     */
    String appCsjId = "YOUR_CSJ_APP_ID";
    String appCsjExpressId = "948615545";         // 模板信息流代码位ID
    String appCsjSplashId = "887773774";         //开屏广告代码位ID
    String appCsjRewardId = "948644385";        //激励视频自渲染代码位ID
    String appCsjRewardId1 = "948644230";        //激励视频自渲染代码位ID1
    String appCsjRewardId2 = "948644261";        //激励视频自渲染代码位ID2
    String appCsjRewardId3 = "948644270";        //激励视频自渲染代码位ID3
    String appCsjRewardId4 = "948644323";        //激励视频自渲染代码位ID4
    String appCsjRewardId5 = "949103123";        //激励视频自渲染代码位ID5
    String appCsjRewardId6 = "948644352";        //激励视频自渲染代码位ID6
    String appCsjRewardId7 = "948644357";        //激励视频自渲染代码位ID7
    String appCsjRewardId8 = "948644363";        //激励视频自渲染代码位ID8
    String appCsjRewardId9 = "948644367";        //激励视频自渲染代码位ID9
    String appCsjRewardId10 = "948644379";        //激励视频自渲染代码位ID10
    String appCsjRewardId11 = "948644383";        //激励视频自渲染代码位ID11
    String appCsjRewardId13 = "948644387";        //激励视频自渲染代码位ID13
    String appCsjRewardId14 = "949227300";      //激励视频自渲染代码位ID14

    String appCsjFullScreenAdId = "948765983";
    String appCsjFullScreenAdId1 = "948765994";
    String appCsjFullScreenAdId2 = "948765996";

    /**
     * aD时间相关
     */
    long typeDivideTime = 15 * 1000;
    long autoPkDivideTime = 5 * 60 * 1000;         // pk系统时分离两边广告时间
    /**
     * divideTip and Tip hold the same text, telling the user that too many people are claiming
     * rewards and to try again later.
     */
    String divideTip = "当前领取奖励人数过多，请稍后再试";
    String Tip = "当前领取奖励人数过多，请稍后再试";
}
