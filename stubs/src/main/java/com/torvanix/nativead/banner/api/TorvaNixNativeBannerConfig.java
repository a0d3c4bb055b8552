// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here).
package com.torvanix.nativead.banner.api;

import android.graphics.Color;

public class TorvaNixNativeBannerConfig {
    public TorvaNixNaitveBannerSize bannerSize = TorvaNixNaitveBannerSize.BANNER_SIZE_AUTO;
    public boolean isCtaBtnShow;
    public int ctaBgColor = Color.BLACK;
    public int ctaColor = Color.WHITE;
    public int titleColor = Color.WHITE;
}
