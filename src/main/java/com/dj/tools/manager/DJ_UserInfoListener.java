package com.dj.tools.manager;

import com.dj.tools.utils.DJ_UserInfoVo;

public interface DJ_UserInfoListener {

	/**
	 * @param isLogin true for a first login, false for a user switch
	 */
	void onGotUserInfo(DJ_UserInfoVo userInfo, boolean isLogin);
}
