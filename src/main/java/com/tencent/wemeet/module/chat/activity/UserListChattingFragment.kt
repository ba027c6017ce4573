/*
 * Hosts the in-meeting chat in one of two ways: as a draggable bottom sheet, or as the whole
 * content of UserListChattingActivity when that activity is the host. It keeps the meeting screen
 * informed of which mode the sheet is in. Launch arguments pick the start page, the keyboard
 * state, private chat and the anchor message. Orientation, screen height, the half-screen flag
 * flow and immerse mode then feed notifyScreenMode, which sets the sheet view and posts
 * MeetingMediaState and BottomDialogDisableEvent on the EventBus. Drag, settle and scale callbacks
 * forward progress events unless isBigViewDisabled is true. Download, settings and member-select
 * panels are pushed and popped on the inherited panel stack, and panelViewId tracks the top one
 * for the background.
 */
package com.tencent.wemeet.module.chat.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker

import com.tencent.wemeet.ktextensions.OnSoftInputChangedListener
import com.tencent.wemeet.ktextensions.addSoftInputKeyboardListener
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.ktextensions.removeSoftInputKeyboardListener
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.ChatDownloadView
import com.tencent.wemeet.module.chat.view.main.ChatFullView
import com.tencent.wemeet.module.chat.view.main.ChatMessageListView
import com.tencent.wemeet.module.chat.view.main.ChatPanelRootView
import com.tencent.wemeet.module.chat.view.main.ChatPanelTopBar
import com.tencent.wemeet.module.chat.view.main.input.ChatInputContainer
import com.tencent.wemeet.module.chat.view.privatechat.PrivateChatSelectMemberView
import com.tencent.wemeet.module.chat.view.sendbutton.SendButtonListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.BottomDialogDisableEvent
import com.tencent.wemeet.sdk.base.widget.meeting.BottomDialogProgressEvent
import com.tencent.wemeet.sdk.base.widget.meeting.BottomDialogScaleEvent
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBottomSheetView
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingStatBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.ChatPanelDestroyedEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingStateHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.MapHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingMediaState
import com.tencent.wemeet.sdk.meeting.inmeeting.PageIndex
import com.tencent.wemeet.sdk.permissionutils.PermissionGrantReporter
import com.tencent.wemeet.sdk.privacy.PermissionNotifyView
import com.tencent.wemeet.sdk.privacy.PrivacyDynamicResManager
import com.tencent.wemeet.sdk.theme.AppThemeListener
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.ApiLevel
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import com.tencent.wemeet.sdk.windowmanager.isFullyExpanded
import com.tencent.wemeet.sdk.windowmanager.isHorizontalHalfOpened
import com.tencent.wemeet.sdk.windowmanager.isVerticalHalfOpened
import chat.binding.ChatPanelsBinding
import org.greenrobot.eventbus.EventBus
import permissioncheck.PermissionChecker

import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements OnSoftInputChangedListener so the activity can pass keyboard height changes here; the
 * listener is added in onStart and removed in onStop.
 */
class UserListChattingFragment : MeetingStatBottomSheetFragment(), OnSoftInputChangedListener  {
    private val layoutId: Int = R.layout.fragment_user_list_chatting
    /**
     * Collapsed sheet height, 219 dp converted to pixels when the fragment is built; setPeekHeight
     * may replace it, and it also serves as the half-screen top space.
     */
    private var peekHeight = DensityUtil.dp2px(219f)
    /**
     * Built lazily on first use in registerThemeListener; lazy yields one object per fragment, so
     * onDestroy removes the same instance that was added. A switch to dark mode dismisses the
     * sheet.
     */
    private val appThemeListener by lazy {
        object : AppThemeListener() {
            override fun getActivity(): AppCompatActivity {
                return requireActivity() as AppCompatActivity
            }

            override fun onAppThemeChanged(isDarkMode: Boolean, configStyle: Int) {
                super.onAppThemeChanged(isDarkMode, configStyle)
                if (isDarkMode) {
                    MeetingBaseBottomSheetFragment.dismiss(this@UserListChattingFragment, false)
                }
            }
        }
    }
    /**
     * Inputs to notifyScreenMode and isBigViewDisabled: a true isSmallScreen, isFromWaitingRoom or
     * immerseEnabled, or a false halfScreenEnable, each forces just-full-screen.
     */
    private var isSmallScreen = false
    /**
     * Set by expandBottomSheetIfSplit after it dismisses the sheet; onDestroy then starts
     * UserListChattingActivity so the chat returns in embedded form.
     */
    private var mShouldReopen = false

    /**
     * Starts false, so until InMeetingStateHolder.flag emits, portrait is treated as full-screen
     * only.
     */
    private var halfScreenEnable = false
    private var immerseEnabled = false
    private var isFromWaitingRoom = false

    /**
     * Bound in onViewCreated; keyboard height handling, the camera prompt and the panel callbacks
     * read it and must not run before the view exists.
     */
    private lateinit var binding: ChatPanelsBinding

    /**
     * Id of the panel last reported by onPanelPopped, reset to the main chat panel in
     * onViewCreated; updateBackground uses it to choose the root colour.
     */
    private var panelViewId = 0

    /**
     * Null while the fragment is detached, which turns the keyboard listener calls in onStart and
     * onStop into no-ops.
     */
    private val baseActivity: BaseActivity?
        get() = activity as BaseActivity?

    /** Embedded mode: the chat is the content of UserListChattingActivity rather than a sheet over the meeting. */
    private val isEmbeddedMode: Boolean
        get() = activity is UserListChattingActivity

    /**
     * Created on the first onStart on a fold device; the null check in initFoldListener stops
     * later onStart calls from starting a second collector.
     */
    private var foldTracker: WindowInfoTracker? = null

    /**
     * Installed as the global PermissionChecker callback in onViewCreated and cleared in
     * onDestroy.
     */
    private val permissionListener = PermissionRequestListener()

    /**
     * True only in landscape on one device model, matched by comparing the lowercased model
     * string. On that device, initKeyboardState does not open the keyboard; onImeVisibilityChanged
     * does.
     */
    private val isPixel4DeviceLandscape get() = isLandscape() && DeviceUtil.model.lowercase(Locale.getDefault()) == "pixel 4"

    /**
     * Dragging is always allowed, and gesture handling follows the same value.
     */
    override fun isDraggable() = true
    override val isGestureEnabled: Boolean get() = isDraggable()
    override fun getPeekHeight() = peekHeight
    /**
     * The half-screen top gap equals the peek height, 219 dp by default.
     */
    override val halfScreenHeightTopSpace: Int get() = getPeekHeight()
    override fun setPeekHeight(height: Int) {
        peekHeight = height
    }
    /**
     * Enabled by applyLaunchArguments. It turns on overlay mode, forces full screen in portrait
     * and changes which wrapper updateBackground paints.
     */
    fun isImmerseEnabled() = immerseEnabled
    override fun isOverlayMode() = isImmerseEnabled()
    /**
     * Found by id in the inflated layout, so it is null before onViewCreated and after the view is
     * destroyed.
     */
    override fun getStatView(): DialogStatView? {
        return view?.findViewById(R.id.dummyDialogStat)
    }
    override fun getDialogId(): Int = 1

    override fun onLayoutInitialized() {
        super.onLayoutInitialized()
        updateBackground()
    }

    /**
     * Only the single landscape device case acts here, because initKeyboardState returns early for
     * it.
     */
    override fun onImeVisibilityChanged() {
        if (isPixel4DeviceLandscape) {
            showKeyboardIfRequested()
        }
    }

    /**
     * Hands the chat view the id of the message to anchor on before the base class sets up touch
     * handling; a missing argument gives 0.
     */
    override fun setupTouchInterception(view: View?): View? {
        val anchorMsgId = arguments?.getLong(ARG_ANCHOR_MSG_ID, 0L) ?: 0L
        view?.findViewById<ChatFullView>(R.id.chatContent)?.anchorMsgId = anchorMsgId
        return super.setupTouchInterception(view)
    }

    override fun getContentLayoutId(): Int {
        return layoutId
    }

    /**
     * In embedded mode there is no sheet to collapse, so closing finishes the hosting activity
     * instead.
     */
    override fun dismissBottomSheet() {
        if (isEmbeddedMode) {
            (context?.asActivity() as? UserListChattingActivity)?.finish()
        } else {
            super.dismissBottomSheet()
        }
    }

    /**
     * The full-screen button is shown only when the base class reports isFullScreenNotMobile; this
     * runs at the end of every notifyScreenMode.
     */
    private fun updateFullButton() {
        ViewUtils.setVisible(binding.panelChatMain.panelFullButton, isFullScreenNotMobile)
    }

    /**
     * Entry point for the send button; the rationale notice is anchored to the main chat panel's
     * root view.
     */
    fun requestCameraPermission(listener: SendButtonListener) {
        showCameraPermissionDialog(binding.panelChatMain.rootView, listener)
    }

    protected fun setImmerseEnabled(enable: Boolean) {
        immerseEnabled = enable
    }

    /**
     * Returns at once when the host is not a BaseActivity or CAMERA is already granted, and the
     * listener is then not called. Otherwise it shows the rationale with the app name filled in.
     * On grant it reports the grant and runs the send action. Both outcomes clear the anchor
     * again.
     */
    private fun showCameraPermissionDialog(panel: View, listener: SendButtonListener) {
        val activity = this.activity as? BaseActivity ?: return
        if (activity.isPermissionGranted(Manifest.permission.CAMERA)) {
            // already granted
            return
        }
        val appName = PackageUtil.getAppName(activity)
        val rationale = resources.getString(
            com.tencent.wemeet.module.base.R.string.permission_camera_rationale,
            appName
        )
        val negative = resources.getString(com.tencent.wemeet.module.base.R.string.permission_camera_settings)
        // The anchor is cleared in both callbacks; otherwise the notice view would stay tied to
        // this panel.
        activity.permissionNotifyView.anchor = panel
        activity.requestPermissionWithRationale(Manifest.permission.CAMERA, rationale, negative, object : BaseActivity.PermissionCallbacks {
            override fun onGranted(permission: String) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "permission granted for $permission", null,
                    "UserListChattingFragment.kt", "onGranted", 573)
                PermissionGrantReporter.report(permission, "true")
                listener.onSendClick()
                clearPanelAnchor()
            }

            override fun onDenied(permission: String, permanently: Boolean) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "permission denied", null,
                    "UserListChattingFragment.kt", "onDenied", 580)
                clearPanelAnchor()
            }
        })
    }

    /**
     * In embedded mode only the disable state is republished. Otherwise the waiting-room,
     * small-screen, half-screen and immerse checks rerun for the new orientation. The media state
     * is then posted: in landscape it is always half-screen and not full; in portrait it follows
     * isExpandedFullScreen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isEmbeddedMode) {
            EventBus.getDefault().post(BottomDialogDisableEvent(isBigViewDisabled()))
            return
        }
        initFoldListenerState()
        isDeviceSmallScreen()
        handleHalfScreenChange()
        checkImmerseMode()
        if (isPortrait()) {
            notifyBottomSheetMode(!isExpandedFullScreen, isExpandedFullScreen)
        } else {
            notifyBottomSheetMode(true, false)
        }
        // Posted after every flag is recomputed, so listeners see the value for the new
        // orientation.
        EventBus.getDefault().post(BottomDialogDisableEvent(isBigViewDisabled()))
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isPortrait:${isPortrait()}, isFullScreen:${isExpandedFullScreen}", null,
            "UserListChattingFragment.kt", "onConfigurationChanged", 493)
    }

    /**
     * True for the main chat and chat settings panels. The download and member-select panels give
     * false, which selects white in updateBackground.
     */
    private val isChatPanelShown: Boolean
        get() = panelViewId == R.id.panelChatMain || panelViewId == R.id.panelChatSettings

    /**
     * Records the panel now on top of the stack and repaints the background to match it.
     */
    override fun onPanelPopped(viewId: Int) {
        panelViewId = viewId
        updateBackground()
    }

    /**
     * The screen checks run here, once the activity exists, because they read arguments,
     * orientation and the panel container.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initFoldListenerState()
        isDeviceSmallScreen()
        checkImmerseMode()
    }

    /**
     * Launch arguments are applied before anything else, so immerse mode is already set when later
     * checks run. The first media-state post marks the sheet as half-screen and not full.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLaunchArguments()
        notifyBottomSheetMode(true, false)
        registerThemeListener()
    }

    /**
     * Undoes the theme and permission registrations, posts a media state with both flags false and
     * posts a ChatPanelDestroyedEvent. If a fold expansion dismissed the sheet in split mode, the
     * chat is reopened as UserListChattingActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "unregisterListener appThemeListener ", null,
            "UserListChattingFragment.kt", "onDestroy", 384)
        AppThemeUtil.removeListener(appThemeListener)
        permissionListener.unbindListener()
        notifyBottomSheetMode(false, false)
        EventBus.getDefault().post(ChatPanelDestroyedEvent())

        if (mShouldReopen) {
            startActivity(Intent(requireActivity(), UserListChattingActivity::class.java))
        }
    }

    /**
     * After the sheet expands, this repaints the background, refreshes the screen mode and then
     * posts an explicit full-screen media state.
     */
    override fun onFullScreen() {
        super.onFullScreen()
        updateBackground()
        notifyScreenMode()
        notifyBottomSheetMode(false, true)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isPortrait:${isPortrait()}, isFullScreen:${isExpandedFullScreen}", null,
            "UserListChattingFragment.kt", "onFullScreen", 474)
    }

    override fun onFullScreenChanged(isFullScreen: Boolean) {
        super.onFullScreenChanged(isFullScreen)
        notifyScreenMode()
    }

    override fun onResume() {
        super.onResume()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isPortrait:${isPortrait()}, isFullScreen:${isExpandedFullScreen}", null,
            "UserListChattingFragment.kt", "onResume", 186)
    }

    /**
     * The input area always receives the new height. In landscape, the top bar and the notice also
     * react, and a height of 0 means the keyboard is hidden.
     */
    override fun onSoftKeyboardHeightChanged(height: Int) {
        binding.panelChatMain.inputProvider?.onUpdateKeyboardHeight(height)
        if (isLandscape()) {
            val keyboardVisible = height != 0
            binding.panelChatMain.findViewById<ChatPanelTopBar>(R.id.chatTopBar).setKeyboardVisible(keyboardVisible)
            binding.panelChatMain.updateNoticeVisibility(keyboardVisible)
        }
    }

    /**
     * The three callbacks are set before super.onStart runs. Each one returns early while
     * isBigViewDisabled is true for its ratio, so no progress events are posted then.
     */
    override fun onStart() {
        setProgressCallback { ratio ->
            if (isBigViewDisabled(ratio)) return@setProgressCallback
            postSlideProgress(ratio)
            // The message list accepts input only at full expansion, ratio 1.0; a mid-drag value
            // such as 0.5 disables it.
            setMessageListEnabled(ratio == 1.0f)
        }
        setOnSettleListener { ratio ->
            if (ratio == 1.0f) {
                // Tips are enabled on any settle at 1.0, even when the big view is disabled,
                // because this runs before the disabled check.
                binding.panelChatMain.enableTips()
            }
            if (isBigViewDisabled(ratio)) return@setOnSettleListener
            postSlideProgress(ratio)
        }
        setScaleCallback { ratio ->
            if (isBigViewDisabled(ratio)) return@setScaleCallback
            postScrollProgress(ratio)
            // During scaling, both ends (0.0 and 1.0) re-enable the list; only intermediate ratios
            // disable it.
            setMessageListEnabled(ratio == 0.0f || ratio == 1.0f)
        }
        super.onStart()
        baseActivity?.addSoftInputKeyboardListener(this)
        initFoldListener()
    }

    override fun onStop() {
        super.onStop()
        // 注销监听
        baseActivity?.removeSoftInputKeyboardListener(this)
    }

    /**
     * Order matters here. The binding must be set before the panel callbacks and keyboard setup
     * that read it, and the panel id starts at the main chat panel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ChatPanelsBinding.bind(view)
        panelViewId = R.id.panelChatMain

        dismissFullScreenPanel()
        initChatPanelTopViews(view)

        permissionListener.bindListener()
        initPanelRootCallback()

        initKeyboardState()

        observeHalfScreenFlow()
    }

    /**
     * Collects InMeetingStateHolder.flag in the fragment's lifecycle scope. Outside embedded mode,
     * each value updates halfScreenEnable and reruns the half-screen handling. In embedded mode,
     * only the disable state is reposted.
     */
    private fun observeHalfScreenFlow() {
        lifecycleScope.launch {
            InMeetingStateHolder.flag.collect {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onHalfScreenEnable:${it.isEnabled}", null,
                    "UserListChattingFragment.kt", "emit", 255)
                if (isEmbeddedMode) {
                    EventBus.getDefault().post(BottomDialogDisableEvent(isBigViewDisabled()))
                } else {
                    halfScreenEnable = it.isEnabled
                    handleHalfScreenChange()
                }
            }
        }
    }

    /**
     * Reads the waiting-room argument. In portrait, arriving from the waiting room restores the
     * panel state and, outside embedded mode, reinitialises the status bar. With no arguments at
     * all, nothing runs, not even notifyScreenMode.
     */
    private fun initFoldListenerState() {
        // 待入会界面需要获取到是否是从待入会界面进入的
        if (arguments != null) {
            isFromWaitingRoom = arguments?.getBoolean(ARG_FROM_WAITING_ROOM, false) == true
            if (isFromWaitingRoom) {
                if (isPortrait()) {
                    panelStackContainer?.restorePanelState()
                    if (!isEmbeddedMode) {
                        (activity as? BaseActivity)?.initStatusBar()
                    }
                }
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isFromWaitingRoom:$isFromWaitingRoom, isPortrait:${isPortrait()}", null,
                "UserListChattingFragment.kt", "isFromWaitingRoom", 288)
            notifyScreenMode()
        }
    }

    /**
     * In portrait immerse mode, the panel state is reset and the half-screen flag cleared, which
     * keeps the sheet full-screen. The screen mode is refreshed in every case.
     */
    private fun checkImmerseMode() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isImmerseEnable:${isImmerseEnabled()}", null,
            "UserListChattingFragment.kt", "isImmerseEnable", 310)
        if (isImmerseEnabled() && isPortrait()) {
            panelStackContainer?.resetPanelState()
            if (!isEmbeddedMode) {
                (activity as? BaseActivity)?.initStatusBar()
            }
            setHalfScreenFlag(false)
        }
        notifyScreenMode()
    }

    /**
     * When half-screen is not allowed and the device is in portrait, the panel state is restored.
     * The screen mode is refreshed either way.
     */
    private fun handleHalfScreenChange() {
        if (isEmbeddedMode) {
            return
        }
        if (!halfScreenEnable && (isPortrait())) {
            panelStackContainer?.restorePanelState()
            if (!isEmbeddedMode) {
                (activity as? BaseActivity)?.initStatusBar()
            }
        }
        notifyScreenMode()
    }

    /**
     * Sets isSmallScreen rather than returning it: a screen height of at most 760 dp counts as
     * small. At density 2.75 the limit is about 2090 px, so a 2000 px screen is small and a 2340
     * px one is not.
     */
    private fun isDeviceSmallScreen() {
        val context = context ?: return
        val screenHeight = ScreenUtil.getScreenHeight(context)
        val SCREEN_HEIGHT_SMALL = DensityUtil.dp2px(760f)
        isSmallScreen = screenHeight <= SCREEN_HEIGHT_SMALL
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "isDeviceSmallScreen, screenHeight:$screenHeight, smallHeight:${SCREEN_HEIGHT_SMALL}, isSmallScreen:${isSmallScreen}, isFullScreen:${isExpandedFullScreen}",
            null, "UserListChattingFragment.kt", "isDeviceSmallScreen", 297)

        // A small portrait screen that is not yet expanded full-screen is restored to the panel
        // state.
        if (isSmallScreen && isPortrait()) {
            if (!isExpandedFullScreen) {
                panelStackContainer?.restorePanelState()
                if (!isEmbeddedMode) {
                    (activity as? BaseActivity)?.initStatusBar()
                }
            }
        }
        notifyScreenMode()
    }

    /**
     * Returns early while the view does not exist. Otherwise it writes isExpandedFullScreen and
     * the just-full-screen flag to the sheet view, posts the media and disable states, and updates
     * the full button.
     */
    private fun notifyScreenMode() {
        val meetingBottomSheetView = this.view?.findViewById<MeetingBottomSheetView>(com.tencent.wemeet.module.base.R.id.meetingBottomSheetView) ?: return
        meetingBottomSheetView.setBottomFragmentScreenMode(isExpandedFullScreen)
        // Example: a large portrait phone with half-screen enabled, not from the waiting room and
        // without immerse gives false, so half-screen stays possible. Any one of the four
        // conditions makes it true.
        val justFullScreen = isSmallScreen || isFromWaitingRoom || !halfScreenEnable || isImmerseEnabled()
        meetingBottomSheetView.setJustFullScreen(justFullScreen)
        // Half-screen and full-screen are posted as opposites here, so the media state always
        // matches isExpandedFullScreen.
        notifyBottomSheetMode(!isExpandedFullScreen, isExpandedFullScreen)
        EventBus.getDefault().post(BottomDialogDisableEvent(isBigViewDisabled()))
        updateFullButton()
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "justFullScreen:$justFullScreen, isFromWaitingRoom:$isFromWaitingRoom, isSmallScreen:$isSmallScreen, halfScreenEnable:$halfScreenEnable, isImmerseEnable:${isImmerseEnabled()}",
            null, "UserListChattingFragment.kt", "notifyScreenMode", 330)
    }

    /**
     * Skips the one landscape device handled in onImeVisibilityChanged. Both orientations try to
     * open the keyboard when asked. Landscape also marks the top bar keyboard-visible when
     * ARG_SHOW_KEYBOARD is set.
     */
    private fun initKeyboardState() {
        if (isPixel4DeviceLandscape) {
            return
        }
        if (isPortrait()) {
            showKeyboardIfRequested()
            return
        }
        showKeyboardIfRequested()
        if (isLandscape() && arguments?.getBoolean(ARG_SHOW_KEYBOARD, false) == true) {
            binding.panelChatMain.findViewById<ChatPanelTopBar>(R.id.chatTopBar).setKeyboardVisible(true)
        }
    }

    /**
     * Runs only on fold devices with Android 12L or later. Every fold state is only logged, except
     * full expansion, which may dismiss the sheet. An IllegalStateException, such as from
     * requireActivity or requireContext, is logged and ends the collection.
     */
    private fun initFoldListener() {
        if (ApiLevel.isAndroid12LOrLater() && SplitWindowManager.isFoldDevice(requireContext())) {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    if (foldTracker == null) {
                        foldTracker = WindowInfoTracker.getOrCreate(requireContext())
                        // collectLatest drops handling of a stale layout when a newer one arrives;
                        // the collector lives as long as lifecycleScope.
                        foldTracker!!.windowLayoutInfo(requireActivity()).collectLatest { info ->
                            // 检查状态类型
                            val featureList = info.displayFeatures.filterIsInstance<FoldingFeature>()
                            // Only the first folding feature is checked; a device reporting none
                            // passes null to the state checks.
                            val foldingState = featureList.firstOrNull()
                            when {
                                SplitWindowManager.isVerticalHalfOpened(foldingState) -> {
                                    // 竖直展开
                                    LoggerHolder.log(6, LogTag.DEFAULT.name, "fold screen vertical half open", null,
                                        "UserListChattingFragment.kt", "invokeSuspend", 519)
                                }
                                SplitWindowManager.isHorizontalHalfOpened(foldingState) -> {
                                    // 横向展开
                                    LoggerHolder.log(6, LogTag.DEFAULT.name, "fold screen horizontal half open", null,
                                        "UserListChattingFragment.kt", "invokeSuspend", 522)

                                }
                                SplitWindowManager.isFullyExpanded(foldingState) -> {
                                    // 展开
                                    if (foldingState?.orientation == FoldingFeature.Orientation.HORIZONTAL) {
                                        LoggerHolder.log(6, LogTag.DEFAULT.name, "fold screen horizontal expand", null,
                                            "UserListChattingFragment.kt", "invokeSuspend", 526)
                                    } else {
                                        LoggerHolder.log(6, LogTag.DEFAULT.name, "fold screen vertical expand", null,
                                            "UserListChattingFragment.kt", "invokeSuspend", 528)
                                    }
                                    expandBottomSheetIfSplit()
                                }
                                else -> {
                                    // 正常状态
                                    LoggerHolder.log(6, LogTag.DEFAULT.name, "fold screen normal", null,
                                        "UserListChattingFragment.kt", "invokeSuspend", 532)
                                }
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "IllegalStateException : $e", null,
                        "UserListChattingFragment.kt", "invokeSuspend", 537)
                }
            }
        }
    }

    /**
     * In the split state and outside embedded mode, this dismisses the sheet and sets
     * mShouldReopen, so onDestroy reopens the chat as its own activity.
     */
    private fun expandBottomSheetIfSplit() {
        if (!isEmbeddedMode && SplitWindowManager.isSplitEnabledState()) {
            MeetingBaseBottomSheetFragment.dismiss(this)
            mShouldReopen = true
        }
    }

    /**
     * Drag and settle progress are posted as a BottomDialogProgressEvent carrying the raw ratio.
     */
    private fun postSlideProgress(ratio: Float) {
        EventBus.getDefault().post(BottomDialogProgressEvent(ratio))
    }

    /**
     * Scale progress uses a separate event type, so listeners can tell scaling from sliding.
     */
    private fun postScrollProgress(ratio: Float) {
        EventBus.getDefault().post(BottomDialogScaleEvent(ratio))
    }

    /**
     * Embedded mode posts no media state at all, whatever the flags are.
     */
    private fun notifyBottomSheetMode(halfScreenMode: Boolean, isFullScreen: Boolean) {
        if (!isEmbeddedMode) {
            EventBus.getDefault().post(MeetingMediaState(halfScreenMode, isFullScreen))
        }
    }

    private fun registerThemeListener() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "registerListener appThemeListener ", null,
            "UserListChattingFragment.kt", "registerThemeChangedListener", 593)
        AppThemeUtil.addListener(appThemeListener)
    }

    /**
     * Detaches the permission notice from the chat panel once the camera request has ended.
     */
    private fun clearPanelAnchor() {
        val activity = activity as? BaseActivity ?: return
        activity.permissionNotifyView.anchor = null
    }

    /**
     * Global PermissionChecker callback. It shows a notice while a permission request is pending
     * and hides it when the result arrives. bindListener replaces any global callback already set,
     * and unbindListener sets the global callback to null.
     */
    private class PermissionRequestListener : PermissionChecker.Callback {
        private var notifyView: PermissionNotifyView? = null

        /**
         * Each request adds a new PermissionNotifyView to the activity's content view. Wording is
         * shown only for the first permission in the list. The hash of the wording's first part is
         * the item key that the result callback uses to hide it.
         */
        override fun onPermissionCheckerRequest(activity: Activity?, permissionList: Array<out String>?) {
            activity ?: return
            val container =
                activity.window?.decorView?.findViewById<ViewGroup>(android.R.id.content) ?: return
            val viewSkeleton = PermissionNotifyView(activity)
            container.addView(viewSkeleton)
            permissionList?.firstOrNull()?.let { permission ->
                val permissionWording =
                    PrivacyDynamicResManager.getPermissionWording(permission)
                viewSkeleton.showNotify(
                    permissionWording,
                    permissionWording.first.hashCode()
                )
                // notifyView is set only when the list has a first entry; with an empty or null
                // list, the added view shows nothing and is not tracked.
                notifyView = viewSkeleton
            }
        }

        override fun onPermissionCheckerRequestResult(
            activity: Activity?,
            permissionList: Array<out String>?,
            requestResultList: IntArray?
        ) {
            // Hides the item keyed by the same wording hash used in the request. It then reports
            // every granted permission in the list, not only the first.
            permissionList?.firstOrNull()?.let { permission ->
                val permissionWording =
                    PrivacyDynamicResManager.getPermissionWording(permission)
                notifyView?.hideItem(permissionWording.first.hashCode())
                notifyView = null

                // requestResultList is indexed by the same positions, so it must be at least as
                // long as permissionList.
                if (permissionList.isNotEmpty()) {
                    for (i in permissionList.indices) {
                        // A result of 0 is PackageManager.PERMISSION_GRANTED. The report names
                        // each granted permission.
                        if (requestResultList != null && requestResultList[i] == 0) {
                            LoggerHolder.log(6, LogTag("UserListChattingFragment").name,
                                "the permission is ${permissionList[i]} is granted", null,
                                "UserListChattingFragment.kt", "onPermissionCheckerRequestResult", 670)
                            PermissionGrantReporter.report(permissionList[i], "true")
                        }
                    }
                }
            }
        }

        fun unbindListener() {
            notifyView = null
            PermissionChecker.callback = null
        }

        fun bindListener() {
            PermissionChecker.callback = this
        }
    }

    /**
     * Does nothing when the view or the message list is absent.
     */
    private fun setMessageListEnabled(enable: Boolean) {
        view?.findViewById<ChatMessageListView>(R.id.chatMessageListView)?.let { view ->
            view.setMessagesEnabled(enable)
        }
    }

    /**
     * In portrait, the large view is disabled when any full-screen-only condition holds. In
     * embedded mode it is always disabled, unless the activity is in split multi-window. Examples:
     * embedded in landscape outside split gives true; embedded in split gives false; a
     * non-embedded portrait sheet from the waiting room gives true.
     */
    private fun isBigViewDisabled(progress: Float = 0f): Boolean {
        val isInMultiWindow    = activity?.let {
            SplitWindowManager.isInSplitMultiWindow(
                it, it.contentResolver
            ) && isEmbeddedMode
        } ?: false

        val disableBigView = isPortrait() && (isFromWaitingRoom || isSmallScreen || !halfScreenEnable || isImmerseEnabled())
        // Logging happens only at the end ratios 0.0 and 1.0, so intermediate drag frames do not
        // log.
        if (progress == 0.0f || progress == 1.0f) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "disableBigView:$disableBigView, isFromWaitingRoom:$isFromWaitingRoom, isSmallScreen:$isSmallScreen, halfScreenEnable:$halfScreenEnable, isImmerseEnable:${isImmerseEnabled()}, hwSplit: $isInMultiWindow",
                null, "UserListChattingFragment.kt", "disableBigView", 443)
        }
        return (disableBigView || isEmbeddedMode) && !isInMultiWindow
    }

    /**
     * Sets up the top bar for private chat and makes its back button post a PageIndex with the
     * from argument, or 0 when it is absent. Returns silently if either view is missing.
     */
    private fun initChatPanelTopViews(view: View) {
        val isPrivateChat = arguments?.getBoolean(ARG_IS_PRIVATE_CHAT, false) ?: false
        val topView = view.findViewById<ChatPanelTopBar>(R.id.chatTopBar) ?: return
        val panelChatMain = view.findViewById<ChatPanelRootView>(R.id.panelChatMain) ?: return
        topView.setPrivateChat(isPrivateChat)
        topView.setOnBackClickListener {
            val from = arguments?.getInt(ARG_FROM, 0) ?: 0
            EventBus.getDefault().post(PageIndex(from))
        }
        panelChatMain.bindTopBarListeners()
        panelChatMain.refreshSplitButton(isEmbeddedMode)
        panelStackContainer?.setPanelTopsViews()
    }

    /**
     * Skipped when the fragment is not added, because resources need a context. The wrapper gets
     * the portrait or landscape background: designBottomSheet in immerse mode,
     * bottomSheetContainer otherwise. Only in immerse full-screen is the root view also coloured:
     * chat_bg for chat panels, white for the others.
     */
    override fun updateBackground() {
        if (!isAdded) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "is not attached activity", null,
                "UserListChattingFragment.kt", "updateBackground", 108)
            return
        }
        val isChatPanelShown = isChatPanelShown
        val wrapperView = if (isImmerseEnabled()) {
            designBottomSheet
        } else {
            bottomSheetContainer
        }
        wrapperView?.let {
            if (isPortrait()) {
                it.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.wm_chat_bottom_sheet_v_bg,
                    null
                )
            } else {
                it.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.wm_chat_bottom_sheet_h_bg,
                    null
                )
            }
        }
        if (isImmerseEnabled() && isExpandedFullScreen) {
            val backgroundColor = ResourcesCompat.getColor(
                resources, if (isChatPanelShown) R.color.chat_bg else android.R.color.white, null
            )
            view?.setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Routes the root panel's callbacks. A state update opens the download panel with its data, a
     * settings click opens settings, and onDismiss opens member selection.
     */
    private fun initPanelRootCallback() {
        binding.panelChatMain.setCallback(object : ChatPanelRootView.Callback {
            override fun onStateUpdate(data: Variant.Map) {
                showDownloadPanel(data)
            }

            override fun onSettingClick() {
                showSettingsPanel()
            }

            override fun onDismiss() {
                bindSelectMemberCallback()
            }
        })
    }

    /**
     * Each call pushes the download panel and sets a new callback that pops it when dismissed.
     */
    private fun showDownloadPanel(data: Variant.Map) {
        panelStackListener.push(R.id.panelChatDownload)
        binding.panelChatDownload.setVariantExtra(data, 1)
        binding.panelChatDownload.setCallback(object : ChatDownloadView.Callback {
            override fun onDismissed() {
                panelStackListener.popPanel(binding.panelChatDownload)
            }
        })
    }

    private fun closeSelectMemberPanel() {
        panelStackListener.popPanel(binding.panelSelectMember)
    }

    /**
     * Pushes the member-select panel; finishing the selection or the chat being disabled pops it
     * again.
     */
    private fun bindSelectMemberCallback() {
        // 显示私聊的邀请view
        panelStackListener.push(R.id.panelSelectMember)
        binding.panelSelectMember.setCallback(object : PrivateChatSelectMemberView.SelectMemberCallback {
            override fun onSelectionDone() {
                closeSelectMemberPanel()
            }

            override fun onChatDisabled() {
                closeSelectMemberPanel()
            }
        })
    }

    /**
     * The settings panel reloads its data each time it is pushed.
     */
    private fun showSettingsPanel() {
        panelStackListener.push(R.id.panelChatSettings)
        binding.panelChatSettings.bindData()
    }

    /**
     * When the from argument equals 4, the sheet is fixed full-screen and immerse mode is enabled
     * in onCreate. A missing argument gives 0 and leaves both off.
     */
    private fun applyLaunchArguments() {
        val from = arguments?.getInt(ARG_FROM, 0) ?: 0
        val initPageIndex = 4

        if (initPageIndex == from) {
            setFixedFullScreen(true)
            setImmerseEnabled(true)
            // Runs before any screen checks, while halfScreenEnable is still false, so in portrait
            // this posts a disabled state.
            EventBus.getDefault().post(BottomDialogDisableEvent(isBigViewDisabled()))
        }
    }

    /**
     * In embedded mode, the half-screen flag is cleared and the panel state restored once the view
     * exists.
     */
    private fun dismissFullScreenPanel() {
        if (isEmbeddedMode) {
            setHalfScreenFlag(false)
            panelStackContainer?.restorePanelState()
        }
    }

    private fun focusEditText(editText: EditText) {
        editText.requestFocus()
    }

    /**
     * Acts only when ARG_SHOW_KEYBOARD is true and the input field is found. Focus is requested in
     * a posted runnable, so it runs after the work already queued on the view.
     */
    private fun showKeyboardIfRequested() {
        if (arguments?.getBoolean(ARG_SHOW_KEYBOARD, false) == true) {
            val activity = activity ?: return
            val editText = view?.findViewById<ChatInputContainer>(R.id.chatInputContainer)?.findViewById<EditText>(R.id.inputText) ?: return
            if (!KeyboardUtil.isKeyboardShown(activity)) {
                KeyboardUtil.showKeyboard(editText)
            }
            editText.post {
                focusEditText(editText)
            }
        }
    }

    /**
     * Argument keys read from the fragment's bundle; callers building the bundle for show must use
     * the same strings.
     */
    companion object {
        private const val ARG_FROM = "from"
        private const val ARG_IS_PRIVATE_CHAT = "is_private_chat"
        private const val ARG_SHOW_KEYBOARD = "show_keyboard"
        private const val ARG_ANCHOR_MSG_ID = "anchor_msg_id"
        private const val ARG_FROM_WAITING_ROOM = "is_from_waiting_room"

        /**
         * 显示聊天底部弹窗
         *
         * @param host 宿主容器
         * @param bundle 初始化参数
         */
        fun show(
            puaId: Int,
            host: BaseBottomSheetFragment.BottomSheetHost,
            bundle: Bundle?,
            isFullScreen: Boolean = false
        ): Boolean {
            val activity = WeakReference(host).get() ?: return false
            // Shows the fragment under the tag user_chatting_fragment, with the given bundle or an
            // empty one. For private chat, the bundle is also posted as a sticky MapHolder, so
            // subscribers that register later still receive it.
            return MeetingBaseBottomSheetFragment.showFragment(puaId, "user_chatting_fragment", activity, isFullScreen) {
                UserListChattingFragment().apply { arguments = bundle ?: Bundle() }
                    .also {
                        if (bundle?.getBoolean(ARG_IS_PRIVATE_CHAT) == true) {
                            val variant = bundle.toVariant()
                            EventBus.getDefault().postSticky(MapHolder(variant))
                        }
                    }
            }
        }
    }
}
