/*
 * Holds two ints, first and second, set together by the constructor with no setters.
 */
package app.model;

public final class IntPair {
    private int first;
    private int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
    public final int getFirst() { return first; }
    public final int getSecond() { return second; }
}
