/*
 * Sizes the drawn native ad to match its parent in both directions, instead of using fixed pixel
 * sizes.
 */
package com.talnenix.upsdkplugin;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Draws the exit ad so that it fills the exit layout's ad area.
 */
public class ExitTorvaNixRender extends TorvaNixRender {

    public ExitTorvaNixRender(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
