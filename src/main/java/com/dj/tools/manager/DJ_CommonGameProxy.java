/*
 * Forwards a game's SDK calls to two delegates: init and Activity lifecycle calls go to an
 * activity stub, while login, logout, exit, role and payment calls go to a user manager set
 * through setUserManager. Each method first checks its delegate for null. When the delegate is
 * missing, the method only writes a log line and does nothing else. Account, role and payment
 * calls are run on the activity's UI thread via runOnUiThread. Role data is kept in gameRoleInfo
 * between calls and is reported over HTTP after it is handed to the user manager.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.dj.tools.http.DJ_RoleReport_Http;
import com.dj.tools.utils.DJ_DataFromAssets;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_Log;
import com.dj.tools.utils.DJ_SimResolve;

import java.util.Map;

public class DJ_CommonGameProxy implements DJ_IGameProxy {

	/**
	 * Null until setUserManager is called; exit, login, logout, setRoleData, setUserListener and
	 * startPay each check it and only log while it is null.
	 */
	private DJ_UserManager userManager;

	/**
	 * Set only by the one-argument constructor; with the no-argument constructor it stays null and
	 * every init and lifecycle method just logs.
	 */
	private DJ_ActivityStub stub;
	/**
	 * Replaced on each setRoleData call by getRoleInfo applied to its previous value, so it holds
	 * the role most recently sent to the user manager and the reporter.
	 */
	private DJ_GameRoleInfo gameRoleInfo = new DJ_GameRoleInfo();
	private DJ_InitCallback mInitCallback;

	public DJ_CommonGameProxy() {
	}

	public DJ_CommonGameProxy(DJ_ActivityStub stub) {
		this.stub = stub;
	}

	/**
	 * Passes a null init callback to the stub, so nothing is reported back through a callback; any
	 * exception from the stub is caught and logged rather than thrown to the caller.
	 */
	@Deprecated
	public void appInit(Activity activity, boolean landscape) {
		DJ_Log.d("------------->appInit");
		if (stub != null) {
			try {
				DJ_Log.d("stub正常--->appInit");
				stub.appInit(activity, landscape,null);
			} catch (Exception e) {
				DJ_Log.e("stub异常--->appInit"+e.toString());
			}
		} else {
			DJ_Log.d("stub为null--->appInit");
		}
	}
	/**
	 * Stores the callback in mInitCallback before handing it to the stub; exceptions from the stub
	 * are logged, not rethrown.
	 */
	public void appInit(Activity activity, boolean landscape,DJ_InitCallback callback) {
		DJ_Log.d("------------->appInit");
		if (stub != null) {
			try {
				DJ_Log.d("stub正常--->appInit");
				mInitCallback = callback;
				stub.appInit(activity, landscape,callback);
			} catch (Exception e) {
				DJ_Log.e("stub异常--->appInit"+e.toString());
			}
		} else {
			DJ_Log.d("stub为null--->appInit");
		}
	}

	/**
	 * runOnUiThread runs doExit at once when already on the UI thread and posts it otherwise, so
	 * the outcome reaches the caller only through exitCallback.
	 */
	public void exit(final Activity activity,
			final DJ_ExitCallback exitCallback) {
		if (userManager != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					userManager.doExit(activity, exitCallback);
				}
			});
		} else {
			DJ_Log.d("userManager为null--->exit");
		}
	}

	public void login(final Activity activity,
			final DJ_LoginCallBack loginCallBack) {
		if (userManager != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// If DJ_SimResolve.mobile_id is empty or "0", a DJ_DataFromAssets is
					// constructed from the activity before doLogin; the object is only logged
					// afterwards, so any effect comes from its constructor.
					if (TextUtils.isEmpty(DJ_SimResolve.mobile_id)||
						"0".equals(DJ_SimResolve.mobile_id)) {
						DJ_DataFromAssets dataFromAssets = new DJ_DataFromAssets(activity);
						DJ_Log.d("ReInit,dataFromAssets:"+dataFromAssets);
					}
					userManager.doLogin(activity, loginCallBack);
				}
			});
		} else {
			DJ_Log.d("userManager为null--->login");
		}
	}

	public void logout(final Activity activity, final Object extra) {
		if (userManager != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					userManager.doLogout(activity, extra);
				}
			});
		} else {
			DJ_Log.d("userManager为null--->logout");
		}
	}

	/**
	 * This and the lifecycle methods below pass their arguments unchanged to the stub.
	 */
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		if (stub != null) {
			stub.onActivityResult(activity, requestCode, resultCode,
					data);
		} else {
			DJ_Log.d("stub为null--->onCreate");
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		if (stub != null) {
			stub.onConfigurationChanged(newConfig);
		} else {
			DJ_Log.d("stub为null--->onConfigurationChanged");
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		if (stub != null) {
			stub.onCreate(savedInstanceState);
		} else {
			DJ_Log.d("stub为null--->onCreate");
		}
	}

	public void onDestroy(Activity activity) {
		if (stub != null) {
			// DJ_HttpUtils.onDestroy runs before the stub's onDestroy, and like it only when a
			// stub is present.
			DJ_HttpUtils.onDestroy(activity);
			stub.onDestroy(activity);
		} else {
			DJ_Log.d("stub为null--->onDestroy");
		}
	}

	public void onNewIntent(Intent intent) {
		if (stub != null) {
			stub.onNewIntent(intent);
		} else {
			DJ_Log.d("stub为null--->onCreate");
		}
	}

	public void onPause(Activity activity) {
		if (stub != null) {
			stub.onPause(activity);
		} else {
			DJ_Log.d("stub为null--->onPause");
		}
	}

	public void onRequestPermissionsResult(
			Activity activity,
			int requestCode,
			String[] permissions,
			int[] grantResults) {
		if (stub != null) {
			stub.onRequestPermissionsResult(activity, requestCode,
					permissions, grantResults);
		} else {
			DJ_Log.d("stub为null--->onRequestPermissionsResult");
		}
	}

	public void onRestart(Activity activity) {
		if (stub != null) {
			stub.onRestart(activity);
		} else {
			DJ_Log.d("stub为null--->onRestart");
		}
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		if (stub != null) {
			stub.onRestoreInstanceState(savedInstanceState);
		} else {
			DJ_Log.d("stub为null--->onRestoreInstanceState");
		}
	}

	public void onResume(Activity activity) {
		if (stub != null) {
			stub.onResume(activity);
		} else {
			DJ_Log.d("stub为null--->onResume");
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		if (stub != null) {
			stub.onSaveInstanceState(outState);
		} else {
			DJ_Log.d("stub为null--->onSaveInstanceState");
		}
	}

	public void onStart(Activity activity) {
		if (stub != null) {
			stub.onStart(activity);
		} else {
			DJ_Log.d("stub为null--->onStop");
		}
	}

	public void onStop(Activity activity) {
		if (stub != null) {
			stub.onStop(activity);
		} else {
			DJ_Log.d("stub为null--->onStop");
		}
	}

	/**
	 * Conversion, the hand-off to the user manager and the HTTP report all run in one UI-thread
	 * task, in that order.
	 */
	public void setRoleData(final Activity activity,
			final Map<String, String> roleInfo) {
		if (userManager != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// Reassigns the field, so the next call converts starting from this latest
					// role object.
					gameRoleInfo = gameRoleInfo.getRoleInfo(roleInfo);
					DJ_Log.d("gameRoleInfo:" + gameRoleInfo.toString());
					userManager.setRoleData(activity, gameRoleInfo);

					// The report result is only logged; a failed report does not affect the
					// setRoleData call above and is not passed to the caller.
					new DJ_RoleReport_Http(gameRoleInfo).startWork(activity,
							new DJ_HttpCallback() {
								@Override
								public void onSuccess(Object data) {
									DJ_Log.i("角色信息上报成功");
								}
								@Override
								public void onFailed(int code, String msg) {
									DJ_Log.e("角色信息上报失败--->code:" + code + "#" + " msg:" + msg);
								}
							});

				}
			});
		} else {
			DJ_Log.d("userManager为null--->setExtData");
		}
	}

	/**
	 * Any exception thrown while registering the listener is caught and ignored.
	 */
	public void setUserListener(Activity act, DJ_UserListener listener) {
		if (userManager != null) {
			try {
				userManager.setUserListener(act, listener);
			} catch (Exception e) {

			}
		} else {
			DJ_Log.d("userManager为null--->setUserListener");
		}
	}

	/**
	 * Has to run before the account, role and payment methods do anything beyond logging; calling
	 * it again replaces the earlier manager.
	 */
	public void setUserManager(DJ_UserManager manager) {
		DJ_Log.d("已经读取渠道主控制文件成功，当前读取文件=" + manager);
		this.userManager = manager;
	}

	/**
	 * Payment goes through the user manager on the UI thread; its result is delivered only through
	 * payCallBack.
	 */
	public void startPay(final Activity activity,
			final DJ_PayParams payParams, final DJ_PayCallBack payCallBack) {
		if (userManager != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					DJ_Log.i("2");
					userManager.doPay(activity, payParams, payCallBack);
				}
			});
		} else {
			DJ_Log.d("userManager为null--->startPay");
		}
	}
}
