package com.dj.tools.utils;

/**
 * SDK 常量: ids read from the manifest, the server hosts and the request addresses.
 */
public class DJ_Constants {

	public static String APP_ID = "";
	public static String CHANNEL_ID = "";
	public static String CHANNEL_CODE = "";
	public static String PLAN_ID = "";

	public static final String DJ_SDK_VERSION = "1.1.0";

	/** 正式环境 */
	public static final String URL_HOST_BX = "https://sdk.dj.example";
	/** 测试环境 (the DJ server on this machine) */
	public static final String URL_HOST_TEST_BX = "http://127.0.0.1:18730";

	/** the host in use; set with the mode in DJ_DataFromAssets, then initURL() */
	public static String URL_HOST = "";

	public static String URL_INIT = "";
	public static String URL_LOGIN = "";
	public static String URL_LOGIN_CHECK = "";
	public static String URL_PAY = "";
	public static String URL_PAY_CALLBACK = "";
	public static String URL_PAY_CHECK = "";
	public static String URL_ROLE_REPORT = "";

	/** 横竖屏 */
	public static boolean mIsLandscape = false;

	/**
	 * Builds every request address from URL_HOST.
	 */
	public static void initURL() {
		URL_INIT = URL_HOST + "/sdk/init";
		URL_LOGIN = URL_HOST + "/sdk/login";
		URL_LOGIN_CHECK = URL_HOST + "/sdk/login/check";
		URL_PAY = URL_HOST + "/sdk/pay";
		URL_PAY_CALLBACK = URL_HOST + "/sdk/pay/callback";
		URL_PAY_CHECK = URL_HOST + "/sdk/pay/check";
		URL_ROLE_REPORT = URL_HOST + "/sdk/role/report";
	}
}
