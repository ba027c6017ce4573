package systemui

/**
 * Reports of a warm-up media view to the screen that hosts it: the default image shown
 * (onReportSucceed), whether the media loaded (onReportSucceedResult) and the full-screen state the
 * user asked for (onFullScreenSizeAdjust).
 */
interface DataReportingListener {
    fun onReportSucceed()

    fun onReportSucceedResult(succeed: Boolean)

    fun onFullScreenSizeAdjust(isFull: Boolean)
}
