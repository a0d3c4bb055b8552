// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here).
package com.torvanix.nativead.banner.api;

public interface TorvaNixNaitveBannerListener {

    void onAdLoaded();

    void onAdError(String errorMsg);

    void onAdClick();

    void onAdClose();

    void onAdShow();

    void onAutoRefresh();

    void onAutoRefreshFail(String errorMsg);
}
