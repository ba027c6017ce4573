/*
 * A picker for a meeting's duration, with a second mode that picks by end time instead.
 * onViewReady makes the title bold and calls initDate, which loads the duration-mode start date
 * and wheel state, applies the range and wires the end-time button. Whether tvEndTime is visible
 * records the mode: visible means duration mode, hidden means end-time mode. Tapping it enters
 * end-time mode, and onCancel either returns to duration mode or, from duration mode, dismisses.
 * onTimeChanged keeps the title and labelFormatter in step with the selected duration.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.wheel.view.BaseWheelView
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimeWheelPicker
import com.tencent.wemeet.sdk.util.TimeUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import java.util.TimeZone

/**
 * 持续时间和结束时间选择器
 */
@WemeetModule(name = "schedule_meeting")
class ScheduleDurationPickerView @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : BaseSchedulePickerView(context, attributeSet, defaultStyle), TimeWheelPicker.OnTimeChangedListener {

    /**
     * Each view is looked up on first access, which happens from initDate onward.
     */
    private val tvEndTime by lazy { findViewById<TextView>(R.id.tvEndTime) }
    private val tvHint by lazy { findViewById<TextView>(BaseR.id.tvHint) }
    private val dividerLine by lazy { findViewById<View>(R.id.dividerLine) }
    private val btnCancel by lazy { findViewById<ImageView>(BaseR.id.btnCancel) }

    override fun getContentResLayoutId(): Int {
        return R.layout.schedule_pickerview_time_duration
    }

    /**
     * onCancel decides dismissal itself and dismisses only while tvEndTime is visible.
     */
    override fun shouldDismissOnCancel(): Boolean {
        return false
    }

    private fun initDate() {
        // The start date is today's start of day shifted by dateRange.duration, with the
        // duration-mode wheel state, the same values updateDuration(true) loads.
        val calendar = TimeUtil.startOfDay()
        calendar.timeInMillis = calendar.timeInMillis + config.dateRange.duration
        config.startDate.time = calendar.time

        pickerState.savedWheelEnabled = pickerState.durationConfig.durationWheelEnabled
        pickerState.savedWheelValues = pickerState.durationConfig.durationWheelValues
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            config.startDate.toString(),
            null,
            "ScheduleDurationPickerView.kt",
            "initDate",
            62
        )

        // Runs only after startDate and the saved wheel fields are assigned, in the same order as
        // updateDuration.
        applyDateRange()

        tvEndTime.text = context.getString(R.string.duration_end_title)
        // Switches to end-time mode: back icon, new gravities for columns 3 and 4, end-time start
        // date and wheel state, field 6 enabled, hint shown and divider hidden. tvEndTime is
        // hidden before labelFormatter is told, so it receives true.
        tvEndTime.setOnThrottleClickListener {
            btnCancel.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    BaseR.drawable.ic_schedule_time_picker_back
                )
            )
            config.columnGravities[3] = 17
            config.columnGravities[4] = 17
            pickerState.endVisible = true
            updateUnitTitles(false)
            updateDuration(false)
            ViewUtils.hide(tvEndTime)
            config.enabledFields[6] = true
            setVisibleFields(config.enabledFields)
            setMarginStyle(BaseWheelView.MARGIN_STYLE.match_parent)
            tvHint.text = context.getString(R.string.duration_end_title)
            // In end-time mode the title carries the formatted duration, matching onTimeChanged
            // while tvEndTime is hidden.
            tvTitle.text = title + ": " + TimeUtil.formatDuration(duration, context)
            ViewUtils.setVisible(tvHint, true)
            ViewUtils.setVisible(dividerLine, false)
            config.labelFormatter?.onEnabledChanged(!ViewUtils.isVisible(tvEndTime))
        }

        // This view implements OnTimeChangedListener, so wheel changes reach onTimeChanged.
        setScrollListener(this)
    }

    /**
     * @param backToDuration true 时按持续时间配置更新，false 时按结束时间配置更新
     */
    private fun updateDuration(backToDuration: Boolean) {
        // With true, the start is today's start of day plus dateRange.duration in the default time
        // zone, with duration-wheel state. With false, it is rangeSelected's instant and time
        // zone, with end-wheel state.
        val calendar = TimeUtil.startOfDay()
        calendar.timeInMillis =
            if (backToDuration) calendar.timeInMillis + config.dateRange.duration else config.dateRange.rangeSelected.timeInMillis
        config.startDate.timeZone =
            if (backToDuration) TimeZone.getDefault() else config.dateRange.rangeSelected.timeZone
        config.startDate.time = calendar.time

        pickerState.savedWheelEnabled =
            if (backToDuration) pickerState.durationConfig.durationWheelEnabled else pickerState.durationConfig.endWheelEnabled
        pickerState.savedWheelValues =
            if (backToDuration) pickerState.durationConfig.durationWheelValues else pickerState.durationConfig.endWheelValues
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            config.startDate.toString(),
            null,
            "ScheduleDurationPickerView.kt",
            "updateDuration",
            145
        )

        applyDateRange()
    }

    /**
     * 设置滚轮上方标题
     */
    private fun updateUnitTitles(endVisible: Boolean) {
        // Given true, as onCancel passes when returning to duration mode, this uses the
        // schedule_meeting unit titles. Given false, as the end-time click passes, it uses the
        // base picker's hour and minute labels.
        config.hourLabel = context.getString(
            if (endVisible) R.string.schedule_meeting_hour_unit_title else BaseR.string.pickerview_hours
        )
        config.minuteLabel = context.getString(
            if (endVisible) R.string.schedule_meeting_minutes_unit_title else BaseR.string.pickerview_minutes
        )
        applyLabels()
    }

    override fun onCancel() {
        super.onCancel()
        // A visible tvEndTime means duration mode, so cancel closes the picker; otherwise the
        // steps below undo the end-time switch.
        if (ViewUtils.isVisible(tvEndTime)) {
            dismiss()
            return
        }
        btnCancel.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                BaseR.drawable.ic_schedule_time_picker_close
            )
        )
        // Reverses each step of the tvEndTime click handler, restoring gravities, unit titles,
        // duration-mode start date and wheel state, field 6, margins, hint, title and divider.
        config.columnGravities[3] = 5
        config.columnGravities[4] = 3
        pickerState.endVisible = false
        updateUnitTitles(true)
        updateDuration(true)
        config.enabledFields[6] = false
        setVisibleFields(config.enabledFields)
        setMarginStyle(BaseWheelView.MARGIN_STYLE.margin_start)
        ViewUtils.setVisible(tvHint, false)
        ViewUtils.setVisible(tvEndTime, true)
        tvTitle.text = title
        ViewUtils.setVisible(dividerLine, true)
        // tvEndTime is visible again by now, so labelFormatter receives false.
        config.labelFormatter?.onEnabledChanged(!ViewUtils.isVisible(tvEndTime))
    }

    override fun onSubmit() {
        super.onSubmit()
        config.labelFormatter.onTimeSelected(duration)
    }

    override fun onViewReady() {
        super.onViewReady()
        tvTitle.setTypeface(null, Typeface.BOLD)
        initDate()
    }

    override fun onTimeChanged() {
        // labelFormatter hears every change, before the range check, with true while in end-time
        // mode.
        config?.labelFormatter?.onTimeChanged(duration, !ViewUtils.isVisible(tvEndTime))
        // 仅在 15 分钟到 24 小时之间更新标题
        if (duration !in 900_000L..86_400_000L) {
            // Example: a duration of 600_000 returns here with the title unchanged, while
            // 3_600_000 is in range and goes on.
            return
        }
        if (!ViewUtils.isVisible(tvEndTime)) {
            // Only end-time mode shows the formatted duration; duration mode keeps the plain
            // title.
            tvTitle.text = title + ": " + TimeUtil.formatDuration(duration, context)
        } else {
            tvTitle.text = title
        }
    }

    /**
     * Used both as the plain title and as the prefix of the duration title.
     */
    override val title: String
        get() = context.getString(R.string.duration_title)
}
