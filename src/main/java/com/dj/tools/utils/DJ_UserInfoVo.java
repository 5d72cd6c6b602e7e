/*
 * Holds the current user's session and channel account data in static fields, so every instance
 * and every static reference reads and writes the same single copy. The instance getters and
 * setters are thin wrappers around those statics. toString prints the ids and tokens, and isValid
 * reports whether a user id has been set.
 */
package com.dj.tools.utils;

import android.text.TextUtils;

public class DJ_UserInfoVo {

	/**
	 * Static, so setting it through any instance changes it for all; isValid depends only on this
	 * field.
	 */
	public static String userId = "";				//记录我的id，不是渠道id
	public static String token = "";	  						//记录我的token
	public static String channelUserId = "";					//记录渠道用户的id
	public static String channelUserName = "";					//记录渠道用户的昵称
	public static String channelToken = "";					//记录渠道用户的token
	/**
	 * A primitive with no initializer, so it reads 0 until a setter assigns it.
	 */
	public static int channelUserType;						//渠道用户类型
	public static String notice = "";							//实名制提示
	public static String IdcardAuthInfo = "";
	public static String appInstallTime = "";					//记录appInstallTime
	public static String channelAdid = "";			//adid
	
	public DJ_UserInfoVo() {
		super();
	}
	public String getIdcardAuthInfo() {
		return IdcardAuthInfo;
	}

	public void setIdcardAuthInfo(String idcardAuthInfo) {
		// The unqualified assignment reaches the static field because the parameter's lowercase
		// first letter makes it a different name.
		IdcardAuthInfo = idcardAuthInfo;
	}
	
	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		DJ_UserInfoVo.notice = notice;
	}
	
	public String getChannelUserId() {
		return channelUserId;
	}

	public void setChannelUserId(String channelUserId) {
		DJ_UserInfoVo.channelUserId = channelUserId;
	}
	
	public String getChannelUserName() {
		return channelUserName;
	}

	public void setChannelUserName(String channelUserName) {
		DJ_UserInfoVo.channelUserName = channelUserName;
	}

	public int getChannelUserType() {
		return channelUserType;
	}

	public void setChannelUserType(int channelUserType) {
		DJ_UserInfoVo.channelUserType = channelUserType;
	}

	public String getChannelToken() {
		return channelToken;
	}

	public void setChannelToken(String channelToken) {
		DJ_UserInfoVo.channelToken = channelToken;
	}

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		DJ_UserInfoVo.userId = userId;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		DJ_UserInfoVo.token = token;
	}
	
	public String getAppInstallTime() {
		return appInstallTime;
	}
	public void setAppInstallTime(String appInstallTime) {
		DJ_UserInfoVo.appInstallTime = appInstallTime;
	}
	public String getChannelAdid() {
		return channelAdid;
	}
	public void setChannelAdid(String channelAdid) {
		DJ_UserInfoVo.channelAdid = channelAdid;
	}
	@Override
	public String toString() {
		// Only ids and tokens are included; notice, auth info, install time, adid and user type
		// are left out.
		return "DJ_UserInfoVo {userId=" + userId
				+ ", channelUserId=" + channelUserId + ", channelUserName="
				+ channelUserName +", token="+token+", channelToken="+channelToken+"}";
	}
	
	public boolean isValid(){
		// TextUtils.isEmpty treats null and "" as empty, so both give false; any other string,
		// even one of spaces, gives true.
		return TextUtils.isEmpty(userId) ? false : true;
	}
}
