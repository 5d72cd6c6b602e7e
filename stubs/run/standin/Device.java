/*
 * Stand-in for a device (outside code, no phone here): runs the program's activities under
 * Robolectric, taps and types into their views, presses back, and reads the screen as text.
 * System property "device.sim" (number,operator e.g. 13800000000,46000) puts a SIM on mobile data
 * into the device; without it the device has none.
 * Used by the device console and by the tests.
 */
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velvaro.sys.sdk.service.SCCFloatViewService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toastsSeen;

    public Device() {
        Application app = RuntimeEnvironment.getApplication();
        // the float view service binds as on a phone: its binder reaches the caller's connection
        ServiceController<SCCFloatViewService> service = Robolectric.buildService(SCCFloatViewService.class).create();
        IBinder binder = service.get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SCCFloatViewService.class), binder);
        String[] sim = System.getProperty("device.sim", "").split(",", 2);
        if (sim.length == 2) {
            ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));
            telephony.setLine1Number(sim[0].trim());
            telephony.setSimOperator(sim[1].trim());
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        }
    }

    public <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        if (!stack.isEmpty()) {
            // The covered activity is only paused, not stopped as Android does when a new
            // full-screen activity covers it.
            top().pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(controller);
        settle();
        return controller.get();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public Activity activity() {
        return stack.isEmpty() ? null : top().get();
    }

    /** Runs the main looper (and its clock) while background answers come in; starts what was started. */
    public void settle() {
        // A phone's main looper runs all the time. Here it runs only during settle: 20 rounds of
        // 150 ms of looper clock (3 s in all) and 30 ms of real sleep each. An answer that comes
        // later waits for the next settle.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            launchStarted();
            dropFinished();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void launchStarted() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                // An intent with no component is printed and dropped, not resolved to another app
                // as a phone would.
                System.out.println("-- opens " + intent.getAction() + " " + intent.getDataString());
                continue;
            }
            try {
                Class<?> cls = Class.forName(component.getClassName());
                if (Activity.class.isAssignableFrom(cls)) {
                    start(cls.asSubclass(Activity.class), intent);
                }
            } catch (ClassNotFoundException e) {
                System.out.println("-- no such activity " + component.getClassName());
            }
        }
    }

    private void dropFinished() {
        boolean dropped = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                stack.remove(i);
                dropped = true;
            }
        }
        if (dropped && !stack.isEmpty() && !top().get().isFinishing()) {
            top().restart().resume();
        }
    }

    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                shown.add(d);
            }
        }
        return shown;
    }

    /** The views to search, top first: open dialogs, then the top activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        if (activity() != null) {
            roots.add(activity().getWindow().getDecorView());
        }
        return roots;
    }

    public View find(String target) {
        for (View root : roots()) {
            View v = find(root, target, true);
            if (v == null) {
                v = find(root, target, false);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private View find(View v, String target, boolean exact) {
        if (!v.isShown()) {
            return null;
        }
        if (target.equals(idName(v))) {
            return v;
        }
        if (v instanceof TextView) {
            CharSequence hint = ((TextView) v).getHint();
            if (v instanceof EditText && hint != null && hint.toString().equals(target)) {
                return v;
            }
            String text = ((TextView) v).getText().toString();
            if (exact ? text.equals(target) : text.contains(target)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), target, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public boolean tap(String target) {
        View v = find(target);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v == null) {
            return false;
        }
        // performClick runs the click listener directly; no touch events are sent, so touch
        // listeners do not run.
        v.performClick();
        settle();
        return true;
    }

    public boolean type(String target, String text) {
        View v = find(target);
        if (!(v instanceof EditText)) {
            return false;
        }
        ((EditText) v).setText(text);
        settle();
        return true;
    }

    public void back() {
        List<Dialog> dialogs = dialogs();
        if (!dialogs.isEmpty()) {
            dialogs.get(dialogs.size() - 1).onBackPressed();
        } else if (activity() != null) {
            activity().onBackPressed();
        }
        settle();
    }

    public void finish() {
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
        }
    }

    /** What the screen shows: the top activity, its visible texts, open dialogs and new toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = activity();
        out.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName()).append('\n');
        if (a != null) {
            print(a.getWindow().getDecorView(), out, "  ");
        }
        for (Dialog d : dialogs()) {
            out.append("-- dialog\n");
            print(d.getWindow().getDecorView(), out, "  ");
        }
        for (String toast : newToasts()) {
            out.append("-- toast: ").append(toast).append('\n');
        }
        return out.toString();
    }

    public List<String> newToasts() {
        List<String> texts = new ArrayList<>();
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            texts.add(toastText(toasts.get(i)));
        }
        toastsSeen = toasts.size();
        return texts;
    }

    private static String toastText(Toast toast) {
        try {
            ShadowToast shadow = Shadow.extract(toast);
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return String.valueOf(text.get(shadow));
        } catch (ReflectiveOperationException e) {
            return "?";
        }
    }

    private void print(View v, StringBuilder out, String indent) {
        if (!v.isShown()) {
            return;
        }
        String id = idName(v);
        String label = id == null ? "" : "[" + id + "] ";
        if (v instanceof EditText) {
            CharSequence hint = ((EditText) v).getHint();
            out.append(indent).append(label).append("edit: ").append(((EditText) v).getText())
                    .append(hint == null ? "" : "  (" + hint + ")").append('\n');
        } else if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text.length() > 0) {
                String kind = v.isClickable() ? "(" + v.getClass().getSimpleName() + ") " : "";
                out.append(indent).append(label).append(kind).append(text.toString().replace("\n", "\n" + indent + "  ")).append('\n');
                if (text instanceof Spanned) {
                    for (URLSpan link : ((Spanned) text).getSpans(0, text.length(), URLSpan.class)) {
                        out.append(indent).append("  link: ").append(link.getURL()).append('\n');
                    }
                }
            }
        } else if (v instanceof WebView) {
            out.append(indent).append(label).append("web: ").append(shadowOf((WebView) v).getLastLoadedUrl()).append('\n');
        } else if (id != null && !(v instanceof ViewGroup)) {
            out.append(indent).append(label).append('(').append(v.getClass().getSimpleName()).append(")\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), out, indent);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            String pkg = v.getResources().getResourcePackageName(v.getId());
            return "android".equals(pkg) ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
