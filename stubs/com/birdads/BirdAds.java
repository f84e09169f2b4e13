package com.birdads;

import android.content.Context;

/**
 * Stand-in for the Bird ads SDK, which is not part of this project and is not rebuilt here.
 * It keeps what it is given, so that a test can read it.
 */
public class BirdAds {

    public static Context context = null;
    public static String appKey = null;
    public static String channel = null;

    public static void init(Context ctx, String key, String cid) {
        context = ctx;
        appKey = key;
        channel = cid;
    }
}
