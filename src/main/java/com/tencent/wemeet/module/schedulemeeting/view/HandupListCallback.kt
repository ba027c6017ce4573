package com.tencent.wemeet.module.schedulemeeting.view

/**
 * Told by [ScheduleTimeSelectView] when its view model changes the begin time or the duration,
 * both in seconds; [ScheduleRefactorView] moves its time picker to match.
 */
interface HandupListCallback {
    fun onOffsetChanged(offset: Long)

    fun onDateChanged(startTime: Long)

    fun onBeginTimeSelected(beginTime: Long) = onDateChanged(beginTime)

    fun onDurationSelected(duration: Long) = onOffsetChanged(duration)
}
