/*
 * Shows one of two login screens, picked by the int extra "value": 5 gives the phone and SMS code
 * layout, and anything else, including a missing extra, gives the account and password layout.
 * Both submit paths trim the inputs and refuse empty ones with a toast. Otherwise they pass a
 * parameter map, the login listener from ShunChenCenterSDK and closeAfterLogin to
 * ShunChenManage.requestLogin. The activity registers itself with UtilTools in onCreate and
 * removes itself in onDestroy.
 */
package com.velvaro.sys.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.velvaro.sys.sdk.SConsts;
import com.velvaro.sys.sdk.ShunChenCenterSDK;
import com.velvaro.sys.sdk.ShunChenManage;
import com.velvaro.sys.sdk.http.SCCApi;
import com.velvaro.sys.sdk.http.SCCHttpListener;
import com.velvaro.sys.sdk.http.SCCHttpUtils;
import com.velvaro.sys.sdk.utils.ResourceUtils;
import com.velvaro.sys.sdk.utils.UtilTools;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页：extra "value" 1 账号密码登录，5 手机验证码登录
 */
public class SCCNewLoginActivity extends Activity {
    public static final int TYPE_ACCOUNT = 1;
    public static final int TYPE_PHONE = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilTools.addActivity(this);
        // A missing extra falls back to TYPE_ACCOUNT, and any value other than 5 (for example 3)
        // also goes to account login.
        if (getIntent().getIntExtra("value", TYPE_ACCOUNT) == TYPE_PHONE) {
            initPhoneLogin();
        } else {
            initAccountLogin();
        }
        // This lookup must come after the init method has called setContentView. Both layouts
        // therefore need a view named scc_close: if the loaded layout has none, findViewById
        // returns null and setOnClickListener throws.
        view("scc_close").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelLogin();
            }
        });
    }

    /**
     * Resolves the view id by name at run time through ResourceUtils, not through compiled R
     * constants, so the result depends on which layout is currently set.
     */
    private View view(String idName) {
        return findViewById(ResourceUtils.getId(this, idName));
    }

    /**
     * Casts to EditText and trims the text, so whitespace-only input such as "  " becomes "" and
     * fails the emptiness checks below.
     */
    private String text(String idName) {
        return ((EditText) view(idName)).getText().toString().trim();
    }

    /**
     * One runnable shared by both login paths. It only finishes the activity and, unlike
     * cancelLogin, leaves SConsts.IsQuickLogining as it is.
     */
    private final Runnable closeAfterLogin = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    private void initAccountLogin() {
        setContentView(ResourceUtils.getLayoutId(this, "scc_account_login"));
        view("scc_login").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = text("scc_account");
                String password = text("scc_password");
                // The empty check returns before any map is built, so no request is sent unless
                // both fields have text.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    Toast.makeText(SCCNewLoginActivity.this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("username", account);
                params.put("password", password);
                // Account login sends the keys "username" and "password" to SCCApi.LOGIN.
                ShunChenManage.getInstance().requestLogin(SCCNewLoginActivity.this, SCCApi.LOGIN, params,
                        ShunChenCenterSDK.getSCCLoginListener(), closeAfterLogin);
            }
        });
    }

    private void initPhoneLogin() {
        setContentView(ResourceUtils.getLayoutId(this, "scc_phone_login"));
        view("scc_get_code").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = text("scc_phone");
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(SCCNewLoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                // Each tap of the get-code button posts a new request with only the phone number.
                // Both callbacks show a toast directly: success ignores the returned data, and
                // failure shows the message from the failure callback.
                SCCHttpUtils.post(SCCApi.PHONE_CODE, params, new SCCHttpListener() {
                    @Override
                    public void onSuccess(JSONObject data, String text) {
                        Toast.makeText(SCCNewLoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        Toast.makeText(SCCNewLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        view("scc_phone_submit").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is read again at submit time rather than kept from the get-code
                // tap, so editing the field in between sends the new number with the code.
                String phone = text("scc_phone");
                String code = text("scc_code");
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    Toast.makeText(SCCNewLoginActivity.this, "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("code", code);
                ShunChenManage.getInstance().requestLogin(SCCNewLoginActivity.this, SCCApi.PHONE_LOGIN, params,
                        ShunChenCenterSDK.getSCCLoginListener(), closeAfterLogin);
            }
        });
    }

    /**
     * 关闭登录页：放开登录标记，之后可以再次拉起登录
     */
    private void cancelLogin() {
        SConsts.IsQuickLogining = false;
        finish();
    }

    /**
     * Back is routed through cancelLogin instead of the default handling, so leaving this way also
     * clears the quick-login flag.
     */
    @Override
    public void onBackPressed() {
        cancelLogin();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, mirroring the addActivity call at the start of
        // onCreate.
        UtilTools.removeActivity(this);
        super.onDestroy();
    }
}
