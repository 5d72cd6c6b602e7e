/*
 * Bridges a channel SDK to the game's DJ_UserManagerBase contract, forwarding activity lifecycle
 * events to the SDK and turning SDK callbacks into calls on the init, login, logout, exit and pay
 * callbacks the game passes in. Login takes two hops: the SDK reports a channel user id, token and
 * name, onGotTokenInfo posts them through the inner DJ_HttpInfoTask to the game server's login
 * URL, and the server's user id and token then flow through onGotUserInfo into updateUserInfoUi,
 * which builds the DJ_User. Paying also takes two hops: doStartPay first asks the server's pay URL
 * for an order id, and only then does startPayAfter hand the SDK a pay bean built from the stored
 * pay params and role info. All of this shares state through fields such as mChannelUserInfo,
 * mPayParsms, the stored callbacks, gameRoleMsg and the static mActivity. So appInit has to run
 * first, and a finished login plus a setRoleData call have to come before doStartPay.
 */
package com.dj.game.handle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.dj.tools.manager.DJ_ExitCallback;
import com.dj.tools.manager.DJ_GameRoleInfo;
import com.dj.tools.manager.DJ_InitCallback;
import com.dj.tools.manager.DJ_LoginCallBack;
import com.dj.tools.manager.DJ_Notice;
import com.dj.tools.manager.DJ_PayCallBack;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.manager.DJ_UserInfoListener;
import com.dj.tools.manager.DJ_UserManagerBase;
import com.dj.tools.manager.DJ_UserVoListener;
import com.dj.tools.utils.DJ_CallBackResult;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_DataFromAssets;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_ResponseResultVO;
import com.dj.tools.utils.DJ_TransType;
import com.dj.tools.utils.DJ_UserInfoParser;
import com.dj.tools.utils.DJ_UserInfoVo;
import com.dj.tools.utils.UrlRequestCallBack;
import com.dj.tools.utils.message.DJ_ProgressUtil;
import com.dj.tools.utils.message.DJ_ToastUtils;
import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenChPayBean;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;
import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;
import com.shunchen.rh.sdk.b.ShunChenUserExtraBean;
import com.shunchen.rh.sdk.i.IShunChenOverallCallInter;
import com.shunchen.rh.sdk.i.IShunChenPayStateByGone;
import com.shunchen.rh.sdk.p.ShunChenVPay;
import com.shunchen.rh.sdk.p.ShunChenVUser;
import com.shunchen.rh.sdk.u.LogUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own DJ_UserVoListener and DJ_UserInfoListener, so the HTTP task reports results
 * straight back to this object; obtain it through getInstance.
 */
public class ShunChen_ChannelManager extends DJ_UserManagerBase implements DJ_UserVoListener, DJ_UserInfoListener {
    /**
     * Last activity passed to appInit, doLogin, doStartPay, onGotTokenInfo or startPayAfter; SDK
     * init, toasts, the progress dialog and the notice screen all use it, and onCreate
     * dereferences it, so appInit must have set it first.
     */
    public static Activity mActivity;
    protected static boolean isAccessTokenValid = true;
    protected boolean mIsLandscape;
    private DJ_InitCallback dj_InitCallback;
    /**
     * Set to true by every logout route and cleared only by a successful channel login in
     * onTruthResult; while it is true doStartPay returns without contacting the server or calling
     * the pay callback.
     */
    private boolean isLogout = false;
    private DJ_User mUser;
    private DJ_ExitCallback mExitCallback;
    private DJ_LoginCallBack mLoginCallBack;
    private DJ_DataFromAssets dataFromAssets;
    /**
     * Holds both halves of an identity: channel id, token and name written from the SDK login, and
     * the server user id and token written from the login reply; onGotUserInfo replaces the whole
     * object and clearLoginResult sets it to null.
     */
    private DJ_UserInfoVo mChannelUserInfo = new DJ_UserInfoVo();
    private DJ_PayCallBack mPayCallBack;

    /**
     * Parameters of the most recent doStartPay; the server's pay reply writes its order id back
     * into this object before startPayAfter reads it.
     */
    private DJ_PayParams mPayParsms;
    private ProgressDialog mProgress;
    /**
     * Created anew by each onGotTokenInfo and reused by doStartPay for the order request;
     * cancelling the progress dialog sets it to null.
     */
    private DJ_HttpInfoTask mUserInfoTask;
    /**
     * Role last passed to setRoleData; startPayAfter reads role id, level, name, zone and VIP from
     * it.
     */
    private DJ_GameRoleInfo gameRoleMsg;

    private String TAG = "ShunChen_ChannelManager";

    private void DJ_Log_E(String where, String what) {
        Log.e(this.TAG, where + "---" + what);
    }

    /**
     * Most traces in this class go through here, at warn level, formatted as where---what under
     * TAG.
     */
    private void DJ_Log_W(String where, String what) {
        Log.w(this.TAG, where + "---" + what);
    }

    private static ShunChen_ChannelManager instance;

    private void clearLoginResult() {
        this.mChannelUserInfo = null;
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static ShunChen_ChannelManager getInstance() {
        if (instance == null) {
            instance = new ShunChen_ChannelManager();
        }
        return instance;
    }

    /**
     * Registers the overall SDK callback first, so it is in place when init runs, then calls init
     * and onCreate, and finally registers the listener that carries pay outcomes. Each callback
     * that acts on game state posts its work to the main thread, except onAffirmQuit and the pay
     * listener, which act directly.
     */
    private void initChannelDate() {
        DJ_Log_W("initChannelDate", "---ShunChenVSDK.getInstance().setOverallCall");
        ShunChenVSDK.getInstance().setOverallCall(new IShunChenOverallCallInter() {
            @Override
            public void onAffirmQuit() { //确定退出回调
                DJ_Log_W("initChannelDate", "---onAffirmQuit");
                DJ_Log_W("initChannelDate", "---onAffirmQuit---注销成功");
                isLogout = true;
                getUserListener().onLogout(0, "注销成功");
                mExitCallback.onChannelExit();
            }

            @Override
            public void onCallResult(final int code, final String message) { //同步回调
                DJ_Log_W("initChannelDate", "---onCallResult---回调内容，code:" + code);
                DJ_Log_W("initChannelDate", "---onCallResult---回调内容，message:" + message);
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (code) {
                            case 1:
                                DJ_Log_W("initChannelDate", "---onCallResult---初始化成功");
                                dj_InitCallback.onSuccess("initSuccess");
                                break;
                            case 2:
                                DJ_Log_W("initChannelDate", "---onCallResult---初始化失败");
                                dj_InitCallback.onFailed(-1, "initFail");
                                break;
                            case 4:
                                DJ_Log_W("initChannelDate", "---onCallResult---登录成功:" + message);
                                LogUtils.getInstance().d("result info:" + "登录成功:" + message);
                                break;
                            case 5:
                                DJ_Log_W("initChannelDate", "---onCallResult---登录失败");
                                mLoginCallBack.onLoginFailed(1, "登录失败");
                                break;
                            case 8:
                                isLogout = true;
                                getUserListener().onLogout(0, "注销成功");
                                DJ_Log_W("initChannelDate", "---onCallResult---注销成功");
                                break;
                            case 23:
                                DJ_Log_W("initChannelDate", "---onCallResult---分享成功:" + message);
                                LogUtils.getInstance().d("result info:" + "分享成功:" + message);
                                break;
                            case 24:
                                DJ_Log_W("initChannelDate", "---onCallResult---分享失败:" + message);
                                LogUtils.getInstance().d("result info:" + "分享失败:" + message);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onCancelQuit() { //取消退出回调
            }

            @Override
            public void onKeyDowns(int keyCode, KeyEvent event) { //物理按键监听
            }

            @Override
            public void onLoginCallResult(String str) { //Sdk登录回调
                DJ_Log_W("initChannelDate", "---onLoginCallResult");
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onLogout() { //注销回调
                DJ_Log_W("initChannelDate", "---onLogout");
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        DJ_Log_W("initChannelDate", "---onLogout---注销成功");
                        isLogout = true;
                        getUserListener().onLogout(0, "注销成功");
                    }
                });
            }

            @Override
            public void onPayResult(ShunChenChPayBean shunChenChPayBean) { //支付回调
                DJ_Log_W("initChannelDate", "---onPayResult");
            }

            @Override
            public void onSwitchoverAccount() { //切换账号回调
                DJ_Log_W("initChannelDate", "---onSwitchoverAccount");
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        DJ_Log_W("initChannelDate", "---onSwitchoverAccount---注销成功");
                        isLogout = true;
                        getUserListener().onLogout(0, "注销成功");
                    }
                });
            }

            @Override
            public void onSwitchoverAccount(String str) { //切换账号回调
                DJ_Log_W("initChannelDate", "---onSwitchoverAccount");
            }

            @Override
            public void onTruthResult(final ShunChenLoginBean bean) { //登录回调
                DJ_Log_W("initChannelDate", "---onTruthResult---登录回调:" + bean.isSuc());
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bean.isSuc()) {
                            String token = bean.getToken();
                            String suid = bean.getSuid();
                            String username = bean.getUsername();

                            DJ_Log_W("initChannelDate", "---onTruthResult---登录成功");
                            DJ_Log_W("initChannelDate", "---onTruthResult---token:" + (TextUtils.isEmpty(token) ? "empty" : "***"));
                            DJ_Log_W("initChannelDate", "---onTruthResult---suid:" + suid);
                            DJ_Log_W("initChannelDate", "---onTruthResult---username:" + username);

                            // An empty username is replaced by the suid, so with suid "123" and
                            // username "" the stored name becomes "123".
                            if (username.equals("")) {
                                username = suid;
                                DJ_Log_W("initChannelDate", "---onTruthResult---username为空，赋值suid");
                            }

                            isLogout = false;

                            mChannelUserInfo.setChannelUserId(suid);
                            mChannelUserInfo.setChannelToken(token);
                            mChannelUserInfo.setChannelUserName(username);

                            // State 0 marks a first login: DJ_HttpInfoTask posts to the login URL
                            // and, on reply code 0, calls onGotUserInfo with flag true, which ends
                            // in onLoginSuccess; state 1 would end in onSwitchUser instead.
                            onGotTokenInfo(mActivity, 0);
                        } else {
                            LogUtils.getInstance().d("获取Token失败");
                            DJ_Log_W("initChannelDate", "---onTruthResult---获取Token失败");
                        }
                    }
                });
            }
        });

        DJ_Log_W("initChannelDate", "---ShunChenVSDK.getInstance().init---start");
        // Uses the activity stored by appInit just before this method was called.
        ShunChenVSDK.getInstance().init(mActivity);
        DJ_Log_W("initChannelDate", "---ShunChenVSDK.getInstance().init---end");

        DJ_Log_W("initChannelDate", "---ShunChenVSDK.getInstance().onCreate");
        ShunChenVSDK.getInstance().onCreate();

        // Maps SDK pay outcomes onto the callback from the most recent doStartPay: success gives
        // 0, while a failed bean and a caught exception both give 1 with the same message.
        ShunChenVSDK.getInstance().setGoPay(new IShunChenPayStateByGone() {
            @Override
            public void getPayResultByErrCatch(Exception e) {
                DJ_Log_W("initChannelDate", "---setGoPay---支付失败");
                mPayCallBack.onPayCallback(1, "支付失败");
            }

            @Override
            public void getPayResultByFailed(Object failedBean) {
                DJ_Log_W("initChannelDate", "---setGoPay---支付失败");
                mPayCallBack.onPayCallback(1, "支付失败");
            }

            @Override
            public void getPayResultBySuc(ShunChenPayParamsBean shunChenBean) {
                DJ_Log_W("initChannelDate", "---setGoPay---支付成功");
                mPayCallBack.onPayCallback(0, "支付成功");
            }
        });

        DJ_Log_W("initChannelDate", "---initChannelDate---end");
    }

    /**
     * Runs only after the server's pay reply has written an order id into mPayParsms. It needs
     * gameRoleMsg from setRoleData, and it fixes the quantity at 1 and the coin count at 100.
     */
    private void startPayAfter(Activity activity) {
        DJ_Log_W("startPayAfter", "---");
        mActivity = activity;
        DJ_Log_W("startPayAfter", "调用支付，已获取到参数------------");

        ShunChenPayParamsBean payParams = new ShunChenPayParamsBean();
        payParams.setBuyNum(1);
        payParams.setCoinNum(100);
        payParams.setExtension(mPayParsms.getAppExtInfo());

        int price = 1;
        try {
            // The amount in fen is divided as an int, so 650 gives 6 and 99 gives 0. The default of
            // 1 is kept only when reading the amount throws.
            price = mPayParsms.getAmount() / 100;
        } catch (Exception e) {
            e.printStackTrace();
        }
        payParams.setPrice(price);

        payParams.setProductId(mPayParsms.getProductId());
        payParams.setProductName(mPayParsms.getProductName());
        payParams.setProductDesc(mPayParsms.getBody());
        payParams.setRoleId(gameRoleMsg.getRoleId());
        // An empty level becomes 0, and "12" becomes 12; any other non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        payParams.setRoleLevel(gameRoleMsg.getRoleLevel().equals("") ? 0 : Integer.parseInt(gameRoleMsg.getRoleLevel()));//角色等级
        payParams.setRoleName(gameRoleMsg.getRoleName());
        payParams.setServerId(gameRoleMsg.getZoneId());
        payParams.setServerName(gameRoleMsg.getZoneName());
        payParams.setVip(gameRoleMsg.getVip());

        // This is the order id that the server's pay reply wrote into mPayParsms, not one chosen
        // by the game.
        payParams.setOrderID(mPayParsms.getOrderId());

        DJ_Log_W("startPayAfter", "---支付参数：" + payParams.toString());

        ShunChenVPay.getInstance().pay(payParams);
    }

    /**
     * isLogin true reports a fresh login through mLoginCallBack; false reports a user switch with
     * code 0 through the user listener. Both cases get the same DJ_User.
     */
    private void updateUserInfoUi(boolean isLogin) {
        DJ_Log_W("updateUserInfoUi", "---");
        // With no valid user info the game hears of a failed login.
        if ((this.mChannelUserInfo == null) || (!this.mChannelUserInfo.isValid())) {
            mLoginCallBack.onLoginFailed(1, "登录失败");
            return;
        }

        // Arguments are the server user id and token first, then the channel user id, channel name
        // and channel token.
        mUser = new DJ_User(mChannelUserInfo.getUserId(),
                mChannelUserInfo.getToken(),
                mChannelUserInfo.getChannelUserId(),
                mChannelUserInfo.getChannelUserName(),
                mChannelUserInfo.getChannelToken());

        if (isLogin) { //登录
            mLoginCallBack.onLoginSuccess(mUser);
        } else {
            getUserListener().onSwitchUser(mUser, 0);
        }
    }


    @Override
    public void appInit(Activity act, boolean isLanscape, DJ_InitCallback initCallback) {
        this.dj_InitCallback = initCallback;
        this.mIsLandscape = isLanscape;
        mActivity = act;
        DJ_Log_W("appInit", "---");
        initChannelDate();
    }

    @Override
    public void doExitQuit(Activity activity, DJ_ExitCallback mExitCallback) {
        this.mExitCallback = mExitCallback;
        DJ_Log_W("doExitQuit", "---ShunChenVUser.getInstance().exit");
        ShunChenVUser.getInstance().exit();
    }

    @Override
    public void doLogin(Activity activity, DJ_LoginCallBack loginCallBack) {
        mActivity = activity;
        this.mLoginCallBack = loginCallBack;
        DJ_Log_W("doLogin", "---ShunChenVUser.getInstance().login");
        ShunChenVUser.getInstance().login();
    }

    @Override
    public void doLogout(Activity activity, Object extra) {
        isLogout = true;
        getUserListener().onLogout(0, "注销成功");
        DJ_Log_W("doLogout", "---ShunChenVUser.getInstance().switchLogin");
        ShunChenVUser.getInstance().switchLogin();
    }

    @Override
    public void doStartPay(Activity activity, DJ_PayParams payParsms,
                           DJ_PayCallBack payCallBack) {
        DJ_Log_W("doStartPay", "---");
        this.mActivity = activity;
        this.mPayParsms = payParsms;
        this.mPayCallBack = payCallBack;

        if (isLogout) {
            DJ_Log_W("doStartPay", "---用户已登出");
            return;
        }

        DJ_Log_W("doStartPay", "---请求应用服务器，开始pay支付");
        if (mChannelUserInfo == null) {
            DJ_Log_W("doStartPay", "---服务器连接失败");
            DJ_ToastUtils.show(mActivity, "服务器连接失败。。。");
            return;
        }

        if (!TextUtils.isEmpty(mChannelUserInfo.getUserId())) {
            // Any state other than 0 or 1 selects the pay branch of startWork; the empty string is
            // replaced there, and the task object is the one created during login by
            // onGotTokenInfo.
            mUserInfoTask.startWork(activity, 2, "", this);
        } else {
            DJ_Log_W("doStartPay", "---dj账号登录失败");
            DJ_ToastUtils.show(mActivity, "dj账号登录失败。。。  ");
            return;
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        DJ_Log_W("onActivityResult", "---");
        // Forwards activity results unchanged to the SDK.
        ShunChenVSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        DJ_Log_W("onConfigurationChanged", "---");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DJ_Log_W("onCreate", "---");
        DJ_Application mInitialization = (DJ_Application) mActivity
                .getApplication();
    }

    @Override
    public void onDestroy(Activity activity) {
        DJ_Log_W("onDestroy", "---");
        ShunChenVSDK.getInstance().onDestroy();
    }

    @Override
    public void onGotAuthorizationCode(DJ_User data) {
        if (data == null) {
            DJ_Log_W("onGotAuthorizationCode", "---localXMUser:null---return");
            return;
        }
        DJ_Log_W("onGotAuthorizationCode",
                "---localXMUser:"+"localXMUser="+ data);

        mLoginCallBack.onLoginSuccess(data);
    }

    @Override
    public void onGotError(int code) {
        DJ_Log_W("onGotError", "---");
        clearLoginResult();
    }

    /**
     * Makes a new task for each call and shows a progress dialog whose cancel clears the task
     * reference; the dialog is dismissed by urlRequestEnd, urlRequestException or onGotUserInfo.
     * state 0 is a first login and 1 a user switch, as read back in urlRequestEnd.
     */
    public void onGotTokenInfo(Activity act, int state) {
        DJ_Log_W("onGotTokenInfo", "---");
        this.mActivity = act;
        mUserInfoTask = new DJ_HttpInfoTask();
        mProgress = DJ_ProgressUtil.showByString(mActivity, "",
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mUserInfoTask != null) {
                            mUserInfoTask = null;
                        }
                    }
                });
        if (this.mUserInfoTask != null) {
            DJ_Log_W("onGotTokenInfo", "---请求应用服务器，用accessToekn换取UserInfo");
            // startWork replaces the string argument with JSON built from mChannelUserInfo, so the
            // request content comes from that object, not from the token passed here.
            this.mUserInfoTask.startWork(act, state, this.mChannelUserInfo.getToken(), this);
        }
    }

    @Override
    public void onGotUserInfo(DJ_UserInfoVo channelUserInfo, boolean flag) {
        DJ_Log_W("onGotUserInfo", "---");
        DJ_ProgressUtil.dismiss(mProgress);

        this.mChannelUserInfo = channelUserInfo;

        if (channelUserInfo == null) {
            DJ_Log_W("onGotUserInfo", "---未获取到渠道UserInfo");
        }
        //获取用户信息成功并登录成功
        else if (channelUserInfo.isValid()) {
            //逻辑合并只在本地逻辑处理
        } else {
            DJ_Log_W("onGotUserInfo", "---用户信息获取失败");
        }
        updateUserInfoUi(flag);
    }

    @Override
    public void onNewIntent(Intent intent) {
        DJ_Log_W("onNewIntent", "---");
        ShunChenVSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause(Activity activity) {
        DJ_Log_W("onPause", "---");
        ShunChenVSDK.getInstance().onPause();
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode,
                                           String[] permissions, int[] grantResults) {
        DJ_Log_W("onRequestPermissionsResult", "---");
        ShunChenVSDK.getInstance().onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    @Override
    public void onRestart(Activity activity) {
        DJ_Log_W("onRestart", "---");
        ShunChenVSDK.getInstance().onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        DJ_Log_W("onRestoreInstanceState", "---");
    }

    @Override
    public void onResume(Activity activity) {
        DJ_Log_W("onResume", "---");
        ShunChenVSDK.getInstance().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        DJ_Log_W("onSaveInstanceState", "---");
    }

    @Override
    public void onStart(Activity activity) {
        DJ_Log_W("onStart", "---");
        ShunChenVSDK.getInstance().onStart();
    }

    @Override
    public void onStop(Activity activity) {
        DJ_Log_W("onStop", "---");
        ShunChenVSDK.getInstance().onStop();
    }

    @Override
    public void setRoleData(Activity activity, DJ_GameRoleInfo roleMsg) {
        DJ_Log_W("setRoleData", "---");

        ShunChenUserExtraBean extraData = new ShunChenUserExtraBean();

        int zoneID = 1;  //角色所属区服ID
        // An empty zone id leaves the default of 1; a non-numeric one makes parseInt throw before
        // anything is stored or submitted.
        if (!DJ_GameRoleInfo.zoneId.equals("")) {
            zoneID = Integer.parseInt(DJ_GameRoleInfo.zoneId);
        }

        // Saved before the typeId switch, so even an unreported type updates the role used by
        // startPayAfter.
        this.gameRoleMsg = roleMsg;

        DJ_Log_W("setRoleData", "---typeId:" + DJ_GameRoleInfo.typeId);

        switch (DJ_GameRoleInfo.typeId) {
            case 0: //进入游戏选择角色时上报数据
                extraData.setDataType(1);  //数据类型
                extraData.setSuid(mChannelUserInfo.getChannelUserId());
                extraData.setUsername(mChannelUserInfo.getChannelUserName());
                extraData.setServerID(zoneID);  //角色所属区服ID
                extraData.setServerName(DJ_GameRoleInfo.zoneName);  //角色所属区服名称
                extraData.setRoleID(DJ_GameRoleInfo.roleId);  //角色所Id
                extraData.setRoleName(DJ_GameRoleInfo.roleName); //角色名称
                extraData.setRoleLevel(DJ_GameRoleInfo.roleLevel);  //角色等级
                extraData.setMoneyNum(DJ_GameRoleInfo.balance);  //用户当前余额
                extraData.setRoleGameName("");  //游戏内货币名称
                extraData.setOthers(DJ_GameRoleInfo.vip);  //角色VIP等级
                extraData.setGameName(DJ_Constants.APP_ID);//游戏的名称
                extraData.setMroleCTime(DJ_GameRoleInfo.createTime); //角色创建时间
                extraData.setRoleLevelMTime("");//角色等级修改时间
                ShunChenVUser.getInstance().submitExtraData(extraData);
                DJ_Log_W("setRoleData", "---TYPE_SELECT_SERVER---角色上报成功");
                break;
            case 1: //创建角色上报数据
                extraData.setDataType(2);
                extraData.setSuid(mChannelUserInfo.getChannelUserId());
                extraData.setUsername(mChannelUserInfo.getChannelUserName());
                extraData.setServerID(zoneID);  //角色所属区服ID
                extraData.setServerName(DJ_GameRoleInfo.zoneName);  //角色所属区服名称
                extraData.setRoleID(DJ_GameRoleInfo.roleId);  //角色所Id
                extraData.setRoleName(DJ_GameRoleInfo.roleName); //角色名称
                extraData.setRoleLevel(DJ_GameRoleInfo.roleLevel);  //角色等级
                extraData.setMoneyNum(DJ_GameRoleInfo.balance);  //用户当前余额
                extraData.setRoleGameName("");  //游戏内货币名称
                extraData.setOthers(DJ_GameRoleInfo.vip);  //角色VIP等级
                extraData.setGameName(DJ_Constants.APP_ID);//游戏的名称
                extraData.setMroleCTime(DJ_GameRoleInfo.createTime); //角色创建时间
                extraData.setRoleLevelMTime("");//角色等级修改时间
                ShunChenVUser.getInstance().submitExtraData(extraData);
                DJ_Log_W("setRoleData", "---TYPE_CREATE_ROLE---角色上报成功");
                break;
            case 2: //角色升级上报数据
                extraData.setDataType(4);
                extraData.setSuid(mChannelUserInfo.getChannelUserId());
                extraData.setUsername(mChannelUserInfo.getChannelUserName());
                extraData.setServerID(zoneID);  //角色所属区服ID
                extraData.setServerName(DJ_GameRoleInfo.zoneName);  //角色所属区服名称
                extraData.setRoleID(DJ_GameRoleInfo.roleId);  //角色所Id
                extraData.setRoleName(DJ_GameRoleInfo.roleName); //角色名称
                extraData.setRoleLevel(DJ_GameRoleInfo.roleLevel);  //角色等级
                extraData.setMoneyNum(DJ_GameRoleInfo.balance);  //用户当前余额
                extraData.setRoleGameName("");  //游戏内货币名称
                extraData.setOthers(DJ_GameRoleInfo.vip);  //角色VIP等级
                extraData.setGameName(DJ_Constants.APP_ID);//游戏的名称
                extraData.setMroleCTime(DJ_GameRoleInfo.createTime); //角色创建时间
                extraData.setRoleLevelMTime("");//角色等级修改时间
                ShunChenVUser.getInstance().submitExtraData(extraData);
                DJ_Log_W("setRoleData", "---TYPE_LEVEL_UP---角色上报成功");
                break;
            default:
                break;
        }
    }

    /**
     * Runs one login or pay POST at a time, guarded by isRunning, which urlRequestStart sets and
     * both the end and exception callbacks clear. The state passed to startWork picks the URL and
     * later decides whether a login reply counts as a fresh login or a switch.
     */
    class DJ_HttpInfoTask implements UrlRequestCallBack {
        private Activity mContext;
        private DJ_HttpUtils mHttpUtils;
        private int state;
        private DJ_UserInfoListener userInfo_listener;
        public boolean isRunning = false;

        /**
         * Private, so only the enclosing manager creates tasks.
         */
        private DJ_HttpInfoTask() {
            this.mHttpUtils = new DJ_HttpUtils();
        }

        /**
         * If a request is still marked running this returns without calling the listener.
         * Otherwise state 0 or 1 posts the login map built from mChannelUserInfo, and any other
         * state posts the pay map built from mPayParsms and mChannelUserInfo.
         */
        public void startWork(Activity act, int state, String requestJson, DJ_UserInfoListener userInfo_listener) {
            DJ_Log_W("DJ_HttpInfoTask", "---startWork");
            if (this.isRunning) {
                DJ_Log_W("DJ_HttpInfoTask", "---startWork---登录重新获取工作正在进行");
                return;
            }
            this.mContext = act;
            this.state = state;
            this.userInfo_listener = userInfo_listener;
            DJ_UserInfoParser mChannelUserInfoParser = new DJ_UserInfoParser();
            DJ_Log_W("DJ_HttpInfoTask", "---startWork---param1Int:" + state);
            //登录
            if (state == 0 || 1 == state) {
                Map<String, String> loginInfoRequest = DJ_HttpUtils.getLoginInfoRequest(mChannelUserInfo);
                JSONObject json = new JSONObject(loginInfoRequest);
                // The JSON text is only logged; doPost receives the map itself.
                requestJson = json.toString();
                DJ_Log_W("DJ_HttpInfoTask", "---startWork---loginjson:" + requestJson);

                mHttpUtils.doPost(mContext, DJ_Constants.URL_LOGIN, loginInfoRequest, this, mChannelUserInfoParser);
            }
            //支付
            else {
                Map<String, String> payInfoRequest = DJ_HttpUtils.getPayInfoRequest(mPayParsms, mChannelUserInfo);
                JSONObject json = new JSONObject(payInfoRequest);
                requestJson = json.toString();
                DJ_Log_W("DJ_HttpInfoTask", "---startWork---payjson:" + requestJson);

                mHttpUtils.doPost(mContext, DJ_Constants.URL_PAY, payInfoRequest, this, mChannelUserInfoParser);
            }
        }

        @Override
        public void urlRequestEnd(DJ_CallBackResult result) {
            DJ_Log_W("DJ_HttpInfoTask", "---urlRequestEnd");
            isRunning = false;

            if (mProgress != null) {
                DJ_ProgressUtil.dismiss(mProgress);
                mProgress = null;
            }

            // A missing result or payload ends here without calling any game callback, although
            // the dialog has already been dismissed.
            if (result == null || result.obj == null) {
                DJ_Log_W("DJ_HttpInfoTask", "---urlRequestEnd---result or result.obj is null");
                return;
            }

            DJ_ResponseResultVO responseVO = (DJ_ResponseResultVO) result.obj;

            //登录接口返回
            if (responseVO.transType.equals(DJ_TransType.CREATE_USER.toString())) {
                //公告
                if (!TextUtils.isEmpty(responseVO.notice)) {
                    Intent intent = new Intent();
                    intent.putExtra("url", responseVO.notice);
                    intent.setClass(mActivity, DJ_Notice.class);
                    mActivity.startActivity(intent);
                }

                if (responseVO.code == 0) {
                    DJ_Log_W("DJ_HttpInfoTask", "---urlRequestEnd---登录接口返回success:" + responseVO.msg);
                    mChannelUserInfo.setUserId(responseVO.userId);
                    mChannelUserInfo.setToken(responseVO.token);
                    DJ_Log_W("DJ_HttpInfoTask", "---urlRequestEnd---登录接口返回success--ext:" + responseVO.ext);
                    // state 0 reports a fresh login and 1 a user switch; for example, a switch
                    // started with state 1 reaches onSwitchUser through updateUserInfoUi.
                    if (state == 0) {
                        userInfo_listener.onGotUserInfo(mChannelUserInfo, true);
                    } else {
                        userInfo_listener.onGotUserInfo(mChannelUserInfo, false);
                    }
                } else {
                    if (mProgress != null) {
                        DJ_ProgressUtil.dismiss(mProgress);
                        mProgress = null;
                    }
                    int code = responseVO.code;
                    String msg = responseVO.msg;
                    DJ_Log_W("DJ_HttpInfoTask", "---urlRequestEnd---登录接口返回Fail:" + responseVO.msg);
                    // The failure message joins code and message, so code 3 with message "x" gives
                    // "登录失败3#x".
                    mLoginCallBack.onLoginFailed(1, "登录失败" + code + "#" + msg);
                    return;
                }
            }
            //支付接口返回
            else if (responseVO.transType.equals(DJ_TransType.CREATE_ORDER.toString())) {
                if (responseVO.code == 0) {
                    DJ_Log_W("DJ_HttpInfoTask", "---urlRequestEnd---支付接口返回success:" + responseVO.msg);
                    DJ_Log_W("DJ_HttpInfoTask", "---urlRequestEnd---订单号:" + responseVO.orderId);

                    // Writes the order id back first, because startPayAfter reads it from
                    // mPayParsms to build the SDK pay bean.
                    mPayParsms.setOrderId(responseVO.orderId);
                    startPayAfter(mContext);
                } else {
                    DJ_Log_W("DJ_HttpInfoTask", "---urlRequestEnd---支付接口返回fail:" + responseVO.msg);
                    if (mProgress != null) {
                        DJ_ProgressUtil.dismiss(mProgress);
                        mProgress = null;
                    }
                    mPayCallBack.onPayCallback(1, responseVO.msg);
                }
            }
            //接口传输错误
            else {
                DJ_Log_W("DJ_HttpInfoTask", "---urlRequestEnd---接口传输错误，非登录也非支付");
            }
        }

        @Override
        public void urlRequestException(DJ_CallBackResult result) {
            isRunning = false;

            DJ_Log_W("DJ_HttpInfoTask", "---urlRequestException---url:" + result.url);
            DJ_Log_W("DJ_HttpInfoTask", "---urlRequestException---param:" + result.param);
            DJ_Log_W("DJ_HttpInfoTask", "---urlRequestException---backString:" + result.backString);
            DJ_ToastUtils.show(mActivity, "网络异常，请稍候重试");
            mLoginCallBack.onLoginFailed(1, "网络异常，请稍候重试");
            if (mProgress != null) {
                DJ_ProgressUtil.dismiss(mProgress);
                mProgress = null;
            }
        }

        @Override
        public void urlRequestStart(DJ_CallBackResult result) {
            isRunning = true;
        }
    }
}
