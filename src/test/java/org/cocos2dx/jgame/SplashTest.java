/*
 * Launches the app as Android would, taking the launcher activity from the manifest instead of
 * naming it. It then times the splash screen on Robolectric's main looper. The splash must ignore
 * Back and stay open through 1999 ms. On reaching 2000 ms it must finish and start GameActivity,
 * which the test then sets up.
 */
package org.cocos2dx.jgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does (its application, then the manifest's launcher) and prints where it lands. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashHandsOverToGameAfterTwoSecondsAndIgnoresBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent, so the test follows whatever launcher the
        // manifest declares.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The time is taken before setup. The first idle subtracts the clock as it stands after
        // setup, so any time setup used still counts toward the two seconds.
        long created = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + app.getClass().getName() + ", then " + splash.getClass().getName());

        // Back is pressed first, and the splash must neither finish nor move on because of it.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 1999 - SystemClock.uptimeMillis()));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // One more millisecond reaches exactly 2000 ms after creation, when the handover must
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        Activity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        System.out.println("Landed on " + game.getClass().getName() + " (" + game.getTitle() + ")");
    }
}
