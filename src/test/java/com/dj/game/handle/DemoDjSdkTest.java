/*
 * Drives the DJ SDK by tapping the demo MainActivity's buttons and filling the center login form.
 * It then checks what reached shared preferences, files on external storage, the request info map,
 * toasts, the log and the servers. Each test opens Servers in try-with-resources so they close at
 * its end, while reset clears leftover statics and starts a new Device. channelLogin skips the
 * login screens by handing the fusion SDK's callback a successful channel answer. This lets the
 * error test reach the DJ login step with a chosen uid and token.
 */
package com.dj.game.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.TextView;

import com.dj.tools.manager.DJ_GameRoleInfo;
import com.dj.tools.manager.DJ_Notice;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_SimResolve;
import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;
import com.velvaro.sys.sdk.SCenterH5WebViewActivity;
import com.velvaro.sys.sdk.SConsts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Device;
import standin.Servers;

/** The DJ SDK driven through the demo MainActivity against the server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DemoDjSdkTest {
    private Device d;

    /**
     * These statics outlive a test in the same JVM; a leftover token, quick-login flag, device id
     * or role id would let a test pass on an earlier test's state.
     */
    @Before
    public void reset() {
        SConsts.IsQuickLogining = false;
        SConsts.CUR_TOKEN = "";
        DJ_SimResolve.mobile_id = "";
        DJ_SimResolve.imei = "";
        DJ_GameRoleInfo.urId = 0;
        d = new Device();
        d.start(MainActivity.class);
    }

    /**
     * Each step is asserted, so a missing or untappable view fails at that step rather than later.
     */
    private void login(String account) {
        assertTrue(d.tap("login_button"));
        assertTrue(d.type("scc_account", account));
        assertTrue(d.type("scc_password", "pw123456"));
        assertTrue(d.tap("scc_login"));
    }

    private String userInfo() {
        return ((TextView) d.find("user_info_text")).getText().toString();
    }

    /** The first logged line in which the pattern is found, or null. */
    private static String log(String regex) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Uses find, not matches, so the pattern may hit anywhere in the message.
            if (item.msg != null && Pattern.compile(regex).matcher(item.msg).find()) {
                return item.msg;
            }
        }
        return null;
    }

    private static String file(String name) throws Exception {
        return new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), name).toPath()),
                StandardCharsets.UTF_8);
    }

    /** The channel's answer, as the fusion SDK gives it after the SCC login. */
    private void channelLogin(String uid, String token) {
        // The bean is a successful answer carrying the given uid and token; settle follows so the
        // caller's checks see the outcome of the DJ login it starts.
        ShunChenVSDK.getInstance().getOverallCall().onTruthResult(new ShunChenLoginBean(true, uid, token, "n"));
        d.settle();
    }

    @Test
    public void firstLoginStoresTheServersDeviceIds() throws Exception {
        try (Servers s = Servers.start()) {
            assertTrue(d.tap("login_button"));
            SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("dj_sdk_data", 0);
            String mobile = sp.getString("dj_mobile", "");
            String imei = sp.getString("dj_imei", "");
            // An M followed by exactly eight digits; the message argument prints the value if the
            // match fails.
            assertTrue(mobile, mobile.matches("M\\d{8}"));
            assertFalse(imei.isEmpty());
            // The same ids must also be written as files under the external storage root and sent
            // as MobileId and Imei in the request info.
            assertEquals(mobile, file("dj_mobile.txt"));
            assertEquals(imei, file("dj_imei.txt"));
            Map<String, String> request = DJ_HttpUtils.getHtppInfo();
            assertEquals(mobile, request.get("MobileId"));
            assertEquals(imei, request.get("Imei"));
        }
    }

    @Test
    public void loginShowsTheDjUserChecksItAndSendsTheRole() {
        try (Servers s = Servers.start()) {
            login("alice");
            assertTrue(d.activity() instanceof MainActivity);
            // lookingAt anchors only at the start, so lines after the channel user name are not
            // checked here.
            Matcher info = Pattern.compile("userId: (\\d+)\ntoken: \\S+\n渠道用户id:(\\d+)\n渠道用户名: alice\n")
                    .matcher(userInfo());
            assertTrue(userInfo(), info.lookingAt());
            assertFalse(info.group(1).equals(info.group(2))); // the DJ user, not the channel's
            List<String> toasts = d.newToasts();
            assertTrue(toasts.toString(), toasts.contains("登录成功") && toasts.contains("验证登陆成功"));
            // A positive urId shows the role report went through after the login check.
            assertTrue(DJ_GameRoleInfo.urId > 0);
        }
    }

    @Test
    public void noticeOfTheLoginAnswerOpens() {
        // Set before the servers start so the login answer carries this notice address; cleared in
        // finally so other tests get no notice.
        System.setProperty("dj.notice", "http://127.0.0.1:18730/notice/7");
        try (Servers s = Servers.start()) {
            login("bob");
            assertTrue(d.activity() instanceof DJ_Notice);
            assertEquals("http://127.0.0.1:18730/notice/7", d.activity().getIntent().getStringExtra("url"));
            assertTrue(d.screen().contains("web: http://127.0.0.1:18730/notice/7"));
        } finally {
            System.clearProperty("dj.notice");
        }
    }

    @Test
    public void roleReportGetsTheStoredRolesUrId() {
        try (Servers s = Servers.start()) {
            login("carol");
            int urId = DJ_GameRoleInfo.urId;
            assertTrue(urId > 0);
            // Zeroed so the tap has to bring the id back from the role report instead of leaving
            // the old value.
            DJ_GameRoleInfo.urId = 0;
            assertTrue(d.tap("up_role_button"));
            assertEquals(urId, DJ_GameRoleInfo.urId);
        }
    }

    @Test
    public void payCarriesTheDjOrderIntoTheSccPayPage() {
        try (Servers s = Servers.start()) {
            login("dave");
            // Drops the login toasts, so the check after back sees only what the pay produced.
            d.newToasts();
            assertTrue(d.tap("pay_button"));
            assertTrue(d.activity() instanceof SCenterH5WebViewActivity);
            String line = log("---urlRequestEnd---订单号:");
            assertNotNull(line);
            // The text after the four-character marker is the order id, e.g. a line ending in
            // 订单号:DJ57 yields DJ57.
            String djOrder = line.substring(line.indexOf("订单号:") + 4);
            assertTrue(djOrder, djOrder.startsWith("DJ"));
            // The DJ order must be the CP order of the center pay request, while the page shows
            // the center's own order id.
            assertNotNull(log("pay info:SCPayInfoBean\\{cpOrderId=" + djOrder + ","));
            assertTrue(d.screen().contains("/h5/pay?orderId=" + s.scc.lastOrderId()));
            d.back();
            assertTrue(d.activity() instanceof MainActivity);
            // Leaving the pay page without paying reaches the game as a failed pay.
            assertTrue(d.newToasts().contains("支付失败"));
        }
    }

    @Test
    public void logoutClearsTheUserAndRefusesPayUntilTheNextLogin() {
        try (Servers s = Servers.start()) {
            login("erin");
            d.newToasts();
            assertTrue(d.tap("logout_button"));
            assertTrue(d.newToasts().contains("注销成功"));
            d.back(); // the login screen switchLogin opened
            assertEquals("userId:\ntoken:\n渠道用户id:\n渠道用户名:\n渠道用户token:\n", userInfo());
            assertTrue(d.tap("pay_button"));
            assertTrue(d.activity() instanceof MainActivity);
            // Neither a center order nor a DJ pay request exists, so the pay stopped at the
            // missing login.
            assertNull(s.scc.lastOrderId());
            assertNull(log("请求url:\\S+/sdk/pay$"));
            // Logging in again is enough for pay to reach the center pay page.
            login("erin");
            assertTrue(d.tap("pay_button"));
            assertTrue(d.activity() instanceof SCenterH5WebViewActivity);
        }
    }

    @Test
    public void serverAndNetworkErrorsReachTheGame() {
        // no server at all
        assertTrue(d.tap("login_button"));
        // With no server the init request fails, and a channel answer then fails at the network
        // step.
        assertTrue(d.newToasts().contains("初始化请求异常"));
        channelLogin("u1", "t1");
        assertTrue(d.newToasts().contains("网络异常，请稍候重试"));
        d.back();
        try (Servers s = Servers.start()) {
            // the server refuses an empty channel token
            channelLogin("u1", "");
            List<String> toasts = d.newToasts();
            // A server refusal reaches the game as 登录失败 followed by the code, a # and the server's
            // message.
            assertTrue(toasts.toString(), toasts.contains("登录失败1002#ChannelUserId and ChannelToken are required"));
            // an app id the server does not serve: the init answer's code is shown, login is refused
            System.setProperty("dj.apps", "9999");
            // mobile_id is emptied as in reset so the next login tap repeats the init step with
            // this app id.
            DJ_SimResolve.mobile_id = "";
            assertTrue(d.tap("login_button"));
            assertTrue(d.newToasts().contains("unknown AppId"));
            channelLogin("u1", "t1");
            assertTrue(d.newToasts().contains("登录失败1005#unknown AppId"));
        } finally {
            System.clearProperty("dj.apps");
        }
    }
}
