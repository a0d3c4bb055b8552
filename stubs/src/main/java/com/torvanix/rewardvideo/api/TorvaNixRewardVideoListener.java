// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here).
package com.torvanix.rewardvideo.api;

import com.torvanix.api.AdError;

public interface TorvaNixRewardVideoListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AdError adError);

    void onRewardedVideoAdPlayStart();

    void onRewardedVideoAdPlayEnd();

    void onRewardedVideoAdPlayFailed(AdError adError);

    void onRewardedVideoAdClosed(boolean isRewarded);

    void onRewardedVideoAdPlayClicked();
}
