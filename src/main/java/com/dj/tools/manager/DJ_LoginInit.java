/*
 * Prepares device identity, then runs the SDK's init request. The constructor calls getPhoneInfo,
 * which collects device info and picks an IMEI value from a file or from stored data. Init_Web
 * then resolves the app and channel ids with fallbacks and writes them and the plan id into
 * DJ_Constants. It then sends the init request and passes the result to the callback given to the
 * constructor.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.dj.tools.http.DJ_LoginInit_Http;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_Log;
import com.dj.tools.utils.DJ_SimResolve;

public class DJ_LoginInit {

	private Activity mActivity;
	private DJ_Callback mCallback;
	private String channelId;
	private String app_id;

	private String imeiFile;
	private String imeiStorage;

	public DJ_LoginInit(Activity activity, DJ_Callback callback) {
		mActivity = activity;
		mCallback = callback;
		getPhoneInfo();
	}

	/**
	 * App id falls back to "1000" and channel id to "100" both when the read is empty and when it
	 * throws, so this method never leaves APP_ID or CHANNEL_ID empty.
	 */
	public void Init_Web() {
		DJ_Log.d("------->dj初始化<--------");

		try {
			String app_id_mainfest = DJ_Utils.getAppId(mActivity);

			if (!TextUtils.isEmpty(app_id_mainfest)) {
				app_id = app_id_mainfest;
				DJ_Log.d("游戏号获取成功---->app_id:" + app_id);
			} else {
				app_id = "1000";
				DJ_Log.d("游戏号获取失败---->app_id:" + app_id);
			}
		} catch (Exception e) {
			app_id = "1000";
			DJ_Log.e("游戏号获取异常---->app_id:" + app_id);
		}

		try {

			String channel_id_mainfest = DJ_Utils.getChannelId(mActivity);

			if (!TextUtils.isEmpty(channel_id_mainfest)) {
				channelId = channel_id_mainfest;
				DJ_Log.d("渠道channelId获取成功---->channelId:" + channelId);
			} else {
				channelId = "100";
				DJ_Log.d("渠道channelId获取失败---->channelId:" + channelId);
			}
		} catch (Exception e) {
			channelId = "100";
			DJ_Log.e("渠道channelId获取异常---->channelId:" + channelId);
		}
		DJ_Constants.PLAN_ID = DJ_Utils.getPlanId(mActivity);
		DJ_Constants.APP_ID = app_id;
		DJ_Constants.CHANNEL_ID = channelId;

		// The constants are written before the request starts; success sends the fixed message to
		// mCallback, and failure forwards code and msg unchanged.
		new DJ_LoginInit_Http().startWork(mActivity, DJ_Constants.URL_INIT,
				new DJ_HttpCallback() {
					@Override
					public void onSuccess(Object data) {
						DJ_Log.i("初始化成功");
						mCallback.onSuccess("初始化成功");
					}

					@Override
					public void onFailed(int code, String msg) {
						DJ_Log.i("初始化失败:" + "code" + code + "#" + "msg" + msg);
						mCallback.onFailed(code, msg);
					}
				});
	}

	/**
	 * The file value wins over the stored value; if both are empty or their reads throw,
	 * DJ_SimResolve.imei keeps whatever it held before.
	 */
	public void getPhoneInfo() {

		DJ_SimResolve.getDeviceInfo(mActivity);

		try {
			imeiFile = DJ_Utils.getFile("dj_imei.txt");
		} catch (Exception e) {

			e.printStackTrace();
			imeiFile = "";
			DJ_Log.e("dj_imei文件读取失败:" + e.toString());
		}

		try {
			imeiStorage = DJ_Utils.getData(mActivity, "dj_imei", "");
		} catch (Exception e) {

			e.printStackTrace();
			imeiStorage = "";
			DJ_Log.e("dj_imei存储获取失败:" + e.toString());
		}

		if (!TextUtils.isEmpty(imeiFile)) {

			DJ_SimResolve.imei = imeiFile;
			DJ_Log.d("dj_imei文件读取不为空:" + imeiFile);
		} else if (!TextUtils.isEmpty(imeiStorage)) {
			DJ_SimResolve.imei = imeiStorage;
			DJ_Log.d("dj_imei存储读取不为空:" + imeiStorage);

		}

	}
}
