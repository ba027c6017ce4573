/*
 * Immutable event carrying a single visibility flag, with value semantics. Two events are equal
 * exactly when their flags match, and the hash comes from Boolean.hashCode, so equal events always
 * hash alike and the event can be compared or used as a map key.
 */
package app.model;

public final class RaiseHandViewVisibleChangedEvent {
    private final boolean visible;

    public RaiseHandViewVisibleChangedEvent(boolean visible) {
        this.visible = visible;
    }
    public final boolean getVisible() { return visible; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RaiseHandViewVisibleChangedEvent)) return false;
        RaiseHandViewVisibleChangedEvent that__ = (RaiseHandViewVisibleChangedEvent) other;
        return visible == that__.visible;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(visible);
    }

    @Override
    public String toString() {
        // The printed prefix is not the class name, so a hidden event logs as
        // InteractiveRaiseHandViewVisibleChangedEvent(visible=false).
        StringBuilder buf = new StringBuilder("InteractiveRaiseHandViewVisibleChangedEvent(");
        buf.append("visible=").append(visible);
        buf.append(')');
        return buf.toString();
    }
}
