/*
 * Loads a properties resource from the class path once, in a lazily created singleton, and answers
 * key lookups from it for the rest of the process.
 */
package com.talnenix.commonsdk.base.utils;

import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the basic config, a properties file on the class path that ships with the main code.
 */
public class TalnenixPropertiesUtils {

    private static final String TAG = "TalnenixProperties";
    private static final String BASIC_CONFIG = "talnenix_basic_config.properties";

    private static TalnenixPropertiesUtils sInstance;

    private final Properties mBasicConfig = new Properties();

    private TalnenixPropertiesUtils() {
        // A missing resource or a failed read is logged and swallowed, leaving the properties
        // empty or partly filled, so lookups then return null instead of throwing.
        try (InputStream in = TalnenixPropertiesUtils.class.getClassLoader().getResourceAsStream(BASIC_CONFIG)) {
            if (in != null) {
                mBasicConfig.load(in);
            } else {
                Log.e(TAG, BASIC_CONFIG + " not found");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the file is never
     * reread.
     */
    public static synchronized TalnenixPropertiesUtils getInstance() {
        if (sInstance == null) {
            sInstance = new TalnenixPropertiesUtils();
        }
        return sInstance;
    }

    /**
     * The key's value in the basic config, or null when the key is absent.
     */
    public String getBasicConfigValue(String key) {
        return mBasicConfig.getProperty(key);
    }
}
