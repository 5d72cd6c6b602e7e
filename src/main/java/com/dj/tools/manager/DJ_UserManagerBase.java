package com.dj.tools.manager;

import android.app.Activity;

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

	public abstract void doExitQuit(Activity activity, DJ_ExitCallback exitCallback);

	public abstract void doStartPay(Activity activity, DJ_PayParams payParams, DJ_PayCallBack payCallBack);
}
