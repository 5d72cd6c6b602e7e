// Stand-in for the renamed support library's ContextCompat (outside code, not available here):
// checkSelfPermission, handed on to the framework's own permission check.
package shunchen.android.support.v4.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
