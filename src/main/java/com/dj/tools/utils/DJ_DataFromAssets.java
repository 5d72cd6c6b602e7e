/*
 * Reads runtime settings through DJ_Utils.getConfig and sets up the environment from them.
 * Construction reads the "mode" key. initMode turns it into a log flag, a toast flag and a base
 * URL host, rebuilds the derived URLs, supplies a default channel callback URL and starts web init
 * through DJ_LoginInit. If that init fails with code -2, it retries against another host while the
 * attempt counter is below 2. Building this object therefore changes global state in DJ_Constants,
 * DJ_Log and DJ_ToastUtils.
 */
package com.dj.tools.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.dj.tools.manager.DJ_Callback;
import com.dj.tools.manager.DJ_LoginInit;
import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.utils.message.DJ_ToastUtils;

// 本地配置
public class DJ_DataFromAssets {

	// 运营模式,在配置文件中设置: 0=正式环境；1=测试环境
	private int mode = 99;
	/**
	 * Raised by one after each Init_Web call; the failure handler retries only while it is below
	 * 2.
	 */
	private int frequency = 0;
	private String channelCallbackUrl;
	private DJ_LoginInit init;
	private Activity mActivity;

	// 预留参数
	private String mReservedParam1;
	private String mReservedParam2;
	private String mReservedParam3;
	private String mReservedParam4;

	public String getChannelCallbackUrl() {
		return channelCallbackUrl;
	}

	public int getMode() {
		return mode;
	}

	public String getmReservedParam1() {
		return mReservedParam1;
	}

	public String getmReservedParam2() {
		return mReservedParam2;
	}

	public String getmReservedParam3() {
		return mReservedParam3;
	}

	public String getmReservedParam4() {
		return mReservedParam4;
	}

	private void initMode() {
		boolean isDebug = false;
		String urlHost;
		// A mode of 99 (no config value, or one that will not parse) falls to default: logging and
		// toasts off, production host. For example, mode 1 gives debug logging, toasts and the
		// test host, while mode 2 gives debug logging with the production host.
		switch (mode) {
		case 0:// 正式环境
			isDebug = false;
			DJ_ToastUtils.isShow = true;
			urlHost = DJ_Constants.URL_HOST_BX;
			break;
		case 1:// 测试环境
			isDebug = true;
			DJ_ToastUtils.isShow = true;
			urlHost = DJ_Constants.URL_HOST_TEST_BX;
			break;
		case 2:
			isDebug = true;
			DJ_ToastUtils.isShow = true;
			urlHost = DJ_Constants.URL_HOST_BX;
			break;
		default:
			isDebug = false;
			DJ_ToastUtils.isShow = false;
			urlHost = DJ_Constants.URL_HOST_BX;
			break;
		}
		DJ_Log.isDebug = isDebug;
		DJ_Constants.URL_HOST = urlHost;
		// initURL has to run after URL_HOST is set so that derived URLs such as URL_PAY_CALLBACK
		// use the chosen host, and the default callback URL below is built from them.
		DJ_Constants.initURL();

		channelCallbackUrl = DJ_Utils.getConfig(mActivity, "channelCallbackUrl");
		// With no configured value the default is URL_PAY_CALLBACK/APP_ID/CHANNEL_ID; for example,
		// a base of "<base>" with app 10 and channel 3 gives "<base>/10/3".
		if (TextUtils.isEmpty(channelCallbackUrl)) {
			StringBuilder builder = new StringBuilder();
			builder.append(DJ_Constants.URL_PAY_CALLBACK);
			builder.append("/").append(DJ_Constants.APP_ID);
			builder.append("/").append(DJ_Constants.CHANNEL_ID);
			channelCallbackUrl = builder.toString();
			DJ_Log.d("url Init:" + channelCallbackUrl);
		}

		// The init object is kept in a field so the failure handler can call Init_Web on it again
		// after switching hosts.
		init = new DJ_LoginInit(mActivity, new DJ_Callback() {

			@Override
			public void onSuccess(String jsonStr) {

			}

			@Override
			public void onFailed(int result, String errorMsg) {
				// Only code -2 switches hosts, and only in mode 0 or 2; test mode and every other
				// code just show the error message.
				switch (result) {
				case -2:
					// 正式或模式2下最多切换备用地址重试一次
					if (frequency < 2) {
						if (mode == 0 || mode == 2) {
							DJ_Constants.URL_HOST = "https://203.0.113.10:8730";
							DJ_Constants.initURL();
							init.Init_Web();
							frequency++;
						} else {
							DJ_ToastUtils.show(mActivity, errorMsg);
						}
					} else {
						DJ_ToastUtils.show(mActivity, errorMsg);
					}
					break;
				default:
					DJ_ToastUtils.show(mActivity, errorMsg);
					break;
				}
			}

			@Override
			public void onCancel() {

			}
		});
		init.Init_Web();
		frequency++;
	}

	public DJ_DataFromAssets(Activity activity) {
		mActivity = activity;
		initData(activity);
	}

	public void setChannelCallbackUrl(String channelCallbackUrl) {
		this.channelCallbackUrl = channelCallbackUrl;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setmReservedParam1(String mReservedParam1) {
		// The argument is used as a config key, not as a value: the field gets whatever getConfig
		// returns for that key, and "" + turns a null argument into the key "null".
		this.mReservedParam1 = DJ_Utils.getConfig(mActivity, ""
				+ mReservedParam1);
	}

	public void setmReservedParam2(String mReservedParam2) {
		this.mReservedParam2 = DJ_Utils.getConfig(mActivity, ""
				+ mReservedParam2);
	}

	public void setmReservedParam3(String mReservedParam3) {
		this.mReservedParam3 = DJ_Utils.getConfig(mActivity, ""
				+ mReservedParam3);
	}

	public void setmReservedParam4(String mReservedParam4) {
		this.mReservedParam4 = DJ_Utils.getConfig(mActivity, ""
				+ mReservedParam4);
	}

	@Override
	public String toString() {
		return "DataFromAssets [mode=" + mode + ", channelCallbackUrl="
				+ channelCallbackUrl + ", mReservedParam1=" + mReservedParam1
				+ ", mReservedParam2=" + mReservedParam2 + ", mReservedParam3="
				+ mReservedParam3 + ", mReservedParam4=" + mReservedParam4
				+ "]";
	}

	public void initData(Activity context) {
		this.mActivity = context;
		String mode = DJ_Utils.getConfig(mActivity, "mode");
		// An empty or missing value leaves mode unchanged (99 on a new object), and a non-numeric
		// value is logged and also leaves it unchanged.
		if (!TextUtils.isEmpty(mode)) {
			try {
				this.mode = Integer.valueOf(mode);
			} catch (Exception e) {
				e.printStackTrace();
				DJ_Log.e("mode获取异常,为初始值0,正式环境");
			}
		}
		// Every call to initData runs initMode, so calling it again repeats the global setup and
		// starts another Init_Web.
		initMode();
	}

}
