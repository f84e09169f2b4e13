/*
 * Tests the video-ad charge flow under Robolectric. pay looks up a chargeID in CHARGE_DATA and
 * starts VideoShowActivity, and the callback is answered only once that screen has played and
 * finished. The static AdSystem.videoWatched flag decides success, so the test restores it in
 * finally. Other cases check that bad requests fail at once, that the getters return the
 * configured package name, key and secret, and that DangbeiApp.onCreate hands its keys to
 * AdSystem.
 */
package com.talmevio.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.db.android.api.AdSystem;
import com.talmevio.library.charge.ChargePayCallback;

import org.cocos2dx.jgame.GameActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChargeDangbeiVideoPayTest {

    /**
     * Entries 1 and 2 are complete. Entry 3 lacks a chargeID, and there is no entry 9, which gives
     * the bad-request test two of its cases.
     */
    private static final String CHARGE_DATA = "{\"dangbeivideopay\":{\"chargeInfo\":{"
            + "\"1\":{\"goodName\":\"coins\",\"price\":\"1.00\",\"chargeID\":\"1\"},"
            + "\"2\":{\"goodName\":\"gems\",\"price\":\"6.00\",\"chargeID\":\"2\"},"
            + "\"3\":{\"goodName\":\"hint\",\"price\":\"2.00\"}}}}";

    /** Records what the callback was answered with. */
    private static class Answer implements ChargePayCallback {
        Boolean success;
        JSONObject extent;

        @Override
        public void result(boolean success, JSONObject extent) {
            this.success = success;
            this.extent = extent;
        }
    }

    @Test
    public void payAnswersWhetherTheVideoWasWatched() throws Exception {
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        try {
            AdSystem.videoWatched = true;
            Answer watched = payAndPlay(activity, "2");
            assertEquals(Boolean.TRUE, watched.success);
            // The extent holds exactly two keys, the bought item's price and goodName, and no
            // chargeID.
            assertEquals(2, watched.extent.length());
            assertEquals("6.00", watched.extent.getString("price"));
            assertEquals("gems", watched.extent.getString("goodName"));
        } finally {
            // Restored in finally so that a failing assert cannot leave plays counted as watched
            // for later tests.
            AdSystem.videoWatched = false;
        }
        // With the flag back to false, the same purchase of item 2 is answered false.
        assertEquals(Boolean.FALSE, payAndPlay(activity, "2").success);
    }

    /** Pays, checks that VideoShowActivity is started and unanswered, then runs it until it closes. */
    private static Answer payAndPlay(Activity activity, String chargeID) throws Exception {
        Answer answer = new Answer();
        ChargeDangbeiVideoPay.pay(activity, chargeID, new JSONObject(CHARGE_DATA), answer);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), started.getComponent().getClassName());
        // Null, not false, shows that the answer waits for the video screen, which is why Answer
        // stores a Boolean.
        assertNull(answer.success);
        // Only create() is run, so the screen is expected to finish, and the callback to be
        // answered, during creation.
        Activity video = Robolectric.buildActivity(VideoShowActivity.class, started).create().get();
        assertTrue(video.isFinishing());
        return answer;
    }

    @Test
    public void badRequestsAnswerFalseAtOnceAndStartNoScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The three cases are unknown chargeID 9, entry 3 without a chargeID, and an Application
        // instead of an Activity as context. Each must answer false synchronously with an empty
        // extent.
        Object[][] requests = {{activity, "9"}, {activity, "3"}, {app, "1"}};
        for (Object[] request : requests) {
            Answer answer = new Answer();
            ChargeDangbeiVideoPay.pay((Context) request[0], (String) request[1],
                    new JSONObject(CHARGE_DATA), answer);
            assertEquals(Boolean.FALSE, answer.success);
            assertEquals(0, answer.extent.length());
        }
        // Neither context may have started a screen for any of the bad requests.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void appFactsComeFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("sfgj", ChargeDangbeiVideoPay.getPackageName(app));
        assertEquals("your_app_key", ChargeDangbeiVideoPay.getAppKay(app));
        assertEquals("your_app_secret", ChargeDangbeiVideoPay.getAppSecret(app));
    }

    @Test
    public void dangbeiAppInitsAdSystemWithLoggingOn() {
        Application app = RuntimeEnvironment.getApplication();
        // Unlike the application's own startup, which leaves logState false, onCreate is expected
        // to turn logging on.
        DangbeiApp.onCreate(app, "key", "secret");
        assertEquals("key", AdSystem.appKey);
        assertEquals("secret", AdSystem.appSecret);
        assertTrue(AdSystem.logState);
    }
}
