package com.dj.game.handle;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Device;
import standin.Servers;

/** Its own class (own JVM): the channel manager keeps its login state in statics. */
@RunWith(RobolectricTestRunner.class)
public class PayBeforeLoginTest {

    @Test
    public void payBeforeAnyLoginIsRefused() {
        try (Servers s = Servers.start()) {
            Device d = new Device();
            d.start(MainActivity.class);
            assertTrue(d.tap("pay_button"));
            assertTrue(d.activity() instanceof MainActivity);
            assertTrue(d.newToasts().contains("dj账号登录失败。。。  "));
        }
    }
}
