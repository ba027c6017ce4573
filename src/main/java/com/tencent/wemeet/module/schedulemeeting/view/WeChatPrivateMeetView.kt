/*
 * Shows one scheduled meeting's details and action buttons in a ConstraintLayout, with a private
 * and a non-private mode chosen by setPrivateState. setMeetingItem passes the item to the view
 * model. The view model answers through onStateChange with state 2, which stores a copy in
 * currentMeetingItem and fills the subject, code, time, state, buttons, tip and remark through
 * bindMeetingItem. @VMProperty methods receive UI strings, PSTN info, the nickname, the
 * more-action items and guide bubbles, while onClick sends numeric actions back through
 * viewModel.handle. Fields such as isPrivate, meetingCode, showCalendarEntry and showAddCalendar
 * carry state between these callbacks, so later results depend on what earlier callbacks stored.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ClipDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.BundleOptions
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.PstnArrowTipsBubble
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatMiniProgramActivityIdView
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.PhoneUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import kotlinx.coroutines.launch
import app.schedule.navigateTo
import app.ui.binding.TextViewHelper
import schedule.binding.PreMeetingActionBinding
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.util.R as UtilR

/**
 * The view is both the MVVM view group and the click listener for its own children, so each
 * clickable child created in init is dispatched by id in onClick.
 */
@WemeetModule(name = "schedule_meeting")
class WeChatPrivateMeetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMViewGroup<WeChatPrivateMeetView>, View.OnClickListener {

    /**
     * These are the values of the "action" key matched against each item that
     * onShowMoreActionSheet receives.
     */
    companion object {
        private const val CANCEL = "cancel"
        private const val MODIFY = "modify"
    }

    /**
     * Inflating with this as the parent attaches the layout when the view is built, so init can
     * reach every child through binding.
     */
    val binding: PreMeetingActionBinding = PreMeetingActionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds a copy of the item from the last state-2 result and stays null until then; call-in,
     * copy-code, the calendar click and the more-action visibility rules all check it first.
     */
    private var currentMeetingItem: Variant.Map? = null
    private var isPrivate = false
    /**
     * Becomes true after the first item is bound, so setMeetingItem shows the loading indicator
     * only for the first request.
     */
    private var itemLoaded = false
    private var shareCallback: WeChatShareCallback? = null
    /**
     * Non-null while a PSTN guide bubble is pending, which stops a second bubble from being
     * created; it is cleared after the bubble's action is sent.
     */
    private var pstnBubble: PstnArrowTipsBubble? = null
    private var nickname: String = ""
    /**
     * Latched from the first bound item; bindMeetingItem ignores later items that carry a
     * different meeting_code.
     */
    private var meetingCode = ""
    /**
     * Set by onUiDataUpdate and written into the rule tip on every bind, so it only appears once
     * an item is bound after the UI data arrives.
     */
    private var privateMeetingDesc = ""
    /**
     * The calendar entry shows only when this and showAddCalendar are both true; private mode
     * clears this one until a share succeeds.
     */
    private var showCalendarEntry = true
    private var showAddCalendar = true

    /**
     * onModifyData has an empty default body, so an implementer must provide only onShareReady.
     */
    interface WeChatShareCallback {
        fun onShareReady()
        fun onModifyData(data: Variant) {}
    }

    init {
        binding.weChatPrivateMeet.line.halfCircleLeft.let {
            // 左半圆
            if (it.background is ClipDrawable) {
                // ClipDrawable levels run from 0 to 10000, so 5000 keeps half of the drawable; the
                // gravity set in the drawable decides which half stays visible.
                it.background.level = 5_000
            }
        }
        // 右半圆
        binding.weChatPrivateMeet.line.halfCircleRight.let {
            if (it.background is ClipDrawable) {
                it.background.level = 5_000
            }
        }
        // Each listener uses a 1_000 throttle interval so repeated taps inside that window do not
        // send duplicate actions.
        binding.weChatPrivateMeet.tvPreWeChatPrivateMeetTheme.setOnThrottleClickListener(this, 1_000)
        binding.elvoRiaJoinButton.setOnThrottleClickListener(this, 1_000)
        binding.inviteWeChatFriends.setOnThrottleClickListener(this, 1_000)
        binding.callInMeetingButton.setOnThrottleClickListener(this, 1_000)
        binding.sendMeetingInvitationButton.setOnThrottleClickListener(this, 1_000)
        binding.weChatPrivateMeet.copyMeetingCode.setOnThrottleClickListener(this, 1_000)
        binding.weChatPrivateMeet.copyMeetingCode.expandTouchArea()
        binding.weChatPrivateMeet.tvRemark.setOnThrottleClickListener(this, 1_000)
        // bindTimeInfo later replaces or removes this listener, depending on how wide the
        // time-zone text is.
        binding.weChatPrivateMeet.meetingTimeInfoContainer.tvTimeZone.setOnThrottleClickListener(this, 1_000)
    }

    /**
     * Checks has first, so a missing key yields the default instead of reading an absent entry.
     */
    private fun Variant.Map.getIntOrDefault(key: String, default: Int): Int {
        return if (has(key)) getInt(key) else default
    }

    private fun Variant.Map.getStringOrEmpty(key: String): String {
        return if (has(key)) getString(key) else ""
    }

    private fun bindMeetingState(meetingItem: Variant.Map) {
        binding.weChatPrivateMeet.meetingTimeInfoContainer.tvMeetingState.apply {
            // INVISIBLE rather than GONE keeps the label's space, so neighbouring views do not
            // shift when the state is hidden.
            this.visibility = if (meetingItem.getBoolean("meeting_state_hidden")) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

            text = meetingItem.getString("state_text")
            // An empty color key leaves the current text color in place, which may be one set by
            // an earlier bind.
            if (meetingItem.getString("state_text_color").isNotEmpty()) {
                setTextColor(meetingItem.resolveColorWithDefault(this@WeChatPrivateMeetView.context, "state_text_color", UtilR.color.wm_color_text_primary))
            }
        }
    }

    private fun bindSubjectAndCode(meetingItem: Variant.Map) {
        binding.weChatPrivateMeet.tvPreWeChatPrivateMeetTheme.text = meetingItem.getString("subject")
        // The delegate reads host.text each time a node is built, so screen readers announce the
        // titled form of whatever subject is currently shown.
        binding.weChatPrivateMeet.tvPreWeChatPrivateMeetTheme.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (host is AppCompatTextView) {
                    info.text = context.getString(R.string.wm_schedule_meeting_info_subject_title, host.text)
                }
            }
        }

        binding.weChatPrivateMeet.tvPreWeChatPrivateMeetCode.text = meetingItem.getString("formatted_meeting_code")
        // Same pattern as the subject: the spoken text is the code title string formatted with the
        // displayed code.
        binding.weChatPrivateMeet.tvPreWeChatPrivateMeetCode.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (host is AppCompatTextView) {
                    info.text = context.getString(R.string.wm_schedule_meeting_info_code_title, host.text)
                }
            }
        }
    }

    private fun bindTimeInfo(meetingItem: Variant.Map) {
        binding.weChatPrivateMeet.meetingTimeInfoContainer.apply {
            tvMeetingDetailTimeStart.text = meetingItem.getString("formatted_start_time")
            tvMeetingDetailMinutes.text = meetingItem.getString("duration")
            // Gives the duration label a spoken form built from the duration string, in place of
            // the bare value.
            tvMeetingDetailMinutes.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (host is TextView) {
                        info.text = context.getString(R.string.wm_schedule_meeting_info_duration_cd, host.text)
                    }
                }
            }
            tvMeetingDetailTimeEnd.text = meetingItem.getString("formatted_end_time")
            tvMeetingDetailTimeStartDate.text = meetingItem.getString("formatted_start_date")
            tvMeetingDetailTimeEndDate.text = meetingItem.getString("formatted_end_date")

            val timeZoneDesc = meetingItem.getString("timezone_desc")
            tvTimeZone.text = timeZoneDesc
            // 时区文本宽度超过 109dp 时才响应点击
            val textWidth = TextViewHelper.measureTextWidth(binding.weChatPrivateMeet.meetingTimeInfoContainer.tvTimeZone, timeZoneDesc) +
                DimenUtil.dpToPx(12f)
            // Both sides are in pixels. For example, text measured at 100dp plus 12dp of padding
            // gives 112dp, which exceeds 109dp, so taps open the time-zone action; 90dp plus 12dp
            // gives 102dp, so the listener is removed.
            binding.weChatPrivateMeet.meetingTimeInfoContainer.tvTimeZone.setOnClickListener(
                if (textWidth > DimenUtil.dpToPx(109f)) {
                    this@WeChatPrivateMeetView
                } else {
                    null
                }
            )

            val startDateText = meetingItem.getString("formatted_start_date")
            val startTimeText = meetingItem.getString("formatted_start_time")
            // The start and end labels are split across several views, so each container gets one
            // description that joins the date and time for accessibility.
            startTimeCD.contentDescription = context.getString(R.string.wm_schedule_meeting_info_start_time_cd, startDateText, startTimeText)
            val endDateText = meetingItem.getString("formatted_end_date")
            val endTimeText = meetingItem.getString("formatted_end_time")
            endTimeCD.contentDescription = context.getString(R.string.wm_schedule_meeting_info_end_time_cd, endDateText, endTimeText)
        }
    }

    private fun bindRemark(meetingItem: Variant.Map) {
        // A missing key becomes an empty string, and that empty string decides which branch below
        // runs.
        val noteText = meetingItem.getStringOrEmpty("meeting_note_text")
        val addButtonText = meetingItem.getStringOrEmpty("meeting_note_add_button_text")
        // 私密会议不显示备注入口
        val showEntry = meetingItem.getBoolean("show_meeting_remark") && !isPrivate

        binding.weChatPrivateMeet.tvRemark.apply {
            // Example: show_meeting_remark true, a non-private meeting, an empty note and a
            // non-empty add text make the entry visible in add-button style; if both strings are
            // empty the entry is hidden.
            setVisible(showEntry && (noteText.isNotEmpty() || addButtonText.isNotEmpty()))

            // With no note, the entry acts as an add prompt in the septenary color with no icon;
            // with a note, it shows the note in the primary color with an edit icon on the right.
            if (noteText.isEmpty()) {
                text = addButtonText
                setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_septenary))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                text = noteText
                setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wm_schedule_meeting_remark_edit, 0)
            }
        }
    }

    private fun bindMeetingItem(meetingItem: Variant.Map) {
        // Example: the first item has code "A", so meetingCode becomes "A"; a later item with code
        // "B" returns here and nothing is rebound.
        if (meetingCode.isEmpty()) {
            meetingCode = meetingItem.getString("meeting_code")
        }
        if (meetingCode != meetingItem.getString("meeting_code")) {
            return
        }

        // Several of these steps read isPrivate, and the tip uses the privateMeetingDesc from the
        // last onUiDataUpdate, so those values must be in place before this runs to show
        // correctly.
        bindSubjectAndCode(meetingItem)
        bindMeetingState(meetingItem)
        bindTimeInfo(meetingItem)
        updateQuickJoinButton(meetingItem)
        updateInviteButtons(meetingItem)
        setWeChatCardTip(privateMeetingDesc)
        bindRemark(meetingItem)
    }

    // 初始化添加日历
    private fun updateCalendarEntry() {
        if (showCalendarEntry && showAddCalendar) {
            binding.meetingAction.mActionMeetingAddCalendar.visibility = VISIBLE
            binding.meetingAction.mActionMeetingAddCalendar.setActionText(context.getString(BaseR.string.add_meeting_to_calendar))
            // Each call replaces the earlier listener, so repeated onShowMoreActionSheet results
            // do not stack listeners.
            binding.meetingAction.mActionMeetingAddCalendar.setOnThrottleClickListener({
                // The item is read when the button is tapped rather than when the listener is set,
                // so the most recently stored item is the one sent.
                val meetingItem = currentMeetingItem
                if (meetingItem != null) {
                    viewModel.handle(420413655, meetingItem)
                }

                val loggerMap = mutableMapOf<String, String>()
                // The statistics event records "1" for private mode and "2" for non-private mode.
                if (isPrivate) {
                    loggerMap["operate_from"] = "1"
                } else {
                    loggerMap["operate_from"] = "2"
                }
                Statistics.stat("meetingdetail_null_null_addcalendar_null_null_click", loggerMap)
            }, 1_000)
        } else {
            binding.meetingAction.mActionMeetingAddCalendar.visibility = GONE
        }
    }

    // 初始化查看纪要
    private fun initMeetingMinutes() {
        binding.meetingAction.mActionViewMeetingMinutes.setActionText(context.getString(R.string.wm_schedule_meeting_info_meeting_minutes))
        // Called on every more-action update, so this listener is replaced each time instead of
        // being added again.
        binding.meetingAction.mActionViewMeetingMinutes.setOnThrottleClickListener { viewModel.handle(551166957) }
    }

    private fun setWeChatCardTip(txt: String) {
        binding.ruleTip.text = txt
        // LinkMovementMethod makes link spans in the tip text respond to taps; without it they
        // render but do nothing.
        binding.ruleTip.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Packs the current item and nickname into a bundle, navigates to the scheme URL, then
     * finishes the hosting activity. If any step throws, the error is logged and the activity
     * stays open.
     */
    private fun routeToMeetingWindow(schemeUrl: String) {
        try {
            val bundle = Bundle()
            currentMeetingItem?.let { bundle.putBundle("meetingItem", it.toBundle(BundleOptions(true))) }
            bundle.putString("nickname", nickname)

            val context = this.getActivity()
            context.navigateTo(schemeUrl, bundle)
            // Finishing after navigation means Back from the meeting window does not return to
            // this screen.
            context.finish()
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "WeChatPrivateMeetView.kt", "routeToMeetingWindow", 460)
        }
    }

    private fun updateInviteButtons(meetingItem: Variant.Map) {
        // Private mode always shows the WeChat invite entry and hides the generic one. Non-private
        // mode hides the WeChat entry and lets invite_button_hidden decide the generic one.
        if (isPrivate) {
            binding.inviteWeChatFriends.visibility = VISIBLE
            binding.sendMeetingInvitationButton.visibility = GONE
        } else {
            binding.inviteWeChatFriends.visibility = GONE
            binding.sendMeetingInvitationButton.visibility = if (meetingItem.getBoolean("invite_button_hidden")) {
                GONE
            } else {
                VISIBLE
            }
            binding.sendMeetingInvitationButton.text = meetingItem.getString("invite_button_text")
        }
    }

    private fun updateQuickJoinButton(meetingItem: Variant.Map) {
        // A missing state becomes -1. Example: state 3 hides and disables the button, while state
        // 2 or -1 shows and enables it.
        val quickJoinBtnStatus = meetingItem.getIntOrDefault("state", -1)
        if (quickJoinBtnStatus in intArrayOf(1, 3, 7)) {
            binding.elvoRiaJoinButton.isEnabled = false
            binding.elvoRiaJoinButton.visibility = View.GONE
        } else {
            binding.elvoRiaJoinButton.isEnabled = true
            binding.elvoRiaJoinButton.visibility = View.VISIBLE
        }
        // For non-private items that carry this key, the flag overrides the state rule above.
        // Example: state 1 first hides the button, but a true flag shows and enables it again.
        if (meetingItem.has("join_and_invite_button_enabled") && !isPrivate) {
            binding.elvoRiaJoinButton.isEnabled = meetingItem.getBoolean("join_and_invite_button_enabled")
            binding.elvoRiaJoinButton.visibility = if (meetingItem.getBoolean("join_and_invite_button_enabled")) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.elvoRiaJoinButton.text = meetingItem.getString("join_button_text")

            // When carry_rooms_join_btn_show is true, the text_join_meeting label replaces
            // join_button_text.
            if (meetingItem.has("carry_rooms_join_btn_show") && meetingItem.getBoolean("carry_rooms_join_btn_show")) {
                binding.elvoRiaJoinButton.text = meetingItem.getString("text_join_meeting")
            }
        }
    }

    /**
     * The view model pushes the string to copy through this property; the copy-code click in
     * onClick only sends the displayed code to the view model.
     */
    @VMProperty(name = RProp.MeetingInfoVm_kCopyMeetingCode)
    fun copyMeetingCode(msg: String) {
        ClipboardUtil.copyTextToClipboard(this.getActivity(), msg)
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(592849199)
    }

    /**
     * Always reports is_private_view as true, independent of the value passed to setPrivateState.
     */
    override val viewParams: Variant get() {
        return Variant.ofMap("is_private_view" to true).variant
    }

    /**
     * Child-view changes are only logged; no child views are added or removed here.
     */
    override fun onChildViewsChanged(childrenItems: List<ExtensionViewItem>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, childrenItems.toString(), null, "WeChatPrivateMeetView.kt", "onChildViewsChanged", 115)
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.btnElvoRiaJoin -> {
                viewModel.handle(754566787)
            }
            R.id.btnCallInMeeting -> {
                // Call-in and code copy do nothing until the first item has been stored.
                if (currentMeetingItem != null) {
                    viewModel.handle(210205233)
                }
            }
            R.id.btnSendMeetingInvitation, R.id.rlInviteWeChatFriends -> {
                // Both invite entries send the same two actions in this order.
                viewModel.handle(411421851)
                viewModel.handle(486975057)
            }

            R.id.copyMeetingCode -> {
                if (currentMeetingItem != null) {
                    viewModel.handle(
                        684647152,
                        Variant.ofString(binding.weChatPrivateMeet.tvPreWeChatPrivateMeetCode.text.toString())
                    )
                }
            }

            R.id.tvPreWeChatPrivateMeetTheme -> {
                // The builder result is cast to Intent, so a non-Intent result would throw here.
                // The full subject text is passed along, and the activity transition uses fade
                // animations.
                val intent = ModuleBase.meetingSubjectDetailIntentBuilder.invoke(this.getActivity()) as Intent
                intent.putExtra("meeting_subject", binding.weChatPrivateMeet.tvPreWeChatPrivateMeetTheme.text)
                ContextCompat.startActivity(this.getActivity(), intent, null)
                this.getActivity().transitionWithVersionCheck(
                    TransitionType.CLOSE,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }

            R.id.tvRemark -> {
                viewModel.handle(861672012)
            }

            R.id.tvTimeZone -> {
                viewModel.handle(1209527625)
            }
        }
    }

    @VMProperty(name = RProp.MeetingInfoVm_kPrivateMeetingInfo)
    fun onGetPrivateMeetingInfo(info: Variant.Map) {
        // Only private mode reacts to a successful share: it notifies the callback, allows the
        // calendar entry, refreshes it and relabels the invite button to continue sending.
        binding.activityIdView.setActivityIdByMeetingCode(info.copy(), object : WeChatMiniProgramActivityIdView.ShareCallback {

            override fun onShareSuccess() {
                if (isPrivate) {
                    shareCallback?.onShareReady()
                    showCalendarEntry = true
                    updateCalendarEntry()

                    binding.inviteWeChatFriendsText.text = context.getString(R.string.continue_to_send_wechat_invite)
                }
            }
        })
    }

    @VMProperty(name = RProp.MeetingInfoVm_kNickname)
    fun onNickNameUpdate(nickname: String) {
        this.nickname = nickname
    }

    @VMProperty(name = RProp.MeetingInfoVm_kOneMobileDial)
    @SuppressLint("MissingPermission")
    fun onOneMobileDial(data: Variant.Map) {
        val oneMobileDialStr = data.getString("one_mobile_dial_str")
        PhoneUtil.dial(oneMobileDialStr)
    }

    @VMProperty(name = RProp.MeetingInfoVm_kPstnFirstPayGuide)
    @SuppressLint("RtlHardcoded")
    fun onPstnFirstPayGuideShow(params: Variant.Map) {
        // Only one bubble is created while pstnBubble is set, so repeated guide pushes are ignored
        // until the first is handled.
        if (pstnBubble != null) {
            return
        }
        val bubble = PstnArrowTipsBubble(context, Gravity.TOP)
        pstnBubble = bubble
        bubble.apply {
            bindTexts(
                params.getString("guide_title"),
                params.getString("guide_content"),
                params.getString("guide_action_text")
            )
            setContentWidth(250f)
            // The parameters are copied before the deferred callback, so that callback sends this
            // snapshot later.
            val tipsParams = params.copy()
            showAfterLayout(binding.callInMeetingButton) {
                // The action is sent from viewModelScope, and pstnBubble is cleared afterwards,
                // which allows a later guide to create a new bubble.
                viewModelScope.launch {
                    viewModel.handle(531512074, tipsParams)
                    pstnBubble = null
                }
                true
            }
        }
    }

    @VMProperty(name = RProp.MeetingInfoVm_kShowModifyView)
    fun onShowModifyView(data: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "newValue $data", null, "WeChatPrivateMeetView.kt", "onShowModifyView", 225)
        // With no callback registered, the modify data is only logged.
        shareCallback?.onModifyData(data)
    }

    @VMProperty(name = RProp.MeetingInfoVm_kShowMoreActionSheet)
    fun onShowMoreActionSheet(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null, "WeChatPrivateMeetView.kt", "onShowMoreActionSheet", 120)
        val items = data.get("items").asList()
        var shareEnable = false

        // Every action-sheet update re-initializes the minutes entry and re-evaluates the calendar
        // entry from the current flags.
        initMeetingMinutes()

        // 初始化添加到日历
        updateCalendarEntry()

        for (index in 0 until items.sizeDeprecated()) {
            val item = items[index].asMap().copy()
            val action = item.getString("action")
            // A cancel item wires both the cancel and the delete views to the same item, and its
            // enable flag is kept as shareEnable for the state-2 rule below.
            if (action == CANCEL) {
                binding.meetingAction.mCancelMeeting.setActionText(item.getString("title"))
                binding.meetingAction.mCancelMeeting.setOnThrottleClickListener({ viewModel.handle(433900027, item) }, 1_000)
                binding.meetingAction.mDeleteMeeting.setActionText(item.getString("title"))
                binding.meetingAction.mDeleteMeeting.setOnThrottleClickListener({ viewModel.handle(433900027, item) }, 1_000)
                shareEnable = item.getBoolean("enable")
            } else if (action == MODIFY) {
                binding.meetingAction.mEditMeeting.setActionText(this.getActivity().getString(BaseR.string.modify_meeting))
                binding.meetingAction.mEditMeeting.setOnThrottleClickListener({ viewModel.handle(433900027, item) }, 1_000)
            }
        }

        // Visibility is decided only once an item is stored; before that, labels and listeners are
        // set but visibility is left as it was.
        if (currentMeetingItem != null) {
            if (currentMeetingItem!!.getBoolean("more_button_hidden")) {
                binding.meetingAction.mCancelMeeting.visibility = View.GONE
                binding.meetingAction.mDeleteMeeting.visibility = View.GONE
                binding.meetingAction.mEditMeeting.visibility = View.GONE
                return
            }

            val meetingState = if (currentMeetingItem!!.has("state")) {
                currentMeetingItem!!.getInt("state")
            } else {
                -1
            }

            val isCreator = if (currentMeetingItem!!.has("is_creator") && currentMeetingItem!!.getBoolean("is_creator")) {
                true
            } else {
                false
            }

            // Example: state 0 as creator shows cancel and edit; state 0 otherwise shows only
            // delete; state 2 shows delete only when the cancel item was enabled and the user is
            // not the creator; any other state, including -1, shows only delete.
            when (meetingState) {
                0 -> {
                    if (isCreator) {
                        binding.meetingAction.mCancelMeeting.visibility = View.VISIBLE
                        binding.meetingAction.mDeleteMeeting.visibility = View.GONE
                        binding.meetingAction.mEditMeeting.visibility = View.VISIBLE
                    } else {
                        binding.meetingAction.mCancelMeeting.visibility = View.GONE
                        binding.meetingAction.mDeleteMeeting.visibility = View.VISIBLE
                        binding.meetingAction.mEditMeeting.visibility = View.GONE
                    }
                }
                2 -> {
                    binding.meetingAction.mCancelMeeting.visibility = View.GONE
                    binding.meetingAction.mDeleteMeeting.setVisible(if (shareEnable && !isCreator) true else false)
                    binding.meetingAction.mEditMeeting.visibility = View.GONE
                }
                else -> {
                    binding.meetingAction.mCancelMeeting.visibility = View.GONE
                    binding.meetingAction.mDeleteMeeting.visibility = View.VISIBLE
                    binding.meetingAction.mEditMeeting.visibility = View.GONE
                }
            }
        }
    }

    @VMProperty(name = RProp.MeetingInfoVm_kUiData)
    fun onUiDataUpdate(data: Variant.Map) {
        // These values are only stored or written to labels here: showAddCalendar takes effect at
        // the next updateCalendarEntry call, and a later bind can overwrite the join and invite
        // texts.
        privateMeetingDesc = data.getString("text_private_meeting_desc")
        binding.elvoRiaJoinButton.text = data.getString("text_join_meeting")
        binding.sendMeetingInvitationButton.text = data.getString("text_send_invite")
        binding.inviteWeChatFriendsText.text = data.getString("text_button_invite_wechat")
        showAddCalendar = data.getBoolean("show_add_calendar")
    }

    @VMProperty(name = RProp.MeetingInfoVm_kPstnInfo)
    fun onUpdatePstnInfo(params: Variant.Map) {
        // Private mode ignores PSTN info, so the call-in button keeps its existing visibility and
        // text.
        if (!isPrivate) {
            binding.callInMeetingButton.visibility = if (params.getBoolean("join_from_pstn_hidden")) GONE else VISIBLE
            binding.callInMeetingButton.text = params.getString("join_from_pstn_button_text")
        }
    }

    /**
     * State 3 shows the error message and dismisses loading, state 2 carries a result keyed by
     * action, and state 4 finishes the activity.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val valueData = value.get("data").asMap()
        when (value.getInt("state")) {
            3 -> {
                (getActivity() as? BaseActivity)?.showToast(
                    value.get("data").asMap().getString("error_msg")
                )
                (getActivity() as? BaseActivity)?.dismissLoading()
            }

            2 -> {
                if (valueData.has("action")) {
                    val action = valueData["action"].asInt()
                    // This id matches the one sent by the join button in onClick. That result
                    // routes to the meeting window, provided an item is already stored.
                    if (action == 754566787) {
                        currentMeetingItem
                            ?: return
                        currentMeetingItem?.set("join_from", valueData.getInt("join_from"))
                        routeToMeetingWindow(valueData["scheme_url"].asString())
                    } else {
                        // A copy is stored for later clicks while the received map itself is
                        // bound. bindMeetingItem may still skip binding if the meeting code
                        // differs.
                        valueData.getMap("meeting_item")?.also {
                            currentMeetingItem = it.copy()
                        }
                        bindMeetingItem(valueData["meeting_item"].asMap())
                        (getActivity() as? BaseActivity)?.dismissLoading()
                        itemLoaded = true
                        // Non-private mode sends one more action after every state-2 item result.
                        if (!isPrivate) {
                            viewModel.handle(206662126)
                        }
                    }
                }
            }

            4 -> {
                getActivity().finish()
            }
        }
    }

    /**
     * Private state must be set before items are bound, since several bind steps read it; for a
     * private meeting it also hides the calendar entry until a share succeeds.
     */
    fun setPrivateState(state: Boolean) {
        // Private mode sets showCalendarEntry to false, and only a successful share in
        // onGetPrivateMeetingInfo sets it back to true.
        isPrivate = state
        showCalendarEntry = !state
    }

    fun setMeetingItem(meetingItem: Variant.Map) {
        // Loading is shown only before the first item is bound; a state-2 item result or a state-3
        // error dismisses it.
        if (!itemLoaded) {
            (getActivity() as? BaseActivity)?.showLoadingDefault()
        }
        // The item is not bound directly here; it is bound only when the view model answers in
        // onStateChange.
        viewModel.handle(153876684, meetingItem)
    }

    fun setWeChatPrivateMeetViewCallback(weChatShareCallback: WeChatShareCallback) {
        this.shareCallback = weChatShareCallback
    }

    @VMProperty(name = RProp.MeetingInfoVm_kMeetingHistDetailVisible)
    fun updateMoreDetailVisible(visible: Boolean) {
        // The view model sets whether the minutes entry is visible, while initMeetingMinutes sets
        // its text and click action.
        binding.meetingAction.mActionViewMeetingMinutes.setVisible(visible)
    }
}
