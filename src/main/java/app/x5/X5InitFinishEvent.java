/*
 * Immutable value object carrying one boolean flag. equals, hashCode and toString depend on that
 * flag alone, so any two events with the same flag are equal.
 */
package app.x5;

public final class X5InitFinishEvent {
    private final boolean x5Enable;

    public X5InitFinishEvent(boolean isX5Enable) {
        this.x5Enable = isX5Enable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof X5InitFinishEvent)) {
            return false;
        }
        X5InitFinishEvent otherX5InitFinishEvent = (X5InitFinishEvent)other;
        return this.x5Enable == otherX5InitFinishEvent.x5Enable;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.x5Enable);
    }

    @Override
    public String toString() {
        return "X5InitFinishEvent(isX5Enable=" + x5Enable + ")";
    }
}
