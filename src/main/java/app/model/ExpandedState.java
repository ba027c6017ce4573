/*
 * Wraps one boolean expanded flag, set by the constructor and only read afterward.
 */
package app.model;

public final class ExpandedState {
    private boolean expanded;

    public ExpandedState(boolean expanded) {
        this.expanded = expanded;
    }
    public final boolean getExpanded() { return expanded; }
}
