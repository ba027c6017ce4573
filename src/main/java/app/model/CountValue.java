/*
 * Wraps a single int count, set by the constructor and only read afterward.
 */
package app.model;

public final class CountValue {
    private int count;

    public CountValue(int count) {
        this.count = count;
    }
    public final int getCount() { return count; }
}
