/*
 * Names the basic config keys the adapter reads its unit ids and native banner height from; each
 * key's text equals its constant name, so the properties file must use these exact names.
 */
package com.talnenix.upsdkplugin.base;

/**
 * The basic config's keys that the TorvaNix adapter reads.
 */
public class ContansKey {
    public static final String UP_AD_INTERS_UNITID = "UP_AD_INTERS_UNITID";
    public static final String UP_AD_BANNER_UNITID = "UP_AD_BANNER_UNITID";
    /** The native banner's height in dp. */
    public static final String UP_AD_NATIVE_BANNER_HEIGHT = "UP_AD_NATIVE_BANNER_HEIGHT";
    public static final String UP_AD_REWARD_UNITID = "UP_AD_REWARD_UNITID";
    public static final String UP_AD_NATIVE_UNITID = "UP_AD_NATIVE_UNITID";
    public static final String UP_AD_EXIT_UNITID = "UP_AD_EXIT_UNITID";
}
