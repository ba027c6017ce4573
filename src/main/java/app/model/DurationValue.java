/*
 * Holds one long duration; this class fixes no unit for it.
 */
package app.model;

public final class DurationValue {
    private long duration;

    public DurationValue(long duration) {
        this.duration = duration;
    }
    public final long getDuration() { return duration; }
}
