/*
 * Carries a fault's source file, line, message and stack text as an app event.
 */
package log

import event.AppEvent

data class LogFaultEvent(
    private val src: String,
    private val line: Int,
    private val msg: String,
    private val stack: String
) : AppEvent
