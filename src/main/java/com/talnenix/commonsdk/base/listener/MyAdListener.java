/*
 * Callbacks an adapter makes to report loads, failures, shows, clicks and closes of non-reward
 * ads.
 */
package com.talnenix.commonsdk.base.listener;

/**
 * The host's listener for interstitial, banner and native ads.
 */
public interface MyAdListener {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onClick(String tag);

    void onShowSuccess(String tag);

    void onShowFailed(String tag);

    void onAdClosed();
}
