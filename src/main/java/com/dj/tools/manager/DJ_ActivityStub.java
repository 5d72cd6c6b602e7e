/*
 * Declares the calls a game activity passes on to the SDK. There are two appInit forms, one taking
 * an init callback and one deprecated without it, plus the activity's lifecycle callbacks, some of
 * them with the Activity and some with only the Bundle, Intent or Configuration that Android hands
 * over.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Receives the game activity's init and lifecycle calls.
 */
public interface DJ_ActivityStub {

	@Deprecated
	void appInit(Activity activity, boolean landscape);

	void appInit(Activity activity, boolean landscape, DJ_InitCallback callback);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onConfigurationChanged(Configuration newConfig);

	void onCreate(Bundle savedInstanceState);

	void onDestroy(Activity activity);

	void onNewIntent(Intent intent);

	void onPause(Activity activity);

	/**
	 * The two arrays come as Android delivers them to the activity, index by index:
	 * grantResults[i] is the result for permissions[i].
	 */
	void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

	void onRestart(Activity activity);

	void onRestoreInstanceState(Bundle savedInstanceState);

	void onResume(Activity activity);

	void onSaveInstanceState(Bundle outState);

	void onStart(Activity activity);

	void onStop(Activity activity);
}
