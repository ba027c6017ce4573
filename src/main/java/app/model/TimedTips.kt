/*
 * Pairs tip text with a duration given as a Long.
 */
package app.model

class TimedTips(val tipsContent: String, val duration: Long)
