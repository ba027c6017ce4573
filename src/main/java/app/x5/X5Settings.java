/*
 * Singleton whose setter writes one static flag shared by the whole process.
 */
package app.x5;

public final class X5Settings {

    private static boolean enabled;

    public static final X5Settings INSTANCE = new X5Settings();

    private X5Settings() {
    }

    public final void setEnabled(boolean by) {
        enabled = by;
    }
}
