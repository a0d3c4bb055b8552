// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here): a reward video shown in a
// plain dialog, whose "video" plays for a fixed time.
package com.torvanix.rewardvideo.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torvanix.api.AdError;
import com.torvanix.api.FullScreenAd;

public class TorvaNixRewardVideoAd extends FullScreenAd {

    /** How long the video plays before the reward is earned. */
    public static final long PLAY_TIME_MS = 15000;

    private TorvaNixRewardVideoListener mListener;
    private boolean mPlayEnded;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPlayEnd = () -> {
        mPlayEnded = true;
        if (mListener != null) mListener.onRewardedVideoAdPlayEnd();
    };

    public TorvaNixRewardVideoAd(Context context, String unitId) {
        super(context, unitId);
    }

    public void setAdListener(TorvaNixRewardVideoListener listener) {
        mListener = listener;
    }

    public boolean isAdReady() {
        return hasAd();
    }

    @Override
    public void onDestory() {
        mHandler.removeCallbacks(mPlayEnd);
        mListener = null;
        super.onDestory();
    }

    @Override
    protected void onLoaded() {
        if (mListener != null) mListener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        if (mListener != null) mListener.onRewardedVideoAdFailed(error);
    }

    @Override
    protected void onShown() {
        mPlayEnded = false;
        if (mListener != null) mListener.onRewardedVideoAdPlayStart();
        mHandler.postDelayed(mPlayEnd, PLAY_TIME_MS);
    }

    @Override
    protected void onShowFailed(AdError error) {
        if (mListener != null) mListener.onRewardedVideoAdPlayFailed(error);
    }

    @Override
    protected void onClicked() {
        if (mListener != null) mListener.onRewardedVideoAdPlayClicked();
    }

    @Override
    protected void onClosed() {
        mHandler.removeCallbacks(mPlayEnd);
        if (mListener != null) mListener.onRewardedVideoAdClosed(mPlayEnded);
    }
}
