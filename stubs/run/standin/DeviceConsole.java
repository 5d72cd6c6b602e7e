/*
 * Stand-in for a phone's screen and touch (outside code, no device here): the device console.
 * Starts one program under Robolectric with the server stand-ins on 127.0.0.1, reads one command
 * a line from standard input and prints what the screen shows after each:
 *   tap <id name or text>   type <id name> <text>   back   show
 * Usage: DeviceConsole demo|hnmg|elritra|example
 */
package standin;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class DeviceConsole {
    public static void main(String[] args) {
        String start = args.length > 0 ? args[0] : "demo";
        Result result = new JUnitCore().run(Request.method(ConsoleRun.class, start));
        for (Failure failure : result.getFailures()) {
            System.out.println("console failed: " + failure.getMessage());
            failure.getException().printStackTrace();
        }
        System.out.flush();
        // Robolectric leaves its main thread behind
        System.exit(result.wasSuccessful() && result.getRunCount() == 1 ? 0 : 1);
    }
}
