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

import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.ktextensions.getLocationOnScreen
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
import com.tencent.wemeet.sdk.base.widget.meeting.dp2px
import com.tencent.wemeet.sdk.util.ScheduleMoreHelper
import com.tencent.wemeet.sdk.util.ScreenUtil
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
import com.tencent.wemeet.uikit.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import schedule.binding.ScheduleRefactorBinding

// This file holds one section of ScheduleRefactorView: its state fields and the helpers for the
// time info, extension views, invite tips and scrolling.
// Members declared in the other sections that this section calls:
// private val moreStubIds: Array<Int>
// private fun scrollChildToMiddle(childView: View)
// private val timeZoneId: String
// private fun setTimeZone(timeZone: TimeZone)
// private fun updateBeginTime(beginDate: Date)
// private fun sendTimeStampToViewModel()
@WemeetModule(name = "schedule_meeting")
class ScheduleRefactorView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), MVVMViewGroup<ScheduleRefactorView>,
    ViewLifecycleHost, View.OnClickListener {
    lateinit var binding: ScheduleRefactorBinding
    private var isModify = false

    // 是否是历史会议重新预定
    private var hasInitialized = false

    private lateinit var modifyMeetingItem: Variant.Map

    // 关联的会议id
    private var beginTimestamp: Long = 0

    private var durationTime: Long = 0

    private var defaultSubject: String = ""

    // 预定类型, 默认为普通类型
    private var modifyType: String = ModifyType.NORMAL.type

    // 编辑入口来源
    private var modifyTypePeriodFrom: String = ModifyTypePeriodFrom.HOME.type

    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    // 用来记录每次选的时间
    private var beginCalendar: Calendar = Calendar.getInstance()

    private var endCalendar: Calendar = Calendar.getInstance()

    private var periodData: Variant.Map = Variant.newMap()

    private var childViewItems: List<ExtensionViewItem> = emptyList()

    private var scrollOver = false

    private var extensionView: View? = null
    /**
     * Looks up the extension by id among childViewItems and keeps its view in extensionView; when
     * the id is not found, no alert is opened and scrollOver is set instead.
     */
    private fun openReminderAlert(extensionId: String, vauleCopy: Variant.Map) {
        val extensionator = childViewItems.find { it.properties.extensionId() == extensionId }
        extensionView = extensionator?.view

        extensionator?.view?.let { view ->
            val intent = Intent(context, ScheduleMeetingReminderAlertActivity::class.java)
            var bundle = Bundle()
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "initViewBinding ${getLocationOnScreen(view).y}, ${getLocationInWindow(view).y}, ${
                    ScreenUtil.getStatusBarHeight(
                        context
                    )
                }", null, "ScheduleRefactorView.kt", "onChanged", 367
            )
            // The alert activity receives the target's on-screen Y so it can position itself
            // relative to the extension row; this is read at launch time, so the scroll must have
            // settled before this runs.
            bundle.putInt("location_y", getLocationOnScreen(view).y)
            bundle.putString("content_title", view.findViewById<TextView>(R.id.tvContentTitle).text.toString())
            putVariant(bundle, "extra", vauleCopy)
            intent.putExtras(bundle)
            // Request code 10100 identifies the result of this reminder alert when it comes back
            // to the activity.
            activity.startActivityForResultSafely(intent, 10100)
        }
        if (extensionator == null) {
            logInfo(
                "not_found_extView mark scrollOver${vauleCopy.isEmpty()}",
                "ScheduleRefactorView.kt", "onChanged", 382
            )
            scrollOver = true
        }
        // The scroll listener installed by scrollToExtension or scrollToMeetingSetting is cleared
        // here so later scrolls no longer repost the runnable.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.scrollContent.setOnScrollChangeListener(null)
        }
    }

    private fun updateSelectedCalendarTime(beginDate: Date) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "$beginDate}", null,
            "ScheduleRefactorView.kt", "updateSelectedCalendarTime", 2000
        )
        beginCalendar.time = beginDate
        sendTimeStampToViewModel()
    }


    private fun initTimeInfo() {
        // select_index is used as an index into periodData's "list"; an index outside that list
        // throws when read.
        if (periodData.isNotEmpty() && periodData.has("select_index")) {
            val key = periodData.getInt("select_index")
            val itemValue = periodData.get("list").asList().get(key)
            binding.zoneTime.setDescText(itemValue.asMap().getString("desc"))
        }
        val timeZone = TimeZone.getTimeZone(timeZoneId)
        setTimeZone(timeZone)
        // Re-applies the stored begin time after the time zone is set, so the displayed time
        // reflects the new zone.
        updateBeginTime(beginCalendar.time)
    }

    private fun dispatchTimeStamp() {
        viewModel.handle(
            65152132,
            Variant.ofMap("time_stamp" to durationTime.div(1000))
        )
    }


    private fun layoutInviteTips(inviteTipsView: View, targetView: View, arrowView: View) {
        // Layout is skipped once the activity is no longer valid, since the views may already be
        // detached.
        if (!context.isActivityValid()) {
            return
        }
        val margin12 = dp2px(12.0f)
        val bottomTipsParams = inviteTipsView.layoutParams
        // The rules below only exist on RelativeLayout params; any other parent type leaves the
        // tip untouched and hidden.
        if (bottomTipsParams !is RelativeLayout.LayoutParams) {
            return
        }
        bottomTipsParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        bottomTipsParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        bottomTipsParams.marginEnd = margin12
        val locationOnScreen = getLocationOnScreen(targetView).y
        // Places the tip above the target: the target's screen Y relative to scheduleParent, minus
        // the tip height and a 10dp gap. This needs measured sizes, so it must run after layout.
        val inviteTipsY =
            locationOnScreen - getLocationOnScreen(binding.scheduleParent).y - inviteTipsView.measuredHeight - dp2px(10.0f)
        setTopMargin(inviteTipsView, inviteTipsY)

        // X of the target's horizontal centre measured from its padding start: left + width -
        // (width - paddingStart) / 2. For left 100, width 200, paddingStart 20, this gives 100 +
        // 200 - 90 = 210.
        val screenLocationX =
            getLocationOnScreen(targetView).x + targetView.measuredWidth - (targetView.measuredWidth - targetView.paddingStart) / 2
        // Converts that X into a distance from the parent's right edge, minus the tip's 12dp end
        // margin and half the arrow width, so the arrow's centre lands on the target.
        val tipsEndMargin = binding.scheduleParent.measuredWidth - margin12 - screenLocationX -
                arrowView.measuredWidth / 2
        // 箭头对准目标视图的中心
        val arrowViewLayoutParams = (arrowView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            rightMargin = tipsEndMargin
        }
        arrowView.layoutParams = arrowViewLayoutParams

        // The tip is shown only after its margins are set, so it never appears at a stale
        // position.
        setVisible(inviteTipsView, true)
    }

    private fun updateMoreContainer(expanded: Boolean) {
        // Restores all helper-managed views before toggling, so the expanded or collapsed state
        // starts from a known layout.
        ScheduleMoreHelper.restoreAll()
        setVisible(binding.wmAbMore, !expanded)
        setVisible(binding.scheduleMoreContainer, expanded)
    }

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
        binding.inputEdit.setText("")
    }

    private fun fullScrollTo(direction: Int) {
        binding.scrollContent.fullScroll(direction)
    }

    private fun scrollToMeetingSetting(runnable: Runnable) {
        binding.scrollContent.isSmoothScrollingEnabled = true
        if (Build.VERSION.SDK_INT >= 23) {
            // Each scroll event cancels and reposts the runnable 50ms later, so it runs only once
            // scrolling has paused. The initial 250ms post covers the case where no scroll happens
            // at all.
            binding.scrollContent.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "scroll finish $scrollY $oldScrollY", null,
                    "ScheduleRefactorView.kt", "onShowAllowJoinBeforeHostRemind\$lambda\$67\$lambda\$66", 1367
                )
                removeCallbacks(runnable)
                postDelayed(runnable, 50L)
            }
            postDelayed(runnable, 250L)
        }
        // The child's index in scheduleMoreContainer is assumed to match its position in
        // moreStubIds. If the stub is absent, no scroll is made.
        val index = moreStubIds.indexOf(com.tencent.wemeet.module.schedulemeeting.R.id.stubMeetingSetting)
        if (index != -1) {
            val childView = binding.scheduleMoreContainer.getChildAt(index)
            scrollChildToMiddle(childView!!)
        }
        // Below API 23 there is no scroll-change listener, so the runnable is posted immediately
        // without waiting for the scroll to end.
        if (Build.VERSION.SDK_INT < 23) {
            AppGlobals.postOnUiThread { runnable.run() }
        }
    }

    private fun scrollToExtension(runnable: Runnable, extensionId: String) {
        binding.scrollContent.isSmoothScrollingEnabled = true
        if (Build.VERSION.SDK_INT >= 23) {
            binding.scrollContent.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "scroll finish $scrollY $oldScrollY", null,
                    "ScheduleRefactorView.kt", "onShowScheduleMeetingRemind\$lambda\$73\$lambda\$70", 1410
                )
                removeCallbacks(runnable)
                postDelayed(runnable, 50L)
            }
            postDelayed(runnable, 250L)
        }
        // An unknown extensionId scrolls nothing, but the runnable still fires through the delayed
        // post or the UI-thread post.
        childViewItems.find { it.properties.extensionId() == extensionId }?.let {
            scrollChildToMiddle(it.view)
        }
        if (Build.VERSION.SDK_INT < 23) {
            AppGlobals.postOnUiThread { runnable.run() }
        }
    }

    private fun repostAfterScroll(runnable: Runnable) {
        if (Build.VERSION.SDK_INT >= 23) {
            removeCallbacks(runnable)
            postDelayed(runnable, 50L)
        }
        if (Build.VERSION.SDK_INT < 23) {
            AppGlobals.postOnUiThread { runnable.run() }
        }
    }

    private fun Variant.Map.getBooleanOrDefault(key: String, defaultValue: Boolean) =
        if (has(key)) getBoolean(key) else defaultValue

    private fun Variant.Map.getStringOrNull(key: String): String? = if (has(key)) getString(key) else null

    private fun initFromIntent() {
        val intent = activity.intent
        intent?.let {
            // A missing extra leaves beginTimestamp at 0.
            beginTimestamp = it.getLongExtra("meeting_id", 0)
            // Reset to an empty map first, so later reads work even when this is not a modify
            // flow.
            modifyMeetingItem = Variant.newMap()
            isModify = it.getBooleanExtra("schedule_modify", false)
            hasInitialized = it.getBooleanExtra("reschedule_from_history", false)
            if (isModify) {
                val intExtra = it.getParcelableExtra<Parcelable>("meetingItem")
                // The meeting item may arrive either as a Variant or as a Bundle; any other type
                // fails the Bundle cast.
                modifyMeetingItem = when (intExtra) {
                    is Variant -> intExtra.asMap()
                    else -> toVariant(intExtra as Bundle)
                }
            }
        }
    }

    private fun Spannable.appendSpannable(str: String): Spannable {
        // Returns a new builder copy with the text appended; the receiver itself is left
        // unchanged.
        return SpannableStringBuilder(this).append(str)
    }

    companion object
}
