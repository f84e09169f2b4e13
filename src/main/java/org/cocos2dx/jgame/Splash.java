/*
 * Shows a splash image as the window background, then posts a delayed handler message that asks
 * SdkHelper to show an ad splash leading on to GameActivity.
 */
package org.cocos2dx.jgame;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talmevio.library.sdk.SdkHelper;
import com.talmevio.llk.sfgj.R;

public class Splash extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawableResource(R.drawable.splash);
		// Show the splash image for two seconds before handing over to the ad splash
		mMainHandler.sendEmptyMessageDelayed(1, 2000);
	}

	/**
	 * Only message code 1, posted from onCreate, triggers the handoff; any other code falls to
	 * default and is ignored.
	 */
	private Handler mMainHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				SdkHelper.showAdvSplash(Splash.this, null, GameActivity.class);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The empty body replaces the default behaviour, so Back does not finish this activity.
	 */
	public void onBackPressed() {
	}
}
