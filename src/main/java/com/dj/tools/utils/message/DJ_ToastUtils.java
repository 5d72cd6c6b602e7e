package com.dj.tools.utils.message;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts, shown only while isShow is set (the mode in DJ_DataFromAssets sets it).
 */
public class DJ_ToastUtils {

	public static boolean isShow = true;

	public static void show(Context context, String msg) {
		if (isShow && context != null) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
