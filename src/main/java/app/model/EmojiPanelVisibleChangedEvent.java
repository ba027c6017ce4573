/*
 * Immutable event carrying a single visibility flag, with value semantics. Two events are equal
 * exactly when their flags match, and the hash comes from Boolean.hashCode, so equal events always
 * hash alike and the class can serve as a map key or be compared in tests.
 */
package app.model;

public final class EmojiPanelVisibleChangedEvent {
    private final boolean visible;

    public EmojiPanelVisibleChangedEvent(boolean visible) {
        this.visible = visible;
    }
    public final boolean getVisible() { return visible; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmojiPanelVisibleChangedEvent)) return false;
        EmojiPanelVisibleChangedEvent that__ = (EmojiPanelVisibleChangedEvent) other;
        return visible == that__.visible;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(visible);
    }

    @Override
    public String toString() {
        // The printed prefix is not the class name, so a visible event logs as
        // InteractiveEmojiPanelViewVisibleChangedEvent(visible=true).
        StringBuilder buf = new StringBuilder("InteractiveEmojiPanelViewVisibleChangedEvent(");
        buf.append("visible=").append(visible);
        buf.append(')');
        return buf.toString();
    }
}
