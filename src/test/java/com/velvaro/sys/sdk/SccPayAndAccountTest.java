/*
 * Covers what follows a center login in the demo: pay through the H5 pay page, role upload, the
 * float view and user centre, logout and account switch, and the exit dialog. It also covers init
 * side work: the version check, the udid cache, the channel id and the storage permission. Each
 * test builds an SccRig and logs a user in through the demo. It then checks toasts, exact log
 * lines, SConsts and ShunChenCenterSDK statics, and what the rig's center server recorded. The
 * scc.idcheck and scc.gameVersion properties steer that server's answers.
 */
package com.velvaro.sys.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dj.game.handle.MainActivity;
import com.velvaro.sys.sdk.activity.SCCNewLoginActivity;
import com.velvaro.sys.sdk.bean.SCRoleInfo;
import com.velvaro.sys.sdk.listener.SCCUploadPlayInfoListener;
import com.velvaro.sys.sdk.utils.AppCacheUtils;
import com.velvaro.sys.sdk.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Pay, role data, user centre and float view, logout / switch, exit, init side jobs. */
@RunWith(RobolectricTestRunner.class)
public class SccPayAndAccountTest {
    /**
     * Base of the center server's pages, used to check the full bind page address.
     */
    private static final String SCC = "http://127.0.0.1:18731";

    /**
     * Exact match, not a substring test, so the line 不需要升级 does not count as 需要升级.
     */
    private static boolean logged(String msg) {
        return ShadowLog.getLogs().stream().anyMatch(l -> msg.equals(l.msg));
    }

    @Test
    public void paidOrderSucceedsAndAnUnverifiedAccountGetsTheBindPage() throws Exception {
        try (SccRig r = new SccRig()) {
            r.demo();
            r.login("bob", "pw2");
            r.d.tap("pay_button");
            r.until("pay page", () -> r.d.activity() instanceof SCenterH5WebViewActivity);
            // Marking the order paid before leaving the page turns the pay answer into a success.
            r.scc.markPaid(r.scc.lastOrderId());
            r.d.tap("返回");
            r.until("pay answer", () -> ShadowToast.showedToast("支付成功"));
            assertFalse(ShadowToast.showedToast("支付失败"));

            // With the identity check on, the next pay opens the bind page for the new order
            // instead of the pay page.
            System.setProperty("scc.idcheck", "true");
            r.d.tap("pay_button");
            r.until("bind page", () -> r.d.activity() instanceof SCenterH5WebViewActivity);
            assertTrue(r.shows("实名认证"));
            assertTrue(r.d.screen().contains("web: " + SCC + "/h5/bind?orderId=" + r.scc.lastOrderId()));
        }
    }

    @Test
    public void payWithoutACenterLoginMakesNoOrderAndOpensTheLogin() throws Exception {
        try (SccRig r = new SccRig()) {
            r.demo();
            r.login("carl", "pw3");
            r.d.finish(); // the game screen closes: destroy ends the center login, the DJ user stays
            assertFalse(ShunChenCenterSDK.mLogined);
            r.demo();
            r.d.tap("pay_button");
            // doPay logs the first marker, but the second marker and any order must not follow
            // without a center login.
            r.until("doPay", () -> logged("======>>>1"));
            // Settle before the checks so a late order request would already show.
            r.d.settle();
            assertNull(r.scc.lastOrderId());
            assertFalse(logged("======>>>2"));
            assertTrue(r.d.activity() instanceof MainActivity);
            // Instead of paying, the saved-account login is offered.
            r.until("saved accounts", () -> r.shows("选择账号登录"));
        }
    }

    @Test
    public void roleDataReachesTheServerAndEmptyRoleInfoFails() throws Exception {
        try (SccRig r = new SccRig()) {
            r.demo();
            r.login("dana", "pw4"); // a passed login check sends the demo's role
            // Roles are keyed by the uid and two fixed values of the demo's role, joined by |.
            String key = SConsts.CUR_UID + "|1358|1235698465";
            r.until("role on the server", () -> r.scc.roles().containsKey(key));
            assertEquals("欧阳锋", r.scc.roles().get(key).get("roleName"));

            String[] failure = new String[1];
            // An empty SCRoleInfo is refused at once, as the assert straight after the call shows;
            // the one-slot array lets the anonymous listener hand its result back.
            ShunChenCenterSDK.uploadPlayInfo(new SCRoleInfo(), new SCCUploadPlayInfoListener() {
                @Override
                public void onSuccess() {
                    failure[0] = "success";
                }

                @Override
                public void onFailure(String msg) {
                    failure[0] = msg;
                }
            });
            assertEquals("缺少玩家信息", failure[0]);
        }
    }

    @Test
    public void floatViewOpensTheUserCentreWhoseLogoutEndsTheSession() throws Exception {
        try (SccRig r = new SccRig()) {
            r.demo();
            r.login("fay", "pw5");
            String uid = SConsts.CUR_UID;
            // The float view shows SC after login, and an enter report with the uid reaches the
            // server.
            assertTrue(r.shows("SC"));
            r.until("enter report", () -> r.scc.reports().contains("enter uid=" + uid));
            r.d.tap("SC");
            r.until("user centre", () -> r.d.activity() instanceof SCenterH5WebViewActivity);
            assertTrue(r.shows("用户中心"));
            // The user centre page carries the uid and token in its address.
            assertTrue(r.d.screen().contains("/h5/ucenter?uid=" + uid + "&token=" + SConsts.CUR_TOKEN));
            r.d.tap("退出登录");
            r.until("logout", () -> r.d.activity() instanceof MainActivity && ShadowToast.showedToast("注销成功"));
            assertFalse(r.shows("渠道用户名: fay"));
            assertFalse(r.shows("SC"));
            assertEquals("", SConsts.CUR_TOKEN);
            assertFalse(ShunChenCenterSDK.mLogined);
            // Logging out from the page also resets H5WebViewLoginout along with the session
            // statics.
            assertFalse(SConsts.H5WebViewLoginout);
        }
    }

    @Test
    public void logoutSwitchesToANewLogin() throws Exception {
        try (SccRig r = new SccRig()) {
            r.demo();
            r.login("gus", "pw6");
            // Kept before logout so the test can show afterwards that the float view was taken off
            // its parent.
            View floatView = r.d.find("SC");
            r.d.tap("logout_button");
            r.until("login screen", () -> r.d.activity() instanceof SCCNewLoginActivity);
            assertTrue(ShadowToast.showedToast("注销成功"));
            assertTrue(logged("initChannelDate------onLogout---注销成功")); // told through the logout listener
            // Joined so one check proves uid, user name and token are all empty.
            assertEquals("", SConsts.CUR_UID + SConsts.CUR_USERNAME + SConsts.CUR_TOKEN);
            assertFalse(ShunChenCenterSDK.mLogined);
            // The default is true, so false here is the stored value.
            assertFalse(SpUtil.getInstance().getBoolean(SConsts.LoginED, true));
            assertNull(floatView.getParent());

            r.d.type("scc_account", "hal");
            r.d.type("scc_password", "pw7");
            r.d.tap("scc_login");
            r.until("user hal", () -> r.d.activity() instanceof MainActivity && r.shows("渠道用户名: hal"));
        }
    }

    @Test
    public void exitAsksAndOnlyTheConfirmLogsOutAndFinishes() throws Exception {
        try (SccRig r = new SccRig()) {
            MainActivity demo = r.demo();
            r.login("ivy", "pw8");
            r.d.tap("exit_button");
            assertTrue(r.shows("确定退出游戏吗？"));
            // Cancel and back both keep the session; only the confirm logs out and finishes the
            // demo.
            r.d.tap("取消");
            assertFalse(r.shows("确定退出游戏吗？"));
            assertTrue(r.shows("渠道用户名: ivy"));
            r.d.back();
            assertTrue(r.shows("确定退出游戏吗？"));
            r.d.tap("确定");
            r.until("logout", () -> ShadowToast.showedToast("注销成功"));
            assertTrue(ShadowToast.showedToast("由渠道退出界面退出"));
            assertTrue(demo.isFinishing());
        }
    }

    @Test
    public void initComparesTheVersionCachesTheUdidAndTakesTheAssetsChannel() throws Exception {
        // scc.gameVersion 12 gives the upgrade answer; after switching to 11 and clearing the log,
        // a new request must give only the no-update answer.
        System.setProperty("scc.gameVersion", "12");
        try (SccRig r = new SccRig()) {
            MainActivity demo = r.demo();
            r.until("update answer", () -> logged("需要升级"));
            System.setProperty("scc.gameVersion", "11");
            ShadowLog.clear();
            ShunChenCenterSDK.requestVtAndAt();
            r.until("no-update answer", () -> logged("不需要升级"));
            assertFalse(logged("需要升级"));

            assertEquals(1005, ShunChenCenterSDK.getChannelId()); // assets, not the manifest's 3001

            // A seven-digit cached udid is not kept: getUDID returns a new one of 8 to 16
            // characters and caches it under the same key.
            AppCacheUtils.get(demo).put("udid", "1234567");
            String udid = ShunChenCenterSDK.getUDID();
            assertNotEquals("1234567", udid);
            assertTrue(udid.length() >= 8 && udid.length() <= 16);
            assertEquals(udid, AppCacheUtils.get(demo).getString("udid"));
        }
    }

    @Test
    public void permissionAnswerReloadsSavedUsersAndDestroyEndsTheSession() throws Exception {
        try (SccRig r = new SccRig()) {
            MainActivity demo = r.demo();
            r.login("dora", "pw1");
            // The check reports no permission and requests it with code 69008.
            assertFalse(ShunChenCenterSDK.verifyStoragePermissions(demo));
            assertEquals(69008, shadowOf(demo).getLastRequestedPermission().requestCode);
            ShunChenManage.getInstance().getUser().clear();
            // Delivering that result reloads the saved users into the emptied list, here the one
            // just logged in.
            demo.onRequestPermissionsResult(69008, new String[0], new int[0]);
            assertEquals(1, ShunChenManage.getInstance().getUser().size());

            r.d.finish(); // the game's onDestroy reaches ShunChenCenterSDK.destroy
            assertFalse(ShunChenCenterSDK.mLogined);
            // Destroy also drops the SDK instance the getter returns.
            assertNull(ShunChenCenterSDK.getmCHSDK());
        }
    }
}
