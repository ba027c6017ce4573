/*
 * Renders the meeting waiting room as a LinearLayout whose child views come from a generated
 * binding, filled by annotated handler methods that take map, boolean, int or string values from
 * the attached view model. Taps on the mic, speaker and camera toggles, the chat, host-key,
 * nickname and promotion views are turned into numeric commands sent back through
 * getViewModel().handle. The view registers with the default EventBus between view-model attach
 * and detach, and answers chat, user-list and ad events on the main thread. Promotion tips show as
 * a bubble only once the window has had focus, and ad extension views are rebuilt into their
 * container on each child-view change cycle. Status-bar colour follows the waiting room's
 * visibility flag.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.module.joinmeeting.activity.ChangeWaitingUserNameFragment
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.HostHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.UserChatDismissEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.AdShowEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.BottomSheetArgs
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.permissionutils.PermissionGuideHandler
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.NotificationSettingsHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.dpToPx
import com.tencent.wemeet.sdk.view.isViewVisible
import com.tencent.wemeet.sdk.view.setBottomMargin
import com.tencent.wemeet.sdk.view.setTopMargin
import com.tencent.wemeet.sdk.view.setViewVisible
import joinmeeting.binding.WaitingRoomViewBinding
import display.DisplayItem
import app.model.EnabledState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements MVVMViewGroup for view-model binding and DisplayItem for the waiting-room visibility
 * and padding calls; all three constructors wire the same click listeners.
 */
@WemeetModule(name = "join_meeting")
class WaitingRoomView : LinearLayout, MVVMViewGroup<WaitingRoomView>, DisplayItem {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     * As a property initializer it runs before any constructor body, so every constructor can
     * already use binding.
     */
    val binding = WaitingRoomViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Dismisses the bubble only if it is still attached to a window, but clears the reference in
     * either case, so a bubble that was created and never shown is dropped as well.
     */
    private fun hideTipsBubble() {
        tipsBubbleToolbar?.let {
            if (it.isAttachedToWindow()) {
                it.dismiss()
            }
            tipsBubbleToolbar = null
        }
    }

    /**
     * Sends the subject text as currently displayed, which onMeetingInfoChanged set from
     * content_theme, then asks the activity for a fade-in/fade-out transition.
     */
    private fun setupMeetingSubjectClick() {
        binding.tvThemeContent.setOnClickListener {
            getViewModel().handle(
                354340057,
                Variant.ofMap("meeting_subject" to binding.tvThemeContent.text.toString())
            )
            getActivity().transitionWithVersionCheck(
                TransitionType.OPEN,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
    }

    /**
     * The framework calls onFinishInflate only when this view is inflated from XML, so the subject
     * listener is set only on that path and not by the constructors.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupMeetingSubjectClick()
    }

    /**
     * A true show flag makes the host-key entry VISIBLE; false removes it from layout with GONE.
     */
    @VMProperty(name = 1208303927)
    fun onHostKeyIconStateChange(params: Variant.Map) {
        val show = params.getBoolean("show")
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "WaitingRoomView: the hostKeyIcon is $show", null,
            "WaitingRoomView.kt", "onHostKeyIconStateChange", 324
        )

        if (show) {
            binding.getHostByKey.visibility = View.VISIBLE
        } else {
            binding.getHostByKey.visibility = View.GONE
        }
    }

    private var hiddenMeetingCode = ""

    /**
     * The masked text comes from hiddenMeetingCode, which is filled in onUIDataChanged; that also
     * sets the masked view's text, so either order shows the current text.
     */
    @VMProperty(name = 643425881)
    fun onBindHidePasswordAndMeetingCode(hide: Boolean) {
        // Only the two views' visibility is swapped; the plain code text stays in tvMeetingCode
        // and is not cleared while it is hidden.
        if (hide) {
            binding.tvMeetingCode.visibility = GONE
            binding.tvHideMeetingCode.visibility = VISIBLE
            binding.tvHideMeetingCode.text = this.hiddenMeetingCode
        } else {
            binding.tvMeetingCode.visibility = VISIBLE
            binding.tvHideMeetingCode.visibility = GONE
        }
    }

    /**
     * Last show flag from onWaitingRoomVisibility; onUserChatDismiss reads it to decide whether to
     * restore the waiting-room status-bar colour.
     */
    private var isWaitingRoomVisible = false

    /**
     * Sets this view's own visibility and the activity status bar together: the waiting-room
     * colour when shown, or BaseActivity.initStatusBar when hidden. The activity must be a
     * BaseActivity or the cast throws.
     */
    @VMProperty(name = 497341507)
    fun onWaitingRoomVisibility(params: Variant.Map) {
        isWaitingRoomVisible = params.getBoolean("show")
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "waitingroom visibility: $isWaitingRoomVisible", null,
            "WaitingRoomView.kt", "onWaitingRoomVisibility", 264
        )
        this.visibility = if (isWaitingRoomVisible) {
            getActivity().setStatusBarColor(R.color.waiting_room_status_color)
            View.VISIBLE
        } else {
            (getActivity() as BaseActivity).initStatusBar()
            View.GONE
        }
        // Posted only after the visibility assignment above, so EnabledState carries the state
        // this call just applied rather than the previous one.
        EventBus.getDefault().post(EnabledState(isViewVisible()))
    }

    /**
     * Passes the incoming map and two fixed numbers to a PermissionGuideHandler run by the hosting
     * BaseActivity. The cast fails if the activity is any other type.
     */
    @VMProperty(name = 303372558)
    fun onMediaNotAccessible(params: Variant.Map) {
        (getActivity() as BaseActivity).requestPermissionHandler(
            object : PermissionGuideHandler(
                this,
                params,
                1122547059,
                1187276139
            ) {
                // The granted permission string is not forwarded; whichever permission is granted,
                // the same single command is sent to the view model.
                override fun setPermission(permission: String) {
                    this@WaitingRoomView.getViewModel().handle(324885244)
                }
            }
        )
    }

    /**
     * This does not change this view's visibility itself. It sends is_visible true and sets the
     * colour, and visibility changes only when onWaitingRoomVisibility later runs. With no view
     * model attached it only logs an error and sends nothing.
     */
    override fun setWaitingRoomVisible() {
        if (isViewModelAttached()) {
            getViewModel().handle(551022868, Variant.ofMap("is_visible" to true))
            getActivity().setStatusBarColor(R.color.waiting_room_status_color)
        } else {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "view is detach!", null,
                "WaitingRoomView.kt", "setWaitingRoomVisible", 309
            )
        }
    }

    /**
     * Only a true value acts: the activity is finished first and the in-meeting foreground service
     * is stopped after it. False is logged and ignored.
     */
    @VMProperty(name = 91958965)
    fun onDisposeinMeetingView(newValue: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "WaitingRoomVm_kDisposeInMeetingView $newValue", null,
            "WaitingRoomView.kt", "onDisposeinMeetingView", 206
        )

        if (newValue.asBoolean()) {
            getActivity().finish()

            ModuleBase.inMeetingForegroundServiceCtrl.stop()
        }
    }

    /**
     * Holds the current promotion tips bubble, or null when none is pending. onShowPromotionTips
     * creates it; hideTipsBubble and the bubble's dismiss callback through clearTipsBubble reset
     * it.
     */
    private var tipsBubbleToolbar: ArrowTipsBubbleToolbar? = null

    private fun clearTipsBubble() {
        tipsBubbleToolbar = null
    }

    /**
     * The three constructors carry identical bodies, so any listener added or changed here must be
     * repeated in the other two. The root click listener makes this view clickable, and
     * onRootClick then swallows taps.
     */
    constructor(context: Context) : super(context) {
        binding.btnMicEnable.setOnClickListener { onMicCheckChanged() }
        binding.btnSpeakerEnable.setOnClickListener { onSpeakerCheckChanged() }
        binding.btnCameraEnable.setOnClickListener { onCameraCheckChanged() }
        binding.waitingRoomMsgView.setOnClickListener { onChatButtonClick() }
        binding.btnEnterMeeting.setOnClickListener { onEnterMeetingClick() }
        binding.getHostByKey.setOnClickListener { onGetHostByKeyClick() }
        // A throttled click that closes any tips bubble before sending the same command that
        // onPromotionTipsClick sends.
        binding.waitingRoomPromotionView.setOnThrottleClickListener {
            hideTipsBubble()
            getViewModel().handle(1063810)
        }
        this.setOnClickListener { onRootClick() }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding.btnMicEnable.setOnClickListener { onMicCheckChanged() }
        binding.btnSpeakerEnable.setOnClickListener { onSpeakerCheckChanged() }
        binding.btnCameraEnable.setOnClickListener { onCameraCheckChanged() }
        binding.waitingRoomMsgView.setOnClickListener { onChatButtonClick() }
        binding.btnEnterMeeting.setOnClickListener { onEnterMeetingClick() }
        binding.getHostByKey.setOnClickListener { onGetHostByKeyClick() }
        binding.waitingRoomPromotionView.setOnThrottleClickListener {
            hideTipsBubble()
            getViewModel().handle(1063810)
        }
        this.setOnClickListener { onRootClick() }
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding.btnMicEnable.setOnClickListener { onMicCheckChanged() }
        binding.btnSpeakerEnable.setOnClickListener { onSpeakerCheckChanged() }
        binding.btnCameraEnable.setOnClickListener { onCameraCheckChanged() }
        binding.waitingRoomMsgView.setOnClickListener { onChatButtonClick() }
        binding.btnEnterMeeting.setOnClickListener { onEnterMeetingClick() }
        binding.getHostByKey.setOnClickListener { onGetHostByKeyClick() }
        binding.waitingRoomPromotionView.setOnThrottleClickListener {
            hideTipsBubble()
            getViewModel().handle(1063810)
        }
        this.setOnClickListener { onRootClick() }
    }

    private fun onRootClick() {
        // Consumes clicks so they don't reach the views beneath.
    }

    /**
     * Reads the toggle's checked state at click time and sends it as a boolean; the speaker and
     * camera handlers below do the same with their own commands.
     */
    private fun onMicCheckChanged() {
        val isChecked = binding.btnMicEnable.isChecked
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "click enable mic: $isChecked", null,
            "WaitingRoomView.kt", "_init_\$lambda\$1", 70
        )
        getViewModel().handle(194395699, Variant.ofBoolean(isChecked))
    }

    private fun onSpeakerCheckChanged() {
        val isChecked = binding.btnSpeakerEnable.isChecked
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "click enable speaker: $isChecked", null,
            "WaitingRoomView.kt", "_init_\$lambda\$3", 75
        )
        getViewModel().handle(247348578, Variant.ofBoolean(isChecked))
    }

    private fun onCameraCheckChanged() {
        val isChecked = binding.btnCameraEnable.isChecked
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "click enable camera: $isChecked", null,
            "WaitingRoomView.kt", "_init_\$lambda\$5", 80
        )
        getViewModel().handle(481169452, Variant.ofBoolean(isChecked))
    }

    /**
     * Sends the same command as openChatView, so tapping chat and the open-on-join path reach the
     * view model in the same way.
     */
    private fun onChatButtonClick() {
        getViewModel().handle(684914764)
    }

    /**
     * Sends nothing to the view model; it only asks the activity to dismiss picture-in-picture,
     * and the activity must implement InMeetingController or the cast throws.
     */
    private fun onEnterMeetingClick() {
        (getActivity() as InMeetingController).dismissPip()
    }

    private fun onGetHostByKeyClick() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "click get host by key", null,
            "WaitingRoomView.kt", "_init_\$lambda\$9", 92
        )
        getViewModel().handle(197972860)
    }

    /**
     * Writes every label from the map in a single pass; the meeting-code key also fills the plain
     * code view, while the masked code is kept as described in the existing notes.
     */
    @VMProperty(name = 482110633)
    fun onUIDataChanged(newValue: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onUIDataChanged", null,
            "WaitingRoomView.kt", "onUIDataChanged", 132
        )
        binding.waitingRoomStartTimeTitle.text = newValue.getString("title_start_time")
        binding.tvTheme.text = newValue.getString("title_theme")
        binding.tvOpenMic.text = newValue.getString("title_checkbox_open_mic")
        binding.tvSpeakerOn.text = newValue.getString("title_checkbox_speaker_on")
        binding.tvOpenCamera.text = newValue.getString("title_checkbox_open_camera")
        binding.tvWaitingRoomSettingsTitle.text = newValue.getString("title_setting")
        // This value is stored and also applied to the masked view, so it stays current whichever
        // of the two properties arrives first.
        this.hiddenMeetingCode = newValue.getString("hide_meeting_code_content")
        binding.tvHideMeetingCode.text = this.hiddenMeetingCode
        binding.tvMeetingCode.text = newValue.getString("meeting_code")
        binding.waitingRoomNameTitle.text = newValue.getString("title_nickname")
        binding.tvitleChat.text = newValue.getString("title_chat")
        binding.tvBtnEnterMeeting.text = newValue.getString("title_button_become_host")
    }

    /**
     * Two separate flags apply: one shows or hides both the nickname title and its icon, and the
     * other shows or hides the modify button. The nickname text is set whichever flags arrive.
     */
    @VMProperty(name = 432248)
    fun onBindChangeNickName(params: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onBindChangeNickName = $params", null,
            "WaitingRoomView.kt", "onBindChangeNickName", 277
        )
        val visible = params.getBoolean("WaitingRoomWaitingNicknameInfoFields_kBooleanVisibleNickname")
        if (visible) {
            binding.waitingRoomNameTitle.visibility = View.VISIBLE
            binding.iconPuter.visibility = View.VISIBLE
        } else {
            binding.waitingRoomNameTitle.visibility = View.GONE
            binding.iconPuter.visibility = View.GONE
        }

        val visibleNicknameModify =
            params.getBoolean("WaitingRoomWaitingNicknameInfoFields_kBooleanVisibleNicknameModifyButton")
        if (visibleNicknameModify) {
            binding.btnNicknameModify.visibility = View.VISIBLE
        } else {
            binding.btnNicknameModify.visibility = View.GONE
        }
        val nickName = params.getString("WaitingRoomWaitingNicknameInfoFields_kStringNickname")
        binding.tvNicknameContent.text = nickName
        // The icon and the modify button get listeners only when the modify button is visible. A
        // later update with the flag false removes the icon listener.
        if (visibleNicknameModify) {
            binding.iconPuter.setOnClickListener { onNicknameModifyClick() }
            // The modify button's listener is never removed, but while the flag is false the
            // button is GONE and cannot be tapped.
            binding.btnNicknameModify.setOnClickListener { onNicknameModifyClick() }
        } else {
            binding.iconPuter.setOnClickListener(null)
        }
    }

    /**
     * Setting isChecked from code does not fire the toggles' OnClickListeners, so applying
     * view-model state here never sends the toggle commands back.
     */
    @VMProperty(name = 727883813)
    fun onUICheckStateChanged(newValue: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "WaitingRoomVm_kCheckState $newValue", null,
            "WaitingRoomView.kt", "onUICheckStateChanged", 198
        )
        binding.btnMicEnable.isChecked = newValue.getBoolean("check_state_open_mic")
        binding.btnSpeakerEnable.isChecked = newValue.getBoolean("check_state_speaker_on")
        binding.btnCameraEnable.isChecked = newValue.getBoolean("check_state_open_camera")
    }

    @VMProperty(name = 186300873)
    fun onLoadingStateChange(params: Variant.Map) {
        val isShow = params.getBoolean("show")
        val text = params.getString("text")
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "WaitingRoomView: the loading is $isShow", null,
            "WaitingRoomView.kt", "onLoadingStateChange", 317
        )
        setLoading(isShow, text)
    }

    /**
     * The text is applied even when the spinner is hidden, so the old text stays until the next
     * call replaces it.
     */
    fun setLoading(showLoading: Boolean, text: String) {
        binding.waitingRoomLoading.visibility = if (showLoading) VISIBLE else GONE
        binding.tvLoadingText.text = text
    }

    /**
     * content_theme also becomes the text that a subject tap sends back through
     * setupMeetingSubjectClick.
     */
    @VMProperty(name = 965562341)
    fun onMeetingInfoChanged(newValue: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "WaitingRoomVm_kUiMeetingInfo $newValue", null,
            "WaitingRoomView.kt", "onMeetingInfoChanged", 160
        )
        binding.tvStartTimeContent.text = newValue.getString("content_start_time")
        binding.tvThemeContent.text = newValue.getString("content_theme")
    }

    @VMProperty(name = 313952873)
    fun onWaitingRoomInfoChanged(newValue: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "WaitingRoomVm_kWaitingRoomInfo $newValue", null,
            "WaitingRoomView.kt", "onWaitingRoomInfoChanged", 167
        )
        binding.tvWaitingContent.text = newValue.getString("content_waiting_wording")

        // The waiting text uses INVISIBLE rather than GONE, so it keeps its space and the layout
        // below does not shift; every other section below uses GONE.
        val visible = newValue.getBoolean("visible_of_waiting_wording")
        if (visible) {
            binding.tvWaitingContent.visibility = VISIBLE
        } else {
            binding.tvWaitingContent.visibility = INVISIBLE
        }

        if (newValue.getBoolean("visible_of_start_time")) {
            binding.startTimeRoot.visibility = View.VISIBLE
        } else {
            binding.startTimeRoot.visibility = View.GONE
        }

        if (newValue.getBoolean("visible_of_theme")) {
            binding.themeRoot.visibility = View.VISIBLE
        } else {
            binding.themeRoot.visibility = View.GONE
        }

        if (newValue.getBoolean("visible_of_checkbox_open_mic")) {
            binding.openMicRoot.visibility = View.VISIBLE
        } else {
            binding.openMicRoot.visibility = View.GONE
        }

        if (newValue.getBoolean("visible_of_checkbox_speaker_on")) {
            binding.waitingRoomEnableSpeaker.visibility = View.VISIBLE
        } else {
            binding.waitingRoomEnableSpeaker.visibility = View.GONE
        }

        if (newValue.getBoolean("visible_of_checkbox_open_camera")) {
            binding.waitingRoomEnableCamera.visibility = View.VISIBLE
        } else {
            binding.waitingRoomEnableCamera.visibility = View.GONE
        }

        // This can later be overridden by onShowMessageIcon, which sets the same view's visibility
        // from its own flag.
        if (newValue.getBoolean("visible_of_button_chat")) {
            binding.waitingRoomMsgView.visibility = View.VISIBLE
        } else {
            binding.waitingRoomMsgView.visibility = View.GONE
        }
        // The enabled state is applied only while the chat entry is visible. A map without
        // enabled_of_chat counts as enabled; only an explicit false disables it and switches to
        // the pressed-circle background. Both branches use the same icon.
        if (binding.waitingRoomMsgView.visibility == View.VISIBLE) {
            if (newValue.has("enabled_of_chat") && !newValue.getBoolean("enabled_of_chat")) {
                binding.waitingRoomMsgView.isEnabled = false
                binding.ivItem.setImageResource(R.drawable.icon_tools_member_normal)
                binding.flItem.setBackgroundResource(R.drawable.shape_watingroom_circle_press_bg)
            } else {
                binding.waitingRoomMsgView.isEnabled = true
                binding.ivItem.setImageResource(R.drawable.icon_tools_member_normal)
                binding.flItem.setBackgroundResource(R.drawable.waitingroom_msg_bg)
            }
        }
    }

    private fun onNicknameModifyClick() {
        getViewModel().handle(642429)
    }

    /**
     * For example 150 shows "99+", 7 shows "7", and 0 or any negative count hides the badge,
     * though the text is still set.
     */
    @VMProperty(name = 118918874)
    fun onNewMessageCount(count: Int) {
        binding.ivUnreadMsgCount.text = if (count > 99) "99+" else count.toString()
        binding.ivUnreadMsgCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * A fixed channel and a fixed notification id mean each move-to-waiting-room notice replaces
     * the previous one instead of stacking.
     */
    companion object {
        private const val channelId = "move_to_waiting_room.channel_id"
        private const val notificationId = 125635
    }

    /**
     * Builds a notification whose tap reopens the currently hosting activity class with
     * SINGLE_TOP, so an existing top instance is reused. params becomes the content text, and
     * auto-cancel removes the notice once tapped.
     */
    @VMProperty(name = 167189244)
    fun onSelfMoveToWaitingRoomNotify(params: String) {
        val intent = Intent(AppGlobals.application, getActivity()::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // From API 30 (R) the PendingIntent is also marked immutable; on older versions only
        // FLAG_UPDATE_CURRENT is set.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras
        // on each call.
        val resultPendingIntent = PendingIntent.getActivity(AppGlobals.application, 0, intent, flags)
        val builder = NotificationSettingsHelper.createNotificationBuilder(
            channelId,
            "move_to_waiting_room"
        )
        val manager =
            AppGlobals.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        builder.setSmallIcon(com.tencent.wemeet.module.base.R.mipmap.notification_small_icon)
            .setContentIntent(resultPendingIntent)
            .setContentText(params)
            .setAutoCancel(true)
        val notification = builder.build()
        manager.notify(notificationId, notification)
    }

    /**
     * A new metadata object is built on every read, from a fixed numeric id.
     */
    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata.of(818294783)

    /**
     * EventBus registration is paired with unregister in onViewModelDetached; EventBus throws if
     * the same subscriber is registered twice without unregistering in between.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onViewModelDetached", null,
            "WaitingRoomView.kt", "onViewModelDetached", 438
        )
        EventBus.getDefault().unregister(this)
    }

    /**
     * Chat dismissal can leave the status bar in another colour, so the waiting-room colour is
     * restored, but only while this view is visible and the last visibility flag was true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChatDismiss(event: UserChatDismissEvent) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "OnUserChatDismiss visible=${isViewVisible()} onWaitingRoomVisibility=$isWaitingRoomVisible", null,
            "WaitingRoomView.kt", "onUserChatDismiss", 504
        )
        if (isViewVisible() && isWaitingRoomVisible) {
            getActivity().setStatusBarColor(R.color.waiting_room_status_color)
        }
    }

    /**
     * Forwards the event's host to ChangeWaitingUserNameFragment so it can close the user list;
     * onShowUserChat does the same to open a chat sheet with the event's args.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissUserList(event: HostHolder) {
        ChangeWaitingUserNameFragment.dismissUserList(event.host)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowUserChat(event: BottomSheetArgs) {
        ChangeWaitingUserNameFragment.showUserChat(event.host, event.args)
    }

    /**
     * Posting to the chat view defers the command to a later message-loop turn, after the current
     * property updates and layout have run.
     */
    @VMProperty(name = 456591522)
    fun onShowChatViewOnJoin() {
        binding.waitingRoomMsgView.post {
            openChatView()
        }
    }

    private fun postScrollPosition(isToEnd: Boolean, isToStart: Boolean) {
        binding.svContent.post { applyScrollPosition(isToEnd, isToStart) }
    }

    /**
     * When both flags are true, isToEnd wins and the view scrolls to the bottom; when both are
     * false nothing moves.
     */
    private fun applyScrollPosition(isToEnd: Boolean, isToStart: Boolean) {
        if (isToEnd) {
            binding.svContent.fullScroll(FOCUS_DOWN)
        } else if (isToStart) {
            binding.svContent.fullScroll(FOCUS_UP)
        }
    }

    @VMProperty(name = 232352545)
    fun onShowMessageIcon(show: Boolean) {
        binding.waitingRoomMsgView.visibility = if (show) VISIBLE else GONE
    }

    /**
     * A missing key counts as false, so an empty map scrolls nowhere.
     */
    @VMProperty(name = 271644439)
    fun onScrollPosition(newValue: Variant.Map) {
        val isToEnd = newValue.has("is_to_end") && newValue.getBoolean("is_to_end")
        val isToStart = newValue.has("is_to_start") && newValue.getBoolean("is_to_start")
        // Posts twice, first on chatBullet and then on svContent, so the scroll runs two
        // message-loop turns later, after layout changes queued before this property arrived.
        binding.chatBullet.post { postScrollPosition(isToEnd, isToStart) }
    }

    private fun openChatView() {
        getViewModel().handle(684914764)
    }

    /**
     * Clears the ad container at the start of each change cycle, so the iterate step below
     * rebuilds it from scratch and earlier ad views are not kept twice.
     */
    override fun onChildViewsChangedStart() {
        binding.waitRoomAdContainerView.removeAllViews()
    }

    /**
     * Only the item whose extension id matches the wait-room advertisement is added; any other
     * extension item is skipped.
     */
    override fun onChildViewsChangedIterate(item: ExtensionViewItem, parent: WaitingRoomView) {
        if (item.properties.extensionId() == "extension:advertisements.wait_room") {
            val view = item.view
            // Starts from WaitingRoomLayoutParams' WRAP_CONTENT defaults and overrides both sizes
            // to MATCH_PARENT, centred horizontally in the container.
            val params = WaitingRoomLayoutParams().apply {
                this.width = FrameLayout.LayoutParams.MATCH_PARENT
                this.height = FrameLayout.LayoutParams.MATCH_PARENT
                this.gravity = Gravity.CENTER_HORIZONTAL
            }
            binding.waitRoomAdContainerView.addView(view, params)
        }
    }

    /**
     * Applies the given insets as this view's own padding, in the given order.
     */
    override fun setRoomPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        setPadding(left, top, right, bottom)
    }

    /**
     * Any existing bubble is hidden before the new state is applied, so at most one bubble is
     * held. A hidden promotion ends there; a shown one gets text, an icon and maybe a new bubble.
     */
    @VMProperty(name = 580474)
    fun onShowPromotionTips(newValue: Variant.Map) {
        val isShow = newValue.getBoolean("WaitingRoomShowPromotionTipsFields_kBooleanIsShow")

        binding.waitingRoomPromotionView.visibility = if (isShow) VISIBLE else GONE

        hideTipsBubble()

        if (isShow) {
            binding.tvPromotionMsg.text = newValue.getString("WaitingRoomShowPromotionTipsFields_kStringText")

            val iconPath = newValue.getString("WaitingRoomShowPromotionTipsFields_kStringIconImageLocalPath")
            GlideImageLoader.load(
                getActivity().application,
                "file://$iconPath",
                ImageViewTarget(binding.waitingRoomPromotionImgView, R.drawable.waitingroom_msg_bg)
            )

            // No bubble is created when the guide text key is missing or its value is empty.
            if (newValue.has("WaitingRoomShowPromotionTipsFields_kStringGuideText")) {
                val tipsContent = newValue.getString("WaitingRoomShowPromotionTipsFields_kStringGuideText")
                if (tipsContent.isNotEmpty()) {
                    val extra = Variant.ofMap("tips_content" to tipsContent)
                    tipsBubbleToolbar = ToolBarTipsHelper.createArrowTipsBubbleToolbar(
                        extra,
                        onBubbleDismissListener = { clearTipsBubble() },
                        onTipsClick = { onPromotionTipsClick() },
                        gravity = Gravity.TOP
                    )
                    // If the window has not yet gained focus, the bubble is only stored here and
                    // onWindowFocusChanged shows it on first focus.
                    if (isWindowFocused) {
                        showPromotionTipsIfReady()
                    }
                }
            }
        }
    }

    /**
     * Set true on the first focus gain and never reset, so any later promotion bubble is shown
     * right away.
     */
    private var isWindowFocused = false

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Only the first transition to focused triggers the pending bubble; later focus changes do
        // nothing here.
        if (!isWindowFocused && hasWindowFocus) {
            isWindowFocused = true
            showPromotionTipsIfReady()
        }
    }

    /**
     * Returns early if the bubble is already attached, to avoid a second show. Otherwise it posts
     * so the promotion view, just made VISIBLE, is laid out before it is used as the anchor.
     */
    private fun showPromotionTipsIfReady() {
        tipsBubbleToolbar?.let {
            if (it.isAttachedToWindow()) return
        }
        // The field is read again inside the posted block because the bubble may have been hidden
        // and cleared before the block runs.
        binding.waitingRoomPromotionView.post {
            tipsBubbleToolbar?.let {
                it.setBgAndArrow(
                    bgId = com.tencent.wemeet.sdk.util.R.drawable.wm_arrow_tips_bubble_blue_bg,
                    arrowId = com.tencent.wemeet.sdk.util.R.drawable.ic_tips_bubble_blue_arrow
                )
                it.show(binding.waitingRoomPromotionImgView)
            }
        }
    }

    /**
     * Dismisses the bubble first, then sends the same command as tapping the promotion view;
     * doOnAttach delays the send until a view model is attached.
     */
    private fun onPromotionTipsClick() {
        tipsBubbleToolbar?.dismiss()

        doOnAttach {
            getViewModel().handle(1063810)
        }
    }

    /**
     * WRAP_CONTENT defaults that onChildViewsChangedIterate overrides for the ad view.
     */
    class WaitingRoomLayoutParams : FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )

    /**
     * Swaps between two margin sets. With an ad shown, the titles move to 12dp, the settings title
     * to 24dp with no bottom margin, and the divider is hidden. Without an ad, the titles move to
     * 16dp, the settings title to 64dp top and 14dp bottom, and the divider is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUi(isShowAdEvent: AdShowEvent) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "isShowAdEvent$isShowAdEvent", null,
            "WaitingRoomView.kt", "updateUi", 473
        )
        val showAd = isShowAdEvent.isShow

        binding.waitRoomAdContainerView.setViewVisible(showAd)
        if (showAd) {
            binding.waitingRoomStartTimeTitle.setTopMargin(dpToPx(12))
            binding.waitingRoomNameTitle.setTopMargin(dpToPx(12))

            binding.dividerLayout.setViewVisible(false)
            binding.tvWaitingRoomSettingsTitle.setBottomMargin(dpToPx(0))
            binding.tvWaitingRoomSettingsTitle.setTopMargin(dpToPx(24))

            binding.waitingRoomEnableSpeaker.setTopMargin(dpToPx(0))
            binding.waitingRoomEnableCamera.setTopMargin(dpToPx(0))

            binding.chatBullet.setTopMargin(dpToPx(18))
            binding.waitingRoomMsgView.setBottomMargin(dpToPx(20))
            binding.waitingRoomMsgView.setTopMargin(dpToPx(20))
        } else {
            binding.waitingRoomStartTimeTitle.setTopMargin(dpToPx(16))
            binding.waitingRoomNameTitle.setTopMargin(dpToPx(16))

            binding.dividerLayout.setViewVisible(true)
            binding.tvWaitingRoomSettingsTitle.setBottomMargin(dpToPx(14))
            binding.tvWaitingRoomSettingsTitle.setTopMargin(dpToPx(64))

            binding.waitingRoomEnableSpeaker.setTopMargin(dpToPx(8))
            binding.waitingRoomEnableCamera.setTopMargin(dpToPx(8))

            binding.chatBullet.setTopMargin(dpToPx(25))
            binding.waitingRoomMsgView.setBottomMargin(dpToPx(40))
            binding.waitingRoomMsgView.setTopMargin(dpToPx(18))
        }
    }
}
