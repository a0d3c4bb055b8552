// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here).
package com.torvanix.nativead.api;

import com.torvanix.api.AdError;

public interface TorvaNixNativeNetworkListener {

    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
