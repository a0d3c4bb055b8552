/*
 * Callbacks an adapter makes over a reward video's life; the tests expect onRewarded before
 * onRewardedVideoAdClosed, and onRewardedVideoCompleted last even after an early close.
 */
package com.talnenix.commonsdk.base.listener;

/**
 * The host's listener for reward video ads.
 */
public interface MyRewardListener {

    void onRewardedReadyAd();

    void onRewardedVideoAdFailedToLoad(String error);

    void onRewardedVideoStarted();

    void onRewardedVideoAdOpenFailed();

    void onRewardedVideoAdClosed();

    /**
     * @param result "1" when the reward is earned, "0" when it is not
     */
    void onRewarded(String result, String extra);

    void onRewardedVideoCompleted();

    void onRewardedVideoClickAd();
}
