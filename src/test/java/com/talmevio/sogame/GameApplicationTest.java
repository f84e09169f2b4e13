/*
 * Checks the state the app is in after Robolectric starts GameApplication, which has already set
 * up AdSystem and BirdAds. BirdSDK.init reads an olconfig file in the cache directory to decide
 * whether BirdAds starts. BirdSDK keeps once-only static fields (sInited, disable_plugin_bird), so
 * the test clears them by reflection before each init and again at the end.
 */
package com.talmevio.sogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.birdads.BirdAds;
import com.db.android.api.AdSystem;
import com.veltalin.adv.BirdSDK;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {

    @Test
    public void startInitsAdSystemFromManifestAndBirdAds() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(GameApplication.class, app.getClass());
        assertSame(app, AdSystem.application);
        assertEquals("your_app_key", AdSystem.appKey);
        assertEquals("your_app_secret", AdSystem.appSecret);
        // Startup leaves AdSystem logging off.
        assertFalse(AdSystem.logState);
        assertEquals("YOUR_BIRD_APP_KEY", BirdAds.appKey);
        assertEquals("cid", BirdAds.channel);
    }

    @Test
    public void olconfigGatesBirdAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A flag of "1" disables the plugin, so BirdAds keeps the nulls set by the reset.
        initBirdWithOlconfig(app, "{\"disable_plugin_bird\":\"1\"}");
        assertNull(BirdAds.appKey);

        initBirdWithOlconfig(app, "{\"disable_plugin_bird\":\"0\"}");
        assertEquals("YOUR_BIRD_APP_KEY", BirdAds.appKey);
        assertSame(app, BirdAds.context);

        // Unparseable olconfig does not block init, and BirdAds is set up as it is with "0".
        initBirdWithOlconfig(app, "not json");
        assertEquals("YOUR_BIRD_APP_KEY", BirdAds.appKey);
        // Reset at the end so that other tests do not inherit this test's BirdSDK state.
        resetBird();
    }

    /** Writes olconfig, then runs BirdSDK.init as if for the first time. */
    private static void initBirdWithOlconfig(Application app, String olconfig) throws Exception {
        resetBird();
        try (FileWriter writer = new FileWriter(new File(app.getCacheDir(), "olconfig"))) {
            writer.write(olconfig);
        }
        BirdSDK.init(app);
    }

    /** Clears BirdSDK's once-only state and what BirdAds kept, so the next app start inits anew. */
    private static void resetBird() throws Exception {
        for (String name : new String[]{"sInited", "disable_plugin_bird"}) {
            Field field = BirdSDK.class.getDeclaredField(name);
            field.setAccessible(true);
            // Setting sInited to false lets init run again, and setting disable_plugin_bird to
            // null clears the remembered flag.
            field.set(null, name.equals("sInited") ? false : null);
        }
        // Null arguments wipe the context, key and channel that BirdAds kept.
        BirdAds.init(null, null, null);
    }
}
