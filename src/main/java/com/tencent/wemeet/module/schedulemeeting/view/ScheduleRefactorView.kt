/*
 * Runs the screen for scheduling a new meeting or modifying an existing one. It reads the launch
 * intent, binds a view model, sends user input to it as numbered actions and applies numbered
 * property updates back onto the layout. Setup runs in two stages: onFinishInflate binds views,
 * reads the intent and wires listeners, then onViewModelAttached sends the modify context, fills
 * the fields and forwards the launch extras. Extension views from the view model replace
 * placeholder stubs by their position in stubIds, and reminder flows scroll to such a view before
 * opening an overlay activity whose result returns through onActivityResult. Begin time, end time
 * and duration live in Calendars that setTimeZone keeps in one zone, and the time pickers read
 * their ranges from them through timeSelect.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.ktextensions.getLocationOnScreen as screenLocation
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleMeetingReminderAlertActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.DensityUtil.dp2px
import com.tencent.wemeet.sdk.util.ScheduleMoreHelper
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.ViewLifecycleHost
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant.ModifyType
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant.ModifyTypePeriodFrom
import com.tencent.wemeet.sdk.util.isActivityValid
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.util.startActivityForResultSafely
import com.tencent.wemeet.sdk.view.setTopMargin
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.R as UikitR
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import schedule.binding.ScheduleRefactorBinding
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleCustomPopupActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.base.widget.meeting.roundToInt
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory
import auth.oauth.OAuth2Param
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.MeetingItemFormat
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant
import com.tencent.wemeet.sdk.util.dpToPx
import com.tencent.wemeet.sdk.view.indexOfStub
import com.tencent.wemeet.sdk.view.setViewVisible
import android.view.Gravity
import android.widget.FrameLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.schedulemeeting.activity.JoinBeforeAlertActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.wheel.view.BaseWheelView
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView
import com.tencent.wemeet.sdk.util.DimenUtil
import picker.TimePickerBuilder
import app.picker.DurationConfig
import kotlin.properties.ReadWriteProperty
import com.tencent.wemeet.sdk.util.R as UtilR
import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import com.tencent.wemeet.sdk.util.TimeUtil
import com.tencent.wemeet.sdk.view.EmojiFilter
import com.tencent.wemeet.uikit.widget.WMViewState
import viewbinding.ScheduleBubbleLayoutBinding
import picker.ScheduleCallback
import events.EventDispatcher
import app.util.holder.IntHolder
import kotlin.properties.Delegates
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewTreeAttachOrder
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import binding2.SpanFactory
import android.content.res.Configuration
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.sdk.view.isVisible
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.applyPropertiesToViews
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.CalendarAppResolver
import com.tencent.wemeet.sdk.util.isCalendarAvailable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import binding2.ThrottledClickSpan
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.ktextensions.setEnablePasswordLetter
import com.tencent.wemeet.ktextensions.setMeetingPasswordInputFilter
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity
import com.tencent.wemeet.module.schedulemeeting.fragment.MemberShipData
import com.tencent.wemeet.module.schedulemeeting.fragment.MemberShipFragment
import com.tencent.wemeet.module.schedulemeeting.fragment.MuteOnJoinFragment
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.dp2px
import com.tencent.wemeet.sdk.view.BaseInputFilter
import com.tencent.wemeet.sdk.view.MaxCharInputFilter
import kotlinx.coroutines.launch
import app.model.CountValue
import app.model.DurationValue
import app.model.ItemListData
import app.model.SelectedTimesHolder
import app.model.TimestampValue
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteItems
import com.tencent.wemeet.sdk.util.SimpleActivityResultObservable
import com.tencent.wemeet.sdk.view.isViewVisible
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.app.Activity
import androidx.core.view.isGone
import com.tencent.wemeet.sdk.view.ViewUtils
import org.greenrobot.eventbus.EventBus

/**
 * 预订会议页面
 */
@WemeetModule(name = "schedule_meeting")
class ScheduleRefactorView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), MVVMViewGroup<ScheduleRefactorView>,
    ViewLifecycleHost, View.OnClickListener {
    companion object {
        // Touch listener body: hides the soft keyboard and lets the touch pass on
        private fun hideKeyboardOnTouch(view: View, event: MotionEvent): Boolean {
            KeyboardUtil.hideKeyboard(view)
            return false
        }

        /**
         * An empty click handler. Installing it makes the tips root take taps itself, so they do
         * not fall through to the views beneath the bubble.
         */
        private fun ignoreClick(view: View) {}

        /**
         * Minute step for the begin-time wheel, passed to setMinuteInterval in initBeginTime.
         */
        private const val DEFAULT_MIN_SELECT_INTERVAL = 5
        private const val WHEEL_VIEW_TEXT_SIZE = 16
        private const val WHEEL_VIEW_LINE_SPACE = 2.5f
        /**
         * 0x2774 equals 10100, the same request code openReminderAlert passes as a literal.
         * Results from the join-before-host overlay and the extension reminder overlay therefore
         * both arrive in the 10100 branch of onActivityResult.
         */
        private const val REMIND_DIALOG_REQUEST_CODE = 0x2774

        /**
         * Values of the "state" entry that onStateChange reacts to; any other state only reaches
         * the superclass.
         */
        private const val STATE_BUSY = 2
        private const val STATE_ERROR = 3
        /**
         * Action id sent with the modify payload. onStateChange compares the busy state's "action"
         * against this same id to recognise a finished modify.
         */
        private const val ACTION_MODIFY = 461105376
    }

    /**
     * Bound in onFinishInflate. Every method that touches views reads it, so nothing that uses
     * views may run before inflation finishes.
     */
    lateinit var binding: ScheduleRefactorBinding

    /**
     * Read from the "schedule_modify" intent extra. It picks the header title, the save action and
     * whether fields are seeded from modifyMeetingItem.
     */
    private var isModify = false

    // 是否是历史会议重新预定
    private var hasInitialized = false

    /**
     * Holds the meeting being edited. initFromIntent sets it to an empty map whenever an intent
     * exists, then replaces it with the parceled item in modify mode. In modify mode
     * getMeetingItemValueFromView writes the edited fields into this same map object rather than a
     * new one.
     */
    private lateinit var modifyMeetingItem: Variant.Map

    // 关联的会议id
    private var beginTimestamp: Long = 0

    /**
     * Meeting length as last set by setDuration or by "duration_time" in onDateInfoUpdate.
     * initMeetingDuration multiplies it by 1000 for the picker, and dispatchTimeStamp divides it
     * by 1000 for the view model.
     */
    private var durationTime: Long = 0

    /**
     * Subject for a new meeting, set by onDefaultSubject. initSubjectInput reads it once during
     * attach, so a value set later does not reach the field.
     */
    private var defaultSubject: String = ""

    // 预定类型, 默认为普通类型
    private var modifyType: String = ModifyType.NORMAL.type

    // 编辑入口来源
    private var modifyTypePeriodFrom: String = ModifyTypePeriodFrom.HOME.type

    /**
     * Formats the begin time for its row. setTimeZone changes the zone of this formatter together
     * with the calendars, so the text matches the selected zone.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    // 用来记录每次选的时间
    private var beginCalendar: Calendar = Calendar.getInstance()

    /**
     * End of the meeting. onDateInfoUpdate sets it from "end_time", getMeetingItemValueFromView
     * turns it into seconds, and updateTimeSelect gives it to the picker as the selected range.
     */
    private var endCalendar: Calendar = Calendar.getInstance()

    /**
     * Time-zone data from onGetTimeZoneList: a "list" of maps carrying "id" and "desc", plus an
     * optional "select_index". timeZoneId and initTimeInfo read the selected entry from it.
     */
    private var periodData: Variant.Map = Variant.newMap()

    /**
     * Extension items from the last onChildViewsChanged. The reminder code searches them by
     * extension id to find the view an overlay should point at.
     */
    private var childViewItems: List<ExtensionViewItem> = emptyList()

    /**
     * Cleared when a reminder flow starts; set when the flow ends or its target view is not found.
     * setPendingScroll writes its inverse.
     */
    private var scrollOver = false

    /**
     * The view the open reminder points at. openReminderAlert and showRemindDialog set it; the
     * 10100 result clears it.
     */
    private var extensionView: View? = null

    /**
     * Opens the reminder overlay for one extension. The extension's view supplies the overlay's
     * screen y and the text of its tvContentTitle child, and the copied value travels as "extra".
     * When no extension has the id, nothing opens and scrollOver is set. In both cases the scroll
     * listener from scrollToExtension is removed, so later scrolls stop reposting the runnable.
     */
    private fun openReminderAlert(extensionId: String, vauleCopy: Variant.Map) {
        val extensionator = childViewItems.find { it.properties.extensionId() == extensionId }
        extensionView = extensionator?.view

        extensionator?.view?.let { view ->
            val intent = Intent(context, ScheduleMeetingReminderAlertActivity::class.java)
            var bundle = Bundle()
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "initViewBinding ${view.screenLocation().y}, ${view.getLocationInWindow().y}, ${
                    NavigationBarUtil.getStatusBarHeight()
                }", null, "ScheduleRefactorView.kt", "onChanged", 367
            )
            bundle.putInt("location_y", view.screenLocation().y)
            bundle.putString("content_title", view.findViewById<TextView>(UikitR.id.tvContentTitle).text.toString())
            bundle.putVariant("extra", vauleCopy)
            intent.putExtras(bundle)
            // Request code 10100 routes the result to the first branch of onActivityResult.
            activity.startActivityForResultSafely(intent, 10100)
        }
        if (extensionator == null) {
            logInfo(
                "not_found_extView mark scrollOver${vauleCopy.isEmpty()}",
                "ScheduleRefactorView.kt", "onChanged", 382
            )
            scrollOver = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.svContent.setOnScrollChangeListener(null)
        }
    }

    /**
     * Public entry that moves the begin time. The view model receives it in whole seconds through
     * sendTimeStampToViewModel.
     */
    fun setBeginDate(beginDate: Date) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "$beginDate}", null,
            "ScheduleRefactorView.kt", "updateSelectedCalendarTime", 2000
        )
        beginCalendar.time = beginDate
        sendTimeStampToViewModel()
    }

    /**
     * Puts the selected zone's "desc" on the zone row, then applies timeZoneId to every calendar
     * and reformats the begin time. With no selection the desc step is skipped, but a zone is
     * still applied, falling back to the device zone.
     */
    private fun initTimeInfo() {
        if (periodData.isNotEmpty() && periodData.has("select_index")) {
            val key = periodData.getInt("select_index")
            // "select_index" has to lie inside the list, because the list is indexed here without
            // the range check that timeZoneId makes.
            val itemValue = periodData.get("list").asList().get(key)
            binding.clZoneTime.descText = itemValue.asMap().getString("desc")
        }
        // TimeZone.getTimeZone returns GMT for an id it does not recognise, so an unknown id moves
        // every calendar to GMT instead of failing.
        val timeZone = TimeZone.getTimeZone(timeZoneId)
        setTimeZone(timeZone)
        updateBeginTimeDesc(beginCalendar.time)
    }

    /**
     * Sends durationTime divided by 1000 under "time_stamp"; for example, 3600000 becomes 3600.
     */
    private fun dispatchTimeStamp() {
        viewModel.handle(
            65152132,
            Variant.ofMap("time_stamp" to durationTime.div(1000))
        )
    }

    /**
     * Places the invite tips bubble above targetView and slides its arrow under the target. The
     * top margin is the target's screen y, minus the parent's screen y, minus the bubble height
     * and 10 dp. For example, a target at 900, a parent at 200, a bubble 120 high and 10 dp = 30
     * px give 550. The method returns early, without making the bubble visible, when the activity
     * is gone or the bubble does not use RelativeLayout params.
     */
    private fun layoutInviteTips(inviteTipsView: View, targetView: View, arrowView: View) {
        if (!context.isActivityValid()) {
            return
        }
        val margin12 = dp2px(12.0f)
        val bottomTipsParams = inviteTipsView.layoutParams
        if (bottomTipsParams !is RelativeLayout.LayoutParams) {
            return
        }
        bottomTipsParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        bottomTipsParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        bottomTipsParams.marginEnd = margin12
        val locationOnScreen = targetView.screenLocation().y
        val inviteTipsY =
            locationOnScreen - binding.scheduleParent.screenLocation().y - inviteTipsView.measuredHeight - dp2px(10.0f)
        inviteTipsView.setTopMargin(inviteTipsY)

        // X of the point the arrow aims at: the target's right edge minus half of (width −
        // paddingStart). For x 100, width 200 and padding 40 this is 100 + 200 − 80 = 220.
        val screenLocationX =
            targetView.screenLocation().x + targetView.measuredWidth - (targetView.measuredWidth - targetView.paddingStart) / 2
        // Turns that x into an end margin for the arrow, measured from the parent's right edge:
        // parent width minus the 12 dp bubble margin, minus x, minus half the arrow width. With a
        // parent 1080 wide, a 36 px margin, x 220 and an arrow 24 wide, the margin is 812.
        val tipsEndMargin = binding.scheduleParent.measuredWidth - margin12 - screenLocationX -
                arrowView.measuredWidth / 2
        // 箭头对准目标视图的中心
        val arrowViewLayoutParams = (arrowView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            rightMargin = tipsEndMargin
        }
        arrowView.layoutParams = arrowViewLayoutParams

        setVisible(inviteTipsView, true)
    }

    /**
     * Shows either the "more" button or the extra-settings container, never both, and notifies
     * ScheduleMoreHelper of the click.
     */
    private fun updateMoreContainer(expanded: Boolean) {
        ScheduleMoreHelper.onMoreClick()
        setVisible(binding.wmAbMore, !expanded)
        setVisible(binding.scheduleMoreContainer, expanded)
    }

    /**
     * The same action the PMI settings text sends when it is tapped in updatePmiSettingText.
     */
    private fun handleActionClick() {
        viewModel.handle(876013082)
    }

    private fun finishActivityOnClick() {
        activity.finish()
    }

    private fun hideLargeRoomAbilityTip(binding: ScheduleRefactorBinding) {
        setVisible(binding.tvLargeRoomAbilityTip, false)
    }

    private fun clearInputText(binding: ScheduleRefactorBinding) {
        binding.etSchedulePassword.setText("")
    }

    private fun fullScrollTo(direction: Int) {
        binding.svContent.fullScroll(direction)
    }

    /**
     * Scrolls the meeting-setting stub to the middle of svContent, then runs runnable once
     * scrolling settles. On API 23 and above, each scroll change cancels the pending runnable,
     * including the 250 ms post, and reposts it 50 ms later, so it fires 50 ms after the last
     * movement. The 250 ms post covers the case where nothing scrolls. Below API 23 there is no
     * scroll listener, and runnable is simply posted to the UI thread.
     */
    private fun scrollToMeetingSetting(runnable: Runnable) {
        binding.svContent.isSmoothScrollingEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.svContent.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "scroll finish $scrollY $oldScrollY", null,
                    "ScheduleRefactorView.kt", "onShowAllowJoinBeforeHostRemind\$lambda\$67\$lambda\$66", 1367
                )
                removeCallbacks(runnable)
                postDelayed(runnable, 50L)
            }
            postDelayed(runnable, 250L)
        }
        // stubMeetingSetting sits at position 4 of stubIds, and that position is used as its child
        // index in scheduleMoreContainer.
        val index = stubIds.indexOf(com.tencent.wemeet.module.schedulemeeting.R.id.stubMeetingSetting)
        if (index != -1) {
            val childView = binding.scheduleMoreContainer.getChildAt(index)
            scrollChildToMiddle(childView!!)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppGlobals.postOnUiThread { runnable.run() }
        }
    }

    /**
     * Uses the same settle-then-run scheme as scrollToMeetingSetting, but the target is the
     * extension view whose id matches. With no match nothing scrolls, and runnable still runs so
     * the reminder code can record the missing target.
     */
    private fun scrollToExtension(runnable: Runnable, extensionId: String) {
        binding.svContent.isSmoothScrollingEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.svContent.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "scroll finish $scrollY $oldScrollY", null,
                    "ScheduleRefactorView.kt", "onShowScheduleMeetingRemind\$lambda\$73\$lambda\$70", 1410
                )
                removeCallbacks(runnable)
                postDelayed(runnable, 50L)
            }
            postDelayed(runnable, 250L)
        }
        childViewItems.find { it.properties.extensionId() == extensionId }?.let {
            scrollChildToMiddle(it.view)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppGlobals.postOnUiThread { runnable.run() }
        }
    }

    /**
     * Reposts runnable 50 ms out on API 23 and above, cancelling any pending copy first. On older
     * versions it runs runnable on a later UI-thread turn.
     */
    private fun repostAfterScroll(runnable: Runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            removeCallbacks(runnable)
            postDelayed(runnable, 50L)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppGlobals.postOnUiThread { runnable.run() }
        }
    }

    /**
     * Reads a Boolean only when the key exists, so onStateChange can test "is_finished" on maps
     * that lack it.
     */
    private fun Variant.Map.getBooleanOrDefault(key: String, defaultValue: Boolean) =
        if (has(key)) getBoolean(key) else defaultValue

    /**
     * Returns null for a missing key, which lets onStateChange drop contacts that have no "email"
     * entry.
     */
    private fun Variant.Map.getStringOrNull(key: String): String? = if (has(key)) getString(key) else null

    /**
     * Reads the launch intent. The "meeting_id" long goes into beginTimestamp, and in modify mode
     * the "meetingItem" parcelable becomes a Variant map. That parcelable may be a Variant or a
     * Bundle; anything else, null included, fails the Bundle cast. With no intent at all,
     * modifyMeetingItem stays uninitialized.
     */
    private fun initFromIntent() {
        val intent = activity.intent
        intent?.let {
            beginTimestamp = it.getLongExtra("meeting_id", 0)
            modifyMeetingItem = Variant.newMap()
            isModify = it.getBooleanExtra("schedule_modify", false)
            hasInitialized = it.getBooleanExtra("reschedule_from_history", false)
            if (isModify) {
                val intExtra = it.getParcelableExtra<Parcelable>("meetingItem")
                modifyMeetingItem = when (intExtra) {
                    is Variant -> intExtra.asMap()
                    else -> (intExtra as Bundle).toVariant()
                }
            }
        }
    }

    /**
     * Returns a new SpannableStringBuilder with text appended and leaves the receiver unchanged,
     * which lets calls chain as in updateBeginTimeDesc.
     */
    private fun Spannable.appendSpannable(text: String): Spannable {
        return SpannableStringBuilder(this).append(text)
    }

    /**
     * Copies the calendars into timeSelect before a picker opens. The begin range runs from
     * beginCalendar2 to beginMaxCalendar. With updateStartTime the upper end is instead
     * beginCalendar2 plus 86400000 ms, one day, so a minimum of 10:00 allows up to 10:00 the next
     * day. The end range runs from endCalendar2 to durationCalendar, and durationMillis is reset
     * to 0.
     */
    private fun updateTimeSelect(updateStartTime: Boolean = false) {
        timeSelect.apply {
            currentDate = beginCalendar
            beginMinDate = beginCalendar2
            beginMaxDate = Calendar.getInstance().apply {
                time = Date(beginCalendar2.timeInMillis + 86400000L)
            }.let {
                if (updateStartTime) it else beginMaxCalendar
            }
            rangeSelected = endCalendar
            maxDate = durationCalendar
            minDate = endCalendar2
            durationMillis = 0
        }
    }

    private var selectedIndex = 0

    /**
     * Set by onPeriodMeetingPayLock. While it is true, the repeat-frequency row shows
     * lastRepeatDes as a toast instead of opening the rule picker.
     */
    private var isCalendarMode = false

    private var isAllDay = false

    /**
     * Earliest allowed begin, from "begin_min_time"; it is the lower end of the begin picker.
     */
    private var beginCalendar2 = Calendar.getInstance()

    /**
     * Latest allowed begin, from "begin_max_time"; it is used when updateTimeSelect is called
     * without updateStartTime.
     */
    private var beginMaxCalendar = Calendar.getInstance()

    /**
     * Earliest allowed end, from "end_min_time".
     */
    private var endCalendar2 = Calendar.getInstance()

    /**
     * Latest allowed end: "end_max_time" less 299 seconds, set in onDateInfoUpdate.
     */
    private var durationCalendar = Calendar.getInstance()

    /**
     * Id of the chosen mute-on-join option, stored by onMuteOnJoinChanged and saved as
     * "mute_on_join".
     */
    private var lastUpdateTime: Long = 0L

    /**
     * Extension views that replaceStub placed into the two invite stubs. refreshTipViews moves
     * them to sit after the period tips.
     */
    private var inviteInternalView: View? = null

    private var inviteWeworkView: View? = null

    /**
     * Receives the promotion card's height once that card has been laid out.
     */
    private var bubbleWidth = 0

    /**
     * inviteTitle and endDate hold the session-key and open-userid values from handleAuthData.
     * Both are handed to the contact pickers in onRouterResultUpdate and
     * routeToPickWeWorkInvitees.
     */
    private var inviteTitle: String? = null

    private var endDate: String? = null

    private var scheduleCallback: ScheduleCallback? = null

    /**
     * Picks the invite view the tips should follow: the view inflated from stubInviteWeworkMembers
     * when its first child is shown, otherwise the internal-members view. Both views come from
     * inflateStubViews, so this may be read only after onFinishInflate.
     */
    private val inviteTargetView: View
        get() {
            val viewGroup = inviteWeworkMembersView as ViewGroup
            val firstChildView = viewGroup.getChildAt(0)
            return if (ViewUtils.isViewShown(firstChildView)) {
                inviteWeworkMembersView
            } else {
                inviteInternalMembersView
            }
        }

    /**
     * Swaps a placeholder stub for an extension view in whichever container holds it. The stub's
     * index and layout params are kept, so the extension sits where the layout put the stub; an id
     * found in neither container changes nothing. The promotion card's height is read in a post,
     * after layout, and the two invite views are remembered for refreshTipViews.
     */
    private fun replaceStub(vi: Int, extension: ExtensionViewItem) {

        val container = getContainerForStub(vi)
        val stubIndex = container.indexOfStub(vi)
        if (stubIndex == -1) {
            return
        }
        val childView = container.getChildAt(stubIndex)
        container.removeViewAt(stubIndex)
        container.addView(extension.view, stubIndex, childView.layoutParams)
        if (extension.properties.extensionId() == "extension:app.schedule_meeting.promotion_card") {
            extension.view.post {
                bubbleWidth = extension.view.height
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "ViewHeight, The view height is: $bubbleWidth",
                    null,
                    "ScheduleRefactorView.kt",
                    "replaceStub\$lambda\$5\$lambda\$4",
                    251
                )
            }
        }
        if (vi == R.id.stubInviteInternal) {
            inviteInternalView = extension.view
        } else if (vi == R.id.stubInviteWework) {
            inviteWeworkView = extension.view
        }
    }

    /**
     * Opens the contact picker for hosts (userType 1) or other members, preselecting the matching
     * open-id list. The source passed along is 13 or 14 when creating and 15 or 16 when modifying,
     * with the host value first. A selection, a cancel and the picker's completion each report to
     * 536424051 with the selected int, AuthConstants.loginCodeA and 0 respectively.
     */
    private fun routeToPickWeWorkInvitees(userType: Int, meetingIdStr: String) {
        val selectedOpenIds =
            if (userType == 1) hostSelectedOpenIds else memberSelectedOpenIds
        val listener =
            InviteContactListener(selectedOpenIds, userType, this)
        val source = if (isModify) {
            if (userType == 1) 15
            else 16
        } else {
            if (userType == 1) 13
            else 14
        }
        val inviteDialogListener = InviteDialogFactory.fromView(this)
            .onSelected {
                getViewModel().handle(
                    536424051,
                    Variant.ofInt(it as Int)
                )
            }.onCancel {
                getViewModel().handle(
                    536424051,
                    Variant.ofInt(AuthConstants.loginCodeA)
                )
            }.picker
        inviteDialogListener.pickContacts(
            inviteTitle,
            endDate,
            selectedOpenIds,
            listener,
            false,
            meetingIdStr,
            source
        ) {
            getViewModel().handle(
                536424051,
                Variant.ofInt(0)
            )
        }
    }

    private fun requestMeetingRefresh() {
        getViewModel().handle(1042020691)
    }

    /**
     * Scrolls svContent by the gap between the child's centre and svContent's centre, both in
     * screen coordinates. A child at top 900 with height 100 has its centre at 950. svContent at
     * top 200 with height 1000 has its centre at 700. The result is a 250 px scroll down; a
     * negative gap scrolls up.
     */
    private fun scrollChildToMiddle(childView: View) {
        val childViewLocation = IntArray(2)
        val svLocation = IntArray(2)
        childView.getLocationOnScreen(childViewLocation)
        binding.svContent.getLocationOnScreen(svLocation)
        val scrollDistance =
            childViewLocation[1] + childView.height / 2 - (svLocation[1] + binding.svContent.height / 2)
        logInfo(
            "child location y:${childViewLocation.contentToString()}, svLocation y:${svLocation.contentToString()}, childView.height:${childView.height}, svContent.height:${binding.svContent.height}, scrolldistance:$scrollDistance",
            "ScheduleRefactorView.kt",
            "scrollChildToMiddle",
            1440
        )
        binding.svContent.smoothScrollBy(0, scrollDistance)
    }

    /**
     * Builds text in which the characters from start to end act as a link drawn in wm_b3 without
     * underline. A tap sends 191773408 with "from" set to 1. Indices outside the text make setSpan
     * throw.
     */
    private fun createClickableText(
        text: String,
        start: Int,
        end: Int
    ): CharSequence {
        return SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                private val linkColor = ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_b3)
                override fun onClick(widget: View) {
                    getViewModel().handle(
                        191773408,
                        Variant.ofMap("from" to 1)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }

            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Forwards every launch-intent extra to the view model as one map. Without extras, nothing is
     * sent.
     */
    private fun handleLaunchExtras() {
        getActivity().intent.extras?.let { it.toVariant() }?.let {
            getViewModel().handle(
                262303934, it
            )
        }
    }

    /**
     * A stub not found in scheduleContainer is looked for in scheduleMoreContainer, and
     * replaceStub then checks that it is really there.
     */
    private fun getContainerForStub(vi: Int): ViewGroup {
        return if (binding.scheduleContainer.indexOfStub(vi) != -1) binding.scheduleContainer
        else binding.scheduleMoreContainer
    }

    /**
     * Opens the promotion popup at the promotion-card stub's screen y plus 56 dp, with the copied
     * value as "extra". The card's position in stubIds, 0, is used as its child index in
     * scheduleMoreContainer. The result returns with request code 10103.
     */
    private fun showCustomPopup(valueCopy: Variant.Map) {
        val index = stubIds.indexOf(R.id.stubPromotionCard)
        if (index != -1) {
            val childView = binding.scheduleMoreContainer.getChildAt(index)
            val intent = Intent(context, ScheduleCustomPopupActivity::class.java)
            val bundle = Bundle()
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "initViewBinding ${childView.screenLocation().y}, ${childView.getLocationInWindow().y}, ${ScreenUtil.getScreenHeight(context)}",
                null,
                "ScheduleRefactorView.kt",
                "showCustomPopup",
                1075
            )
            bundle.putInt(
                "location_y",
                childView.screenLocation().y + 56f.dpToPx()
            )
            bundle.putVariant("extra", valueCopy)
            intent.putExtras(bundle)
            getActivity().startActivityForResultSafely(
                intent,
                10103
            )
        } else {
            logInfo("out_of_index mark scrollOver", "ScheduleRefactorView.kt", "showCustomPopup", 1088)
            scrollOver = true
        }
    }

    private fun removeInviteTips(inviteTipsView: View) {
        binding.scheduleParent.removeView(inviteTipsView)
    }

    /**
     * The repeat tip needs both switches on; if either is off, the tip is hidden.
     */
    private fun updateRepeatTips(periodChecked: Boolean, calendarChecked: Boolean) {
        binding.wmMsgRepeatFrequencyTips.setViewVisible(periodChecked && calendarChecked)
    }

    // Caps the invite tips at 260 before showing them
    private fun adjustInviteTipsWidth(root: View, inviteTipsView: View, textView: TextView, arrow: ImageView) {
        if (!context.isActivityValid()) {
            return
        }
        val maxWidth = roundToInt(260f)
        if (root.measuredWidth > maxWidth) {
            root.layoutParams.width = maxWidth
            inviteTipsView.requestLayout()
        }
        // Positioning is posted, so it runs after the relayout requested above and reads the
        // capped measurements.
        post { layoutInviteTips(inviteTipsView, textView, arrow) }
    }

    /**
     * Payload for modifying an existing meeting. Most values come from the map built by
     * getMeetingItemValueFromView, which in modify mode is modifyMeetingItem with the edits
     * written in. The password and internal-meeting flags are read from their switches. The
     * meeting id, location, meeting code, lock and simultaneous-interpretation entries are read
     * without has checks, so the item must already carry them.
     */
    private fun buildMeetingVariant(item: Variant.Map): Variant.Map = Variant.ofMap(
        "meeting_id" to item.getInteger("meeting_id").toLong(),
        "create_type" to 0,
        "begin_time" to item.getInteger("begin_time").toLong(),
        "end_time" to item.getInteger("end_time").toLong(),
        "subject" to item.getString("subject"),
        "location" to item.getString("location"),
        "need_password" to binding.clPasswordContainer.isSwitchOn,
        "password" to item.getString("password"),
        "host_uid" to item.getString("host_uid"),
        "host_app_id" to "",
        "custom_buffer" to "",
        "mute_on_join" to item.getInteger("mute_on_join").toLong(),
        "meeting_code" to item.getString("meeting_code"),
        "meeting_lock" to item.getBoolean("meeting_lock"),
        "allow_join_user_type" to item.getInteger("allow_join_user_type").toLong(),
        "meeting_live_enable" to item.getBoolean("meeting_live_enable"),
        "si_enable" to item.getBoolean("si_enable"),
        "si_member_list" to item.get("si_member_list").asList(),
        "time_zone_id" to item.getString("time_zone_id"),
        "enable_internal_meeting" to binding.clInternalMeetingContainer.isSwitchOn
    )

    /**
     * Payload for a new meeting. Unlike buildMeetingVariant, it carries no meeting id, treats a
     * missing "host_uid" as empty and a missing "meeting_lock" as false, takes the live flag from
     * clLiveSwitch and takes the internal-meeting flag from the item.
     */
    private fun buildCreateVariant(item: Variant.Map): Variant.Map = Variant.ofMap(
        "create_type" to 0,
        "begin_time" to item.getInteger("begin_time").toLong(),
        "end_time" to item.getInteger("end_time").toLong(),
        "subject" to item.getString("subject"),
        "need_password" to binding.clPasswordContainer.isSwitchOn,
        "password" to item.getString("password"),
        "host_uid" to if (item.has("host_uid")) item.getString("host_uid") else "",
        "host_app_id" to "",
        "custom_buffer" to "",
        "mute_on_join" to item.getInteger("mute_on_join").toLong(),
        "meeting_lock" to (item.has("meeting_lock") && item.getBoolean("meeting_lock")),
        "allow_join_user_type" to item.getInteger("allow_join_user_type").toLong(),
        "meeting_live_enable" to binding.clLiveSwitch.isSwitchOn,
        "time_zone_id" to item.getString("time_zone_id"),
        "enable_internal_meeting" to item.getBoolean("enable_internal_meeting")
    )

    /**
     * Gathers the form into a map: the edited map itself when modifying, a fresh one when
     * creating. Times are converted through the selected zone and stored in seconds; when toMillis
     * returns null, the previous value stays. The password is emptied while its switch is off, and
     * "mute_on_join" takes the option id stored by onMuteOnJoinChanged.
     */
    private fun getMeetingItemValueFromView(): Variant.Map {
        val meetingData = if (isModify) modifyMeetingItem else Variant.newMap()
        meetingData.set("subject", binding.etScheduleSubject.text.toString())
        // 保存时间
        MeetingItemFormat.toMillis(beginCalendar.time, timeZoneId)?.let {
            meetingData.set("begin_time", it / 1000)
        }
        MeetingItemFormat.toMillis(endCalendar.time, timeZoneId)?.let {
            meetingData.set("end_time", it / 1000)
        }
        meetingData.set(
            "password",
            if (binding.clPasswordContainer.isSwitchOn)
                binding.etSchedulePassword.text.toString()
            else ""
        )
        meetingData.set("mute_on_join", lastUpdateTime)
        meetingData.set("open_calendar", binding.clCalendar.isSwitchOn)
        meetingData.set("allow_join_user_type", membershipType)
        meetingData.set("time_zone_id", timeZoneId)
        meetingData.set("enable_internal_meeting", binding.clInternalMeetingContainer.isSwitchOn)
        return meetingData
    }

    private var createTime = 0L

    /**
     * Value saved as "allow_join_user_type". onStatelessInit, onMembershipTypeDescUpdate, the
     * modify item and onMembershipSelected all write it, and the last writer wins.
     */
    private var membershipType = 0

    /**
     * Assigned only in showTimePicker. The time-valid callbacks in initTimeValidListener use it,
     * so they need a picker to have been shown first.
     */
    private lateinit var timePicker: TimePickerView

    private var isEndTime = false

    private var endTime = 0L

    private var hasScrolled = false

    private var meetingId: String = ""

    private var currentCalendar: Calendar = Calendar.getInstance()

    private var beginTime = 0L

    private var duration = 0L

    private var endWeekDay: String? = null

    /**
     * Shared range and selection holder for both pickers; updateTimeSelect refreshes it before
     * each one opens.
     */
    private val timeSelect: DurationConfig by lazy { DurationConfig() }

    private fun getMembershipType(): Int {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "$membershipType", null,
            "ScheduleRefactorView.kt", "getMembershipType", 2310
        )
        return membershipType
    }

    /**
     * Id of the selected time zone: the "id" of the entry at "select_index". It falls back to the
     * device default when there is no selection, when the index is past the list end, or when the
     * entry has no id.
     */
    private val timeZoneId: String
        get() {
        return if (periodData.isNotEmpty() && periodData.has("select_index")) {
            val selectIndex = periodData.getInt("select_index") ?: 0
            val list = periodData.get("list").asList()
            if (list.sizeDeprecated() > selectIndex) {
                list.get(selectIndex)
                    .asMap().getString("id") ?: TimeZone.getDefault().id
            } else {
                TimeZone.getDefault().id
            }
        } else {
            TimeZone.getDefault().id
        }
    }

    /**
     * First tells the view model whether this is a new meeting. Only in modify mode with a
     * "modify_type" extra does it send the item with "modify_scene" 1 for period edits or 0
     * otherwise, and then send the item again to 954411671. Last, it reports whether that modify
     * path ran. The apply block also stores modifyType and modifyTypePeriodFrom, using empty
     * strings for missing extras; onScheduleClickListener later reads modifyTypePeriodFrom.
     */
    private fun handleModifyIntent() {
        getViewModel(this).handle(616727572, Variant.ofBoolean(!isModify))
        getActivity(this).intent?.let { intent ->
            // 只有修改才会处理额外参数
            if (isModify && intent.hasExtra("modify_type")) {
                getViewModel(this).handle(680462956,
                    Variant.newMap().apply {
                        set("meeting_item", modifyMeetingItem)

                        modifyType = intent.getStringExtra("modify_type") ?: ""
                        modifyTypePeriodFrom =
                            intent.getStringExtra("modify_type_period_from") ?: ""
                        if (modifyType == ViewDefineConstant.ModifyType.PERIOD.type) {
                            set("modify_scene", 1)
                        } else {
                            set("modify_scene", 0)
                        }
                    })
                getViewModel(this).handle(954411671,
                    modifyMeetingItem
                )
            }
            getViewModel(this).handle(922448130,
                Variant.ofBoolean(isModify && intent.hasExtra("modify_type"))
            )
        }
    }

    /**
     * Sets the invitee layouts on both stubs and inflates them, creating the views that
     * inviteInternalMembersView and inviteWeworkMembersView later look up by id.
     */
    private fun inflateStubViews() {
        binding.apply {
            stubInviteInternalMembers.setLayoutResource(BaseR.layout.core_invitee_internal_schedule_view)
            stubInviteWeworkMembers.setLayoutResource(BaseR.layout.core_invitee_wework_schedule_view)

            stubInviteInternalMembers.inflate()
            stubInviteWeworkMembers.inflate()
        }
    }

    /**
     * Opens the join-before-host overlay at the meeting-setting stub's screen y and remembers that
     * view in extensionView. The stub's position in stubIds, 4, serves as its child index in
     * scheduleMoreContainer. Like openReminderAlert, it removes the scroll listener so the settle
     * logic stops reposting.
     */
    private fun showRemindDialog(vauleCopy: Variant.Map) {
        val index = stubIds.indexOf(R.id.stubMeetingSetting)
        if (index != -1) {
            val stubView = binding.scheduleMoreContainer.getChildAt(index)
            extensionView = stubView
            val intent =
                Intent(context, JoinBeforeAlertActivity::class.java)
            val bundle = Bundle()
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "initViewBinding ${stubView.screenLocation().y}, ${
                    stubView.getLocationInWindow().y
                }, ${NavigationBarUtil.getStatusBarHeight()}",
                null,
                "ScheduleRefactorView.kt",
                "showRemindDialog",
                1453
            )
            bundle.putInt("location_y", stubView.screenLocation().y)
            bundle.putVariant("extra", vauleCopy)
            intent.putExtras(bundle)
            getActivity(this).startActivityForResultSafely(intent, REMIND_DIALOG_REQUEST_CODE)
        } else {
            logInfo("out_of_index mark scrollOver", "ScheduleRefactorView.kt", "showRemindDialog", 1466)
            scrollOver = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.svContent.setOnScrollChangeListener(null)
        }
    }

    /**
     * Seeds the begin time and wires the begin-time row. For a new meeting, beginCalendar comes
     * from the beginTime seconds set by onDateInfoUpdate; in modify mode, initViewWithViewModel
     * has already set it from the item. Each click builds a fresh picker builder, refreshes
     * timeSelect with the stored begin maximum and shows the begin-time picker.
     */
    private fun initBeginTime() {
        //设置初始数据
        val begin = Date(beginTime * 1000)
        if (!isModify) {
            beginCalendar.time = begin
        }
        binding.apply {
            timeSelectedView.onBeginTimeInit(beginCalendar.timeInMillis / 1000)
            wmMeetingBeginTime.setOnThrottleClickListener {
                // timeBuilder is replaced on every click. showTimePicker reads this field, so the
                // assignment has to come before it.
                timeBuilder = TimePickerBuilder(context)
                timeBuilder.setItemsVisibleCount(8)
                timeBuilder.setCenterLabel(true)
                timeBuilder.setLineSpacingMultiplier(WHEEL_VIEW_LINE_SPACE)
                timeBuilder.setWheelType(BaseWheelView.WheelType.ScheduleBeginTime)
                timeBuilder.setDividerType(BaseWheelView.DividerType.RECT)
                timeBuilder.setAlignModels(
                    arrayListOf(
                        BaseWheelView.AlignModel.AlignEnd,
                        BaseWheelView.AlignModel.AlignEnd,
                        BaseWheelView.AlignModel.AlignEnd,
                        BaseWheelView.AlignModel.AlignEnd,
                        BaseWheelView.AlignModel.AlignStart,
                        BaseWheelView.AlignModel.AlignStart,
                        BaseWheelView.AlignModel.AlignEnd
                    )
                )
                // Minutes advance in steps of 5: 10:00, 10:05, 10:10 and so on.
                timeBuilder.setMinuteInterval(DEFAULT_MIN_SELECT_INTERVAL)
                timeBuilder.setLabel(
                    null, null, null,
                    context.getString(BaseR.string.pickerview_hours),
                    context.getString(BaseR.string.pickerview_minutes),
                    null
                )
                timeBuilder.setContentTextSize(WHEEL_VIEW_TEXT_SIZE)
                timeBuilder.setDividerColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_septenary))
                timeBuilder.setTextColorCenter(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
                timeBuilder.setTimeSelectChangeListener(timeSelectListener)
                KeyboardUtil.hideKeyboard(this@ScheduleRefactorView)
                updateTimeSelect()
                timeSelect.also { date ->
                    date.isEnabled = true
                    showTimePicker(binding.wmMeetingBeginTime, date)
                }
            }
        }
    }

    private fun handleExtension(vauleCopy: Variant.Map) {
        openReminderAlert(vauleCopy.getString("extension_id"), vauleCopy)
    }

    /**
     * Fills the header from resources and is called again on configuration changes. The title
     * depends on isModify, so initFromIntent must run first, as onFinishInflate arranges.
     */
    private fun initHeaderView() {
        binding.scheduleActivityWeMeetHeaderView.apply {
            val titleSize = DimenUtil.getDimension(BaseR.dimen.schedule_common_text_size)
            setMiddleText(
                if (isModify) BaseR.string.schedule_modify
                else BaseR.string.schedule_succ
            )
            setMiddleTextSize(titleSize)
            setMiddleTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
            setLeftImage(UtilR.drawable.back_normal, UtilR.string.abt_common_back)
            setLeftClickListener {
                // Back sends 501689579, the same action dismissBubbleTip sends.
                getViewModel(this@ScheduleRefactorView).handle(501689579)
            }
            setRightText(
                BaseR.string.done
            )
            setRightTextSize(titleSize)
            setRightTextImage(0)
            // Uses the link colour list when it resolves, and otherwise the plain wm_b3 colour.
            ContextCompat.getColorStateList(context, BaseR.color.link_text_color_list)?.let { colors ->
                setRightTextColor(colors)
            } ?: setRightTextColor(ContextCompat.getColor(context, UtilR.color.wm_b3))
            setRightClickListener(onScheduleClickListener)
        }
    }

    /**
     * Builds the picker from timeBuilder and timeSelect and shows it as a bottom dialog. isEnabled
     * picks the kind. True turns on the last four of seven column flags and uses
     * item_timer_picker; false turns on only the fourth and fifth and uses item_duration_picker. A
     * minDate after maxDate throws IllegalArgumentException before anything is built.
     */
    private fun showTimePicker(clickedView: View, builder: DurationConfig) {
        if (builder.minDate > builder.maxDate) {
            throw  IllegalArgumentException("illegal date: ${builder.minDate} , ${builder.maxDate}")
        }
        timePicker = this@ScheduleRefactorView.timeBuilder
            .setType(
                if (builder.isEnabled) {
                    booleanArrayOf(false, false, false, true, true, true, true)
                } else {
                    booleanArrayOf(false, false, false, true, true, false, false)
                }
            )
            .setDialogMode(true)
            .setTimeSelectConfig(builder)
            .setDate(Calendar.getInstance())
            .setRangeDate(builder.minDate, builder.maxDate)
            .setBgColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_senary))
            .setTitleBgColor(ContextCompat.getColor(context, UtilR.color.wm_color_background_senary))
            .buildScheduleTimeCustomView(
                if (builder.isEnabled) {
                    R.layout.item_timer_picker
                } else {
                    R.layout.item_duration_picker
                },
                this@ScheduleRefactorView
            )
        // When the picker has a dialog, its container spans the full width at the bottom, and the
        // window slides in with picker_view_slide_anim.
        timePicker.getDialog()?.let { dialog ->
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            timePicker.getDialogContainerLayout().layoutParams = params
            dialog.window?.let {
                it.setWindowAnimations(BaseR.style.picker_view_slide_anim)
                it.setGravity(Gravity.BOTTOM)
            }
        }
        timePicker.show(clickedView)
    }

    /**
     * Only a BaseActivity host can show the toast; under any other host the message is dropped.
     */
    private fun showToast(text: String, time: Int) {
        (getActivity(this) as? BaseActivity)?.apply {
            showToast(text, time)
        }
    }

    /**
     * Sends one invitee list with its type (1 for hosts, 2 for other invitees) to 711255042.
     * "is_init" is true only for the lists taken from the modify item in initViewWithViewModel.
     */
    private fun updateInviteList(userType: Int, list: Variant.List, isInit: Boolean) {
        val data = Variant.newMap()
        data.set("user_type", userType)
        data.set("invite_list", list)
        data.set("is_init", isInit)
        getViewModel(this).handle(711255042, data)
    }

    /**
     * On first access of its value, the bubble layout is inflated and added to scheduleParent.
     */
    private val lazyTipsBinding = lazy {
        ScheduleBubbleLayoutBinding.inflate(LayoutInflater.from(context)).also {
            binding.scheduleParent.addView(it.root)
        }
    }

    /**
     * Whether the user may flip the internal-meeting switch. When it is false, a tap leaves the
     * switch as it is but still reports the current state.
     */
    private var isSwitchToggleable: Boolean = false

    /**
     * Set by onIsSchedulePmi. While it is true, the password field stays hidden even when a
     * password exists, and onTitle also writes the title into the header.
     */
    private var calendarChecked: Boolean = false

    /**
     * The current picker builder. initBeginTime and initMeetingDuration each replace it on click,
     * and onViewModelDetached clears its listeners.
     */
    private lateinit var timeBuilder: ScheduleCallback

    private var beginMinTime: Long = 0L

    private var endMaxTime: Long = 0L

    /**
     * Whether a repeat rule is on. With Delegates.notNull, any read before the first write throws
     * IllegalStateException; initRepeatSettings gives it its first value during attach.
     */
    private var periodChecked: Boolean by Delegates.notNull()

    private val onScheduleDurationSelectListener by lazy { DurationSelectListener(this) }

    /**
     * Wires the duration row. Each click builds a cyclic picker builder and sets the begin range
     * through updateTimeSelect(true). It then turns off the begin-time mode, passes the duration
     * in milliseconds and shows the picker, after which the view model receives 297256573.
     */
    private fun initMeetingDuration() {
        binding.timeSelectedView.onDurationInit(durationTime)
        binding.wmMeetingDuration.setOnThrottleClickListener {
            timeBuilder = ScheduleCallback(context)
            timeBuilder.apply {
                setCyclic(true)
                setLabel(
                    null,
                    null,
                    null,
                    context.getString(R.string.schedule_meeting_hour_unit_title),
                    context.getString(R.string.schedule_meeting_minutes_unit_title),
                    null
                )
                setWheelType(BaseWheelView.WheelType.ScheduleDuration)
                setItemsVisibleCount(6)
                setItemHeight(16)
                setAlignModels(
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
                setTextColorCenter(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))

                setSelectedListener(onScheduleDurationSelectListener)

                updateTimeSelect(true)
                timeSelect.isEnabled = false
                // Seconds become milliseconds here: 5400 becomes 5400000.
                timeSelect.duration = durationTime * 1000
                showTimePicker(
                    binding.wmMeetingDuration,
                    timeSelect
                )
                viewModel.handle(297256573)
            }
        }
    }

    /**
     * Date and time are joined with a no-break space (U+00A0), so the row does not wrap between
     * them.
     */
    private fun updateBeginTimeDesc(beginDate: Date) {
        binding.wmMeetingBeginTime.descText =
            MeetingItemFormat.formatDate(dateTimeFormat.format(beginDate))
                .appendSpannable("\u00A0")
                .appendSpannable(MeetingItemFormat.formatTime(dateTimeFormat.format(beginDate)).toString())
    }

    private fun initTimeValidListener() {
        binding.timeSelectedView.setOnTimeValidChangedListener(object : HandupListCallback {
            // The offset in seconds is added to beginCalendar when a repeat rule is on, and to the
            // current time otherwise. An offset of 600 lands ten minutes later. With a repeat
            // rule, the calendar also takes the begin zone.
            override fun onOffsetChanged(offset: Long) {
                val calendar = TimeUtil.now()
                calendar.timeInMillis =
                    (if (periodChecked) {
                        beginCalendar.timeInMillis
                    } else {
                        calendar.timeInMillis
                    }) + offset * 1000
                if (periodChecked) {
                    calendar.timeZone = beginCalendar.timeZone
                }
                timePicker.setDate(calendar)
                timePicker.setTimeMillis(calendar.timeInMillis)
            }

            // startTime arrives in seconds and is turned into milliseconds for the picker.
            override fun onDateChanged(startTime: Long) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = startTime * 1000
                timePicker.setDate(calendar)
            }
        })
    }

    /**
     * The clear button shows only while the subject field is focused and not empty.
     */
    private fun updateClearButton() {
        if (binding.etScheduleSubject.hasFocus() && binding.etScheduleSubject.text.isNotEmpty()) {
            binding.ibClearMeetingTheme.visibility = View.VISIBLE
        } else {
            binding.ibClearMeetingTheme.visibility = View.GONE
        }
    }

    /**
     * Seeds modify mode. The password switch is on exactly when the item has a password, and the
     * password field shows only when there is one and calendarChecked is false. The header's right
     * action is hidden while the steps view shows; otherwise it is relabelled for modifying.
     */
    private fun initModifyFields() {
        if (isModify) {
            val password = modifyMeetingItem.getString("password")
            binding.clPasswordContainer.isSwitchOn = password.isNotEmpty()
            binding.clPasswordEtLayout.visibility = if (password.isNotEmpty() && !calendarChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.etSchedulePassword.setText(password)
            if (binding.scheduleStepsView.visibility == View.VISIBLE) {
                binding.scheduleActivityWeMeetHeaderView.setRightTvClickVisible(false)
            } else {
                binding.scheduleActivityWeMeetHeaderView.setRightText(
                    context.getString(R.string.schedule_modify_button)
                )
            }
            // The allowed-join type comes from the item, so saving sends it back unchanged unless
            // the user picks another.
            membershipType = modifyMeetingItem.getInt("allow_join_user_type")
            binding.simultaneousMembers.updateSimultaneousInfo(modifyMeetingItem, true)
        }
    }

    // 布局完成后滚动到 extensionView，稍后再广播其在屏幕上的位置
    private fun scrollToChildOnLayout() {
        extensionView?.let {
            post {
                scrollChildToMiddle(it)
                // The screen y is read 150 ms after the scroll is started, so it reflects where
                // the view is at that moment, not where it was before scrolling.
                postDelayed({
                    EventDispatcher.getInstance().dispatch(IntHolder(it.screenLocation().y))
                }, 150L)
            }
        }
    }

    /**
     * Fills the subject from the edited meeting or from defaultSubject, puts the cursor at the end
     * and adds the emoji filter. In modify mode exactly one of the edit field and the read-only
     * text is shown, and the text mirrors the edit field.
     */
    private fun initSubjectInput() {
        val etScheduleSubject: EditText = binding.etScheduleSubject

        if (isModify) {
            etScheduleSubject.setText(modifyMeetingItem.getString("subject"))
        } else {
            etScheduleSubject.setText(defaultSubject)
        }

        etScheduleSubject.setSelection(etScheduleSubject.text.length)

        EmojiFilter().addTo(etScheduleSubject)
        etScheduleSubject.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                updateClearButton()
            }

        etScheduleSubject.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                if (!editable.isNullOrEmpty()) {
                    editable.toString()
                }
                updateClearButton()
            }
        })
        if (isModify) {
            binding.etScheduleSubject.visibility = if (binding.tvScheduleSubject.visibility == View.GONE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.tvScheduleSubject.text = binding.etScheduleSubject.text
        }
    }

    /**
     * Selects the zone matching the edited meeting's "time_zone_id". For a new meeting,
     * modifyMeetingItem is empty and nothing changes. The list is searched from its end, so with
     * duplicate ids the last match wins; no match leaves the selection unchanged.
     */
    private fun updateTimeZoneSelection() {
        if (modifyMeetingItem.has("time_zone_id") &&
            periodData.isNotEmpty()
        ) {
            val timeZoneIndex = modifyMeetingItem.getString("time_zone_id")
            val list = periodData.get("list").asList()
            for (i in list.sizeDeprecated() - 1 downTo 0) {
                val item = list[i]
                if (timeZoneIndex == item.asMap().getString("id")) {
                    binding.clZoneTime.descText = item.asMap().getString("desc")
                    periodData.set("select_index", i)
                    initTimeInfo()
                    break
                }
            }
        }
    }

    /**
     * Applies internal-meeting data: the visibility of the row and its tip, their texts and the
     * switch state. When toggling is not allowed, the switch is drawn disabled but left enabled,
     * so taps still reach onInternalMeetingSwitchClicked.
     */
    private fun updateInternalMeeting(data: Variant.Map) {
        isSwitchToggleable = data.getBoolean("ui_enable_internal_meeting")
        val isInternalMeetingVisible = data.getBoolean("internal_meeting_visibility")

        binding.run {
            if (isInternalMeetingVisible) {
                clInternalMeetingContainer.visibility = View.VISIBLE
                wmLabelInternalMeetingTips.visibility = View.VISIBLE
                clInternalMeetingContainer.tableTitleText = data.getString("internal_meeting_text")
                wmLabelInternalMeetingTips.messageText = data.getString("internal_meeting_info")
                wmLabelInternalMeetingTips.actionText = data.getString("know_more")
                wmLabelInternalMeetingTips.showActionText = true
                wmLabelInternalMeetingTips.showActionText = true
                wmLabelInternalMeetingTips.actionText = data.getString("know_more")
                wmLabelInternalMeetingTips.actionTextClickListener = {
                    viewModel.handle(1136421193)
                }
                updateInternalMeetingSwitch(data)
                if (!isSwitchToggleable) {
                    binding.clInternalMeetingContainer.switch.viewState = WMViewState.STATE_DISABLED
                    // 使enable，不置灰
                    binding.clInternalMeetingContainer.switch.isEnabled = true
                }
            } else {
                clInternalMeetingContainer.visibility = View.GONE
                wmLabelInternalMeetingTips.visibility = View.GONE
            }
        }
    }

    // 统一重置时区，只要有一个变量被重设为新时区那么就都是新时区
    private fun setTimeZone(timeZone: TimeZone) {
        dateTimeFormat.timeZone = timeZone

        beginCalendar.timeZone = timeZone
        beginCalendar2.timeZone = timeZone
        beginMaxCalendar.timeZone = timeZone

        endCalendar.timeZone = timeZone
        endCalendar2.timeZone = timeZone

        durationCalendar.timeZone = timeZone
    }

    private var savedTimeStamp = 0L

    private var zoneTimeRestricted = false

    private var currentModifyType: Int = 0

    private var inviteContactsTipsView: View? = null

    private var beginMaxTime: Long = 0

    private var durationMillis: Long = 0

    private var beginMinTimeAlt = 0L

    private var selectedOption: Int = 0

    private var extraText: String? = null

    private var pendingMeetingData: Variant.Map? = null

    /**
     * Hides the keyboard on a tap but not on a drag. ACTION_DOWN stores the raw y in the view's
     * tag, and ACTION_UP compares against it. With a touch slop of 8 px the limit is 16 px, so a
     * 10 px move hides the keyboard and a 40 px scroll does not. Returning false leaves the touch
     * to the view.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        val delta =
            ViewConfiguration.get(context).scaledTouchSlop * 2
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.tag = event.rawY
        } else if (event.action == MotionEvent.ACTION_UP) {
            val y1 = v.tag as Float
            val y2 = event.rawY
            if (Math.abs(y1 - y2) < delta.toFloat()) {
                KeyboardUtil.hideKeyboard(v)
            }
        }
        false
    }

    /**
     * Wires the form's listeners. It runs in onFinishInflate, before the view model attaches.
     */
    private fun initListeners() {
        binding.run {
            buttonNext.setOnThrottleClickListener(onScheduleClickListener)
            periodSetting.checkedChangeListener = PeriodCheckedChangeListener(this, this@ScheduleRefactorView)
            scheduleContainer.setOnTouchListener(touchListener)
            scheduleActivityWeMeetHeaderView.setOnTouchListener(touchListener)
            clCardList.setOnThrottleClickListener(this@ScheduleRefactorView)
            clInternalMeetingContainer.`switch`.setOnClickListener {
                onInternalMeetingSwitchClicked(this, this@ScheduleRefactorView, it)
            }
            llWarningBanner.tvWarning.movementMethod = LinkMovementMethod.getInstance()
            llWarningBanner.ivCloseBanner.setOnClickListener(OnThrottleClickListener(View.OnClickListener {
                onTipCloseClicked(this@ScheduleRefactorView, it)
            }, 1000))
            ibClearMeetingTheme.setOnThrottleClickListener(this@ScheduleRefactorView)
            clRepeatFrequencySetting.setOnThrottleClickListener(this@ScheduleRefactorView)
            clEndRepeatSetting.setOnThrottleClickListener(this@ScheduleRefactorView)
            // The calendar switch starts from the "sp_need_calendar" preference, on when the
            // preference is unset. This value is set before the change listener is attached, so it
            // is not reported.
            clCalendar.isSwitchOn = context.appSettingsPrefs.getBoolean("sp_need_calendar", true)
            clCalendar.checkedChangeListener = object : WMSwitch.OnSwitchOnChangedListener {
                override fun onSwitchOnChanged(checked: Boolean) {
                    val view = this@ScheduleRefactorView
                    // Re-evaluates the repeat tip and reports the new state to 825300756.
                    updateRepeatTips(view.periodChecked, checked)
                    view.viewModel.handle(825300756, Variant.ofBoolean(checked))
                }
            }
            clZoneTime.setOnThrottleClickListener(this@ScheduleRefactorView)
            etScheduleSubject.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable) {
                    super.afterTextChanged(editable)
                    // Each subject edit is also reported as plain text to 636172594.
                    viewModel.handle(636172594, Variant.ofString(editable.toString()))
                }
            })
            etScheduleSubject.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                // Screen readers hear the field's label followed by its current content.
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (host is EditText) {
                        info.text = context.getString(R.string.wm_schedule_meeting_subject_label) +
                            " " + host.text
                    }
                }
            })
            etSchedulePassword.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (host is EditText) {
                        info.text = context.getString(R.string.wm_schedule_meeting_password_label) +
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
        binding.clInternalMeetingContainer.isSwitchOn = enableInternalMeeting
    }

    /**
     * Flips the switch only when toggling is allowed, then reports the resulting state either way.
     * When toggling is blocked, the unchanged state is what gets reported.
     */
    private fun onInternalMeetingSwitchClicked(binding: ScheduleRefactorBinding, owner: ScheduleRefactorView, view: View) {
        val switch = binding.clInternalMeetingContainer.`switch`
        if (owner.isSwitchToggleable) {
            switch.isSwitchOn = !switch.isSwitchOn
        }
        owner.viewModel.handle(
            650109971,
            Variant.ofBoolean(switch.isSwitchOn)
        )
    }

    /**
     * Moves the invite target view and the two invite extension views to positions 1, 2 and 3
     * after tvPeriodSubTips. Null views and views that are not direct children of
     * scheduleContainer are left where they are.
     */
    private fun refreshTipViews() {
        val views = listOf(inviteTargetView, inviteInternalView, inviteWeworkView)
        var lastView: View = binding.tvPeriodSubTips
        views.forEachIndexed { index, tipsView ->
            reorderTipView(srcView = tipsView, targetView = lastView, position = index + 1)
        }
    }

    private fun onTipCloseClicked(owner: ScheduleRefactorView, view: View) {
        owner.viewModel.handle(509282587, Variant.ofBoolean(false))
    }

    /**
     * The tip is removed before the target index is read, so a tip that sat above the target does
     * not shift the index.
     */
    private fun reorderTipView(srcView: View?, targetView: View, position: Int) {
        srcView?.let { tipView ->
            val container = binding.scheduleContainer
            if (container.indexOfChild(tipView) != -1) {
                container.removeView(tipView)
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
        binding.wmMeetingDuration.descText = duration
    }

    /**
     * Runs during attach. In modify mode it titles the header by the item's "state" (0 gets the
     * pre-meeting title), sets both calendars from the item's seconds and sends its host and
     * invitee lists. The field initialisers then run in order; initBeginTime keeps the calendars
     * set here when modifying, and updateTimeZoneSelection needs periodData.
     */
    private fun initViewWithViewModel() {
        if (isModify) {
            val headerView = binding.scheduleActivityWeMeetHeaderView as HeaderView
            val state = if (modifyMeetingItem.has("state")) {
                modifyMeetingItem.getInt("state")
            } else {
                -1
            }
            if (state == 0) {
                headerView.setMiddleText(R.string.schedule_modify_pre_meeting)
            } else {
                headerView.setMiddleText(BaseR.string.schedule_modify)
            }
            val item = modifyMeetingItem
            val beginTime = Date(item.getInteger("begin_time") * 1000L)
            val endTime = Date(item.getInteger("end_time") * 1000L)
            beginCalendar.time = beginTime
            endCalendar.time = endTime

            if (item.has("appointed_host_list")) {
                item.get("appointed_host_list").let { updateInviteList(1, it.asList(), true) }
            }
            if (item.has("invite_list")) {
                item.get("invite_list").let { updateInviteList(2, it.asList(), true) }
            }
        }
        initSubjectInput()
        initModifyFields()
        initBeginTime()
        initMeetingDuration()
        initTimeValidListener()
        initRepeatSettings()
        updateTimeZoneSelection()
        initMembershipSettings()
        if (isModify) {
            // Only modify mode sends 824591844, after the fields are seeded.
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

    /** A pending scroll means the next bubble scrolls to its target again. */
    fun setPendingScroll(pending: Boolean) {
        scrollOver = !pending
    }

    /**
     * Stores the new length and reports it through dispatchTimeStamp, which divides it by 1000.
     */
    fun setDuration(duration: Long) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$duration}", null, "ScheduleRefactorView.kt",
            "updateMeetingDurationTime", 2006)
        durationTime = duration

        dispatchTimeStamp()
    }

    private fun onMembershipClicked(owner: ScheduleRefactorView, view: View) {
        owner.viewModel.handle(370509676)
    }

    private fun updateZoneTimeEnabled() {
        // Time-zone selection is disabled only when a recurring meeting is on and the modify type
        // is 1; either condition alone leaves it enabled.
        val enabled = !(extensionAdded && currentModifyType == 1)
        binding.clZoneTime.setEnabled(enabled)
    }

    /**
     * The begin time goes out in whole seconds: 90500 ms becomes 90.
     */
    private fun sendTimeStampToViewModel() {
        viewModel.handle(
            214280987,
            Variant.ofMap("time_stamp" to beginCalendar.time.time / 1000)
        )
    }

    /**
     * Shows the PMI settings text when the key exists and the text is not empty. Negative range
     * bounds make the whole text a throttled click target. Otherwise only the given range becomes
     * a span, with a transparent highlight so a tap leaves no colour behind. Both paths send
     * 876013082.
     */
    private fun updatePmiSettingText(value: Variant.Map) {
        if (!value.has("modify_pmi_setting_text")) {
            binding.tvPmiModifySetting.setVisible(false)
            return
        }
        val itemText = value.getString("modify_pmi_setting_text")
        val clickRangeStart: Int = value.getInt("modify_pmi_setting_text_click_range_start")
        val clickRangeEnd: Int = value.getInt("modify_pmi_setting_text_click_range_end")

        binding.tvPmiModifySetting.setVisible(itemText.isNotEmpty())
        if (clickRangeStart < 0 || clickRangeEnd < 0) {
            binding.tvPmiModifySetting.text = itemText
            binding.tvPmiModifySetting.setOnThrottleClickListener(View.OnClickListener {
                handleActionClick()
            }, 500)
        } else {
            binding.tvPmiModifySetting.text = SpanFactory.createClickableSpan(
                context, itemText, clickRangeStart, clickRangeEnd, getColor(UtilR.color.wm_color_text_septenary),
                500
            ) {
                viewModel.handle(876013082)
            }
            binding.tvPmiModifySetting.movementMethod = LinkMovementMethod()
            binding.tvPmiModifySetting.highlightColor = Color.TRANSPARENT
        }
    }

    fun handleCardId(cardId: Variant) {
        viewModel.handle(200783429, cardId)
    }

    /**
     * Sends the back action to the view model, then dismisses the bubble and returns what that
     * dismissal returns.
     */
    fun dismissBubbleTip(): Boolean {
        viewModel.handle(501689579)
        return topBubble.dismiss()
    }

    fun showHostTip(anchor: View, hostTipText: String) {
        topBubble.show(binding.bubbleTip, anchor, hostTipText)
    }

    @VMProperty(name = 560822)
    fun dismissOrganizationInviteTips() {
        inviteContactsTipsView?.let {
            binding.scheduleParent.removeView(it)
        }
    }

    /**
     * Results from the overlays. 10100, used by both reminder overlays, ends the reminder flow,
     * forgets extensionView and sends 560815. 10103 from the promotion popup ends the flow and
     * sends 958484285 only when the popup returned result code 100.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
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
                if (resultCode == 100) {
                    viewModel.handle(958484285)
                }
            }
        }
    }

    override fun getAttachOrder(): ViewTreeAttachOrder = ViewTreeAttachOrder.ChildFirst

    /**
     * Binds this view to view model 243295470.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(243295470)

    private var scheduleModifyType: String = ViewDefineConstant.ModifyType.NORMAL.type

    private var beginWeekDay: String? = null

    private var lastRepeatDes: String? = null

    private var hostSelectedOpenIds: ArrayList<String> = ArrayList()

    private var memberSelectedOpenIds: ArrayList<String> = ArrayList()

    /**
     * Whether the private-meeting info layout has already been inflated into svContent. It is
     * exposed as viewWeChatPrivateMeetView.
     */
    private var expanded = false

    val viewWeChatPrivateMeetView: Boolean
        get() {
            return expanded
        }

    /**
     * Replaces both open-id lists with the view-model data and stores the two key values later
     * handed to the pickers. Both lists are cleared first, so a missing list in the data leaves
     * that list empty.
     */
    @VMProperty(name = 560736)
    fun handleAuthData(data: Variant.Map) {
        LogTag.DEFAULT.info("wework receive selected open ids from vm ")
        hostSelectedOpenIds.clear()
        memberSelectedOpenIds.clear()
        inviteTitle = data.getString("wework_session_key")
        endDate = data.getString("wework_open_userid")
        // 参会人
        if (data.has("host_selected_tickets")) {
            val allOpenIdsJson = data.get("host_selected_tickets").asList()
            allOpenIdsJson.indices.forEach { index ->
                hostSelectedOpenIds.add(allOpenIdsJson[index].asString())
            }
            LogTag.DEFAULT.info("wework receive selected open ids from vm  , host , size = ${allOpenIdsJson.sizeDeprecated()}")
        }
        // 旁听
        if (data.has("member_selected_tickets")) {
            val allOpenIdsJson = data.get("member_selected_tickets").asList()
            allOpenIdsJson.indices.forEach { index ->
                memberSelectedOpenIds.add(allOpenIdsJson[index].asString())
            }
            LogTag.DEFAULT.info("wework receive selected open ids from vm  , member , size = ${allOpenIdsJson.sizeDeprecated()}")
        }
    }

    /**
     * A "user_type" of 2 replaces the member list; any other value replaces the host list.
     */
    @VMProperty(name = 560812)
    fun handleUpdateOpenIds(data: Variant.Map) {

        if (data.getInt("user_type") == 2) { // 旁听
            memberSelectedOpenIds.clear()
            val timeBeginJsonArray = data.get("list").asList()
            timeBeginJsonArray.indices.forEach { index ->
                memberSelectedOpenIds.add(timeBeginJsonArray[index].asString())
            }
        } else { // 与会者
            hostSelectedOpenIds.clear()
            val timeBeginJsonArray = data.get("list").asList()
            timeBeginJsonArray.indices.forEach { index ->
                hostSelectedOpenIds.add(timeBeginJsonArray[index].asString())
            }
        }
    }

    /**
     * Switches the subject and repeat rows by modify type. With 1, the subject becomes read-only
     * text that opens a subject detail page, the period header rows show beneath it, and the
     * repeat rows hide. Other values restore the editable field and hide the period header rows.
     * The type is stored last, and the zone row is then re-evaluated.
     */
    @VMProperty(name = 560739)
    fun modifyType(value: Int) {
        LogTag.DEFAULT.info(value.toString())
        if (value == 1) {
            binding.etScheduleSubject.isVisible = false
            binding.tvScheduleSubject.isVisible = true
            binding.tvScheduleSubject.setOnThrottleClickListener {
                val intent = ModuleBase.meetingSubjectDetailIntentBuilder(getActivity())
                intent.putExtra(
                    "meeting_subject",
                    modifyMeetingItem.getString("subject")
                )
                ContextCompat.startActivity(getActivity(), intent, null)
                getActivity().transitionWithVersionCheck(TransitionType.OPEN, android.R.anim.fade_in, android.R.anim.fade_out)
            }
            binding.tvHeaderPeriodType.isVisible = true
            binding.tvHeaderPeriodTime.isVisible = true
            binding.tvHeaderPeriodType.layoutParams = (binding.tvHeaderPeriodType.layoutParams as RelativeLayout.LayoutParams).apply {
                addRule(RelativeLayout.BELOW, binding.tvScheduleSubject.id)
            }
            binding.clRepeatFrequencySetting.isVisible = false
            binding.clRepeatFrequencySetting.isVisible = false
            binding.clEndRepeatSetting.isVisible = false
            binding.tvPeriodSubTips.isVisible = true
            refreshTipViews()
        } else {
            binding.etScheduleSubject.isVisible = true
            binding.tvScheduleSubject.isVisible = false
            binding.tvScheduleSubject.setOnClickListener(null)
            binding.tvHeaderPeriodType.layoutParams = (binding.tvHeaderPeriodType.layoutParams as RelativeLayout.LayoutParams).apply {
                addRule(RelativeLayout.BELOW, binding.etScheduleSubject.id)
            }
            binding.tvHeaderPeriodType.isVisible = false
            binding.tvHeaderPeriodTime.isVisible = false
        }
        currentModifyType = value
        updateZoneTimeEnabled()
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super<MVVMViewGroup>.onActivityLifecycleEvent(event)
    }

    /**
     * A hidden banner returns early; the close button and the text are updated only while the
     * banner is visible.
     */
    @VMProperty(name = 307238)
    fun onBannerDataUpdate(data: Variant.Map) {
        if (!data.getBoolean("ScheduleBannerDataFields_kBooleanBannerDataVisible")) {
            binding.llWarningBanner.root.setVisible(false)
            return
        }
        binding.llWarningBanner.root.setVisible(true)

        binding.llWarningBanner.ivCloseBanner.isVisible = data.getBoolean("ScheduleBannerDataFields_kBooleanBannerDataShowCloseBtn")

        binding.llWarningBanner.tvWarning.text = data.getString("ScheduleBannerDataFields_kStringBannerDataNormalText")
    }

    @VMProperty(name = 560792)
    fun onBindExpanded(expanded: Boolean) {
        LogTag.DEFAULT.info(expanded.toString())
        updateMoreContainer(expanded)
    }

    /**
     * Moves the middle container from centre-in-parent to horizontal centring when a subtitle is
     * set; the -1 is RelativeLayout.TRUE.
     */
    @VMProperty(name = 560828)
    fun onBindSubTitle(text: String) {
        binding.scheduleActivityWeMeetHeaderView.apply {
            setMiddleBottomSubText(text)
            middleContainerParams.apply {
                removeRule(RelativeLayout.CENTER_IN_PARENT)
                addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
            }.also {
                setMiddleContainerParams(it)
            }
        }
    }

    @VMProperty(name = 560709)
    fun onBtnConfirmEnableUpdate(enable: Boolean) {
        LogTag.DEFAULT.info("ConfirmEnable = $enable")
        binding.scheduleActivityWeMeetHeaderView.setRightEnable(enable)
    }

    @VMProperty(name = 560754)
    fun onButtonTextUpdate(params: String) {
        binding.buttonNext.text = params
    }

    @VMProperty(name = 560703)
    fun onCalendarEnable(switchOn: Boolean) {
        binding.clCalendar.setChecked(switchOn, false)
    }

    /**
     * The row shows only if the view model asks for it and a calendar app is available.
     */
    @VMProperty(name = 560748)
    fun onCalendarVisible(visible: Boolean) {
        binding.clCalendar.setVisible(
            visible && CalendarAppResolver.isCalendarAvailable(
                context
            )
        )
    }

    @VMProperty(name = 560775)
    fun onCapacityCardSelectorTextUpdate(data: Variant.Map) {
        binding.clCardList.apply {
            descText = data.getString("desc")
            descColor = data.resolveColorWithDefault(this@ScheduleRefactorView.context, "desc_color_token")
        }
    }

    /**
     * Sets visibility through ScheduleMoreHelper and sets clickability. A row that is not
     * clickable loses its arrow and takes the fixed schedule_desc_text_color, overriding any
     * colour set by onCapacityCardSelectorTextUpdate.
     */
    @VMProperty(name = 560774)
    fun onCapacityCardSelectorUiDataUpdate(data: Variant.Map) {
        val clickable = data.getBoolean("clickable")

        ScheduleMoreHelper.onViewVisibleChanged(
            binding.clCardList, data.getBoolean("visible")
        )
        binding.clCardList.setClickable(clickable)

        binding.clCardList.rightArrowVisible = clickable
        if (!clickable) {
            binding.clCardList.descColor = (
                ResourcesCompat.getColor(
                    resources,
                    com.tencent.wemeet.module.base.R.color.schedule_desc_text_color,
                    null
                )
            )
        }
    }

    override fun onChildViewAdd(item: ExtensionViewItem) {
        super<MVVMViewGroup>.onChildViewAdd(item)
    }

    override fun onChildViewRemove(item: ExtensionViewItem) {
        super<MVVMViewGroup>.onChildViewRemove(item)
    }

    override fun onChildViewTake(item: ExtensionViewItem) {
        super<MVVMViewGroup>.onChildViewTake(item)
    }

    override fun onChildViewUpdate(item: ExtensionViewItem) {
        super<MVVMViewGroup>.onChildViewUpdate(item)
    }

    /**
     * Extension items map to stubs by position: item 0 replaces stubIds[0], item 1 replaces
     * stubIds[1], and so on. The view model's order must therefore follow stubIds, and more than
     * 18 items would index past the array.
     */
    override fun onChildViewsChanged(childrenItems: List<ExtensionViewItem>) {
        LogTag.DEFAULT.info("onChildViewsChanged $childrenItems")
        childrenItems.applyPropertiesToViews()
        childrenItems.forEachIndexed { index, child ->
            replaceStub(stubIds[index], child)
        }
        childViewItems = childrenItems
    }

    override fun onChildViewsChangedEnd() {
        super<MVVMViewGroup>.onChildViewsChangedEnd()
    }

    override fun onChildViewsChangedStart() {
        super<MVVMViewGroup>.onChildViewsChangedStart()
    }

    /**
     * Routes row clicks. Clearing the subject also sends 325657624. While isCalendarMode is set,
     * the repeat row shows the pay-lock tip instead of opening the picker. The zone row sends the
     * whole periodData.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.clCardList -> requestMeetingRefresh()
            R.id.ibClearMeetingTheme -> {
                binding.etScheduleSubject.setText("")
                getViewModel().handle(325657624)
            }
            R.id.clRepeatFrequencySetting -> {
                if (isCalendarMode) {
                    showToast(lastRepeatDes.orEmpty(), Toast.LENGTH_SHORT)
                } else {
                    getViewModel().handle(609304373)
                }
            }
            R.id.clEndRepeatSetting -> {
                getViewModel().handle(612775466)
            }
            R.id.clZoneTime -> {
                getViewModel().handle(241269719, periodData)
            }
            R.id.clMeetingType -> {
                getViewModel().handle(661542267)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshForConfiguration()
    }

    /**
     * Takes the view model's time info, all in seconds. The begin row text updates at once, and a
     * non-empty "err_tips" shows as a toast. The begin and end calendars and their bounds are then
     * set; the end maximum is "end_max_time" less 299 seconds, so 10000 becomes 9701.
     */
    @VMProperty(name = 560720)
    fun onDateInfoUpdate(info: Variant.Map) {

        // 会议日期信息
        beginTime = info.getInteger("begin_time")
        beginMinTime = info.getInteger("begin_min_time")
        beginMaxTime = info.getInteger("begin_max_time")
        beginMinTimeAlt = info.getInteger("begin_min_time")
        endTime = info.getInteger("end_time")
        // 结束日选择设限对应的最小时间
        durationMillis = info.getInteger("end_min_time")
        endMaxTime = info.getInteger("end_max_time")
        beginWeekDay = info.getString("begin_week_day")
        endWeekDay = info.getString("end_week_day")
        val tips = info.getString("err_tips")
        if (tips.isNotEmpty()) {
            showToast(tips, Toast.LENGTH_SHORT)
        }
        val begin = Date(beginTime * 1000L)
        updateBeginTimeDesc(begin)

        beginCalendar.setTime(begin)
        beginCalendar2.setTime(Date(beginMinTime * 1000L))
        beginMaxCalendar.setTime(Date(beginMaxTime * 1000L))

        val end = Date(endTime * 1000L)
        setDurationText(info.getString("duration"))
        durationTime = info.getInteger("duration_time")

        endCalendar.setTime(end)
        endCalendar2.setTime(Date(durationMillis * 1000L))
        durationCalendar.setTime(Date((endMaxTime - 299) * 1000L))

        LogTag.DEFAULT.info(
            "on date info update begin=[" + beginTime + "]"
                + " beinmin=[" + beginMinTime + "] beinmax=[" + beginMaxTime + "]"
        )
        LogTag.DEFAULT.debug(
            "on date info update end=[" + endTime + "]"
                + " endmin=[" + durationMillis + "] endmax=[" + endMaxTime + "]" + " endmin2 =[" + (endMaxTime - 299) + "]"
        )
        LogTag.DEFAULT.debug("on date info update duration=[${info.getString("duration")}] duration_time=[$durationTime]")
    }

    @VMProperty(name = 560706)
    fun onDefaultSubject(etScheduleSubject: String) {
        defaultSubject = etScheduleSubject
    }

    /**
     * Order matters here. The binding comes first because every later step uses it, the stubs next
     * so the invite views exist, and then the intent, so isModify is known before the header picks
     * its title.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScheduleRefactorBinding.bind(this)
        inflateStubViews()
        initFromIntent()
        initHeaderView()
        initListeners()
    }

    /**
     * periodData keeps a copy, so later writes to "select_index" do not touch data.
     */
    @VMProperty(name = 560734)
    fun onGetTimeZoneList(data: Variant.Map) {
        periodData = data.copy()
        val show = data.getBoolean("show")
        binding.clZoneTime.isVisible = show
        if (show) {
            initTimeInfo()
        }
    }

    private var allowJoinBeforeHost = false

    private var enterpriseLockTextColor = 0

    private var maxContacts = 0

    // 为 false 时拦截所有子 View 的触摸事件
    private var touchEnabled = true

    /**
     * Adds a MaxCharInputFilter built from the view model's maximum to the subject field.
     */
    @VMProperty(name = 341549)
    fun onMeetingSubjectLength(maxLength: Int) {
        this.maxContacts = maxLength

        // 主题最大字数的输入过滤器
        val contactsFilter: BaseInputFilter = MaxCharInputFilter(maxContacts)
        contactsFilter.addTo(binding.etScheduleSubject)
    }

    /**
     * Applies a template. Only a "create_type" of 0 fills hosts, invitees, zone, subject and
     * password. The simultaneous-interpretation info and the membership text apply for any type.
     * The zone search runs from the list end, as in updateTimeZoneSelection.
     */
    @VMProperty(name = 560783)
    fun onReceiveTemplateMeetingInfo(data: Variant.Map) {
        val createType = data.getInteger("create_type")
        // 模板主持人和受邀人信息
        if (createType == 0L) {
            if (data.has("appointed_host_list")) {
                updateInviteList(
                    1,
                    data.get("appointed_host_list").asList(),
                    false
                )
            }
            if (data.has("invite_list")) {
                updateInviteList(
                    2,
                    data.get("invite_list").asList(),
                    false
                )
            }
            // 会议时区
            if (data.has("time_zone_id") && data.isNotEmpty()) {
                val timeZoneId = data.getString("time_zone_id")
                val list = periodData.get("list").asList()
                for (index in list.sizeDeprecated() - 1 downTo 0) {
                    val bean = list.get(index)
                    if (timeZoneId == bean.asMap().getString("id")) {
                        binding.clZoneTime.descText = bean.asMap().getString("desc")
                        periodData.set("select_index", index)
                        initTimeInfo()
                        break
                    }
                }
            }
            binding.etScheduleSubject.setText(data.getString("subject"))
            val password = data.getString("password")
            binding.clPasswordContainer.isSwitchOn = password.isNotEmpty()
            binding.clPasswordEtLayout.setVisible(password.isNotEmpty() && !calendarChecked)
            binding.etSchedulePassword.setText(password)
        }
        // 同传
        if (data.has("si_enable")) {
            binding.simultaneousMembers.updateSimultaneousInfo(data, true)
        }
        binding.clMembershipType.descText = data.getString("text_membership_type")
    }

    @VMProperty(name = 560714)
    fun onMeetingItemUpdate(data: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "ScheduleVm_kMeetingItem$data",
            null,
            "ScheduleRefactorView.kt",
            "onMeetingItemUpdate",
            1285
        )
        // 会议类型描述
        binding.clMembershipType.descText = data.getString("text_membership_type")
        // 内部会议信息
        updateInternalMeetingSwitch(data)
    }

    /**
     * Sets the password filter and the letter rule, then shows the clear button only while the
     * field has text; empty text hides it.
     */
    @VMProperty(name = 560738)
    fun onMeetingPasswordLetterEnable(data: Variant.Map) {
        val regex = data.getString("match_regular")
        val meetingPasswordInputFilter = binding.etSchedulePassword
        meetingPasswordInputFilter.setMeetingPasswordInputFilter(regex)
        val enablePasswordLetter = data.getBoolean("en_letter_enable")
        meetingPasswordInputFilter.setEnablePasswordLetter(enablePasswordLetter)
        meetingPasswordInputFilter.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.ibClearMeetingPassword.setVisible("".isNotEmpty())
                } else {
                    val password = s.toString()
                    binding.ibClearMeetingPassword.setVisible(password.isNotEmpty())
                }
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    @VMProperty(name = 560749)
    fun onPasswordVisible(visible: Boolean) {
        binding.clPasswordContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 560731)
    fun onMembershipTypeVisibleUpdate(visible: Boolean) {
        binding.clMembershipType.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 560827)
    fun onMembershipTypeDescUpdate(data: Variant.Map) {
        membershipType = data.getInt("type")
        binding.clMembershipType.descText = data.getString("text")
    }

    /**
     * A locked membership type is shown in enterpriseLockTextColor with a lock icon at the end, 4
     * dp from the text. An unlocked type is shown in wm_b3 with no icon.
     */
    @VMProperty(name = 560785)
    fun onMeetingSettingsLockInfoUpdate(data: Variant.Map) {
        allowJoinBeforeHost = data.getBoolean("membership_type_lock")
        val color =
            if (allowJoinBeforeHost) {
                enterpriseLockTextColor
            } else {
                getColor(UtilR.color.wm_b3)
            }
        binding.clMembershipType.descColor = color
        binding.clMembershipType.getContentView().compoundDrawablePadding = dp2px(4f)
        binding.clMembershipType.getContentView().setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (allowJoinBeforeHost) com.tencent.wemeet.module.base.R.drawable.icon_right_lock_normal else 0,
            0
        )
    }

    /**
     * Shows the membership sheet only when the host is a bottom-sheet host. The choice and tip
     * callbacks run in the view-model scope, and a choice updates membershipType.
     */
    @VMProperty(name = 560732)
    fun onMembershipMenuList(list: Variant.List) {
        val activity = getActivity()
        if (activity is BaseBottomSheetFragment.BottomSheetHost) {
            MemberShipFragment.show(
                activity,
                MemberShipData(
                    list.copy(),
                    binding.clMembershipType.tableTitleText.toString(),
                    membershipType
                ),
                { _, id ->
                    getViewModelScope().launch {
                        onMembershipSelected(id)
                    }
                },
                { tipsData ->
                    getViewModelScope().launch {
                        onMembershipTipsSelected(tipsData)
                    }
                }
            )
        }
    }

    @VMProperty(name = 560778)
    fun onMuteOnJoinChanged(data: Variant.Map) {
        binding.clLabelMuteOnJoin.descText = data.getString("title")
        // The option id is kept so that saving can send it as "mute_on_join".
        lastUpdateTime = data.getInteger("SelectSelectFields_kIntegerId")
    }

    @VMProperty(name = 560794)
    fun onMuteOnJoinShow(show: Boolean) {
        if (show) {
            val activity = getActivity()
            if (activity is BaseBottomSheetFragment.BottomSheetHost) {
                MuteOnJoinFragment.show(activity)
            }
        }
    }

    @VMProperty(name = 560793)
    fun onMiddleSpaceVisible(noMargin: Boolean) {
        binding.middleGroupSpace.setVisible(!noMargin)
    }

    // 打开容量卡选择列表
    @VMProperty(name = 560773)
    fun onRouteToCapacityCardList(params: Variant.Map) {
        // The list and the selected id are copied before being handed over. The host must be a
        // ScheduleActivity, or the cast throws.
        val cardList = params.get("card_list").asList().copy()
        val selectedCardId = params.get("selected_card_id").copy()
        (getActivity() as ScheduleActivity).showCardSelection(cardList, selectedCardId)
    }

    @VMProperty(name = 560722)
    fun onMemberLimitUpdate(data: Variant.Map) {
        binding.clMemberLimit.visibility = if (data.getBoolean("visibility")) View.VISIBLE else View.GONE
        if (data.has("text_desc")) {
            binding.clMemberLimit.descText = data.getString("text_desc")
        }
    }

    @VMProperty(name = 560771)
    fun onLargeRoomAbilityTipVisibilityChange(visible: Boolean) {
        binding.tvLargeRoomAbilityTip.setVisible(visible)
    }

    @VMProperty(name = 560772)
    fun onLargeRoomAbilityTipTextUpdate(text: Variant.Map) {
        // Rebuilds the tip text in place: an existing builder is cleared of text and spans and
        // reused. Only the first occurrence of the "span" text becomes a throttled link that sends
        // the url to 1183790988; if that text is absent, no link is added.
        val spannableString = binding.tvLargeRoomAbilityTip.messageText as? SpannableStringBuilder
            ?: SpannableStringBuilder()

        // 清除原有文本和所有 Span
        spannableString.clear()
        spannableString.clearSpans()

        // 重新设置文本
        spannableString.append(text.getString("text"))
        text.getMap("click_span")?.let {
            // ClickableSpan
            val url = it.getString("url")
            val spanText = it.getString("span")
            val start = spannableString.indexOf(spanText)
            if (start >= 0) {
                spannableString.setSpan(
                    ThrottledClickSpan(context) {
                        getViewModel().handle(1183790988, Variant.ofString(url))
                    },
                    start,
                    start + spanText.length,
                    0
                )
            }
        }
        binding.tvLargeRoomAbilityTip.messageText = spannableString
        binding.tvLargeRoomAbilityTip.messageTextMovementMethod = LinkMovementMethod.getInstance()

        // 关闭
        binding.tvLargeRoomAbilityTip.closeBtnClickListener = OnThrottleClickListener(
            View.OnClickListener { hideLargeRoomAbilityTip(binding) },
            1000
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        topBubble.restoreAnchor()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The bubble is asked before the || chain, so it is queried on every event even when super
        // would already intercept.
        val bubbleIntercepts = topBubble.shouldInterceptTouch()
        return super.onInterceptTouchEvent(ev) || bubbleIntercepts || !touchEnabled
    }

    @VMProperty(name = 560724)
    fun onJoinMeetingOk(isOk: Boolean) {
        if (isOk) {
            getActivity().finish()
        }
    }

    @VMProperty(name = 560829)
    fun onIsSchedulePmi(data: Boolean) {
        calendarChecked = data
    }

    /**
     * A pay lock greys out the repeat description and makes its row show lastRepeatDes instead of
     * opening the rule picker.
     */
    @VMProperty(name = 560802)
    fun onPeriodMeetingPayLock(param: Variant.Map) {
        isCalendarMode = param.getBoolean("is_period_meeting_pay_lock")
        lastRepeatDes = param.getString("text_period_meeting_pay_lock_tips")
        if (isCalendarMode) {
            binding.clRepeatFrequencySetting.descColor = getColor(UtilR.color.wm_color_text_disabled)
        } else {
            binding.clRepeatFrequencySetting.descColor = getColor(UtilR.color.wm_color_text_secondary)
        }
    }

    /**
     * Handles two tips. The begin-time tip shows when asked, and the first occurrence of its span
     * text may become a link to 1026988707, drawn in wm_color_text_septenary without underline.
     * When the headcount tip shows, it hides the general internal-meeting tip; otherwise that tip
     * follows the internal-meeting row's visibility.
     */
    @VMProperty(name = 560830)
    fun onInnerPCULimitOverTips(result: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "onInnerPCULimitOverTips: $result",
            null,
            "ScheduleRefactorView.kt",
            "onInnerPCULimitOverTips",
            667
        )

        // 开始时间超出 PCU 的提示
        val beginTimeTips = binding.wmLabelInternalMeetingBeginTimeTips
        beginTimeTips.setVisible(result.getBoolean("inner_pcu_limit_over_tips_begin_time_visible"))
        if (beginTimeTips.isVisible()) {
            val text = result.getString("inner_pcu_limit_over_tips_begin_time")
            val spannableString = SpannableString(text)
            if (result.getBoolean("inner_pcu_limit_over_tips_begin_time_clickable_span_visible")) {
                // ClickableSpan
                val spanText = result.getString("inner_pcu_limit_over_tips_begin_time_clickable_span")
                val start = spannableString.indexOf(spanText)
                if (start >= 0) {
                    val end = start + spanText.length
                    val textColor = beginTimeTips.context.getColorCompat(UtilR.color.wm_color_text_septenary)
                    spannableString.setSpan(
                            ForegroundColorSpan(textColor),
                            start,
                            end,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                getViewModel().handle(1026988707)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                            }
                        },
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            beginTimeTips.messageText = spannableString
            beginTimeTips.messageTextMovementMethod = LinkMovementMethod.getInstance()
        }

        // 人数超出 PCU 的提示
        val pcuLimitOverTips = binding.wmLabelInternalMeetingPCULimitOverTips
        if (result.getBoolean("inner_pcu_limit_over_tips_switch_visible")) {
            pcuLimitOverTips.setVisible(true)
            pcuLimitOverTips.messageText = result.getString("inner_pcu_limit_over_tips_switch")
            binding.wmLabelInternalMeetingTips.setVisible(false)
        } else {
            pcuLimitOverTips.setVisible(false)
            binding.wmLabelInternalMeetingTips.setVisible(binding.clInternalMeetingContainer.isVisible())
        }
    }

    // 是否显示周期会议设置
    @VMProperty(name = 560751)
    fun onRecurringVisible(visible: Boolean) {
        binding.clRepeatFrequencySetting.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // 选择了自定义周期会议
    @VMProperty(name = 560801)
    fun onRecurringCustomSelected() {
        updateRepeatTips(true, binding.clCalendar.isSwitchOn)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToInviteUserListFinalEvent(event: ItemListData) {
        // The event's endPosition is passed on as the user type.
        updateInviteList(event.endPosition, event.toVariantList(), false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedRepeatMeetingEvent(event: DurationValue) {
        // A duration of -1 means no repeat, so -1 clears periodChecked and any other value sets
        // it.
        periodChecked = event.duration != -1L
        updateRepeatTips(periodChecked, binding.clCalendar.isSwitchOn)
        getViewModel().handle(294885649, Variant.ofInteger(event.duration))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFinishRepeatMeetingDateEvent(event: TimestampValue) {
        getViewModel().handle(90504307, Variant.ofInteger(event.timestamp))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFinishRepeatMeetingRuleEvent(event: CountValue) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, event.toString(), null, "ScheduleRefactorView.kt",
            "onSelectedFinishRepeatMeetingRuleEvent", 2381
        )
        getViewModel().handle(1004672592, Variant.ofInt(event.count))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFinishRepeatMeetingTimesEvent(event: SelectedTimesHolder) {
        getViewModel().handle(
            1058517683, Variant.ofMap(
                "value" to event.selectedTimes.getInt("value"),
                "action" to 0
            )
        )
    }

    /**
     * Stores the index only if a selection key already exists, then reapplies the zone. When the
     * index lies within the list, that zone's entry is sent to 1296279.
     */
    @VMProperty(name = 560824)
    fun onTimeZoneChanged(index: Int) {
        if (periodData.has("select_index")) {
            periodData.set("select_index", index)
        }
        initTimeInfo()
        periodData.get("list").asList().apply {
            if (this.sizeDeprecated() > index) {
                val item = this[index].asMap()
                getViewModel().handle(1296279, item)
            }
        }
    }

    /**
     * Sets the static texts and defaults. A preset password applies only to new meetings, so an
     * edited meeting keeps its own. membershipType, the lock colour and the lock flag are also
     * seeded here, and the later lock-info update may change them.
     */
    override fun onStatelessInit(value: Variant.Map) {
        binding.apply {
            etScheduleSubject.hint = value.getString("text_subject_hint")
            wmMeetingBeginTime.tableTitleText = value.getString("text_meeting_begin_time_title")
            wmMeetingDuration.tableTitleText = value.getString("text_meeting_duration_title")
            clCalendar.tableTitleText = value.getString("text_calendar_title")
            clPasswordContainer.tableTitleText = value.getString("text_password_title")
            clMemberLimit.tableTitleText = value.getString("text_member_limit_title")
            etSchedulePassword.hint = value.getString("text_password_hint")
            wmAbMore.text = value.getString("more_text")
            if (value.getBoolean("is_open_meeting_password") && !isModify) {
                this.clPasswordContainer.isSwitchOn = true
                this.etSchedulePassword.setText(value.getString("text_password"))
            }
            ibClearMeetingPassword.setOnClickListener {
                clearInputText(this)
            }

            clLabelMuteOnJoin.tableTitleText = value.getString("mute_setting_static_text")
            clLabelMuteOnJoin.descText = value.getString("mute_on_upper_x_man_join_text")
            clLabelMuteOnJoin.setVisible(value.getBoolean("mute_setting_visible"))

            clCardList.tableTitleText = value.getString("text_capacity_card_title")

            LoggerHolder.log(
                6, LogTag.DEFAULT.name, value.toString(), null, "ScheduleRefactorView.kt",
                "onStatelessInit", 1183
            )

            clRepeatFrequencySetting.tableTitleText = value.getString("text_period_meeting_recurring_rule")
            clEndRepeatSetting.tableTitleText = value.getString("text_period_meeting_until_rule")
            wmMsgRepeatFrequencyTips.messageText = value.getString("text_period_meeting_calendar_tips")

            clMembershipType.tableTitleText = value.getString("text_membership_limit")
            this@ScheduleRefactorView.membershipType = value.getInt("membership_type")
            clMembershipType.descText = value.getString("text_membership_type")

            // 时区
            binding.clZoneTime.tableTitleText = value.getString("text_time_zone")
            tvPeriodSubTips.messageText = value.getString("text_period_meeting_edit_tips")

            if (value.has("schedule_button_text")) {
                buttonNext.text = value.getString("schedule_button_text")
            }

            enterpriseLockTextColor = value.getInt("enterprise_lock_and_close_text_color")
            initRecommendTags(value)
            allowJoinBeforeHost = value.getBoolean("membership_type_lock")

            // 限制卡片样式
            binding.clMembershipType.getContentView().compoundDrawablePadding = DimenUtil.dp2px(4f)
            binding.clMembershipType.getContentView().setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (allowJoinBeforeHost) BaseR.drawable.icon_right_lock_normal else 0,
                0
            )
            updatePmiSettingText(value)
        }
    }

    @VMProperty(name = 560752)
    fun onTitle(data: String) {
        binding.etScheduleSubject.setText(data)
        if (calendarChecked) {
            binding.scheduleActivityWeMeetHeaderView.setMiddleText(data)
        }
    }

    @VMProperty(name = 560818)
    fun onThirdUpdateSubject(data: String) {
        binding.etScheduleSubject.setText(data)
    }

    @VMProperty(name = 560790)
    fun onRouterResultUpdate(result: Variant.Map) {
        // "router_type" picks the picker: 1 is search, 2 is edit, 3 is the keyed picker with the
        // stored key values and beginTimestamp, and 4 is routeToPickWeWorkInvitees. Other values
        // do nothing, and "meeting_id_str" defaults to empty.
        val hasInvitee = result["has_invitee_items"].asBoolean()
        val userType = result.getInt("user_type")
        val meetingIdStr =
            if (result.has("meeting_id_str")) result.getString("meeting_id_str") else ""
        when (result.getInt("router_type")) {
            1 -> {
                ModuleBase.inviteUserController.startSearch(
                    this.getActivity(),
                    userType,
                    InviteItems(hasInvitee, null),
                    2
                )
            }
            2 -> {
                ModuleBase.inviteUserController.startEdit(
                    this.getActivity(),
                    userType,
                    InviteItems(hasInvitee, null)
                )
            }
            3 -> {
                ModuleBase.inviteUserController.startWeWorkWithKey(
                    this.getActivity(),
                    1,
                    userType,
                    InviteItems(hasInvitee, null),
                    inviteTitle.orEmpty(),
                    endDate.orEmpty(),
                    beginTimestamp
                )
            }
            4 -> {
                routeToPickWeWorkInvitees(userType, meetingIdStr)
            }
        }
    }

    @VMProperty(name = 560817)
    fun onScrollExtension(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "ScrollExtension$data", null, "ScheduleRefactorView.kt",
            "onScrollExtension", 1293
        )
        // A host marked invalid scrolls to the bottom; anything else scrolls to the top. Posting
        // to svContent lets pending layout finish first.
        val direction =
            if (data.has("host_has_invalid") && data.getBoolean("host_has_invalid")) View.FOCUS_DOWN else View.FOCUS_UP
        binding.svContent.post {
            fullScrollTo(direction)
        }
    }

    @VMProperty(name = 533149)
    fun onSessionKeyExpired() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ScheduleRefactorView.kt", "onSessionKeyExpired", 720)
        // Registers a callback that, when invoked, forwards the OAuth2 auth code to 106851524.
        InviteDialogFactory.fromView(this).callbacks.setCallback {
            getViewModel().handle(
                106851524,
                Variant.ofMap("auth_code" to (it as OAuth2Param).authCode)
            )
        }
    }

    @VMProperty(name = 560832)
    fun onSetBeginTimeHighlight(result: Variant.Map) {
        // The highlight is done by clicking the begin-time row, which opens its picker.
        if (result.getBoolean("time_widget_highlight")) {
            binding.wmMeetingBeginTime.performClick()
        }
    }

    @VMProperty(name = 560831)
    fun onSetInternalMeetingSwitchState(switchOn: Boolean) {
        // The switch is flipped only through a real click, so onInternalMeetingSwitchClicked
        // applies the toggle rule and reports the result. When the states already match, nothing
        // happens.
        val clInternalMeetingContainer = binding.clInternalMeetingContainer
        if (switchOn != clInternalMeetingContainer.isSwitchOn) {
            clInternalMeetingContainer.switch.performClick()
        }
    }

    @VMProperty(name = 560787)
    fun onSetPasswordCheck(check: Boolean) {
        binding.clPasswordContainer.isSwitchOn = check
    }

    @VMProperty(name = 560788)
    fun onSetPassword(password: String) {
        binding.etSchedulePassword.setText(password)
    }

    /**
     * Starts the join-before-host reminder. It hides the keyboard, copies value and clears
     * scrollOver. If the settings container is collapsed, it expands it, because the
     * meeting-setting stub is inside it. Scrolling is posted so it runs after that relayout, and
     * showRemindDialog runs once scrolling settles.
     */
    @VMProperty(name = 560815)
    fun onShowAllowJoinBeforeHostRemind(value: Variant.Map) {
        if (value.getBoolean("reminder_show")) {
            KeyboardUtil.hide(this)
            val vauleCopy = value.copy()
            scrollOver = false
            logInfo(
                "start_show_jbh_reminder more_visible:" + binding.wmAbMore.isViewVisible(),
                "ScheduleRefactorView.kt", "onShowAllowJoinBeforeHostRemind", 1355
            )
            if (binding.wmAbMore.isViewVisible()) {
                updateMoreContainer(true)
            }
            val runnable = Runnable { showRemindDialog(vauleCopy) }
            post { scrollToMeetingSetting(runnable) }
        }
    }

    /**
     * Starts an extension reminder in the same way, scrolling to the view whose id the value
     * carries; handleExtension opens the overlay once scrolling settles.
     */
    @VMProperty(name = 560820)
    fun onShowScheduleMeetingRemind(value: Variant.Map) {
        if (value.getBoolean("visible")) {
            KeyboardUtil.hide(this)
            val vauleCopy = value.copy()
            val extensionId = vauleCopy.getString("extension_id")
            scrollOver = false
            logInfo(
                "start_show_reminder more_visible:" + binding.wmAbMore.isViewVisible() + ", id:" + extensionId,
                "ScheduleRefactorView.kt", "onShowScheduleMeetingRemind", 1398
            )
            if (binding.wmAbMore.isViewVisible()) {
                updateMoreContainer(true)
            }
            val runnable = Runnable { handleExtension(vauleCopy) }
            post { scrollToExtension(runnable, extensionId) }
        }
    }

    @VMProperty(name = 560721)
    fun onTipsUiDataUpdate(data: Variant.Map) {
        binding.clPayPlanTips.setVisible(data.getBoolean("visibility"))
        val desc = data.getString("desc")
        val clickStart = data.getInt("desc_click_range_start")
        val clickEnd = data.getInt("desc_click_range_end")
        // The clickable range and its action are set by createClickableText.
        binding.clPayPlanTips.messageText = createClickableText(desc, clickStart, clickEnd)
    }

    /**
     * Any touch that reaches this view closes the bubble first.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        topBubble.dismiss()
        return super.onTouchEvent(event)
    }

    /**
     * Undoes onViewModelAttached. Listeners on the last picker builder are cleared if one was ever
     * built, EventBus unregisters, and the activity observer is removed. The host must implement
     * SimpleActivityResultObservable, or the cast throws.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        if (this::timeBuilder.isInitialized) {
            timeBuilder.setTimeSelectChangeListener(null)
            timeBuilder.setSelectedListener(null)
        }
        EventBus.getDefault().unregister(this)
        (getActivity() as SimpleActivityResultObservable).removeObserver(this)
    }

    /**
     * handleModifyIntent tells the view model the mode before initViewWithViewModel sends the
     * modify lists and seeds the fields. Launch extras follow, and the activity-result observer is
     * added last, where the host must implement SimpleActivityResultObservable.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        EventBus.getDefault().register(this)
        ScheduleMoreHelper.add(binding.clCardList)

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
        // Works like the other reminders, but the target is the promotion-card extension and the
        // overlay comes from showCustomPopup.
        if (data.getBoolean("reminder_show")) {
            KeyboardUtil.hide(this)
            val valueCopy = data.copy()
            scrollOver = false
            val runnable = Runnable { showCustomPopup(valueCopy) }
            post { scrollToExtension(runnable, "extension:app.schedule_meeting.promotion_card") }
        }
    }

    /**
     * Builds an action sheet with one button per type, giving the selected entry a different
     * second flag argument. Any button click dismisses the sheet.
     */
    @VMProperty(name = 560811)
    fun selectWechatPrivateMeeting(data: Variant.List) {
        val items = data.copy()
        val actionSheet = ActionSheetHolder.create(this)
        if (actionSheet != null) {
            for (item in items) {
                val itemMap = item.asMap()
                val desc = itemMap.getString("schedule_meeting_type_desc")
                val selected = itemMap.getBoolean("schedule_meeting_type_selected")
                actionSheet.addButton(desc, 0, if (selected) 0 else 4, 0, false, listener = { _, _, _ ->
                    onWechatPrivateMeetingTypeClick(selected)
                })
            }
            actionSheet.setOnButtonClickListener { _, _, _ -> actionSheet.dismiss() }
            actionSheet.setOnDialogDismissListener { }
            actionSheet.addCancelButton(BaseR.string.cancel)
            actionSheet.showAnimated()
        }
    }

    private var pendingTime: Long = 0

    private var extensionAdded = false

    private var timePickerView: TimePickerView? = null

    private var scheduleData: Variant.Map? = null

    // 下一个整半小时的时间点（秒）
    private var startTime: Long = System.currentTimeMillis() / 1000 - System.currentTimeMillis() / 1000 % 1800 + 1800

    private var currentTime: Long = System.currentTimeMillis() / 1000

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

    /**
     * Controls the top bubble; the touch, layout and public bubble methods here forward to it.
     */
    private val topBubble = TopBubbleView.BubbleController()

    /**
     * Shared by the header's right action and buttonNext. In modify mode it sends ACTION_MODIFY
     * with "modify_from" 3 when the edit came from the period list and 2 otherwise, then stops.
     * Otherwise it sends the create payload to 273408789.
     */
    private val onScheduleClickListener by lazy {
        View.OnClickListener {
            val params = getMeetingItemValueFromView()
            if (isModify) {
                val modifyParams = buildMeetingVariant(params)
                if (modifyTypePeriodFrom == ModifyTypePeriodFrom.PERIOD_LIST.type) {
                    modifyParams.set("modify_from", 3)
                } else {
                    modifyParams.set("modify_from", 2)
                }
                getViewModel().handle(ACTION_MODIFY, modifyParams)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "Schedule_kActionModify $modifyParams", null,
                    "ScheduleRefactorView.kt", "invoke\$lambda\$2", 209
                )
                return@OnClickListener
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "Schedule_kActionSchedule $params", null,
                "ScheduleRefactorView.kt", "invoke\$lambda\$2", 211
            )
            getViewModel().handle(273408789, buildCreateVariant(params))
        }
    }

    /**
     * The order decides which stub each extension item replaces: onChildViewsChanged maps item i
     * to entry i. The reminder code also uses positions 0 and 4 as child indices in
     * scheduleMoreContainer.
     */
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

    /**
     * Looked up on first use, after inflateStubViews has created the view.
     */
    private val inviteInternalMembersView by lazy { findViewById<View>(R.id.inflateInviteInternalMembers) }

    private var isFirstShow = true

    private val timeSelectListener by lazy { TimeSelectListener(this) }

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
        // Shows the invite tips only when the tagged invite-count view exists and is visible. The
        // layout is inflated against this view without being attached, then added to
        // scheduleParent; sizing and positioning wait for the root's first layout. The close icon
        // removes the bubble, and taps on its body are swallowed.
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
        if (!ViewUtils.isViewVisible(tvInviteCount)) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "tvInviteCount is not visible", null,
                "ScheduleRefactorView.kt", "showOrganizationInviteTips", 1775
            )
            return
        }
        inviteContactsTipsView = LayoutInflater.from(context).inflate(
            R.layout.wm_schedule_meeting_invite_contacts_tips,
            this@ScheduleRefactorView,
            false
        )
        inviteContactsTipsView?.run {
            val root = findViewById<View>(R.id.inviteContactsTipsRoot) ?: return@run
            val content = findViewById<TextView>(R.id.inviteContactsTipsContent) ?: return@run
            val icon = findViewById<ImageView>(R.id.inviteContactsTipsIcon) ?: return@run
            val arrow = findViewById<ImageView>(R.id.inviteContactsTipsArrow) ?: return@run
            content.text = data.getString("tips_content")

            root.setOnClickListener {
                ignoreClick(it)
            }

            icon.setOnClickListener {
                removeInviteTips(this@run)
            }
            binding.scheduleParent.addView(this@run)
            root.post {
                adjustInviteTipsWidth(root, this@run, tvInviteCount, arrow)
            }
        }
    }

    private val inviteWeworkMembersView by lazy { findViewById<View>(R.id.inflateInviteWeWorkMembers) }

    //周期会议周期性规则显示
    @VMProperty(name = 560741)
    fun showPeriodRule(info: Variant.Map) {
        binding.tvHeaderPeriodType.setText(info.getString("recurring_rule_desc"))
        binding.tvHeaderPeriodTime.setText(info.getString("until_rule_desc"))
    }

    //显示微信私密会议页面
    @VMProperty(name = 560753)
    fun showWechatPrivateMeetingPage(data: Variant.Map) {
        // Switches to the private-meeting info page for new meetings only. It hides the next
        // button and the form, tells the view model, inflates the info layout at most once and
        // advances the steps view. The info view then gets the meeting item and a listener.
        if (isModify) {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, "modify private no need to show wechat private meetview", null,
                "ScheduleRefactorView.kt", "showWechatPrivateMeetingPage", 1611
            )
            return
        }
        binding.apply {
            buttonNext.isVisible = false
            svContent.removeView(scheduleParent)
            getViewModel().handle(971856734)
            scheduleActivityWeMeetHeaderView.setRightTvClickVisible(false)
            // The expanded flag keeps the info layout from being inflated into svContent more
            // than once. It can also be preset through setViewWeChatPrivateMeetView.
            if (!expanded) {
                View.inflate(context, R.layout.schedule_wechat_private_meeting_info, svContent)
                expanded = true
            }
            scheduleStepsView.advanceStep()
            findViewById<WeChatPrivateMeetView>(R.id.wechatPrivateMeetingInfoView).apply {
                setMeetingItem(data.get("meeting_item").asMap())
                this.setPrivateState(true)
                setWeChatPrivateMeetViewCallback(WeChatPrivateMeetListener(this@ScheduleRefactorView.binding, this@ScheduleRefactorView))
            }
            scheduleActivityWeMeetHeaderView.setDefaultAction(getActivity())
        }
    }

    /**
     * 开启、关闭周期会议
     */
    @VMProperty(name = 560740)
    fun switchPeriodMeeting(isOpen: Boolean) {
        // Stores the recurring flag and re-evaluates whether the zone row may be edited.
        extensionAdded = isOpen
        updateZoneTimeEnabled()
        // isGone is true only for GONE, so an INVISIBLE repeat setting still updates
        // periodChecked.
        if (binding.clRepeatFrequencySetting.isGone) return
        periodChecked = isOpen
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
        binding.clRepeatFrequencySetting.descText = data.getString("selected_rule_desc")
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
        binding.clEndRepeatSetting.descText = data.getString("selected_rule_desc")
    }

    /**
     * 微信私密会议显示数据
     */
    @VMProperty(name = 560750)
    fun updateWechatPrivateHeaderData(data: Variant.Map) {
        // While visible, the screen shows the steps view with its two step texts, a back image
        // that finishes the activity, the private-meeting title and buttonNext in place of the
        // header's right action.
        binding.apply {
            val show = data.getBoolean("visible")
            if (show) {
                scheduleStepsView.isVisible = true
                scheduleStepsView.setStepDesc(ScheduleStep.FIRST, data.getString("fill_in_text"))
                scheduleStepsView.setStepDesc(ScheduleStep.SECOND, data.getString("send_invite_text"))
                scheduleActivityWeMeetHeaderView.setLeftOnlyImage(com.tencent.wemeet.sdk.util.R.drawable.back_normal, true)
                scheduleActivityWeMeetHeaderView.setLeftClickListener {
                    finishActivityOnClick()
                }
                scheduleActivityWeMeetHeaderView.setMiddleText(R.string.schedule_private_meeting_title)
            } else {
                scheduleStepsView.isVisible = false
            }
            buttonNext.isVisible = show
            scheduleActivityWeMeetHeaderView.setRightTvClickVisible(!show)
        }
    }

    /**
     * 微信私密会议 会议类型显示
     */
    @VMProperty(name = 560810)
    fun updateWechatPrivateMeeting(data: Variant.Map) {
        binding.apply {
            ViewUtils.setViewVisible(clMeetingType, data.getBoolean("schedule_meeting_type_show"))
            clMeetingType.tableTitleText = data.getString("schedule_meeting_type_title")
            clMeetingType.descText = data.getString("schedule_meeting_type_outer_desc")
        }
    }

    /**
     * In the busy state, a finished modify closes the activity with RESULT_OK, the meeting id, a
     * meeting-info scheme url and the contacts' emails; other busy updates are ignored. In the
     * error state with data, the header's right action is re-enabled and the error alert is shown.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        when (value.getInt("state")) {
            STATE_BUSY -> {
                val map = value.getMap("data")
                if (map != null && map.getInt("action") == ACTION_MODIFY && map.getBooleanOrDefault("is_finished", false)) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "kActionModify update ok", null,
                        "ScheduleRefactorView.kt", "onStateChange", 808
                    )
                    val meetingId = map.getInteger("meeting_id")
                    // Contacts with no email or an empty one are dropped; three contacts with one
                    // blank email yield two recipients.
                    val contacts = map.get("contact_list").asList().mapNotNull { contact ->
                        contact.asMap().getStringOrNull("email")?.takeIf { it.isNotEmpty() }
                    }
                    val emailTo = ArrayList(contacts)
                    val intent = Intent().putExtra("meeting_id", meetingId)
                        .putExtra("scheme_url", "wemeet://page/premeeting/meetinginfo").apply {
                            this.putStringArrayListExtra("email_to_recipients", emailTo)
                        }
                    getActivity().apply {
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }

                return
            }
            STATE_ERROR -> {
                value.getMap("data")?.let {
                    binding.scheduleActivityWeMeetHeaderView.setRightEnable(true)
                    (getActivity() as? BaseActivity)?.showAlert(
                        it.getString("error_title"),
                        it.getString("error_msg"),
                        resources.getString(BaseR.string.ok)
                    )
                }
            }
        }
    }

    /**
     * The repeat switch starts from its own state; the repeat tips show only while both it and the
     * calendar switch are on.
     */
    private fun initRepeatSettings() {
        periodChecked = binding.periodSetting.isSwitchOn
        updateRepeatTips(periodChecked, binding.clCalendar.isSwitchOn)
    }

    /**
     * The membership row starts in the colour of its lock state; the view model's lock info
     * (560785) and ui data update it later.
     */
    private fun initMembershipSettings() {
        binding.clMembershipType.descColor =
            if (allowJoinBeforeHost) enterpriseLockTextColor else getColor(UtilR.color.wm_b3)
    }

    /** Header text size and colours are read from resources, so they are read again. */
    private fun refreshForConfiguration() {
        initHeaderView()
    }

    /** The chosen type goes out with the meeting data as "allow_join_user_type". */
    private fun onMembershipSelected(type: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onMembershipSelected $type", null,
            "ScheduleRefactorView.kt", "onMembershipSelected", 0)
        membershipType = type
    }

    private fun onMembershipTipsSelected(tipsData: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onMembershipTipsSelected $tipsData", null,
            "ScheduleRefactorView.kt", "onMembershipTipsSelected", 0)
    }

    private fun initRecommendTags(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initRecommendTags", null,
            "ScheduleRefactorView.kt", "initRecommendTags", 0)
    }

    private fun onWechatPrivateMeetingTypeClick(selected: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onWechatPrivateMeetingTypeClick $selected", null,
            "ScheduleRefactorView.kt", "onWechatPrivateMeetingTypeClick", 0)
    }

    /** The repeat switch: like the calendar switch, it re-evaluates the repeat tips. */
    private class PeriodCheckedChangeListener(
        private val binding: ScheduleRefactorBinding,
        private val view: ScheduleRefactorView
    ) : WMSwitch.OnSwitchOnChangedListener {
        override fun onSwitchOnChanged(checked: Boolean) {
            view.periodChecked = checked
            view.updateRepeatTips(checked, binding.clCalendar.isSwitchOn)
        }
    }
}
