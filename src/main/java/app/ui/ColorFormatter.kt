package app.ui

/**
 * Formats a packed ARGB colour for logs, e.g. 0xFF336699 as "#FF336699".
 */
object ColorFormatter {
    fun format(color: Int): String = String.format("#%08X", color)
}
