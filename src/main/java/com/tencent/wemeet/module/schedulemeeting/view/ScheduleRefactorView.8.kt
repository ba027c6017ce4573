package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.CountValue
import app.model.DurationValue
import app.model.ItemListData
import app.model.SelectedTimesHolder
import app.model.TimestampValue
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteItems
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.ScheduleMoreHelper
import com.tencent.wemeet.sdk.util.SimpleActivityResultObservable
import com.tencent.wemeet.sdk.util.ViewLifecycleHost
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant.ModifyType
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.isViewVisible
import com.tencent.wemeet.sdk.view.visibile
import eventbus.AppEventBus
import schedule.binding.ScheduleRefactorBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker.ScheduleCallback

/**
 * 预订会议页面
 */
@WemeetModule(name = "schedule_meeting")
class ScheduleRefactorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs),
    MVVMViewGroup<ScheduleRefactorView>,
    ViewLifecycleHost,
    View.OnClickListener {

    lateinit var binding: ScheduleRefactorBinding

    private lateinit var inviteTitle: String

    private lateinit var endDate: String

    private var beginTimestamp: Long = 0L

    private var isModify = false

    private var modifyMeetingItem: Variant.Map? = null

    private var allowJoinBeforeHost: Boolean = false

    private var defaultSubject = ""

    /**企业锁定颜色*/
    private var enterpriseLockTextColor = 0

    /**更新的类型*/
    private var modifyType: String = ModifyType.NORMAL.type

    private var calendarChecked: Boolean = false

    private lateinit var periodData: Variant.Map

    private var bubbleWidth: Int = 0

    private lateinit var topBubble: TopBubbleView.BubbleController

    private var inviteContactsTipsView: View? = null

    /** 会议套餐规格码 */
    private var membershipType: Int = 0

    private lateinit var timePickerView: TimePickerView

    private lateinit var timeBuilder: ScheduleCallback

    private var scrollOver: Boolean = false

    companion object

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToInviteUserListFinalEvent(event: ItemListData) {
        updateInviteList(event.endPosition, event.toVariantList(), false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedRepeatMeetingEvent(event: DurationValue) {
        // -1 means no repeat rule was chosen, so the meeting is not periodic.
        periodChecked = event.value != -1L
        updateRepeatTips(periodChecked, binding.calendarSetting.isSwitchOn())
        getViewModel().handle(294885649, Variant.ofInteger(event.value))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFinishRepeatMeetingDateEvent(event: TimestampValue) {
        getViewModel().handle(90504307, Variant.ofInteger(event.value))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFinishRepeatMeetingRuleEvent(event: CountValue) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, event.toString(), null, "ScheduleRefactorView.kt",
            "onSelectedFinishRepeatMeetingRuleEvent", 2381
        )
        getViewModel().handle(1004672592, Variant.ofInt(event.value))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFinishRepeatMeetingTimesEvent(event: SelectedTimesHolder) {
        // The picked count is sent with action 0.
        getViewModel().handle(
            1058517683, Variant.ofMap(
                "value" to event.value.getInt("value"),
                "action" to 0
            )
        )
    }

    @VMProperty(name = 560824)
    fun onTimeZoneChanged(index: Int) {
        // select_index is updated only if the map already carries it, so a list without a
        // selection is not given one.
        if (periodData.has("select_index")) {
            periodData.set("select_index", index)
        }
        initTimeInfo()
        periodData.get("list").asList().apply {
            // Guards against an index past the end of the time zone list; in that case no
            // selection is sent to the view model.
            if (this.sizeDeprecated() > index) {
                val item = this[index].asMap()
                getViewModel().handle(1296279, item)
            }
        }
    }

    override fun onStatelessInit(value: Variant.Map) {
        binding.apply {
            scheduleSubject.hint = value.getString("text_subject_hint")
            meetingBeginTime.tableTitleText = value.getString("text_meeting_begin_time_title")
            meetingDuration.tableTitleText = value.getString("text_meeting_duration_title")
            calendarSetting.tableTitleText = value.getString("text_calendar_title")
            passwordContainer.tableTitleText = value.getString("text_password_title")
            memberLimit.tableTitleText = value.getString("text_member_limit_title")
            schedulePassword.hint = value.getString("text_password_hint")
            wmAbMore.text = value.getString("more_text")
            // A default password is applied only for a new meeting; when modifying, the existing
            // meeting's password is kept.
            if (value.getBoolean("is_open_meeting_password") && !isModify) {
                this.passwordContainer.setSwitchOn(true)
                this.schedulePassword.setText(value.getString("text_password"))
            }
            clearMeetingPassword.setOnClickListener {
                onClearTextClick(this, it)
            }

            clLabelMuteOnJoin.tableTitleText = value.getString("mute_setting_static_text")
            clLabelMuteOnJoin.descText = value.getString("mute_on_upper_x_man_join_text")
            clLabelMuteOnJoin.visibile(value.getBoolean("mute_setting_visible"))

            clCardList.tableTitleText = value.getString("text_capacity_card_title")

            LoggerHolder.log(
                6, LogTag.DEFAULT.name, value.toString(), null, "ScheduleRefactorView.kt",
                "onStatelessInit", 1183
            )

            repeatFrequencySetting.tableTitleText = value.getString("text_period_meeting_recurring_rule")
            endRepeatSetting.tableTitleText = value.getString("text_period_meeting_until_rule")
            repeatFrequencyTips.setMessageText(value.getString("text_period_meeting_calendar_tips"))

            membershipType.tableTitleText = value.getString("text_membership_limit")
            this@ScheduleRefactorView.membershipType = value.getInt("membership_type")
            membershipType.descText = value.getString("text_membership_type")

            // 时区
            binding.zoneTime.tableTitleText = value.getString("text_time_zone")
            periodSubTips.setMessageText(value.getString("text_period_meeting_edit_tips"))

            // The button keeps its existing label unless the model supplies one.
            if (value.has("schedule_button_text")) {
                buttonNext.text = value.getString("schedule_button_text")
            }

            enterpriseLockTextColor = value.getInt("enterprise_lock_and_close_text_color")
            initRecommendTags(value)
            // The lock flag also decides whether the membership row shows the lock icon at its
            // end.
            allowJoinBeforeHost = value.getBoolean("membership_type_lock")

            // 限制卡片样式
            binding.membershipType.contentView.compoundDrawablePadding = DimenUtil.dp2px(4f)
            // A resource id of 0 leaves that side without a drawable, so only the end side can
            // show the lock icon.
            binding.membershipType.contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (allowJoinBeforeHost) R.drawable.icon_right_lock_normal else 0,
                0
            )
            updatePmiSettingText(value)
        }
    }

    @VMProperty(name = 560752)
    fun onTitle(data: String) {
        binding.scheduleSubject.setText(data)
        // The header mirrors the subject only while the calendar option is checked.
        if (calendarChecked) {
            binding.scheduleActivityWeMeetHeaderView.setMiddleText(data)
        }
    }

    @VMProperty(name = 560818)
    fun onThirdUpdateSubject(data: String) {
        binding.scheduleSubject.setText(data)
    }

    @VMProperty(name = 560790)
    fun onRouterResultUpdate(result: Variant.Map) {
        val hasInvitee = result["has_invitee_items"].asBoolean()
        val userType = result.getInt("user_type")
        // meeting_id_str is optional; an empty string is used when it is absent.
        val meetingIdStr =
            if (result.has("meeting_id_str")) result.getString("meeting_id_str") else ""
        // router_type picks the invite flow: 1 invite page, 2 invite list, 3 invite page for
        // result, 4 invitee picker; other values do nothing.
        when (result.getInt("router_type")) {
            1 -> {
                ModuleBase.inviteUserController.openInvitePage(
                    this.getActivity(),
                    userType,
                    InviteItems(hasInvitee, null)
                )
            }
            2 -> {
                ModuleBase.inviteUserController.openInviteListPage(
                    this.getActivity(),
                    userType,
                    InviteItems(hasInvitee, null)
                )
            }
            3 -> {
                ModuleBase.inviteUserController.openInvitePageForResult(
                    this.getActivity(),
                    1,
                    userType,
                    InviteItems(hasInvitee, null),
                    inviteTitle,
                    endDate,
                    beginTimestamp
                )
            }
            4 -> {
                routeToPickInvitees(userType, meetingIdStr)
            }
        }
    }

    @VMProperty(name = 560817)
    fun onScrollExtension(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "ScrollExtension$data", null, "ScheduleRefactorView.kt",
            "onScrollExtension", 1293
        )
        // Scroll to the bottom when the host is flagged invalid, otherwise back to the top.
        val direction =
            if (data.has("host_has_invalid") && data.getBoolean("host_has_invalid")) View.FOCUS_DOWN else View.FOCUS_UP
        // Posted so scrolling happens after the current layout pass has settled the content
        // height.
        binding.scrollContent.post {
            fullScrollTo(direction)
        }
    }

    @VMProperty(name = 533149)
    fun onSessionKeyExpired() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ScheduleRefactorView.kt", "onSessionKeyExpired", 720)
        // Only the success path forwards the auth code; a failed or cancelled request sends
        // nothing to the view model.
        InviteDialogFactory.with(this).requestAuthCode().onSuccess {
            getViewModel().handle(
                106851524,
                Variant.ofMap("auth_code" to it.authCode)
            )
        }
    }

    @VMProperty(name = 560832)
    fun onSetBeginTimeHighlight(result: Variant.Map) {
        if (result.getBoolean("time_widget_highlight")) {
            // Simulates a tap so the begin-time picker opens exactly as if the user had chosen it.
            binding.meetingBeginTime.performClick()
        }
    }

    @VMProperty(name = 560831)
    fun onSetInternalMeetingSwitchState(switchOn: Boolean) {
        val internalMeetingContainer = binding.internalMeetingContainer
        // The switch is clicked rather than set directly so its normal click handling runs; the
        // check avoids toggling it when it already matches.
        if (switchOn != internalMeetingContainer.isSwitchOn()) {
            internalMeetingContainer.switch.performClick()
        }
    }

    @VMProperty(name = 560787)
    fun onSetPasswordCheck(check: Boolean) {
        binding.passwordContainer.setSwitchOn(check)
    }

    @VMProperty(name = 560788)
    fun onSetPassword(password: String) {
        binding.schedulePassword.setText(password)
    }

    @VMProperty(name = 560815)
    fun onShowAllowJoinBeforeHostRemind(value: Variant.Map) {
        if (value.getBoolean("reminder_show")) {
            KeyboardUtil.hide(this)
            // The map is copied because it is read later inside a posted runnable, after this
            // callback has returned.
            val vauleCopy = value.copy()
            // Reset so the upcoming bubble display performs its own scroll-to-target again.
            scrollOver = false
            logInfo(
                "start_show_jbh_reminder more_visible:" + binding.wmAbMore.isViewVisible(),
                "ScheduleRefactorView.kt", "onShowAllowJoinBeforeHostRemind", 1355
            )
            // The "more" section is expanded only when its toggle is visible; otherwise the target
            // row of the bubble may be collapsed and unplaceable.
            if (binding.wmAbMore.isViewVisible()) {
                setMoreSettingExpanded(true)
            }
            val runnable = Runnable { showAllowJoinBeforeHostBubble(vauleCopy) }
            // Deferred with post so the bubble is positioned after the expanded "more" section has
            // been laid out; the copy taken above is what the runnable reads, so later changes to
            // the incoming map do not affect it.
            post { showBubbleAfterLayout(runnable) }
        }
    }

    @VMProperty(name = 560820)
    fun onShowScheduleMeetingRemind(value: Variant.Map) {
        if (value.getBoolean("visible")) {
            KeyboardUtil.hide(this)
            // Copied for the same reason as the join-before-host reminder: the bubble is built
            // later from a posted runnable.
            val vauleCopy = value.copy()
            val extensionId = vauleCopy.getString("extension_id")
            scrollOver = false
            logInfo(
                "start_show_reminder more_visible:" + binding.wmAbMore.isViewVisible() + ", id:" + extensionId,
                "ScheduleRefactorView.kt", "onShowScheduleMeetingRemind", 1398
            )
            if (binding.wmAbMore.isViewVisible()) {
                setMoreSettingExpanded(true)
            }
            val runnable = Runnable { showScheduleMeetingBubble(vauleCopy) }
            // The extension id is passed so the bubble can be placed against that extension's view
            // once layout has finished.
            post { showExtensionBubbleAfterLayout(runnable, extensionId) }
        }
    }

    @VMProperty(name = 560721)
    fun onTipsUiDataUpdate(data: Variant.Map) {
        binding.clPayPlanTips.visibile(data.getBoolean("visibility"))
        val desc = data.getString("desc")
        val clickStart = data.getInt("desc_click_range_start")
        val clickEnd = data.getInt("desc_click_range_end")
        // The clickable span covers desc_click_range_start to desc_click_range_end within desc.
        binding.clPayPlanTips.setMessageText(buildClickableText(desc, clickStart, clickEnd))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any touch on the page dismisses the top bubble before normal touch handling; topBubble
        // must be initialised before the first touch arrives.
        topBubble.dismiss()
        return super.onTouchEvent(event)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // timeBuilder is lateinit and may never have been created if the picker was not opened;
        // listeners are cleared so the picker holds no reference back to this view after detach.
        if (this::timeBuilder.isInitialized) {
            timeBuilder.setTimeSelectListener(null)
            timeBuilder.setTimeChangeListener(null)
        }
        // Must mirror the register call in onViewModelAttached; the @Subscribe handlers would
        // otherwise keep receiving events after the view model is gone.
        AppEventBus.getDefault().unregister(this)
        (getActivity() as SimpleActivityResultObservable).removeObserver(this)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Registration happens before the init steps below so events posted while they run are not
        // missed.
        AppEventBus.getDefault().register(this)
        ScheduleMoreHelper.addRescuedView(binding.clCardList)

        // Modify intent is handled first because isModify, set there, decides in onStatelessInit
        // whether the default password is applied.
        handleModifyIntent()
        initViewWithViewModel()
        handleLaunchExtras()
        (this.getActivity() as SimpleActivityResultObservable).addObserver(this)
    }

    @VMProperty(name = 560823)
    fun onkShowPromotionCardTipsReminder(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onkShowPromotionCardTipsReminder $data", null, "ScheduleRefactorView.kt",
            "onkShowPromotionCardTipsReminder", 1043
        )
        if (data.getBoolean("reminder_show")) {
            KeyboardUtil.hide(this)
            val valueCopy = data.copy()
            scrollOver = false
            val runnable = Runnable { showPromotionCardBubble(valueCopy) }
            // Posted so the promotion bubble is measured against the laid-out view tree rather
            // than the state at callback time.
            post { showPromotionBubbleAfterLayout(runnable) }
        }
    }

    @VMProperty(name = 560811)
    fun selectWechatPrivateMeeting(data: Variant.List) {
        // Copied because the list is read inside the button listeners after this callback returns.
        val items = data.copy()
        val actionSheet = ActionSheetHolder.create(this)
        // create can return null, in which case no sheet is shown.
        if (actionSheet != null) {
            for (item in items) {
                val itemMap = item.asMap()
                val desc = itemMap.getString("schedule_meeting_type_desc")
                val selected = itemMap.getBoolean("schedule_meeting_type_selected")
                // The selected entry gets style 0, the others 4, so the current meeting type
                // stands out in the sheet.
                actionSheet.addButton(desc, 0, if (selected) 0 else 4, 0, listener = {
                    onWechatPrivateMeetingTypeClick(selected)
                })
            }
            actionSheet.setOnButtonClickListener { actionSheet.dismiss() }
            actionSheet.setOnDialogDismissListener { }
            actionSheet.addCancelButton(R.string.cancel)
            actionSheet.showAnimated()
        }
    }
}
