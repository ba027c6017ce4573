package com.tencent.wemeet.module.schedulemeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.getLocationOnScreen
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.wheel.view.BaseWheelView
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.MeetingItemFormat
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.TimeUtil
import com.tencent.wemeet.sdk.util.ViewLifecycleHost
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant
import com.tencent.wemeet.sdk.view.EmojiFilter
import com.tencent.wemeet.uikit.widget.WMViewState
import viewbinding.ScheduleBubbleLayoutBinding
import picker.ScheduleCallback
import dispatch.EventDispatcher
import events.ScrollPositionEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.properties.Delegates

@SuppressLint("ViewConstructor")
@WemeetModule(name = "schedule_meeting")
class ScheduleRefactorView(context: Context) :
    ConstraintLayout(context),
    MVVMViewGroup<ScheduleRefactorView>,
    ViewLifecycleHost,
    View.OnClickListener {
 
    private val lazyTipsBinding = lazy {
        ScheduleBubbleLayoutBinding.inflate(LayoutInflater.from(context)).also {
            binding.scheduleBubble.addView(it.root)
        }
    }
    /**
     * This stays false until updateInternalMeeting reads it from the view model data.
     */
    private var isSwitchToggleable: Boolean = false
    private var calendarChecked: Boolean = false

    @Suppress("unused")
    private var membershipType: Int = 0
    private var extensionView: View? = null
    private lateinit var timeBuilder: ScheduleCallback
    private var isModify: Boolean = false
    private var hasInitialized = false
    private lateinit var modifyMeetingItem: Variant.Map
    private var beginMinTime: Long = 0L
    private var endMaxTime: Long = 0L
    private var durationTime: Long = 0L
    private var defaultSubject: String = ""
    private var modifyType = ViewDefineConstant.ModifyType.NORMAL.type

    // 注意时间格式: Calendar月份从0~11,DateFormat月份从1~12
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private var beginCalendar: Calendar = Calendar.getInstance()
    private var beginCalendar2: Calendar = Calendar.getInstance()
    private var beginMaxCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()
    private var endCalendar2: Calendar = Calendar.getInstance()
    private var durationCalendar: Calendar = Calendar.getInstance()

    private var bubbleWidth = 0

    private var endWeekDay: String? = null
    /**
     * This holds the time zone list under "list" and the chosen position under "select_index".
     */
    private var periodData: Variant.Map
    private var memberSelectedOpenIds: ArrayList<String>? = null

    private var periodChecked: Boolean by Delegates.notNull()

    private var childViewItems: List<View>? = null

    private val onScheduleDurationSelectListener by lazy {
        object : DurationSelectListener {
            override fun onSelectChanged(date: ArrayList<Int>) {
                if (date.isEmpty()) {
                    return
                }
                // 秒为单位
                val itemTime: Long = (date[0] * 60 * 60 + date[1] * 60).toLong()
                // durationTime must be set before updateDurationTime, initMeetingDuration and the
                // UI refreshes run, since each of them reads the new value.
                updateTimeSelect(true)
                durationTime = itemTime
                updateDurationTime()
                // Calling this again pushes the new duration into timeSelectedView and
                // re-registers the click listener, so the next picker opens on the current
                // duration.
                initMeetingDuration()
                updateTimePickUI()
                updateBeginUI()
            }
        }
    }

    private fun initMeetingDuration() {
        binding.timeSelectedView.setDuration(durationTime)
        binding.wmMeetingDuration.setOnThrottleClickListener {
            // A fresh ScheduleCallback is built on every click, so timeBuilder only holds the
            // picker from the most recent click.
            timeBuilder = ScheduleCallback(context)
            timeBuilder.apply {
                setCircular(true)
                setUnitLabels(
                    null,
                    null,
                    null,
                    context.getString(R.string.schedule_meeting_hour_unit_title),
                    context.getString(R.string.schedule_meeting_minutes_unit_title),
                    null
                )
                setWheelType(BaseWheelView.WheelType.ScheduleDuration)
                setVisibleCount(6)
                setItemHeight(16)
                setAlignments(
                    arrayListOf<BaseWheelView.AlignModel>(
                        BaseWheelView.AlignModel.AlignCenter,
                        BaseWheelView.AlignModel.AlignEnd,
                        BaseWheelView.AlignModel.AlignEnd,
                        BaseWheelView.AlignModel.AlignEnd,
                        BaseWheelView.AlignModel.AlignStart,
                        BaseWheelView.AlignModel.AlignStart,
                        BaseWheelView.AlignModel.AlignEnd
                    )
                )
                setMaxCount(5)
                setItemWidth(DimenUtil.getDimen(BaseR.dimen.schedule_common_item_size))

                setDividerType(BaseWheelView.DividerType.RECT)
                setDividerColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_septenary))
                setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))

                setSelectedListener(onScheduleDurationSelectListener)

                updateTimeSelect(true)
                // With date mode off, the picker treats timeInMillis as a duration rather than a
                // calendar date.
                pickerItem.isDateMode = false
                // durationTime is in seconds while the picker takes milliseconds; 5400 seconds
                // becomes 5,400,000 ms.
                pickerItem.timeInMillis = durationTime * 1000
                onInviteItemClick(
                    binding.wmMeetingDuration,
                    pickerItem
                )
                viewModel.handle(297256573)
            }
        }
    }

    private fun updateBeginTimeDesc(beginDate: Date) {
        binding.meetingBeginTime.setDescText(
            MeetingItemFormat.formatDate(dateTimeFormat.format(beginDate))
                .appendString("\u00A0")
                .appendString(MeetingItemFormat.formatTime(dateTimeFormat.format(beginDate)).toString())
        )
    }

    private fun initTimeValidListener() {
        binding.timeSelectedView.setOnTimeValidChangedListener(object : HandupListCallback {
            override fun onOffsetChanged(offset: Long) {
                val calendar = TimeUtil.now()
                // For a recurring meeting the offset, in seconds, is added to the selected
                // calendar's time; otherwise it is added to the current time. An offset of 600
                // moves the time 10 minutes later.
                calendar.timeInMillis =
                    (if (periodChecked) {
                        selectedCalendar.timeInMillis
                    } else {
                        calendar.timeInMillis
                    }) + offset * 1000
                // The selected calendar's time zone is copied only in the recurring case, so the
                // picker shows the time in that zone instead of the device zone.
                if (periodChecked) {
                    calendar.timeZone = selectedCalendar.timeZone
                }
                timePicker.setDate(calendar)
                timePicker.setSelectedTime(calendar.timeInMillis)
            }

            override fun onDateChanged(startTime: Long) {
                val calendar = Calendar.getInstance()
                // startTime is in seconds; it is multiplied by 1000 because Calendar expects
                // milliseconds.
                calendar.timeInMillis = startTime * 1000
                timePicker.setDate(calendar)
            }
        })
    }

    private fun updateClearButton() {
        if (binding.scheduleSubject.hasFocus() && binding.scheduleSubject.text.isNotEmpty()) {
            binding.clearMeetingTheme.visibility = View.VISIBLE
        } else {
            binding.clearMeetingTheme.visibility = View.GONE
        }
    }

    private fun initModifyFields() {
        if (isModify) {
            val password = modifyMeetingItem.getString("password")
            binding.passwordContainer.setSwitchOn(password.isNotEmpty())
            // The password field stays hidden when calendar sync is checked, even if the meeting
            // has a password.
            binding.passwordEtLayout.visibility = if (password.isNotEmpty() && !calendarChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.schedulePassword.setText(password)
            // While the steps view is showing, the header's right button is hidden instead of
            // being relabelled as the modify button.
            if (binding.scheduleStepsView.visibility == View.VISIBLE) {
                binding.scheduleHeaderView.setRightTvClickVisible(false)
            } else {
                binding.scheduleHeaderView.setRightText(
                    context.getString(R.string.schedule_modify_button)
                )
            }
            membershipType = modifyMeetingItem.getInt("allow_join_user_type")
            binding.simultaneousMembers.updateData(modifyMeetingItem, true)
        }
    }

    // 布局完成后滚动到 extensionView，稍后再广播其在屏幕上的位置
    private fun scrollToChildOnLayout() {
        extensionView?.let {
            // Posting defers the scroll until after layout, because the child's position is not
            // valid before then.
            post {
                scrollChildToMiddle(it)
                // The extra 150 ms delay lets the scroll settle before the on-screen y position is
                // read and broadcast.
                postDelayed({
                    EventDispatcher.getInstance().dispatch(ScrollPositionEvent(it.getLocationOnScreen().y))
                }, 150L)
            }
        }
    }

    private fun initSubjectInput() {
        val scheduleSubject: EditText = binding.scheduleSubject

        if (isModify) {
            scheduleSubject.setText(modifyMeetingItem.getString("subject"))
        } else {
            scheduleSubject.setText(defaultSubject)
        }

        // This places the cursor at the end of the prefilled subject.
        scheduleSubject.setSelection(scheduleSubject.text.length)

        EmojiFilter().addTo(scheduleSubject)
        scheduleSubject.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                updateClearButton()
            }

        scheduleSubject.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit
            // Every edit, including one that empties the field, ends in refreshAfterChange.
            override fun afterTextChanged(editable: Editable?) {
                if (!editable.isNullOrEmpty()) {
                    editable.toString()
                }
                refreshAfterChange()
            }
        })
        if (isModify) {
            // When modifying, exactly one of the editable subject field and the read-only label is
            // visible, and the label mirrors the field's text.
            binding.scheduleSubject.visibility = if (binding.scheduleSubjectLabel.visibility == View.GONE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.scheduleSubjectLabel.text = binding.scheduleSubject.text
        }
    }

    private fun updateTimeZoneSelection() {
        // Nothing changes when the meeting has no time_zone_id or periodData is empty; the
        // existing zone text and selection are kept.
        if (modifyMeetingItem.has("time_zone_id") &&
            periodData.isNotEmpty()
        ) {
            val timeZoneIndex = modifyMeetingItem.getString("time_zone_id")
            val list = periodData.get("list").asList()
            // The search runs backwards through the list and stops at the first match, so if ids
            // repeat, the last matching entry wins.
            for (i in list.sizeDeprecated() - 1 downTo 0) {
                val item = list[i]
                if (timeZoneIndex == item.asMap().getString("id")) {
                    binding.zoneTime.setDescText(item.asMap().getString("desc"))
                    // select_index must be stored before initTimeInfo runs, because initTimeInfo
                    // reads the new time zone selection.
                    periodData.set("select_index", i)
                    initTimeInfo()
                    break
                }
            }
        }
    }

    private fun updateInternalMeeting(data: Variant.Map) {
        // This flag decides whether the internal meeting switch can actually be toggled. It is
        // separate from whether the row is visible.
        isSwitchToggleable = data.getBoolean("ui_enable_internal_meeting")
        val isInternalMeetingVisible = data.getBoolean("internal_meeting_visibility")

        binding.run {
            if (isInternalMeetingVisible) {
                internalMeetingContainer.visibility = View.VISIBLE
                internalMeetingTips.visibility = View.VISIBLE
                internalMeetingContainer.setTableTitleText(data.getString("internal_meeting_text"))
                internalMeetingTips.setMessageText(data.getString("internal_meeting_info"))
                internalMeetingTips.actionText = data.getString("know_more")
                internalMeetingTips.setShowActionText(true)
                internalMeetingTips.setShowActionText(true)
                internalMeetingTips.actionText = data.getString("know_more")
                internalMeetingTips.setActionTextClickListener {
                    viewModel.handle(1136421193)
                }
                // The switch state is applied before the disabled styling, so the styling is the
                // last thing set.
                updateInternalMeetingSwitch(data)
                if (!isSwitchToggleable) {
                    // The disabled state changes only the switch's appearance. Leaving isEnabled
                    // true keeps taps reaching the switch, so a click can still be handled while
                    // the switch is locked.
                    binding.internalMeetingContainer.switch.viewState = WMViewState.STATE_DISABLED
                    // 使enable，不置灰
                    binding.internalMeetingContainer.switch.isEnabled = true
                }
            } else {
                internalMeetingContainer.visibility = View.GONE
                internalMeetingTips.visibility = View.GONE
            }
        }
    }

    // 统一重置时区，只要有一个变量被重设为新时区那么就都是新时区
    private fun setTimeZone(timeZone: TimeZone) {
        // The formatter and every calendar must share one time zone; otherwise the formatted begin
        // and end text would disagree with the calendar values.
        dateTimeFormat.timeZone = timeZone

        beginCalendar.timeZone = timeZone
        beginCalendar2.timeZone = timeZone
        beginMaxCalendar.timeZone = timeZone

        endCalendar.timeZone = timeZone
        endCalendar2.timeZone = timeZone

        durationCalendar.timeZone = timeZone
    }

    companion object
}
