// Stand-in for the CSJ (Pangle) ad SDK's TTAdConstant: the show scene passed to showFullScreenVideoAd.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
