/*
 * Immutable event carrying a width and a height, with value semantics over both fields, so that
 * equal events hash alike and print as UpdateSmallVideoEvent(width=..., height=...).
 */
package app.model;

public final class UpdateSmallVideoEvent {
    private final int width;
    private final int height;

    public UpdateSmallVideoEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }
    public final int getWidth() { return width; }
    public final int getHeight() { return height; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateSmallVideoEvent)) return false;
        UpdateSmallVideoEvent that__ = (UpdateSmallVideoEvent) other;
        if (width != that__.width) return false;
        if (height != that__.height) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds width and then height with factor 31, so order matters: width 2 and height 3 give
        // 31*2+3 = 65, while width 3 and height 2 give 95. Large values wrap around silently in
        // int arithmetic.
        int tmp__ = 0;
        tmp__ = 31 * tmp__ + width;
        tmp__ = 31 * tmp__ + height;
        return tmp__;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder("UpdateSmallVideoEvent(");
        buf.append("width=").append(width);
        buf.append(", height=").append(height);
        buf.append(')');
        return buf.toString();
    }
}
