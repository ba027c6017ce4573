/*
 * Holds one long timestamp; this class fixes no unit or epoch for it.
 */
package app.model;

public final class TimestampValue {
    private long timestamp;

    public TimestampValue(long timestamp) {
        this.timestamp = timestamp;
    }
    public final long getTimestamp() { return timestamp; }
}
