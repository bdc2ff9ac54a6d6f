/*
 * Callbacks for a reward video: outcome with error flag, rewardVery, closing.
 */
package com.common.ad_library.csj;

public interface OnAdRewardVideoResultListener {
    void onResult(boolean isError);

    void rewardVery();

    void onClose();
}
