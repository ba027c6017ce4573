/*
 * Drives the app through Robolectric as a script host: run boots it, then passes each step line to
 * step and then to report. Started activities live on a stack of controllers whose top is the
 * current screen. settle runs after every start and every settled step; it idles the main looper,
 * builds the activities that were asked for and pops finished ones. report reads what the shadows
 * have recorded (view model actions, UI actions, shown dialogs, toasts) and uses the counters in
 * the fields so each step prints only what is new. Lookups go to the top window, which is a
 * showing non-toast dialog when there is one.
 */
package com.tencent.wemeet.runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.tencent.wemeet.ktextensions.ContextKt;
import com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's runner (not part of the test run): boots the app from its manifest, launches the
 * launcher activity, then follows the steps file named by -Dsteps (one step a line: click TEXT_OR_ID,
 * type ID TEXT, back, wait MS, and for the native core: route SCHEME [JSON_PARAMS], prop ID PROP
 * JSON_VALUE). After each step it prints the current activity and its visible views, what the view
 * models and the alerts and toasts sent to the core since the last step and the latest toast, and
 * saves a PNG of the screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    /**
     * Controllers of the started activities, newest on top; current() reads the top, and settle
     * pushes started ones and pops finished ones but never the last one.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Counter for screenshot names, bumped once per report: 0 gives 00.png, 12 gives 12.png, 100
     * gives 100.png.
     */
    private int shot;
    /** The view models of shown views, with their view's class, and how many actions are printed. */
    private final Map<ShadowLocalStatefulViewModel, String> watched = new LinkedHashMap<>();
    private final Map<ShadowLocalStatefulViewModel, Integer> printed = new HashMap<>();
    /**
     * Index into the UI listener's global action list, up to which actions have been printed.
     */
    private int uiPrinted;
    /**
     * Index into the shown-dialogs list, up to which dialogs have been checked for toasts.
     */
    private int dialogsSeen;
    /**
     * Last system toast reported, compared by identity so the same toast is not printed twice.
     */
    private Toast toastSeen;

    @Test
    public void run() throws Exception {
        // Both run before the first activity is built, so its creation already finds the library
        // directory set and the services bindable.
        installNativeLibraryDir();
        bindOwnServices();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the launcher activity from the manifest and uses the first match; get(0) throws
        // when there is none.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        launch.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        start(launch);
        report("start");
        // Without -Dsteps the run ends after the start report.
        String steps = System.getProperty("steps");
        if (steps == null) {
            return;
        }
        // Each line is trimmed; blank lines and lines starting with # are skipped, and every other
        // line runs as one step followed by its own report.
        for (String line : Files.readAllLines(new File(steps).toPath())) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            step(line);
            report(line);
        }
    }

    /** What the package manager sets when it installs the app, and Robolectric leaves null. */
    public static void installNativeLibraryDir() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // Only fills a missing value: it creates dataDir/lib and stores its path, and leaves an
        // existing path as it is.
        if (info.nativeLibraryDir == null) {
            File dir = new File(info.dataDir, "lib");
            dir.mkdirs();
            info.nativeLibraryDir = dir.getPath();
        }
    }

    /**
     * As the system does: a bind of a service that the app's manifest declares (by class and
     * package, as the app binds them) creates the service and reaches its binder.
     */
    private static void bindOwnServices() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Registers one binding per service the package declares, keyed by an intent that has the
        // class name and package set.
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_SERVICES).services) {
            Intent intent = new Intent().setClassName(app, info.name).setPackage(info.packageName);
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(info.name);
            // The stub builds nothing up front: the first queryLocalInterface creates the service
            // through its controller and calls onBind, and binder caches the result so every later
            // query reaches the same service.
            IBinder created = new Binder() {
                private IBinder binder;

                @Override
                public IInterface queryLocalInterface(String descriptor) { // Stub.asInterface asks it
                    if (binder == null) {
                        binder = Robolectric.buildService(cls, intent).create().get().onBind(intent);
                    }
                    return binder.queryLocalInterface(descriptor);
                }
            };
            // Robolectric hands this binder to a bindService call for this intent.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    intent, intent.getComponent(), created);
        }
    }

    /**
     * Dispatches one step line by its first word, then settles so that activities the step started
     * or finished are in place before the report; a click that finds no view returns before
     * settling.
     */
    private void step(String line) throws Exception {
        // The limit of 3 keeps everything after the second word in parts[2], so "type etSearch
        // hello world" types "hello world" and a route's JSON may contain spaces.
        String[] parts = line.split("\\s+", 3);
        Activity activity = current();
        switch (parts[0]) {
            case "click": {
                // Takes the text after "click " rather than parts, so a label with spaces stays
                // whole: "click Join meeting" looks for "Join meeting".
                View view = find(top(activity), line.substring(6).trim());
                if (view == null) {
                    System.out.println("no view: " + line);
                    return;
                }
                // Climbs to the nearest clickable ancestor, for example from a label inside a
                // clickable row to the row; with none, it stops at the window's root view.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                if (view.isEnabled()) {
                    view.performClick();
                } else {
                    System.out.println("not enabled: " + line);
                }
                break;
            }
            case "type": {
                View view = find(top(activity), parts[1]);
                // The id may name a wrapper, so the text goes into the first EditText in its
                // subtree, the view itself included.
                EditText field = view == null ? null : AppStart.find(view, EditText.class);
                if (field != null) {
                    field.requestFocus();
                    // A type line with only an id clears the field.
                    field.setText(parts.length > 2 ? parts[2] : "");
                } else {
                    System.out.println("no text field: " + line);
                }
                break;
            }
            case "back":
                activity.onBackPressed();
                break;
            case "route":
            case "prop": {
                // route and prop go to the core, so they are refused until the privacy agreement
                // is granted.
                if (!ContextKt.isPrivacyAgreementGranted(activity)) {
                    System.out.println("the core has not started (agreement not accepted): " + line);
                } else if (parts[0].equals("route")) {
                    // Without a JSON argument the route gets an empty map; with one, the JSON must
                    // parse to an object, since the result is cast to Map.
                    Object params = parts.length > 2 ? json(parts[2]) : new HashMap<>();
                    AppStart.navigate(parts[1], Variant.CREATOR.ofMap((Map<String, Object>) params));
                } else {
                    // A fresh split with limit 4 lets the value in prop[3] contain spaces: "prop
                    // tvTitle 42 {"a": 1}" gives view tvTitle, prop 42 and value {"a": 1}.
                    String[] prop = line.split("\\s+", 4);
                    View view = find(top(activity), prop[1]);
                    // Climbs from the found view to the nearest ancestor that is an MVVM view with
                    // an attached view model; the loop ends with null at the root.
                    while (view != null && !(view instanceof MVVMView
                            && MVVMViewKt.isViewModelAttached((MVVMView<?>) view))) {
                        view = view.getParent() instanceof View ? (View) view.getParent() : null;
                    }
                    if (view == null) {
                        System.out.println("no view model: " + line);
                    } else {
                        AppStart.vm(view).setProp(Integer.parseInt(prop[2]), json(prop[3]));
                    }
                }
                break;
            }
            case "wait":
                // Advances the main looper's clock by the given milliseconds and runs the tasks
                // due in that span.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(parts[1])));
                break;
            default:
                System.out.println("unknown step: " + line);
        }
        settle();
    }

    /** A JSON value as plain Java (Map, List, Long, Double, String, Boolean), as the core's are. */
    private static Object json(String text) {
        return new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(text, Object.class);
    }

    /**
     * setup takes the activity named by the intent's component through create, start and resume;
     * the controller is pushed as the new top, and then settle handles what the activity started
     * in turn.
     */
    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
    }

    /** Runs the main looper, starts what the current activity started, drops finished ones. */
    private void settle() {
        // Idling first lets posted work make its start and finish calls before the queues are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each round handles one start or one pop; the cap of 20 rounds ends a chain of screens
        // that keep starting one another.
        for (int i = 0; i < 20 && !stack.isEmpty(); i++) {
            Activity top = current();
            // Starts made by the activity are taken first, then those sent through the application
            // context; reading a queue removes the intent from it.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // An intent with no component names no class to build, so it is consumed without a
            // start and the round goes on to the finishing check.
            if (next != null && next.getComponent() != null) {
                try {
                    start(next);
                } catch (ClassNotFoundException | RuntimeException e) {
                    System.out.println("could not start " + next + ": " + e);
                }
                continue;
            }
            // A finishing top is torn down and the one below is resumed; the last activity stays
            // even when it is finishing, so current() always has one.
            if (top.isFinishing() && stack.size() > 1) {
                stack.pop().pause().stop().destroy();
                stack.peek().resume();
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            break;
        }
    }

    /** The window on top: the latest dialog while it shows (not a toast), else the activity's. */
    private static View top(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest, so isShowing keeps lookups off a closed one.
        if (dialog != null && dialog.isShowing() && !isToast(dialog)) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** The app's toast on an activity is a dialog whose window takes no touch. */
    private static boolean isToast(Dialog dialog) {
        // Any dialog whose window ignores touch counts as a toast here.
        return (dialog.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0;
    }

    private Activity current() {
        return stack.peek().get();
    }

    private View find(View view, String key) {
        // A view matches by its id's resource entry name or its exact text, and only while shown;
        // the search is depth first, so a parent wins over its children and earlier children over
        // later ones.
        if (view.isShown()) {
            if (key.equals(idName(view))) {
                return view;
            }
            if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), key);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        // A view with no id, or with an id that has no resource entry, gets an empty name, which
        // print skips.
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /**
     * Prints the current activity, marked when it is finishing, then the tree of the top window,
     * the actions and toasts that are new since the previous report, and a screenshot of that
     * window.
     */
    private void report(String step) throws Exception {
        Activity activity = current();
        System.out.println("== " + step + " -> " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        View root = top(activity);
        print(root, "  ");
        // Both the activity's window and the top window are scanned, so view models in a dialog
        // and in the activity behind it are both watched.
        watch(activity.getWindow().getDecorView());
        watch(root);
        for (Map.Entry<ShadowLocalStatefulViewModel, String> vm : watched.entrySet()) {
            List<ShadowLocalStatefulViewModel.Action> actions = vm.getKey().getActions();
            // Starts after the count printed last time: a view model with 5 actions, of which 3
            // were printed, shows only the last 2.
            for (int i = printed.getOrDefault(vm.getKey(), 0); i < actions.size(); i++) {
                System.out.println("   action: " + vm.getValue() + " " + actions.get(i).action + " "
                        + actions.get(i).params);
            }
            printed.put(vm.getKey(), actions.size());
        }
        List<ShadowLocalStatefulViewModel.Action> ui =
                ShadowLocalStatefulViewModel.ShadowUIActionListener.getActions();
        for (; uiPrinted < ui.size(); uiPrinted++) {
            System.out.println("   ui action: " + ui.get(uiPrinted));
        }
        String toast = null;
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Checks only the dialogs shown since the last report; when several are toasts, the last
        // one's text is kept.
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            if (isToast(dialogs.get(dialogsSeen))) {
                toast = text(dialogs.get(dialogsSeen).getWindow().getDecorView());
            }
        }
        if (ShadowToast.getLatestToast() != toastSeen) { // the system's, where there is no activity
            toastSeen = ShadowToast.getLatestToast();
            // A custom toast view gives the text of its first TextView; otherwise the toast's
            // plain text is used.
            toast = toastSeen.getView() != null ? text(toastSeen.getView())
                    : ShadowToast.getTextOfLatestToast();
        }
        if (toast != null) {
            System.out.println("   toast: " + toast);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Bitmap.createBitmap rejects a zero size, so a window that has not been laid out still
        // gets a 1x1 image.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, String.format("%02d.png", shot++));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + png.getPath());
    }

    private static String text(View view) {
        // Takes the first TextView in the tree, the view itself included.
        return AppStart.find(view, TextView.class).getText().toString();
    }

    /** Keeps the view models of the shown views under view, to print what they send to the core. */
    private void watch(View view) {
        // Unshown views and their subtrees are skipped, so only what is on screen gets watched.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof MVVMView && MVVMViewKt.isViewModelAttached((MVVMView<?>) view)
                && MVVMViewKt.getViewModel((MVVMView<?>) view) instanceof LocalStatefulViewModel) {
            // putIfAbsent keeps the class name first seen for a view model, and the linked map
            // prints view models in the order they were first found.
            watched.putIfAbsent(AppStart.vm(view), view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    private void print(View view, String indent) {
        // Each level adds two spaces of indent; a line shows the class, then #id when there is
        // one, then the text in quotes when it is not empty.
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (!id.isEmpty()) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
