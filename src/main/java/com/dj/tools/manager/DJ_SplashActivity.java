package com.dj.tools.manager;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.dj.tools.widgetx.splash.DJ_SplashManager;

/**
 * 闪屏: plays the images in assets/dj_splash, then calls onSplashStop.
 */
public abstract class DJ_SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(getIsLandscape()
				? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		DJ_SplashManager splashManager = new DJ_SplashManager(this, "dj_splash",
				new DJ_SplashManager.DJ_SplashManagerListener() {
					@Override
					public void Complete() {
						onSplashStop();
					}
				});
		splashManager.showSplash();
	}

	/** true for a landscape game */
	public abstract boolean getIsLandscape();

	/** The splash has ended: start the game. */
	public abstract void onSplashStop();
}
