package com.talmevio.library.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SdkHelper {

    /** This build's SDK class, whose static hooks the application calls. */
    private static final String SDK_CLASS = "com.talmevio.charge.ChargeDangbeiVideoPay";

    /**
     * Stays null until init finds the class, and callSdkMethod then throws NullPointerException.
     */
    private static Class<?> sSdkClass = null;

    public static void init(Context context) {
        try {
            sSdkClass = Class.forName(SDK_CLASS);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls a static method of the SDK class and returns its result. A missing method throws,
     * unless ignoreMissing is set, in which case null is returned.
     */
    public static Object callSdkMethod(String name, Class[] types, Object[] args, boolean ignoreMissing) throws Exception {
        try {
            // The null receiver means only static methods can be called. An exception the method
            // throws arrives wrapped in InvocationTargetException.
            return sSdkClass.getMethod(name, types).invoke(null, args);
        } catch (NoSuchMethodException e) {
            // Only a missing method is covered here; all other reflection errors still propagate.
            if (ignoreMissing) {
                return null;
            }
            throw e;
        }
    }

    /**
     * This build has no splash ad: it goes straight on to the next screen.
     */
    public static void showAdvSplash(Activity activity, Object adParams, Class next) {
        activity.startActivity(new Intent(activity, next));
        // Finishing means back from the next screen leaves the app instead of returning here.
        activity.finish();
    }
}
