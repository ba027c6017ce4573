/*
 * Pairs a recorded position with its uptime in milliseconds.
 */
package app.motion.matrix

internal data class HistoricalChange(
    val uptimeMillis: Long,
    val position: Offset
)
