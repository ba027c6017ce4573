/*
 * Relays duration-picker events to ScheduleRefactorView and its time selector. Scrolling updates
 * the pending-scroll flag and the selector's duration. Selecting stores the duration and submits.
 * Enabling opens the end-time editor.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import callbacks.TimeSettingListener

class DurationSelectListener(private val view: ScheduleRefactorView) : TimeSettingListener {
    override fun onTimeChanged(time: Long, shouldUpdateEnd: Boolean) {
        view.setPendingScroll(shouldUpdateEnd)
        // The picker value is divided by 1000 before it reaches the selector, so 5400000 becomes
        // 5400.
        view.binding.timeSelectedView.onDurationScrollIdle(time / 1000)
    }

    override fun onTimeSelected(time: Long) {
        view.setDuration(time)
        view.binding.timeSelectedView.onSubmitAction()
    }

    override fun onEnabledChanged(enable: Boolean) {
        if (enable) {
            view.binding.timeSelectedView.onEndTimeClick()
        }
        // The flag is updated on both enable and disable, and only after the end-time click has
        // been triggered.
        view.setPendingScroll(enable)
    }
}
