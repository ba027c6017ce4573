package app.meeting.input

/**
 * Text paired with a timestamp that starts at -1 until one is set.
 */
class TimestampedText {

    var text = ""

    // Write-only: only a setter is exposed.
    private var timestamp: Long = -1

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }
}
