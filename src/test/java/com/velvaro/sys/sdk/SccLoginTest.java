/*
 * Walks the ShunChen center login screens from the demo's login button through SccRig. The rig
 * starts the demo, logs in on the account screen, opens the one-click page and waits on
 * conditions, and its d and scc fields give the Device and the center server. The tests check the
 * SConsts statics, ShunChenCenterSDK.mLogined, toasts and what the demo screen shows. One test
 * swaps the cached config by reflection, and others steer the one-click page through the
 * device.sim property.
 */
package com.velvaro.sys.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dj.game.handle.MainActivity;
import com.velvaro.sys.sdk.activity.SCCNewLoginActivity;
import com.velvaro.sys.sdk.utils.SCC_GameCofigUtil;
import com.xuanwu.jiyansdk.ui.CustomUIConfig;
import com.xuanwu.jiyansdk.ui.JiYanAuthActivity;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The ShunChen center login screens, reached from the demo's 登录. */
@RunWith(RobolectricTestRunner.class)
public class SccLoginTest {

    @Test
    public void accountScreenLogsInAndTheDemoShowsTheUser() throws Exception {
        try (SccRig r = new SccRig()) {
            r.demo();
            r.login("alice", "pw1");
            // Account login fills the center's current-user statics and the demo shows them;
            // LOGIN_USEID is the numeric form of the uid string.
            assertEquals("alice", SConsts.CUR_USERNAME);
            assertTrue(r.shows("渠道用户id:" + SConsts.CUR_UID));
            assertFalse(SConsts.CUR_TOKEN.isEmpty());
            assertTrue(r.shows("渠道用户Token: " + SConsts.CUR_TOKEN));
            assertEquals(Integer.parseInt(SConsts.CUR_UID), SConsts.LOGIN_USEID);
            assertTrue(ShunChenCenterSDK.mLogined);
            // The account path must leave the quick-login flag off.
            assertFalse(SConsts.IsQuickLogining);
        }
    }

    @Test
    public void loginTypeZeroOpensTheAccountDialog() throws Exception {
        // the config reader caches shunchen_config.properties: this test's copy says LOGIN_TYPE 0
        Field cache = SCC_GameCofigUtil.class.getDeclaredField("config");
        cache.setAccessible(true);
        Properties config = new Properties();
        config.load(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("shunchen_config.properties"), "UTF-8"));
        config.setProperty("LOGIN_TYPE", "0");
        cache.set(null, config);
        try (SccRig r = new SccRig()) {
            r.demo();
            r.d.tap("login_button");
            // With LOGIN_TYPE 0 the account form appears as a dialog over MainActivity rather than
            // as a separate screen.
            r.until("account dialog", () -> r.shows("scc_close") && r.d.activity() instanceof MainActivity);
            r.d.type("scc_account", "carol");
            r.d.type("scc_password", "pw3");
            r.d.tap("scc_login");
            r.until("user carol", () -> r.shows("渠道用户名: carol") && !r.shows("scc_login"));
            assertTrue(ShunChenCenterSDK.mLogined);
        } finally {
            cache.set(null, null);
        }
    }

    @Test
    public void oneClickSignsInWithTheSimsNumber() throws Exception {
        // The SIM's number and operator code, comma separated, set before the rig starts.
        System.setProperty("device.sim", "13800000000,46000");
        try (SccRig r = new SccRig()) {
            r.oneClickPage();
            // The number is shown with its middle four digits masked.
            assertTrue(r.shows("本机号码 138****0000"));
            r.d.tap("本机号码一键登录");
            r.until("phone user", () -> r.d.activity() instanceof MainActivity && r.shows("渠道用户名: 13800000000"));
            // The phone user also gets a DJ userId, 1 here.
            assertTrue(r.shows("userId: 1"));
            assertFalse(SConsts.IsQuickLogining);
        }
    }

    @Test
    public void oneClickPageNamesTheSimOperatorsClause() throws Exception {
        System.setProperty("device.sim", "13300000000,46011");
        try (SccRig r = new SccRig()) {
            r.oneClickPage();
            // The first clause names the operator picked by the SIM's operator code.
            assertTrue(r.shows("登录注册代表同意中国电信认证服务协议、用户协议&隐私协议"));
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeOneClickPageLinksTheChannelsAgreements() throws Exception {
        try (SccRig r = new SccRig()) {
            r.oneClickPage();
            // Both agreement links come from one template with the channel id, filled with user
            // for the user clause and yinsi for the privacy clause.
            String at = "https://sdk.vendor.example//api/protocol_as_%s/" + ShunChenCenterSDK.getChannelId() + ".do";
            assertEquals(String.format(at, "user"), CustomUIConfig.clauseArray.get("用户协议"));
            assertEquals(String.format(at, "yinsi"), CustomUIConfig.clauseArray.get("隐私协议"));
        }
    }

    @Test
    public void oneClickPageShowsTheClausesAndItsWidget() throws Exception {
        try (SccRig r = new SccRig()) {
            r.oneClickPage();
            assertTrue(r.shows("登录注册代表同意运营商认证服务协议、用户协议&隐私协议"));
            r.d.tap("本机号码一键登录");
            // Without mobile data the one-click tap only toasts, and the page stays open.
            assertTrue(ShadowToast.showedToast("未开启移动数据"));
            assertTrue(r.d.activity() instanceof JiYanAuthActivity);
            // leaving the page without signing in lets the next login open it again
            r.d.back();
            assertTrue(r.d.activity() instanceof MainActivity);
            r.d.tap("login_button");
            r.until("one-click page again", () -> r.d.activity() instanceof JiYanAuthActivity);

            // Each read uses the opposite default, so it proves the stored value: the first tap
            // stores true, the second false.
            SharedPreferences sp = r.d.activity().getSharedPreferences("scc_yinsi_info", 0);
            r.d.tap("v_scc_disagree");
            assertTrue(sp.getBoolean("ONE_LOGIN", false));
            r.d.tap("v_scc_disagree");
            assertFalse(sp.getBoolean("ONE_LOGIN", true));

            r.d.tap("账号登录");
            r.until("account screen", () -> r.shows("scc_account"));
            // The account screen opens with extra value 1; the phone screen below gets 5.
            assertEquals(1, r.d.activity().getIntent().getIntExtra("value", 0));
            r.d.back();
            assertTrue(r.d.activity() instanceof MainActivity);
        }
    }

    @Test
    public void phoneLoginWithTheCodeTheServerIssued() throws Exception {
        try (SccRig r = new SccRig()) {
            r.oneClickPage();
            r.d.tap("手机登录");
            r.until("phone screen", () -> r.shows("scc_phone"));
            assertEquals(5, r.d.activity().getIntent().getIntExtra("value", 0));
            r.d.type("scc_phone", "13800000000");
            r.d.tap("scc_get_code");
            r.until("code", () -> ShadowToast.showedToast("验证码已发送"));
            // The code is the server's record for this number, so the form submits what was really
            // issued.
            r.d.type("scc_code", r.scc.lastCode("13800000000"));
            r.d.tap("scc_phone_submit");
            r.until("phone user", () -> r.d.activity() instanceof MainActivity && r.shows("渠道用户名: 13800000000"));
            assertEquals("13800000000", SConsts.CUR_USERNAME);
        }
    }

    @Test
    public void quickLoginUsesTheSavedAccountsToken() throws Exception {
        try (SccRig r = new SccRig()) {
            r.demo();
            r.login("dave", "pw4");
            String token = SConsts.CUR_TOKEN;
            // Finishing the demo ends the center login, yet the account stays saved for the list
            // below.
            r.d.finish();
            assertFalse(ShunChenCenterSDK.mLogined);
            r.demo();
            r.d.tap("login_button");
            r.until("saved accounts", () -> r.shows("选择账号登录"));
            r.d.tap("dave");
            r.until("user dave", () -> r.shows("渠道用户名: dave") && !r.shows("选择账号登录"));
            // Picking the saved account reuses its stored token rather than getting a new one.
            assertEquals(token, SConsts.CUR_TOKEN);
            assertTrue(ShunChenCenterSDK.mLogined);
        }
    }

    @Test
    public void wrongPasswordKeepsTheScreenAndASecondLoginIsRefused() throws Exception {
        try (SccRig r = new SccRig()) {
            r.demo();
            r.login("erin", "pw5");
            r.d.tap("login_button");
            r.until("saved accounts", () -> r.shows("其他账号登录"));
            r.d.tap("其他账号登录");
            r.until("login screen", () -> r.d.activity() instanceof SCCNewLoginActivity);
            // Kept to prove the failed login and the repeated call leave this same screen instance
            // on top.
            Activity screen = r.d.activity();
            r.d.type("scc_account", "erin");
            r.d.type("scc_password", "bad");
            r.d.tap("scc_login");
            r.until("server msg", () -> ShadowToast.showedToast("密码错误"));
            // the refusal reaches the game as a failed login
            assertTrue(ShadowToast.showedToast("登录失败"));
            r.d.settle();
            assertSame(screen, r.d.activity());

            // A second login call while the screen is open opens nothing new and logs 重复拉起.
            ShunChenCenterSDK.doLogin(ShunChenCenterSDK.getSCCLoginListener(), false);
            r.d.settle();
            assertSame(screen, r.d.activity());
            assertNotNull(ShadowLog.getLogs().stream().filter(l -> "重复拉起".equals(l.msg)).findAny().orElse(null));

            // The same screen still accepts the right password afterwards.
            r.d.type("scc_password", "pw5");
            r.d.tap("scc_login");
            r.until("user erin", () -> r.d.activity() instanceof MainActivity && r.shows("渠道用户名: erin"));
        }
    }
}
