/*
 * Wraps one boolean flag that is fixed when the object is built.
 */
package app.model;

public final class ActiveState {
    private final boolean active;

    public ActiveState(boolean active) {
        this.active = active;
    }
}
