/*
 * Application entry point that starts the Bird ad SDK and SdkHelper when the base context is
 * attached. It then asks SdkHelper to call the hooks named "attachBaseContext" and "onAppCreate"
 * at the two lifecycle steps. Errors from those hook calls are swallowed so startup continues.
 */
package com.talmevio.sogame;

import android.app.Application;
import android.content.Context;

import com.veltalin.adv.BirdSDK;
import com.talmevio.library.sdk.SdkHelper;

public class GameApplication extends Application {
    public void onCreate() {
        super.onCreate();
        try {
            SdkHelper.callSdkMethod("onAppCreate", new Class[]{Context.class}, new Object[]{getApplicationContext()}, false);
        } catch (Throwable e) {
        }
    }

    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so both SDKs are initialized before the "onAppCreate" hook is
        // requested.
        super.attachBaseContext(base);
        BirdSDK.init(base);
        SdkHelper.init(base);
        try {
            SdkHelper.callSdkMethod("attachBaseContext", new Class[]{Context.class}, new Object[]{this}, false);
        } catch (Throwable e) {
        }
    }
}
