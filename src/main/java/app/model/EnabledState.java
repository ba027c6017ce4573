/*
 * Wraps one boolean enabled flag, set by the constructor and only read afterward.
 */
package app.model;

public final class EnabledState {
    private boolean enabled;

    public EnabledState(boolean enabled) {
        this.enabled = enabled;
    }
    public final boolean getEnabled() { return enabled; }
}
