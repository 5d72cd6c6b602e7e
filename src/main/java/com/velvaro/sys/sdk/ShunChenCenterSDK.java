/*
 * Static facade the host game calls for its whole account and payment lifecycle. initialize stores
 * the activity, app id and key, and binds the floating-view service. It then loads saved users,
 * resolves the channel id and OAID, and runs initLast, which requests the one-key-login switch,
 * the version check and the customer-service post. After that, doLogin opens the quick-login
 * dialog for a remembered user, the main login dialog, or the manager's login. doPay and
 * uploadPlayInfo need mLogined and otherwise fall back to login. All state sits in static fields
 * shared by every caller, so initialize must run first; destroy drops the handle and unbinds the
 * service.
 */
package com.velvaro.sys.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.velvaro.sys.sdk.bean.SCPayFKBean;
import com.velvaro.sys.sdk.bean.SCPayInfoBean;
import com.velvaro.sys.sdk.bean.SCRoleInfo;
import com.velvaro.sys.sdk.bean.SCVersionBeanSC;
import com.velvaro.sys.sdk.dialog.SCCMainDialogSCC;
import com.velvaro.sys.sdk.dialog.SCCQuickLoginDialog;
import com.velvaro.sys.sdk.dialog.SCCVersionAndAuthenticationDialogSCC;
import com.velvaro.sys.sdk.http.SCCApi;
import com.velvaro.sys.sdk.http.SCCHttpListener;
import com.velvaro.sys.sdk.http.SCCHttpUtils;
import com.velvaro.sys.sdk.listener.SCCInitializeListener;
import com.velvaro.sys.sdk.listener.SCCLoginListener;
import com.velvaro.sys.sdk.listener.SCCLogoutListener;
import com.velvaro.sys.sdk.listener.SCCPayFKListener;
import com.velvaro.sys.sdk.listener.SCCPayListener;
import com.velvaro.sys.sdk.listener.SCCSplashListener;
import com.velvaro.sys.sdk.listener.SCCUploadPlayInfoListener;
import com.velvaro.sys.sdk.listener.SCCVersionAuthenListener;
import com.velvaro.sys.sdk.service.SCCFloatViewService;
import com.velvaro.sys.sdk.task.SCCPayFKTast;
import com.velvaro.sys.sdk.task.SCCUploadPlayInfoTaskSCC;
import com.velvaro.sys.sdk.task.SCCVersionSKTast;
import com.velvaro.sys.sdk.utils.AppCacheUtils;
import com.velvaro.sys.sdk.utils.SCCLogger;
import com.velvaro.sys.sdk.utils.SCC_GameCofigUtil;
import com.velvaro.sys.sdk.utils.SnoopRecord;
import com.velvaro.sys.sdk.utils.SpUtil;
import com.velvaro.sys.sdk.utils.StringUtils;
import com.velvaro.sys.sdk.utils.UtilTools;
import com.velvaro.sys.sdk.viewlibs.SCCDataUpdateUtils;
import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.xuanwu.jiyansdk.AuthHelper;
import com.xuanwu.jiyansdk.utils.CompletionCallback;
import com.xuanwu.jiyansdk.utils.JiYanException;
import com.xuanwu.jiyansdk.utils.Snoop;

import org.json.JSONException;
import org.json.JSONObject;

import shunchen.android.support.v4.app.ActivityCompat;
import shunchen.android.support.v4.content.ContextCompat;

/**
 * The one instance is kept in mCHSDK by initialize or onInitalize. The public instance method
 * doLogin(listener) only forwards to the static overload.
 */
public class ShunChenCenterSDK {
    //----------------------用户信息----------------------
    public static boolean mShowSplash;
    /**
     * Gate for doPay and uploadPlayInfo; set through setLogined and cleared by loginout and
     * destroy.
     */
    public static boolean mLogined;

    //----------------------sdk 版本-----------------------
    public static final String SDK_VERSION = BuildConfig.versionName;

    //----------------------融合单点OAID-----------------------
    public static String cnOaid = "";
    //----------------------登录切换-----------------------
    public static boolean openYJSW_Login = false ;

    //----------------------全局上下文----------------------
    private static Activity mContext;
    //----------------------屏幕高宽----------------------
    public static int scWidth = 0;
    /**
     * Filled by initialize from the activity's default display metrics in pixels; both stay 0 if
     * that read throws.
     */
    public static int scHeight = 0;
    //----------------------CHSDK句柄----------------------
    private static ShunChenCenterSDK mCHSDK;
    /**
     * Set by initialize or the setters below; doLogin refuses to run while this is empty or mAppId
     * is 0.
     */
    private static String mAppKey;
    private static int mAppId;
    /**
     * Cached lazily by getUDID; empty until first requested.
     */
    private static String mUDID;

    /**
     * Only stored and returned in this class.
     */
    private static SCCSplashListener mSCCSplashListener;
    //----------------------初始化回调----------------------
    private static SCCInitializeListener mSCCInitializeListener;
    //----------------------登录回调----------------------
    private static SCCLoginListener mSCCLoginListener;
    //----------------------拉起支付Bean----------------------
    private static SCPayInfoBean mSCPayInfoBean;
    //----------------------支付回调----------------------
    private static SCCPayListener mSCCPayListener;

    /**
     * Notified at the end of loginout when it is not null.
     */
    private static SCCLogoutListener mSCCLogoutListener;

    //----------------------版本-授权弹出框-----------------------
    private static SCCVersionAndAuthenticationDialogSCC zVAADialog;

    /**
     * 应用基本信息方法区域
     */
    //----------------------[应用，系统]信息获取----------------------
    public static String getUDID() {
        // An empty cache triggers initUDID; if that fails, the value stays empty and the next call
        // tries again.
        if (StringUtils.isEmpty(mUDID)) {
            initUDID();
        }
        return mUDID;
    }

    /**
     * Prefers the id saved under "udid" in AppCacheUtils, so it survives restarts. A missing
     * value, or one whose length is outside 8 to 16, is regenerated by UtilTools and written back;
     * for example, a stored 20-character value is replaced. On an exception, mUDID gets whatever
     * was read or generated before the throw, possibly empty.
     */
    private static void initUDID() {
        String localUDID = "";
        try {
            localUDID = AppCacheUtils.get(mContext).getString("udid");
            if (TextUtils.isEmpty(localUDID) || localUDID.length() < 8 || localUDID.length() > 16) {
                localUDID = UtilTools.getUDID(mContext);
                AppCacheUtils.get(mContext).put("udid", localUDID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mUDID = localUDID;
    }

    public static String getMAC() {
        // Without an activity these getters return fixed fallbacks: empty strings for MAC and
        // IMEI, "1.0" and 1 for the version getters.
        if (mContext == null) {
            return "";
        }
        return UtilTools.getMac(mContext);
    }

    public static String getIMEI() {
        if (mContext == null) {
            return "";
        }
        return UtilTools.getIMEI(mContext);
    }

    public static String getAppVersion() {
        if (mContext == null) {
            return "1.0";
        }
        return UtilTools.getVersionName(mContext);
    }

    public static int getAppVersionCode() {
        if (mContext == null) {
            return 1;
        }
        return UtilTools.getVersionCode(mContext);
    }

    /**
     * The instance form always passes isTitleClose as false.
     */
    public void doLogin(SCCLoginListener mSCCLoginListener) {
        ShunChenCenterSDK.doLogin(mSCCLoginListener, false);
    }

    /**
     * 主要逻辑方法区域
     */
    public static void doLogin(SCCLoginListener mSCCLoginListener, boolean isTitleClose) {
        //判断上下文
        if (null == mContext) {
            return;
        }
        // The checks run in this order: context, app id, key, initialization handle, listener,
        // re-entry. Each failure just returns, and only the id and key failures show a toast.
        if (mAppId == 0) {
            Toast.makeText(mContext, "AppID错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(mAppKey)) {
            Toast.makeText(mContext, "请输入AppKey ", Toast.LENGTH_SHORT).show();
            return;
        }
        //判断是否初始化
        if (null == mCHSDK) {
            Log.d("scc", "--SCC SDK没有初始化--");
            return;
        }
        if (null != mSCCLoginListener) {
            setSCCLoginListener(mSCCLoginListener);
        } else {
            Log.d("scc", "--登录监听没传--");
            return;
        }
        // While IsQuickLogining is true, every further doLogin returns here. It is set below and
        // cleared in loginout in this file.
        if (SConsts.IsQuickLogining) {
            Log.d("scc","重复拉起");
            return;
        }
        SConsts.IsQuickLogining = true;
        // Reset to false at the start of each login attempt.
        SCCApi.UN18_FLAG = false;

        // Preferences must be bound to SCC_USER before initUser reads the saved users.
        SpUtil.getInstance().init(mContext, SConsts.SCC_USER);
        ShunChenManage.getInstance().initUser();
        // A remembered login (LoginED true) with at least one saved user shows the quick-login
        // fragment on the host activity's fragment manager. The float view is hidden and
        // re-created first.
        if (SpUtil.getInstance().getBoolean(SConsts.LoginED, false) && ShunChenManage.getInstance().getUser().size() > 0) {
            ShunChenManage.getInstance().hideFloat();
            ShunChenManage.getInstance().initFloatView();
            SCCQuickLoginDialog fragment = new SCCQuickLoginDialog();
            fragment.show(getActivity().getFragmentManager(), "SCCQuickLoginDialog");
        } else {
            // Otherwise the game config login type picks the flow: "0" shows the main dialog bound
            // to the listener, and any other value, including null, hands off to the manager's
            // Login.
            if ("0".equals(SCC_GameCofigUtil.get_Shunchen_LOGIN_TYPE(mContext))) {
                SCCMainDialogSCC dialog = new SCCMainDialogSCC(mContext, mSCCLoginListener);
                dialog.show(true);
                // isTitleClose is stored only on this branch. doPay and uploadPlayInfo reuse it
                // when they reopen login.
                ShunChenCenterSDK.isTitleClose = isTitleClose;
                if (isTitleClose) {
                    dialog.hideTitleClose();
                }
                ShunChenManage.getInstance().initFloatView();
            } else {
                ShunChenManage.getInstance().Login();
            }
        }
    }

    //----------------------支付完成区域----------------------
    public static void doPay(SCPayInfoBean mSCPayInfoBean, SCCPayListener mSCCPayListener) {
        SCCLogger.d("======>>>1");
        // When not logged in, the pay request is dropped, not queued, and the login opens for the
        // game's login listener. The caller has to call doPay again after login.
        if (!mLogined) {
            //没有成功先调登录
            ShunChenCenterSDK.doLogin(mSCCLoginListener, ShunChenCenterSDK.isTitleClose);
            return;
        }
        SCCLogger.d("======>>>2");
        SCCLogger.d("======>>>3");
        // The bean is checked only after the login check, so a null bean while logged out still
        // opens login.
        if (null == mSCPayInfoBean) {
            SCCLogger.e("Pay SCPayInfoBean is NULL");
            return;
        }
        SCCLogger.d("======>>>4");
        if (null == mSCCPayListener) {
            SCCLogger.e("SCCPayListener is null");
            return;
        }
        // Bean and listener are stored statically so the task callbacks read the latest request. A
        // second doPay before the first finishes replaces both.
        ShunChenCenterSDK.mSCPayInfoBean = mSCPayInfoBean;
        SCCLogger.d("======>>>5" + mSCCPayListener);
        ShunChenCenterSDK.mSCCPayListener = mSCCPayListener;

        // The task sends the bean's report applied to its own toString. It answers through three
        // callbacks, each routed to the stored pay listener.
        SCCPayFKTast mCCPayFKTast = new SCCPayFKTast(mContext, mSCPayInfoBean.report(mSCPayInfoBean.toString()), new SCCPayFKListener() {
            @Override
            public void onPayFailure() {
                SCCLogger.d("pay failure");
                ShunChenCenterSDK.mSCCPayListener.onPaysFailure();
            }

            @Override
            public void onPayCancelOrError() {
                SCCLogger.d("pay onPayCancelOrError");
                ShunChenCenterSDK.mSCCPayListener.onPaysCancelOrError();
            }

            @Override
            public void onPaySuccess(SCPayFKBean bean) {
                SCCLogger.d("pay paySuccess");
                // IdStatus 1 opens the bind URL titled for real-name verification instead of the
                // pay URL. Either page opens in the H5 activity with TYPE_PAY and empty params.
                if (bean.getIdStatus() == 1) {
                    ShunChenCenterSDK.startHWebViewActivity(bean.getBindUrl(), "", SCenterH5WebViewActivity.TYPE_PAY, "实名认证");
                } else {
                    ShunChenCenterSDK.startHWebViewActivity(bean.getUrl(), "", SCenterH5WebViewActivity.TYPE_PAY, "支付");
                }
                // Kept after the page opens so getPayListenerByPayFKBean can return it later.
                ShunChenCenterSDK.mSCPayFKBean = bean;
            }
        });
        //拉起支付
        mCCPayFKTast.start();
    }

    public static void doUCenter() {
        // Opens the user-center page with "?" as the params extra, where pay passes an empty
        // string.
        ShunChenCenterSDK.startHWebViewActivity(SCCApi.UCENTER_URL, "?", SCenterH5WebViewActivity.TYPE_UCENTER, "用户中心");
    }

    public static void doLogout() {
        // Delegates to the deprecated loginout, which holds the real logout steps.
        ShunChenCenterSDK.loginout();
    }

    //----------------------上传游戏信息----------------------
    public static void uploadPlayInfo(SCRoleInfo mSCRoleInfo, SCCUploadPlayInfoListener mSCCUploadPlayInfoListener) {
        //判断登录
        if (!mLogined) {
            // Like doPay, a logged-out call drops the upload and opens login with the stored
            // listener and title setting.
            ShunChenCenterSDK.doLogin(mSCCLoginListener, isTitleClose);
            return;
        }
        if (null == mSCRoleInfo || mSCRoleInfo.isEmpty()) {
            // Missing role data is reported to the listener at once, without starting the task.
            mSCCUploadPlayInfoListener.onFailure("缺少玩家信息");
            return;
        }
        // The task works only with the role info and listener passed in; no SDK state is stored
        // for it.
        SCCUploadPlayInfoTaskSCC mCCUploadPlayInfoTaskSCC = new SCCUploadPlayInfoTaskSCC(mSCRoleInfo, mSCCUploadPlayInfoListener);
        mCCUploadPlayInfoTaskSCC.start();
        Log.i("test", "check");

    }

    @Deprecated
    public static void loginout() {
        // Clears the in-memory session (flags, uid, username, token) and the persisted LoginED
        // flag, so the next doLogin skips the quick-login dialog. The empty CUR_TOKEN also makes
        // showFloatingView do nothing until a new token is set.
        SCCLogger.e("登出");
        SConsts.IsQuickLogining = false;
        mLogined = false;
        SConsts.CUR_UID = "";
        SConsts.CUR_USERNAME = "";
        SConsts.CUR_TOKEN = "";
        SpUtil.getInstance().putBoolean(SConsts.LoginED, false);
        // The float is hidden before the game's logout listener runs.
        ShunChenCenterSDK.hideFloatingView();
        SCCLogoutListener mSCCLogoutListener = ShunChenCenterSDK.getLogoutListener();
        if (mSCCLogoutListener != null) {
            mSCCLogoutListener.onLogout();
        }
    }

    public static void onResume() {
        // A logout requested from the H5 page is held until the game's next onResume. The flag is
        // cleared first so the logout runs once, and the following showFloatingView then finds no
        // token.
        if (SConsts.H5WebViewLoginout) {
            SConsts.H5WebViewLoginout = false;
            doLogout();
        }
        showFloatingView();
    }

    /**
     * Set by the connection once the bind from initialize completes; null before that and after
     * disconnect or destroy.
     */
    private static SCCFloatViewService mSCCFloatViewService;
    private static boolean isTitleClose = false;

    /**
     * The same instance is passed to bindService in initialize and to unbindService in destroy,
     * which need matching connections.
     */
    private static final ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // The cast relies on the service's onBind returning its FloatViewServiceBinder.
            SCCFloatViewService.FloatViewServiceBinder binder = (SCCFloatViewService.FloatViewServiceBinder) service;
            mSCCFloatViewService = binder.getService();
        }

        public void onServiceDisconnected(ComponentName className) {
            mSCCFloatViewService = null;
        }
    };

    /**
     * Hides the manager's float and, when bound, the service's float. updateGoEND runs either way.
     */
    public static void hideFloatingView() {
        ShunChenManage.getInstance().hideFloat();
        SCCDataUpdateUtils.updateGoEND();
        if (null != mSCCFloatViewService) {
            mSCCFloatViewService.hideFloat();
        }
    }

    public static void showFloatingView() {
        // Acts only with a current token. The manager float stays hidden if the isActiveHideFloat
        // preference is true, but updateGoEnterGame still runs.
        if (!SConsts.CUR_TOKEN.isEmpty()) {
            if (!SpUtil.getInstance().getBoolean(SConsts.isActiveHideFloat, false)) {
                ShunChenManage.getInstance().showFloat();
            }
            SCCDataUpdateUtils.updateGoEnterGame();
        }
    }

    /**
     * 设置获取回调方法区域
     */
    //----------------------登录监听----------------------
    public static SCCLoginListener getSCCLoginListener() {
        return mSCCLoginListener;
    }

    //----------------------sc代号----------------------
    public static ShunChenCenterSDK getmCHSDK() {
        return mCHSDK;
    }

    public static void setLogined(boolean isLogin) {
        mLogined = isLogin;
    }

    /**
     * Returns 404 when no activity is set, otherwise the value held in SConsts.LOGIN_USEID.
     */
    public static int getUserID() {
        if (null == mContext) {
            return 404;
        }
        return SConsts.LOGIN_USEID;
    }

    //----------------------闪屏监听----------------------
    public static SCCSplashListener getSplashListener() {
        return mSCCSplashListener;
    }

    public static void setSplashListener(SCCSplashListener mSplashListener) {
        ShunChenCenterSDK.mSCCSplashListener = mSplashListener;
    }

    public static void setSCCLoginListener(SCCLoginListener loginListener) {
        ShunChenCenterSDK.mSCCLoginListener = loginListener;
    }


    //----------------------支付返回监听----------------------
    public static SCCPayListener getPayListener() {
        return mSCCPayListener;
    }

    //----------------------注销返回监听监听----------------------
    public static void setLogoutListener(SCCLogoutListener mSCCLogoutListener) {
        ShunChenCenterSDK.mSCCLogoutListener = mSCCLogoutListener;
    }

    public static SCCLogoutListener getLogoutListener() {
        return mSCCLogoutListener;
    }

    //----------------------视图显示----------------------
    public static void startHWebViewActivity(String url, String params, int urlType, String title) {
        // Passes url, params, url_type and title as extras to SCenterH5WebViewActivity. It needs
        // mContext, so initialize must have run.
        Intent intent = new Intent(mContext, SCenterH5WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("params", params);
        intent.putExtra("url_type", urlType);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    //----------------------签名Key，AppId----------------------
    public static String getmAppKey() {
        return mAppKey;
    }

    public static void setmAppKey(String mAppKey) {
        ShunChenCenterSDK.mAppKey = mAppKey;
    }

    public static int getAppId() {
        return mAppId;
    }

    public static void setmAppId(int mAppId) {
        ShunChenCenterSDK.mAppId = mAppId;
    }

    /**
     * Writes the same public channelID field that onChannelId also assigns directly.
     */
    public static void setChannelId(int channelId) {
        ShunChenCenterSDK.channelID = channelId;
    }

    public static int getChannelId() {
        return ShunChenCenterSDK.channelID;
    }

    /**
     * Returns the same field as getAppId.
     */
    public static int getmAppId() {
        return mAppId;
    }

    //----------------------上下文----------------------
    public static Activity getActivity() {
        return mContext;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Replaces the activity used by every method, without rebinding the float service to it.
     */
    public static void setSCActivity(Activity sActivity) {
        ShunChenCenterSDK.mContext = sActivity;
    }

    //----------------------支付回调返回bean----------------------
    private static SCPayFKBean mSCPayFKBean;

    /**
     * Last successful pay result, null until a pay succeeds.
     */
    public static SCPayFKBean getPayListenerByPayFKBean() {
        return mSCPayFKBean;
    }

    /**
     * Both permission helpers request all three together: the two storage permissions plus phone
     * state.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Request codes separate the two helpers. Only REQUEST_EXTERNAL_STORAGE has a case in
     * onRequestPermissionsResult, so results for CheckPermission_CODE take no action there.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 69008;
    private static final int CheckPermission_CODE = 27001;
    private static final int PERMISSION_CODE = 22;
    /**
     * Public channel id; it stays 0 until onChannelId or setChannelId stores a value.
     */
    public static int channelID = 0;

    /**
     * Checks only WRITE_EXTERNAL_STORAGE but requests all three. It returns false while the
     * request is pending, so the caller has to check again after the result.
     */
    public static boolean checkPermission(Activity activity) {
        boolean hasPermission = false;
        int permissionState = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,
                    CheckPermission_CODE);
        }
        return hasPermission;
    }

    /**
     * The host activity has to forward its permission results here. After the storage request it
     * rebinds preferences to SCC_USER and reloads saved users, whatever grantResults holds.
     */
    public static void onRequestPermissionsResult(int requestCode,
                                                  String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                Log.e("test", "onActivityResult ShunChenCenterSDK : ");
                SpUtil.getInstance().init(getActivity(),SConsts.SCC_USER);
                ShunChenManage.getInstance().initUser();
                break;
        }
    }

    /**
     * Below API 23 permissions are granted at install, so the method returns true. From 23 up it
     * needs both WRITE_EXTERNAL_STORAGE and READ_PHONE_STATE.
     */
    public static boolean verifyStoragePermissions(Activity activity) {
        Log.e("jxp", "111111");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Log.e("jxp", "22222");
                int permission = ActivityCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int permissions = ActivityCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_PHONE_STATE);

                Log.e("test", "permission : " + permission + " permissions : " + permissions);

                if (permission != PackageManager.PERMISSION_GRANTED
                        || permissions != PackageManager.PERMISSION_GRANTED) {
                    Log.e("jxp", "5555");
                    // When phone state is missing, the current time in milliseconds is saved under
                    // "onSWLogin" before asking.
                    if (permissions != PackageManager.PERMISSION_GRANTED) {
                        Log.e("jxp", "66666");
                        long intTime = System.currentTimeMillis();
                        SpUtil.getInstance().putLong("onSWLogin",intTime);
                    }
                    Log.e("jxp", "7777");
                    // Returns false after asking; the answer comes back through
                    // onRequestPermissionsResult with REQUEST_EXTERNAL_STORAGE.
                    ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,
                            REQUEST_EXTERNAL_STORAGE);
                    return false;
                }
                return true;
            } catch (Exception e) {
                Log.e("jxp", "33333");
                e.printStackTrace();
                return false;
            }
        } else {
            Log.e("jxp", "44444");
            return true;
        }
    }

    /**
     * 关闭服务
     */
    public static void destroy() {
        // Clears the pay listener and login flag and closes the activities, but leaves the app id,
        // key and mContext set.
        SCCLogger.d("sdk执行destroy");
        mSCCPayListener = null;
        mLogined = false;
        UtilTools.closeAllActivity();

        try {
            // unbindService throws if the connection is not bound. The catch is empty, so finally
            // still drops the service and handle, and doLogin then returns early until initialize
            // runs again.
            mContext.unbindService(mServiceConnection);
        } catch (Exception e) {
        } finally {
            mSCCFloatViewService = null;
            mCHSDK = null;
        }
    }
    /**
     * Order matters here. mContext must be set before bindService and onChannelId, and SpUtil must
     * be bound to SCC_USER before initUser. It returns the handle in every case. The listener gets
     * initback(1) only when the key is empty and the id is 0 together, or when a step throws;
     * otherwise it gets initback(0).
     */
    public static ShunChenCenterSDK initialize(Activity activity, int appID, String keyId, boolean showSplash, SCCInitializeListener initializeListener) {
        // Errors from the AuthHelper setup are printed, logged and saved through SnoopRecord, and
        // code "10003" also shows a long toast. A success does nothing here.
        AuthHelper.initJiYanSDK(activity, new CompletionCallback() {
            @Override
            public <T> void handler(T object, JiYanException e) {
                if (e != null) {
                    System.out.println("error code:" + e.getCode());
                    if ("10003".equals(e.getCode())){
                        Toast.makeText(activity,"未开手机移动数据",Toast.LENGTH_LONG).show();
                    }
                    System.out.println("error msg:" + e.getMsg());
                    Log.e("Demo", e.getDetail());
                    SnoopRecord.insertSnoopRecord(e.getDetail());
                }
            }
        });
        AuthHelper.setDebugMode(true);

        // Routes the library's Snoop info messages into SnoopRecord, replacing any earlier static
        // callback.
        Snoop.callback = new Snoop.SnoopCallback() {
            @Override
            public void i(String tag, String msg) {
                SnoopRecord.insertSnoopRecord(msg);
            }
        };


        try {
            // Registers the identifier library with the application from ShunChenVSDK and reads
            // the OAID at once. If that throws, cnOaid keeps its previous value (empty at first)
            // and a toast shows.
            DeviceIdentifier.register(ShunChenVSDK.getInstance().getApplication());
            cnOaid = DeviceIdentifier.getOAID(activity);
        } catch (Exception e) {
            Toast.makeText(activity, "欢迎进入游戏", Toast.LENGTH_SHORT).show();
        }
        Log.e("SCC", "ShunChenCenterSDK 直接获取 : " + cnOaid);

        try {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            //得到屏幕的宽度
            scWidth = metrics.widthPixels;
            //得到屏幕的高度
            scHeight = metrics.heightPixels;
        } catch (Exception e) {
            Log.e("shunchen", "ShunChen metrics Error:" + e.getMessage());
        }

        try {
            // Created once and reused when initialize is called again.
            if (mCHSDK == null) {
                mCHSDK = new ShunChenCenterSDK();
            }
            SCCLogger.i("AAA mCHSDK " + mCHSDK);
            mContext = activity;
            SCCLogger.i("AAA mContext " + mContext);
            // BIND_AUTO_CREATE starts the service if needed. mSCCFloatViewService is filled only
            // later, when onServiceConnected runs.
            mContext.bindService(new Intent(mContext, SCCFloatViewService.class), mServiceConnection, Context.BIND_AUTO_CREATE);

            mSCCInitializeListener = initializeListener;
            SpUtil.getInstance().init(activity, SConsts.SCC_USER);
            ShunChenManage.getInstance().initUser();
            mAppId = appID;
            mAppKey = keyId;
            SCCLogger.i("AAA mAppId " + mAppId);
            SCCLogger.i("AAA mAppKey " + (TextUtils.isEmpty(mAppKey) ? "empty" : "set"));
            mShowSplash = showSplash;
            SCCLogger.i("AAA showSplash " + mShowSplash);
            if (TextUtils.isEmpty(getmAppKey()) && getAppId() == 0) {
                SCCLogger.e("AAA APPID or APPKEY is NULL");
                if (null != mSCCInitializeListener) {
                    mSCCInitializeListener.initback(1);
                }
                return mCHSDK;
            }
            // The return value is ignored; the method updates channelID as a side effect.
            onChannelId();
            SCCLogger.i("AAA initUDID is OK");
            SCCLogger.i("AAA goOpenGame is OK");
            ShunChenManage.getInstance().CheckGameVersion(activity);

            try {
                SCCLogger.i("BBB OPEN is OK");
            } catch (Exception e) {
                e.printStackTrace();
                SCCLogger.e("BBB " + e.getMessage());
            }

            Log.e("jxp", "sc MiitHelper");

            // Above API 28, an empty synchronous OAID triggers an asynchronous read, and both of
            // its callbacks call initLast.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                if (cnOaid.isEmpty()) {
                    try {
                        // The async result overwrites cnOaid, whatever the synchronous read
                        // returned.
                        DeviceID.getOAID(mContext, new IGetter() {
                            @Override
                            public void onOAIDGetComplete(String result) {
                                cnOaid = result;
                                Log.e("SCC", "onOAIDGetComplete : " + cnOaid);
                                initLast();
                            }

                            @Override
                            public void onOAIDGetError(Exception error) {
                                // 获取OAID失败
                                Log.e("SCC", "onOAIDGetError : " + error);
                                initLast();
                            }
                        });
                    } catch (Exception e) {
                        Toast.makeText(mContext, "欢迎进入游戏", Toast.LENGTH_SHORT).show();
                    } finally {
                        initLast();
                    }
                } else {
                    initLast();
                }
                initLast();
            } else {
                initLast();
            }

            // initback(0) is sent once the initLast calls return, without waiting for the network
            // requests they start.
            if (null != mSCCInitializeListener) {
                mSCCInitializeListener.initback(0);
            }
        } catch (Exception e) {
            e.printStackTrace();

            if (null != mSCCInitializeListener) {
                mSCCInitializeListener.initback(1);
            }
        }

        return mCHSDK;
    }

    /**
     * Starts three requests in turn and awaits none of them: the one-key-login switch, the version
     * query, and the manager's postKefu.
     */
    private static void initLast(){
        Log.e("jxp","sc initLast");

        // 判断是否开启一键登录
        SCCHttpUtils.post(SCCApi.YIJIAN_SWOPEN_FLAG, null, new SCCHttpListener() {
            @Override
            public void onSuccess(JSONObject jSONObject, String data) throws JSONException {
                super.onSuccess(jSONObject, data);
                SCCLogger.i("一键登录已开启");
                Log.e("SCC","一键登录页面已经去了直接账号登录");
                openYJSW_Login = true;
                Log.e("test","手机一键登录 : "+openYJSW_Login);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                SCCLogger.i("一键登录已关闭");
                openYJSW_Login = false;
                Log.e("test","手机一键登录 : "+openYJSW_Login);
            }
        });

        // 判断是否升级
        requestVtAndAt();
        ShunChenManage.getInstance().postKefu();
    }

    public static void requestVtAndAt(){
        // The result is only logged. With an update flag of 1, the server game version, parsed as
        // a double, is compared with the app version code; for example, "12" against code 10 takes
        // the upgrade branch, and "9" takes the other one.
        SCCVersionSKTast mSCCVersionSKTast = new SCCVersionSKTast(new SCCVersionAuthenListener() {
            @Override
            public void onExcetion(Object e) {
                SCCLogger.i("onExcetion请求");
            }

            @Override
            public void onFailure(String msg) {
                SCCLogger.i("失败请求");
            }
            @Override
            public void onSuccess(JSONObject object, String data, SCVersionBeanSC mSCVersionBean) {
                SCCLogger.i("更新成功请求");
                if(mSCVersionBean.getIsUpdate() == 1){
                    if(Double.parseDouble(mSCVersionBean.getGameVersion()) > ShunChenCenterSDK.getAppVersionCode()){
                        //需要升级
                        SCCLogger.i("需要升级");
                    }else{
                        SCCLogger.i("需要升级，可惜版本太高");
                    }
                }else{
                    SCCLogger.i("不需要升级");
                }
            }
        });
        mSCCVersionSKTast.requestVersion();
    }

    /**
     * Only records the full-screen flag in isFloating and creates the handle if missing. It sets
     * no context, id, key or service binding.
     */
    public static ShunChenCenterSDK onInitalize(boolean isFullScreen){
        try {
            isFloating = isFullScreen;
            if (mCHSDK == null){
                mCHSDK = new ShunChenCenterSDK();
            }
        }catch (Exception e){
                e.printStackTrace();
                if (null != mSCCInitializeListener) {
                    mSCCInitializeListener.initback(1);
                }
            }
        return mCHSDK;
    }

    /**
     * True by default and overwritten by onInitalize.
     */
    public static boolean isFloating = true;
    /**
     * A cid from assets wins over the manifest, and an empty assets value falls back to the
     * manifest. A non-numeric assets value leaves cid at 0. A non-zero cid is stored in channelID;
     * otherwise the current channelID is returned unchanged. For example, assets "1203" gives
     * 1203, while "abc" keeps the previous channel id.
     */
    private static int onChannelId() {
        if (null == mContext) {
            return 0;
        }
        int cid = 0;
        String cidStr = UtilTools.getFromAssetsCid(mContext);
        SCCLogger.e("==assets cid str===>" + cidStr);
        if (TextUtils.isEmpty(cidStr)) {
            //none assets cid , get from manifest...
            cid = UtilTools.getChannelIdFromManifest(ShunChenCenterSDK.mContext);
            SCCLogger.e("==manifest cid str===>" + cid);
        } else {
            //find assets
            try {
                cid = Integer.parseInt(cidStr);
                SCCLogger.e("==manifest cid int===>" + cid);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        SCCLogger.i("==manifest get cid===>" + cid);
        if (cid != 0){
            ShunChenCenterSDK.channelID = cid;
            ShunChenCenterSDK.setChannelId(cid);
            return cid;
        }else{
            return ShunChenCenterSDK.channelID;
        }
    }
    /**
     * Posts OPEN_GAME and caches the whole response JSON under "configuration" in AppCacheUtils; a
     * null response leaves the cache unchanged.
     */
    private void goOpenGame() {
        SCCLogger.i("BBB OPEN is OK");
        SCCHttpUtils.post(SCCApi.OPEN_GAME, null, new SCCHttpListener() {
            @Override
            public void onSuccess(JSONObject jSONObject, String data) throws JSONException {
                super.onSuccess(jSONObject, data);
                if (null != jSONObject) {
                    AppCacheUtils.get(mContext).put("configuration", jSONObject.toString());
                    SCCLogger.i("BBB OPEN:"+String.valueOf(mContext));
                }
            }
        });
    }

}
