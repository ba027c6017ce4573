// Stand-in for androidx.profileinstaller.ProfileInstaller under the shrunk member names the callers
// use (the served library has no open callback class b_2 to extend and no c/e members). e() copies the app's baseline profile asset to ART's
// profile folder for this package, c() removes what e() wrote; both report one result code to
// the callback through the executor. The device's own compilation is not rebuilt.
package androidx.profileinstaller;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ProfileInstaller {

    public static final int RESULT_INSTALL_SUCCESS = 1;
    public static final int RESULT_ALREADY_INSTALLED = 2;
    public static final int RESULT_NOT_WRITABLE = 4;
    public static final int RESULT_BASELINE_PROFILE_NOT_FOUND = 6;
    public static final int RESULT_IO_EXCEPTION = 7;
    public static final int RESULT_RESET_SUCCESS = 11;

    private static final String PROFILE_ASSET = "dexopt/baseline.prof";
    private static final String MARKER_FILE = "profile_installed_version";

    private ProfileInstaller() {
    }

    /** Result callback: a() gets the result code, b() a diagnostic code. */
    public static class b_2 {
        public void a(int resultCode, Object diagnostics) {
        }

        public void b(int resultCode, Object diagnostics) {
        }
    }

    /** Removes the written profile and the installed marker. */
    public static void c(Context context, Executor executor, b_2 callback) {
        new File(context.getFilesDir(), MARKER_FILE).delete();
        profileFile(context).delete();
        report(executor, callback, RESULT_RESET_SUCCESS);
    }

    /** Writes the baseline profile once per installed version of the app. */
    public static void e(Context context, Executor executor, b_2 callback) {
        File marker = new File(context.getFilesDir(), MARKER_FILE);
        String version = installedVersion(context);
        if (version.equals(readText(marker))) {
            report(executor, callback, RESULT_ALREADY_INSTALLED);
            return;
        }
        File target = profileFile(context);
        if (!target.getParentFile().canWrite()) {
            report(executor, callback, RESULT_NOT_WRITABLE);
            return;
        }
        try (InputStream in = context.getAssets().open(PROFILE_ASSET);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (java.io.FileNotFoundException e) {
            report(executor, callback, RESULT_BASELINE_PROFILE_NOT_FOUND);
            return;
        } catch (java.io.IOException e) {
            report(executor, callback, RESULT_IO_EXCEPTION);
            return;
        }
        try (OutputStream out = new FileOutputStream(marker)) {
            out.write(version.getBytes());
        } catch (java.io.IOException e) {
            callback.b(RESULT_IO_EXCEPTION, e);
        }
        report(executor, callback, RESULT_INSTALL_SUCCESS);
    }

    private static File profileFile(Context context) {
        return new File(new File("/data/misc/profiles/cur/0", context.getPackageName()), "primary.prof");
    }

    private static String installedVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.lastUpdateTime);
        } catch (Exception e) {
            return "";
        }
    }

    private static String readText(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new java.io.FileInputStream(file)) {
            return new String(in.readAllBytes());
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private static void report(Executor executor, b_2 callback, int code) {
        executor.execute(() -> callback.a(code, null));
    }
}
