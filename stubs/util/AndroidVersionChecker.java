// Stand-in for the picture selector library's SDK version helper under the name
// app.imagepicker.PictureSelectionBuilder imports (not served); hands on to
// compat.AndroidVersionChecker.
package util;

public final class AndroidVersionChecker {
    private AndroidVersionChecker() {
    }

    /** True where the picker resolves readable copies of picked items (Android 10 and later). */
    public static boolean isSupportedVersion() {
        return compat.AndroidVersionChecker.isAndroidQOrLater();
    }
}
