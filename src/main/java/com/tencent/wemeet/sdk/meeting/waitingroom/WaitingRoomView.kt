/*
 * Renders a waiting-room screen as a LinearLayout that a StatefulViewModel drives in both
 * directions. Methods tagged with VMProperty numbers receive maps, booleans or counts and write
 * them into child views, while checkbox clicks and the permission callback send numbered actions
 * back through viewModel.handle. All three constructors inflate the same layout into this view and
 * wire the same listeners, and every child lookup goes through getCachedView, which memoises
 * findViewById results in viewCache. The 260016 and 260021 handlers share hiddenMeetingCode, so
 * the hidden-content text is right in whichever order they arrive. Click and permission paths cast
 * the host activity to InMeetingActivity or BaseActivity.
 */
package com.tencent.wemeet.sdk.meeting.waitingroom

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.permission.PermissionRequest
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingForegroundService
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.MeetingSubjectDetailActivity

/**
 * A waiting-room panel whose child views are looked up by id through getCachedView and updated
 * from view-model properties.
 */
@WemeetModule(name = "app")
class WaitingRoomView : LinearLayout, MVVMView<StatefulViewModel> {

    // 隐藏会议号时显示的内容
    private var hiddenMeetingCode: String? = ""
    /**
     * Created on the first getCachedView call and keyed by view id; it is never cleared, so it
     * assumes the inflated children are not replaced later.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Because inflate attaches the layout to this view, the ids looked up right after it resolve
     * to this view's own children.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(this.context)
            .inflate(com.tencent.wemeet.sdk.R.layout.view_waiting_room, this as ViewGroup, true)
        (getCachedView(R.id.checkboxWaitingRoomEnableMic) as CheckBox).setOnClickListener {
            // isChecked is read inside the click listener, after the CheckBox has toggled itself,
            // so the value sent is the new state.
            val checked = (getCachedView(R.id.checkboxWaitingRoomEnableMic) as CheckBox).isChecked
            WeMeetLog.i("Log", "click enable mic: $checked")
            // The mic box sends action 1, the speaker box action 3 and the camera box action 0,
            // each with the box's new checked state.
            viewModel.handle(1, Variant.ofBoolean(checked))
        }

        (getCachedView(R.id.checkboxWaitingRoomEnableSpeaker) as CheckBox).setOnClickListener {
            val checked = (getCachedView(R.id.checkboxWaitingRoomEnableSpeaker) as CheckBox).isChecked
            WeMeetLog.i("Log", "click enable speaker: $checked")
            viewModel.handle(3, Variant.ofBoolean(checked))
        }

        (getCachedView(R.id.checkboxWaitingRoomEnableCamera) as CheckBox).setOnClickListener {
            val checked = (getCachedView(R.id.checkboxWaitingRoomEnableCamera) as CheckBox).isChecked
            WeMeetLog.i("Log", "click enable camera: $checked")
            viewModel.handle(0, Variant.ofBoolean(checked))
        }

        (getCachedView(R.id.waitingRoomMsgView) as RelativeLayout).setOnClickListener {
            (this.activity as InMeetingActivity).showMessageView()
        }
        // setOnClickListener also marks this view clickable, and that is what makes it consume
        // taps even though the listener body is empty.
        this.setOnClickListener {
            // 拦截点击，避免传递到下层视图
        }
    }

    /**
     * Same setup as the one-argument constructor; a change to any listener has to be repeated in
     * all three constructors.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(this.context)
            .inflate(com.tencent.wemeet.sdk.R.layout.view_waiting_room, this as ViewGroup, true)
        (getCachedView(R.id.checkboxWaitingRoomEnableMic) as CheckBox).setOnClickListener {
            val checked = (getCachedView(R.id.checkboxWaitingRoomEnableMic) as CheckBox).isChecked
            WeMeetLog.i("Log", "click enable mic: $checked")
            viewModel.handle(1, Variant.ofBoolean(checked))
        }

        (getCachedView(R.id.checkboxWaitingRoomEnableSpeaker) as CheckBox).setOnClickListener {
            val checked = (getCachedView(R.id.checkboxWaitingRoomEnableSpeaker) as CheckBox).isChecked
            WeMeetLog.i("Log", "click enable speaker: $checked")
            viewModel.handle(3, Variant.ofBoolean(checked))
        }

        (getCachedView(R.id.checkboxWaitingRoomEnableCamera) as CheckBox).setOnClickListener {
            val checked = (getCachedView(R.id.checkboxWaitingRoomEnableCamera) as CheckBox).isChecked
            WeMeetLog.i("Log", "click enable camera: $checked")
            viewModel.handle(0, Variant.ofBoolean(checked))
        }

        (getCachedView(R.id.waitingRoomMsgView) as RelativeLayout).setOnClickListener {
            (this.activity as InMeetingActivity).showMessageView()
        }
        this.setOnClickListener {
            // 拦截点击，避免传递到下层视图
        }
    }

    /**
     * Third copy of the same inflation and listener setup, used when a default style attribute is
     * supplied.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(this.context)
            .inflate(com.tencent.wemeet.sdk.R.layout.view_waiting_room, this as ViewGroup, true)
        (getCachedView(R.id.checkboxWaitingRoomEnableMic) as CheckBox).setOnClickListener {
            val checked = (getCachedView(R.id.checkboxWaitingRoomEnableMic) as CheckBox).isChecked
            WeMeetLog.i("Log", "click enable mic: $checked")
            viewModel.handle(1, Variant.ofBoolean(checked))
        }

        (getCachedView(R.id.checkboxWaitingRoomEnableSpeaker) as CheckBox).setOnClickListener {
            val checked = (getCachedView(R.id.checkboxWaitingRoomEnableSpeaker) as CheckBox).isChecked
            WeMeetLog.i("Log", "click enable speaker: $checked")
            viewModel.handle(3, Variant.ofBoolean(checked))
        }

        (getCachedView(R.id.checkboxWaitingRoomEnableCamera) as CheckBox).setOnClickListener {
            val checked = (getCachedView(R.id.checkboxWaitingRoomEnableCamera) as CheckBox).isChecked
            WeMeetLog.i("Log", "click enable camera: $checked")
            viewModel.handle(0, Variant.ofBoolean(checked))
        }

        (getCachedView(R.id.waitingRoomMsgView) as RelativeLayout).setOnClickListener {
            (this.activity as InMeetingActivity).showMessageView()
        }
        this.setOnClickListener {
            // 拦截点击，避免传递到下层视图
        }
    }

    // 设置加载视图是否可见
    fun setLoading(showLoading: Boolean) {
        // GONE, not INVISIBLE, so the hidden loading view takes no space in the layout.
        if (showLoading) {
            (getCachedView(R.id.waitingRoomViewLoading) as View).visibility = View.VISIBLE
        } else {
            (getCachedView(R.id.waitingRoomViewLoading) as View).visibility = View.GONE
        }
    }

    /**
     * The framework calls this when XML inflation of this view finishes, and the theme click is
     * wired here rather than in the constructors.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindThemeContentClick()
    }

    // 绑定会议主题点击事件
    private fun bindThemeContentClick() {
        (getCachedView(R.id.waitingRoomThemeContent) as TextView).setOnClickListener {
            // The theme text is read when the click happens, so the detail screen gets the value
            // most recently set by property 260017.
            val intent = Intent(this.activity, MeetingSubjectDetailActivity::class.java).apply {
                putExtra(
                    "meeting_subject",
                    (getCachedView(R.id.waitingRoomThemeContent) as TextView).text
                )
            }
            // ContextCompat.startActivity starts the detail screen from the host activity with no
            // options bundle.
            ContextCompat.startActivity(this.activity, intent, null)
            // Called right after startActivity so the fade pair replaces the default transition
            // for this launch.
            this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    //region waitingRoomView vm state
    /*********************************************** waitingRoomView vm state ******************************************************/
    @VMProperty(name = 260016)
    fun onUIDataChanged(newValue: Variant.Map) {
        // Fills the static titles and stores the hidden-content text from one map; a key that is
        // absent reaches setText as whatever getString returns for it.
        WeMeetLog.i("Log", "onUIDataChanged")
        (getCachedView(R.id.waitingRoomStartTimeTitle) as TextView).text = newValue.getString("title_start_time")
        (getCachedView(R.id.waitingRoomThemeTitle) as TextView).text = newValue.getString("title_theme")
        (getCachedView(R.id.tvWaitingroomEnableMicTitle) as TextView).text =
            newValue.getString("title_checkbox_open_mic")
        (getCachedView(R.id.tvWaitingRoomEnableSpeakerTitle) as TextView).text =
            newValue.getString("title_checkbox_speaker_on")
        (getCachedView(R.id.tvWaitingroomEnableCameraTitle) as TextView).text =
            newValue.getString("title_checkbox_open_camera")
        (getCachedView(R.id.tvWaitingRoomSettingsTitle) as TextView).text = newValue.getString("title_setting")

        // This text is also applied to the hidden-content view here, so it stays current whichever
        // of 260016 and 260021 arrives first.
        hiddenMeetingCode = newValue.getString("hide_meeting_code_content")
        (getCachedView(R.id.tvWaitingRoomHideContent) as AppCompatTextView).text = hiddenMeetingCode
    }

    /**
     * 是否隐藏密码和会议号
     */
    @VMProperty(name = 260021)
    fun onBindHidePasswordAndMeetingCode(hide: Boolean){
        // Exactly one of the meeting-code view and the hidden-content view is visible after either
        // branch.
        if (hide) {
            (getCachedView(R.id.tvWaitingRoomMeetingCode) as AppCompatTextView).visibility = View.GONE
            (getCachedView(R.id.tvWaitingRoomHideContent) as AppCompatTextView).visibility = View.VISIBLE
            (getCachedView(R.id.tvWaitingRoomHideContent) as AppCompatTextView).text = hiddenMeetingCode
        } else {
            (getCachedView(R.id.tvWaitingRoomMeetingCode) as AppCompatTextView).visibility = View.VISIBLE
            (getCachedView(R.id.tvWaitingRoomHideContent) as AppCompatTextView).visibility = View.GONE
        }
    }

    @VMProperty(name = 260017)
    fun onMeetingInfoChanged(newValue: Variant.Map) {
        // Sets the start time and theme contents; the theme text set here is also what the theme
        // click forwards as the meeting_subject extra.
        WeMeetLog.i("Log", "WaitingRoomVm_kUiMeetingInfo $newValue")
        (getCachedView(R.id.waitingRoomStartTimeContent) as TextView).text = newValue.getString("content_start_time")
        (getCachedView(R.id.waitingRoomThemeContent) as TextView).text = newValue.getString("content_theme")
    }

    @VMProperty(name = 260018)
    fun onWaitingRoomInfoChanged(newValue: Variant.Map) {
        // The waiting tip uses INVISIBLE when off, so it keeps its space, while every other row
        // uses GONE and collapses.
        WeMeetLog.i("Log", "WaitingRoomVm_kWaitingRoomInfo $newValue")
        (getCachedView(R.id.waitingRoomTips) as TextView).text =
            newValue.getString("content_waiting_wording")
        (getCachedView(R.id.waitingRoomTips) as TextView).visibility =
            if (newValue.getBoolean("visible_of_waiting_wording")) View.VISIBLE else View.INVISIBLE

        (getCachedView(R.id.waitingRoomStartTime) as View).visibility =
            if (newValue.getBoolean("visible_of_start_time")) View.VISIBLE else View.GONE

        (getCachedView(R.id.waitingRoomTheme) as View).visibility =
            if (newValue.getBoolean("visible_of_theme")) View.VISIBLE else View.GONE

        (getCachedView(R.id.waitingRoomEnableMic) as View).visibility =
            if (newValue.getBoolean("visible_of_checkbox_open_mic")) View.VISIBLE else View.GONE

        (getCachedView(R.id.waitingRoomEnableSpeaker) as View).visibility =
            if (newValue.getBoolean("visible_of_checkbox_speaker_on")) View.VISIBLE else View.GONE

        (getCachedView(R.id.waitingRoomEnableCamera) as View).visibility =
            if (newValue.getBoolean("visible_of_checkbox_open_camera")) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 260019)
    fun onUICheckStateChanged(newValue: Variant.Map) {
        // Setting isChecked in code does not fire the OnClickListener, so these updates are not
        // echoed back through viewModel.handle.
        WeMeetLog.i("Log", "WaitingRoomVm_kCheckState $newValue")
        (getCachedView(R.id.checkboxWaitingRoomEnableMic) as CheckBox).isChecked =
            newValue.getBoolean("check_state_open_mic")
        (getCachedView(R.id.checkboxWaitingRoomEnableSpeaker) as CheckBox).isChecked =
            newValue.getBoolean("check_state_speaker_on")
        (getCachedView(R.id.checkboxWaitingRoomEnableCamera) as CheckBox).isChecked =
            newValue.getBoolean("check_state_open_camera")
    }

    @VMProperty(name = 260020)
    fun onDisposeinMeetingView(newValue: Variant) {
        // Logs the raw variant before it is interpreted as a boolean.
        WeMeetLog.i("Log", "WaitingRoomVm_kDisposeInMeetingView $newValue")
        // Only a true value acts: the host activity is finished first, then the in-meeting
        // foreground service is stopped; false does nothing.
        if (newValue.asBoolean()) {
            this.activity.finish()
            InMeetingForegroundService.stop()
        }

    }

    /**
     * Shows or collapses the whole message entry, including its count badge.
     */
    @VMProperty(name = 260022)
    fun onShowMessageIcon(show: Boolean) {
        (getCachedView(R.id.waitingRoomMsgView) as RelativeLayout).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The badge caps its text at 99, so 150 shows 99+ and 42 shows 42; for 0 or any negative count
     * the badge is GONE whatever its text.
     */
    @VMProperty(name = 260023)
    fun onNewMessageCount(count: Int) {
        (getCachedView(R.id.waitingRoomMsgCount) as TextView).text = if (count > 99) "99+" else count.toString()
        (getCachedView(R.id.waitingRoomMsgCount) as TextView).visibility = if (count > 0) View.VISIBLE else View.GONE
    }


    /**
     * Builds a PermissionRequest bound to this view with the incoming params and the two fixed
     * ints, and hands it to the host BaseActivity.
     */
    @VMProperty(name = 260024)
    fun onMediaNotAccessible(params: Variant.Map) {
        (this.activity as BaseActivity).requestPermission(object :
            PermissionRequest(
                this@WaitingRoomView,
                params,
                8,
                7
            ) {
            // Any permission result takes the same path, because the permission string is not
            // inspected.
            override fun onPermissionResult(permission: String) {
                // Action 6 is sent without a payload.
                viewModel.handle(6)
            }
        })
    }
    //endregion

    override fun onStateChange(value: Variant.Map) {
        // This override and the ones after it only forward to the MVVMView defaults, leaving a
        // place to add per-event behaviour.
        super.onStateChange(value)
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    /**
     * Fixed value 124 reported to the MVVM framework as this view's view-model type.
     */
    override val viewModelType get(): Int = 124

    /**
     * GONE removes the whole panel from layout rather than leaving blank space.
     */
    fun hide() {
        this.visibility = View.GONE
    }

    /**
     * Restores the whole panel; child visibility set by the property handlers is left as it was.
     */
    fun show() {
        this.visibility = View.VISIBLE
    }

    // 按 id 缓存查找到的子视图
    fun getCachedView(id: Int): View? {
        // The map is created lazily, so lookups work however early they happen, including inside
        // the constructors.
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        // A lookup that returned null is stored, but the next call sees null again and repeats
        // findViewById, so a missing id is looked up each time.
        var v = viewCache!![id]
        if (v == null) {
            // findViewById searches this view's own subtree, which here is the inflated layout.
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

}
