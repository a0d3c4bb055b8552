// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt here): a failed ad request or show.
package com.torvanix.api;

public class AdError {

    public static final int NO_UNIT_ID = 1;
    public static final int NO_NETWORK = 2;
    public static final int NOT_READY = 3;

    private final int mCode;
    private final String mDesc;

    public AdError(int code, String desc) {
        mCode = code;
        mDesc = desc;
    }

    public String getDesc() {
        return mDesc;
    }

    /**
     * The error's code and description, for a log line.
     */
    public String printStackTrace() {
        return "AdError code:" + mCode + " desc:" + mDesc;
    }
}
