package com.db.android.api;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the ad system's SDK, which is not part of this project and is not rebuilt here.
 * It keeps what it is given, so that a test can read it, and logs what it does while its log
 * state is on. It has no video to show: a play ends at once, unpaid unless a test says otherwise.
 */
public class AdSystem {

    private static final String TAG = "AdSystem";
    private static AdSystem sInstance = null;

    public static Application application = null;
    public static String appKey = null;
    public static String appSecret = null;
    public static boolean logState = true;
    /** Whether a play counts as watched; false unless a test's own call sets it. */
    public static boolean videoWatched = false;

    /** Told when a video ends, and whether it was watched through. */
    public interface VideoListener {
        void onVideoEnd(boolean watched);
    }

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

    /** There is no video to show here: the play ends at once, as "not watched" unless a test set it. */
    public void playVideo(Activity activity, VideoListener listener) {
        listener.onVideoEnd(videoWatched);
    }

    public static void setLogState(boolean state) {
        logState = state;
    }
}
