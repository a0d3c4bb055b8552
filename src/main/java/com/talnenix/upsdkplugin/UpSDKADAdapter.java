/*
 * Connects a common ad-adapter interface to TorvaNix SDK objects for five formats: interstitial,
 * reward video, a native banner that serves the banner calls, a freely placed native ad, and a
 * full-screen exit dialog that carries its own native ad. Each format follows the same cycle: init
 * creates the SDK object (and for banner and native, a hidden view in the activity's content
 * FrameLayout), load requests an ad, SDK callbacks are forwarded to the caller's listener, and
 * show/hide/destroy change or remove the view. All state lives in instance fields shared across
 * calls. mActivity, set by initAd or showExitAd, is what loadBanner and initNative build their
 * views on, so initAd has to run before them. The interstitial and reward listeners attach to the
 * SDK object that exists at that moment, so they must be set after the matching init call.
 */
package com.talnenix.upsdkplugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnenix.commonsdk.base.adapter.AbstractADAdapter;
import com.talnenix.commonsdk.base.listener.MyAdListener;
import com.talnenix.commonsdk.base.listener.MyRewardListener;
import com.talnenix.commonsdk.base.utils.CommonUtils;
import com.talnenix.commonsdk.base.utils.TalnenixPropertiesUtils;
import com.talnenix.commonsdk.base.utils.ScreenUtils;
import com.talnenix.upsdkplugin.base.ContansKey;
import com.torvanix.api.AdError;
import com.torvanix.api.TorvaNixSDK;
import com.torvanix.interstitial.api.TorvaNixInterstitial;
import com.torvanix.interstitial.api.TorvaNixInterstitialListener;
import com.torvanix.nativead.api.NativeAd;
import com.torvanix.nativead.api.TorvaNixNative;
import com.torvanix.nativead.api.TorvaNixNativeAdView;
import com.torvanix.nativead.api.TorvaNixNativeEventListener;
import com.torvanix.nativead.api.TorvaNixNativeNetworkListener;
import com.torvanix.nativead.banner.api.TorvaNixNaitveBannerListener;
import com.torvanix.nativead.banner.api.TorvaNixNaitveBannerSize;
import com.torvanix.nativead.banner.api.TorvaNixNativeBannerConfig;
import com.torvanix.nativead.banner.api.TorvaNixNativeBannerView;
import com.torvanix.rewardvideo.api.TorvaNixRewardVideoAd;
import com.torvanix.rewardvideo.api.TorvaNixRewardVideoListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapts TorvaNix ads to AbstractADAdapter. Unit ids are always read from the basic config, never
 * from the unitId arguments. A listener exception inside most methods is caught and only printed.
 */
public class UpSDKADAdapter extends AbstractADAdapter {

    public static final String TAG = "UpSDKADAdapter";

    //激励回调
    private static final String REWARD_SUCCESS = "1";
    private static final String REWARD_FAILURE = "0";


    /**
     * Read by the banner callbacks only when an event arrives, so setBannerListener may be called
     * before or after loadBanner. While it is null, banner events are only logged.
     */
    private MyAdListener mBannerListener;

    /**
     * Built in initNative with the final pixel width and height, which also size the ad view's
     * layout params. showNative hands it to renderAdView.
     */
    private TorvaNixRender mTorvaNixRender;
    /**
     * The activity's content FrameLayout that holds the native ad view. destroyNative and the next
     * initNative remove the old view from it.
     */
    private ViewGroup mNativeRootView;
    private TorvaNixNative mTorvaNixNative;
    /**
     * Set by the native load callback and cleared by destroyNative. Together with a non-null ad
     * view it makes isReadyNative return true, and showNative renders only when it is set.
     */
    private NativeAd mNativeAd;
    /**
     * Created hidden by each initNative, which first detaches any earlier one. The ad is rendered
     * into it and it is made visible only in showNative.
     */
    private TorvaNixNativeAdView mTorvaNixNativeAdView;
    private MyAdListener mNativeListener;

    /**
     * Separate from the main native objects so the exit dialog can load and show its ad without
     * disturbing a native ad already placed on screen.
     */
    private TorvaNixNative mExitTorvaNixNative;
    private NativeAd mExitNativeAd;
    /**
     * The container placed inside the dialog's fl_content frame. The exit ad's load callback
     * renders into it.
     */
    private TorvaNixNativeAdView mExitNativeAdView;

    /**
     * Content view found on mActivity in loadBanner. destroyBanner and the next loadBanner detach
     * the banner view from it.
     */
    private ViewGroup mNativeBannerRootView;

    /**
     * The inflated exit dialog. While it is non-null and attached, the next showExitAd closes it
     * instead of opening a new one.
     */
    private View mExitView;
    private ViewGroup mExitNativeRootView;

    /**
     * Replaced by each initInterstitial after the previous object is destroyed.
     */
    TorvaNixInterstitial mInterstitialAd;
    private TorvaNixRewardVideoAd mRewardVideoAd;

    /**
     * Set by initAd and by showExitAd. loadBanner and initNative use it, not their own activity
     * arguments, to create views and find the content root.
     */
    private Activity mActivity;

    private TorvaNixNativeBannerView mNativeBannerView;
    /**
     * Banner height in dp. It is used when the configured height is missing, empty, unparsable or
     * not greater than zero, and is turned into pixels by dip2px.
     */
    private static final float DEF_NATIVE_BANNER_HEIGHT = 60f;

    private MyRewardListener mMyRewardAdListener;

    /**
     * Gravity flags from initBanner, ORed with CENTER_HORIZONTAL in loadBanner. If it keeps its
     * default of 0, only the horizontal centering applies and FrameLayout places the banner at the
     * top.
     */
    private int mNativeBannerPosition;

    /**
     * mActivity is assigned before the SDK is queried, so it stays set even if the EU-traffic
     * check throws. The consent prompt is shown only when the SDK reports EU traffic, and any
     * throwable is printed and swallowed.
     */
    @Override
    public void initAd(Activity activity, String appId) {
        try {
            mActivity = activity;
            if (TorvaNixSDK.isEUTraffic(mActivity)) {
                TorvaNixSDK.showGdprAuth(mActivity);
                Log.e(TAG, "UpSDK 欧盟流量弹窗");
            }
            Log.e(TAG, "UpSDK init");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Any earlier interstitial is destroyed before the new one is built, so only one SDK object
     * exists at a time. The new object has no listener, so setInterstitialListener has to be
     * called again after this.
     */
    @Override
    public void initInterstitial(Activity activity, String unitId) {
        String unitid_inters = TalnenixPropertiesUtils.getInstance().getBasicConfigValue(ContansKey.UP_AD_INTERS_UNITID);
        Log.e(TAG, "UpSDK initInterstitial interstitialUnitId:" + unitid_inters);
        if (mInterstitialAd != null) {
            mInterstitialAd.onDestory();
            mInterstitialAd = null;
        }
        mInterstitialAd = new TorvaNixInterstitial(activity, unitid_inters);
    }

    /**
     * Does nothing until initInterstitial has created the SDK object. The result arrives through
     * the listener set by setInterstitialListener.
     */
    @Override
    public void loadInterstitial(String unitId) {
        Log.e(TAG, "UpSDK loadInterstitial start");
        if (mInterstitialAd == null) {
            Log.e(TAG, "UpSDK loadInterstitial=null return");
            return;
        }
        mInterstitialAd.load();
        Log.e(TAG, "UpSDK loadInterstitial end");
    }

    /**
     * Delegates to the SDK's show on the current object. Without a prior initInterstitial it only
     * logs and returns.
     */
    @Override
    public void showInterstitial(Activity activity, int intersId, String interTag) {
        Log.e(TAG, "UpSDK showInterstitial start");
        if (mInterstitialAd == null) {
            Log.e(TAG, "UpSDK showInterstitial=null return");
            return;
        }
        mInterstitialAd.show();
        Log.e(TAG, "UpSDK showInterstitial end");
    }

    /**
     * Closing is handled the same way as destroying.
     */
    @Override
    public void closeInterstitial() {
        destroyInterstitial();
    }

    /**
     * Releases the SDK object. A fresh one comes from initInterstitial.
     */
    @Override
    public void destroyInterstitial() {
        Log.e(TAG, "UpSDK destroyInterstitial");
        if (mInterstitialAd != null) {
            mInterstitialAd.onDestory();
        }
    }

    /**
     * Binds to whatever interstitial exists now, so calling it before initInterstitial does
     * nothing. Load failures are always reported as code 0 whatever the AdError holds, and a video
     * error is reported to the caller as a show failure.
     */
    @Override
    public void setInterstitialListener(MyAdListener myAdListener) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdListener(new TorvaNixInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    if (myAdListener != null)
                        myAdListener.onAdLoaded();
                    Log.e(TAG, "UpSDK onInterstitialAdLoaded");
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    if (myAdListener != null)
                        myAdListener.onAdFailedToLoad(0);
                    Log.e(TAG, "UpSDK onInterstitialAdLoadFail:" + adError.printStackTrace());
                }


                @Override
                public void onInterstitialAdClicked() {
                    if (myAdListener != null) {
                        myAdListener.onClick("");
                    }
                    Log.e(TAG, "UpSDK onInterstitialAdClicked");
                }

                @Override
                public void onInterstitialAdShow() {
                    if (myAdListener != null)
                        myAdListener.onShowSuccess("");
                    Log.e(TAG, "UpSDK onInterstitialAdShow");
                }

                @Override
                public void onInterstitialAdClose() {
                    if (myAdListener != null)
                        myAdListener.onAdClosed();
                    Log.e(TAG, "UpSDK onInterstitialAdClose");
                }

                // Video start is only logged. The caller gets no separate event for it.
                @Override
                public void onInterstitialAdVideoStart() {
                    Log.e(TAG, "UpSDK onInterstitialAdVideoStart");
                }

                // The show is reported once, from onInterstitialAdShow, not again at video end.
                @Override
                public void onInterstitialAdVideoEnd() {
                    Log.e(TAG, "UpSDK onInterstitialAdVideoEnd");
                }

                // Reported through onShowFailed with an empty string; the AdError description goes
                // only to the log.
                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    if (myAdListener != null)
                        myAdListener.onShowFailed("");
                    Log.e(TAG, "UpSDK onInterstitialAdVideoError:" + adError.getDesc());
                }
            });

        }
    }

    /**
     * Only the placement is stored here. The banner view itself is built by loadBanner.
     */
    @Override
    public void initBanner(Activity activity, String unitId, int adPlacementPosition) {
        mNativeBannerPosition = adPlacementPosition;
    }

    /**
     * Each call removes the previous banner from the content view and builds a new hidden native
     * banner. It is sized 320 dp wide by the configured height, gets a listener that forwards to
     * mBannerListener, and then starts a request. The banner stays hidden until showBanner, even
     * after it loads.
     */
    @Override
    public void loadBanner(Activity activity, int direction, String unitId, String positionId) {
        try {
            Log.e(TAG, "UPSDK nativeBanner loadNativeBanner start");
            // This uses mActivity from initAd, not the activity argument. If initAd has not run,
            // this throws, the outer catch swallows it, and no banner is created.
            mNativeBannerRootView = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            // Detaching the old view first keeps repeated loadBanner calls from stacking several
            // banners in the content view.
            if (mNativeBannerView != null && mNativeBannerRootView != null) {
                if (mNativeBannerView.getParent() != null) {
                    mNativeBannerRootView.removeView(mNativeBannerView);
                }
                mNativeBannerView = null;
            }

            String unitid_banner = TalnenixPropertiesUtils.getInstance().getBasicConfigValue(ContansKey.UP_AD_BANNER_UNITID);
            String configuredBannerHeight = TalnenixPropertiesUtils.getInstance().getBasicConfigValue(ContansKey.UP_AD_NATIVE_BANNER_HEIGHT);
            float nativeBannerHeight = DEF_NATIVE_BANNER_HEIGHT;
            // Worked cases: "50" gives 50 dp. "-5" or "0" fail the > 0 test and keep 60. "abc"
            // makes parseFloat throw, which the inner catch prints while the height stays at 60.
            if (configuredBannerHeight != null) {
                try {
                    if (!TextUtils.isEmpty(configuredBannerHeight) && Float.parseFloat(configuredBannerHeight) > 0.0f) {
                        nativeBannerHeight = Float.parseFloat(configuredBannerHeight);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            Log.e(TAG, "UPSDK nativeBanner loadNativeBanner unitid:" + unitid_banner + " nativeBannerHeight:" + nativeBannerHeight);
            mNativeBannerView = new TorvaNixNativeBannerView(mActivity);
            mNativeBannerView.setUnitId(unitid_banner);
            mNativeBannerView.setVisibility(View.GONE);
            TorvaNixNativeBannerConfig bannerConfig = new TorvaNixNativeBannerConfig();
            bannerConfig.bannerSize = TorvaNixNaitveBannerSize.BANNER_SIZE_AUTO;
            bannerConfig.isCtaBtnShow = true;
            bannerConfig.ctaBgColor = Color.BLACK;
            bannerConfig.ctaColor = Color.GREEN;
            bannerConfig.titleColor = Color.WHITE;
            mNativeBannerView.setBannerConfig(bannerConfig);
            // Example at density 2.625: the width is 320 × 2.625 + 0.5 = 840.5, giving 840 px, and
            // the default height is 60 × 2.625 + 0.5 = 158 px.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dip2px(mActivity, 320f), dip2px(mActivity, nativeBannerHeight));
            // For example, a stored position of Gravity.BOTTOM gives bottom-centred placement in
            // the content FrameLayout.
            layoutParams.gravity = mNativeBannerPosition | android.view.Gravity.CENTER_HORIZONTAL;
            mNativeBannerRootView.addView(mNativeBannerView, layoutParams);
            // The listener is attached before loadAd, so callbacks from this request reach it.
            mNativeBannerView.setAdListener(new TorvaNixNaitveBannerListener() {

                @Override
                public void onAdLoaded() {
                    try {
                        Log.e(TAG, "UPSDK nativeBanner onAdLoaded");
                        // The white background is applied only once an ad has loaded. Until then
                        // this code sets no background on the view.
                        mNativeBannerView.setBackgroundColor(Color.WHITE);
                        if (mBannerListener != null)
                            mBannerListener.onAdLoaded();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

                @Override
                public void onAdError(String errorMsg) {
                    Log.e(TAG, "UPSDK nativeBanner onAdError:" + errorMsg);
                    if (mBannerListener != null)
                        mBannerListener.onAdFailedToLoad(0);
                }

                @Override
                public void onAdClick() {
                    Log.e(TAG, "UPSDK nativeBanner onAdClick");
                    if (mBannerListener != null)
                        mBannerListener.onClick("");
                }

                @Override
                public void onAdClose() {
                    Log.e(TAG, "UPSDK nativeBanner onAdClose");
                    if (mBannerListener != null)
                        mBannerListener.onAdClosed();
                }

                @Override
                public void onAdShow() {
                    Log.e(TAG, "UPSDK nativeBanner onAdShow");
                    if (mBannerListener != null)
                        mBannerListener.onShowSuccess("");
                }

                // Auto-refresh success and failure are only logged. The caller's listener is not
                // told about either.
                @Override
                public void onAutoRefresh() {
                    Log.e(TAG, "UPSDK nativeBanner onAutoRefresh");
                }

                @Override
                public void onAutoRefreshFail(String errorMsg) {
                    Log.e(TAG, "UPSDK nativeBanner onAutoRefreshFail:" + errorMsg);
                }
            });
            // A null argument is passed to the request as it stands. Outcomes arrive through the
            // listener attached above.
            mNativeBannerView.loadAd(null);
            Log.e(TAG, "UPSDK nativeBanner loadNativeBanner end");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Only changes visibility, whether or not an ad has loaded. The caller's onShowSuccess comes
     * from the SDK's onAdShow callback, not from here.
     */
    @Override
    public void showBanner() {
        try {
            Log.e(TAG, "UPSDK nativeBanner showNativeBanner start");
            if (mNativeBannerView != null) {
                mNativeBannerView.setVisibility(View.VISIBLE);
                Log.e(TAG, "UPSDK nativeBanner showNativeBanner end");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * GONE removes the banner from layout but keeps the view, so a later showBanner can bring it
     * back without a new load.
     */
    @Override
    public void hideBanner(Activity activity) {
        try {
            Log.e(TAG, "UPSDK nativeBanner hideNativeBanner start");
            if (mNativeBannerView != null) {
                mNativeBannerView.setVisibility(View.GONE);
                Log.e(TAG, "UPSDK nativeBanner hideNativeBanner end");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The view is removed and the field cleared only when the view is attached and the root is
     * known. Otherwise the view is just hidden, and the next loadBanner replaces it anyway.
     */
    @Override
    public void destroyBanner() {
        try {
            Log.e(TAG, "UpSDK nativeBanner destroyNativeBanner start");
            if (mNativeBannerView != null) {
                mNativeBannerView.setVisibility(View.GONE);
                if (mNativeBannerView.getParent() != null && mNativeBannerRootView != null) {
                    mNativeBannerRootView.removeView(mNativeBannerView);
                    mNativeBannerView = null;
                    Log.e(TAG, "UpSDK nativeBanner destroyNativeBanner end");
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void setBannerListener(MyAdListener myAdListener) {
        // Stored rather than attached, because each loadBanner builds a new banner view whose
        // callbacks read this field.
        mBannerListener = myAdListener;
    }

    /**
     * Works like initInterstitial. The previous reward object is destroyed first, and the new one
     * needs setRewardListener again.
     */
    @Override
    public void initReward(Activity activity, String unitId) {
        String unitid_reward = TalnenixPropertiesUtils.getInstance().getBasicConfigValue(ContansKey.UP_AD_REWARD_UNITID);
        Log.e(TAG, "UpSDK initReward rewardUnitId:" + unitid_reward);
        if (mRewardVideoAd != null) {
            mRewardVideoAd.onDestory();
            mRewardVideoAd = null;
        }
        mRewardVideoAd = new TorvaNixRewardVideoAd(activity, unitid_reward);
    }

    /**
     * Does nothing until initReward has run. Readiness is later reported through onRewardedReadyAd
     * and can be checked with isReady.
     */
    @Override
    public void loadReward(Activity activity, int direction, String appId, String unitId) {
        Log.e(TAG, "UpSDK loadReward start");
        if (mRewardVideoAd == null) {
            Log.e(TAG, "UpSDK mRewardVideoAd=null return");
            return;
        }
        mRewardVideoAd.load();
    }

    /**
     * Delegates to the SDK's show. Without an initialized reward object it only logs and returns.
     */
    @Override
    public void showReward(Activity activity, String unitId) {
        Log.e(TAG, "UpSDK showReward start");
        if (mRewardVideoAd == null) {
            Log.e(TAG, "UpSDK mRewardVideoAd=null return");
            return;
        }
        mRewardVideoAd.show();
        Log.e(TAG, "UpSDK showReward end");
    }

    /**
     * Binds to the current reward object only, so it must follow initReward. Load failures reach
     * the caller with an empty message, and a play failure is reported as an open failure followed
     * by a close.
     */
    @Override
    public void setRewardListener(MyRewardListener myAdListener) {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.setAdListener(new TorvaNixRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    Log.e(TAG, "UpSDK onRewardedVideoAdLoaded");
                    if (myAdListener != null)
                        myAdListener.onRewardedReadyAd();
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    Log.e(TAG, "UpSDK onRewardedVideoAdFailed error:" + adError.printStackTrace());
                    if (myAdListener != null)
                        myAdListener.onRewardedVideoAdFailedToLoad("");
                }

                @Override
                public void onRewardedVideoAdPlayStart() {
                    Log.e(TAG, "UpSDK onRewardedVideoAdPlayStart");
                    if (myAdListener != null)
                        myAdListener.onRewardedVideoStarted();

                }

                // The end of playback is only logged. The reward result is reported from the close
                // callback instead.
                @Override
                public void onRewardedVideoAdPlayEnd() {
                    Log.e(TAG, "UpSDK onRewardedVideoAdPlayEnd");
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError) {
                    Log.e(TAG, "UpSDK onRewardedVideoAdPlayFailed error:" + adError.printStackTrace());
                    if (myAdListener != null)
                        myAdListener.onRewardedVideoAdOpenFailed();
                    if (myAdListener != null)
                        myAdListener.onRewardedVideoAdClosed();
                }

                // The caller receives three events in fixed order: onRewarded with "1" or "0",
                // then onRewardedVideoAdClosed, then onRewardedVideoCompleted. Completed is sent
                // on every close, rewarded or not.
                @Override
                public void onRewardedVideoAdClosed(boolean isRewarded) {
                    Log.e(TAG, "UpSDK onRewardedVideoAdClosed reward:" + isRewarded);
                    if (myAdListener != null) {
                        if (isRewarded) {
                            myAdListener.onRewarded(REWARD_SUCCESS, "");
                        } else {
                            myAdListener.onRewarded(REWARD_FAILURE, "");
                        }
                    }
                    if (myAdListener != null) {
                        myAdListener.onRewardedVideoAdClosed();
                    }
                    if (myAdListener != null) {
                        myAdListener.onRewardedVideoCompleted();
                    }
                }

                @Override
                public void onRewardedVideoAdPlayClicked() {
                    Log.e(TAG, "UpSDK onRewardedVideoAdPlayClicked");
                    if (myAdListener != null)
                        myAdListener.onRewardedVideoClickAd();
                }
            });
        }
    }

    /**
     * Reports only on the reward video, whatever unitId is passed. It returns false before
     * initReward and after onDestory, which clears the reward object.
     */
    @Override
    public boolean isReady(String unitId) {
        Log.e(TAG, "UPSDK isReady start mRewardVideoAd!=null" + (mRewardVideoAd != null));
        boolean isReady = false;
        if (mRewardVideoAd != null) {
            isReady = mRewardVideoAd.isAdReady();
            Log.e(TAG, "UPSDK isReady:" + isReady);
        }
        return isReady;
    }

    /**
     * Releases the interstitial and the reward video. Only the reward field is cleared, so
     * isReady, loadReward and showReward stay inert until initReward runs again. Banner, native
     * and exit ads are left as they are.
     */
    @Override
    public void onDestory() {
        if (mInterstitialAd != null) {
            mInterstitialAd.onDestory();
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.onDestory();
            mRewardVideoAd = null;
        }
    }

    /**
     * Builds the native SDK object on mActivity, not on the activity argument, so initAd must have
     * run. It also replaces any earlier ad view with a new hidden one sized from screen ratios and
     * offset by left and top. No request is made here; loadNative starts one, and the callback
     * below stores the result.
     */
    @Override
    public void initNative(Activity activity, String unitId, int left, int top, float widthRatio, float heightRatio) {
        try {
            String unitid_native = TalnenixPropertiesUtils.getInstance().getBasicConfigValue(ContansKey.UP_AD_NATIVE_UNITID);
            Log.e(TAG, "UPSDK initNative start unitid:" + unitid_native + " left:" + left + " top:" + top + " widthRatio:" + widthRatio + " heightRatio:" + heightRatio);
            // The callback stores the loaded ad and hooks its impression and click events to
            // mNativeListener. It reports onAdLoaded only after that, or immediately when the SDK
            // returns no ad.
            mTorvaNixNative = new TorvaNixNative(mActivity, unitid_native, new TorvaNixNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {

                    try {
                        Log.e(TAG, "UPSDK onNativeAdLoaded");
                        mNativeAd = mTorvaNixNative.getNativeAd();
                        // onAdLoaded is reported once the new ad is stored and its event listener
                        // set, so the caller can show it from the callback. With no ad it is still
                        // reported, and isReadyNative then returns false.
                        if (mNativeAd == null) {
                            Log.e(TAG, "UPSDK mNativeAd is null setNtiveEventListener return");
                            if (mNativeListener != null)
                                mNativeListener.onAdLoaded();
                            return;
                        }
                        mNativeAd.setNativeEventListener(new TorvaNixNativeEventListener() {
                            @Override
                            public void onAdImpressed(TorvaNixNativeAdView torvaNixNativeAdView) {
                                Log.e(TAG, "UPSDK showNative onAdImpressed");
                                if (mNativeListener != null)
                                    mNativeListener.onShowSuccess("");
                            }

                            @Override
                            public void onAdClicked(TorvaNixNativeAdView torvaNixNativeAdView) {
                                Log.e(TAG, "UPSDK showNative onAdClicked");
                                if (mNativeListener != null)
                                    mNativeListener.onClick("");
                            }

                            @Override
                            public void onAdVideoStart(TorvaNixNativeAdView torvaNixNativeAdView) {
                                Log.e(TAG, "UPSDK showNative onAdVideoStart");
                            }

                            @Override
                            public void onAdVideoEnd(TorvaNixNativeAdView torvaNixNativeAdView) {
                                Log.e(TAG, "UPSDK showNative onAdVideoEnd");
                            }

                            @Override
                            public void onAdVideoProgress(TorvaNixNativeAdView torvaNixNativeAdView, int i) {
                                Log.e(TAG, "UPSDK showNative onAdVideoProgress");
                            }
                        });
                        if (mNativeListener != null)
                            mNativeListener.onAdLoaded();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    Log.e(TAG, "UPSDK onNativeAdLoadFail:" + adError.printStackTrace());
                    if (mNativeListener != null)
                        mNativeListener.onAdFailedToLoad(0);
                }
            });
            // These extras are attached before loadNative makes any request. Their values are
            // passed to the SDK unchanged.
            Map<String, Object> localExtra = new HashMap<String, Object>();
            //模版渲染参数
            localExtra.put("gdtadtype", "3");
            localExtra.put("gdtad_width", -1);
            localExtra.put("gdtad_height", -1);
            mTorvaNixNative.setLocalExtra(localExtra);
            mNativeRootView = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            // Detaching the old ad view keeps repeated initNative calls from leaving orphaned
            // views in the content root.
            if (mNativeRootView != null && mTorvaNixNativeAdView != null) {
                if (mTorvaNixNativeAdView.getParent() != null) {
                    mNativeRootView.removeView(mTorvaNixNativeAdView);
                }
                mTorvaNixNativeAdView = null;
            }
            mTorvaNixNativeAdView = new TorvaNixNativeAdView(mActivity);
            mTorvaNixNativeAdView.setVisibility(View.GONE);
            // Example: on a 1080 × 2340 screen, widthRatio 0.9 gives 972 px and heightRatio 0.3
            // gives 702 px. A ratio of 0 or less yields 0 or a negative number, which the checks
            // below replace with the default sizes.
            int width = (int) (ScreenUtils.getScreenWidth(mActivity) * widthRatio);
            int height = (int) (ScreenUtils.getScreenHeight(mActivity) * heightRatio);
            Log.e(TAG, "width:" + width + "  height:" + height);
            if (width <= 0) {
                width = 1080;
                Log.e(TAG, "width<=0 取默认宽度:" + width);
            }

            if (height <= 0) {
                height = 960;
                Log.e(TAG, "height<=0 取默认高度:" + height);
            }
            mTorvaNixRender = new TorvaNixRender(mActivity, width, height);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            // The margins are raw pixels measured from the top-left of the content FrameLayout.
            // They are not converted from dp.
            layoutParams.leftMargin = left;
            layoutParams.topMargin = top;
            mNativeRootView.addView(mTorvaNixNativeAdView, layoutParams);
            Log.e(TAG, "UPSDK initNative end");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Does nothing before initNative has created the SDK object. The loaded ad reaches mNativeAd
     * through the callback set up in initNative.
     */
    @Override
    public void loadNative(String unitId) {
        Log.e(TAG, "UPSDK loadNative");
        if (mTorvaNixNative != null) {
            mTorvaNixNative.makeAdRequest(null);
            Log.e(TAG, "UPSDK loadNative end");
        }
    }

    /**
     * The ad is rendered with the stored render into the prepared view, the view is made visible,
     * and then prepare is called on that same view. Without a loaded ad, this only logs.
     */
    @Override
    public void showNative() {
        try {
            Log.e(TAG, "UPSDK showNative");
            if (mNativeAd != null) {
                mNativeAd.renderAdView(mTorvaNixNativeAdView, mTorvaNixRender);
                mTorvaNixNativeAdView.setVisibility(View.VISIBLE);
                mNativeAd.prepare(mTorvaNixNativeAdView);
                Log.e(TAG, "UPSDK showNative success");
            } else {
                Log.e(TAG, "UPSDK showNative this placement no cache!");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * INVISIBLE keeps the view's space in the layout, unlike hideBanner's GONE. A later showNative
     * makes it visible again.
     */
    @Override
    public void hideNative() {
        try {
            Log.e(TAG, "UPSDK hideNative start");
            if (mTorvaNixNativeAdView != null) {
                mTorvaNixNativeAdView.setVisibility(View.INVISIBLE);
                Log.e(TAG, "UPSDK hideNative end");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns true only when both the ad view from initNative and a loaded ad are present. Any
     * throwable falls through to false.
     */
    @Override
    public boolean isReadyNative() {
        try {
            Log.e(TAG, "UPSDK isReadyNative start");
            if (mTorvaNixNativeAdView != null && mNativeAd != null) {
                Log.e(TAG, "UPSDK isReadyNative end true");
                return true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        Log.e(TAG, "UPSDK isReadyNative end false");
        return false;
    }

    /**
     * The ad view is hidden, detached when it has a parent and the root is known, and its
     * reference dropped. The next initNative then builds a fresh view.
     */
    @Override
    public void destroyNative() {
        try {
            Log.e(TAG, "UPSDK destroyNative start");
            if (mTorvaNixNativeAdView != null) {
                mTorvaNixNativeAdView.setVisibility(View.GONE);
                if (mTorvaNixNativeAdView.getParent() != null && mNativeRootView != null) {
                    mNativeRootView.removeView(mTorvaNixNativeAdView);
                }
                mTorvaNixNativeAdView = null;
                Log.e(TAG, "UPSDK destroyNative end");
            }
            // mNativeAd is destroyed and cleared, so isReadyNative returns false until a new ad
            // loads, even after initNative runs again.
            if (mNativeAd != null) {
                mNativeAd.destory();
                mNativeAd = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Stored rather than attached, because the native callbacks read this field when they fire.
     */
    @Override
    public void setNativeListener(MyAdListener myAdListener) {
        Log.e(TAG, "UPSDK setNativeListener");
        mNativeListener = myAdListener;
    }

    /**
     * All six native-banner methods do nothing. Banner requests are served by initBanner,
     * loadBanner and the other banner methods above.
     */
    @Override
    public void initNativeBanner(Activity activity, String unitId, int position) {

    }

    @Override
    public void loadNativeBanner(Activity activity, int direction, String unitId, String positionId) {

    }

    @Override
    public void showNativeBanner() {

    }

    @Override
    public void hideNativeBanner(Activity activity) {

    }

    @Override
    public void destroyNativeBanner() {

    }

    @Override
    public void setNativeBannerListener(MyAdListener myAdListener) {

    }

    /**
     * Acts as a toggle. If the exit dialog is already attached, this call removes it and destroys
     * its ad. Otherwise it requests an exit native ad, builds the dialog with the app name and an
     * ad frame set to 30% of screen height, wires the exit and continue buttons, and lays the
     * dialog full-size over the content view. The ad is rendered into the frame when it arrives.
     */
    public void showExitAd(Activity activity) {
        try {
            // All three conditions must hold for the close branch. A dialog that was built but
            // never attached goes to the open branch and is replaced there.
            if (mExitView != null && mExitView.getParent() != null && mExitNativeRootView != null) {
                mExitNativeRootView.removeView(mExitView);
                mExitView = null;
                if (mExitNativeAd != null) {
                    mExitNativeAd.destory();
                }
                Log.e(TAG, "当前在显示退出窗口,按返回键退出窗口");
            } else {
                mActivity = activity;
                String unitid_exit = TalnenixPropertiesUtils.getInstance().getBasicConfigValue(ContansKey.UP_AD_EXIT_UNITID);
                Log.e(TAG, "UPSDK showExitAd start unitid:" + unitid_exit);
                mExitTorvaNixNative = new TorvaNixNative(activity, unitid_exit, new TorvaNixNativeNetworkListener() {
                    @Override
                    public void onNativeAdLoaded() {
                        try {
                            Log.e(TAG, "UPSDK showExitAd onNativeAdLoaded");
                            mExitNativeAd = mExitTorvaNixNative.getNativeAd();
                            // With no ad, the dialog stays open with an empty ad frame. Its
                            // buttons still work.
                            if (mExitNativeAd == null) {
                                Log.e(TAG, "UPSDK showExitAd nativeAd is null return");
                                return;
                            }
                            ExitTorvaNixRender exitTorvaNixRender = new ExitTorvaNixRender(activity);
                            mExitNativeAd.renderAdView(mExitNativeAdView, exitTorvaNixRender);
                            mExitNativeAd.prepare(mExitNativeAdView);
                            Log.e(TAG, "UPSDK showExitAd show success");
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    @Override
                    public void onNativeAdLoadFail(AdError adError) {
                        Log.e(TAG, "UPSDK showExitAd onNativeAdLoadFail:" + adError.printStackTrace());
                    }
                });

                Map<String, Object> localExtra = new HashMap<String, Object>();
                //模版渲染参数
                localExtra.put("gdtadtype", "3");
                localExtra.put("gdtad_width", -1);
                localExtra.put("gdtad_height", -1);
                mExitTorvaNixNative.setLocalExtra(localExtra);
                mExitTorvaNixNative.makeAdRequest(null);
                // The ad container is created here and placed inside fl_content below. The load
                // callback renders into whatever container this field holds at that time.
                mExitNativeAdView = new TorvaNixNativeAdView(activity);
                mExitNativeRootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                // Clears any stale dialog before a new one is inflated, so only one exit view is
                // attached to the content root.
                if (mExitNativeRootView != null && mExitView != null) {
                    if (mExitView.getParent() != null) {
                        mExitNativeRootView.removeView(mExitView);
                    }
                    mExitView = null;
                }
                mExitView = View.inflate(activity, R.layout.exit_layout, null);
                FrameLayout flAdContent = mExitView.findViewById(R.id.fl_content);
                TextView tvGameName = mExitView.findViewById(R.id.tv_gameName);
                String appName = CommonUtils.getAppName(activity);
                Log.e(TAG, "UPSDK showExitAd appName:" + appName);
                // When the app name is null or empty, the layout's own text for tv_gameName stays.
                if (appName != null && !TextUtils.isEmpty(appName)) {
                    tvGameName.setText(appName);
                }

                int screenHeight = ScreenUtils.getScreenHeight(activity);
                // Example: a 2340 px screen height gives 702 px. A height of 0 or less falls back
                // to 250 dp, which is 656 px at density 2.625.
                int adContentHeight = (int) (screenHeight * 0.3);
                Log.e(TAG, "UPSDK showExitAd adContentHeight:" + adContentHeight);
                if (adContentHeight <= 0) {
                    adContentHeight = dip2px(activity, 250f);
                    Log.e(TAG, "UPSDK showExitAd adContentHeight <=0 取默认值:" + adContentHeight);
                }
                flAdContent.addView(mExitNativeAdView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The cast requires fl_content's parent in exit_layout to be a LinearLayout. Any
                // other parent throws here, before the dialog is added, and the outer catch
                // swallows it, so nothing is shown.
                LinearLayout.LayoutParams lpContent = (LinearLayout.LayoutParams) flAdContent.getLayoutParams();
                lpContent.height = adContentHeight;
                lpContent.width = ViewGroup.LayoutParams.MATCH_PARENT;
                flAdContent.setLayoutParams(lpContent);
                TextView tvExit = mExitView.findViewById(R.id.tv_exit);
                tvExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e(TAG, "exit======");
                        // The dialog is removed and its ad destroyed before the activity finishes.
                        destroyExitView();
                        activity.finish();
                    }
                });
                TextView tvContinue = mExitView.findViewById(R.id.tv_continue);
                tvContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e(TAG, "continue======");
                        // Only closes the dialog and destroys its ad. The activity keeps running.
                        destroyExitView();
                    }
                });
                // Added last, at full size, so the dialog sits above every earlier child of the
                // content view.
                mExitNativeRootView.addView(mExitView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Log.e(TAG, "UPSDK showExitAd end");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Removes the dialog only when it is attached and its root is known. The exit ad is destroyed
     * whenever one exists. Both buttons and the toggling showExitAd route through this same
     * teardown.
     */
    public void destroyExitView() {
        try {
            Log.e(TAG, "UPSDK destroyExitView start");
            if (mExitView != null && mExitView.getParent() != null && mExitNativeRootView != null) {
                mExitNativeRootView.removeView(mExitView);
                mExitView = null;
                Log.e(TAG, "UPSDK destroyExitView end");
            }
            if (mExitNativeAd != null) {
                mExitNativeAd.destory();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Converts dp to whole pixels using the display density, and adding 0.5 before truncation
     * rounds positive values to the nearest pixel. Example: 60 dp at density 2.625 is 157.5 + 0.5
     * = 158.0, which gives 158 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
