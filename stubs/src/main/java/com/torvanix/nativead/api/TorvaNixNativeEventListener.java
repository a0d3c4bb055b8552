// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here).
package com.torvanix.nativead.api;

public interface TorvaNixNativeEventListener {

    void onAdImpressed(TorvaNixNativeAdView view);

    void onAdClicked(TorvaNixNativeAdView view);

    void onAdVideoStart(TorvaNixNativeAdView view);

    void onAdVideoEnd(TorvaNixNativeAdView view);

    void onAdVideoProgress(TorvaNixNativeAdView view, int progress);
}
