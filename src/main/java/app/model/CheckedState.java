/*
 * Wraps one boolean checked flag, set by the constructor and only read afterward.
 */
package app.model;

public final class CheckedState {
    private boolean checked;

    public CheckedState(boolean checked) {
        this.checked = checked;
    }
    public final boolean getChecked() { return checked; }
}
