/*
 * Wraps one boolean locked flag, set by the constructor and only read afterward.
 */
package app.model;

public final class LockedState {
    private boolean locked;

    public LockedState(boolean locked) {
        this.locked = locked;
    }
    public final boolean getLocked() { return locked; }
}
