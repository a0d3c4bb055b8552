// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here): requests native ads.
package com.torvanix.nativead.api;

import android.content.Context;

import com.torvanix.api.AdRequest;

import java.util.Map;

public class TorvaNixNative {

    private final Context mContext;
    private final String mUnitId;
    private final TorvaNixNativeNetworkListener mListener;
    private NativeAd mNativeAd;

    public TorvaNixNative(Context context, String unitId, TorvaNixNativeNetworkListener listener) {
        mContext = context;
        mUnitId = unitId;
        mListener = listener;
    }

    /**
     * Rendering hints; the stand-in draws every ad through the renderer it is given.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest(Map<String, Object> extra) {
        AdRequest.send(mContext, mUnitId, error -> {
            if (error != null) {
                mListener.onNativeAdLoadFail(error);
                return;
            }
            mNativeAd = new NativeAd(mUnitId);
            mListener.onNativeAdLoaded();
        });
    }

    public NativeAd getNativeAd() {
        return mNativeAd;
    }
}
