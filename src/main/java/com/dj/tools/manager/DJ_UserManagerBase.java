package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Base of every channel manager (com.dj.game.handle.<channel code>_ChannelManager). It keeps the
 * game's user listener; exit and pay go on to doExitQuit and doStartPay.
 */
public abstract class DJ_UserManagerBase implements DJ_UserManager {

	private DJ_UserListener mUserListener;

	@Override
	public void setUserListener(Activity activity, DJ_UserListener listener) {
		this.mUserListener = listener;
	}

	public DJ_UserListener getUserListener() {
		return mUserListener;
	}

	@Override
	public void doExit(Activity activity, DJ_ExitCallback exitCallback) {
		doExitQuit(activity, exitCallback);
	}

	@Override
	public void doPay(Activity activity, DJ_PayParams payParams, DJ_PayCallBack payCallBack) {
		doStartPay(activity, payParams, payCallBack);
	}

	@Override
	public abstract void appInit(Activity activity, boolean landscape, DJ_InitCallback initCallback);

	public abstract void doExitQuit(Activity activity, DJ_ExitCallback exitCallback);

	@Override
	public abstract void doLogin(Activity activity, DJ_LoginCallBack loginCallBack);

	@Override
	public abstract void doLogout(Activity activity, Object obj);

	public abstract void doStartPay(Activity activity, DJ_PayParams payParams, DJ_PayCallBack payCallBack);

	@Override
	public abstract void setRoleData(Activity activity, DJ_GameRoleInfo roleInfo);

	@Override
	public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	@Override
	public abstract void onConfigurationChanged(Configuration newConfig);

	@Override
	public abstract void onCreate(Bundle savedInstanceState);

	@Override
	public abstract void onDestroy(Activity activity);

	@Override
	public abstract void onNewIntent(Intent intent);

	@Override
	public abstract void onPause(Activity activity);

	@Override
	public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

	@Override
	public abstract void onRestart(Activity activity);

	@Override
	public abstract void onRestoreInstanceState(Bundle savedInstanceState);

	@Override
	public abstract void onResume(Activity activity);

	@Override
	public abstract void onSaveInstanceState(Bundle outState);

	@Override
	public abstract void onStart(Activity activity);

	@Override
	public abstract void onStop(Activity activity);
}
