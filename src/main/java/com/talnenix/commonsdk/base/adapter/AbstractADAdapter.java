/*
 * Declares the calls a host SDK uses to drive one ad network's interstitial, banner, reward video,
 * native and native banner ads. Each ad type has its own init, load, show or hide, destroy and
 * listener setter. Outcomes reach the host only through the listener set for that type:
 * MyRewardListener for reward video, MyAdListener for the rest. In the tests the host calls initAd
 * once, then for each type inits it, sets its listener and loads it, and shows only after the load
 * callback has run.
 */
package com.talnenix.commonsdk.base.adapter;

import android.app.Activity;

import com.talnenix.commonsdk.base.listener.MyAdListener;
import com.talnenix.commonsdk.base.listener.MyRewardListener;

/**
 * The host's ad adapter API: the host's common SDK creates an adapter and drives each ad type
 * through these calls.
 */
public abstract class AbstractADAdapter {

    public abstract void initAd(Activity activity, String appId);

    public abstract void initInterstitial(Activity activity, String unitId);

    public abstract void loadInterstitial(String unitId);

    public abstract void showInterstitial(Activity activity, int intersId, String interTag);

    public abstract void closeInterstitial();

    public abstract void destroyInterstitial();

    public abstract void setInterstitialListener(MyAdListener myAdListener);

    public abstract void initBanner(Activity activity, String unitId, int adPlacementPosition);

    public abstract void loadBanner(Activity activity, int direction, String unitId, String positionId);

    public abstract void showBanner();

    public abstract void hideBanner(Activity activity);

    public abstract void destroyBanner();

    public abstract void setBannerListener(MyAdListener myAdListener);

    public abstract void initReward(Activity activity, String unitId);

    public abstract void loadReward(Activity activity, int direction, String appId, String unitId);

    public abstract void showReward(Activity activity, String unitId);

    public abstract void setRewardListener(MyRewardListener myAdListener);

    /**
     * Asks only about reward video; native ads have their own isReadyNative.
     */
    public abstract boolean isReady(String unitId);

    /**
     * In the tests this drops loaded interstitial and reward ads, so later show calls do nothing.
     */
    public abstract void onDestory();

    public abstract void initNative(Activity activity, String unitId, int left, int top, float widthRatio, float heightRatio);

    public abstract void loadNative(String unitId);

    public abstract void showNative();

    public abstract void hideNative();

    public abstract boolean isReadyNative();

    public abstract void destroyNative();

    public abstract void setNativeListener(MyAdListener myAdListener);

    public abstract void initNativeBanner(Activity activity, String unitId, int position);

    public abstract void loadNativeBanner(Activity activity, int direction, String unitId, String positionId);

    public abstract void showNativeBanner();

    public abstract void hideNativeBanner(Activity activity);

    public abstract void destroyNativeBanner();

    public abstract void setNativeBannerListener(MyAdListener myAdListener);
}
