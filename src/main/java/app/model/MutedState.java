/*
 * Wraps one boolean muted flag, set by the constructor and only read afterward.
 */
package app.model;

public final class MutedState {
    private boolean muted;

    public MutedState(boolean muted) {
        this.muted = muted;
    }
    public final boolean getMuted() { return muted; }
}
