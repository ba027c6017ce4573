// Stand-in for the picture selector library's SDK version helper under the name
// app.imageloader.GlideFileCache imports (not served); hands on to compat.AndroidVersionChecker.
package util;

public final class SdkVersionChecker {
    private SdkVersionChecker() {
    }

    /** True on Android 10 and later. */
    public static boolean isVersionSupported() {
        return compat.AndroidVersionChecker.isAndroidQOrLater();
    }
}
