package com.velvaro.sys.sdk;

import static org.junit.Assert.fail;

import com.dj.game.handle.MainActivity;
import com.velvaro.sys.sdk.activity.SCCNewLoginActivity;
import com.xuanwu.jiyansdk.ui.JiYanAuthActivity;

import java.util.function.BooleanSupplier;

import standin.Device;
import standin.DjServer;
import standin.SccServer;
import standin.Servers;

/** For the ShunChen center tests: both server stand-ins, the device, waits and the demo's login. */
final class SccRig implements AutoCloseable {
    final Servers servers;
    final DjServer dj;
    final SccServer scc;
    final Device d;

    SccRig() {
        servers = Servers.start();
        dj = servers.dj;
        scc = servers.scc;
        SConsts.IsQuickLogining = false;
        SConsts.H5WebViewLoginout = false;
        ShunChenCenterSDK.openYJSW_Login = false;
        d = new Device();
    }

    MainActivity demo() {
        return d.start(MainActivity.class);
    }

    boolean shows(String text) {
        return d.find(text) != null;
    }

    /** Settles until cond holds (answers come from real sockets), else fails with the screen. */
    void until(String what, BooleanSupplier cond) {
        for (int i = 0; i < 30; i++) {
            if (cond.getAsBoolean()) {
                return;
            }
            d.settle();
        }
        fail("no " + what + "\n" + d.screen());
    }

    /** The demo with the one-click switch on, its 登录 -> the JiYan one-click page. */
    void oneClickPage() {
        System.setProperty("scc.oneclick", "true");
        demo();
        until("one-click switch", () -> ShunChenCenterSDK.openYJSW_Login);
        d.tap("login_button");
        until("one-click page", () -> d.activity() instanceof JiYanAuthActivity);
    }

    /** The demo's 登录 -> the account screen -> back on the demo with the ShunChen user shown. */
    void login(String user, String password) {
        d.tap("login_button");
        until("login screen", () -> d.activity() instanceof SCCNewLoginActivity);
        d.type("scc_account", user);
        d.type("scc_password", password);
        d.tap("scc_login");
        until("user " + user, () -> d.activity() instanceof MainActivity && shows("渠道用户名: " + user));
    }

    @Override
    public void close() {
        d.finish();
        servers.close();
        System.clearProperty("scc.oneclick");
        System.clearProperty("scc.idcheck");
        System.clearProperty("scc.gameVersion");
        System.clearProperty("device.sim");
    }
}
