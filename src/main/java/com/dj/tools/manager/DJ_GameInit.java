/*
 * Fills the static DJ_Constants app and channel fields from values read through DJ_Utils.
 * initGameInfo is the public entry and calls the private init only when APP_ID or CHANNEL_ID is
 * empty or CHANNEL_CODE is "0". init reads all three values first. It returns early if the
 * constants already look valid. Otherwise it copies the values in, retries each missing one, and
 * logs a hint for each first read that came back empty.
 */
package com.dj.tools.manager;

import android.content.Context;
import android.text.TextUtils;

import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_Log;

public class DJ_GameInit {
	/**
	 * Hold the first reads of the current init call; the closing checks test these, not the
	 * retried constants.
	 */
	private static String appId = "";
	private static String channelCode = "";
	private static String channelId = "";

	private static void init(Context context) {
		appId = DJ_Utils.getAppId(context);
		channelId = DJ_Utils.getChannelId(context);
		channelCode = DJ_Utils.getChannelCode(context);

		// The constants count as set only when all three are non-empty and neither CHANNEL_ID nor
		// APP_ID is "0"; CHANNEL_CODE is not tested against "0" here.
		if (!TextUtils.isEmpty(DJ_Constants.CHANNEL_ID)&&
			!TextUtils.isEmpty(DJ_Constants.CHANNEL_CODE)&& 
			!TextUtils.isEmpty(DJ_Constants.APP_ID)&&
			!"0".equals(DJ_Constants.CHANNEL_ID)&& 
			!"0".equals(DJ_Constants.APP_ID)) {
			DJ_Log.i("已被初始化");
			return;
		} else {
			DJ_Constants.CHANNEL_ID = channelId;
			DJ_Constants.CHANNEL_CODE = channelCode;
			DJ_Constants.APP_ID = appId;
		}

		DJ_Log.i("初始化参数");
		
		// Each loop re-reads one value at most ten times and stops once it is non-empty (and not
		// "0" for channel and app id); if getChannelId keeps returning "", CHANNEL_ID ends as ""
		// after ten reads.
		int intChannelId = 0;
		while (intChannelId < 10 
				&&(TextUtils.isEmpty(DJ_Constants.CHANNEL_ID) 
				   || "0".equals(DJ_Constants.CHANNEL_ID))) {
			DJ_Constants.CHANNEL_ID = DJ_Utils.getChannelId(context);
			intChannelId++;
		}
		int intChannelCode = 0;
		while (intChannelCode < 10  && TextUtils.isEmpty(DJ_Constants.CHANNEL_CODE)) {
			DJ_Constants.CHANNEL_CODE = DJ_Utils.getChannelCode(context);
			intChannelCode++;
		}
		int intAppId = 0;
		while (intAppId < 10 
				&& (TextUtils.isEmpty(DJ_Constants.APP_ID) 
	  			    || "0".equals(DJ_Constants.APP_ID))) {
			DJ_Constants.APP_ID = DJ_Utils.getAppId(context);
			intAppId++;
		}
		DJ_Log.d("DJ_GameInit"+"--->"+"channelId--->"+DJ_Constants.CHANNEL_ID
				+ "channelCode--->"+DJ_Constants.CHANNEL_CODE
				+ "," + "appId--->" + DJ_Constants.APP_ID);
		if (TextUtils.isEmpty(channelId))
			DJ_Log.d("请在AndroidManifest.xml文件中配置渠道信息(DJ_CHANNEL_ID)");
		if (TextUtils.isEmpty(channelCode))
			DJ_Log.d("请在AndroidManifest.xml文件中配置渠道信息(DJ_CHANNEL_CODE)");
		if (TextUtils.isEmpty(appId))
			DJ_Log.d("请在AndroidManifest.xml文件中配置渠道信息(DJ_APP_ID)");
	}

	public static void initGameInfo(Context context) {	
		DJ_Log.d("SDK版本:"+DJ_Constants.DJ_SDK_VERSION);
		if (TextUtils.isEmpty(DJ_Constants.APP_ID) || 
		    TextUtils.isEmpty(DJ_Constants.CHANNEL_ID) || 
		    "0".equals(DJ_Constants.CHANNEL_CODE)) {
			init(context);
			DJ_Log.d("DJ_GanmeInit"+"--->"+"Application 调用");
		}
	}
}
