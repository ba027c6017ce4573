/*
 * Passes begin-date picker events to the schedule view. A chosen date goes to the time selector as
 * its epoch milliseconds divided by 1000. A cleared date is stored back on the view.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import callbacks.DateSelectionListener
import java.util.Date

class TimeSelectListener(private val view: ScheduleRefactorView) : DateSelectionListener {
    override fun onDateSet(beginDate: Date) {
        view.binding.timeSelectedView.onBeginTimeScrollIdle(beginDate.time / 1000)
    }

    override fun onDateCleared(beginDate: Date) {
        view.setBeginDate(beginDate)
    }
}
