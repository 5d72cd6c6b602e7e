/*
 * Checks app start and SDK setup. The application must be the same object the fusion SDK holds,
 * and must have read the manifest ids. Starting MainActivity must install the channel manager and
 * set up the center SDK. The failure paths show up only as a null manager, log lines or callback
 * codes, so the last two tests check those.
 */
package com.dj.game.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dj.tools.start.DJ_StatBaseSDK;
import com.dj.tools.utils.DJ_Constants;
import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.velvaro.sys.sdk.ShunChenCenterSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.Device;

/** App start (DJ_Application) and SDK init (MainActivity -> channel manager -> fusion SDK -> ShunChenCenterSDK). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * True when any captured log message contains the given text, skipping entries whose message
     * is null; init outcomes are checked this way.
     */
    private static boolean logged(String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void applicationRunsTheFusionHooksAndReadsTheManifestIds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DJ_Application);
        // Same instance, not just equal: the application handed itself to the fusion SDK during
        // start.
        assertSame(RuntimeEnvironment.getApplication(), ShunChenVSDK.getInstance().getApplication());
        assertEquals("1001", DJ_Constants.APP_ID);
        assertEquals("2001", DJ_Constants.CHANNEL_ID);
        assertEquals("ShunChen", DJ_Constants.CHANNEL_CODE);
    }

    @Test
    public void mainActivityInitialisesTheChannelAndTheCenterSdk() {
        new Device().start(MainActivity.class);
        assertTrue(DJ_StatBaseSDK.mUserManager instanceof ShunChen_ChannelManager);
        assertEquals(20001, ShunChenCenterSDK.getAppId());
        assertEquals("scc_demo_key_20001", ShunChenCenterSDK.getmAppKey());
        assertTrue(logged("11初始化成功"));
    }

    @Test
    public void anEmptyOrUnknownChannelCodeStartsTheGameWithoutAChannel() {
        // The channel code is a static shared by every test in the JVM, so it is saved here and
        // put back in the finally block even if start throws.
        String code = DJ_Constants.CHANNEL_CODE;
        for (String none : new String[] {"", "NoSuch"}) {
            DJ_Constants.CHANNEL_CODE = none;
            // Cleared each round so the later assertNull proves this start made no manager, rather
            // than an earlier one being left over.
            DJ_StatBaseSDK.mUserManager = null;
            Device d = new Device();
            try {
                d.start(MainActivity.class);
            } finally {
                DJ_Constants.CHANNEL_CODE = code;
            }
            // The game screen still comes up; only the channel setup is skipped.
            assertTrue(d.activity() instanceof MainActivity);
            d.finish();
            assertNull(DJ_StatBaseSDK.mUserManager);
        }
        assertTrue(logged("DJ_StatBaseSDK-->ClassNotFoundException"));
        assertFalse(logged("11初始化成功"));
    }

    @Test
    public void initializeWithoutAppIdAndKeyReportsFailure() {
        List<Integer> codes = new ArrayList<>();
        // App id 0 and an empty key; codes::add records every callback code, so the list proves
        // the callback ran exactly once, with code 1.
        ShunChenCenterSDK.initialize(Robolectric.setupActivity(Activity.class), 0, "", false, codes::add);
        assertEquals(Arrays.asList(1), codes);
    }
}
