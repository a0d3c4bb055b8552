// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here): what its interstitial and
// reward video share. A loaded ad shows once, in a plain dialog.
package com.torvanix.api;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.torvanix.nativead.api.NativeAd;

public abstract class FullScreenAd {

    private final Context mContext;
    private final String mUnitId;
    private NativeAd mAd;
    private Dialog mDialog;

    protected FullScreenAd(Context context, String unitId) {
        mContext = context;
        mUnitId = unitId;
    }

    public void load() {
        AdRequest.send(mContext, mUnitId, error -> {
            if (error != null) {
                onLoadFailed(error);
                return;
            }
            mAd = new NativeAd(mUnitId);
            onLoaded();
        });
    }

    /**
     * A loaded ad that has not been shown yet.
     */
    protected boolean hasAd() {
        return mAd != null;
    }

    public void show() {
        if (mAd == null) {
            onShowFailed(new AdError(AdError.NOT_READY, "no ad is ready"));
            return;
        }
        TextView adView = new TextView(mContext);
        adView.setText(mAd.getTitle() + "\n" + mAd.getDescription() + "\n" + mAd.getCallToActionText());
        adView.setTextColor(Color.BLACK);
        adView.setBackgroundColor(Color.WHITE);
        adView.setPadding(48, 48, 48, 48);
        adView.setOnClickListener(v -> onClicked());
        mAd = null;
        mDialog = new Dialog(mContext);
        mDialog.setContentView(adView);
        mDialog.setOnDismissListener(dialog -> {
            mDialog = null;
            onClosed();
        });
        mDialog.show();
        onShown();
    }

    /**
     * Drops the ad and closes a dialog that is showing, without reporting the close.
     */
    public void onDestory() {
        mAd = null;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    protected abstract void onShown();

    protected abstract void onShowFailed(AdError error);

    protected abstract void onClicked();

    protected abstract void onClosed();
}
