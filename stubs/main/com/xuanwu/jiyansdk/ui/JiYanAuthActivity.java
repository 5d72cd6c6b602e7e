// Stand-in for the JiYan one-click carrier sign-in SDK's login page (outside code, not available here):
// a plain page built in code from CustomUIConfig (logo, masked number, one-click button, clause text,
// custom widget). The number is the SIM's, masked; the one-click button answers a carrier token
// (AuthHelper.issueToken) when the device has a SIM number and its active network is mobile, else 10003.
package com.xuanwu.jiyansdk.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xuanwu.jiyansdk.AuthHelper;
import com.xuanwu.jiyansdk.utils.CompletionCallback;
import com.xuanwu.jiyansdk.utils.JiYanException;
import com.xuanwu.jiyansdk.utils.Snoop;

public class JiYanAuthActivity extends Activity {
    /** Set by AuthHelper.oneKeyLogin: told the outcome of the one-click button. */
    public static CompletionCallback callback;
    private static JiYanAuthActivity shown;

    /** Finishes the page if it is open (AuthHelper.closeLoginActivity). */
    public static void finishShown() {
        if (shown != null) {
            shown.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shown = this;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);

        if (CustomUIConfig.logoImgID != 0) {
            ImageView logo = new ImageView(this);
            logo.setImageResource(CustomUIConfig.logoImgID);
            root.addView(logo, new LinearLayout.LayoutParams(dp(CustomUIConfig.logoWidth), dp(CustomUIConfig.logoHeight)));
        }

        TextView number = new TextView(this);
        final String phone = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        number.setText("本机号码 " + mask(phone));
        number.setTextColor(Color.BLACK);
        number.setPadding(0, pad, 0, pad);
        root.addView(number);

        Button login = new Button(this);
        login.setText("本机号码一键登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phone != null && !phone.isEmpty() && onMobileData()) {
                    if (callback != null) {
                        callback.handler(AuthHelper.issueToken(phone), null);
                    }
                    return;
                }
                JiYanException e = new JiYanException("10003", "未开启移动数据",
                        "one-click login needs mobile data; this device has no SIM or mobile network");
                if (Snoop.callback != null) {
                    Snoop.callback.i("JiYan", e.getDetail());
                }
                if (callback != null) {
                    callback.handler(null, e);
                }
            }
        });
        root.addView(login, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView clause = new TextView(this);
        clause.setText(clauseText());
        clause.setTextColor(Color.DKGRAY);
        clause.setPadding(0, pad, 0, pad);
        root.addView(clause);

        if (CustomUIConfig.customeWidgetCallback != null) {
            View widget = CustomUIConfig.customeWidgetCallback.handler(this);
            if (widget != null) {
                root.addView(widget, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }

    /** Leaving the page without signing in answers the caller with a cancel. */
    @Override
    public void onBackPressed() {
        if (callback != null) {
            callback.handler(null, new JiYanException(JiYanException.CANCEL, "用户取消登录", "the user closed the sign-in page"));
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (shown == this) {
            shown = null;
        }
        super.onDestroy();
    }

    /** clauseString with each {*} replaced by the next clauseArray key, in order. */
    private static String clauseText() {
        String text = CustomUIConfig.clauseString == null ? "" : CustomUIConfig.clauseString;
        if (CustomUIConfig.clauseArray != null) {
            for (String name : CustomUIConfig.clauseArray.keySet()) {
                int at = text.indexOf("{*}");
                if (at < 0) {
                    break;
                }
                text = text.substring(0, at) + name + text.substring(at + 3);
            }
        }
        return text;
    }

    /** 138****0000: the first three and last four digits of the number. */
    private static String mask(String phone) {
        if (phone == null || phone.length() < 7) {
            return "***";
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private boolean onMobileData() {
        android.net.NetworkInfo active = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
