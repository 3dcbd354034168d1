/*
 * Runs the app under Robolectric through its own stack of ActivityControllers that plays the part
 * of the system's task. start builds and shows an activity, or reuses one when CLEAR_TOP and
 * SINGLE_TOP are both set. settle repeatedly runs the main looper, draws frames, starts the
 * activities the app asked for and tears down finishing ones, until things stay quiet. windows()
 * picks the visible root views that no covered activity owns. texts, click, type, back and
 * screenshot all work on those roots, and input goes to the top window first. The constructor
 * registers RootDetectionService for binding and reports an internet-capable network; against also
 * sets the API URL and runs the application's onCreate again.
 */
package tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import com.nineyi.ShopApplication;
import com.nineyi.security.RootDetectionService;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the device for the app under Robolectric: binds its services, starts the activities it
 * asks for, finishes the ones it finishes, and reads or touches what the screen shows.
 */
public final class AppDriver {
    public final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Bottom first; the last element is the top activity.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The toast describe last saw, so each toast is reported only once.
     */
    private Toast lastToast;
    /**
     * The permission request that click already answered, which prompt() then stops reporting.
     */
    private ShadowActivity.PermissionsRequest answered;

    public AppDriver() {
        // The service is built and created here, and its binder is registered so that the app's
        // bindService calls for RootDetectionService receive it.
        Intent bind = new Intent(app, RootDetectionService.class);
        RootDetectionService service = Robolectric.buildService(RootDetectionService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
            new ComponentName(app, RootDetectionService.class), service.onBind(bind));
        // The device's network reaches the internet (the web API is the stand-in on this machine).
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // The active network is given the internet capability so the app treats the device as
        // online.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), internet);
    }

    /** A driver for the app started again against the web API at baseUrl (the "api.base.url" setting). */
    public static AppDriver against(String baseUrl) {
        // The property is set before onCreate is called again by hand.
        System.setProperty("api.base.url", baseUrl);
        AppDriver driver = new AppDriver();
        ((ShopApplication) driver.app).onCreate();
        return driver;
    }

    /** The launcher intent, a VIEW intent for a URI, or an intent for the named activity. */
    public Intent intentFor(String target) throws ClassNotFoundException {
        // Null means the launcher: the first activity in this package that answers MAIN with the
        // LAUNCHER category; get(0) throws if there is none.
        if (target == null) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
            return main.setClassName(app, info.activityInfo.name);
        }
        // A scheme (a letter, then letters, digits, "+", "." or "-") followed by a colon means a
        // URI, so "tel:123" is viewed while "com.nineyi.MainActivity" has no colon and is loaded
        // as a class.
        if (target.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
            Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(target)).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(view, 0);
            return view.setClassName(app, info.activityInfo.name);
        }
        return new Intent(app, Class.forName(target));
    }

    @SuppressWarnings("unchecked")
    public void start(Intent intent) throws ClassNotFoundException {
        // The intent must name its component class.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // CLEAR_TOP and SINGLE_TOP bring back the activity of that class: those above it close, and it gets the intent.
        int back = (intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) == (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP) ? stack.size() - 1 : -1;
        while (back >= 0 && stack.get(back).get().getClass() != cls) back--;
        if (back >= 0) {
            for (int i = back + 1; i < stack.size(); i++) stack.get(i).get().finish();
            stack.get(back).newIntent(intent);
            return;
        }
        // The old top is paused before the new activity is set up, as in a real launch order.
        if (!stack.isEmpty()) top().pause();
        // setup takes the activity through create to resume, and visible attaches its window so
        // windows() lists it.
        stack.add(Robolectric.buildActivity(cls, intent).setup().visible());
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public Activity activity() {
        // Null until an activity has been started.
        return stack.isEmpty() ? null : top().get();
    }

    /** Runs the main looper, starting and finishing activities, until nothing changes for a while. */
    public void settle() throws Exception {
        // Returns once 800 ms pass with nothing busy, or after 60 s at most. An HTTP call lasting
        // 2 s keeps resetting quietSince, so settle returns about 800 ms after it ends.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 60000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 800) {
            // Busy while the main looper has pending work or the HTTP client's dispatcher still
            // runs calls.
            boolean busy = !ShadowLooper.shadowMainLooper().isIdle()
                || ((ShopApplication) app).getHttpClient().dispatcher().runningCallsCount() > 0;
            // A frame's time passes each round, so animations and short delays run.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // Draw a frame: scrolling and sliding views move on while they draw.
            for (View root : windows()) {
                Picture frame = new Picture();
                // Math.max(1, ...) keeps the recording size positive for roots not yet laid out,
                // whose size is 0.
                root.draw(frame.beginRecording(Math.max(1, root.getWidth()), Math.max(1, root.getHeight())));
                frame.endRecording();
            }
            // Robolectric records the activities the app asks to start instead of launching them;
            // each round takes at most one.
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent without a class (the system's permission prompt) opens no app screen.
            if (next != null && next.getComponent() != null) {
                start(next);
                busy = true;
            }
            // Each finishing top goes through pause, stop and destroy. Its window is removed if
            // still attached, so windows() stops listing it, and the new top is resumed.
            while (!stack.isEmpty() && top().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                View decor = done.get().getWindow().getDecorView();
                done.pause().stop().destroy();
                if (decor.isAttachedToWindow()) done.get().getWindowManager().removeViewImmediate(decor);
                if (!stack.isEmpty()) top().resume();
                busy = true;
            }
            if (busy) quietSince = System.currentTimeMillis();
            // Real time passes so background threads, such as HTTP calls, can progress between
            // rounds.
            Thread.sleep(20);
        }
    }

    /** The shown windows, bottom first: the top activity, then its dialogs. */
    public List<View> windows() {
        // Every activity below the top, and its decor view, counts as covered.
        List<Object> covered = new ArrayList<>();
        for (int i = 0; i < stack.size() - 1; i++) {
            covered.add(stack.get(i).get());
            covered.add(stack.get(i).get().getWindow().getDecorView());
        }
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            // A lower activity's dialogs are covered too.
            Context owner = root == null ? null : root.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            // A root is kept only if it is shown and neither it nor its owning activity is
            // covered; order follows the window manager's root names.
            if (root != null && root.isShown() && !covered.contains(root) && !covered.contains(owner)) roots.add(root);
        }
        return roots;
    }

    /** The text of every visible text view (or a view's description), windows bottom first. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) collect(root, out, null);
        return out;
    }

    /**
     * Pre-order: a view's own label comes before its children's. A TextView gives its text even
     * when it has a description, and any other view gives its description; empty labels are
     * skipped. When views is given, views.get(i) is the view for out.get(i), a pairing click
     * relies on.
     */
    private static void collect(View v, List<String> out, List<View> views) {
        if (!v.isShown()) return;
        CharSequence label = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
        if (label != null && label.length() > 0) {
            out.add(label.toString());
            if (views != null) views.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, views);
        }
        // A Compose view's texts are in its semantics tree.
        if (v instanceof androidx.compose.ui.platform.ViewRootForTest) {
            collect(((androidx.compose.ui.platform.ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), v, out, views);
        }
    }

    /**
     * Collects every text in a node's Text semantics, then recurses into its children. Each text
     * is paired with the host view, because semantics nodes are not views.
     */
    private static void collect(androidx.compose.ui.semantics.SemanticsNode node, View host, List<String> out, List<View> views) {
        List<androidx.compose.ui.text.AnnotatedString> text = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(
            node.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
        if (text != null) for (androidx.compose.ui.text.AnnotatedString t : text) {
            out.add(t.getText());
            if (views != null) views.add(host);
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) collect(child, host, out, views);
    }

    /** The top activity's permission request that the system's prompt still asks, or null. */
    private ShadowActivity.PermissionsRequest prompt() {
        ShadowActivity.PermissionsRequest r = activity() == null ? null : shadowOf(activity()).getLastRequestedPermission();
        // The same request object as the one answered counts as no prompt.
        return r == answered ? null : r;
    }

    public void click(String text) throws Exception {
        // The system's permission prompt: "Allow" grants the permissions, "Don't allow" refuses them.
        ShadowActivity.PermissionsRequest r = prompt();
        // An unanswered request intercepts only these two labels; any other text falls through to
        // the screen.
        if (r != null && (text.equals("Allow") || text.equals("Don't allow"))) {
            answered = r;
            // A new int array is all zeros, which is PERMISSION_GRANTED. Allow leaves it so and
            // grants the permissions on the app, while the other label fills it with
            // PERMISSION_DENIED.
            int[] results = new int[r.requestedPermissions.length];
            if (text.equals("Allow")) shadowOf(app).grantPermissions(r.requestedPermissions);
            else Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            activity().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
            settle();
            return;
        }
        List<View> roots = windows();
        // Top window first, so a dialog's button wins over the same text beneath it; within a
        // window the first match in pre-order is used.
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> views = new ArrayList<>();
            List<String> labels = new ArrayList<>();
            collect(roots.get(i), labels, views);
            for (int j = 0; j < views.size(); j++) {
                View v = views.get(j);
                if (labels.get(j).equals(text)) {
                    View target = v;
                    while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof android.widget.AbsListView)) target = (View) target.getParent();
                    // A list's row is picked as a tap on it picks it.
                    if (target.getParent() instanceof android.widget.AbsListView && !target.isClickable()) {
                        android.widget.AbsListView list = (android.widget.AbsListView) target.getParent();
                        int at = list.getPositionForView(target);
                        list.performItemClick(target, at, list.getItemIdAtPosition(at));
                    } else target.performClick();
                    settle();
                    return;
                }
            }
        }
        // Thrown when no visible window has a view with exactly this label.
        throw new AssertionError("no visible text \"" + text + "\"");
    }

    public void type(String idName, String text) throws Exception {
        // The id is looked up by resource name in the app's own package.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            // Top window first; only an EditText with that id is filled.
            View v = roots.get(i).findViewById(id);
            if (v instanceof EditText) {
                ((EditText) v).setText(text);
                settle();
                return;
            }
        }
        throw new AssertionError("no text field " + idName);
    }

    /** On the login screen: the phone, then its password. */
    public void logIn(String phone, String password) throws Exception {
        // Waits, up to 20 settle rounds each time, first for the login screen's marker text and
        // then for the phone number to be shown with its prefix, before typing.
        for (int i = 0; i < 20 && !texts().contains("Log in with LINE"); i++) settle();
        type("id_et_phone", phone);
        click("Log in");
        for (int i = 0; i < 20 && !texts().contains("+886 " + phone); i++) settle();
        type("login_password_input", password);
        click("Log in");
    }

    public void back() throws Exception {
        List<View> roots = windows();
        if (roots.isEmpty()) return;
        View root = roots.get(roots.size() - 1);
        // A full press, down then up, goes to the topmost window's root and then the driver
        // settles.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** The resumed activity, its visible fragments and the visible texts. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        Activity a = activity();
        sb.append("activity: ").append(a == null ? "none" : a.getClass().getName()).append('\n');
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) sb.append("fragment: ").append(f.getClass().getName()).append('\n');
            }
        }
        for (String t : texts()) sb.append("text: ").append(t).append('\n');
        // A pending prompt is listed with the two labels that click answers.
        if (prompt() != null) sb.append("permission prompt: ").append(String.join(", ", prompt().requestedPermissions)).append(" (Allow / Don't allow)\n");
        Toast toast = ShadowToast.getLatestToast();
        // lastToast is updated every call, so a toast appears in at most one description.
        if (toast != null && toast != lastToast) sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        lastToast = toast;
        return sb.toString();
    }

    public void screenshot(String path) throws Exception {
        List<View> roots = windows();
        if (roots.isEmpty()) return;
        // The bitmap takes the bottom window's size. Each window is drawn over it at its screen
        // offset, bottom first, so a dialog at (40, 300) is drawn translated by that amount.
        View base = roots.get(0);
        Bitmap bmp = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (View root : roots) {
            int[] xy = new int[2];
            root.getLocationOnScreen(xy);
            canvas.save();
            canvas.translate(xy[0], xy[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
