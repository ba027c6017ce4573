/*
 * Wraps one boolean selected flag, set by the constructor and only read afterward.
 */
package app.model;

public final class SelectedState {
    private boolean selected;

    public SelectedState(boolean selected) {
        this.selected = selected;
    }
    public final boolean getSelected() { return selected; }
}
