/*
 * Renders one private WeChat meeting as a ticket-style card: subject and code, start and end time,
 * state, remark, join, invite and call-in buttons, and a panel of more actions. Data arrives
 * through the public on… callbacks, which store it in fields and bind it to the inflated binding.
 * User actions leave as numeric handle calls on a view model borrowed from the grandparent
 * MeetingInfoRefactorView, so the view must sit two levels below one. meetingItem is filled only
 * by onStateChange. cardTip and showAddCalendar come from onUiDataUpdate and are read later, so
 * that call should arrive before onStateChange and onShowMoreActionSheet for them to take effect.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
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
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.BundleOptions
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.ViewModelScope
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.PstnArrowTipsBubble
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatMiniProgramActivityIdView
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.dp2px
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible

import app.schedule.navigateTo
import app.ui.binding.TextViewHelper
import schedule.binding.PreMeetingActionBinding

import kotlinx.coroutines.launch

@WemeetModule(name = "schedule_meeting")
class MeetingInfoWeChatPrivateMeetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflated with this as the root, so every child below is reached through binding.
     */
    val binding = PreMeetingActionBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Private copy of the latest meeting_item taken in onStateChange. It stays null until then,
     * and while it is null call-in, copy-code, add-calendar and the more-action visibility rules
     * do nothing.
     */
    private var meetingItem: Variant.Map? = null
    private var nickname: String = ""
    private var pstnTipsBubble: PstnArrowTipsBubble? = null
    /**
     * Holds the code of the first meeting bound. bindMeetingItem compares every later item against
     * it.
     */
    private var meetingCode: String = ""
    private var cardTip: String = ""
    /**
     * Defaults to true, so the add-to-calendar entry shows until onUiDataUpdate says otherwise.
     */
    private var showAddCalendar: Boolean = true

    /**
     * Looks up the grandparent rather than the parent. If the view is nested differently this
     * returns null, and every derived property becomes null, so viewModel and activity calls are
     * skipped silently after one log line per lookup.
     */
    private val meetingInfoRefactorView: MeetingInfoRefactorView?
        get() {
            val view = parent?.parent as? MeetingInfoRefactorView
            if (view == null) {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "meetingInfoRefactorView is null, " +
                        "parent: ${parent}, parent.parent: ${parent?.parent}",
                    null,
                    "MeetingInfoWeChatPrivateMeetView.kt",
                    "getMeetingInfoRefactorView",
                    57
                )
            }
            return view
        }

    /**
     * ClipDrawable levels run from 0 to 10000, so level 5000 shows half of each circle background.
     * That half-circle forms the notch on each side of the card's dividing line. Backgrounds of
     * any other type are left as they are.
     */
    init {
        val halfCircleLeft = binding.weChatPrivateMeet.line.halfCircleLeft
        val halfCircleRight = binding.weChatPrivateMeet.line.halfCircleRight
        if (halfCircleLeft.background is ClipDrawable) {
            val drawable = halfCircleLeft.background
            val clipDrawable = drawable as ClipDrawable
            clipDrawable.level = 5000
        }
        if (halfCircleRight.background is ClipDrawable) {
            val drawable = halfCircleRight.background
            val clipDrawable = drawable as ClipDrawable
            clipDrawable.level = 5000
        }
        // All these views share onClick, which tells them apart by id.
        binding.weChatPrivateMeet.tvPreWeChatPrivateMeetTheme.setOnThrottleClickListener(this, 1000)
        binding.elvoRiaJoinButton.setOnThrottleClickListener(this, 1000)
        binding.inviteWeChatFriends.setOnThrottleClickListener(this, 1000)
        binding.callInMeetingButton.setOnThrottleClickListener(this, 1000)
        binding.sendMeetingInvitationButton.setOnThrottleClickListener(this, 1000)
        binding.weChatPrivateMeet.copyMeetingCode.setOnThrottleClickListener(this, 1000)
        binding.weChatPrivateMeet.tvRemark.setOnThrottleClickListener(this, 1000)
        binding.weChatPrivateMeet.meetingTimeInfoContainer.tvTimeZone.setOnThrottleClickListener(this, 1000)
        binding.weChatPrivateMeet.copyMeetingCode.expandTouchArea()

        // INVISIBLE rather than GONE keeps the layout space. bindSubjectAndCode and bindTimeInfo
        // make these sections visible once data arrives.
        binding.weChatPrivateMeet.clPreWeChatPrivateMeetTheme.visibility = View.INVISIBLE
        binding.weChatPrivateMeet.meetingTimeInfoContainer.root.visibility = View.INVISIBLE
    }

    /**
     * The view model, its scope and the activity all come from the grandparent on each access.
     * Nothing here caches them.
     */
    val activity: Activity?
        get() = meetingInfoRefactorView?.activity

    val viewModel: StatefulViewModel?
        get() = meetingInfoRefactorView?.viewModel

    val viewModelScope: ViewModelScope?
        get() = meetingInfoRefactorView?.viewModelScope

    /**
     * Reading through has() keeps a missing key from being read, and the caller's default is
     * returned instead. bindJoinButton passes -1, so an item with no state is treated as a
     * joinable state.
     */
    private fun getIntOrDefault(meetingItem: Variant.Map, key: String, defaultValue: Int): Int {
        return if (meetingItem.has(key)) {
            meetingItem.getInt(key)
        } else {
            defaultValue
        }
    }

    /**
     * Returns "" for a missing key, so bindMeetingRemark can test emptiness without separate has()
     * checks.
     */
    private fun getStringOrDefault(meetingItem: Variant.Map, key: String): String {
        return if (meetingItem.has(key)) {
            meetingItem.getString(key)
        } else {
            ""
        }
    }

    private fun bindMeetingMinutesAction() {
        binding.meetingAction.mActionViewMeetingMinutes.setActionText(
            context.getString(R.string.wm_schedule_meeting_info_meeting_minutes)
        )
        // Re-registered on every onShowMoreActionSheet call. The listener takes no argument, so it
        // does not depend on meetingItem.
        binding.meetingAction.mActionViewMeetingMinutes.setOnThrottleClickListener {
            viewModel?.handle(551166957)
        }
    }

    /**
     * Bundles the stored meeting item and the nickname from onNickNameUpdate, opens the scheme URL
     * and then finishes the host activity. If navigateTo throws, finish is skipped and the
     * exception is only logged, so the detail screen stays open.
     */
    private fun routeToMeetingWindow(schemeUrl: String) {
        try {
            val bundle = Bundle()
            meetingItem?.let {
                bundle.putBundle(
                    "meetingItem",
                    it.toBundle(BundleOptions(true))
                )
            }
            bundle.putString("nickname", nickname)
            activity?.let { hostActivity ->
                hostActivity.navigateTo(schemeUrl, bundle)
                hostActivity.finish()
            }
        } catch (e: Exception) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                null,
                e,
                "MeetingInfoWeChatPrivateMeetView.kt",
                "routeToMeetingWindow",
                412
            )
        }
    }

    /**
     * The WeChat-friends button is always hidden here. The text set below replaces the
     * text_send_invite value from onUiDataUpdate whenever a meeting is bound.
     */
    private fun bindInviteButton(meetingItem: Variant.Map) {
        binding.inviteWeChatFriends.visibility = View.GONE
        binding.sendMeetingInvitationButton.visibility =
            if (!meetingItem.getBoolean("invite_button_hidden")) View.VISIBLE else View.GONE
        binding.sendMeetingInvitationButton.text =
            meetingItem.getString("invite_button_text")
    }

    /**
     * LinkMovementMethod is what makes link spans inside the tip respond to taps. Without it the
     * text shows but its links cannot be clicked.
     */
    private fun setWeChatCardTip(txt: String) {
        binding.ruleTip.text = txt
        // 跳转文本生效
        binding.ruleTip.movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * Two passes decide the button. The first hides and disables it for states 1, 3 and 7 and
     * shows it for anything else, including a missing state read as -1. If
     * join_and_invite_button_enabled is present, the second pass overrides the first. For example,
     * state 3 with the flag true ends up visible and enabled with join_button_text.
     */
    private fun bindJoinButton(meetingItem: Variant.Map) {
        // 加入按钮
        val btnElvoRiaJoin = binding.elvoRiaJoinButton
        val state: Int = getIntOrDefault(meetingItem, "state", -1)
        when (state) {
            1, 3, 7 -> {
                btnElvoRiaJoin.isEnabled = false
                btnElvoRiaJoin.visibility = View.GONE
            }
            else -> {
                btnElvoRiaJoin.isEnabled = true
                btnElvoRiaJoin.visibility = View.VISIBLE
            }
        }

        if (meetingItem.has("join_and_invite_button_enabled")) {
            btnElvoRiaJoin.isEnabled =
                meetingItem.getBoolean("join_and_invite_button_enabled")
            btnElvoRiaJoin.visibility =
                if (meetingItem.getBoolean("join_and_invite_button_enabled")) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            btnElvoRiaJoin.text = meetingItem.getString("join_button_text")
            // When carry_rooms_join_btn_show is true, text_join_meeting replaces join_button_text.
            // This only happens inside the flag branch above.
            if (meetingItem.has("carry_rooms_join_btn_show")) {
                if (meetingItem.getBoolean("carry_rooms_join_btn_show")) {
                    btnElvoRiaJoin.text = meetingItem.getString("text_join_meeting")
                }
            }
        }
    }

    private fun bindMeetingState(meetingItem: Variant.Map) {
        val tvMeetingState = binding.weChatPrivateMeet.meetingTimeInfoContainer.tvMeetingState
        tvMeetingState.visibility =
            if (meetingItem.getBoolean("meeting_state_hidden")) View.INVISIBLE else View.VISIBLE
        tvMeetingState.text = meetingItem.getString("state_text")
        // An empty color string skips setTextColor, so the view keeps whatever color it had from
        // the layout or an earlier bind.
        if (meetingItem.getString("state_text_color").isNotEmpty()) {
            tvMeetingState.setTextColor(
                meetingItem.resolveColorWithDefault(
                    context = context,
                    key = "state_text_color",
                    UtilR.color.wm_color_text_primary
                )
            )
        }
    }

    private fun bindSubjectAndCode(meetingItem: Variant.Map) {
        // 设置会议标题
        binding.weChatPrivateMeet.tvPreWeChatPrivateMeetTheme.text = meetingItem.getString("subject")
        // The delegate reads host.text each time the accessibility node is built, so the spoken
        // label follows later subject changes without re-registering. It only rewrites the label
        // when the host is an AppCompatTextView.
        binding.weChatPrivateMeet.tvPreWeChatPrivateMeetTheme.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (host is AppCompatTextView) {
                    info.text = context.getString(
                        R.string.wm_schedule_meeting_info_subject_title,
                        host.text
                    )
                }
            }
        }
        // 会议标题区域
        val clPreWeChatPrivateMeetTheme = binding.weChatPrivateMeet.clPreWeChatPrivateMeetTheme
        clPreWeChatPrivateMeetTheme.visible = true
        // 会议号码
        binding.weChatPrivateMeet.tvPreWeChatPrivateMeetCode.text = meetingItem.getString("formatted_meeting_code")
        // Same pattern for the meeting code: the visible text is formatted_meeting_code, and the
        // spoken label wraps it in the code title string.
        binding.weChatPrivateMeet.tvPreWeChatPrivateMeetCode.accessibilityDelegate =
            object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (host is AppCompatTextView) {
                        info.text = context.getString(
                            R.string.wm_schedule_meeting_info_code_title,
                            host.text
                        )
                    }
                }
            }
    }

    /**
     * Unhides the time block that init made invisible, then fills the start and end date and time,
     * duration and time zone. It also builds content descriptions so screen readers hear date and
     * time together.
     */
    private fun bindTimeInfo(meetingItem: Variant.Map) {
        binding.weChatPrivateMeet.meetingTimeInfoContainer.root.visible = true
        val timeInfo = binding.weChatPrivateMeet.meetingTimeInfoContainer
        timeInfo.tvMeetingDetailTimeStart.text =
            meetingItem.getString("formatted_start_time")
        timeInfo.tvMeetingDetailMinutes.text = meetingItem.getString("duration")
        timeInfo.tvMeetingDetailMinutes.accessibilityDelegate =
            object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (host is TextView) {
                        info.text = context.getString(
                            R.string.wm_schedule_meeting_info_duration_cd,
                            host.text
                        )
                    }
                }
            }
        timeInfo.tvMeetingDetailTimeEnd.text =
            meetingItem.getString("formatted_end_time")
        timeInfo.tvMeetingDetailTimeStartDate.text =
            meetingItem.getString("formatted_start_date")
        timeInfo.tvMeetingDetailTimeEndDate.text =
            meetingItem.getString("formatted_end_date")

        // timezone
        val tzDesc = meetingItem.getString("timezone_desc")
        timeInfo.tvTimeZone.text = tzDesc
        // 测量时区文字宽度，超出可显示宽度时才允许点击
        val textPx = TextViewHelper.measureTextWidth(timeInfo.tvTimeZone, tzDesc) +
            12f.dp2px()
        // Time zone text counts as overflowing when its width plus 12dp exceeds 109dp. For
        // example, text 100dp wide gives 112dp, which is more than 109dp, so the view becomes
        // clickable. Text 90dp wide gives 102dp and its click listener is cleared.
        val shouldWrap = textPx > 109f.dp2px()
        timeInfo.tvTimeZone.setOnClickListener(if (shouldWrap) this else null)

        val startDateStr =
            meetingItem.getString("formatted_start_date")
        val startTimeStr =
            meetingItem.getString("formatted_start_time")
        // startTimeCD and endTimeCD carry the combined description, so the date and time text
        // views need not be read separately.
        timeInfo.startTimeCD.contentDescription = context.getString(
            R.string.wm_schedule_meeting_info_start_time_cd,
            startDateStr,
            startTimeStr
        )

        val endDateStr =
            meetingItem.getString("formatted_end_date")
        val endTimeStr =
            meetingItem.getString("formatted_end_time")
        timeInfo.endTimeCD.contentDescription = context.getString(
            R.string.wm_schedule_meeting_info_end_time_cd,
            endDateStr,
            endTimeStr
        )
    }

    /**
     * The remark shows only when show_meeting_remark is true and either the note or the add-button
     * text is non-empty. An empty note falls back to the add-button prompt in a muted color with
     * no icon. A real note uses the primary color with the edit icon in the end (right) drawable
     * slot.
     */
    private fun bindMeetingRemark(meetingItem: Variant.Map) {
        val remark: String =
            getStringOrDefault(meetingItem, "meeting_note_text")
        val remarkEmpty: String =
            getStringOrDefault(meetingItem, "meeting_note_add_button_text")
        val visible = meetingItem.getBoolean("show_meeting_remark") &&
            (
                remark.isNotEmpty() ||
                    remarkEmpty.isNotEmpty()
                )
        val tvRemark = binding.weChatPrivateMeet.tvRemark
        tvRemark.visible = visible
        if (remark.isEmpty()) {
            tvRemark.text = remarkEmpty
            tvRemark.setTextColor(
                ContextCompat.getColor(tvRemark.context, UtilR.color.wm_color_text_septenary)
            )
            tvRemark.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        } else {
            tvRemark.text = remark
            tvRemark.setTextColor(
                ContextCompat.getColor(tvRemark.context, UtilR.color.wm_color_text_primary)
            )
            tvRemark.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.wm_schedule_meeting_remark_edit,
                0
            )
        }
    }

    /**
     * Only the first meeting is bound. meetingCode latches the first item's code, and later items
     * with a different code return before anything is drawn. For example, after "A" is bound, an
     * item with code "B" leaves the card unchanged. The helpers run in a fixed order, and
     * setWeChatCardTip reuses cardTip from the latest onUiDataUpdate.
     */
    private fun bindMeetingItem(meetingItem: Variant.Map) {
        if (meetingCode.isEmpty()) {
            meetingCode = meetingItem.getString("meeting_code")
        }
        if (meetingCode != meetingItem.getString("meeting_code")) {
            // 只处理首次绑定的会议
            return
        }
        bindSubjectAndCode(meetingItem)
        // 设置会议状态
        bindMeetingState(meetingItem)
        // 设置会议时间
        bindTimeInfo(meetingItem)
        // 设置加入会议按钮
        bindJoinButton(meetingItem)
        // 设置邀请按钮
        bindInviteButton(meetingItem)
        // 重置文案设置，跳转方式
        setWeChatCardTip(cardTip)
        // 设置会议备注
        bindMeetingRemark(meetingItem)
    }

    /**
     * Every branch but the subject turns a click into a view-model handle call. Nothing runs while
     * viewModel is null, that is, before the view is placed under its grandparent.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnElvoRiaJoin -> {
                viewModel?.handle(754566787)
            }

            // Call-in and copy-code clicks are ignored until onStateChange has stored a meeting
            // item.
            R.id.btnCallInMeeting -> {
                meetingItem?.let {
                    viewModel?.handle(210205233)
                }
            }

            R.id.btnSendMeetingInvitation,
            R.id.rlInviteWeChatFriends -> {
                // Two handle calls go out in this order for both invite buttons.
                viewModel?.handle(411421851)
                viewModel?.handle(486975057)
            }
            R.id.copyMeetingCode -> {
                meetingItem?.let { _ ->
                    viewModel?.handle(
                        684647152,
                        Variant.ofString(binding.weChatPrivateMeet.tvPreWeChatPrivateMeetCode.text.toString())
                    )
                }
            }

            R.id.tvPreWeChatPrivateMeetTheme -> {
                // Opens the subject detail screen with the full subject text, then applies a fade
                // transition. It returns silently when there is no host activity.
                val activity = this.activity ?: return
                val intent = ModuleBase.meetingSubjectDetailIntentBuilder(activity)
                intent.putExtra("meeting_subject", binding.weChatPrivateMeet.tvPreWeChatPrivateMeetTheme.text)
                ContextCompat.startActivity(activity, intent, null)
                activity.transitionWithVersionCheck(TransitionType.CLOSE, android.R.anim.fade_in, android.R.anim.fade_out)
            }
            R.id.tvRemark -> {
                viewModel?.handle(861672012)
            }
            R.id.tvTimeZone -> {
                viewModel?.handle(1209527625)
            }
        }
    }

    /**
     * 收到私密会议信息
     */
    fun onGetPrivateMeetingInfo(info: Variant.Map) {
        // Passes a copy so the activity-id view keeps its own map, independent of later changes to
        // info by the caller.
        binding.activityIdView.setActivityIdByMeetingCode(
            info.copy(),
            ActivityIdCallback()
        )
    }

    /**
     * Only logs a successful share. No state in the card changes.
     */
    class ActivityIdCallback : WeChatMiniProgramActivityIdView.ShareCallback {
        override fun onShareSuccess() {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "setActivityIdByMeetingCode onComplete",
                null,
                "MeetingInfoWeChatPrivateMeetView.kt",
                "onComplete",
                478
            )
        }
    }

    /**
     * 昵称更新
     */
    fun onNickNameUpdate(nickname: String) {
        // Stored for routeToMeetingWindow, which sends it in the bundle. It is empty until this is
        // called.
        this.nickname = nickname
    }

    /**
     * Acts only on state 2 results whose data carries an action. Action 754566787, the same value
     * the join click sends, records join_from on the stored item and opens the returned scheme
     * URL. If no item is stored yet, it returns without routing. Every other action replaces the
     * stored item with a copy of meeting_item, binds it and sends a follow-up handle call.
     */
    fun onStateChange(value: Variant.Map) {
        val state = value.getInt("state")
        val data = value.get("data").asMap()
        if (state != 2) return
        if (!data.has("action")) return
        when (data.get("action").asInt()) {
            754566787 -> {
                meetingItem?.let { item ->
                    item.set("join_from", data.getInt("join_from"))
                    routeToMeetingWindow(data.get("scheme_url").asString())
                } ?: return
            }
            else -> {
                // getMap may give null, in which case the previous meetingItem is kept.
                // bindMeetingItem still receives the map read through get below.
                val meetingBean = data.getMap("meeting_item")
                meetingBean?.let { bean ->
                    meetingItem = bean.copy()
                }
                bindMeetingItem(data.get("meeting_item").asMap())
                viewModel?.handle(206662126)
            }
        }
    }

    /**
     * Stores cardTip and showAddCalendar for later binds instead of applying them, so both take
     * effect on the next bindMeetingItem and onShowMoreActionSheet. The button texts set here can
     * be overwritten by bindJoinButton and bindInviteButton.
     */
    fun onUiDataUpdate(data: Variant.Map) {
        // 展示的数据
        cardTip = data.getString("text_private_meeting_desc")
        binding.elvoRiaJoinButton.text = data.getString("text_join_meeting")
        binding.sendMeetingInvitationButton.text = data.getString("text_send_invite")
        binding.inviteWeChatFriendsText.text = data.getString("text_button_invite_wechat")
        showAddCalendar = data.getBoolean("show_add_calendar")
    }

    fun updateMoreDetailVisible(visible: Boolean) {
        binding.meetingAction.mActionViewMeetingMinutes.visible = visible
    }

    /**
     * Rebinds the more-action panel from scratch on each call. The minutes and calendar entries
     * are set first. Then each "cancel" and "modify" item wires its entries, and the stored
     * meeting item decides which of cancel, delete and edit are shown.
     */
    fun onShowMoreActionSheet(data: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "data:$data",
            null,
            "MeetingInfoWeChatPrivateMeetView.kt",
            "onShowMoreActionSheet",
            102
        )
        val actions = data.get("items").asList()
        var cancelActionEnabled = false

        // 会议纪要
        bindMeetingMinutesAction()
        // 添加到日历
        bindAddCalendarAction()

        for (i in 0 until actions.sizeDeprecated()) {
            // Each item is copied so every click lambda keeps its own map, unaffected by later
            // reuse of the list.
            val item = actions.get(i).asMap().copy()
            val action = item.getString("action")

            when (action) {
                "cancel" -> {
                    // 取消会议
                    binding.meetingAction.mCancelMeeting.setActionText(item.getString("title"))
                    binding.meetingAction.mCancelMeeting.setOnThrottleClickListener({
                        onCancelMeetingClick(item)
                    }, 1000)
                    // 删除会议
                    binding.meetingAction.mDeleteMeeting.setActionText(item.getString("title"))
                    binding.meetingAction.mDeleteMeeting.setOnThrottleClickListener({
                        onDeleteMeetingClick(item)
                    }, 1000)
                    cancelActionEnabled = item.getBoolean("enable")
                }
                "modify" -> {
                    // 修改会议
                    binding.meetingAction.mEditMeeting.setActionText(
                        context.getString(
                            BaseR.string.modify_meeting,
                        )
                    )
                    binding.meetingAction.mEditMeeting.setOnThrottleClickListener({
                        onEditMeetingClick(item)
                    }, 1000)
                }
            }
        }

        // With no stored meeting item, the three entries keep their previous visibility.
        meetingItem?.let {
            if (it.getBoolean("more_button_hidden")) {
                binding.meetingAction.mCancelMeeting.visibility = View.GONE
                binding.meetingAction.mDeleteMeeting.visibility = View.GONE
                binding.meetingAction.mEditMeeting.visibility = View.GONE
                return
            }

            val state = if (it.has("state")) {
                it.getInt("state")
            } else {
                -1
            }
            val isCreator = if (it.has("is_creator")) {
                it.getBoolean("is_creator")
            } else {
                false
            }

            // For state 0, the creator sees cancel and edit and others see delete. For state 2,
            // only delete can show, and only for a non-creator when the cancel item was enabled.
            // Any other state, including a missing one read as -1, shows delete alone. For
            // example, state 2, not creator, enable false: all three entries are hidden.
            when (state) {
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
                    binding.meetingAction.mDeleteMeeting.visible = cancelActionEnabled && isCreator.not()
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

    private fun bindAddCalendarAction() {
        // Reads the flag from the latest onUiDataUpdate, so a value delivered after this call only
        // applies on the next onShowMoreActionSheet.
        if (showAddCalendar) {
            binding.meetingAction.mActionMeetingAddCalendar.visibility = View.VISIBLE
            binding.meetingAction.mActionMeetingAddCalendar.setActionText(context.getString(BaseR.string.add_meeting_to_calendar))
            binding.meetingAction.mActionMeetingAddCalendar.setOnThrottleClickListener({
                onAddCalendarClick(it)
            }, 1000)
        } else {
            binding.meetingAction.mActionMeetingAddCalendar.visibility = View.GONE
        }
    }

    /**
     * Shows at most one guide bubble at a time, anchored to the call-in button after layout. The
     * field is cleared inside the bubble callback once the follow-up handle call has been
     * launched, so a new bubble can appear after that.
     */
    fun onPstnFirstPayGuideShow(params: Variant.Map) {
        if (pstnTipsBubble != null) {
            // 同时多个气泡被调用时，显示第一个气泡。
            return
        }
        val bubble = PstnArrowTipsBubble(this.context, 48)
        pstnTipsBubble = bubble
        bubble.also { pstnTipsBubble ->
            pstnTipsBubble.bindTexts(
                params.getString("guide_title"),
                params.getString("guide_content"),
                params.getString("guide_action_text"),
            )
            pstnTipsBubble.setContentWidth(250f)
            // Copied because the callback runs later, after params may have been changed by its
            // owner.
            val paramsCopy = params.copy()
            pstnTipsBubble.showAfterLayout(binding.callInMeetingButton) {
                viewModelScope?.launch {
                    viewModel?.handle(531512074, paramsCopy)
                    // 气泡流程结束后允许再次展示
                    this@MeetingInfoWeChatPrivateMeetView.pstnTipsBubble = null
                }
                // Returns true from the after-layout callback.
                true
            }
        }
    }

    fun onUpdatePstnInfo(params: Variant.Map) {
        binding.callInMeetingButton.visibility =
            if (params.getBoolean("join_from_pstn_hidden")) View.GONE else View.VISIBLE
        binding.callInMeetingButton.text = params.getString("join_from_pstn_button_text")
    }

    /**
     * Sends the stored meeting item to the view model only when one exists. The statistics event
     * is recorded on every click either way, with operate_from set to "2".
     */
    private fun onAddCalendarClick(view: View) {
        meetingItem?.let {
            viewModel?.handle(420413655, it)
        }
        val params = LinkedHashMap<String, String>()
        params["operate_from"] = "2"
        Statistics.stat(
            "meetingdetail_null_null_addcalendar_null_null_click",
            params
        )
    }

    /**
     * Cancel, delete and edit send the same handle value. They differ only in the item map
     * captured in onShowMoreActionSheet, and cancel and delete are given the same item.
     */
    private fun onCancelMeetingClick(item: Variant.Map) {
        viewModel?.handle(433900027, item)
    }

    private fun onDeleteMeetingClick(item: Variant.Map) {
        viewModel?.handle(433900027, item)
    }

    private fun onEditMeetingClick(item: Variant.Map) {
        viewModel?.handle(433900027, item)
    }

    companion object
}
