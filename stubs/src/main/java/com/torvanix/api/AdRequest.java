// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here): one ad request, with no server.
package com.torvanix.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class AdRequest {

    public interface Callback {
        /**
         * @param error null when the request filled
         */
        void onDone(AdError error);
    }

    private AdRequest() {
    }

    /**
     * Answers later on the main looper, never inside this call: it fails without a unit id or
     * without an active network connection, and fills otherwise.
     */
    public static void send(Context context, String unitId, Callback callback) {
        AdError error = null;
        if (TextUtils.isEmpty(unitId)) {
            error = new AdError(AdError.NO_UNIT_ID, "no unit id");
        } else {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                error = new AdError(AdError.NO_NETWORK, "no network connection");
            }
        }
        AdError result = error;
        new Handler(Looper.getMainLooper()).post(() -> callback.onDone(result));
    }
}
