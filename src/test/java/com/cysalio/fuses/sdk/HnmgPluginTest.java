/*
 * Robolectric tests of the HNMG plug-in driven through the host SDK. setUp starts the local
 * servers and a Device, and tearDown closes both. Each test drives the game screen by tapping
 * views by id name or text. It then checks the gy_result text, the HNMGXWSDK state, the top
 * activity, or how many log lines contain a phrase. The tests cover init, the login JSON, a login
 * held until init finishes, pay, role data-type mapping, account switch and a cancelled exit.
 */
package com.cysalio.fuses.sdk;

import static org.junit.Assert.*;

import android.widget.TextView;
import com.cysalio.fuses.sdk.HNMGXWSDK.SDKState;
import com.dj.tools.manager.DJ_GameRoleInfo;
import com.mgkj.hn.sdk.HNMGSDK;
import com.mgkj.hn.sdk.application.HNMGApplication;
import com.mgkj.hn.sdk.bean.UserExtraBean;
import com.mgkj.hn.sdk.demo.GYActivity;
import com.velvaro.sys.sdk.SConsts;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import standin.Device;
import standin.Servers;

/** The HNMG plug-in through the host stand-in, started as ConsoleRun.hnmg does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HNMGApplication.class)
public class HnmgPluginTest {
    private Servers servers;
    private Device d;
    private GYActivity game;

    @Before
    public void setUp() {
        // The flag is static, so a value left by an earlier test in the same JVM would otherwise
        // change the login flow here.
        SConsts.IsQuickLogining = false;
        RuntimeEnvironment.application = HNMGApplication.getHookedApplication();
        d = new Device();
        servers = Servers.start();
    }

    @After
    public void tearDown() {
        d.finish();
        // JUnit makes a fresh instance per test, so servers is null only when Servers.start threw
        // in setUp.
        if (servers != null) {
            servers.close();
        }
    }

    private void startGame() {
        d.start(HNMGSSplashActivity.class);
        d.settle();
        // After settle the top activity has to be the game activity, otherwise this cast throws.
        game = (GYActivity) d.activity();
    }

    private void login(String account) {
        d.tap("gy_login");
        // Fields are found by id name; every account uses the same password.
        d.type("scc_account", account);
        d.type("scc_password", "pw123456");
        d.tap("scc_login");
    }

    private String result() {
        // Looks up the view id by name at runtime in the game's package.
        int id = game.getResources().getIdentifier("gy_result", "id", game.getPackageName());
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * Counts captured log entries whose message contains part, counting each entry at most once.
     * For example, two entries mentioning "doLogin" give 2.
     */
    private static int logged(String part) {
        int n = 0;
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) {
            n += l.msg != null && l.msg.contains(part) ? 1 : 0;
        }
        return n;
    }

    private String top() {
        // "none" when no activity is on top.
        return d.activity() == null ? "none" : d.activity().getClass().getSimpleName();
    }

    private static SDKState state() {
        return HNMGXWSDK.getInstance().state;
    }

    @Test
    public void initReportsSuccessToGame() {
        startGame();
        assertEquals("onResult: 1 初始化成功", result());
        assertEquals(SDKState.StateInited, state());
    }

    @Test
    public void loginGivesGameTheUserJson() throws Exception {
        startGame();
        login("hnmg1");
        String r = result();
        assertTrue(r, r.startsWith("onLoginResult: "));
        // The text after the prefix has to parse as a JSON object.
        JSONObject j = new JSONObject(r.substring("onLoginResult: ".length()));
        for (String key : new String[] {"UserId", "Token", "ChannelUserId", "ChannelToken"}) {
            // Each of these four ids has to be lowercase hexadecimal and non-empty.
            assertTrue(key + " in " + r, j.getString(key).matches("[0-9a-f]+"));
        }
        assertEquals("hnmg1", j.getString("ChannelUserName"));
        // The check URL has to match the fixed address exactly.
        assertEquals("http://127.0.0.1:18730/sdk/login/check", j.getString("CheckTokenUrl"));
        assertEquals(SDKState.StateLogined, state());
    }

    @Test
    public void loginBeforeInitIsHeldUntilInitSucceeds() {
        // host API order: init(activity), the game asks for login, then the activity's onCreate runs appInit
        ActivityController<GYActivity> c = Robolectric.buildActivity(GYActivity.class);
        // init runs on the controller's activity before its onCreate, leaving the SDK in
        // StateIniting.
        HNMGSDK.getInstance().init(c.get());
        assertEquals(SDKState.StateIniting, state());
        HNMGSDK.getInstance().login();
        d.settle();
        assertEquals(SDKState.StateIniting, state());
        // A login asked for during init is held back: no doLogin line yet, and the state has not
        // moved.
        assertEquals(0, logged("doLogin"));
        // setup runs the activity's lifecycle up to resume. Its onCreate finishes init, and only
        // then does the held login run, exactly once.
        c.setup();
        d.settle();
        assertEquals("SCCNewLoginActivity", top());
        assertEquals(SDKState.StateLogin, state());
        assertEquals(1, logged("doLogin"));
        // Ends the controller's activity so it does not outlive the test.
        c.pause().stop().destroy();
    }

    @Test
    public void payNeedsLoginThenSendsFenAndUnpaidReportsFailure() {
        startGame();
        d.tap("gy_pay");
        // Paying before login is refused with result code 2 and this message.
        assertEquals("onResult: 2 The sdk is not inited.", result());
        login("hnmg2");
        // The role is submitted before paying, as a real game would.
        d.tap("gy_role");
        d.tap("gy_pay");
        // the DJ pay order carries price 6 as 600 fen and the DJ server answered an order id
        assertEquals(1, logged("\"Amount\":\"600\""));
        assertEquals(1, logged("订单号:DJ"));
        assertEquals("SCenterH5WebViewActivity", top());
        // Going back from the web view without paying has to report failure to the game with code
        // 11.
        d.back();
        assertEquals(1, logged("支付失败"));
        assertEquals("onResult: 11 失败", result());
    }

    @Test
    public void roleDataTypesMapToTypeIds() {
        startGame();
        login("hnmg3");
        // Starting from -1 makes a submission that never sets typeId fail the first assertion.
        DJ_GameRoleInfo.typeId = -1;
        // Pairs of {dataType, expected typeId}: 2 maps to 1, 3 to 0, and 4 to 2.
        int[][] types = {{2, 1}, {3, 0}, {4, 2}};
        for (int[] t : types) {
            UserExtraBean b = new UserExtraBean();
            b.setDataType(t[0]);
            b.setRoleID("10001");
            b.setRoleName("勇士");
            b.setRoleLevel("1");
            b.setServerID("1");
            b.setServerName("一区");
            b.setOthers("0");
            HNMGSDK.getInstance().submitExtraData(b);
            // settle lets any queued work finish before typeId is read.
            d.settle();
            assertEquals("data type " + t[0], t[1], DJ_GameRoleInfo.typeId);
        }
    }

    @Test
    public void switchLogsOutAndTellsGame() {
        startGame();
        login("hnmg4");
        d.tap("gy_switch");
        // The switch has to tell the game and reopen the login screen.
        assertEquals("onSwitchAccount", result());
        assertEquals("SCCNewLoginActivity", top());
    }

    @Test
    public void exitCancelKeepsTheGameAndItsLogin() {
        startGame();
        login("hnmg5");
        // Kept so the result after cancelling can be compared with it.
        String loggedIn = result();
        d.tap("gy_exit");
        assertTrue(d.screen().contains("确定退出游戏吗？"));
        d.tap("取消");
        assertFalse(d.screen().contains("确定退出游戏吗？"));
        // After 取消 the game activity stays alive and the last result is unchanged.
        assertFalse(game.isFinishing());
        assertEquals(loggedIn, result());
        // 确定 ends the process through HNMGXWSDK's System.exit(0), which would end this test JVM
    }
}
