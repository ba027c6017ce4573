/*
 * Reports, through one shared instance, whether a statically held FloatingView is currently up.
 */
package app.pip;

public final class PopupChecker {

    public static final PopupChecker INSTANCE = new PopupChecker();

    private static FloatingView popup;
    private static PipConfigSource defaultState = new PipWindowConfig();

    private PopupChecker() {
    }

    /**
     * Copies the static field into a local so the null check and all three calls see the same
     * view; null gives false.
     */
    public final boolean isPopupShowing() {
        FloatingView view = popup;
        return view != null && !view.isFinishing() && view.isAttached() && view.isShowing();
    }
}
