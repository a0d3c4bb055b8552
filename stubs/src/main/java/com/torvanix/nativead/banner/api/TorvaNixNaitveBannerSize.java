// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here).
package com.torvanix.nativead.banner.api;

public enum TorvaNixNaitveBannerSize {
    /** The banner fills the size its layout gives it. */
    BANNER_SIZE_AUTO
}
