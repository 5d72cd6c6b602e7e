// Stand-in for the renamed support library's ActivityCompat (outside code, not available here):
// checkSelfPermission (from ContextCompat) and requestPermissions, handed on to the framework's own calls.
package shunchen.android.support.v4.app;

import android.app.Activity;
import android.os.Build;

import shunchen.android.support.v4.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Below Android 6.0 permissions are granted at install time: there is nothing to ask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
