/*
 * Full-screen host that plays one AdSystem video and reports the outcome through the callback and
 * parameters that ChargeDangbeiVideoPay.pay stored statically beforehand. The static flags are
 * reset on each creation, and only the first end event is answered.
 */
package com.talmevio.charge;

import android.app.Activity;
import android.os.Bundle;

import com.db.android.api.AdSystem;

import org.json.JSONObject;

public class VideoShowActivity extends Activity
{
    public interface VideoCallback {

        public void result(boolean reward,JSONObject extent);
    }

    /**
     * Static, so the flags are shared by every instance. onCreate resets them for each new
     * playback.
     */
    private static long mPlayStartTick = 0;
    private static boolean mPlaySuccess = false;
    private static boolean mIsRespond = false;

    private void playEnd(final boolean success)
    {
        VideoShowActivity.this.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                // The activity closes before the callback runs, so the caller gets control after
                // the video screen is dismissed.
                VideoShowActivity.this.finish();
                // Passes the watched flag as the reward result, together with the price and item
                // name saved by pay.
                ChargeDangbeiVideoPay.mVideoCallBack.result(success,ChargeDangbeiVideoPay.sParams);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mPlaySuccess = false;
        mIsRespond = false;
        AdSystem.getInstance(getApplication()).playVideo(this, new AdSystem.VideoListener() {
            @Override
            public void onVideoEnd(boolean watched) {
                // Answer once, whatever the ad system reports after that.
                if (mIsRespond) {
                    return;
                }
                mIsRespond = true;
                mPlaySuccess = watched;
                playEnd(mPlaySuccess);
            }
        });
    }
}
