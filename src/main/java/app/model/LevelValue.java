/*
 * Wraps a single int level, set by the constructor and only read afterward.
 */
package app.model;

public final class LevelValue {
    private int level;

    public LevelValue(int level) {
        this.level = level;
    }
    public final int getLevel() { return level; }
}
