package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.ktextensions.getLocationOnScreen
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleCustomPopupActivity
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.base.widget.meeting.roundToInt
import com.tencent.wemeet.sdk.loginutlis.ContactPickerHelper
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.MeetingItemFormat
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.ViewLifecycleHost
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant
import com.tencent.wemeet.sdk.util.dpToPx
import com.tencent.wemeet.sdk.util.isActivityValid
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.util.startActivityForResultSafely
import com.tencent.wemeet.sdk.view.indexOfStub
import com.tencent.wemeet.sdk.view.isViewShown
import com.tencent.wemeet.sdk.view.setViewVisible
import java.util.Calendar
import java.util.Date
import qe.ScheduleCallback
import re.DurationConfig

@WemeetModule(name = "schedule_meeting")
class ScheduleRefactorView : ConstraintLayout, MVVMViewGroup<ScheduleRefactorView>, ViewLifecycleHost,
    View.OnClickListener {

    companion object {

        // Touch listener body: hides the soft keyboard and lets the touch pass on
        private fun hideKeyboardOnTouch(view: View, event: MotionEvent): Boolean {
            KeyboardUtil.hideKeyboard(view)
            return false
        }

        private fun ignoreClick(view: View) {}
    }

    private fun applyTimeSelect(updateStartTime: Boolean = false) {
        getTimeSelect().apply {
            begin = beginCalendar
            beginTime = beginCalendar2
            beginMax = Calendar.getInstance().apply {
                // With updateStartTime the upper bound becomes exactly one day (86400000 ms) after
                // beginCalendar2, e.g. a start of 10:00 allows up to 10:00 the next day; otherwise
                // the stored beginMaxCalendar is kept and the new Calendar is discarded.
                time = Date(beginCalendar2.timeInMillis + 86400000L)
            }.let {
                if (updateStartTime) it else beginMaxCalendar
            }
            end = endCalendar
            duration = durationCalendar
            endTime = endCalendar2
            // Duration in milliseconds is always reset to 0 here, whatever the picker held before.
            durationMillis = 0
        }
    }

    private var isModify = false
    private var modifyType = ViewDefineConstant.ModifyType.NORMAL.type
    private lateinit var modifyMeetingItem: Variant.Map
    private val stubIds: Array<Int>
    private var selectedIndex = 0

    private var isCalendarMode = false
    private var isAllDay = false

    private var beginCalendar = Calendar.getInstance()
    private var beginCalendar2 = Calendar.getInstance()
    private var beginMaxCalendar = Calendar.getInstance()
    private var endCalendar = Calendar.getInstance()
    private var endCalendar2 = Calendar.getInstance()
    private var durationCalendar = Calendar.getInstance()

    private var lastUpdateTime: Long = 0L

    private var inviteInternalView: View? = null

    private var inviteWeworkView: View? = null

    private var bubbleWidth = 0
    private var inviteTitle: String? = null
    private var endDate: String? = null
    private var hostSelectedOpenIds: ArrayList<out Any>? = null
    private var memberSelectedOpenIds: ArrayList<out Any>? = null
    private var defaultSubject: String = ""

    private var scheduleCallback: ScheduleCallback? = null
    private var scrollOver = false

    /**
     * Lazy with !!, so this throws if read before replaceStub has stored the invite view, and it
     * keeps the first view it sees even if the stub is replaced again.
     */
    private val inviteInternalMembersView: View by lazy { inviteInternalView!! }

    private val inviteWeworkMembersView: View by lazy { inviteWeworkView!! }

    private val inviteTargetView: View
        get() {
            // Picks the wework view when its first child is shown and falls back to the internal
            // view otherwise, so both stubs must have been replaced before this is read.
            val viewGroup = inviteWeworkMembersView as ViewGroup
            val firstChildView = viewGroup.getChildAt(0)
            return if (firstChildView.isViewShown()) {
                inviteWeworkMembersView
            } else {
                inviteInternalMembersView
            }
        }

    private fun replaceStub(vi: Int, extension: ExtensionViewItem) {

        val container = getContainerForStub(vi)
        val stubIndex = container.indexOfStub(vi)
        // If the stub is already gone or was never in the container, nothing is swapped and the
        // invite view references stay as they were.
        if (stubIndex == -1) {
            return
        }
        val childView = container.getChildAt(stubIndex)
        container.removeViewAt(stubIndex)
        // The extension takes the stub's own index and layout params, so it lands in the same slot
        // with the same constraints.
        container.addView(extension.view, stubIndex, childView.layoutParams)
        if (extension.properties.extensionId() == "extension:app.schedule_meeting.promotion_card") {
            // Posted because the height is only known after the next layout pass; reading it here
            // would give 0.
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

    private fun routeToPickWeWorkInvitees(userType: Int, meetingIdStr: String) {
        val selectedOpenIds =
            if (userType == 1) hostSelectedOpenIds else memberSelectedOpenIds
        val listener =
            InviteContactListener(selectedOpenIds, userType, this)
        // The source value depends on two things: editing versus creating, and host (userType 1)
        // versus member.
        val source = if (isModify) {
            if (userType == 1) 15
            else 16
        } else {
            if (userType == 1) 13
            else 14
        }
        val inviteDialogListener = InviteDialogFactory.builder.create(this)
            .onSelected {
                getViewModel().handle(
                    536424051,
                    Variant.ofInt(it)
                )
            }.onCancel {
                getViewModel().handle(
                    536424051,
                    Variant.ofInt(AuthConstants.loginCodeA)
                )
            }.picker
        ContactPickerHelper.showContactPicker(
            inviteDialogListener,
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

    private fun scrollToMiddle(childView: View) {
        val childViewLocation = IntArray(2)
        val svLocation = IntArray(2)
        childView.getLocationOnScreen(childViewLocation)
        binding.svContent.getLocationOnScreen(svLocation)
        val scrollDistance =
            childViewLocation[1] + childView.height / 2 - (svLocation[1] + binding.svContent.height / 2)
        logInfo(
            "child location y:${childViewLocation.contentToString()}, svLocation y:${svLocation.contentToString()}, childView.height:${childView.height}, svContent.height:${binding.svContent.height}, scrolldistance:$scrollDistance",
            "ScheduleRefactorView.kt",
            "scrollToMiddle",
            1440
        )
        binding.svContent.smoothScrollBy(0, scrollDistance)
    }

    private fun createClickableText(
        text: String,
        start: Int,
        end: Int
    ): CharSequence {
        return SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                // The colour is resolved once, when the span is created, not on every redraw.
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

    private fun handleLaunchExtras() {
        // When the launching intent has no extras, nothing is sent to the view model.
        getActivity().intent.extras?.let { toVariant(it) }?.let {
            getViewModel().handle(
                262303934, it
            )
        }
    }

    private fun getContainerForStub(vi: Int): ViewGroup {
        // Any stub not found in the main container is assumed to be in the more container;
        // replaceStub still guards against -1 there.
        return if (binding.scheduleContainer.indexOfStub(vi) != -1) binding.scheduleContainer
        else binding.scheduleMoreContainer
    }

    private fun showCustomPopup(valueCopy: Variant.Map) {
        // The position in stubIds is used as the child index in popContainer, so the two must stay
        // in the same order.
        val index = stubIds.indexOf(R.id.stubPromotionCard)
        if (index != -1) {
            val childView = binding.popContainer.getChildAt(index)
            val intent = Intent(context, ScheduleCustomPopupActivity::class.java)
            val bundle = Bundle()
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "initViewBinding ${childView.getLocationOnScreen().y}, ${childView.getLocationInWindow().y}, ${ScreenUtil.getScreenInfo(context)}",
                null,
                "ScheduleRefactorView.kt",
                "showCustomPopup",
                1075
            )
            bundle.putInt(
                "location_y",
                childView.getLocationOnScreen().y + dpToPx(56f)
            )
            bundle.putVariant("extra", valueCopy)
            intent.putExtras(bundle)
            getActivity().startActivityForResultSafely(
                intent,
                10103
            )
        } else {
            logInfo("out_of_index mark scrollOver", "ScheduleRefactorView.kt", "showCustomPopup", 1088)
            // Recorded when the promotion stub is absent, so no popup is started.
            scrollOver = true
        }
    }

    private fun removeInviteTips(inviteTipsView: View) {
        binding.inviteTipsContainer.removeView(inviteTipsView)
    }

    private fun updateRepeatTips(periodChecked: Boolean, calendarChecked: Boolean) {
        binding.wmMsgRepeatFrequencyTips.setViewVisible(periodChecked && calendarChecked)
    }

    // Caps the invite tips at 260 before showing them
    private fun adjustInviteTipsWidth(root: View, inviteTipsView: View, textView: TextView, arrow: ImageView) {
        // Skips the resize and the tips when the hosting activity is no longer valid.
        if (!context.isActivityValid()) {
            return
        }
        val maxWidth = roundToInt(260f)
        if (root.measuredWidth > maxWidth) {
            root.layoutParams.width = maxWidth
            inviteTipsView.requestLayout()
        }
        // Posted so the tips are shown after the requested relayout has applied the capped width.
        post { showInviteTips(inviteTipsView, textView, arrow) }
    }

    /**
     * Meeting form: it carries meeting_id, meeting_code and si fields, and reads host_uid and
     * meeting_lock without checking for them first.
     */
    private fun buildMeetingVariant(item: Variant.Map): Variant.Map = Variant.ofMap(
        "meeting_id" to item.getInteger("meeting_id").toLong(),
        "create_type" to 0,
        "begin_time" to item.getInteger("begin_time").toLong(),
        "end_time" to item.getInteger("end_time").toLong(),
        "subject" to item.getString("subject"),
        "location" to item.getString("location"),
        "need_password" to binding.switchPassword.isSwitchOn(),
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
        "enable_internal_meeting" to binding.ckeckboxInternal.isSwitchOn()
    )

    /**
     * Create form: host_uid falls back to "" and meeting_lock to false when the item lacks them,
     * and live comes from the switch rather than the item.
     */
    private fun buildCreateVariant(item: Variant.Map): Variant.Map = Variant.ofMap(
        "create_type" to 0,
        "begin_time" to item.getInteger("begin_time").toLong(),
        "end_time" to item.getInteger("end_time").toLong(),
        "subject" to item.getString("subject"),
        "need_password" to binding.switchPassword.isSwitchOn(),
        "password" to item.getString("password"),
        "host_uid" to if (item.has("host_uid")) item.getString("host_uid") else "",
        "host_app_id" to "",
        "custom_buffer" to "",
        "mute_on_join" to item.getInteger("mute_on_join").toLong(),
        "meeting_lock" to (item.has("meeting_lock") && item.getBoolean("meeting_lock")),
        "allow_join_user_type" to item.getInteger("allow_join_user_type").toLong(),
        "meeting_live_enable" to binding.controlDorneNo.isSwitchOn(),
        "time_zone_id" to item.getString("time_zone_id"),
        "enable_internal_meeting" to item.getBoolean("enable_internal_meeting")
    )

    private fun getMeetingItemValueFromView(): Variant.Map {
        // In modify mode the stored item is changed in place, so the values written here persist
        // in modifyMeetingItem between calls.
        val meetingData = if (isModify) modifyMeetingItem else Variant.newMap()
        meetingData.set("subject", binding.etTitle.text.toString())
        // 保存时间
        MeetingItemFormat.toMillis(beginCalendar.time, timeZoneId)?.let {
            // Stored in seconds, truncated, e.g. 1700000000123 ms becomes 1700000000. If toMillis
            // returns null the key keeps its earlier value, or stays absent in a new map.
            meetingData.set("begin_time", it / 1000)
        }
        // Same seconds conversion and null rule as begin_time.
        MeetingItemFormat.toMillis(endCalendar.time, timeZoneId)?.let {
            meetingData.set("end_time", it / 1000)
        }
        meetingData.set(
            "password",
            if (binding.switchPassword.isSwitchOn())
                binding.etPassword.text.toString()
            else ""
        )
        meetingData.set("mute_on_join", lastUpdateTime)
        meetingData.set("open_calendar", binding.switchFlag.isSwitchOn())
        meetingData.set("allow_join_user_type", membershipType)
        meetingData.set("time_zone_id", timeZoneId)
        meetingData.set("enable_internal_meeting", binding.ckeckboxInternal.isSwitchOn())
        return meetingData
    }
}
