/*
 * Part of the device console stand-in: each method is one start of the console, run under
 * Robolectric by DeviceConsole.
 */
package standin;

import android.app.Activity;

import com.cysalio.fuses.sdk.HNMGSSplashActivity;
import com.dj.game.handle.MainActivity;
import com.elritra.fuses.sdk.ElritraCenterPlugSplashActivity;
import com.mgkj.hn.sdk.application.HNMGApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ConsoleRun {

    @Test
    public void demo() throws Exception {
        run(MainActivity.class);
    }

    @Test
    @Config(application = HNMGApplication.class)
    public void hnmg() throws Exception {
        hookApplication();
        run(HNMGSSplashActivity.class);
    }

    @Test
    @Config(application = HNMGApplication.class)
    public void elritra() throws Exception {
        hookApplication();
        run(ElritraCenterPlugSplashActivity.class);
    }

    /** The host's hookapp: the application the plug-in registered is the one activities see. */
    static void hookApplication() {
        RuntimeEnvironment.application = HNMGApplication.getHookedApplication();
    }

    @Test
    public void example() throws Exception {
        run(ExampleActivity.class);
    }

    private void run(Class<? extends Activity> launcher) throws Exception {
        // the program's log goes to standard error, the screen to standard output
        ShadowLog.stream = System.err;
        try (Servers servers = Servers.start()) {
            Device device = new Device();
            device.start(launcher);
            device.settle();
            System.out.print(device.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                // A phone takes touches; this console takes one command a line instead. The split
                // keeps at most three words, so the text given to type may hold spaces, while tap
                // takes everything after its own name, so a tap target may hold spaces too.
                String[] words = line.split("\\s+", 3);
                boolean done = true;
                switch (words[0]) {
                    case "tap":
                        done = words.length > 1 && device.tap(line.substring(4).trim());
                        break;
                    case "type":
                        done = words.length > 2 && device.type(words[1], words[2]);
                        break;
                    case "back":
                        device.back();
                        break;
                    case "show":
                        device.settle();
                        break;
                    default:
                        System.out.println("?? commands: tap <id|text>, type <id> <text>, back, show");
                        continue;
                }
                if (!done) {
                    System.out.println("?? nothing to " + words[0] + " there");
                }
                System.out.print(device.screen());
                System.out.flush();
            }
            device.finish();
        }
    }
}
