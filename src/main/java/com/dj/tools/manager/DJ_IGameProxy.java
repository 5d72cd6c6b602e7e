package com.dj.tools.manager;

import android.app.Activity;

import java.util.Map;

/**
 * The calls a game makes on the SDK: account calls go to the channel's user manager, init and
 * lifecycle calls (those of DJ_ActivityStub) to the activity stub.
 */
public interface DJ_IGameProxy extends DJ_ActivityStub {

	void exit(Activity activity, DJ_ExitCallback exitCallback);

	void login(Activity activity, DJ_LoginCallBack loginCallBack);

	void logout(Activity activity, Object extra);

	void setRoleData(Activity activity, Map<String, String> roleInfo);

	void setUserListener(Activity activity, DJ_UserListener listener);

	void setUserManager(DJ_UserManager manager);

	void startPay(Activity activity, DJ_PayParams payParams, DJ_PayCallBack payCallBack);
}
