package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appPreferences
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewTreeAttachOrder
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.util.ViewLifecycleHost
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant.ModifyType
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.schedulemeeting.R as ScheduleR
import com.tencent.wemeet.sdk.util.R as SdkR
import binding2.SpanFactory
import schedule.binding.ScheduleRefactorBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@WemeetModule("schedule_meeting")
class ScheduleRefactorView : ConstraintLayout, MVVMViewGroup<ScheduleRefactorView>,
    ViewLifecycleHost, View.OnClickListener {

    companion object

    private var savedTimeStamp = 0L

    private var zoneTimeRestricted = false

    private var currentModifyType: Int = 0

    private var isSwitchToggleable = false

    private var inviteContactsTipsView: View? = null

    private var inviteInternalView: View? = null

    private var membershipType: Int = 0

    private var inviteWeworkView: View? = null

    private var timePickerView: TimePickerView? = null

    private var extensionView: View? = null

    lateinit var binding: ScheduleRefactorBinding

    /**
     * 是否是修改会议模式
     */
    private var isModify = false

    private var hasInitialized = false

    /**
     * 修改会议数据
     */
    private lateinit var modifyMeetingItem: Variant.Map

    private var beginMaxTime: Long = 0

    private var durationMillis: Long = 0

    private var endMaxTime: Long = 0

    /**
     * 会议时长
     */
    private var durationTime: Long = 0

    private var defaultSubject = ""

    private var modifyType: String = ModifyType.NORMAL.type

    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * 开始时间
     */
    private var beginCalendar = Calendar.getInstance()

    private var beginMaxCalendar = Calendar.getInstance()

    /**
     * 结束时间
     */
    private var endCalendar: Calendar = Calendar.getInstance()

    private var endCalendar2 = Calendar.getInstance()

    private var beginTime = 0L

    private var beginMinTimeAlt = 0L

    private var endTime = 0L

    private var selectedOption: Int = 0

    private var extraText: String? = null

    private var pendingMeetingData: Variant.Map? = null

    private val bubbleHelper: TopBubbleView.BubbleHelper

    /**
     * Tap-versus-drag filter for the container and header: ACTION_DOWN stores rawY in the view's
     * tag, and ACTION_UP hides the keyboard only if the finger moved less than twice the scaled
     * touch slop. Returning false leaves the event unconsumed so scrolling and child clicks still
     * work.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        val delta =
            ViewConfiguration.get(context).scaledTouchSlop * 2
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.tag = event.rawY
        } else if (event.action == MotionEvent.ACTION_UP) {
            // Relies on ACTION_DOWN having stored a Float in the tag first; an UP with a tag of
            // another type or null would throw here.
            val y1 = v.tag as Float
            val y2 = event.rawY
            // With a slop of 8 px, the delta is 16, so a release 10 px from the press counts as a
            // tap and closes the keyboard, while 20 px counts as a scroll and leaves it open.
            if (Math.abs(y1 - y2) < delta.toFloat()) {
                hideKeyboard()
            }
        }
        false
    }

    private val presetValues: Array<Int>

    private var scrollOver = false

    private fun initListeners() {
        binding.run {
            buttonNext.setOnThrottleClickListener(onScheduleClickListener)
            periodSetting.setCheckedChangeListener(PeriodCheckedChangeListener(this, this@ScheduleRefactorView))
            scheduleContainer.setOnTouchListener(touchListener)
            scheduleHeaderView.setOnTouchListener(touchListener)
            clCardList.setOnThrottleClickListener(this@ScheduleRefactorView)
            internalMeetingContainer.`switch`.setOnClickListener {
                onInternalMeetingSwitchClicked(this, this@ScheduleRefactorView, it)
            }
            warningBanner.setMessageTextMovementMethod(LinkMovementMethod.getInstance())
            // The banner close button is throttled to one click per 1000 ms.
            warningBanner.setCloseBtnClickListener(OnThrottleClickListener(View.OnClickListener {
                onTipCloseClicked(this@ScheduleRefactorView, it)
            }, 1000))
            ibClearMeetingTheme.setOnThrottleClickListener(this@ScheduleRefactorView)
            clRepeatFrequencySetting.setOnThrottleClickListener(this@ScheduleRefactorView)
            clEndRepeatSetting.setOnThrottleClickListener(this@ScheduleRefactorView)
            // The calendar switch starts from the stored preference and defaults to on when
            // nothing has been saved.
            calendarSetting.isSwitchOn = appPreferences(context).getBoolean("sp_need_calendar", true)
            calendarSetting.setCheckedChangeListener(object : WMSwitch.OnCheckedChangeListener {
                override fun onCheckedChanged(checked: Boolean) {
                    val view = this@ScheduleRefactorView
                    // Changing the calendar switch also re-applies the current period setting,
                    // passing the new calendar state alongside it, before the view model is told.
                    updatePeriodChecked(view, getPeriodCheckedValue(view), checked)
                    view.viewModel.handle(825300756, Variant.ofBoolean(checked))
                }
            })
            clZoneTime.setOnThrottleClickListener(this@ScheduleRefactorView)
            meetingSubjectInput.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable) {
                    super.afterTextChanged(editable)
                    viewModel.handle(636172594, Variant.ofString(editable.toString()))
                }
            })
            meetingSubjectInput.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (host is EditText) {
                        // Screen readers hear the field label followed by the current text, so an
                        // empty field reads as the label alone.
                        info.text = context.getString(ScheduleR.string.wm_schedule_meeting_subject_label) +
                            " " + host.text
                    }
                }
            })
            meetingPasswordInput.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (host is EditText) {
                        info.text = context.getString(ScheduleR.string.wm_schedule_meeting_password_label) +
                            " " + host.text
                    }
                }
            })
            clMeetingType.setOnThrottleClickListener(this@ScheduleRefactorView)
        }
        binding.bottomActionLayout.actionButton.setOnClickListener {
            onMoreActionClicked(this, it)
        }
    }

    private fun updateInternalMeetingSwitch(data: Variant.Map) {
        val enableInternalMeeting = data.getBoolean("enable_internal_meeting")
        binding.internalMeetingContainer.isSwitchOn = enableInternalMeeting
    }

    private fun onInternalMeetingSwitchClicked(binding: ScheduleRefactorBinding, owner: ScheduleRefactorView, view: View) {
        val switch = binding.internalMeetingContainer.`switch`
        // The switch is flipped here only while toggling is allowed; the view model is told the
        // resulting state either way, so when toggling is blocked it receives the unchanged value.
        if (owner.isSwitchToggleable) {
            switch.isSwitchOn = !switch.isSwitchOn
        }
        owner.viewModel.handle(
            650109971,
            Variant.ofBoolean(switch.isSwitchOn)
        )
    }

    private fun refreshTipViews() {
        val views = listOf(inviteTargetView, inviteInternalView, inviteWeworkView)
        var lastView: View = binding.tvPeriodSubTips
        // Each tip is placed relative to the period sub-tips view at index + 1, giving them slots
        // 1, 2 and 3 after it in list order; null entries are skipped by reorderTipView.
        views.forEachIndexed { index, tipsView ->
            reorderTipView(srcView = tipsView, targetView = lastView, position = index + 1)
        }
    }

    private fun onTipCloseClicked(owner: ScheduleRefactorView, view: View) {
        owner.viewModel.handle(509282587, Variant.ofBoolean(false))
    }

    private fun reorderTipView(srcView: View?, targetView: View, position: Int) {
        srcView?.let { tipView ->
            val container = binding.scheduleContainer
            // A tip view is moved only if it is already a child of the container; one that is
            // absent is left out rather than inserted.
            if (container.indexOfChild(tipView) != -1) {
                container.removeView(tipView)
                // The target index is read after the removal, so it reflects the container without
                // the tip view; the tip lands `position` slots after the target.
                val targetIndex = container.indexOfChild(targetView)
                if (targetIndex != -1) {
                    container.addView(tipView, targetIndex + position)
                }
            }
        }
    }

    private fun onMoreActionClicked(owner: ScheduleRefactorView, view: View) {
        owner.viewModel.handle(103558)
    }

    private fun setDurationText(duration: String) {
        binding.meetingDuration.setDescText(duration)
    }

    private fun initViewWithViewModel() {
        if (isModify) {
            val headerView = binding.scheduleHeaderView as HeaderView
            // A missing "state" is treated as -1, so only an explicit 0 selects the pre-meeting
            // title; every other value uses the plain modify title.
            val state = if (modifyMeetingItem.has("state")) {
                modifyMeetingItem.getInt("state")
            } else {
                -1
            }
            if (state == 0) {
                headerView.setMiddleText(ScheduleR.string.schedule_modify_pre_meeting)
            } else {
                headerView.setMiddleText(R.string.schedule_modify)
            }
            val item = modifyMeetingItem
            // begin_time and end_time are in seconds; multiplying by 1000 gives the milliseconds
            // Date expects, so 1700000000 becomes 1700000000000.
            val beginTime = Date(item.getInteger("begin_time") * 1000L)
            val endTime = Date(item.getInteger("end_time") * 1000L)
            beginCalendar.time = beginTime
            endCalendar.time = endTime

            if (item.has("appointed_host_list")) {
                // Appointed hosts are passed as list type 1 and invitees as type 2, both flagged
                // true; each is read only when its key exists.
                item.get("appointed_host_list").let { updateInviteList(1, it.asList(), true) }
            }
            if (item.has("invite_list")) {
                item.get("invite_list").let { updateInviteList(2, it.asList(), true) }
            }
        }
        // These run after the modify-mode calendars are set, so the begin-time and repeat setup
        // see the meeting's stored times rather than the current time.
        initSubjectFields()
        initPasswordFields()
        initBeginTime()
        initRepeatSettings()
        initZoneSettings()
        initMembershipSettings()
        // This request is sent only in modify mode, after every field has been initialised.
        if (isModify) {
            viewModel.handle(824591844)
        }

        binding.clLabelMuteOnJoin.setOnThrottleClickListener {
            viewModel.handle(382134838)
        }

        binding.clMembershipType.setOnThrottleClickListener(View.OnClickListener {
            onMembershipClicked(this, it)
        })

        binding.wmAbMore.setOnThrottleClickListener {
            viewModel.handle(614704057)
        }
    }

    private fun updateMeetingDurationTime(duration: Long) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$duration}", null, "ScheduleRefactorView.kt",
            "updateMeetingDurationTime", 2006)
        durationTime = duration

        // The new duration is stored before dispatching so the dispatched timestamp uses it.
        dispatchTimeStamp()
    }

    private fun onMembershipClicked(owner: ScheduleRefactorView, view: View) {
        owner.viewModel.handle(370509676)
    }

    private fun updateZoneTimeEnabled() {
        // Time-zone selection is disabled only when it is restricted and the modify type is 1;
        // either condition alone leaves it enabled.
        val enabled = !(zoneTimeRestricted && currentModifyType == 1)
        binding.clZoneTime.setEnabled(enabled)
    }

    private fun sendTimeStampToViewModel() {
        viewModel.handle(
            214280987,
            Variant.ofMap("time_stamp" to beginCalendar.time.time / 1000)
        )
    }

    private fun updatePmiSettingText(value: Variant.Map) {
        // Without the text key the row is hidden and the range keys are never read.
        if (!value.has("modify_pmi_setting_text")) {
            binding.tvPmiModifySetting.setVisible(false)
            return
        }
        val itemText = value.getString("modify_pmi_setting_text")
        val clickRangeStart: Int = value.getInt("modify_pmi_setting_text_click_range_start")
        val clickRangeEnd: Int = value.getInt("modify_pmi_setting_text_click_range_end")

        // An empty text hides the row, but the text and click handling are still set up below.
        binding.tvPmiModifySetting.setVisible(itemText.isNotEmpty())
        // A negative start or end means no clickable sub-range, so the whole row becomes a
        // throttled button; otherwise only the given range is a link.
        if (clickRangeStart < 0 || clickRangeEnd < 0) {
            binding.tvPmiModifySetting.text = itemText
            binding.tvPmiModifySetting.setOnThrottleClickListener(View.OnClickListener {
                onConfirmClick(this, it)
            }, 500)
        } else {
            binding.tvPmiModifySetting.text = SpanFactory.createClickableSpan(
                context, itemText, clickRangeStart, clickRangeEnd, getColor(SdkR.color.wm_color_text_septenary),
                500
            ) {
                viewModel.handle(876013082)
            }
            // LinkMovementMethod is required for the clickable span to receive taps; the
            // transparent highlight avoids a coloured flash when the link is pressed.
            binding.tvPmiModifySetting.movementMethod = LinkMovementMethod()
            binding.tvPmiModifySetting.highlightColor = Color.TRANSPARENT
        }
    }

    fun handleCardId(cardId: Variant) {
        viewModel.handle(200783429, cardId)
    }

    /**
     * The view model is notified even when no bubble is showing; the return value reports only
     * whether the bubble helper dismissed one.
     */
    fun dismissBubbleTip(): Boolean {
        viewModel.handle(501689579)
        return bubbleHelper.dismiss()
    }

    fun showHostTip(anchor: View, hostTipText: String) {
        bubbleHelper.show(binding.bubbleTip, anchor, hostTipText)
    }

    @VMProperty(name = 560822)
    fun dismissOrganizationInviteTips() {
        // The tips view is removed from scheduleParent, not scheduleContainer, and the field is
        // left set.
        inviteContactsTipsView?.let {
            binding.scheduleParent.removeView(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // After the join-alert screen returns, the extension view reference is cleared and
            // scrollOver is set, whatever the result code.
            10100 -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "REQ_CODE_JOIN_ALERT_ACTIVITY", null,
                    "ScheduleRefactorView.kt", "onActivityResult", 2250)
                scrollOver = true
                extensionView = null
                viewModel.handle(560815)
            }
            10103 -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "REQ_CODE_CUSTOM_POPUP_ACTIVITY", null,
                    "ScheduleRefactorView.kt", "onActivityResult", 2255)
                scrollOver = true
                // After the custom popup only result code 100 triggers the view-model call;
                // scrollOver is set for every result.
                if (resultCode == 100) {
                    viewModel.handle(958484285)
                }
            }
        }
    }

    /**
     * Children attach before this view, so their bindings exist when this view attaches.
     */
    override val attachOrder: ViewTreeAttachOrder
        get() = ViewTreeAttachOrder.ChildFirst

}
