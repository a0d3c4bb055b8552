// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here): what draws a native ad.
package com.torvanix.nativead.api;

import android.content.Context;
import android.view.View;

public interface TorvaNixNativeAdRenderer {

    View createView(Context context);

    void renderAdView(View view, NativeAd ad);
}
