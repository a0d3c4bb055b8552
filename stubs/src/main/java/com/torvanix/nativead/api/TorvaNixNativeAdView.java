// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here): the frame a native ad is drawn in.
package com.torvanix.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class TorvaNixNativeAdView extends FrameLayout {

    public TorvaNixNativeAdView(Context context) {
        super(context);
    }
}
