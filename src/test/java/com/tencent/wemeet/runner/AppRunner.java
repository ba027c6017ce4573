/*
 * Runs the app as a scripted session under Robolectric. Activities are kept as a stack of
 * controllers: start builds one and pushes it, and settle starts what the top activity or the
 * application launched and pops finished activities, resuming the one below. Each step looks up
 * views in the top window by id entry name or exact text, and report dumps the same window and
 * draws it to a numbered PNG. Every step ends in settle, except a click whose view is not found.
 */
package com.tencent.wemeet.runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's runner (not part of the test run): boots the app from its manifest, launches the
 * launcher activity, then follows the steps file named by -Dsteps (one step a line: click TEXT_OR_ID,
 * type ID TEXT, back, wait MS). After each step it prints the current activity and its visible
 * views, and saves a PNG of the screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    /**
     * Controllers of started activities, newest on top. settle never pops the last one, so once
     * start has run the stack is never empty and current() can always peek.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Screenshot counter used for file names in report order: 00.png, 01.png and so on.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        // Gives the application a native library directory before the first activity is built.
        installNativeLibraryDir();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Takes the first activity answering the launcher intent; if none answers, get(0) throws
        // and the run stops.
        launch.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        start(launch);
        report("start");
        String steps = System.getProperty("steps");
        // Without -Dsteps, only the start screen is reported.
        if (steps == null) {
            return;
        }
        for (String line : Files.readAllLines(new File(steps).toPath())) {
            line = line.trim();
            // Lines are trimmed first, so indented comments and blank lines with spaces are
            // skipped too.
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
        // An existing directory is kept; otherwise lib under the data dir is created and used.
        if (info.nativeLibraryDir == null) {
            File dir = new File(info.dataDir, "lib");
            dir.mkdirs();
            info.nativeLibraryDir = dir.getPath();
        }
    }

    /**
     * Applies one step to the current activity. Keys are searched in the top window, so while a
     * dialog shows, click and type look only inside the dialog.
     */
    private void step(String line) {
        // Splits into at most three parts so a typed text keeps its spaces: "type name Ann Lee"
        // gives type, name and "Ann Lee".
        String[] parts = line.split("\\s+", 3);
        Activity activity = current();
        switch (parts[0]) {
            case "click": {
                // Everything after "click " is the key, so the text of a clicked view may contain
                // spaces.
                View view = find(top(activity), line.substring(6).trim());
                if (view == null) {
                    System.out.println("no view: " + line);
                    return;
                }
                // When the matched view is not clickable, such as a plain label, the loop climbs
                // to the nearest clickable ancestor; if none is clickable, the topmost view
                // reached is clicked.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                break;
            }
            case "type": {
                // A type step with no text sets the field to empty.
                View view = find(top(activity), parts[1]);
                if (view instanceof EditText) {
                    ((EditText) view).setText(parts.length > 2 ? parts[2] : "");
                } else {
                    System.out.println("no text field: " + line);
                }
                break;
            }
            case "back":
                // back goes to the activity even while a dialog is on top.
                activity.onBackPressed();
                break;
            case "wait":
                // Advances the main looper's clock by the given milliseconds, running whatever
                // falls due in that time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(parts[1])));
                break;
            default:
                System.out.println("unknown step: " + line);
        }
        // Settling after each step lets activities started or finished by the step be handled
        // before the report.
        settle();
    }

    private void start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component; run sets it explicitly and settle passes
        // only intents that have one.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName());
        // Robolectric's setup() takes the activity through create, start, post-create, resume and
        // visible before it is pushed.
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        // start and settle call each other, so an activity that launches another during setup is
        // followed at once.
        settle();
    }

    /** Runs the main looper, starts what the current activity started, drops finished ones. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Each pass does one of three things: starts one intent, pops one finished activity, or
        // ends the loop. At most 20 passes run per call.
        for (int i = 0; i < 20 && !stack.isEmpty(); i++) {
            Activity top = current();
            // Intents started from the activity are taken first, then those started through the
            // application context.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // An intent with no component is consumed but not started; the pass then goes on to
            // the finishing check.
            if (next != null && next.getComponent() != null) {
                try {
                    start(next);
                } catch (ClassNotFoundException | RuntimeException e) {
                    // A failed launch is printed and the loop goes on, so one broken activity does
                    // not end the run.
                    System.out.println("could not start " + next + ": " + e);
                }
                continue;
            }
            // The bottom activity is never popped, even when finishing; report then marks it as
            // finishing.
            if (top.isFinishing() && stack.size() > 1) {
                // The finished activity runs pause, stop and destroy before the one below resumes
                // and the looper runs again.
                stack.pop().pause().stop().destroy();
                stack.peek().resume();
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            break;
        }
    }

    /** The window on top: the latest dialog while it shows, else the activity's. */
    private static View top(Activity activity) {
        // Uses the latest dialog Robolectric recorded; a dismissed one fails isShowing and the
        // activity's window is used.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private Activity current() {
        return stack.peek().get();
    }

    /**
     * Depth-first search in child order, so when two views match a key, the one earlier in the
     * tree wins.
     */
    private View find(View view, String key) {
        // Hidden groups are still entered, but their children also fail isShown, so nothing under
        // a hidden parent can match.
        if (view.isShown()) {
            // The id entry name is tried before the text.
            if (key.equals(idName(view))) {
                return view;
            }
            // The text must equal the key exactly, case included.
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
        // Views without an id, or whose id has no resource entry, get no name, so they can be
        // matched only by text and are printed without a #name.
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
     * Prints the step, the current activity and its visible views, then saves a screenshot of the
     * same top window.
     */
    private void report(String step) throws Exception {
        Activity activity = current();
        System.out.println("== " + step + " -> " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        View root = top(activity);
        print(root, "  ");
        File dir = new File("target/screens");
        dir.mkdirs();
        // Width and height are at least 1 because createBitmap rejects zero sizes, which a root
        // not yet laid out would have.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // shot is used and then incremented, so the first report is 00.png and the fourth is
        // 03.png.
        File png = new File(dir, String.format("%02d.png", shot++));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + png.getPath());
    }

    private void print(View view, String indent) {
        // A hidden view and its whole subtree are left out of the dump.
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (!id.isEmpty()) {
            line.append(" #").append(id);
        }
        // Text views with empty text are printed without quotes.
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
