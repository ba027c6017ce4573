/*
 * Wraps a single int index, set by the constructor and only read afterward.
 */
package app.model;

public final class IndexValue {
    private int index;

    public IndexValue(int index) {
        this.index = index;
    }
    public final int getIndex() { return index; }
}
