package org.cocos2dx.jgame;

import android.app.Activity;

/**
 * Stands in for the game screen: the cocos2d-x game itself is not part of this project, so this
 * is a plain, empty screen.
 */
public class GameActivity extends Activity {
}
