/*
 * Provides the meeting start-time picker on top of BaseSchedulePickerView, with the duration wheel
 * hidden. When the view is ready, it bolds the title, fills the shared config's dates from its
 * date range, applies them and registers itself as the scroll listener. From then on, each
 * onTimeChanged call reports the current wheel time through the config's options listener as a set
 * date. Cancelling reports it as a cleared date.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimeWheelPicker
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.Date

/**
 * 定时会议会议开始时间选择器
 */
@WemeetModule(name = "schedule_meeting")
class ScheduleTimePickerView @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) :
    BaseSchedulePickerView(context, attributeSet, defaultStyle),
    TimeWheelPicker.OnTimeChangedListener {

    /**
     * Once the wheels exist, their state is refreshed after the base setup.
     */
    override fun onWheelsReady() {
        super.onWheelsReady()
        refreshState()
    }

    override fun isDurationVisible(): Boolean {
        return false
    }

    override fun getContentResLayoutId(): Int = R.layout.schedule_pickerview_begin_time

    override val title: String
        get() = context.getString(R.string.begin_date_title)

    override fun onViewReady() {
        super.onViewReady()
        tvTitle.setTypeface(null, Typeface.BOLD)
        initBeginDate()
    }

    /**
     * The time passed on is the wheel's time at the moment of cancelling, wrapped in a Date.
     */
    override fun onCancel() {
        super.onCancel()
        config?.optionsListener?.onDateCleared(Date(getCurrentTime()))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }


    /**
     * 滚轮滚动停止
     */
    override fun onTimeChanged() {
        // Nothing is reported when config or its options listener is null.
        config?.optionsListener?.onDateSet(Date(getCurrentTime()))
    }

    /**
     * The start, end and selected dates are copied from the config's date range, and the picker is
     * marked cancelable before the range is applied.
     */
    private fun initBeginDate() {
        val range = config.dateRange
        config.startDate = range.currentDate
        config.endDate = range.minDate
        config.selectedDate = range.maxDate
        config.isCancelable = true
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            config.startDate.time.time.toString(),
            null,
            "ScheduleTimePickerView.kt",
            "initBeginDate",
            53
        )
        applyDateRange()
        // Registering here routes wheel stops to onTimeChanged.
        setScrollListener(this)
    }
}
