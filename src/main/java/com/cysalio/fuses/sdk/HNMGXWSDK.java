/*
 * Bridges the HNMGSDK host layer to the DJ_GameProxy channel SDK through one lazily created
 * singleton. initSDK reads debug flags and agreement links from CHSYSParams, then registers an
 * activity callback. That callback's onCreate runs the channel's appInit and sets its user
 * listener, and its other hooks forward lifecycle events. A shared SDKState, compared by ordinal,
 * lets login run only from StateInited onward and pay only at StateLogined. A login requested
 * before init finishes is deferred through loginAfterInit and replayed from the init success
 * callback, and channel outcomes go back to HNMGSDK as onResult codes plus a JSON string on login
 * success.
 */
package com.cysalio.fuses.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dj.tools.manager.DJ_ExitCallback;
import com.dj.tools.manager.DJ_GameProxy;
import com.dj.tools.manager.DJ_InitCallback;
import com.dj.tools.manager.DJ_LoginCallBack;
import com.dj.tools.manager.DJ_PayCallBack;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.manager.DJ_UserListener;
import com.dj.tools.utils.DJ_Log;
import com.mgkj.hn.sdk.HNMGSDK;
import com.mgkj.hn.sdk.bean.CHPayParamsBean;
import com.mgkj.hn.sdk.bean.UserExtraBean;
import com.mgkj.hn.sdk.facilitators.ActivityCallbackAdapter;
import com.mgkj.hn.sdk.utils.LogUtils;
import com.mgkj.hn.sdk.verify.CHSYSParams;
import com.mgkj.hn.sdk.verify.CHSYSTools;
import com.mgkj.hn.sdk.view.GameExitDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HNMGXWSDK {
    /**
     * Filled by parseSDKParams from hnmg_yonghuxieyi and hnmg_yinsizhengce, and inserted as href
     * targets in the consent dialog text built in login.
     */
    public  String userURL;
    public  String yinsiURL;
    /**
     * Read from the HAOJI_IsLandscape config key in parseSDKParams.
     */
    public boolean haoji_isLandscape;
    /**
     * Static consent switch: login shows the agreement dialog only when it is 1, and only the
     * dialog's refuse button sets 1. It starts at 2, and agreeing or the direct path resets it to
     * 2, so a first login goes straight to the channel.
     */
    private static int firstOne = 2;
    /**
     * Holder idiom: INSTANCE is built when this nested class is first loaded, which happens on the
     * first getInstance call, and the class loader does that once.
     */
    public static class QuickChSDKInstance {
        private static final HNMGXWSDK INSTANCE = new HNMGXWSDK();
    }
    public static HNMGXWSDK getInstance() {
        return QuickChSDKInstance.INSTANCE;
    }
    /**
     * Declaration order is relied on: login and pay compare ordinal values, so Default < Initing <
     * Inited < Login < Logined must stay in this order.
     */
    enum SDKState {
        StateDefault,
        StateIniting,
        StateInited,
        StateLogin,
        StateLogined
    }

    /**
     * Login sets StateLogin just before the channel login runs, a success sets StateLogined, and a
     * failure falls back to StateInited.
     */
    public SDKState state = SDKState.StateDefault;
    /**
     * Set when login arrives before init has succeeded; the appInit success callback clears it and
     * calls login once.
     */
    private boolean loginAfterInit = false;
    /**
     * Copied into both LogUtils.DEBUG_MODES and DJ_Log.isDebug by initSDK, and stays false unless
     * the config's DEBUG_MODES key reads true.
     */
    private boolean DEBUG_MODES = false;
    /**
     * Starts the channel login on the host activity. Each user field is appended to "" so a null
     * getter value is sent as the text null rather than dropping the key.
     */
    private void channelLogin() {
        DJ_GameProxy.getInstance().login(HNMGSDK.getInstance().getActivity(), new DJ_LoginCallBack() {
            @Override
            public void onLoginSuccess(DJ_User user) {
                try {
                    // State is set before the JSON is built, so it stays Logined even if building
                    // fails, in which case no login result is reported.
                    state = SDKState.StateLogined;
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("UserId", user.getUserId() + "");
                    jSONObject.put("Token", user.getToken() + "");
                    jSONObject.put("ChannelUserId", user.getChannelUserId() + "");
                    jSONObject.put("ChannelUserName", user.getChannelUserName() + "");
                    jSONObject.put("ChannelToken", user.getChannelToken() + "");
                    jSONObject.put("CheckTokenUrl", user.getCheckTokenUrl() + "");
                    // The check-token URL is sent twice, under CheckTokenUrl and under url.
                    jSONObject.put("url", user.getCheckTokenUrl() + "");
                    HNMGSDK.getInstance().onResult(4, "登录成功");
                    HNMGSDK.getInstance().onLoginResult(jSONObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoginFailed(int resultCode, String resultMsg) {
                // Falling back to Inited lets a later login call pass the init check again without
                // re-running init.
                state = SDKState.StateInited;
                HNMGSDK.getInstance().onResult(5, "登录失败");
                // Only the log text depends on the code; HNMGSDK already got the same failure
                // result for a cancel (2) as for any other failure.
                switch (resultCode) {
                    case 1:
                        DJ_Log.d("登录失败:" + resultMsg);
                        break;
                    case 2:
                        DJ_Log.d("取消登录");
                        break;
                    default:
                        DJ_Log.d("登录失败:" + resultMsg);
                        break;
                }
            }
        });
    }

    /**
     * All four reads share one try, so if one key throws, the keys after it are not read and keep
     * their previous values.
     */
    private void parseSDKParams(CHSYSParams params) {
        try {
            this.DEBUG_MODES = params.getBoolean("DEBUG_MODES");
            this.haoji_isLandscape = params.getBoolean("HAOJI_IsLandscape");
            this.yinsiURL = params.getString("hnmg_yinsizhengce");
            this.userURL = params.getString("hnmg_yonghuxieyi");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Entry used by HNMGXWUser's constructor; parsing comes first so the debug flags are set
     * before the private initSDK reads them.
     */
    public void initSDK(CHSYSParams params) {
        parseSDKParams(params);
        initSDK();
    }

    /**
     * Does not init the channel directly: it registers the activity callback, and appInit runs
     * only when HNMGSDK delivers onCreate, so state stays Initing until that init reports back.
     * Called again from login, it re-registers the callback using the flags already parsed.
     */
    private void initSDK() {
        //华麟SDK日志
        if(DEBUG_MODES){
            LogUtils.DEBUG_MODES = true;
            //好基SDK日志
            DJ_Log.isDebug = true;
        } else {
            LogUtils.DEBUG_MODES = false;
            //好基SDK日志
            DJ_Log.isDebug = false;
        }
        LogUtils.getInstance().d("--initSDK()--");
        state = SDKState.StateIniting;
        try {
            HNMGSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    DJ_GameProxy.getInstance().onActivityResult(HNMGSDK.getInstance().getActivity(), requestCode, resultCode, data);
                }
                @Override
                public void onCreate() {
                    Log.e("test","onCreate 方法");
                    // The appInit outcome drives state: failure returns to Default so a later
                    // login re-runs init, and success moves to Inited and replays any deferred
                    // login.
                    DJ_GameProxy.getInstance().appInit(HNMGSDK.getInstance().getActivity(), true, new DJ_InitCallback() {
                        @Override
                        public void onFailed(int resultCode, String resultMsg) {
                            DJ_Log.d("----------初始化失败1----------");
                            state = SDKState.StateDefault;
                            HNMGSDK.getInstance().onResult(2, "初始化失败");
                        }
                        @Override
                        public void onSuccess(String resultMsg) {
                            DJ_Log.d("----------初始化成功1----------");
                            state = SDKState.StateInited;
                            Toast.makeText(HNMGSDK.getInstance().getActivity(), "初始化资源成功", Toast.LENGTH_LONG).show();
                            HNMGSDK.getInstance().onResult(1, "初始化成功");
                            if(loginAfterInit){
                                // Cleared before calling login so the deferred login runs once
                                // even if init succeeds again.
                                loginAfterInit = false;
                                login();
                            }
                        }
                    });
                    DJ_GameProxy.getInstance().onCreate(null);
                    //监听注销和账号切换
                    DJ_GameProxy.getInstance().setUserListener(HNMGSDK.getInstance().getActivity(), new DJ_UserListener() {
                        @Override
                        public void onLogout(int resultCode, Object obj) {
                            switch (resultCode) {
                                case 0:
                                    DJ_Log.d("注销成功");
                                    HNMGSDK.getInstance().onSwitchAccount();
                                    break;
                                default:
                                    DJ_Log.d("注销失败");
                                    break;
                            }
                        }
                        @Override
                        public void onSwitchUser(DJ_User user, int resultCode) {
                            switch (resultCode) {
                                case 0:
                                    DJ_Log.d("切换账号成功");
                                    HNMGSDK.getInstance().onSwitchAccount();
                                    break;
                                case 2:
                                    DJ_Log.d("切换账号取消");
                                    break;
                                default:
                                    DJ_Log.d("切换账号失败");
                                    break;
                            }
                        }
                    });
                }
                @Override
                public void onStart() {
                    //好基SDK
                    DJ_GameProxy.getInstance().onStart(HNMGSDK.getInstance().getActivity());
                }
                @Override
                public void onPause() {
                    //好基SDK
                    DJ_GameProxy.getInstance().onPause(HNMGSDK.getInstance().getActivity());
                }
                @Override
                public void onDestroy(){
                    //好基SDK
                    DJ_GameProxy.getInstance().onDestroy(HNMGSDK.getInstance().getActivity());
                }
                @Override
                public void onRestart(){
                    //好基SDK
                    DJ_GameProxy.getInstance().onRestart(HNMGSDK.getInstance().getActivity());
                }
                @Override
                public void onResume() {
                    Log.e("test","调用onResume 方法");
                    //好基SDK
                    DJ_GameProxy.getInstance().onResume(HNMGSDK.getInstance().getActivity());
                }
                @Override
                public void onStop(){
                    //好基SDK
                    DJ_GameProxy.getInstance().onStop(HNMGSDK.getInstance().getActivity());
                }
                @Override
                public void onSaveInstanceState(Bundle outState) {
                    // The adapter's own handling runs before the channel receives the bundle.
                    super.onSaveInstanceState(outState);
                    DJ_GameProxy.getInstance().onSaveInstanceState(outState);
                }

                @Override
                public void onNewIntent(Intent intent) {
                    DJ_GameProxy.getInstance().onNewIntent(intent);
                }
            });
        } catch (Exception e) {
            // Reached only if registering the callback throws; it resets state and reports the
            // same code as a failed appInit.
            LogUtils.getInstance().d("初始化失败=>" + e.getMessage());
            state = SDKState.StateDefault;
            HNMGSDK.getInstance().onResult(2, "初始化失败");
        }
    }
    /**
     * Three gates in order: init state, network, then consent. While init is pending it returns
     * without any result, since the init success path calls login again.
     */
    public void login() {
        // 1、判断sdk是否初始化
        if (state.ordinal() < SDKState.StateInited.ordinal()) {
            //没有初始化或初始化中，则先初始化，在初始化完成后自动触发登录操作
            loginAfterInit = true;
            // Re-runs initSDK without parameters, reusing the flags already parsed; the channel's
            // appInit still waits for the activity's onCreate.
            initSDK();
            return;
        }
        // 2、判断网络是否可用
        if (!CHSYSTools.isNetworkAvailable(HNMGSDK.getInstance().getActivity())) {
            // The network check runs before the consent dialog, so an offline login never shows
            // it.
            HNMGSDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }
        // 3、登录
        try {
            if (firstOne == 1){
                AlertDialog.Builder builder = new AlertDialog.Builder(HNMGSDK.getInstance().getActivity());
                // userURL and yinsiURL go straight into href attributes; if either was never read,
                // the link target becomes the text null.
                String text = "关于 "+"服务协议 和 隐私协议"+"\t,        请务必审核阅读，充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯，内容分享等服务，" +"我们需要收集你的设备信息，操作日志等个人信息，\n"+ "\r" + "你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" +"        你可以阅读 <a href=\"" + userURL + "\" target=\"_top\">《服务协议》</a> 和 <a href=\"" + yinsiURL + "\" target=\"_top\">《隐私协议》</a> 了解详细信息。如你同意，请点击‘同意’开始接受我们的服务。";

                final LinearLayout layout = new LinearLayout(HNMGSDK.getInstance().getActivity());
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setBackgroundColor(Color.WHITE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(20,20,20,20);
                layout.setLayoutParams(params);

                final TextView textView = new TextView(HNMGSDK.getInstance().getActivity());
                // With auto-linking off, only the two anchors produced by Html.fromHtml are links,
                // and LinkMovementMethod below makes them respond to taps.
                textView.setAutoLinkMask(0);//禁用自动识别链接
                textView.setLinksClickable(true);
                Spanned textSpan = Html.fromHtml(text);
                textView.setSingleLine(false);
                textView.setText(textSpan);
                textView.setMovementMethod(LinkMovementMethod.getInstance());

                textView.setLayoutParams(params);
                layout.addView(textView);
                builder.setView(layout);

                builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Agreeing resets the switch and takes the same path as the else branch:
                        // state Login, then channelLogin posted to the main thread.
                        firstOne = 2;
                        state = SDKState.StateLogin;
                        LogUtils.getInstance()
                                .e("===login===activity======" + HNMGSDK.getInstance().getActivity());
                        HNMGSDK.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                channelLogin();
                            }
                        });
                    }
                });
                builder.setTitle("提示");
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Refusing leaves state unchanged and reports nothing to HNMGSDK; the next
                        // login shows the dialog again.
                        firstOne = 1;
                    }
                });
                builder.show();
            }else {
                // Normal path when no refusal is pending: channelLogin is posted to the main
                // thread, so its results arrive later through the channel callback.
                firstOne = 2;
                state = SDKState.StateLogin;
                LogUtils.getInstance()
                        .e("===login===activity======" + HNMGSDK.getInstance().getActivity());
                HNMGSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        channelLogin();
                    }
                });


            }
        } catch (Exception e) {
            // Any exception while building the dialog or posting the login drops state to Inited
            // and reports code 5 with the exception message.
            state = SDKState.StateInited;
            LogUtils.getInstance().i("Login Exception..." + e.getMessage());
            HNMGSDK.getInstance().onResult(5, e.getMessage() + "Login onError...");
        }
    }

    /**
     * Returns no result itself; the outcome arrives through the user listener registered in
     * onCreate.
     */
    public void logout() {
        DJ_GameProxy.getInstance().logout(HNMGSDK.getInstance().getActivity(), "注销");
    }

    public void pay(CHPayParamsBean payParamsBean) {
        // 1、判断sdk是否初始化和登录
        if (state.ordinal() < SDKState.StateLogined.ordinal()) {
            //未登录
            HNMGSDK.getInstance().onResult(2, "The sdk is not inited.");
            return;
        }
        //2、判断网络是否可用
        if (!CHSYSTools.isNetworkAvailable(HNMGSDK.getInstance().getActivity())) {
            HNMGSDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }
        // 3、支付
        try {
            Log.i("test", "test开始支付");
            LogUtils.getInstance().e("CpOrderID=" + payParamsBean.getOrderID());
            LogUtils.getInstance().e("Extension=" + payParamsBean.getExtension());
            LogUtils.getInstance().e("Price=" + payParamsBean.getPrice());
            LogUtils.getInstance().e("ProductName=" + payParamsBean.getProductName());
            LogUtils.getInstance().e("ProductDesc=" + payParamsBean.getProductDesc());
            LogUtils.getInstance().e("ServerId=" + payParamsBean.getServerId());
            LogUtils.getInstance().e("ServerName=" + payParamsBean.getServerName());
            LogUtils.getInstance().e("RoleId=" + payParamsBean.getRoleId());
            LogUtils.getInstance().e("RoleName=" + payParamsBean.getRoleName());
            LogUtils.getInstance().e("getProductId=" + payParamsBean.getProductId());
            final DJ_PayParams params = new DJ_PayParams();
            // 金额，单位：分
            Log.i("test", "开始支付..." + payParamsBean.getPrice() * 100);
            // The host price is scaled by 100 for the channel, e.g. a price of 6 is sent as 600.
            params.setAmount(payParamsBean.getPrice() * 100);
            // 商品ID
            params.setProductId(payParamsBean.getProductId());
            // 商品名称
            params.setProductName(payParamsBean.getProductName());
            // 商品描述
            params.setBody(payParamsBean.getProductDesc());
            // 通知Url
            params.setCallBackUrl("");
            // 订单号
            params.setAppOrderId(payParamsBean.getOrderID());
            // 透传参数
            params.setAppExtInfo(payParamsBean.getExtension());
            // startPay returns before the payment ends and results come only through
            // onPayCallback, so the PAYOVER log below marks the call, not completion.
            DJ_GameProxy.getInstance().startPay(HNMGSDK.getInstance().getActivity(), params, new DJ_PayCallBack() {
                @Override
                public void onPayCallback(int retCode, String retMsg) {
                    // 0 reaches HNMGSDK as 10, and 2 and any other failure as 11. ISDEALING (3)
                    // reports nothing.
                    switch (retCode) {
                        case 0:
                            Log.i("test", "成功SUCCESS");
                            HNMGSDK.getInstance().onResult(10, "成功");
                            break;
                        case 2:
                            Log.i("test", "失败CANCEL");
                            HNMGSDK.getInstance().onResult(11, "失败");
                            break;
                        case 3:
                            Log.i("test", "失败ISDEALING");
                            break;
                        default:
                            Log.i("test", "失败default");
                            HNMGSDK.getInstance().onResult(11, "失败");
                            break;
                    }
                }
            });
            Log.i("test", "开始支付...PAYOVER");
        } catch (Exception e) {
            Log.i("test", "开始支付Exception..." + e.getMessage());
            e.printStackTrace();
            // Exceptions while logging, building params or starting the payment are reported with
            // the same code 11 as a failed payment.
            HNMGSDK.getInstance().onResult(11, e.getMessage() + "--pay error");
        }
    }

    /**
     * A null bean is ignored without any result. An empty VIP is written back as "1" on the
     * caller's own bean before mapping.
     */
    public void submitExtraData(UserExtraBean userExtraBean) {
        if (null != userExtraBean) {

            try {
                if(TextUtils.isEmpty(userExtraBean.getRoleVIP())){
                    userExtraBean.setRoleVIP("1");
                }
                // Data types 2, 3 and 4 map to TypeId 1, 0 and 2; any other type sends the map
                // without a TypeId entry.
                Map infoMap = new HashMap();
                if(userExtraBean.getDataType()==2){
                    infoMap.put("TypeId", "1");
                }else if(userExtraBean.getDataType()==3){
                    infoMap.put("TypeId", "0");
                }else
                if(userExtraBean.getDataType()==4){
                    infoMap.put("TypeId", "2");
                }
                infoMap.put("RoleId",userExtraBean.getRoleID() + "");
                infoMap.put("RoleName",userExtraBean.getRoleName() + "");
                infoMap.put("RoleLevel",userExtraBean.getRoleLevel() + "");
                infoMap.put("ZoneId",userExtraBean.getServerID() + "");
                infoMap.put("ZoneName",userExtraBean.getServerName() + "");
                // Balance comes from getOthers, PartyId repeats the role ID and PartyName repeats
                // the server name.
                infoMap.put("Balance",userExtraBean.getOthers() + "");
                infoMap.put("Vip",userExtraBean.getRoleVIP() + "");
                infoMap.put("PartyId",userExtraBean.getRoleID() + "");
                infoMap.put("PartyName",userExtraBean.getServerName() + "");
                infoMap.put("CreateTime",userExtraBean.getMroleCTime() + "");
                DJ_GameProxy.getInstance().setRoleData(HNMGSDK.getInstance().getActivity(), infoMap);
            } catch (Exception e) {
                LogUtils.getInstance().e("扩展参数提交失败"+e.getMessage());
            }
        }
    }
    /**
     * The channel decides who prompts: onChannelExit means the channel already handled the prompt
     * and the game quits at once, while onGameExit shows HNMGSDK's own exit dialog.
     */
    public void exit() {
        DJ_GameProxy.getInstance().exit(HNMGSDK.getInstance().getActivity(), new DJ_ExitCallback() {
            @Override
            public void onChannelExit() {
                // onAffirmQuit is reported before finish and System.exit(0), since nothing after
                // the exit call runs.
                HNMGSDK.getInstance().onAffirmQuit();
                HNMGSDK.getInstance().getActivity().finish();
                System.exit(0);
            }

            @Override
            public void onGameExit() {
                final GameExitDialog mGameExitDialog = new GameExitDialog(HNMGSDK.getInstance().getActivity());
                mGameExitDialog.setPositiveOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mGameExitDialog.dismiss();
                        HNMGSDK.getInstance().onAffirmQuit();
                        HNMGSDK.getInstance().getActivity().finish();
                        System.exit(0);
                    }
                });
                mGameExitDialog.setNegativeOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mGameExitDialog.dismiss();
                        // Cancelling only dismisses the dialog and reports onCancelQuit; the
                        // activity keeps running.
                        HNMGSDK.getInstance().onCancelQuit();
                    }
                });
                mGameExitDialog.show();
            }
        });

    }

    /**
     * Checks the network, then only logs out. The new account is reported when the user listener's
     * onLogout gets code 0 and calls onSwitchAccount.
     */
    public void switchLogin() {
        // 1、判断网络是否可用
        if (!CHSYSTools.isNetworkAvailable(HNMGSDK.getInstance().getActivity())) {
            HNMGSDK.getInstance().onResult(0, "WARNING:The network now is unavailable");
            return;
        }
        try {
            logout();
        } catch (Exception e) {
            LogUtils.getInstance().e("切换账号失败"+e.getMessage());
        }
    }
}
