/*
 * Builds the view for a native ad and fills it. createView makes a white vertical column of three
 * text views, sized by the constructor's width and height. renderAdView writes the ad's title,
 * description and call-to-action into them by child index. The two calls must be used as a pair:
 * renderAdView casts the view to LinearLayout and relies on createView's child order, so
 * reordering the children in one breaks the other.
 */
package com.talnenix.upsdkplugin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvanix.nativead.api.NativeAd;
import com.torvanix.nativead.api.TorvaNixNativeAdRenderer;

/**
 * Draws a native ad as its title, description and call-to-action, in a view of the given size in
 * pixels.
 */
public class TorvaNixRender implements TorvaNixNativeAdRenderer {

    private final int mWidth;
    private final int mHeight;

    public TorvaNixRender(Context context, int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(18f);
        layout.addView(title);
        TextView description = new TextView(context);
        description.setTextColor(Color.DKGRAY);
        layout.addView(description);
        TextView callToAction = new TextView(context);
        callToAction.setTextColor(Color.WHITE);
        callToAction.setBackgroundColor(0xFF1565C0);
        // Padding is in pixels, unlike the text size above, which setTextSize takes in sp.
        callToAction.setPadding(24, 12, 24, 12);
        layout.addView(callToAction);
        // Width and height are in pixels, or MATCH_PARENT as ExitTorvaNixRender passes.
        layout.setLayoutParams(new FrameLayout.LayoutParams(mWidth, mHeight));
        return layout;
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        LinearLayout layout = (LinearLayout) view;
        ((TextView) layout.getChildAt(0)).setText(ad.getTitle());
        ((TextView) layout.getChildAt(1)).setText(ad.getDescription());
        ((TextView) layout.getChildAt(2)).setText(ad.getCallToActionText());
    }
}
