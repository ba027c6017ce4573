// Stand-in for the shrunk name of the picture selector library's SDK version helper, which
// ImagePickChannel calls (not served); hands on to compat.AndroidVersionChecker.
package fg;

public final class v_2 {
    private v_2() {
    }

    /** True on Android 10 and later. */
    public static boolean a() {
        return compat.AndroidVersionChecker.isAndroidQOrLater();
    }
}
