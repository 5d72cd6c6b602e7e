/*
 * A Dialog subclass that only passes its context to Dialog and adds nothing of its own.
 */
package com.velvaro.sys.sdk.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 版本更新 / 实名认证弹框
 */
public class SCCVersionAndAuthenticationDialogSCC extends Dialog {
    public SCCVersionAndAuthenticationDialogSCC(Context context) {
        super(context);
    }
}
