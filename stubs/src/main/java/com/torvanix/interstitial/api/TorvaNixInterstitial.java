// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here): an interstitial shown in a
// plain dialog. It has no video, so it reports no video start or end.
package com.torvanix.interstitial.api;

import android.content.Context;

import com.torvanix.api.AdError;
import com.torvanix.api.FullScreenAd;

public class TorvaNixInterstitial extends FullScreenAd {

    private TorvaNixInterstitialListener mListener;

    public TorvaNixInterstitial(Context context, String unitId) {
        super(context, unitId);
    }

    public void setAdListener(TorvaNixInterstitialListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestory() {
        mListener = null;
        super.onDestory();
    }

    @Override
    protected void onLoaded() {
        if (mListener != null) mListener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        if (mListener != null) mListener.onInterstitialAdLoadFail(error);
    }

    @Override
    protected void onShown() {
        if (mListener != null) mListener.onInterstitialAdShow();
    }

    @Override
    protected void onShowFailed(AdError error) {
        if (mListener != null) mListener.onInterstitialAdVideoError(error);
    }

    @Override
    protected void onClicked() {
        if (mListener != null) mListener.onInterstitialAdClicked();
    }

    @Override
    protected void onClosed() {
        if (mListener != null) mListener.onInterstitialAdClose();
    }
}
