package com.dj.tools.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog showing the given view in the given style.
 */
public class MyDialog extends Dialog {

	public MyDialog(Context context, View view, int styleResId) {
		super(context, styleResId);
		setContentView(view);
	}
}
