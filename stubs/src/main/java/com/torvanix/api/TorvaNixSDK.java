// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here): EU traffic and a plain consent dialog.
package com.torvanix.api;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TorvaNixSDK {

    private static final Set<String> EU_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"));

    /**
     * True when the context's locale country is an EU member state.
     */
    public static boolean isEUTraffic(Context context) {
        String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        return EU_COUNTRIES.contains(country);
    }

    public static void showGdprAuth(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Personalised ads")
                .setMessage("May we use your data to show you personalised ads?")
                .setPositiveButton("Agree", null)
                .setNegativeButton("Decline", null)
                .show();
    }
}
