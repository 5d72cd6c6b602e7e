package com.velvaro.sys.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvaro.sys.sdk.activity.SCCNewLoginActivity;
import com.velvaro.sys.sdk.aps.ui.JiYanConfigUI;
import com.velvaro.sys.sdk.http.SCCApi;
import com.velvaro.sys.sdk.http.SCCHttpListener;
import com.velvaro.sys.sdk.http.SCCHttpUtils;
import com.velvaro.sys.sdk.listener.SCCLoginListener;
import com.velvaro.sys.sdk.utils.AppCacheUtils;
import com.velvaro.sys.sdk.utils.SCCLogger;
import com.velvaro.sys.sdk.utils.SnoopRecord;
import com.velvaro.sys.sdk.utils.SpUtil;
import com.velvaro.sys.sdk.utils.UtilTools;
import com.xuanwu.jiyansdk.AuthHelper;
import com.xuanwu.jiyansdk.utils.CompletionCallback;
import com.xuanwu.jiyansdk.utils.JiYanException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录入口、保存的账号、悬浮球
 */
public class ShunChenManage {
    private static ShunChenManage instance;

    // 保存的账号，每项 {account, uid, token}，最近登录的在前
    private final List<JSONObject> users = new ArrayList<>();
    private TextView floatView;

    public static synchronized ShunChenManage getInstance() {
        if (instance == null) {
            instance = new ShunChenManage();
        }
        return instance;
    }

    //----------------------保存的账号----------------------

    /**
     * 从 SpUtil（须已 init 到 SConsts.SCC_USER）读出保存的账号
     */
    public void initUser() {
        users.clear();
        try {
            JSONArray array = new JSONArray(SpUtil.getInstance().getString(SConsts.SCC_USER_LIST, "[]"));
            for (int i = 0; i < array.length(); i++) {
                users.add(array.getJSONObject(i));
            }
        } catch (JSONException e) {
            SCCLogger.e("saved users unreadable: " + e.getMessage());
        }
    }

    public List<JSONObject> getUser() {
        return users;
    }

    private void saveUser(String account, String uid, String token) {
        try {
            JSONObject user = new JSONObject();
            user.put("account", account);
            user.put("uid", uid);
            user.put("token", token);
            for (int i = users.size() - 1; i >= 0; i--) {
                if (account.equals(users.get(i).optString("account"))) {
                    users.remove(i);
                }
            }
            users.add(0, user);
            SpUtil.getInstance().putString(SConsts.SCC_USER_LIST, new JSONArray(users).toString());
        } catch (JSONException e) {
            SCCLogger.e("save user failed: " + e.getMessage());
        }
    }

    /**
     * 任一方式登录成功：记下当前用户、保存账号供快速登录，再通知登录监听
     *
     * @param data 服务端返回的 {uid, username, token}
     */
    public void loginSuccess(JSONObject data, SCCLoginListener listener) {
        String uid = data.optString("uid");
        String username = data.optString("username");
        String token = data.optString("token");
        SConsts.CUR_UID = uid;
        SConsts.CUR_USERNAME = username;
        SConsts.CUR_TOKEN = token;
        try {
            SConsts.LOGIN_USEID = Integer.parseInt(uid);
        } catch (NumberFormatException e) {
            SConsts.LOGIN_USEID = 0;
        }
        ShunChenCenterSDK.setLogined(true);
        SpUtil.getInstance().putBoolean(SConsts.LoginED, true);
        saveUser(username, uid, token);
        SConsts.IsQuickLogining = false;
        SCCLogger.i("login success uid=" + uid + " username=" + username);
        if (listener != null) {
            listener.onLoginSuccess(uid, username, token);
        }
    }

    /**
     * 发登录请求（账号、手机、token、一键登录共用）：成功先关界面（onDone）再走 loginSuccess，
     * 失败提示服务端的 msg 并告知登录监听，界面留着重试
     */
    public void requestLogin(final Context context, final String url, Map<String, String> params,
                             final SCCLoginListener listener, final Runnable onDone) {
        SCCHttpUtils.post(url, params, new SCCHttpListener() {
            @Override
            public void onSuccess(JSONObject data, String text) {
                if (onDone != null) {
                    onDone.run();
                }
                loginSuccess(data, listener);
            }

            @Override
            public void onFailure(String code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                if (SCCApi.ONEKEY_LOGIN.equals(url)) {
                    SConsts.IsQuickLogining = false;
                }
                if (listener != null) {
                    listener.onLoginFailure(msg);
                }
            }
        });
    }

    //----------------------登录----------------------

    /**
     * 一键登录开启时拉起极验一键登录页，否则打开账号登录页
     */
    public void Login() {
        final Activity activity = ShunChenCenterSDK.getActivity();
        if (activity == null) {
            return;
        }
        if (ShunChenCenterSDK.openYJSW_Login) {
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                JiYanConfigUI.configLandscapeDialog(activity);
            } else {
                JiYanConfigUI.configPortraitDialog(activity);
            }
            AuthHelper.oneKeyLogin(activity, new CompletionCallback() {
                @Override
                public <T> void handler(final T object, final JiYanException e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (e != null) {
                                if (JiYanException.CANCEL.equals(e.getCode())) {
                                    SConsts.IsQuickLogining = false;
                                }
                                SnoopRecord.insertSnoopRecord(e.getDetail());
                                Toast.makeText(activity, e.getMsg(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // 运营商 token 交给服务端换账号，成功后关掉一键登录页
                            Map<String, String> params = new HashMap<>();
                            params.put("token", String.valueOf(object));
                            requestLogin(activity, SCCApi.ONEKEY_LOGIN, params, ShunChenCenterSDK.getSCCLoginListener(), new Runnable() {
                                @Override
                                public void run() {
                                    AuthHelper.closeLoginActivity();
                                }
                            });
                        }
                    });
                }
            });
        } else {
            Intent intent = new Intent(activity, SCCNewLoginActivity.class);
            intent.putExtra("bb", false);
            intent.putExtra("value", SCCNewLoginActivity.TYPE_ACCOUNT);
            intent.putExtra("isError", false);
            intent.putExtra("toV", 0);
            activity.startActivity(intent);
        }
    }

    //----------------------悬浮球----------------------

    /**
     * 为当前页面建好悬浮球（不显示）
     */
    public void initFloatView() {
        Activity activity = ShunChenCenterSDK.getActivity();
        if (activity == null) {
            return;
        }
        if (floatView != null && floatView.getContext() == activity) {
            return;
        }
        hideFloat();
        TextView view = new TextView(activity);
        view.setText("SC");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#E0553A"));
        view.setGravity(Gravity.CENTER);
        int size = (int) (44 * activity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START);
        lp.topMargin = size * 2;
        view.setLayoutParams(lp);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShunChenCenterSDK.doUCenter();
            }
        });
        floatView = view;
    }

    public void showFloat() {
        initFloatView();
        Activity activity = ShunChenCenterSDK.getActivity();
        if (floatView == null || activity == null || floatView.getParent() != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(floatView);
        }
    }

    public void hideFloat() {
        if (floatView != null && floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
    }

    //----------------------其它----------------------

    /**
     * 记下本机游戏版本，版本变化时记日志
     */
    public void CheckGameVersion(Context context) {
        String current = UtilTools.getVersionCode(context) + "";
        String last = AppCacheUtils.get(context).getString("game_version_code");
        if (!current.equals(last)) {
            SCCLogger.i("game version " + last + " -> " + current);
            AppCacheUtils.get(context).put("game_version_code", current);
        }
    }

    /**
     * 取客服信息并缓存（key "kefu"）
     */
    public void postKefu() {
        SCCHttpUtils.post(SCCApi.KEFU, null, new SCCHttpListener() {
            @Override
            public void onSuccess(JSONObject data, String text) {
                Context context = ShunChenCenterSDK.getContext();
                if (context != null) {
                    AppCacheUtils.get(context).put("kefu", data.toString());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                SCCLogger.e("kefu failed: " + code + " " + msg);
            }
        });
    }
}
