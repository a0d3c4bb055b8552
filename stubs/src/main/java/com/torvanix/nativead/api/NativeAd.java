// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here): a loaded ad, whose title and
// description are made from its unit id.
package com.torvanix.nativead.api;

import android.view.View;

public class NativeAd {

    private final String mTitle;
    private final String mDescription;
    private final String mCallToAction;
    private TorvaNixNativeEventListener mListener;
    private TorvaNixNativeAdView mAdView;
    private boolean mDestroyed;

    public NativeAd(String unitId) {
        mTitle = "Ad " + unitId;
        mDescription = "An ad of unit " + unitId;
        mCallToAction = "Open";
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getCallToActionText() {
        return mCallToAction;
    }

    public void setNativeEventListener(TorvaNixNativeEventListener listener) {
        mListener = listener;
    }

    /**
     * Has the renderer make its view, fill it from this ad, and puts it in the ad view.
     */
    public void renderAdView(TorvaNixNativeAdView adView, TorvaNixNativeAdRenderer renderer) {
        if (mDestroyed) {
            return;
        }
        View view = renderer.createView(adView.getContext());
        renderer.renderAdView(view, this);
        adView.removeAllViews();
        adView.addView(view);
        mAdView = adView;
    }

    /**
     * Reports the impression and makes a tap on the ad view report a click.
     */
    public void prepare(TorvaNixNativeAdView adView) {
        if (mDestroyed) {
            return;
        }
        if (mListener != null) mListener.onAdImpressed(adView);
        adView.setOnClickListener(v -> {
            if (mListener != null) mListener.onAdClicked(adView);
        });
    }

    public void destory() {
        mDestroyed = true;
        mListener = null;
        if (mAdView != null) {
            mAdView.removeAllViews();
            mAdView.setOnClickListener(null);
            mAdView = null;
        }
    }
}
