/*
 * Declares three boolean state queries that PopupChecker combines to decide whether a view counts
 * as visible.
 */
package app.pip;

public interface FloatingView {
    boolean isAttached();

    boolean isFinishing();

    boolean isShowing();
}
