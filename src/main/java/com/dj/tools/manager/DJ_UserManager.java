/*
 * Declares what a channel implements for the game: init with orientation, login, logout, pay, exit
 * and role data, plus the activity lifecycle calls so the channel can follow the game activity's
 * state. Login, pay and exit report through their own callback types, and setUserListener tells
 * the channel where to report user switches and logouts.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * A channel's account side: init, login, logout, pay, exit, role data and the activity lifecycle.
 */
public interface DJ_UserManager {

	void appInit(Activity activity, boolean landscape, DJ_InitCallback initCallback);

	void doExit(Activity activity, DJ_ExitCallback exitCallback);

	void doLogin(Activity activity, DJ_LoginCallBack loginCallBack);

	void doLogout(Activity activity, Object extra);

	void doPay(Activity activity, DJ_PayParams payParams, DJ_PayCallBack payCallBack);

	/**
	 * Takes the role already parsed into DJ_GameRoleInfo, whose fields are static and so shared by
	 * all of its instances.
	 */
	void setRoleData(Activity activity, DJ_GameRoleInfo roleInfo);

	void setUserListener(Activity activity, DJ_UserListener listener);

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
