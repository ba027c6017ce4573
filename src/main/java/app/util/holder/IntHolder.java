/*
 * Immutable box for one int, set in the constructor and read back.
 */
package app.util.holder;

public final class IntHolder {
    private int value;

    public IntHolder(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
