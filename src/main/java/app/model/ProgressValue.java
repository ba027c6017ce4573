/*
 * Wraps a single int progress value; no range is enforced on it.
 */
package app.model;

public final class ProgressValue {
    private int progress;

    public ProgressValue(int progress) {
        this.progress = progress;
    }
    public final int getProgress() { return progress; }
}
