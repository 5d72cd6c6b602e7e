/*
 * Exercises the DJ library calls through ExampleActivity, whose buttons write their outcome into a
 * result line the tests read back. One test goes through the demo MainActivity to create a real DJ
 * order. setUp starts a Device and the Servers before each test, and tearDown finishes the Device
 * and closes the Servers, so no screen or server outlives a test.
 */
package com.dj.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;
import com.dj.game.handle.MainActivity;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_NetCallback;
import com.velvaro.sys.sdk.SConsts;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import standin.Device;
import standin.ExampleActivity;
import standin.Servers;

/** The DJ SDK library calls, through the example screen (standin.ExampleActivity). */
@RunWith(RobolectricTestRunner.class)
public class DjLibraryTest {
    private Servers servers;
    private Device d;

    @Before
    public void setUp() {
        // The quick-login flag is static and would otherwise carry over from another test.
        SConsts.IsQuickLogining = false;
        d = new Device();
        servers = Servers.start();
    }

    @After
    public void tearDown() {
        d.finish();
        // Null when Servers.start threw before the field was set.
        if (servers != null) {
            servers.close();
        }
    }

    private String result() {
        return ((TextView) d.find("result:")).getText().toString();
    }

    private String checkPay(String orderId) {
        // Types the order id and taps check pay; the returned line is the server's verdict as the
        // example screen words it.
        d.type("orderId", orderId);
        d.tap("check pay");
        return result();
    }

    @Test
    public void tipsDialogShowsAllPartsAndButtonsReachListeners() {
        d.start(ExampleActivity.class);
        d.tap("tips");
        String s = d.screen();
        // The screen lists each dialog part with its view id in brackets, and marks buttons with
        // (Button).
        assertTrue(s, s.contains("[dj_dialog_tips_title_tv] 温馨提示") && s.contains("[dj_dialog_tips_content_tv] 这是一个提示框")
                && s.contains("[dj_dialog_tips_negative_btn] (Button) 取消") && s.contains("[dj_dialog_tips_positive_btn] (Button) 确定"));
        d.tap("确定");
        assertEquals("result: tips: 确定", result());
        // The positive button both reaches the listener and closes the dialog.
        assertFalse(d.screen().contains("-- dialog"));
        d.tap("tips");
        d.tap("取消");
        assertEquals("result: tips: 取消", result());
    }

    @Test
    public void loadingDialogCancelReachesItsListener() {
        d.start(ExampleActivity.class);
        d.tap("loading");
        assertTrue(d.screen().contains("-- dialog\n  加载中..."));
        // Back cancels the loading dialog, and the cancel must reach its listener.
        d.back();
        assertEquals("result: loading: cancelled", result());
        assertFalse(d.screen().contains("-- dialog"));
    }

    @Test
    public void checkPayOfDemoOrderFollowsServer() {
        d.start(MainActivity.class);
        d.tap("login_button");
        d.type("scc_account", "djdemo");
        d.type("scc_password", "pw123456");
        d.tap("scc_login");
        d.tap("up_role_button");
        d.tap("pay_button");
        String order = null;
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) {
            // String.valueOf turns a null message into the text null; the loop keeps the last
            // match, so the latest DJ order wins.
            Matcher m = Pattern.compile("订单号:(DJ\\d+)").matcher(String.valueOf(l.msg));
            order = m.find() ? m.group(1) : order;
        }
        assertNotNull("the demo created no DJ order", order);
        d.start(ExampleActivity.class);
        // The unpaid order gives code 3003; once the server marks it paid the same check reports
        // paid, and an id the server never issued gives 3002.
        assertEquals("result: check pay: not paid, code 3003 unpaid", checkPay(order));
        servers.dj.markPaid(order);
        assertEquals("result: check pay: paid (paid)", checkPay(order));
        assertEquals("result: check pay: not paid, code 3002 unknown order", checkPay("DJ0"));
    }

    @Test
    public void doNetWorkStartsThenAnswersAndNeedsUrlAndNetwork() {
        Activity a = d.start(ExampleActivity.class);
        final List<String> events = new ArrayList<>();
        DJ_NetCallback cb = new DJ_NetCallback() {
            public void onStart() { events.add("start"); }
            public void onSuccess(String r) { events.add("ok " + r); }
            public void onFailed(String msg) { events.add("failed " + msg); }
        };
        DJ_HttpUtils.doNetWork(a, "http://127.0.0.1:18730/sdk/ping", "", "", false, cb);
        // Settle lets the first request answer before the second call, so the order of events in
        // the list is fixed.
        d.settle();
        DJ_HttpUtils.doNetWork(a, "", "", "", false, cb);
        // An empty URL fails at once without onStart, which is why the list holds only one start.
        assertEquals(Arrays.asList("start", "ok {\"Code\":0,\"Msg\":\"pong\"}", "failed url is null."), events);
        assertTrue(DJ_HttpUtils.isNetworkAvaiable(a));
        // Clearing the active network through the shadow turns the availability check false, and
        // the example's net button then reports no network.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(DJ_HttpUtils.isNetworkAvaiable(a));
        d.tap("net");
        assertEquals("result: net: no network", result());
    }

    @Test
    public void fileServiceSavesAndReadsBackAndToSdCard() {
        d.start(ExampleActivity.class);
        d.tap("file");
        // The back-reference makes all three strings the same saved text, e.g. saved 42 written,
        // read and found on the SD card.
        assertTrue(result(), result().matches("result: file: saved \"(saved \\d+)\", read \"\\1\", sd card \"\\1\""));
    }
}
