/*
 * Shows and hides a ProgressDialog during waits. The back key closes it and fires the optional
 * cancel listener, but a touch outside does not.
 */
package com.dj.tools.utils.message;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 等待框
 */
public class DJ_ProgressUtil {

	/**
	 * Shows a cancelable progress dialog; an empty message shows "加载中...".
	 */
	public static ProgressDialog showByString(Context context, String msg,
			DialogInterface.OnCancelListener cancelListener) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		if (cancelListener != null) {
			dialog.setOnCancelListener(cancelListener);
		}
		// show needs an Activity context on the UI thread. The caller keeps the returned dialog to
		// pass to dismiss later.
		dialog.show();
		return dialog;
	}

	public static void dismiss(ProgressDialog dialog) {
		// The checks let dismiss take null or an already-closed dialog without effect.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
