package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Map;

/**
 * The calls a game makes on the SDK: account calls go to the channel's user manager, lifecycle
 * calls to the activity stub.
 */
public interface DJ_IGameProxy {

	@Deprecated
	void appInit(Activity activity, boolean landscape);

	void appInit(Activity activity, boolean landscape, DJ_InitCallback callback);

	void exit(Activity activity, DJ_ExitCallback exitCallback);

	void login(Activity activity, DJ_LoginCallBack loginCallBack);

	void logout(Activity activity, Object obj);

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

	void setRoleData(Activity activity, Map<String, String> roleInfo);

	void setUserListener(Activity activity, DJ_UserListener listener);

	void setUserManager(DJ_UserManager manager);

	void startPay(Activity activity, DJ_PayParams payParams, DJ_PayCallBack payCallBack);
}
