/*
 * Runs the form for scheduling a new meeting or editing an existing one, as a ConstraintLayout
 * that sends user actions to an attached StatefulViewModel as numbered handle calls and takes
 * state back through @VMProperty callbacks and EventBus events. onFinishInflate reads the launch
 * intent (meeting id, modify flag, meeting item) and wires listeners first; onViewModelAttached
 * then registers on EventBus, sends the modify context and runs initView, which fills the fields
 * and starts queries. The view model answers by updating labels, visibility, dates, time zones and
 * invite rows, while other screens report back through onActivityResult and event subscriptions.
 * On confirm, getMeetingItemValueFromView gathers the form into a map that buildCreateParams or
 * buildModifyParams reshapes for submission, and onStateChange finishes the activity or shows an
 * error.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.tencent.wemeet.ktextensions.setInputRegex
import com.tencent.wemeet.ktextensions.setLetterInputEnabled
import com.tencent.wemeet.ktextensions.setOnSingleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.PreferenceUtil
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.auth.impl.ContactsSelectCallback
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.base.widget.wheel.builder.TimePickerBuilder
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnTimeSelectListener
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView
import com.tencent.wemeet.sdk.event.DateSelectedEvent
import com.tencent.wemeet.sdk.event.FinishRepeatRuleEvent
import com.tencent.wemeet.sdk.event.FinishRepeatTimesEvent
import com.tencent.wemeet.sdk.event.InviteUserListEvent
import com.tencent.wemeet.sdk.event.RepeatMeetingEvent
import com.tencent.wemeet.sdk.event.TimeZoneChangeEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.DocsListWebViewActivity
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteUserActivity
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.MeetingSubjectDetailActivity
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity
import com.tencent.wemeet.module.schedulemeeting.activity.TimeZoneListActivity
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatPrivateMeetView
import app.navigation.navigateWithBundle
import com.tencent.wemeet.sdk.wework.SessionManager
import com.tencent.wemeet.sdk.uikit.span.ClickSpan
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.InputUtils
import com.tencent.wemeet.sdk.util.LimitFreeHelper
import com.tencent.wemeet.sdk.view.CompoundButtonBinder
import com.tencent.wemeet.sdk.view.InputFilterHelper
import com.tencent.wemeet.sdk.view.MaxLengthInputFilter
import com.tencent.wemeet.sdk.view.TextLimitHelper

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements View.OnClickListener itself, so most rows registered in onFinishInflate share the
 * single onClick dispatcher, which switches on the view id.
 */
@WemeetModule(name = "app")
class ScheduleView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), View.OnClickListener,
    MVVMView<StatefulViewModel> {

    /**
     * Read from the "meeting_id" extra in onFinishInflate, with a default of 0. It is sent with
     * the docs, vote and attendee-detail actions and put into the docs list intent.
     */
    private var meetingId: Long = 0
    /**
     * Copied from "login_user_only_visible" in onUiDataUpdate. It decides whether login_users_only
     * comes from the scheduleLoginUsersOnly checkbox or from membershipType, and whether
     * onMeetingItemUpdate touches that checkbox.
     */
    private var loginUsersOnlyVisible = false
    /**
     * Set to true only by updateWechatPrivateHeaderData in create mode, and set back to false once
     * the second step is shown or its invite is ready.
     */
    var canGoBackScheduleActivity = false
    /**
     * Guards the one-time inflation of the info layout in showWechatPrivateMeetingPage, so later
     * calls reuse the view already added to svContent.
     */
    var viewWeChatPrivateMeetView = false
    /**
     * When true, the watermark is shown as open/close text and the value is kept in the watermark
     * field. When false, it is shown as a checkbox that getMeetingItemValueFromView reads back.
     */
    private var supportWatermarkType = false
    /**
     * Sent as "watermark_type" by both parameter builders and by the clWatermark click. It is
     * reset to 0 by onUiDataUpdate and restored from the meeting item or a saved Bundle.
     */
    private var watermarkType = 0
    private var watermark = false
    /**
     * Used for "login_users_only" when the login-only checkbox is hidden.
     * MembershipTypeSelectListener writes it from outside, which is why it is not private.
     */
    var membershipType: Int = 0


    /**
     * Order matters: EventBus registration comes first so that events triggered by the
     * bindModifyItem and initView actions can reach the subscribers. initView relies on modify and
     * modifyMeetingItem, which onFinishInflate set earlier.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        EventBus.getDefault().register(this)
        bindModifyItem()
        initView()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden rows take up no space in the form.
     */
    private fun setViewVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilt on every picker open by showTimePicker. It must not be read before the first begin
     * or end time tap.
     */
    private lateinit var timePicker: TimePickerView
    /**
     * Replaced by each time-field click before showTimePicker runs. Its OnTimeSelectListener
     * decides whether the selected date goes to updateBeginTime or updateEndTime.
     */
    private lateinit var timeBuilder: TimePickerBuilder

    companion object {
        private const val TAG = "Log"
        private const val BUILD_FLAVOR = "publish_release"
        private const val RELEASE_FLAVOR = "publish_release"

        /**
         * The string values are matched against the "modify_type" intent extra in bindModifyItem.
         * Only PERIOD chooses modify_scene 1.
         */
        enum class ItemType(val value: String) {
            NORMAL("normal"),
            PERIOD("period"),
            PERIOD_SUB("periodsub")
        }

        /**
         * PERIOD_LIST is matched against "modify_type_period_from" when a modify is submitted,
         * which picks modify_from 3 instead of 2.
         */
        enum class PageType(val value: String) {
            HOME("home"),
            PERIOD_LIST("periodlist")
        }
    }

    /**
     * Set from the "schedule_modify" extra in onFinishInflate. Almost every method branches on it
     * to choose between create mode (empty defaults) and modify mode (values from
     * modifyMeetingItem).
     */
    private var modify = false

    /**
     * Initialised only inside onFinishInflate's intent block, yet initView reads it in both modes.
     * The activity therefore needs a non-null intent, and in modify mode a "meetingItem" extra. In
     * modify mode getMeetingItemValueFromView writes form values back into this same map.
     */
    private lateinit var modifyMeetingItem: Variant.Map

    // 默认开始时间取下一个整半点，结束时间再往后半小时
    private var beginTime: Long = System.currentTimeMillis() / 1000 - System.currentTimeMillis() / 1000 % 1800 + 1800
    /**
     * The begin and end min/max bounds come only from onDateInfoUpdate. They are turned into
     * Calendars that limit the range of the time picker.
     */
    private var beginMinTime: Long = 0
    private var beginMaxTime: Long = 0
    /**
     * Overwritten with begin_min_time in onDateInfoUpdate.
     */
    private var currentTimeSec: Long = System.currentTimeMillis() / 1000
    /**
     * Derived from the default beginTime, which rounds the current epoch second down to a multiple
     * of 1800 and adds 1800. For example, at 3700 s: 3700 % 1800 = 100, so begin is 3600 + 1800 =
     * 5400 and end is 7200. Exactly 3600 also gives 5400, so the begin time is always in the
     * future.
     */
    private var endTime: Long = beginTime + 1800L
    private var endMinTime: Long = 0
    private var endMaxTime: Long = 0
    private var defaultSubject = ""
    /**
     * Defaults to NORMAL and is changed only when the intent carries "modify_type". A missing
     * string extra becomes an empty string and matches no ItemType.
     */
    private var modifyType: String = ItemType.NORMAL.value
    private var modifyTypePeriodFrom: String = PageType.HOME.value
    /**
     * Formats Dates before they go to ScheduleTimeFormatter. setTimeZone changes its zone together
     * with the six calendars, so the displayed wall-clock text follows the selected time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * The six Calendars hold the selected begin/end instants and the picker bounds. They must
     * share one time zone, which setTimeZone keeps in step.
     */
    private var beginCalendar = Calendar.getInstance()
    private var beginMinCalendar = Calendar.getInstance()
    private var beginMaxCalendar = Calendar.getInstance()
    private var endCalendar = Calendar.getInstance()
    private var endMinCalendar = Calendar.getInstance()
    private var endMaxCalendar = Calendar.getInstance()
    /**
     * Replaced by a copy in onGetTimeZoneList, with "list", "select_index" and "show" keys. Before
     * that the map is empty, and every time-zone helper falls back to the default zone or index 0.
     */
    private var timeZoneList = Variant.newMap()

    /**
     * Does something only in modify mode when the intent has "modify_type". It sends action 42
     * with the meeting item and a modify_scene of 1 for PERIOD or 0 otherwise, and records
     * modifyTypePeriodFrom for the later submit.
     */
    private fun bindModifyItem() {
        val intent = activity.intent
        if (intent != null && modify && intent.hasExtra("modify_type")) {
            val data = Variant.newMap()
            data.set("meeting_item", modifyMeetingItem)
            modifyType = intent.getStringExtra("modify_type") ?: ""
            modifyTypePeriodFrom = intent.getStringExtra("modify_type_period_from") ?: ""
            if (modifyType == ItemType.PERIOD.value) {
                data.set("modify_scene", 1)
            } else {
                data.set("modify_scene", 0)
            }
            viewModel.handle(42, data)
        }
    }

    /**
     * Runs before a view model is attached, so it only reads the intent and wires listeners. Any
     * listener that calls viewModel must not fire before onViewModelAttached.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Without an intent, meetingId stays 0, modify stays false and modifyMeetingItem is never
        // initialised.
        activity.intent?.let {
            meetingId = it.getLongExtra("meeting_id", 0)
            modifyMeetingItem = Variant.newMap()
            modify = it.getBooleanExtra("schedule_modify", false)
            if (modify) {
                val tvDocsCounts = findViewById<TextView>(R.id.tvDocsCounts)
                tvDocsCounts.text = it.getStringExtra("docs_count")
                // The !! means a modify launch without a "meetingItem" Variant extra fails here.
                modifyMeetingItem = it.getParcelableExtra<Variant>("meetingItem")!!.asMap()
                val checkbox = findViewById<CheckBox>(R.id.switchAllowUploadDocsPermission)
                checkbox.isChecked = it.getBooleanExtra("upload_permission", false)
            }
        }
        val headerView = findViewById<HeaderView>(R.id.scheduleActivityWeMeetHeaderView)
        val titleTextSize = DensityUtil.getDimension(R.dimen.schedule_common_text_size)
        val space = DensityUtil.getDimensionPixelSize(R.dimen.schedule_common_space)
        headerView.setMiddleText(if (modify) R.string.schedule_modify else R.string.schedule_succ)
        headerView.setMiddleTextSize(titleTextSize)
        headerView.setLeftOnlyText(headerView.context.getString(R.string.cancel))
        headerView.setLeftOnlyTextSize(titleTextSize)
        headerView.setLeftOnlyTextXOffset(space)
        // The header starts with text buttons: the left one finishes the activity and the right
        // one submits through scheduleClickListener. updateWechatPrivateHeaderData and
        // showWechatPrivateMeetingPage later replace these handlers.
        headerView.setLeftClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                activity.finish()
            }
        })
        headerView.setRightText(R.string.done)
        headerView.setRightTextSize(titleTextSize)
        headerView.setRightTextImage(0)
        val colorStateList = ContextCompat.getColorStateList(headerView.context, R.color.link_text_color_list)
        // Falls back to a single colour if the state list resource cannot be loaded.
        if (colorStateList != null) {
            headerView.setRightTextColor(colorStateList)
        } else {
            headerView.setRightTextColor(ContextCompat.getColor(headerView.context, R.color.wm_b3))
        }
        // The header right text and buttonNext share one lazily created listener, so both paths
        // submit the same data.
        headerView.setRightClickListener(scheduleClickListener)
        val nextButton = findViewById<Button>(R.id.buttonNext)
        nextButton.setOnClickListener(scheduleClickListener)
        val checkbox = findViewById<CheckBox>(R.id.cbUsePassword)
        // This listener only shows or hides the password field. getMeetingItemValueFromView sends
        // the password only while this box is checked.
        checkbox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                val editPassword = findViewById<EditText>(R.id.etSchedulePassword)
                editPassword.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        })

        // blankTouchListener hides the soft keyboard on touches in the form background and header,
        // and returns false so those touches are still handled normally.
        val scheduleContainer = findViewById<LinearLayout>(R.id.scheduleContainer)
        scheduleContainer.setOnTouchListener(blankTouchListener)
        var headerScheduleWeMeetHeaderView = findViewById<HeaderView>(R.id.scheduleActivityWeMeetHeaderView)
        headerScheduleWeMeetHeaderView.setOnTouchListener(blankTouchListener)
        val inMeetingHosts = findViewById<ScheduleInviteOptionView>(R.id.clInviteHosts)
        inMeetingHosts.setOnSingleClickListener(this)
        val inMeetingMembers = findViewById<ScheduleInviteOptionView>(R.id.clInviteMembers)
        inMeetingMembers.setOnSingleClickListener(this)
        val wxHosts = findViewById<ScheduleInviteOptionViewWeWork>(R.id.clScheduleInviteWeWorkHosts)
        wxHosts.setOnClickListener(this)
        val wxMembers = findViewById<ScheduleInviteOptionViewWeWork>(R.id.clScheduleInviteWeWorkMembers)
        wxMembers.setOnClickListener(this)
        val wxHostGroup = findViewById<HeadIconGroupView>(R.id.scheduleInviteGroupWeWorkHosts)
        wxHostGroup.setOnClickListener(this)
        val wxMembersGroup = findViewById<HeadIconGroupView>(R.id.scheduleInviteGroupWeWorkMembers)
        wxMembersGroup.setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clCardList).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clWatermark).setOnClickListener(this)
        findViewById<CheckBox>(R.id.cbInternalMeeting).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPayPlanTips).movementMethod = LinkMovementMethod.getInstance()
        findViewById<ImageView>(R.id.btnCloseTips).setOnClickListener(this)
        findViewById<ImageButton>(R.id.ibClearMeetingTheme).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clRepeatFrequencySetting).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clEndRepeatSetting).setOnClickListener(this)
        // The saved preference, true by default, is applied before the change listener is
        // attached, so setting the initial value does not send action 22 to a view model that is
        // not attached yet.
        findViewById<CheckBox>(R.id.scheduleOpenCalendar).isChecked =
            PreferenceUtil.getPreferences(context).getBoolean("sp_need_calendar", true)
        // Repeat tips need both the period and calendar boxes checked, so each box's listener
        // reads the other box's current state before calling setRepeatTipsVisibility.
        findViewById<CheckBox>(R.id.scheduleOpenCalendar).setOnCheckedChangeListener { _, isChecked ->
            val isPeriodMeeting = findViewById<CheckBox>(R.id.cbOpenPeriodMeeting).isChecked
            setRepeatTipsVisibility(isPeriodMeeting, isChecked)
            viewModel.handle(22, Variant.ofBoolean(isChecked))
        }
        // Toggles the repeat-frequency and end-repeat rows with the box and reports the new state
        // as action 43. switchPeriodMeeting also reaches this listener when it changes the box.
        findViewById<CheckBox>(R.id.cbOpenPeriodMeeting).setOnCheckedChangeListener { _, isChecked ->
            findViewById<ConstraintLayout>(R.id.clRepeatFrequencySetting).visibility =
                if (isChecked) View.VISIBLE else View.GONE
            findViewById<ConstraintLayout>(R.id.clEndRepeatSetting).visibility =
                if (isChecked) View.VISIBLE else View.GONE
            val openCalendar = findViewById<CheckBox>(R.id.scheduleOpenCalendar).isChecked
            setRepeatTipsVisibility(isChecked, openCalendar)
            viewModel.handle(43, Variant.ofBoolean(isChecked))
        }

        // The waiting-room switch reports through action 29 with switch_id 0 and the new checked
        // state.
        CompoundButtonBinder.bindListener(findViewById<CheckBox>(R.id.switchEnableWaitingRoom)) { _, isChecked ->
            viewModel.handle(
                29,
                Variant.ofMap(
                    "switch_id" to 0,
                    "checked" to isChecked
                )
            )
        }
        findViewById<ConstraintLayout>(R.id.clZoneTime).setOnClickListener(this)
    }

    /**
     * The tips row is visible only when both flags are true. For example, period on and calendar
     * off hides it.
     */
    private fun setRepeatTipsVisibility(isPeriodMeetingVisible: Boolean, isCalendarVisible: Boolean) {
        findViewById<ConstraintLayout>(R.id.clRepeatFrequencyTips).visibility =
            if (isPeriodMeetingVisible && isCalendarVisible) View.VISIBLE else View.GONE
    }

    /**
     * Sends action 4 with a user type (1 for the host rows, 2 for the member rows in onClick) and
     * a router type: requestInviteUsers uses 1 and requestWeWorkGroup uses 3.
     */
    private fun sendRouterRequest(userType: Int, routerType: Int) {
        val data = Variant.newMap()
        data.set("user_type", userType)
        data.set("router_type", routerType)
        viewModel.handle(4, data)
    }

    /**
     * 腾讯会议内部邀请
     */
    private fun requestInviteUsers(userType: Int) {
        sendRouterRequest(userType, 1)
    }

    /**
     * Sends action 50 so the view model knows which user type the next selection belongs to. Both
     * invite-contact flows call it before they start.
     */
    private fun notifyUserType(userType: Int) {
        val data = Variant.newMap()
        data.set("user_type", userType)
        viewModel.handle(50, data)
    }

    /**
     * 企业微信内部邀请
     */
    private fun requestWeWorkGroup(userType: Int) {
        // Sends three actions in order: 37 with the user type, then 50, then the router request
        // with type 3.
        val data = Variant.newMap()
        data.set("user_type", userType)
        viewModel.handle(37, data)

        notifyUserType(userType)

        sendRouterRequest(userType, 3)
    }

    /**
     * 企业微信外部邀请
     */
    private fun inviteWeWorkContacts(userType: Int) {
        // An empty selection sends nothing. Otherwise each (first, second) pair becomes an
        // open_userid/name map, and the list goes out as action 33 with the user type.
        val callback = object : ContactsSelectCallback {
            override fun onContactsSelected(type: Int, contactList: List<Pair<String, String>>) {
                if (contactList.isNotEmpty()) {
                    val inviteList = Variant.newList()
                    for (i in contactList.indices) {
                        val contact = Variant.newMap()
                        contact.set("open_userid", contactList[i].first)
                        contact.set("name", contactList[i].second)
                        inviteList.add(contact)
                    }
                    val data = Variant.newMap()
                    data.set("user_type", userType)
                    data.set("invite_list", inviteList)
                    viewModel.handle(33, data)
                }
            }
        }
        notifyUserType(userType)

        // Session state changes go to action 36 with the state value. The onFinish hook sends 2,
        // and the trailing lambda of selectContacts sends 0. The session key and user id come from
        // handleAuthData.
        SessionManager.with(this)
            .onStateChanged { state: Int ->
                viewModel.handle(36, Variant.ofInt(state))
            }.onFinish {
                viewModel.handle(36, Variant.ofInt(2))
            }.build().selectContacts(weWorkSessionKey, weWorkOpenUserId, callback) {
                viewModel.handle(36, Variant.ofInt(0))
            }
    }

    /**
     * 使用容量卡片
     */
    fun selectCapacityCard(cardId: Variant) {
        viewModel.handle(60, cardId)
    }

    /**
     * 拉起容量卡片列表
     */
    private fun requestCardList() {
        viewModel.handle(59)
    }

    /**
     * Host rows pass user type 1 and member rows pass 2, the same split initView uses when it
     * sends appointed_host_list and invite_list.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.clInviteHosts -> {
                requestInviteUsers(1)
            }

            R.id.clInviteMembers -> {
                requestInviteUsers(2)
            }

            R.id.clScheduleInviteWeWorkHosts -> {
                inviteWeWorkContacts(1)
            }

            R.id.clScheduleInviteWeWorkMembers -> {
                inviteWeWorkContacts(2)
            }

            R.id.scheduleInviteGroupWeWorkHosts -> {
                requestWeWorkGroup(1)
            }

            R.id.scheduleInviteGroupWeWorkMembers -> {
                requestWeWorkGroup(2)
            }

            R.id.clCardList -> {
                requestCardList()
            }

            R.id.svChild -> {
                InputUtils.hideSoftInput(this)
            }

            R.id.btnCloseTips -> {
                viewModel.handle(19, Variant.ofBoolean(false))
            }

            R.id.ibClearMeetingTheme -> {
                findViewById<EditText>(R.id.etScheduleSubject).setText("")
                viewModel.handle(26)
            }

            R.id.clRepeatFrequencySetting -> {
                viewModel.handle(48)
            }

            R.id.clEndRepeatSetting -> {
                viewModel.handle(49)
            }

            R.id.clZoneTime -> {
                TimeZoneListActivity.start(context, getCurrentIndexId())
            }

            R.id.clWatermark -> {
                val data = Variant.ofMap()
                data.set("watermark", watermark)
                data.set("watermark_type", watermarkType)
                viewModel.handle(54, data)
            }

            R.id.cbInternalMeeting ->{
                viewModel.handle(58, Variant.ofBoolean(findViewById<CheckBox>(R.id.cbInternalMeeting).isChecked))
            }
        }
    }

    /**
     * The loading indicator is dismissed only while the steps view is GONE. State 2 with action 2
     * returns the result to the caller; state 3 with a data map re-enables the done button and
     * shows the error message.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val stepsView = findViewById<ScheduleStepsView>(R.id.scheduleStepsView)
        if (stepsView.visibility == View.GONE) {
            (activity as? BaseActivity)?.dismissLoading()
        }
        when (value.getInt("state")) {
            2 -> {
                value.getMap("data")?.let {
                    when (it.getInt("action")) {
                        2 -> {
                            WeMeetLog.i(TAG, "kActionModify update ok")
                            // Keeps only the "email" string of each invitee, in list order, and
                            // returns it to the caller as "email_to_recipients" next to the
                            // meeting id.
                            val inviteList =
                                ArrayList<String>(it["invite_list"].asList().map { invitee -> invitee.asMap().getString("email") })
                            val meetingId = it.getInteger("meeting_id")

                            val intent =
                                Intent().putExtra("meeting_id", meetingId)
                                    .putExtra(
                                        "scheme_url",
                                        "wemeet://page/premeeting/meetinginfo"
                                    )
                                    .putStringArrayListExtra(
                                        "email_to_recipients",
                                        inviteList
                                    )
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                }
            }

            // Re-enabling the header right button after a failure lets the user submit again.
            3 -> {
                value.getMap("data")?.let {
                    findViewById<HeaderView>(R.id.scheduleActivityWeMeetHeaderView).setRightEnable(true)
                    (activity as? BaseActivity)?.showAlert(
                        resources.getString(R.string.schedule_schedule_error),
                        it.getString("error_msg"),
                        resources.getString(R.string.ok)
                    )
                }
            }
        }
    }

    /**
     * Only RESULT_OK results with request code 10003 are handled, the code onDocsListUrlMapUpdate
     * uses to open the docs list. A null data Intent is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        data?.let {
            when (requestCode) {
                10003 -> {
                    applyDocsResult(it)
                }
            }
        }
    }


    /**
     * Restores only when the Bundle has a "watermark" key. setWatermark updates both the stored
     * value and its display, then watermark_type is read from the same Bundle.
     */
    fun restoreWatermarkState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            val data = it.toVariant()
            if (data.has("watermark")) {
                setWatermark(data.getBoolean("watermark"))
                watermarkType = data.getInt("watermark_type")
            }
        }
    }

    /**
     * The doc switches follow is_enable_doc only while the internal meeting is enabled; otherwise
     * they are enabled.
     */
    @VMProperty(name = 370142)
    fun onUpdateInternalMeetingSwitch(map: Variant.Map){
        if (map.getBoolean("enable_internal_meeting")) {
            setDocSwitchEnable(map.getBoolean("is_enable_doc"))
        }else{
            setDocSwitchEnable(true)
        }
    }

    /**
     * Enables or disables the doc count text and the upload-permission switch together, so the
     * user cannot open the docs list or change its permission while the view model reports docs
     * off.
     */
    private fun setDocSwitchEnable(isEnabled: Boolean){
        findViewById<TextView>(R.id.tvDocsCounts).isEnabled = isEnabled
        findViewById<CheckBox>(R.id.switchAllowUploadDocsPermission).isEnabled = isEnabled

    }

    @VMProperty(name = 370097)
    fun onDocVisibleUpdate(visible: Boolean) {
        val view = findViewById<ConstraintLayout>(R.id.ctDoc)
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /**
     * Stores all begin and end bounds, shows err_tips through showTips when it is not empty, and
     * converts each seconds value to a Date (×1000) for the labels and the six Calendars that
     * bound the picker. For example, begin_time 5400 becomes Date(5400000).
     */
    @VMProperty(name = 370089)
    fun onDateInfoUpdate(data: Variant.Map) {
        beginTime = data.getInteger("begin_time")
        beginMinTime = data.getInteger("begin_min_time")
        beginMaxTime = data.getInteger("begin_max_time")
        currentTimeSec = data.getInteger("begin_min_time")
        endTime = data.getInteger("end_time")
        endMinTime = data.getInteger("end_min_time")
        endMaxTime = data.getInteger("end_max_time")
        val tips = data.getString("err_tips")
        if (tips.isNotEmpty()) {
            showTips(tips)
        }

        // beginTime is a Long, so ×1000L does not overflow for epoch seconds.
        val beginTimeMillis = beginTime * 1000L
        val beginTimeDate = Date(beginTimeMillis)
        val tvBeginTime = findViewById<TextView>(R.id.etScheduleBeginTime)
        tvBeginTime.text = ScheduleTimeFormatter.formatBeginTime(dateFormat.format(beginTimeDate))
        beginCalendar.time = beginTimeDate
        val beginTimeMillisMin = beginMinTime * 1000L
        beginMinCalendar.time = Date(beginTimeMillisMin)
        val beginTimeMillisMax = beginMaxTime * 1000L
        beginMaxCalendar.time = Date(beginTimeMillisMax)

        val endTimeMillis = endTime * 1000L
        val endTimeDate = Date(endTimeMillis)
        val tvEndTime = findViewById<TextView>(R.id.etScheduleEndTime)

        tvEndTime.text = ScheduleTimeFormatter.formatEndTime(dateFormat.format(endTimeDate))
        endCalendar.time = endTimeDate
        val endTimeMillisMin = endMinTime * 1000L
        endMinCalendar.time = Date(endTimeMillisMin)
        val endTimeMillisMax = endMaxTime * 1000L
        endMaxCalendar.time = Date(endTimeMillisMax)

        if (BUILD_FLAVOR != RELEASE_FLAVOR) {
            WeMeetLog.d(
                TAG,
                "on date info update begin=[$beginTime] beinmin=[$beginMinTime] beinmax=[$beginMaxTime]"
            )
        }
        if (BUILD_FLAVOR != RELEASE_FLAVOR) {
            WeMeetLog.d(
                TAG,
                "on date info update end=[$endTime] endmin=[$endMinTime] endmax=[$endMaxTime]"
            )
        }
        if (BUILD_FLAVOR != RELEASE_FLAVOR) {
            WeMeetLog.d(TAG, "on date info update tips:$tips")
        }
    }


    @VMProperty(name = 370137)
    fun onShowNewTipInternalHost(showNewTip: Boolean) {
        val inMeetingHosts = findViewById<ScheduleInviteOptionView>(R.id.clInviteHosts)
        inMeetingHosts.setNewTipVisible(showNewTip)
    }

    @VMProperty(name = 370136)
    fun onShowNewTipInternalMember(showNewTip: Boolean) {
        val inMeetingMembers = findViewById<ScheduleInviteOptionView>(R.id.clInviteMembers)
        inMeetingMembers.setNewTipVisible(showNewTip)
    }

    @VMProperty(name = 370139)
    fun onShowNewTipWeWorkHost(showNewTip: Boolean) {
        val inMeetingHosts = findViewById<ScheduleInviteOptionViewWeWork>(R.id.clScheduleInviteWeWorkHosts)
        inMeetingHosts.setNewTipVisible(showNewTip)
    }

    @VMProperty(name = 370138)
    fun onShowNewTipWeWorkMember(showNewTip: Boolean) {
        val inMeetingMembers = findViewById<ScheduleInviteOptionViewWeWork>(R.id.clScheduleInviteWeWorkMembers)
        inMeetingMembers.setNewTipVisible(showNewTip)
    }


    /**
     * Shared by the host and member rows: it sets the list's visibility and text, then the
     * option's title text and colour, all taken from the same data map.
     */
    private fun updateInviteOption(
        scheduleInviteOption: ScheduleInviteOptionView,
        inviteList: ExpandableTextContainer,
        data: Variant.Map,
    ) {
        setViewVisible(inviteList, data.getBoolean("invite_list_visibility"))
        inviteList.setText(data.getString("invite_list_text"))
        scheduleInviteOption.setTitleText(data.getString("invite_count_text"))
        scheduleInviteOption.setTitleColor(data.getInt("invite_title_color"))
    }

    @VMProperty(name = 370129)
    fun onInviteListUpdateInternalHost(data: Variant.Map) {
        val scheduleInviteOption = findViewById<ScheduleInviteOptionView>(R.id.clInviteHosts)
        val inviteList = findViewById<ExpandableTextContainer>(R.id.tvInMeetingHosts)
        updateInviteOption(scheduleInviteOption, inviteList, data)
    }

    @VMProperty(name = 370128)
    fun onInviteListUpdateInternalMember(data: Variant.Map) {
        val scheduleInviteOption = findViewById<ScheduleInviteOptionView>(R.id.clInviteMembers)
        val inviteList = findViewById<ExpandableTextContainer>(R.id.tvInMeetingMembers)
        updateInviteOption(scheduleInviteOption, inviteList, data)
    }


    /**
     * The count colour and text are updated only when the list is visible; otherwise the count is
     * simply hidden. The head icon group is shown only if the option row itself is VISIBLE, so a
     * hidden row also hides its icons.
     */
    private fun updateWeWorkInvite(
        scheduleInviteOption: ScheduleInviteOptionViewWeWork,
        inviteList: HeadIconGroupView,
        data: Variant.Map,
    ) {
        scheduleInviteOption.setTitle(data.getString("external_invite_title_text"))
        val inviteDataVisible = data.getBoolean("invite_list_visibility")
        if (inviteDataVisible) {
            scheduleInviteOption.setInviteCountColor(data.getInt("invite_count_text_color"))
            scheduleInviteOption.setInviteCountText(data.getString("invite_count_text"))
        }
        scheduleInviteOption.setInviteCountVisible(inviteDataVisible)
        val listVisible = scheduleInviteOption.visibility == View.VISIBLE &&
                data.getBoolean("invite_list_visibility")
        if (listVisible) {
            inviteList.setHeadIcons(data["invite_list_array"].asList())
        }
        setViewVisible(inviteList, listVisible)
    }

    @VMProperty(name = 370131)
    fun onInviteListUiUpdateWeWorkHost(data: Variant.Map) {
        val scheduleInviteOption = findViewById<ScheduleInviteOptionViewWeWork>(R.id.clScheduleInviteWeWorkHosts)
        val inviteList = findViewById<HeadIconGroupView>(R.id.scheduleInviteGroupWeWorkHosts)
        updateWeWorkInvite(scheduleInviteOption, inviteList, data)
    }

    @VMProperty(name = 370130)
    fun onInviteListUiUpdateWeWorkMember(data: Variant.Map) {
        val scheduleInviteOption = findViewById<ScheduleInviteOptionViewWeWork>(R.id.clScheduleInviteWeWorkMembers)
        val inviteList = findViewById<HeadIconGroupView>(R.id.scheduleInviteGroupWeWorkMembers)
        updateWeWorkInvite(scheduleInviteOption, inviteList, data)
    }


    /**
     * The "scheme_url" value selects one of three InviteUserActivity entry points, passing the
     * user type and contact_list. An unknown URL does nothing. The third entry point also needs
     * the stored session key and open user id.
     */
    @VMProperty(name = 370080)
    fun onRouterResultUpdate(data: Variant.Map) {
        val userType = data["user_type"].asInt()
        val initInviteInfo = data["contact_list"]
        when (data.getString("scheme_url")) {
            "wemeet://page/premeeting/invite" -> {
                InviteUserActivity.startInvite(activity, userType, initInviteInfo)
            }

            "wemeet://page/premeeting/schedule/add_invitee" -> {
                InviteUserActivity.startAddInvitee(activity, userType, initInviteInfo)
            }

            "wemeet://page/premeeting/scheduleAddWeWorkInvitee" -> {
                InviteUserActivity.startWeWorkInvite(
                    activity, 1, userType, initInviteInfo,
                    weWorkSessionKey, weWorkOpenUserId
                )
            }
        }
    }

    /**
     * An empty docs_list_url is ignored. Upload permission comes from the map in modify mode and
     * from the on-screen switch in create mode, and the list opens for result with code 10003,
     * which onActivityResult matches.
     */
    @VMProperty(name = 370081)
    fun onDocsListUrlMapUpdate(map: Variant.Map) {
        val url = map.getString("docs_list_url")
        val subject = map.getString("subject")
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(activity, DocsListWebViewActivity::class.java)
            intent.putExtra("docs_list_url", url)
            intent.putExtra("subject", subject)
            val uploadPermission = if (modify) {
                map.getBoolean("upload_permission")
            } else {
                findViewById<CheckBox>(R.id.switchAllowUploadDocsPermission).isChecked
            }
            intent.putExtra("upload_permission", uploadPermission)
            intent.putExtra("upload_button_show", true)
            intent.putExtra("meeting_id", meetingId)
            activity.startActivityForResult(
                intent,
                10003
            )
        }
    }

    /**
     * An empty count keeps the current text.
     */
    @VMProperty(name = 370088)
    fun onDocsCountUpdate(count: String) {
        if (!TextUtils.isEmpty(count)) {
            findViewById<TextView>(R.id.tvDocsCounts).text = count
        }
    }

    /**
     * Enables or disables the header's right submit button.
     */
    @VMProperty(name = 370077)
    fun onBtnConfirmEnableUpdate(enable: Boolean) {
        findViewById<HeaderView>(R.id.scheduleActivityWeMeetHeaderView).setRightEnable(enable)
    }

    @VMProperty(name = 370133)
    fun onInviteFrameVisibleUpdateInternalHost(visible: Boolean) {
        setViewVisible(findViewById(R.id.clInviteHosts), visible)
    }

    @VMProperty(name = 370132)
    fun onInviteFrameVisibleUpdateInternalMember(visible: Boolean) {
        setViewVisible(findViewById(R.id.clInviteMembers), visible)
    }

    @VMProperty(name = 370135)
    fun onInviteFrameVisibleUpdateWeWorkHost(visible: Boolean) {
        setViewVisible(findViewById(R.id.clScheduleInviteWeWorkHosts), visible)
    }

    @VMProperty(name = 370134)
    fun onInviteFrameVisibleUpdateWeWorkMember(visible: Boolean) {
        setViewVisible(findViewById(R.id.clScheduleInviteWeWorkMembers), visible)
    }

    /**
     * The visibility callbacks that follow map a boolean straight to VISIBLE or GONE for one row
     * each.
     */
    @VMProperty(name = 370068)
    fun onLocationVisibleUpdate(visible: Boolean) {
        findViewById<ConstraintLayout>(R.id.clLocation).visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 370099)
    fun onMembershipTypeVisibleUpdate(visible: Boolean) {
        findViewById<ConstraintLayout>(R.id.clMembershipType).visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 370100)
    fun onMembershipMenuList(list: Variant.List) {
        showMembershipMenu(list)
    }

    @VMProperty(name = 370120)
    fun onPasswordVisible(visible: Boolean) {
        findViewById<ConstraintLayout>(R.id.clPasswordContainer).visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 370119)
    fun onCalendarVisible(visible: Boolean) {
        findViewById<TextView>(R.id.tvCalendarTips).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.clCalendar).visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 370122)
    fun onRecurringVisible(visible: Boolean) {
        findViewById<ConstraintLayout>(R.id.layoutPeriod).visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 370094)
    fun onLoginUsersOnlyVisible(visible: Boolean) {
        findViewById<ConstraintLayout>(R.id.clLoginUsersOnly).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Copies the list before clearing the one passed in, so the buttons keep their own data while
     * the caller's list is emptied. Nothing is shown if ActionSheetHelper.create returns null.
     */
    private fun showMembershipMenu(list: Variant.List) {
        val copy = list.copy()
        list.clear()
        val actionSheet = ActionSheetHelper.create(this)
        if (actionSheet != null) {
            // Each button gets its own listener that holds that entry's item_desc and type, so a
            // tap updates tvMembershipType and membershipType without looking the index up again.
            copy.forEachIndexed { _, variant ->
                val content = variant.asMap().getString("content")
                val itemDesc = variant.asMap().getString("item_desc")
                val type = variant.asMap().getInt("type")
                actionSheet.addButton(
                    content,
                    0,
                    MembershipTypeSelectListener(
                        itemDesc,
                        type,
                        actionSheet,
                        this,
                        copy
                    )
                )
            }
            // Dismisses the sheet on a click that reaches the sheet-wide listener.
            actionSheet.setOnButtonClickListener(DismissSheetListener(actionSheet))
            actionSheet.addCancelButton(R.string.cancel)
            actionSheet.showAnimated()
        }
    }

    /**
     * The clickable range of the description comes from desc_click_range_start/end and is passed
     * to buildPayPlanSpan.
     */
    @VMProperty(name = 370090)
    fun onTipsUiDataUpdate(uiData: Variant.Map) {
        findViewById<ConstraintLayout>(R.id.clPayPlanTips).visibility =
            if (uiData.getBoolean("visibility")) View.VISIBLE else View.GONE
        val text = uiData.getString("desc")
        val start = uiData.getInt("desc_click_range_start")
        val end = uiData.getInt("desc_click_range_end")
        findViewById<TextView>(R.id.tvPayPlanTips).text = buildPayPlanSpan(text, start, end)
    }

    /**
     * Used only by initView in create mode, so it takes effect only if this update arrives before
     * initView runs.
     */
    @VMProperty(name = 370074)
    fun onDefaultSubject(scheduleSubject: String) {
        defaultSubject = scheduleSubject
    }


    /**
     * Type 1 makes the subject read-only: a TextView that opens the subject detail screen. It
     * shows the period header lines below it and hides the period settings. Any other type
     * restores the editable subject and hides the header lines.
     */
    @VMProperty(name = 370110)
    fun modifyType(type: Int) {
        WeMeetLog.i(TAG, type.toString())
        when (type) {
            1 -> {
                findViewById<EditText>(R.id.etScheduleSubject).visibility = View.GONE
                findViewById<TextView>(R.id.tvScheduleSubject).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvScheduleSubject).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent =
                            Intent(activity, MeetingSubjectDetailActivity::class.java)
                        intent.putExtra(
                            "meeting_subject",
                            getMeetingItemValueFromView().getString("subject")
                        )
                        ContextCompat.startActivity(activity, intent, null)
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }
                })
                findViewById<TextView>(R.id.tvHeaderPeriodType).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvHeaderPeriodTime).visibility = View.VISIBLE
                // The period type line is anchored BELOW the visible subject view. Setting
                // layoutParams again makes the RelativeLayout apply the new rule.
                val modifyLayoutParams =
                    findViewById<TextView>(R.id.tvHeaderPeriodType).layoutParams as RelativeLayout.LayoutParams
                modifyLayoutParams.addRule(RelativeLayout.BELOW, findViewById<TextView>(R.id.tvScheduleSubject).id)
                findViewById<TextView>(R.id.tvHeaderPeriodType).layoutParams = modifyLayoutParams

                findViewById<ConstraintLayout>(R.id.layoutPeriod).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clRepeatFrequencySetting).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clEndRepeatSetting).visibility = View.GONE
                findViewById<TextView>(R.id.tvPeriodSubTips).visibility = View.VISIBLE

            }
            else -> {
                // The detail-screen click listener is removed so the hidden TextView has no
                // handler left behind.
                findViewById<EditText>(R.id.etScheduleSubject).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvScheduleSubject).visibility = View.GONE
                findViewById<TextView>(R.id.tvScheduleSubject).setOnClickListener(null)
                val modifyLayoutParams =
                    findViewById<TextView>(R.id.tvHeaderPeriodType).layoutParams as RelativeLayout.LayoutParams
                modifyLayoutParams.addRule(RelativeLayout.BELOW, findViewById<EditText>(R.id.etScheduleSubject).id)
                findViewById<TextView>(R.id.tvHeaderPeriodType).layoutParams = modifyLayoutParams
                findViewById<TextView>(R.id.tvHeaderPeriodType).visibility = View.GONE
                findViewById<TextView>(R.id.tvHeaderPeriodTime).visibility = View.GONE
            }
        }

    }

    /**
     * Sets every label and hint from the view model's strings and applies the switch defaults. It
     * also resets the watermark and the internal-meeting row.
     */
    @VMProperty(name = 370075)
    fun onUiDataUpdate(uiData: Variant.Map) {
        findViewById<EditText>(R.id.etScheduleSubject).hint = uiData.getString("text_subject_hint")
        findViewById<TextView>(R.id.tvLabelBeginTime).text = uiData.getString("text_start_time")
        findViewById<TextView>(R.id.tvLabelEndTime).text = uiData.getString("text_end_time")
        findViewById<TextView>(R.id.tvLabelCalendar).text = uiData.getString("text_calendar_title")
        findViewById<TextView>(R.id.tvCalendarTips).text = uiData.getString("text_calendar_tips")
        findViewById<TextView>(R.id.tvLabelPassword).text = uiData.getString("text_password_title")
        findViewById<TextView>(R.id.tvMemberLimitTitle).text = uiData.getString("text_member_limit_title")
        findViewById<EditText>(R.id.etSchedulePassword).hint = uiData.getString("text_password_hint")
        // The password is prefilled only in create mode; in modify mode initView takes the
        // password from the meeting item.
        if (uiData.getBoolean("is_open_meeting_password") && !modify) {
            findViewById<CheckBox>(R.id.cbUsePassword).isChecked = true
            findViewById<EditText>(R.id.etSchedulePassword).setText(uiData.getString("text_password"))
        }
        findViewById<EditText>(R.id.etScheduleLocation).hint = uiData.getString("text_location_hint")

        findViewById<TextView>(R.id.tvLabelDocs).text = uiData.getString("text_docs_title")
        findViewById<TextView>(R.id.tvDocsCounts).text = uiData.getString("text_docs_tips")
        findViewById<TextView>(R.id.tvLabelAllowUploadDocs).text = uiData.getString("text_allow_member_upload_docs")
        findViewById<TextView>(R.id.tvLabelMuteOnJoin).text = uiData.getString("text_member_join_mute")
        findViewById<TextView>(R.id.tvLabelLocation).text = uiData.getString("text_location")
        findViewById<TextView>(R.id.tvLabelEnableWatermark).text = uiData.getString("text_watermark")
        findViewById<TextView>(R.id.tvLabelLoginUsersOnly).text = uiData.getString("text_login_users_only")
        loginUsersOnlyVisible = uiData.getBoolean("login_user_only_visible")
        findViewById<ConstraintLayout>(R.id.clLoginUsersOnly).visibility =
            if (loginUsersOnlyVisible) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvLabelCardList).text = uiData.getString("text_capacity_card_title")
        val textExpandMembers = uiData.getString("text_expand_members")
        val textFoldMembers = uiData.getString("text_fold_members")
        findViewById<ExpandableTextContainer>(R.id.tvInMeetingHosts).setExpandFoldText(textExpandMembers, textFoldMembers)
        findViewById<ExpandableTextContainer>(R.id.tvInMeetingMembers).setExpandFoldText(textExpandMembers, textFoldMembers)
        val textTitle = uiData.getString("text_schedule_appoint_host_tips")
        // One listener serves both host help icons. It shows textTitle in the bubbleTip bubble,
        // anchored to the tapped icon, through bubbleHelper.
        val helpIconClickListener = object : OnClickListener {
            override fun onClick(v: View) {
                bubbleHelper.show(findViewById(R.id.bubbleTip), v, textTitle)
            }
        }
        findViewById<ScheduleInviteOptionView>(R.id.clInviteHosts).setHelpIconVisible(true)
        findViewById<ScheduleInviteOptionView>(R.id.clInviteHosts)
            .setHelpIconClickListener(helpIconClickListener)
        findViewById<ScheduleInviteOptionViewWeWork>(R.id.clScheduleInviteWeWorkHosts).setHelpIconVisible(true)
        findViewById<ScheduleInviteOptionViewWeWork>(R.id.clScheduleInviteWeWorkHosts)
            .setHelpIconClickListener(helpIconClickListener)
        if (uiData.getBoolean("meeting_docs_visibility")) {
            findViewById<ConstraintLayout>(R.id.ctDoc).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.ctAllowUpdateDoc).visibility = View.VISIBLE
        }else{
            findViewById<ConstraintLayout>(R.id.ctAllowUpdateDoc).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.ctDoc).visibility = View.GONE
        }

        // Logs a copy so the real map is not changed; the copy's text_password is masked if
        // present.
        WeMeetLog.i(TAG, uiData.copy().apply { if (has("text_password")) set("text_password", "***") }.toString())

        findViewById<TextView>(R.id.tvEnableWaitingRoom).text =
            uiData.getString("text_allow_auto_enter_waiting_room")
        findViewById<TextView>(R.id.tvAllowEnteringBeforeHost).text =
            uiData.getString("text_allow_enter_before_host")
        WeMeetLog.i(
            TAG,
            "waitingRoom switches: is_allow_auto_enter_waiting_room=${uiData.getBoolean("is_allow_auto_enter_waiting_room")}," +
                    " is_allow_enter_before_host=${uiData.getBoolean("is_allow_enter_before_host")}"
        )
        CompoundButtonBinder.setChecked(
            findViewById(R.id.switchEnableWaitingRoom),
            uiData.getBoolean("is_allow_auto_enter_waiting_room"),
            false
        )
        findViewById<CheckBox>(R.id.switchAllowEnteringBeforeHost)
            .isChecked = uiData.getBoolean("is_allow_enter_before_host")
        findViewById<TextView>(R.id.tvPeriodMeeting).text = uiData.getString("text_is_period_meeting")
        findViewById<TextView>(R.id.tvLabelRepeatFrequency).text =
            uiData.getString("text_period_meeting_recurring_rule")
        findViewById<TextView>(R.id.tvLabelEndRepeat).text = uiData.getString("text_period_meeting_until_rule")
        findViewById<TextView>(R.id.tvRepeatTips).text = uiData.getString("text_period_meeting_calendar_tips")

        findViewById<TextView>(R.id.tvMembershipLimit).text = uiData.getString("text_membership_limit")
        membershipType = uiData.getInt("membership_type")
        findViewById<TextView>(R.id.tvMembershipType).text = uiData.getString("text_membership_type")

        findViewById<TextView>(R.id.tvLabelZoneTime).text = uiData.getString("text_time_zone")
        if (uiData.getBoolean("show_period_new")) {
            findViewById<TextView>(R.id.tvPeriodMeeting).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.red_new_tag,
                0
            )
        } else {
            findViewById<TextView>(R.id.tvPeriodMeeting).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        findViewById<TextView>(R.id.tvPeriodSubTips).text = uiData.getString("text_period_meeting_edit_tips")
        if (uiData.has("schedule_button_text")) {
            findViewById<Button>(R.id.buttonNext).text = uiData.getString("schedule_button_text")
            findViewById<Button>(R.id.buttonNext).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tvVote).text = uiData.getString("vote_label")
        // supportWatermarkType and the open/close texts must be set before setWatermark runs,
        // because setWatermark reads them to choose the display.
        supportWatermarkType = uiData.getBoolean("is_support_watermark_type")
        watermarkOpenText = uiData.getString("text_watermark_open")
        watermarkCloseText = uiData.getString("text_watermark_close")
        // Resets the watermark to off and type 0 on every UI data update, so restored or
        // modify-mode values stay only if they are applied after this call.
        setWatermark(false)
        watermarkType = 0

        setInternalMeetingVisibility(uiData)

    }

    /**
     * When hidden, the label texts are not updated; only the container and tips are set to GONE.
     */
    private fun setInternalMeetingVisibility(uiData: Variant.Map) {
        if (uiData.getBoolean("internal_meeting_visibility")) {
            findViewById<ConstraintLayout>(R.id.clInternalMeetingContainer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLabelInternalMeetingTips).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLabelInternalMeeting).text = uiData.getString("internal_meeting_text")
            findViewById<TextView>(R.id.tvLabelInternalMeetingTips).text = uiData.getString("internal_meeting_info")
        } else {
            findViewById<ConstraintLayout>(R.id.clInternalMeetingContainer).visibility = View.GONE
            findViewById<TextView>(R.id.tvLabelInternalMeetingTips).visibility = View.GONE
        }
    }

    /**
     * Called from onMeetingItemUpdate to mirror enable_internal_meeting onto the checkbox.
     */
    private fun setInternalMeetingChecked(data: Variant.Map) {
        val isCheck = data.getBoolean("enable_internal_meeting")
        findViewById<CheckBox>(R.id.cbInternalMeeting).isChecked = isCheck
    }

    /**
     * The limit-free icon is shown only when is_show_limit_free_icon is present and true; a
     * missing key counts as false.
     */
    @VMProperty(name = 370107)
    fun onVoteEntryInfoChanged(info: Variant.Map) {
        findViewById<TextView>(R.id.tvVoteCounts).text = info.getString("vote_msg")
        findViewById<ConstraintLayout>(R.id.vote).visibility = if (info.getBoolean("show_vote_entry")) View.VISIBLE else View.GONE
        LimitFreeHelper.updateLimitFreeIcon(findViewById<TextView>(R.id.tvVoteCounts), info.has("is_show_limit_free_icon") && info.getBoolean("is_show_limit_free_icon"), info)
    }

    /**
     * Puts the red "new" drawable to the right of the vote label while the badge flag is true, and
     * clears all compound drawables otherwise.
     */
    @VMProperty(name = 370108)
    fun onVoteGuideVisibilityChanged(showBadge: Variant) {
        if(showBadge.asBoolean()){
            findViewById<TextView>(R.id.tvVote).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.red_new_tag, 0)
        }else{
            findViewById<TextView>(R.id.tvVote).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Applies server-side switch values to the form. The login-only checkbox changes only while it
     * is visible, and is checked only for the value 1. The doc switch enablement follows
     * is_enable_doc.
     */
    @VMProperty(name = 370082)
    fun onMeetingItemUpdate(data: Variant.Map) {
        WeMeetLog.i(TAG, "ScheduleVm_kMeetingItem${data.copy().apply { if (has("password")) set("password", "***") }}")
        CompoundButtonBinder.setChecked(
            findViewById(R.id.switchEnableWaitingRoom),
            data["allow_auto_enter_waiting_room_switch"].asBoolean(),
            false
        )
        findViewById<CheckBox>(R.id.switchAllowEnteringBeforeHost)
            .isChecked = data["allow_enter_before_host_switch"].asBoolean()
        findViewById<TextView>(R.id.tvMembershipType).text = data.getString("text_membership_type")
        if (loginUsersOnlyVisible) {
            findViewById<CheckBox>(R.id.scheduleLoginUsersOnly).apply {
                isChecked = data.getInt("login_users_only") == 1
            }
        }

        setInternalMeetingChecked(data)
        setDocSwitchEnable(data.getBoolean("is_enable_doc"))
    }

    /**
     * Starts at 256 and is replaced when the view model reports a subject length limit, which is
     * then applied as a MaxLengthInputFilter on the subject field.
     */
    private var meetingSubjectMaxLength = 256

    @VMProperty(name = 790009)
    fun onMeetingSubjectLength(maxLength: Int) {
        meetingSubjectMaxLength = maxLength
        val filter = MaxLengthInputFilter(meetingSubjectMaxLength)
        filter.addTo(findViewById<EditText>(R.id.etScheduleSubject))
    }

    @VMProperty(name = 370091)
    fun onMemberLimitUpdate(data: Variant.Map) {
        findViewById<ConstraintLayout>(R.id.clMemberLimit).visibility =
            if (data.getBoolean("visibility")) View.VISIBLE else View.GONE
        if (data.has("text_desc")) {
            findViewById<TextView>(R.id.tvMemberLimit).text = data.getString("text_desc")
        }
    }


    @VMProperty(name = 370123)
    fun onTitle(data: String) {
        findViewById<EditText>(R.id.etScheduleSubject).setText(data)
    }

    /**
     * Finishes the activity only when isOk is true.
     */
    @VMProperty(name = 370093)
    fun onJoinMeetingOk(isOk: Boolean) {
        if (isOk) {
            activity.finish()
        }
    }


    /**
     * Ignored while the period section is GONE. Otherwise setting isChecked fires the
     * cbOpenPeriodMeeting listener only when the state actually changes, which updates the repeat
     * rows and sends action 43.
     */
    @VMProperty(name = 370111)
    fun switchPeriodMeeting(isOpen: Boolean) {
        if (findViewById<ConstraintLayout>(R.id.layoutPeriod).visibility == View.GONE) {
            return
        }

        findViewById<CheckBox>(R.id.cbOpenPeriodMeeting).apply {
            isChecked = isOpen
        }
    }

    /**
     * Fills the two header lines that modifyType(1) makes visible.
     */
    @VMProperty(name = 370112)
    fun showPeriodRule(info: Variant.Map) {
        findViewById<TextView>(R.id.tvHeaderPeriodType).text = info.getString("recurring_rule_desc")
        findViewById<TextView>(R.id.tvHeaderPeriodTime).text = info.getString("until_rule_desc")
    }

    @VMProperty(name = 370113)
    fun updateRepeatDes(data: Variant.Map) {
        findViewById<TextView>(R.id.tvRealRepeatDes).text = data.getString("selected_rule_desc")
        WeMeetLog.i(TAG, data.toString())
    }

    @VMProperty(name = 370115)
    fun updateFinishRepeatDes(data: Variant.Map) {
        WeMeetLog.i(TAG, data.toString())
        findViewById<TextView>(R.id.tvRealEndRepeatDes).text = data.getString("selected_rule_desc")
    }

    @VMProperty(name = 370092)
    fun handleWaterMarkVisible(visible: Boolean) {
        findViewById<ConstraintLayout>(R.id.clWatermark).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The password field takes the regex from match_regular and turns letter input on or off
     * according to en_letter_enable.
     */
    @VMProperty(name = 370109)
    fun onMeetingPasswordLetterEnable(info: Variant.Map) {
        val passwordEditText = findViewById<EditText>(R.id.etSchedulePassword)
        if (passwordEditText != null) {
            val matchRegular = info.getString("match_regular")
            passwordEditText.setInputRegex(matchRegular)
            passwordEditText.setLetterInputEnabled(info.getBoolean("en_letter_enable"))
        }
    }


    /**
     * Stay at their initial values until handleAuthData runs, and are passed to
     * SessionManager.selectContacts and InviteUserActivity.startWeWorkInvite.
     */
    private var weWorkSessionKey: String = ""
    private var weWorkOpenUserId: String = ""

    @VMProperty(name = 370106)
    fun handleAuthData(data: Variant.Map) {
        weWorkSessionKey = data.getString("wework_session_key")
        weWorkOpenUserId = data.getString("wework_open_userid")
    }


    /**
     * Keeps a copy so that later changes to select_index in this view do not write into the view
     * model's map. The row shows, and the display refreshes, only when "show" is true.
     */
    @VMProperty(name = 370104)
    fun onGetTimeZoneList(data: Variant.Map) {
        timeZoneList = data.copy()
        findViewById<ConstraintLayout>(R.id.clZoneTime).apply {
            visibility = if (data.getBoolean("show")) View.VISIBLE else View.GONE
        }
        if (data.getBoolean("show")) {
            refreshTimeZoneDisplay()
        }
    }


    /**
     * When visible, shows the steps view with both step labels, switches the header's left button
     * to a back icon and shows buttonNext instead of the header right text. When not visible, the
     * steps view and buttonNext are hidden.
     */
    @VMProperty(name = 370121)
    fun updateWechatPrivateHeaderData(data: Variant.Map) {
        val showTopSteps = data.getBoolean("visible")
        if (showTopSteps) {
            findViewById<ScheduleStepsView>(R.id.scheduleStepsView).apply {
                visibility = View.VISIBLE
            }
            findViewById<ScheduleStepsView>(R.id.scheduleStepsView).setStepDesc(
                StepType.FIRST,
                data.getString("fill_in_text")
            )
            findViewById<ScheduleStepsView>(R.id.scheduleStepsView).setStepDesc(
                StepType.SECOND,
                data.getString("send_invite_text")
            )
            findViewById<HeaderView>(R.id.scheduleActivityWeMeetHeaderView).apply {
                setLeftIconOnly(R.drawable.back_normal, true)
                setLeftClickListener(object : OnClickListener {
                    override fun onClick(v: View) {
                        // In create mode, back opens the schedule selection page before finishing;
                        // in modify mode it just finishes.
                        if (!modify) {
                            activity.navigateWithBundle("wemeet://page/premeeting/schedule_select")
                        }
                        activity.finish()
                    }
                })
                if (!modify) {
                    canGoBackScheduleActivity = true
                }
                setMiddleText(R.string.schedule_private_meeting_title)
            }
        } else {
            findViewById<ScheduleStepsView>(R.id.scheduleStepsView).apply {
                visibility = View.GONE
            }
        }
        // buttonNext and the header right text are shown as alternatives: exactly one of them is
        // shown, depending on showTopSteps.
        findViewById<Button>(R.id.buttonNext).visibility = if (showTopSteps) View.VISIBLE else View.GONE
        findViewById<HeaderView>(R.id.scheduleActivityWeMeetHeaderView).setRightTvClickVisible(!showTopSteps)
    }


    /**
     * Replaces the form with the info layout in the second step. It advances the steps view,
     * passes the meeting item to WeChatPrivateMeetView and rewires the header so that back
     * finishes the activity.
     */
    @VMProperty(name = 370124)
    fun showWechatPrivateMeetingPage(data: Variant.Map) {
        findViewById<Button>(R.id.buttonNext).visibility = View.GONE
        // A ScrollView can hold only one direct child, so the form container is removed before the
        // info layout is inflated into svContent.
        findViewById<ScrollView>(R.id.svContent).removeView(findViewById<LinearLayout>(R.id.scheduleContainer))
        findViewById<HeaderView>(R.id.scheduleActivityWeMeetHeaderView).setRightTvClickVisible(false)
        if (!viewWeChatPrivateMeetView) {
            View.inflate(context, R.layout.schedule_wechat_private_meeting_info, findViewById<ScrollView>(R.id.svContent))
            viewWeChatPrivateMeetView = true
        }
        findViewById<ScheduleStepsView>(R.id.scheduleStepsView).advanceToSecond()
        val weChatPrivateMeetView = findViewById<WeChatPrivateMeetView>(R.id.wechatPrivateMeetingInfoView)
        weChatPrivateMeetView.setMeetingItem(data["meeting_item"].asMap())
        weChatPrivateMeetView.setWeChatFriendsMode(true)
        // When the invite is ready, every step is marked complete, the back image is disabled and
        // a done button that finishes the activity takes its place.
        weChatPrivateMeetView.setWeChatPrivateMeetViewCallback(object :
            WeChatPrivateMeetView.WeChatShareCallback {
            override fun onInviteReady() {
                findViewById<ScheduleStepsView>(R.id.scheduleStepsView).completeAll()
                findViewById<HeaderView>(R.id.scheduleActivityWeMeetHeaderView).apply {
                    canGoBackScheduleActivity = false
                    setLeftImage(R.drawable.back_normal, enable = false)
                    setRightText(R.string.done)
                    setRightEnable(true)
                    setRightClickListener(object : OnClickListener {
                        override fun onClick(v: View) {
                            activity.finish()
                        }
                    })
                }
            }
        })
        findViewById<HeaderView>(R.id.scheduleActivityWeMeetHeaderView).apply {
            canGoBackScheduleActivity = false
            setLeftImage(R.drawable.back_normal)
            setLeftClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    activity.finish()
                }
            })
        }
    }

    @VMProperty(name = 370143)
    fun onLargeRoomAbilityTipVisibilityChange(visible: Boolean) {
        findViewById<TextView>(R.id.tvLargeRoomAbilityTip).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Reuses the TextView's SpannableStringBuilder when it has one, clearing its text and spans,
     * and otherwise starts a new builder.
     */
    @VMProperty(name = 370144)
    fun onLargeRoomAbilityTipTextUpdate(data: Variant.Map) {
        val clickableText = ((findViewById<TextView>(R.id.tvLargeRoomAbilityTip).text)
            as? SpannableStringBuilder
            ?: SpannableStringBuilder()).apply {
            clear()
            clearSpans()
            append(data.getString("text"))
        }

        val urlClickSpan = data.getMap("click_span")
        if (urlClickSpan != null) {
            val url = urlClickSpan.getString("url")
            val text = urlClickSpan.getString("span")
            // Only the first occurrence of the span text becomes clickable, and nothing is linked
            // if it is not found. For example, span "here" in "See details here" gives start 12
            // and end 16.
            val start = clickableText.indexOf(text)
            if (start >= 0) {
                clickableText.setSpan(
                    ClickSpan(context) {
                        activity.navigateWithBundle(url)
                        // Clearing the spans after navigating makes the link work for one tap
                        // only.
                        clickableText.clearSpans()
                    },
                    start,
                    start + text.length,
                    0
                )
            }
        }

        findViewById<TextView>(R.id.tvLargeRoomAbilityTip).text = clickableText
        findViewById<TextView>(R.id.tvLargeRoomAbilityTip).movementMethod = LinkMovementMethod.getInstance()
    }

    @VMProperty(name = 370147)
    fun onCapacityCardSelectorTextUpdate(text: String) {
        findViewById<TextView>(R.id.tvCardListContent).text = text
    }

    /**
     * Visibility and clickability are set separately: the row can be shown but inert, in which
     * case the arrow is hidden and the text uses wm_b5 instead of wm_b3.
     */
    @VMProperty(name = 370146)
    fun onCapacityCardSelectorUiDataUpdate(data: Variant.Map) {
        val descColor = { isEnabled: Boolean, res: Resources ->
            ResourcesCompat.getColor(res, if (isEnabled) R.color.wm_b3 else R.color.wm_b5, null)
        }
        val enabled = data.getBoolean("clickable")
        setViewVisible(findViewById<ConstraintLayout>(R.id.clCardList), data.getBoolean("visible"))
        findViewById<ConstraintLayout>(R.id.clCardList).apply {
            isClickable = enabled
        }
        setViewVisible(findViewById<ImageView>(R.id.ivCardListArrow), enabled)
        findViewById<TextView>(R.id.tvCardListContent).apply {
            setTextColor(descColor(enabled, resources))
        }
    }

    /**
     * Copies the list and the selected id before passing them on. The cast requires the host
     * activity to be a ScheduleActivity.
     */
    @VMProperty(name = 370145)
    fun onRouteToCapacityCardList(params: Variant.Map) {
        val cardList = params["card_list"].asList().copy()
        val selectedCardId = params["selected_card_id"].copy()
        (activity as ScheduleActivity).showCardSelector(cardList, selectedCardId)
    }

    @VMProperty(name = 370125)
    fun onButtonTextUpdate(params: String) {
        findViewById<Button>(R.id.buttonNext).text = params
    }

    /**
     * Makes [start, end) of text a link in wm_b3 with no underline that sends action 20 with from
     * 1. Start and end must lie within text, or setSpan throws.
     */
    private fun buildPayPlanSpan(text: String, start: Int, end: Int): CharSequence {
        return SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                private val color = ContextCompat.getColor(context, R.color.wm_b3)

                override fun onClick(widget: View) {
                    if (BUILD_FLAVOR != RELEASE_FLAVOR) {
                        WeMeetLog.d(TAG, "click tips to change pay plan")
                    }
                    viewModel.handle(20, Variant.ofMap("from" to 1))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Fills the form from modifyMeetingItem in modify mode or from the defaults otherwise. It
     * wires the subject, time, docs, vote and membership controls, sends action 25 with attendee
     * data in modify mode, and ends by sending action 41 with the meeting item in both modes.
     */
    private fun initView() {
        if (BUILD_FLAVOR != RELEASE_FLAVOR) {
            WeMeetLog.d(TAG, "init view with vm.")
        }

        if (modify) {
            val headerView = findViewById<HeaderView>(R.id.scheduleActivityWeMeetHeaderView)
            var state = -1
            // A missing "state" counts as -1, so only a state of exactly 0 uses the pre-meeting
            // title; every other value uses schedule_modify.
            state = if (modifyMeetingItem.has("state")) {
                modifyMeetingItem.getInt("state")
            } else {
                -1
            }
            if (state != 0) {
                headerView.setMiddleText(R.string.schedule_modify)
            } else {
                headerView.setMiddleText(R.string.schedule_modify_pre_meeting)
            }

            val beginTimeMillis = modifyMeetingItem.getInteger("begin_time") * 1000L
            val beginTimeDate = Date(beginTimeMillis)
            val endTimeMillis = modifyMeetingItem.getInteger("end_time") * 1000L
            val endTimeDate = Date(endTimeMillis)
            beginCalendar.time = beginTimeDate
            endCalendar.time = endTimeDate
            // Existing hosts go out as user type 1 and invitees as user type 2, the same types the
            // invite rows use.
            if (modifyMeetingItem.has("appointed_host_list")) {
                val inviteList = modifyMeetingItem["appointed_host_list"]
                sendInviteList(1, inviteList.asList())
            }

            if (modifyMeetingItem.has("invite_list")) {
                val inviteList = modifyMeetingItem["invite_list"]
                sendInviteList(2, inviteList.asList())
            }
        }


        val textSubject = findViewById<EditText>(R.id.etScheduleSubject)
        textSubject.setText(
            if (modify) {
                modifyMeetingItem.getString("subject")
            } else {
                defaultSubject
            }
        )

        // Puts the cursor at the end of the prefilled subject.
        textSubject.setSelection(textSubject.text.length)
        val inputFilterHelper = InputFilterHelper()
        inputFilterHelper.attach(textSubject)
        // The clear button depends on both focus and text, so both the focus listener and the text
        // watcher refresh it.
        textSubject.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                updateClearButton()
            }
        }

        textSubject.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    updateClearButton()
                } else {
                    s.toString()
                    updateClearButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


        // In modify mode the editable subject and the read-only TextView are shown as
        // alternatives, and the TextView gets the same subject text.
        if (modify) {
            val textSubject = findViewById<EditText>(R.id.etScheduleSubject)
            val periodMeetTitle = findViewById<TextView>(R.id.tvScheduleSubject)
            textSubject.visibility = if (periodMeetTitle.visibility == View.GONE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<TextView>(R.id.tvScheduleSubject).text = textSubject.text
        }

        val beginTimeStamp = beginTime.toLong()
        val beginTimeMillis = beginTimeStamp * 1000L
        val beginTimeDate = Date(beginTimeMillis)


        // Matches only if the time zone list arrived before initView. The loop runs from the last
        // index down and stops at the first hit, so the last entry with a duplicate id wins.
        if (modifyMeetingItem.has("time_zone_id") && timeZoneList.isNotEmpty()) {
            val modifyZoneId = modifyMeetingItem.getString("time_zone_id")
            val list = timeZoneList["list"].asList()
            for (index in list.sizeDeprecated() - 1 downTo 0) {
                val item = list[index]
                if (modifyZoneId == item.asMap().getString("id")) {
                    findViewById<TextView>(R.id.tvScheduleZoneTime).text = item.asMap().getString("desc")
                    timeZoneList["select_index"] = index
                    refreshTimeZoneDisplay()
                    break
                }
            }

        }

        // In create mode the label and calendar come from beginTime. In modify mode beginCalendar
        // was already set from the meeting item above, so only the label is rendered.
        if (!modify) {
            val tvBeginTime = findViewById<TextView>(R.id.etScheduleBeginTime)
            tvBeginTime.text = ScheduleTimeFormatter.formatBeginTime(dateFormat.format(beginTimeDate))
            beginCalendar.time = beginTimeDate
        } else {
            val tvBeginTime = findViewById<TextView>(R.id.etScheduleBeginTime)
            tvBeginTime.text = ScheduleTimeFormatter.formatBeginTime(dateFormat.format(beginCalendar.time))
        }
        val tvBeginTime = findViewById<TextView>(R.id.etScheduleBeginTime)
        // TYPE_NULL stops the time labels from taking typed input; they change only through the
        // picker.
        tvBeginTime.inputType = InputType.TYPE_NULL
        findViewById<TextView>(R.id.etScheduleBeginTime).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // A new builder is created on each tap so its select listener sends the date to
                // updateBeginTime. The picker opens on beginCalendar, bounded by the begin min/max
                // calendars.
                timeBuilder = TimePickerBuilder(context,
                    object : OnTimeSelectListener {
                        override fun onTimeSelect(date: Date, view: View?) {
                            updateBeginTime(date)
                        }
                    })

                showTimePicker(
                    findViewById<TextView>(R.id.etScheduleBeginTime),
                    beginCalendar,
                    beginMinCalendar,
                    beginMaxCalendar
                )
            }
        })


        val endTimeStamp = endTime.toLong()
        val endTimeMillis = endTimeStamp * 1000L
        val endTimeDate = Date(endTimeMillis)

        if (!modify) {
            val endTime = findViewById<TextView>(R.id.etScheduleEndTime)
            endTime.text = ScheduleTimeFormatter.formatEndTime(dateFormat.format(endTimeDate))
            endCalendar.time = endTimeDate
        } else {
            val endTime = findViewById<TextView>(R.id.etScheduleEndTime)
            endTime.text = ScheduleTimeFormatter.formatEndTime(dateFormat.format(endCalendar.time))
        }

        val endTime = findViewById<TextView>(R.id.etScheduleEndTime)
        // The end field works the same way as the begin field, but uses the end calendars and
        // updateEndTime.
        endTime.inputType = InputType.TYPE_NULL
        findViewById<TextView>(R.id.etScheduleEndTime).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                timeBuilder = TimePickerBuilder(context,
                    object : OnTimeSelectListener {
                        override fun onTimeSelect(date: Date, view: View?) {
                            updateEndTime(date)
                        }
                    })

                showTimePicker(
                    findViewById<TextView>(R.id.etScheduleEndTime),
                    endCalendar,
                    endMinCalendar,
                    endMaxCalendar
                )
            }
        })


        val locationEdit = findViewById<EditText>(R.id.etScheduleLocation)
        if (modify) {
            locationEdit.setText(modifyMeetingItem.getString("location"))
            locationEdit.setSelection(locationEdit.text.length)
        }

        // Limits the location field to the length in the meeting_location_max_length integer
        // resource.
        val textLimitHelper = TextLimitHelper(locationEdit)
        textLimitHelper.applyLimit(R.integer.meeting_location_max_length, true, true)


        // In modify mode the password box is checked and the field shown only for a non-empty
        // stored password. The stored watermark, membership and waiting-room values are also
        // applied.
        if (modify) {
            val password = modifyMeetingItem.getString("password")
            findViewById<CheckBox>(R.id.cbUsePassword).isChecked = password.isNotEmpty()
            findViewById<EditText>(R.id.etSchedulePassword).visibility =
                if (password.isNotEmpty()) View.VISIBLE else View.GONE
            findViewById<EditText>(R.id.etSchedulePassword).setText(password)
            // While the steps view is visible the header right text is hidden; otherwise it is
            // renamed to the modify button label.
            if (findViewById<ScheduleStepsView>(R.id.scheduleStepsView).visibility == View.VISIBLE) {
                findViewById<HeaderView>(R.id.scheduleActivityWeMeetHeaderView).setRightTvClickVisible(false)
            } else {
                findViewById<HeaderView>(R.id.scheduleActivityWeMeetHeaderView).setRightText(
                    context.getString(
                        R.string.schedule_modify_button
                    )
                )
            }

            findViewById<CheckBox>(R.id.scheduleMuteOnJoin).isChecked = modifyMeetingItem.getBoolean("mute_on_join")

            setWatermark(modifyMeetingItem.getBoolean("watermark"))
            watermarkType = modifyMeetingItem.getInt("watermark_type")
            membershipType = modifyMeetingItem.getInt("login_users_only")

            CompoundButtonBinder.setChecked(
                findViewById(R.id.switchEnableWaitingRoom),
                modifyMeetingItem.getBoolean("allow_auto_enter_waiting_room_switch"),
                false
            )
            findViewById<CheckBox>(R.id.switchAllowEnteringBeforeHost).apply {
                isChecked = modifyMeetingItem.getBoolean("allow_enter_before_host_switch")
            }

            findViewById<SimultaneousDetailView>(R.id.simultaneousMembers)
                .bindMeetingItem(modifyMeetingItem, true)
        }

        // The docs (action 12) and vote (action 40) entries send the current subject, meetingId
        // and has_password, which is true only when the password box is checked and its text is
        // not empty.
        findViewById<TextView>(R.id.tvDocsCounts).setOnSingleClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val subjectPair = "subject" to findViewById<EditText>(R.id.etScheduleSubject).text.toString()
                var hasPassword = false
                if (findViewById<CheckBox>(R.id.cbUsePassword).isChecked) {
                    val passwordTxt = findViewById<EditText>(R.id.etSchedulePassword).text
                    if (passwordTxt.isNotEmpty()) {
                        hasPassword = true
                    }
                }
                viewModel.handle(
                    12,
                    Variant.ofMap(subjectPair, "meeting_id" to meetingId, "has_password" to hasPassword)
                )
            }
        })
        //投票入口
        findViewById<TextView>(R.id.tvVoteCounts).setOnSingleClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val subjectPair = "subject" to findViewById<EditText>(R.id.etScheduleSubject).text.toString()
                var hasPassword = false
                if (findViewById<CheckBox>(R.id.cbUsePassword).isChecked) {
                    val passwordTxt = findViewById<EditText>(R.id.etSchedulePassword).text
                    if (passwordTxt.isNotEmpty()) {
                        hasPassword = true
                    }
                }
                viewModel.handle(
                    40,
                    Variant.ofMap(subjectPair, "meeting_id" to meetingId, "has_password" to hasPassword)
                )
            }
        })

        // getMeetingItemValueFromView writes the current form back into modifyMeetingItem before
        // it is turned into modify parameters. The log prints a copy with password masked.
        if (modify) {
            val data = buildModifyParams(getMeetingItemValueFromView())
            WeMeetLog.i(TAG, "Schedule_kActionQueryAttendeeDetail ${data.copy().apply { set("password", "***") }}")
            viewModel.handle(25, data)
        }

        findViewById<TextView>(R.id.tvMembershipType).setOnSingleClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                viewModel.handle(30)
            }
        })

        // In create mode this sends the empty map created in onFinishInflate; in modify mode, the
        // meeting item updated by the call above.
        viewModel.handle(41, modifyMeetingItem)
    }

    /**
     * Created lazily on first use. It gathers the form and sends action 2 with modify parameters,
     * with modify_from 3 from the period list or 2 otherwise, or action 1 with create parameters.
     */
    private val scheduleClickListener: View.OnClickListener by lazy {
        object : View.OnClickListener {
            override fun onClick(v: View?) {
                val data = getMeetingItemValueFromView()
                if (modify) {
                    val modifyData = buildModifyParams(data)
                    if (modifyTypePeriodFrom == PageType.PERIOD_LIST.value) {
                        modifyData.set("modify_from", 3)
                    } else {
                        modifyData.set("modify_from", 2)
                    }
                    viewModel.handle(2, modifyData)
                    WeMeetLog.i(TAG, "Schedule_kActionModify ${modifyData.copy().apply { set("password", "***") }}")
                } else {
                    WeMeetLog.i(TAG, "Schedule_kActionSchedule ${data.copy().apply { set("password", "***") }}")
                    viewModel.handle(1, buildCreateParams(data))
                }
            }
        }
    }


    /**
     * Shows the clear button only while the subject field has focus and is not empty.
     */
    private fun updateClearButton() {
        if (findViewById<EditText>(R.id.etScheduleSubject) != null
            && findViewById<ImageButton>(R.id.ibClearMeetingTheme) != null
        ) {
            if (findViewById<EditText>(R.id.etScheduleSubject).hasFocus() && findViewById<EditText>(R.id.etScheduleSubject).text.isNotEmpty()) {
                findViewById<ImageButton>(R.id.ibClearMeetingTheme).visibility = View.VISIBLE
            } else {
                findViewById<ImageButton>(R.id.ibClearMeetingTheme).visibility = View.GONE
            }
        }
    }

    /**
     * Updates the label, the calendar and the view model together, so the displayed time, the
     * picker's next start point and the sent time stay the same.
     */
    private fun updateBeginTime(date: Date) {
        val tvTime = findViewById<TextView>(R.id.etScheduleBeginTime)
        tvTime.text = ScheduleTimeFormatter.formatBeginTime(dateFormat.format(date))
        beginCalendar.time = date
        sendBeginTime()
    }

    private fun updateEndTime(date: Date) {
        val tvTime = findViewById<TextView>(R.id.etScheduleEndTime)
        tvTime.text = ScheduleTimeFormatter.formatEndTime(dateFormat.format(date))
        endCalendar.time = date
        sendEndTime()
    }

    /**
     * Does nothing while the list is empty. Otherwise it shows the selected zone's desc, moves the
     * formatter and calendars to that zone, and re-renders both times so the same instants show as
     * wall-clock times in the new zone.
     */
    private fun refreshTimeZoneDisplay() {
        if (timeZoneList.isNotEmpty()) {
            val selectIndex = timeZoneList.getInt("select_index")
            val timeZoneItem = timeZoneList["list"].asList()[selectIndex]
            findViewById<TextView>(R.id.tvScheduleZoneTime).text = timeZoneItem.asMap().getString("desc")
            val zone = TimeZone.getTimeZone(getTimeZoneId())
            setTimeZone(zone)
            findViewById<TextView>(R.id.etScheduleBeginTime).text =
                ScheduleTimeFormatter.formatBeginTime(dateFormat.format(beginCalendar.time))
            findViewById<TextView>(R.id.etScheduleEndTime).text =
                ScheduleTimeFormatter.formatEndTime(dateFormat.format(endCalendar.time))
        }
    }

    /**
     * Falls back to the device's default zone id while no list has arrived.
     */
    private fun getTimeZoneId(): String {
        val id: String
        if (timeZoneList.isNotEmpty()) {
            val selectIndex = timeZoneList.getInt("select_index")
            val timeZoneItem = timeZoneList["list"].asList()[selectIndex]
            id = timeZoneItem.asMap().getString("id")
        } else {
            id = TimeZone.getDefault().id
        }
        return id
    }

    /**
     * Gives the selected index to TimeZoneListActivity, or 0 when no list exists.
     */
    private fun getCurrentIndexId(): Int {
        return if (timeZoneList.isNotEmpty()) {
            timeZoneList.getInt("select_index")
        } else {
            0
        }
    }

    /**
     * The formatter and all six calendars must share one zone. Otherwise the picker bounds, the
     * labels and parseToMillis in getMeetingItemValueFromView would read the same wall-clock time
     * as different instants.
     */
    private fun setTimeZone(timeZone: TimeZone) {
        dateFormat.timeZone = timeZone
        beginCalendar.timeZone = timeZone
        beginMinCalendar.timeZone = timeZone
        beginMaxCalendar.timeZone = timeZone
        endCalendar.timeZone = timeZone
        endMinCalendar.timeZone = timeZone
        endMaxCalendar.timeZone = timeZone
    }

    /**
     * Builds a bottom dialog picker from the current timeBuilder, limited to [minDate, maxDate]
     * and opened on startDate, then shows it for the given view.
     */
    private fun showTimePicker(
        view: TextView,
        startDate: Calendar,
        minDate: Calendar,
        maxDate: Calendar
    ) {
        timePicker = timeBuilder
            .setType(booleanArrayOf(false, false, false, true, true, true, true)).setDialogMode(true)
            .setRangeDate(minDate, maxDate)
            .setDate(startDate).build()

        // The layout and window changes apply only when the picker runs as a dialog: full width,
        // anchored to the bottom, with the slide animation.
        timePicker.dialog?.let {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0

            timePicker.dialogContainerLayout.let { panel ->
                panel.layoutParams = layoutParams
            }

            it.window?.let { window ->
                window.setWindowAnimations(R.style.picker_view_slide_anim)
                window.setGravity(Gravity.BOTTOM)
            }
        }

        timePicker.show(view)
    }

    /**
     * Converts milliseconds to epoch seconds before sending action 6. For example, 5400000 ms is
     * sent as 5400. sendEndTime does the same with action 7.
     */
    private fun sendBeginTime() {
        viewModel.handle(
            6,
            Variant.ofMap("time_stamp" to beginCalendar.time.time / 1000L)
        )
    }

    private fun sendEndTime() {
        viewModel.handle(
            7,
            Variant.ofMap("time_stamp" to endCalendar.time.time / 1000L)
        )
    }

    /**
     * In modify mode this writes into modifyMeetingItem itself, so the fields not set here
     * (meeting_code, host_uid and others) keep their stored values; in create mode it starts from
     * an empty map. Times are parsed back from the label text in the selected zone.
     */
    private fun getMeetingItemValueFromView(): Variant.Map {
        val meetingItem = if (modify) modifyMeetingItem else Variant.newMap()
        // With typed watermarks the value lives in the watermark field; otherwise it is read from
        // the checkbox.
        if (!supportWatermarkType) {
            watermark = findViewById<CheckBox>(R.id.scheduleEnableWatermark).isChecked
        }
        meetingItem["subject"] = findViewById<EditText>(R.id.etScheduleSubject).text.toString()

        meetingItem["location"] = findViewById<EditText>(R.id.etScheduleLocation).text.toString()
        // begin_time and end_time are written only when parseToMillis returns a value; otherwise
        // any value already in the map stays.
        val beginTime =
            ScheduleTimeFormatter.parseToMillis(findViewById<TextView>(R.id.etScheduleBeginTime).text.toString(), getTimeZoneId())
        if (beginTime != null) {
            meetingItem["begin_time"] = beginTime.toLong() / 1000L
        }
        val endTime =
            ScheduleTimeFormatter.parseToMillis(findViewById<TextView>(R.id.etScheduleEndTime).text.toString(), getTimeZoneId())
        if (endTime != null) {
            meetingItem["end_time"] = endTime.toLong() / 1000L
        }

        // A filled-in password is dropped when the box is unchecked, so "password" is an empty
        // string in that case.
        val password = if (findViewById<CheckBox>(R.id.cbUsePassword).isChecked) {
            findViewById<EditText>(R.id.etSchedulePassword).text.toString()
        } else {
            ""
        }

        meetingItem["password"] = password

        meetingItem["mute_on_join"] = findViewById<CheckBox>(R.id.scheduleMuteOnJoin).isChecked

        meetingItem["open_calendar"] = findViewById<CheckBox>(R.id.scheduleOpenCalendar).isChecked
        meetingItem["watermark"] = watermark

        // While the login-only checkbox is visible it decides the value, 1 or 0; otherwise the
        // membership type chosen from the action sheet is used.
        if (loginUsersOnlyVisible) {
            if (findViewById<CheckBox>(R.id.scheduleLoginUsersOnly).isChecked) {
                meetingItem["login_users_only"] = 1
            } else {
                meetingItem["login_users_only"] = 0
            }
        } else {
            meetingItem["login_users_only"] = getMembershipType()
        }
        meetingItem["allow_auto_enter_waiting_room_switch"] =
            findViewById<CheckBox>(R.id.switchEnableWaitingRoom).isChecked
        meetingItem["allow_enter_before_host_switch"] =
            findViewById<CheckBox>(R.id.switchAllowEnteringBeforeHost).isChecked
        meetingItem["time_zone_id"] = getTimeZoneId()

        meetingItem["enable_internal_meeting"] = findViewById<CheckBox>(R.id.cbInternalMeeting).isChecked

        return meetingItem
    }

    private fun getMembershipType(): Int {
        WeMeetLog.i(TAG, "position:$membershipType")
        return membershipType
    }

    /**
     * Reshapes the form map into modify parameters. It keeps meeting_id, meeting_code, host_uid
     * and the si fields from the stored item, but reads the password and upload switches and the
     * internal-meeting checkbox directly from the views.
     */
    private fun buildModifyParams(info: Variant.Map): Variant.Map {
        val cbPassword = findViewById<CheckBox>(R.id.cbUsePassword)
        return Variant.ofMap(
            "meeting_id" to info.getInteger("meeting_id"),
            "create_type" to 0,
            "begin_time" to info.getInteger("begin_time"),
            "end_time" to info.getInteger("end_time"),
            "subject" to info.getString("subject"),
            "location" to info.getString("location"),
            "need_password" to cbPassword.isChecked,
            "password" to info.getString("password"),
            "host_uid" to info.getString("host_uid"),
            "host_app_id" to "",
            "custom_buffer" to "",
            "mute_on_join" to info.getBoolean("mute_on_join"),
            "meeting_code" to info.getString("meeting_code"),
            "upload_permission" to findViewById<CheckBox>(R.id.switchAllowUploadDocsPermission).isChecked,
            "watermark" to info.getBoolean("watermark"),
            "meeting_lock" to info.getBoolean("meeting_lock"),
            "login_users_only" to info.getInteger("login_users_only"),
            "meeting_live_enable" to info.getBoolean("meeting_live_enable"),
            "allow_auto_enter_waiting_room_switch" to info.getBoolean("allow_auto_enter_waiting_room_switch"),
            "allow_enter_before_host_switch" to info.getBoolean("allow_enter_before_host_switch"),
            "si_enable" to info.getBoolean("si_enable"),
            "si_member_list" to info["si_member_list"].asList(),
            "time_zone_id" to info.getString("time_zone_id"),
            "watermark_type" to watermarkType,
            "enable_internal_meeting" to findViewById<CheckBox>(R.id.cbInternalMeeting).isChecked
        )
    }

    /**
     * Create parameters have no meeting id or code. host_uid falls back to an empty string and
     * meeting_lock to false when missing, and the live switch is read from switchLive.
     */
    private fun buildCreateParams(info: Variant.Map): Variant.Map {
        val cbPassword = findViewById<CheckBox>(R.id.cbUsePassword)
        val meetingLockValue = info.has("meeting_lock") && info.getBoolean("meeting_lock")
        return Variant.ofMap(
            "create_type" to 0,
            "begin_time" to info.getInteger("begin_time"),
            "end_time" to info.getInteger("end_time"),
            "subject" to info.getString("subject"),
            "location" to info.getString("location"),
            "need_password" to cbPassword.isChecked,
            "password" to info.getString("password"),
            "host_uid" to (if (info.has("host_uid")) info.getString("host_uid") else ""),
            "host_app_id" to "",
            "custom_buffer" to "",
            "mute_on_join" to info.getBoolean("mute_on_join"),
            "upload_permission" to findViewById<CheckBox>(R.id.switchAllowUploadDocsPermission).isChecked,
            "watermark" to info.getBoolean("watermark"),
            "meeting_lock" to meetingLockValue,
            "login_users_only" to info.getInteger("login_users_only"),
            "meeting_live_enable" to findViewById<CheckBox>(R.id.switchLive).isChecked,
            "allow_auto_enter_waiting_room_switch" to info.getBoolean("allow_auto_enter_waiting_room_switch"),
            "allow_enter_before_host_switch" to info.getBoolean("allow_enter_before_host_switch"),
            "time_zone_id" to info.getString("time_zone_id"),
            "watermark_type" to watermarkType,
            "enable_internal_meeting" to info.getBoolean("enable_internal_meeting"),
        )
    }

    /**
     * Applies the docs screen result: sets the upload-permission switch (false if the extra is
     * missing) and sends action 14 with the returned doc ids when the list is present.
     */
    private fun applyDocsResult(data: Intent) {
        findViewById<CheckBox>(R.id.switchAllowUploadDocsPermission).isChecked =
            data.getBooleanExtra("upload_permission", false)
        data.getStringArrayListExtra("doc_id_list")?.toVariantList()?.let {
            viewModel.handle(14, it)
        }
    }

    /**
     * Drops null entries and appends the rest to a new Variant list in order; for example [a,
     * null, b] becomes [a, b].
     */
    private fun ArrayList<String>.toVariantList(): Variant.List {
        return this.filterNotNull().fold(Variant.newList()) { container, str ->
            container.add(str)
            container
        }
    }

    /**
     * Sends action 3 with the user type and list. It is used in initView and when
     * InviteUserActivity posts its final list.
     */
    private fun sendInviteList(
        userType: Int,
        inviteList: Variant.List
    ) {
        val data = Variant.newMap()
        data.set("user_type", userType)
        data.set("invite_list", inviteList)
        viewModel.handle(3, data)
    }


    /**
     * All subscribers run on the main thread because they touch views or call the view model. They
     * receive events only between register and unregister.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToInviteUserListFinalEvent(event: InviteUserListEvent) {
        sendInviteList(event.userType, event.inviteList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedRepeatMeetingEvent(event: RepeatMeetingEvent) {
        viewModel.handle(44, Variant.ofInteger(event.repeatType))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFinishRepeatMeetingRuleEvent(event: FinishRepeatRuleEvent) {
        WeMeetLog.i(TAG, event.toString())
        viewModel.handle(45, Variant.ofInt(event.ruleType))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFinishRepeatMeetingDateEvent(event: DateSelectedEvent) {
        viewModel.handle(46, Variant.ofInteger(event.timestamp))
    }

    /**
     * Sends the chosen repeat count as "value" with action 0 through action 47.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFinishRepeatMeetingTimesEvent(event: FinishRepeatTimesEvent) {
        viewModel.handle(
            47, Variant.ofMap(
                "value" to event.data.getInt("value"),
                "action" to 0
            )
        )
    }

    /**
     * select_index is updated only when the list already has it, and refreshTimeZoneDisplay does
     * nothing while the list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeZoneChange(event: TimeZoneChangeEvent) {
        WeMeetLog.i(TAG, event.toString())
        val timeIndex = event.index
        if (timeZoneList.has("select_index")) {
            timeZoneList["select_index"] = timeIndex
        }
        refreshTimeZoneDisplay()
    }


    @Suppress("SameParameterValue")
    private fun showTips(
        message: String,
        confirmStringRes: Int = 0
    ) {
        (activity as? BaseActivity)?.showTips(message, confirmStringRes)
    }

    /**
     * Returns the result of dismissing the bubble, so the caller can treat a back press that
     * closed a bubble as handled.
     */
    fun handleBackPressed(): Boolean {
        return bubbleHelper.dismiss()
    }

    /**
     * The type id the MVVM layer uses for this view's view model.
     */
    override val viewModelType: Int get() {
        return 9
    }

    /**
     * Shows the help bubbles and controls touch interception and anchor restoring while they are
     * visible.
     */
    private val bubbleHelper = TopBubbleView.BubbleController()

    /**
     * 点击空白区域时收起软键盘
     */
    private val blankTouchListener = View.OnTouchListener { v, _ ->
        InputUtils.hideSoftInput(v)
        false
    }

    /**
     * Only dismisses the sheet; the action for each button is in MembershipTypeSelectListener.
     */
    private class DismissSheetListener(private val actionSheet: ActionSheet) : ActionSheet.OnButtonClickListener {
        override fun onClick(index: Int) {
            actionSheet.dismissAnimated()
        }
    }

    /**
     * While a bubble is showing, touches are intercepted so they reach onTouchEvent, which
     * dismisses the bubble instead of passing them to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val bubbleVisible = bubbleHelper.shouldInterceptTouch()
        return super.onInterceptTouchEvent(ev) || bubbleVisible
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        bubbleHelper.dismiss()
        return super.onTouchEvent(event)
    }

    /**
     * Re-anchors the bubble after each layout pass, so it follows its anchor view when positions
     * change.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bubbleHelper.restoreAnchor()
    }

    /**
     * Stores the value and shows it either as open/close text (typed watermarks) or as a checkbox.
     * The open/close strings are empty until onUiDataUpdate sets them.
     */
    private fun setWatermark(value: Boolean) {
        watermark = value
        findViewById<CheckBox>(R.id.scheduleEnableWatermark).isChecked = watermark
        findViewById<TextView>(R.id.scheduleEnableWatermarkText).text =
            if (watermark) watermarkOpenText else watermarkCloseText
        if (supportWatermarkType) {
            findViewById<CheckBox>(R.id.scheduleEnableWatermark).visibility = View.GONE
            findViewById<TextView>(R.id.scheduleEnableWatermarkText).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.scheduleEnableWatermarkText).visibility = View.GONE
            findViewById<CheckBox>(R.id.scheduleEnableWatermark).visibility = View.VISIBLE
        }
    }

    /**
     * Filled from text_watermark_open and text_watermark_close in onUiDataUpdate.
     */
    private var watermarkOpenText = ""
    private var watermarkCloseText = ""

    /**
     * Each instance belongs to one action sheet button and carries that entry's desc and type.
     */
    private class MembershipTypeSelectListener(
        private val itemDesc: String,
        private val type: Int,
        private val sheet: ActionSheet,
        private val scheduleView: ScheduleView,
        private val copy: Variant.List,
    ) : ActionSheet.OnButtonClickListener {
        /**
         * Dismisses the sheet, then shows the chosen desc and stores its type, which
         * getMeetingItemValueFromView sends as login_users_only while the login-only checkbox is
         * hidden.
         */
        override fun onClick(index: Int) {
            sheet.dismissAnimated()
            scheduleView.findViewById<TextView>(R.id.tvMembershipType).text = itemDesc
            scheduleView.membershipType = type
        }
    }
}
