// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here): a native banner drawn as a
// plain row of title, call-to-action and close control. Auto refresh is not stood in.
package com.torvanix.nativead.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvanix.api.AdRequest;
import com.torvanix.nativead.api.NativeAd;

import java.util.Map;

public class TorvaNixNativeBannerView extends FrameLayout {

    private String mUnitId;
    private TorvaNixNativeBannerConfig mConfig = new TorvaNixNativeBannerConfig();
    private TorvaNixNaitveBannerListener mListener;
    private boolean mLoaded;
    private boolean mShowReported;

    public TorvaNixNativeBannerView(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        mUnitId = unitId;
    }

    public void setBannerConfig(TorvaNixNativeBannerConfig config) {
        mConfig = config;
    }

    public void setAdListener(TorvaNixNaitveBannerListener listener) {
        mListener = listener;
    }

    public void loadAd(Map<String, Object> extra) {
        AdRequest.send(getContext(), mUnitId, error -> {
            if (error != null) {
                if (mListener != null) mListener.onAdError(error.getDesc());
                return;
            }
            showAd(new NativeAd(mUnitId));
            mLoaded = true;
            mShowReported = false;
            if (mListener != null) mListener.onAdLoaded();
            reportShowOnce();
        });
    }

    private void showAd(NativeAd ad) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.DKGRAY);
        TextView title = new TextView(getContext());
        title.setText(ad.getTitle());
        title.setTextColor(mConfig.titleColor);
        row.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (mConfig.isCtaBtnShow) {
            TextView cta = new TextView(getContext());
            cta.setText(ad.getCallToActionText());
            cta.setTextColor(mConfig.ctaColor);
            cta.setBackgroundColor(mConfig.ctaBgColor);
            row.addView(cta);
        }
        TextView close = new TextView(getContext());
        close.setText(" X ");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> {
            removeAllViews();
            mLoaded = false;
            if (mListener != null) mListener.onAdClose();
        });
        row.addView(close);
        removeAllViews();
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (mLoaded && mListener != null) mListener.onAdClick();
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        reportShowOnce();
    }

    private void reportShowOnce() {
        if (mLoaded && !mShowReported && isShown()) {
            mShowReported = true;
            if (mListener != null) mListener.onAdShow();
        }
    }
}
