package com.dj.tools.start;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dj.tools.manager.DJ_InitCallback;

/**
 * The SDK side of init and the activity lifecycle, handed on to the channel manager.
 */
public interface DJ_StatCommonSDK {

	@Deprecated
	void appInit(Activity activity, boolean orientation);

	void appInit(Activity activity, boolean orientation, DJ_InitCallback initcb);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onConfigurationChanged(Configuration newConfig);

	void onCreate(Bundle savedInstanceState);

	void onDestroy(Activity activity);

	void onNewIntent(Intent intent);

	void onPause(Activity activity);

	void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

	void onRestart(Activity activity);

	void onRestoreInstanceState(Bundle savedInstanceState);

	void onResume(Activity activity);

	void onSaveInstanceState(Bundle outState);

	void onStart(Activity activity);

	void onStop(Activity activity);
}
