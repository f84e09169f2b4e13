package com.db.android.api;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the ad system's SDK, which is not part of this project and is not rebuilt here.
 * It keeps what it is given, so that a test can read it, and logs what it does while its log
 * state is on.
 */
public class AdSystem {

    private static final String TAG = "AdSystem";
    private static AdSystem sInstance = null;

    public static Application application = null;
    public static String appKey = null;
    public static String appSecret = null;
    public static boolean logState = true;

    public static AdSystem getInstance(Application context) {
        if (sInstance == null) {
            sInstance = new AdSystem();
        }
        application = context;
        return sInstance;
    }

    public void init(String key, String secret) {
        appKey = key;
        appSecret = secret;
        if (logState) {
            Log.d(TAG, "init with app key " + key);
        }
    }

    public static void setLogState(boolean state) {
        logState = state;
    }
}
