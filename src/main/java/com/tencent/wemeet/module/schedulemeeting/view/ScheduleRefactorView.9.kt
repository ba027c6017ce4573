package com.tencent.wemeet.module.schedulemeeting.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ViewLifecycleHost
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant.ModifyTypePeriodFrom
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import java.text.SimpleDateFormat
import kotlin.properties.Delegates

@WemeetModule(name = "schedule_meeting")
class ScheduleRefactorView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), MVVMViewGroup<ScheduleRefactorView>, ViewLifecycleHost,
    View.OnClickListener {

    companion object {

        private const val STATE_BUSY = 2
        private const val STATE_ERROR = 3
        private const val ACTION_MODIFY = 461105376
    }

    private var pendingTime: Long = 0
    private var expanded = false
    private var isCalendarMode = false
    private var extensionAdded = false
    private var inviteContactsTipsView: View? = null
    private var timePickerView: TimePickerView? = null
    private var isModify = false
    private var scheduleData: Variant.Map? = null

    // 下一个整半小时的时间点（秒）
    private var startTime: Long = System.currentTimeMillis() / 1000 - System.currentTimeMillis() / 1000 % 1800 + 1800
    private var currentTime: Long = System.currentTimeMillis() / 1000
    /**
     * The default slot is 30 minutes, so the end is always startTime plus 1800 seconds at
     * construction.
     */
    private var endTime: Long = startTime + 1800L
    private var defaultWidthPx: Int = DimenUtil.dp2px(105.0f)
    private var titleText = ""
    private var descText = ""
    private var extraParams: Variant.Map = Variant.newMap()
    private var modifyFrom = ""
    private val sdf by lazy { SimpleDateFormat() }
    private var recurringRuleDesc = ""
    private var untilRuleDesc = ""
    private var inviteeList = ArrayList<String>()
    private var removedInviteeList = ArrayList<String>()
    private var maxLength = 256
    private var sourceType = ""
    private val topBubble = TopBubbleView.BubbleController()
    private var isPeriodChecked by Delegates.observable(false) { _, _, _ -> }

    private val onScheduleClickListener by lazy {
        View.OnClickListener {
            val params = collectScheduleParams()
            if (isModify) {
                val modifyParams = buildModifyParams(params)
                // A modify request sent from the period list is tagged 3, and every other modify
                // request is tagged 2.
                if (modifyFrom == ModifyTypePeriodFrom.PERIOD_LIST.type) {
                    modifyParams.set("modify_from", 3)
                } else {
                    modifyParams.set("modify_from", 2)
                }
                getViewModel().handle(ACTION_MODIFY, modifyParams)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "Schedule_kActionModify $modifyParams", null,
                    "ScheduleRefactorView.kt", "invoke\$lambda\$2", 209
                )
                // A modify request stops here, so it never also sends the schedule action below.
                return@OnClickListener
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "Schedule_kActionSchedule $params", null,
                "ScheduleRefactorView.kt", "invoke\$lambda\$2", 211
            )
            getViewModel().handle(273408789, buildScheduleParams(params))
        }
    }

    private val touchListener = View.OnTouchListener { view, event -> onContentTouch(view, event) }

    private val stubIds = arrayOf(
        R.id.stubPromotionCard,
        R.id.stubScheduleMeetingRoom,
        R.id.stubWaitingRoom,
        R.id.stubQuestionnaire,
        R.id.stubMeetingSetting,
        R.id.stubInviteInternal,
        R.id.stubInviteWework,
        R.id.clHostKey,
        R.id.stubWaterMark,
        R.id.clMultidevice,
        R.id.stubAnonymousMeeting,
        R.id.clAddContactsSwitch,
        R.id.stubVirtualBg,
        R.id.stubAutoRecord,
        R.id.stubDoc,
        R.id.stubVote,
        R.id.stubAppBox,
        R.id.stubPersonalVirtualBg
    )
    private var stubViews: List<View> = ArrayList()
    private val inviteInternalMembersView by lazy { findViewById<View>(R.id.inflateInviteInternalMembers) }
    private var isFirstShow = true
    private val timeSelect by lazy { Variant.newMap() }
    private val timeSelectListener by lazy { TimeSelectListener(this) }
    private val onScheduleDurationSelectListener by lazy { DurationSelectListener(this) }

    fun setBubbleImgs(imgsPath: Int) {
        topBubble.showImage(binding.bubbleTip, imgsPath)
    }

    fun setDismissListener(dismiss: () -> Unit) {
        topBubble.setDismissListener(dismiss)
    }

    fun setViewWeChatPrivateMeetView(expanded: Boolean) {
        this.expanded = expanded
    }

    //显示邀请联系人提示
    @VMProperty(name = 560821)
    fun showOrganizationInviteTips(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, data.toString(), null,
            "ScheduleRefactorView.kt", "showOrganizationInviteTips", 1768
        )
        val tvInviteCount = (findViewWithTag<TextView>("ScheduleMeetingInviteCountView"))
        if (tvInviteCount == null) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "tvInviteCount is null", null,
                "ScheduleRefactorView.kt", "showOrganizationInviteTips", 1771
            )
            return
        }
        // The tip is anchored to the invite count view. It is not shown when that view is missing
        // or hidden, because its position is taken from that view.
        if (!ViewUtils.isViewVisible(tvInviteCount)) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "tvInviteCount is not visible", null,
                "ScheduleRefactorView.kt", "showOrganizationInviteTips", 1775
            )
            return
        }
        // Inflating without attaching keeps the root layout params. The view is added to
        // scheduleParent explicitly below.
        inviteContactsTipsView = LayoutInflater.from(context).inflate(
            R.layout.wm_schedule_meeting_invite_contacts_tips,
            this@ScheduleRefactorView,
            false
        )
        inviteContactsTipsView?.run {
            // If any expected child is missing from the inflated tip, nothing is wired or added.
            val root = findViewById<View>(R.id.inviteContactsTipsRoot) ?: return@run
            val content = findViewById<TextView>(R.id.inviteContactsTipsContent) ?: return@run
            val icon = findViewById<ImageView>(R.id.inviteContactsTipsIcon) ?: return@run
            val arrow = findViewById<ImageView>(R.id.inviteContactsTipsArrow) ?: return@run
            content.text = data.getString("tips_content")

            root.setOnClickListener {
                placeholderClick(it)
            }

            icon.setOnClickListener {
                dismissInviteTips(this@run, it)
            }
            binding.scheduleParent.addView(this@run)
            // Positioning is posted so that it runs after layout, once root and the anchor have
            // measured sizes.
            root.post {
                showInviteTips(root, this@run, tvInviteCount, arrow)
            }
        }
    }

    private val inviteWeworkMembersView by lazy { findViewById<View>(R.id.inflateInviteWeWorkMembers) }

    //周期会议周期性规则显示
    @VMProperty(name = 560741)
    fun showPeriodRule(info: Variant.Map) {
        binding.headerPeriodType.setText(info.getString("recurring_rule_desc"))
        binding.headerPeriodTime.setText(info.getString("until_rule_desc"))
    }

    //显示微信私密会议页面
    @VMProperty(name = 560753)
    fun showWechatPrivateMeetingPage(data: Variant.Map) {
        // The WeChat private meeting page applies only to new meetings. A modify request leaves
        // the normal form in place.
        if (isModify) {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, "modify private no need to show wechat private meetview", null,
                "ScheduleRefactorView.kt", "showWechatPrivateMeetingPage", 1611
            )
            return
        }
        binding.apply {
            buttonNext.isVisible = false
            // The regular form is taken out of the scroll content so that only the private meeting
            // info shows.
            scrollContent.removeView(scheduleParent)
            getViewModel().handle(971856734)
            scheduleHeaderView.setRightTvClickVisible(false)
            // The expanded flag keeps the info layout from being inflated into scrollContent more
            // than once. It can also be preset through setViewWeChatPrivateMeetView.
            if (!expanded) {
                View.inflate(context, R.layout.schedule_wechat_private_meeting_info, scrollContent)
                expanded = true
            }
            scheduleStepsView.resetStep()
            findViewById<WeChatPrivateMeetView>(R.id.wechatPrivateMeetingInfoView).apply {
                setMeetingItem(data.get("meeting_item").asMap())
                this.setEditMode(true)
                setWeChatPrivateMeetViewCallback(WeChatPrivateMeetListener(binding, this@ScheduleRefactorView))
            }
            scheduleHeaderView.setDefaultAction(getActivity())
        }
    }

    /**
     * 开启、关闭周期会议
     */
    @VMProperty(name = 560740)
    fun switchPeriodMeeting(isOpen: Boolean) {
        // extensionAdded is recorded and the zone time state refreshed even when the repeat
        // setting is hidden. The checked state follows only while the repeat setting is visible.
        extensionAdded = isOpen
        updateZoneTimeEnabled()
        // isGone is true only for GONE, so an INVISIBLE repeat setting still updates
        // isPeriodChecked.
        if (binding.repeatFrequencySetting.isGone) return
        isPeriodChecked = isOpen
    }

    /**
     * 显示重复频率数据
     */
    @VMProperty(name = 560742)
    fun updateRepeatDes(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, data.toString(), null,
            "ScheduleRefactorView.kt", "updateRepeatDes", 1509
        )
        binding.repeatFrequencySetting.setDescText(data.getString("selected_rule_desc"))
    }

    /**
     * 显示结束周期数据
     */
    @VMProperty(name = 560744)
    fun updateFinishRepeatDes(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, data.toString(), null,
            "ScheduleRefactorView.kt", "updateFinishRepeatDes", 1515
        )
        binding.endRepeatSetting.setDescText(data.getString("selected_rule_desc"))
    }

    /**
     * 微信私密会议显示数据
     */
    @VMProperty(name = 560750)
    fun updateWechatPrivateHeaderData(data: Variant.Map) {
        binding.apply {
            val show = data.getBoolean("visible")
            if (show) {
                scheduleStepsView.isVisible = true
                scheduleStepsView.setStepDesc(ScheduleStep.FIRST, data.getString("fill_in_text"))
                scheduleStepsView.setStepDesc(ScheduleStep.SECOND, data.getString("send_invite_text"))
                scheduleHeaderView.setLeftOnlyImage(com.tencent.wemeet.sdk.util.R.drawable.back_normal, true)
                scheduleHeaderView.setLeftClickListener {
                    onCloseClick(it)
                }
                scheduleHeaderView.setMiddleText(R.string.schedule_private_meeting_title)
            } else {
                scheduleStepsView.isVisible = false
            }
            // The next button and the right header action are mutually exclusive. The
            // private-meeting flow uses the next button, and the normal flow uses the header
            // action.
            buttonNext.isVisible = show
            scheduleHeaderView.setRightTvClickVisible(!show)
        }
    }

    /**
     * 微信私密会议 会议类型显示
     */
    @VMProperty(name = 560810)
    fun updateWechatPrivateMeeting(data: Variant.Map) {
        binding.apply {
            ViewUtils.setViewVisible(clMeetingType, data.getBoolean("schedule_meeting_type_show"))
            clMeetingType.setTableTitleText(data.getString("schedule_meeting_type_title"))
            clMeetingType.setDescText(data.getString("schedule_meeting_type_outer_desc"))
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        when (value.getInt("state")) {
            STATE_BUSY -> {
                val map = value.getMap("data")
                // The busy state fires for other actions and for unfinished modify requests. Only
                // a finished ACTION_MODIFY closes the page, so an in-progress update must not
                // finish the activity.
                if (map != null && map.getInt("action") == ACTION_MODIFY && map.getBooleanOrDefault("is_finished", false)) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "kActionModify update ok", null,
                        "ScheduleRefactorView.kt", "onStateChange", 808
                    )
                    val meetingId = map.getInteger("meeting_id")
                    // Contacts with no email or an empty email are dropped, so the recipient list
                    // can be empty but never holds blank entries.
                    val contacts = map.get("contact_list").asList().mapNotNull { contact ->
                        contact.asMap().getStringOrNull("email")?.takeIf { it.isNotEmpty() }
                    }
                    val emailTo = ArrayList(contacts)
                    val intent = Intent().putExtra("meeting_id", meetingId)
                        .putExtra("scheme_url", "wemeet://page/premeeting/meetinginfo").apply {
                            this.putStringArrayListExtra("email_to_recipients", emailTo)
                        }
                    // The caller receives RESULT_OK with the meeting id, the meeting-info scheme
                    // and the recipient list, and then this activity ends.
                    getActivity().apply {
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }

                // The busy state returns here and never falls through to the error handling below.
                return
            }
            STATE_ERROR -> {
                value.getMap("data")?.let {
                    // The right header action is re-enabled so the user can retry after the error
                    // alert. Nothing happens when the error carries no data map.
                    binding.scheduleHeaderView.setRightEnable(true)
                    (getActivity() as? BaseActivity)?.showAlertDefault(
                        it.getString("error_title"),
                        it.getString("error_msg"),
                        resources.getString(BaseR.string.ok)
                    )
                }
            }
        }
    }

}
