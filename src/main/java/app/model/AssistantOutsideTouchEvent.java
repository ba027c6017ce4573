/*
 * Carries two int values fixed by the constructor and read through final getters; nothing in the
 * class changes them afterward.
 */
package app.model;

/**
 * Holds two ints set once at construction.
 */
public final class AssistantOutsideTouchEvent {
    private int first;
    private int second;

    public AssistantOutsideTouchEvent(int first, int second) {
        this.first = first;
        this.second = second;
    }
    public final int getFirst() { return first; }
    public final int getSecond() { return second; }
}
