/*
 * Shows the details of one scheduled meeting inside a ConstraintLayout and wires its buttons to a
 * view model, which the code reaches through getViewModel. The host calls setMeetingItem, and the
 * view model answers through onStateChange and the @VMProperty methods. Those answers fill in
 * text, switch views on or off, and store strings such as the nickname, tooltip and dial-in title
 * that later click handlers read. meetingItem is first set in onStateChange, so every handler that
 * reads it depends on that callback having run. A WeChat-friends mode, set by the host, swaps the
 * invite and calendar controls and reports when it is ready through WeChatShareCallback.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.wechat.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.applyClickEffect
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.resolver.BaseActivityResolver
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.permission.PermissionCallback
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.MeetingSubjectDetailActivity
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.MeetingCalendarHelper
import app.navigation.navigateWithBundle
import com.tencent.wemeet.sdk.util.AppInfoUtil
import com.tencent.wemeet.sdk.util.ClipboardHelper
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.ActivityHelper
import com.tencent.wemeet.sdk.util.PhoneUtil
import com.tencent.wemeet.module.schedulemeeting.view.WeChatPrivateMeetActionView

/**
 * The layout is inflated and clicks are wired in the init block, so the constructor is enough to
 * build the view; the meeting data itself arrives later through view-model callbacks.
 */
@WemeetModule(name = "app")
class WeChatPrivateMeetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener,
    MVVMView<StatefulViewModel> {
    /**
     * A ClipDrawable level runs from 0 to 10000, so 5000 clips each half-circle background to half
     * its extent. Every control listed here sends its clicks to onClick with 1000 passed as the
     * throttle value, and the copy icon also gets the click effect.
     */
    init {
        inflate(context, R.layout.pre_meeting_wechat_private_meet_action_layout, this)
        (findViewById<FrameLayout>(R.id.halfCircleLeft).background as ClipDrawable).setLevel(5000)
        (findViewById<FrameLayout>(R.id.halfCircleRight).background as ClipDrawable).setLevel(5000)
        findViewById<AppCompatTextView>(R.id.tvPreWeChatPrivateMeetTheme).setOnThrottleClickListener(
            this, 1000
        )
        findViewById<TextView>(R.id.btnElvoRiaJoin).setOnThrottleClickListener(this, 1000)
        findViewById<RelativeLayout>(R.id.rlInviteWeChatFriends).setOnThrottleClickListener(this, 1000)
        findViewById<TextView>(R.id.btnCallInMeeting).setOnThrottleClickListener(this, 1000)
        findViewById<TextView>(R.id.btnSendMeetingInvitation).setOnThrottleClickListener(this, 1000)
        findViewById<ImageView>(R.id.copyMeetingCode).setOnThrottleClickListener(this, 1000)
        findViewById<ImageView>(R.id.copyMeetingCode).applyClickEffect()
    }

    /**
     * Set from the "meeting_item" map of a state-2 update and read by the action sheet,
     * add-calendar, copy, dial-in and navigation handlers; because it is lateinit, reading it
     * before that update throws.
     */
    private lateinit var meetingItem: Variant.Map

    /**
     * Holds the tip popup only after the async inflation has finished; it is null when no tip has
     * been created or after dismissArrowTips.
     */
    private var arrowTipsBubble: PopupWindow? = null

    private var weChatFriendsMode: Boolean = false // 邀请朋友模式下，不显示添加日历
    /**
     * Stays false until the first state-2 update whose action is not 3, so setMeetingItem shows
     * the loading indicator only for the first load.
     */
    private var initialized = false
    /**
     * Optional host listener; every use goes through a safe call, so with no callback set the
     * events are dropped.
     */
    private var callback: WeChatShareCallback? = null

    /**
     * Setting the mode to true hides add-calendar; onGetPrivateMeetingInfo turns it back on once
     * the mini-program view has loaded.
     */
    fun setWeChatFriendsMode(weChatFriendsMode: Boolean) {
        this.weChatFriendsMode = weChatFriendsMode
        showAddCalendar = !weChatFriendsMode
    }

    fun setWeChatPrivateMeetViewCallback(weChatShareCallback: WeChatShareCallback) {
        this.callback = weChatShareCallback
    }

    /**
     * Filled by onNickNameUpdate and put into openScheme's bundle; it stays empty if that property
     * never arrives.
     */
    private var nickname: String = ""
    /**
     * Taken from each accepted updateMeetingDetails call and shown as the body of the arrow tip
     * popup.
     */
    private var tooltipText: String = ""
    /**
     * Used as the title of the action sheet opened by the call-in button; set by onUiDataUpdate.
     */
    private var dialOnLocationText: String = ""
    /**
     * Fixed to the code of the first meeting item shown; updateMeetingDetails ignores later
     * updates that carry a different code.
     */
    private var meetingCode: String = ""

    /**
     * Set by onUiDataUpdate and drawn into tvTip by setWeChatCardTip; if the UI data has not
     * arrived yet, the tip shows only the icon after two spaces.
     */
    private var privateMeetingDesc: String = ""

    // 添加日历控制
    private var showAddCalendar = true

    /**
     * Passes the map to the view model and, before the first load, shows the loading indicator;
     * the view shows none of the data until onStateChange reports state 2, and the indicator is
     * hidden there or on state 3.
     */
    fun setMeetingItem(meetingItem: Variant.Map) {
        if (!initialized) {
            getActivity().let { if (it is BaseActivity) it.showLoading() }
        }
        // The item is not stored here; meetingItem gets its value from the view model's state-2
        // reply.
        getViewModel().handle(1, meetingItem)
    }

    /**
     * Turns the action list into the inline cancel, delete and edit rows, then picks which rows
     * are visible from meetingItem. For example, state 0 with is_creator true shows cancel and
     * edit, while state 0 for a non-creator, any other state, or a missing state key shows delete
     * only; more_button_hidden hides all three.
     */
    @VMProperty(name = 190125)
    fun onShowMoreActionSheet(data: Variant.Map) {
        WeMeetLog.i("Log", "data:" + data)
        val actionSheetData = data.get("items").asList()
        // Applies showAddCalendar again each time the list arrives, so a mode change made since
        // the last call takes effect here.
        setupAddCalendarButton()
        for (i in 0 until actionSheetData.sizeDeprecated()) {
            // Each entry gets its own copy, which the click listeners below capture and hand back
            // to the view model when tapped.
            val item = actionSheetData[i].asMap().copy()
            when (item.getString("action")) {
                "cancel" -> {
                    // The "cancel" entry gives both the cancel and delete rows the same title and
                    // item; the visibility block below decides which of them the user sees.
                    findViewById<WeChatPrivateMeetActionView>(R.id.mCancelMeeting).setActionText(
                        item.getString("title")
                    )
                    findViewById<WeChatPrivateMeetActionView>(R.id.mCancelMeeting).setOnThrottleClickListener(View.OnClickListener {
                        getViewModel().handle(9, item)
                    }, 1000)
                    findViewById<WeChatPrivateMeetActionView>(R.id.mDeleteMeeting).setActionText(item.getString("title"))
                    findViewById<WeChatPrivateMeetActionView>(R.id.mDeleteMeeting).setOnThrottleClickListener(
                        View.OnClickListener {
                            getViewModel().handle(9, item)
                        }, 1000)


                }
                "modify" -> {
                    // The label comes from a local string resource rather than the entry's title,
                    // but the click still hands back the entry itself.
                    findViewById<WeChatPrivateMeetActionView>(R.id.mEditMeeting).setActionText(
                        getActivity().getString(
                            R.string.modify_meeting
                        )
                    )
                    findViewById<WeChatPrivateMeetActionView>(R.id.mEditMeeting).setOnThrottleClickListener(
                        View.OnClickListener {
                            getViewModel().handle(9, item)
                        }, 1000)
                }
            }
        }

        // Depends on meetingItem having been set by a state-2 update; it runs after the loop, so
        // visibility is decided even when the list has no matching entry.
        if (meetingItem.getBoolean("more_button_hidden")) {
            findViewById<WeChatPrivateMeetActionView>(R.id.mCancelMeeting).visibility =
                View.GONE
            findViewById<WeChatPrivateMeetActionView>(R.id.mDeleteMeeting).visibility =
                View.GONE
            findViewById<WeChatPrivateMeetActionView>(R.id.mEditMeeting).visibility =
                View.GONE
        } else {
            // A missing "state" key becomes -1 and falls into the delete-only branch.
            val state: Int = if (meetingItem.has("state")) meetingItem.getInt("state") else -1
            if (state == 0) {
                if (meetingItem.has("is_creator") && meetingItem.getBoolean("is_creator")) {
                    findViewById<WeChatPrivateMeetActionView>(R.id.mCancelMeeting).visibility =
                        View.VISIBLE
                    findViewById<WeChatPrivateMeetActionView>(R.id.mDeleteMeeting).visibility =
                        View.GONE
                    findViewById<WeChatPrivateMeetActionView>(R.id.mEditMeeting).visibility =
                        View.VISIBLE
                } else {
                    findViewById<WeChatPrivateMeetActionView>(R.id.mCancelMeeting).visibility =
                        View.GONE
                    findViewById<WeChatPrivateMeetActionView>(R.id.mDeleteMeeting).visibility =
                        View.VISIBLE
                    findViewById<WeChatPrivateMeetActionView>(R.id.mEditMeeting).visibility =
                        View.GONE
                }
            } else {
                findViewById<WeChatPrivateMeetActionView>(R.id.mCancelMeeting).visibility =
                    View.GONE
                findViewById<WeChatPrivateMeetActionView>(R.id.mDeleteMeeting).visibility =
                    View.VISIBLE
                findViewById<WeChatPrivateMeetActionView>(R.id.mEditMeeting).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Shows and wires the add-to-calendar row when showAddCalendar is true and hides it otherwise;
     * it is called from onShowMoreActionSheet and from the mini-program loaded callback, and each
     * call replaces the previous click listener.
     */
    private fun setupAddCalendarButton() {
        if (showAddCalendar) {
            findViewById<WeChatPrivateMeetActionView>(R.id.mActionMeetingAddCalendar).visibility =
                View.VISIBLE
            findViewById<WeChatPrivateMeetActionView>(R.id.mActionMeetingAddCalendar).setActionText(
                context.getString(R.string.add_meeting_to_calendar)
            )
            findViewById<WeChatPrivateMeetActionView>(
                R.id.mActionMeetingAddCalendar
            )
                .setOnThrottleClickListener(View.OnClickListener {
                    // Builds the calendar helper from meetingItem when the row is tapped, so it
                    // uses whatever meetingItem holds at that moment.
                    MeetingCalendarHelper(
                        this,
                        meetingItem,
                        ArrayList<String>().toTypedArray()
                    )
                    // The statistic records where the add came from: "1" in WeChat-friends mode
                    // and "2" otherwise.
                    val badge = mutableMapOf<String, String>()
                    if (weChatFriendsMode) {
                        badge["operate_from"] = "1"
                    } else {
                        badge["operate_from"] = "2"
                    }
                    Statistics.stat("meetingdetail_null_null_addcalendar_null_null_click", badge)
                }, 1000)
        } else {
            findViewById<WeChatPrivateMeetActionView>(R.id.mActionMeetingAddCalendar).visibility =
                View.GONE
        }

    }

    /**
     * Passes the raw value on to the host callback and does nothing else; with no callback set the
     * value is dropped.
     */
    @VMProperty(name = 190126)
    fun onShowModifyView(data: Variant) {
        WeMeetLog.i("Log", "newValue $data")
        callback?.onValueChanged(data)
    }

    /**
     * Handles state 2 (meeting data or a join redirect), state 3 (error) and state 4 (close); any
     * other state is ignored after the superclass call. A state-2 update without an "action" key
     * does nothing.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val data = value.get("data").asMap()
        when (value.getInt("state")) {

            2 -> {
                if (data.has("action")) {
                    // Action 3 means the reply carries a scheme URL to open instead of new meeting
                    // data; any other action refreshes the view.
                    if (data.get("action").asInt() != 3) {
                        (data.getMap("meeting_item"))?.copy()?.let {
                            // Stored as a copy, which the join redirect later writes join_from
                            // into; if meeting_item is absent, the previous value stays.
                            this.meetingItem = it
                        }
                        updateMeetingDetails(data.get("meeting_item").asMap())
                        getActivity().let { if (it is BaseActivity) it.hideLoading() }
                        // Marks the first load as done so later setMeetingItem calls skip the
                        // loading indicator.
                        initialized = true

                        // This follow-up request to the view model is skipped in WeChat-friends
                        // mode.
                        if (!weChatFriendsMode) {
                            getViewModel().handle(8)
                        }
                    } else {
                        // join_from is written into meetingItem before navigating so that
                        // openScheme's bundle carries it.
                        meetingItem.set("join_from", data.getInt("join_from"))
                        openScheme(data.get("scheme_url").asString())
                    }
                }
            }

            3 -> {
                // The error message is shown first, then the loading indicator is cleared so the
                // screen does not stay blocked.
                getActivity().let {
                    if (it is BaseActivity) {
                        it.showError(msg = value.get("data").asMap().getString("error_msg"))
                    }
                }

                getActivity().let { if (it is BaseActivity) it.hideLoading() }
            }

            4 -> {
                // Closes the hosting activity.
                getActivity().finish()
            }

            else -> {}

        }
    }

    /**
     * Copies the displayed fields from the map into the layout, but only for the meeting whose
     * code was recorded first. For example, a first call with code "A" records "A"; a later map
     * with code "B" changes nothing, while one with "A" refreshes every field.
     */
    private fun updateMeetingDetails(data: Variant.Map) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "meetingItem：" + data)
        }
        if (meetingCode.isEmpty()) {
            meetingCode = data.getString("meeting_code")
        }
        // 只刷新当前会议的数据
        if (meetingCode == data.getString("meeting_code")) {
            findViewById<AppCompatTextView>(R.id.tvPreWeChatPrivateMeetTheme).text =
                data.getString("subject")
            findViewById<AppCompatTextView>(R.id.tvPreWeChatPrivateMeetCode).text =
                data.getString("formatted_meeting_code")
            findViewById<TextView>(R.id.tvMeetingState).visibility =
                if (data.getBoolean("meeting_state_hidden")) View.INVISIBLE else View.VISIBLE
            findViewById<TextView>(R.id.tvMeetingState).text = data.getString("state_text")
            // state_text_color arrives without a leading '#', so one is added before parsing; an
            // empty value keeps the current color.
            data.getString("state_text_color").apply {
                if (isNotEmpty()) findViewById<TextView>(R.id.tvMeetingState).setTextColor("#$this".parseColor())
            }
            findViewById<TextView>(R.id.tvMeetingDetailTimeStart).text =
                data.getString("formatted_start_time")
            findViewById<TextView>(R.id.tvMeetingDetailMinutes).text =
                data.getString("duration")
            findViewById<TextView>(R.id.tvMeetingDetailTimeEnd).text =
                data.getString("formatted_end_time")
            findViewById<TextView>(R.id.tvMeetingDetailTimeStartDate).text =
                data.getString("formatted_start_date")
            findViewById<TextView>(R.id.tvMeetingDetailTimeEndDate).text =
                data.getString("formatted_end_date")

            // States 1, 3 and 7 hide and disable the join button; any other state, including a
            // missing key read as -1, shows it.
            val state: Int = if (data.has("state")) data.getInt("state") else -1
            if (state == 1 || state == 3 || state == 7) {
                findViewById<TextView>(R.id.btnElvoRiaJoin).isEnabled = false
                findViewById<TextView>(R.id.btnElvoRiaJoin).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.btnElvoRiaJoin).isEnabled = true
                findViewById<TextView>(R.id.btnElvoRiaJoin).visibility = View.VISIBLE
            }
            // Outside friends mode, join_and_invite_button_enabled overrides the state-based
            // choice above and also sets the button label.
            if (data.has("join_and_invite_button_enabled") && !weChatFriendsMode) {
                findViewById<TextView>(R.id.btnElvoRiaJoin).isEnabled =
                    data.getBoolean("join_and_invite_button_enabled")
                findViewById<TextView>(R.id.btnElvoRiaJoin).visibility =
                    if (data.getBoolean("join_and_invite_button_enabled")) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.btnElvoRiaJoin).text =
                    data.getString("join_button_text")
            }

            // Normal mode hides the WeChat-friends row and shows call-in and invite according to
            // their hidden flags; friends mode shows the friends row, hides the invite button and
            // leaves call-in as it was.
            if (!weChatFriendsMode) {
                findViewById<RelativeLayout>(R.id.rlInviteWeChatFriends).visibility = View.GONE
                findViewById<TextView>(R.id.btnCallInMeeting).visibility =
                    if (data.getBoolean("join_from_pstn_hidden")) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.btnCallInMeeting).text =
                    data.getString("join_from_pstn_button_text")
                findViewById<TextView>(R.id.btnSendMeetingInvitation).visibility =
                    if (data.getBoolean("invite_button_hidden")) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.btnSendMeetingInvitation).text =
                    data.getString("invite_button_text")
            } else {
                findViewById<RelativeLayout>(R.id.rlInviteWeChatFriends).visibility = View.VISIBLE
                findViewById<TextView>(R.id.btnSendMeetingInvitation).visibility = View.GONE
            }
            // Stored for the tip popup and read only when the icon is tapped.
            tooltipText = data.getString("text_private_meeting_desc_tooltips")

            // Rebuilds the tip from privateMeetingDesc, which comes from onUiDataUpdate and not
            // from this map.
            setWeChatCardTip(privateMeetingDesc)
        }



    }

    /**
     * Appends two spaces to the text, draws a 15dp info icon over the first of them, and makes
     * that same character clickable so tapping the icon opens the tooltip. For example, "Desc"
     * becomes "Desc  " of length 6, and both spans cover index 4 to 5.
     */
    private fun setWeChatCardTip(str: String) {
        val text = "$str  "
        val span = SpannableString(text)
        val builder = SpannableStringBuilder()
        builder.apply {
            this.append(span)
            // This return leaves setWeChatCardTip itself, so if the drawable cannot be loaded,
            // tvTip keeps its old text.
            val drawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_info) ?: return
            drawable.let {
                val width = DensityUtil.dpToPx(15F)
                val height = DensityUtil.dpToPx(15F)
                it.setBounds(0, 0, width, height)
                val image = ImageSpan(it)
                setSpan(
                    image,
                    text.length - 2,
                    text.length - 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {

                        // Offset length - 1 is the trailing space just after the icon;
                        // showArrowTips uses it to find the icon's line and x position.
                        val t = (widget as TextView).text as SpannableString
                        showArrowTips(widget, t.length - 1)

                    }
                }, text.length - 2, text.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        findViewById<TextView>(R.id.tvTip).text = builder
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        findViewById<TextView>(R.id.tvTip).movementMethod = LinkMovementMethod.getInstance()


    }

    /**
     * The popup must exist when this is called, because a null field throws; callers check
     * arrowTipsBubble for null first.
     */
    private fun dismissArrowTips() {
        (arrowTipsBubble ?: throw IllegalStateException("mArrowTipsBubble is null")).dismiss()
        arrowTipsBubble = null
    }

    /**
     * Replaces any open tip, inflates the bubble layout asynchronously and shows it under
     * textView, placed so the bubble and its arrow line up with the icon at character offset line.
     * A timer started here dismisses the tip after 2000 ms if the popup exists by then.
     */
    private fun showArrowTips(textView: TextView, line: Int) {
        if (arrowTipsBubble != null) {
            dismissArrowTips()
        }
        AsyncLayoutInflater(getActivity()).inflate(
            R.layout.layout_arrow_tips_wechat_private_meeting, null
        ) { view, resid, parent ->
            val content: TextView = view.findViewById(R.id.tvContent)
            val arrow: ImageView = view.findViewById(R.id.arrow)
            content.text = tooltipText
            // A focusable popup created inside the inflate callback, so arrowTipsBubble stays null
            // until inflation completes.
            arrowTipsBubble = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            arrowTipsBubble?.run {
                isTouchable = true
                setTouchInterceptor(PassThroughTouchListener)
                setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(getActivity(), android.R.color.transparent)
                    )
                )
                val layout = textView.layout
                val rect = Rect()
                // line is a character offset, so it is first mapped to its text line;
                // getPrimaryHorizontal then gives that character's x within the TextView.
                layout.getLineBounds(layout.getLineForOffset(line), rect)
                val offset = layout.getPrimaryHorizontal(line)
                // Measuring with UNSPECIFIED specs gives the bubble's natural width before it is
                // shown, which the offset math below needs.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val containerWidth = view.measuredWidth
                // 使气泡中心对准图标
                val xOffset =
                    offset.toInt() - containerWidth / 2 - DensityUtil.dpToPx(15F) / 2
                // Three cases place the arrow. Worked at 2 px per dp (15dp=30, 64dp=128, 32dp=64,
                // 3dp=6) with containerWidth 400, offset 500 and screen width 1080: 500 is not
                // below (400-128)/2=136, and 500+200=700 is below 1080-64=1016, so case 2 gives
                // arrow.x = 200-64+15-6 = 145, while xOffset = 500-200-15 = 285.
                val width = ActivityHelper.getScreenWidth(getActivity())
                // 情况1：小偏移
                if (offset < (containerWidth - DensityUtil.dpToPx(64F)) / 2) {
                    arrow.x =
                        (offset + DensityUtil.dpToPx(15F) / 2 - DensityUtil.dpToPx(3F) / 2)
                } else if ((containerWidth - DensityUtil.dpToPx(64F)) / 2 < offset && offset + containerWidth / 2 < width - DensityUtil.dpToPx(
                        32F
                    )
                ) {
                    // 情况2：中偏移
                    arrow.x =
                        (containerWidth / 2).toFloat() - DensityUtil.dpToPx(32F) + DensityUtil.dpToPx(15F) / 2 - DensityUtil.dpToPx(
                            3F
                        )
                } else {
                    // 情况3：大偏移
                    arrow.x =
                        offset + containerWidth / 2 - (width - containerWidth + containerWidth / 2) + DensityUtil.dpToPx(
                            15F
                        ) / 2 - DensityUtil.dpToPx(3F) / 2
                }

                // The -40 y offset moves the bubble up 40 px from just below textView.
                showAsDropDown(
                    textView,
                    xOffset,
                    -40
                )
                // Tapping the bubble text closes it early; the field keeps its reference until the
                // next dismissArrowTips.
                content.setOnClickListener { arrowTipsBubble?.dismiss() }
            }
        }

        // Sent to the view model at once, before the async inflation has produced the popup.
        getViewModel().handle(19)
        // The timer dismisses the tip only if the popup has been created by the time it fires.
        findViewById<TextView>(R.id.tvTip).postDelayed({
            if (arrowTipsBubble != null) {
                dismissArrowTips()
            }
        }, 2000)
    }

    /**
     * Passes meetingItem and the nickname to the navigation target, then finishes the current
     * activity; any exception is logged and the activity stays open.
     */
    private fun openScheme(schemeUrl: String) {
        try {
            val bundle = Bundle()
            // The cast requires getVariant() to return a Parcelable; otherwise the exception is
            // caught below.
            bundle.putParcelable("meetingItem", meetingItem.getVariant() as Parcelable)
            bundle.putString("nickname", nickname)
            val activity = getActivity()
            activity.navigateWithBundle(schemeUrl, bundle)
            activity.finish()
        } catch (e: Exception) {
            WeMeetLog.e("Log", "", e)
        }
    }

    /**
     * Stores the dial-in title and tip description for later use and sets the labels of the
     * call-in, join, invite and WeChat-friends buttons; a later updateMeetingDetails call may
     * replace the call-in and join labels with its own strings.
     */
    @VMProperty(name = 190131)
    fun onUiDataUpdate(data: Variant.Map) {
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "onUiDataUpdate：" + data)
        }
        dialOnLocationText = data.getString("text_dial_on_location")
        // The stored description reaches tvTip only on the next updateMeetingDetails call.
        privateMeetingDesc = data.getString("text_private_meeting_desc")
        findViewById<TextView>(R.id.btnCallInMeeting).text = data.getString("text_meeting_pstn")
        findViewById<TextView>(R.id.btnElvoRiaJoin).text = data.getString("text_join_meeting")
        findViewById<TextView>(R.id.btnSendMeetingInvitation).text = data.getString("text_send_invite")
        findViewById<TextView>(R.id.mInviteWeChatFriends).text = data.getString("text_button_invite_wechat")
    }

    /**
     * Stores the nickname only; it is used when openScheme builds its bundle.
     */
    @VMProperty(name = 190130)
    fun onNickNameUpdate(nickname: String) {
        this.nickname = nickname
    }

    /**
     * Requests the phone-call permission through the activity resolver and dials the given string
     * once it is granted; the other callbacks only record statistics or supply dialog text.
     */
    @VMProperty(name = 190124)
    fun onOneMobileDial(data: Variant.Map) {
        val oneMobileDialStr = data.getString("one_mobile_dial_str")
        BaseActivityResolver.get(this)
            .setAutomaticPermissions(object : PermissionCallback {
                override fun granted(permission: String) {
                    // Dialing happens only on grant; on denial nothing is dialed.
                    PhoneUtil.call(oneMobileDialStr)
                    Statistics.stat("request_permission_aways_allow", mapOf("permission" to "phone"))
                }

                override fun provide(): String = Manifest.permission.CALL_PHONE
                override fun denied(permission: String, retry: Boolean) {
                    // retry separates a denial that may be asked again from a permanent one, and
                    // each is logged under its own event.
                    if (retry) {
                        Statistics.stat(
                            "request_permission_deny_ask_again",
                            mapOf("permission" to "phone")
                        )
                    } else {
                        Statistics.stat(
                            "request_permission_deny_not_ask_again",
                            mapOf("permission" to "phone")
                        )
                    }
                }

                override fun handleNextAction(dialogAction: Int) {
                    // Dialog actions 0 and 1 log different statistics; any other value is ignored.
                    when (dialogAction) {
                        0 -> {
                            Statistics.stat(
                                "request_permission_confirm_to_settings",
                                mapOf("permission" to "phone")
                            )
                        }
                        1 -> {
                            Statistics.stat(
                                "request_permission_deny_not_ask_again",
                                mapOf("permission" to "phone")
                            )
                        }
                    }
                }

                // Returns a string for types 0, 3 and 4 and null for every other type.
                override fun getDialogText(type: Int): String? =
                    when (type) {
                        0 -> getActivity().getString(R.string.alert_title_to_phone_permission_settings)
                        3 -> getActivity().getString(R.string.alert_content_to_phone_permission_settings)
                        4 -> getActivity().getString(
                            R.string.permission_call_phone_rationale,
                            AppInfoUtil.getAppName(getActivity())
                        )
                        else -> null
                    }
            })
    }

    /**
     * The single entry point for the throttled clicks set up in init; a null view or an id not
     * listed here does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Both invite controls send the same two requests in this order, 20 then 5.
            R.id.btnSendMeetingInvitation, R.id.rlInviteWeChatFriends -> {
                getViewModel().handle(20)
                getViewModel().handle(5)
            }

            R.id.btnElvoRiaJoin -> {
                getViewModel().handle(3)
            }

            // Copies the formatted code as it is displayed, then passes meetingItem to the view
            // model.
            R.id.copyMeetingCode -> {
                ClipboardHelper.copy(
                    getActivity(),
                    findViewById<AppCompatTextView>(R.id.tvPreWeChatPrivateMeetCode).text.toString()
                )
                getViewModel().handle(17, meetingItem)
            }

            // Opens the full subject on a separate screen with a fade transition, passing the
            // displayed title text.
            R.id.tvPreWeChatPrivateMeetTheme -> {
                val intent = Intent(
                    getActivity(),
                    MeetingSubjectDetailActivity::class.java
                )
                intent.putExtra(
                    "meeting_subject",
                    findViewById<AppCompatTextView>(R.id.tvPreWeChatPrivateMeetTheme).text
                )
                ContextCompat.startActivity(getActivity(), intent, null)
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            R.id.btnCallInMeeting -> {
                getViewModel().handle(18)
                // The request above is sent before the sheet is built; if getActionSheet returns
                // null, no sheet appears.
                val actionSheet = ActionSheetHelper.getActionSheet(this)
                actionSheet?.apply {
                    setMainTitle(dialOnLocationText)
                    // Adds one button per entry in meeting_pstn_numbers, each with its own copied
                    // item for its listener; an empty list leaves only the cancel button.
                    meetingItem.get("meeting_pstn_numbers").asList().forEach {
                        val item = it.copy()
                        addButton(
                            item.asMap().getString("phone_number_display"),
                            R.id.meeting_pstn_numbers_click,
                            PstnNumberClickListener(
                                item,
                                this,
                                view = this@WeChatPrivateMeetView
                            )
                        )
                    }
                    setOnButtonClickListener(DismissActionListener(this))
                    addCancelButton(R.string.cancel)
                    showAnimated()
                }
            }
        }
    }

    /**
     * Hands a copy of the info to the mini-program view. When that view reports it has loaded,
     * friends mode turns add-calendar back on, notifies the host and changes the invite label;
     * outside friends mode the loaded event changes nothing here.
     */
    @VMProperty(name = 190145)
    fun onGetPrivateMeetingInfo(info: Variant.Map) {
        findViewById<WeChatMiniProgramActivityIdView>(R.id.weChatMiniProgramActivityIdView).bind(info.copy(), object : WeChatMiniProgramActivityIdView.OnLoadedListener {
            override fun onLoaded() {
                if (weChatFriendsMode) {
                    findViewById<WeChatPrivateMeetActionView>(R.id.mActionMeetingAddCalendar).visibility =
                        View.VISIBLE
                    callback?.onInviteReady()
                    // Set before setupAddCalendarButton so that the call shows and wires the row
                    // instead of hiding it; later action-sheet updates keep the row shown.
                    showAddCalendar = true
                    setupAddCalendarButton()
                    findViewById<TextView>(R.id.mInviteWeChatFriends).text =
                        context.getString(R.string.continue_to_send_wechat_invite)
                }
            }
        })

    }

    override val viewModelType: Int get() =
        10

    /**
     * Both methods have empty defaults, so a host overrides only the events it needs.
     */
    @WemeetModule(name = "app")
    interface WeChatShareCallback {
        fun onInviteReady() {}
        fun onValueChanged(data: Variant) {}
    }

    @WemeetModule(name = "app")
    companion object
}
