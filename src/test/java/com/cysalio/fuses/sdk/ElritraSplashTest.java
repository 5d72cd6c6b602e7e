/*
 * Robolectric test of the consent splash. A first start dismissed without an answer shows the
 * dialog again on the next start. The dialog text holds exactly two links in order, and agreeing
 * stores 1 under PhoneInfoUtil.isOpenP and moves to the game activity with a successful init. A
 * start after that skips the dialog and goes straight to the game. Device drives activity starts,
 * taps and screen text.
 */
package com.cysalio.fuses.sdk;

import static org.junit.Assert.*;

import android.content.Context;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;
import com.elritra.fuses.sdk.ElritraCenterPlugSplashActivity;
import com.mgkj.hn.sdk.application.HNMGApplication;
import com.mgkj.hn.sdk.demo.GYActivity;
import com.mgkj.hn.sdk.utils.PhoneInfoUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.Device;

/** The Elritra consent splash, started as ConsoleRun.elritra does (params hold no links). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HNMGApplication.class)
public class ElritraSplashTest {

    @Test
    public void consentAskedUntilAgreedWithDefaultLinksThenOpensTheGame() {
        // The hooked application has to be in place before the first activity starts.
        RuntimeEnvironment.application = HNMGApplication.getHookedApplication();
        Device d = new Device();
        d.start(ElritraCenterPlugSplashActivity.class);
        d.settle();
        // dismissed without an answer: asked again on the next start
        d.back();
        // Back then finish ends the first run without agreeing, so nothing should be stored yet.
        d.finish();
        d.start(ElritraCenterPlugSplashActivity.class);
        d.settle();
        String s = d.screen();
        assertTrue(s, s.contains("-- dialog") && s.contains("同意") && s.contains("拒绝并退出游戏"));
        Spanned text = (Spanned) ((TextView) d.find("请务必审核阅读")).getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        // Exactly two URLSpans, checked in order: the user agreement page first, then the privacy
        // page.
        assertEquals(2, links.length);
        assertEquals("https://resource.game.example/pack/user.html", links[0].getURL());
        assertEquals("https://resource.game.example/pack/privacy.html", links[1].getURL());
        d.tap("同意");
        // Reads the flag straight from the SharedPreferences file, so it proves the agreement was
        // stored and not only shown.
        assertEquals(1, RuntimeEnvironment.getApplication()
                .getSharedPreferences(PhoneInfoUtil.SP_FLAG, Context.MODE_PRIVATE).getInt(PhoneInfoUtil.isOpenP, 0));
        d.settle();
        assertTrue(d.activity() instanceof GYActivity);
        assertTrue(d.screen().contains("onResult: 1 初始化成功"));
        d.finish();
        d.start(ElritraCenterPlugSplashActivity.class);
        d.settle();
        // With the flag stored, no dialog appears and the game activity opens directly.
        assertFalse(d.screen().contains("-- dialog"));
        assertTrue(d.activity() instanceof GYActivity);
        d.finish();
    }
}
