/*
 * Routes app start-up and every Activity lifecycle callback to one channel-specific user manager.
 * appInit returns early when no channel code is set. Otherwise it resolves the manager by
 * reflection through DJ_Utils, registers it with DJ_GameProxy, records the landscape flag and then
 * forwards the init call. The manager sits in a static field shared by all instances. Lifecycle
 * forwarding therefore works only after an appInit that resolved a manager; before that, or if
 * resolution failed, each callback does nothing.
 */
package com.dj.tools.start;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.dj.tools.manager.DJ_GameProxy;
import com.dj.tools.manager.DJ_InitCallback;
import com.dj.tools.manager.DJ_UserManagerBase;
import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_Log;

public class DJ_StatBaseSDK implements DJ_StatCommonSDK {

	/**
	 * Static, so every instance and DJ_GameProxy use the same manager; it stays null until
	 * getInitClassName resolves one.
	 */
	public static DJ_UserManagerBase mUserManager;

	@Override
	@Deprecated
	public void appInit(Activity activity, boolean landscape) {
		// Without a channel code nothing is resolved, the landscape flag is left as it was, and no
		// manager receives an init call.
		if (TextUtils.isEmpty(DJ_Constants.CHANNEL_CODE)) {
			return;
		}

		try {
			getInitClassName();
			DJ_Log.d("DJ_StatBaseSDK = ....appInit");
		} catch (Exception e) {
			e.printStackTrace();
			DJ_Log.e("DJ_StatBaseSDK 初始化异常:channelType----->"
					+ DJ_Constants.CHANNEL_CODE);
			DJ_Log.e("DJ_StatBaseSDK 异常信息:" + e.toString());
		}
		// 初始化横竖屏参数
		DJ_Constants.mIsLandscape = landscape;
		// The flag is set even when resolution failed. The manager is called only when one exists,
		// and it gets a null callback because this overload takes none.
		if (mUserManager != null) {
			mUserManager.appInit(activity, landscape, null);
		}
	}

	@Override
	public void appInit(Activity activity, boolean landscape, DJ_InitCallback initcb) {
		// Runs the same steps as the deprecated overload but passes the caller's callback through;
		// if no manager was resolved, that callback is never invoked.
		if (TextUtils.isEmpty(DJ_Constants.CHANNEL_CODE)) {
			return;
		}
		try {
			getInitClassName();
			DJ_Log.d("DJ_StatBaseSDK = ....appInit");
		} catch (Exception e) {
			e.printStackTrace();
			DJ_Log.e("DJ_StatBaseSDK 初始化异常:channelType----->"
					+ DJ_Constants.CHANNEL_CODE);
			DJ_Log.e("DJ_StatBaseSDK 异常信息:" + e.toString());
		}
		DJ_Constants.mIsLandscape = landscape;
		if (mUserManager != null) {
			mUserManager.appInit(activity, landscape, initcb);
		}
	}

	/**
	 * 获取渠道对应的主业务类实例
	 */
	private void getInitClassName() {
		// Every exception is caught here, so the try blocks in appInit never see a failure from
		// this method. On failure mUserManager keeps its previous value and DJ_GameProxy is not
		// updated.
		try {
			mUserManager = (DJ_UserManagerBase) DJ_Utils.getMainClassByChannelName();
			DJ_Log.d("DJ_StatBaseSDK-->init主业务类" + mUserManager);
			DJ_GameProxy.getInstance().setUserManager(mUserManager);
		} catch (ClassNotFoundException e) {
			DJ_Log.e("DJ_StatBaseSDK-->ClassNotFoundException:" + e);
		} catch (NoSuchMethodException e) {
			DJ_Log.e("DJ_StatBaseSDK-->NoSuchMethodException:");
		} catch (Exception e) {
			DJ_Log.e("DJ_StatBaseSDK-->Exception:" + e.toString());
		}
	}

	/**
	 * Each lifecycle method from here on follows one pattern: pass the call on unchanged when a
	 * manager exists, otherwise do nothing.
	 */
	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (mUserManager != null) {
			mUserManager.onActivityResult(activity, requestCode, resultCode, data);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (mUserManager != null) {
			mUserManager.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (mUserManager != null) {
			mUserManager.onCreate(savedInstanceState);
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		if (mUserManager != null) {
			mUserManager.onDestroy(activity);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		if (mUserManager != null) {
			mUserManager.onNewIntent(intent);
		}
	}

	@Override
	public void onPause(Activity activity) {
		if (mUserManager != null) {
			mUserManager.onPause(activity);
		}
	}

	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		if (mUserManager != null) {
			mUserManager.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onRestart(Activity activity) {
		if (mUserManager != null) {
			mUserManager.onRestart(activity);
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		if (mUserManager != null) {
			mUserManager.onRestoreInstanceState(savedInstanceState);
		}
	}

	@Override
	public void onResume(Activity activity) {
		if (mUserManager != null) {
			mUserManager.onResume(activity);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (mUserManager != null) {
			mUserManager.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onStart(Activity activity) {
		if (mUserManager != null) {
			mUserManager.onStart(activity);
		}
	}

	@Override
	public void onStop(Activity activity) {
		if (mUserManager != null) {
			mUserManager.onStop(activity);
		}
	}

}
