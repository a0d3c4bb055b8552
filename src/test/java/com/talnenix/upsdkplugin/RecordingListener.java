/*
 * Keeps every callback as a short event name in events, in arrival order, so tests can compare
 * whole sequences. One instance may serve several ad types at once. Reward callbacks reuse the ad
 * names "loaded", "closed" and "click", so both kinds read alike.
 */
package com.talnenix.upsdkplugin;

import com.talnenix.commonsdk.base.listener.MyAdListener;
import com.talnenix.commonsdk.base.listener.MyRewardListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's side of the listeners: records each callback, and prints it with the given name.
 */
class RecordingListener implements MyAdListener, MyRewardListener {

    /**
     * Left package-private so tests read it directly; never cleared.
     */
    final List<String> events = new ArrayList<>();
    private final String mName;

    RecordingListener(String name) {
        mName = name;
    }

    private void record(String event) {
        events.add(event);
        System.out.println(mName + " listener: " + event);
    }

    @Override public void onAdLoaded() { record("loaded"); }
    /**
     * Only the ad failure carries its code; the reward failure drops its error text, so tests
     * expect "failedToLoad 0" and a plain "failedToLoad".
     */
    @Override public void onAdFailedToLoad(int errorCode) { record("failedToLoad " + errorCode); }
    @Override public void onClick(String tag) { record("click"); }
    @Override public void onShowSuccess(String tag) { record("shown"); }
    @Override public void onShowFailed(String tag) { record("showFailed"); }
    @Override public void onAdClosed() { record("closed"); }

    @Override public void onRewardedReadyAd() { record("loaded"); }
    @Override public void onRewardedVideoAdFailedToLoad(String error) { record("failedToLoad"); }
    @Override public void onRewardedVideoStarted() { record("started"); }
    @Override public void onRewardedVideoAdOpenFailed() { record("openFailed"); }
    @Override public void onRewardedVideoAdClosed() { record("closed"); }
    @Override public void onRewarded(String result, String extra) { record("rewarded " + result); }
    @Override public void onRewardedVideoCompleted() { record("completed"); }
    @Override public void onRewardedVideoClickAd() { record("click"); }
}
