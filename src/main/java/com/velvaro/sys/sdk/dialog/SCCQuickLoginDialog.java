/*
 * Shows a dialog listing every saved account that ShunChenManage returns, one tappable row per
 * account. Tapping a row sends that account's saved name and token to the token-login endpoint
 * through ShunChenManage.requestLogin, using the SDK login listener, and passes a Runnable that
 * closes this dialog. The negative button skips the list and opens a login path chosen by the
 * LOGIN_TYPE config value. Cancelling the dialog clears SConsts.IsQuickLogining.
 */
package com.velvaro.sys.sdk.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvaro.sys.sdk.SConsts;
import com.velvaro.sys.sdk.ShunChenCenterSDK;
import com.velvaro.sys.sdk.ShunChenManage;
import com.velvaro.sys.sdk.http.SCCApi;
import com.velvaro.sys.sdk.utils.SCC_GameCofigUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 快速登录：列出保存的账号，点一个用它保存的 token 登录；也可换其他账号登录
 */
public class SCCQuickLoginDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity activity = getActivity();
        float density = activity.getResources().getDisplayMetrics().density;
        // 12 dp is turned into pixels with the screen density. For example, density 2.0 gives 24
        // px, which is used both around the list and above and below each row.
        int pad = (int) (12 * density);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(pad, pad, pad, pad);
        // Each saved user JSON becomes one row; an empty list leaves only the title and the
        // button. The loop variable is final so that each click listener keeps its own entry.
        for (final JSONObject user : ShunChenManage.getInstance().getUser()) {
            TextView item = new TextView(activity);
            // optString gives "" when the "account" key is missing, so such a row shows blank
            // text.
            item.setText(user.optString("account"));
            item.setTextSize(16);
            item.setPadding(0, pad, 0, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tokenLogin(user);
                }
            });
            list.addView(item);
        }
        return new AlertDialog.Builder(activity)
                .setTitle("选择账号登录")
                .setView(list)
                .setNegativeButton("其他账号登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the activity captured when the dialog was built rather than calling
                        // getActivity() again at click time.
                        otherLogin(activity);
                    }
                })
                .create();
    }

    /**
     * A missing "account" or "token" key is sent as an empty string because of optString. The
     * Runnable is what requestLogin receives to close the dialog, and dismissAllowingStateLoss
     * lets that close happen even after the activity has saved its state.
     */
    private void tokenLogin(JSONObject user) {
        Map<String, String> params = new HashMap<>();
        params.put("username", user.optString("account"));
        params.put("token", user.optString("token"));
        ShunChenManage.getInstance().requestLogin(getActivity(), SCCApi.TOKEN_LOGIN, params,
                ShunChenCenterSDK.getSCCLoginListener(), new Runnable() {
                    @Override
                    public void run() {
                        dismissAllowingStateLoss();
                    }
                });
    }

    /**
     * 与 doLogin 相同：LOGIN_TYPE "0" 用账号登录弹框，否则走 ShunChenManage.Login
     */
    private static void otherLogin(Activity activity) {
        // The config value is already trimmed, and a missing key gives "", which takes the else
        // branch.
        if ("0".equals(SCC_GameCofigUtil.get_Shunchen_LOGIN_TYPE(activity))) {
            new SCCMainDialogSCC(activity, ShunChenCenterSDK.getSCCLoginListener()).show(true);
        } else {
            ShunChenManage.getInstance().Login();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The flag is reset only on cancel, such as back or an outside touch. Closing the dialog
        // through a row or the button is a dismiss, and this method does not see it.
        SConsts.IsQuickLogining = false;
    }
}
