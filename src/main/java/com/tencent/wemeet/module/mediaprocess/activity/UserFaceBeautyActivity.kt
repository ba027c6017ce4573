/*
 * Hosts the user's face-beauty settings screen: an inflated AiSettingsView supplies the view
 * binding, and this activity wires seek bars, tool-box tabs, the mirror panel and the camera
 * preview to it. Seek-bar changes and camera restarts go through the main handler as delayed
 * messages, which handleMainMessage dispatches by message code. Camera-id changes, mirror events
 * and config maps arrive through MediaProcessCallback methods and update shared fields such as
 * cameraId and the mirror texts. mActivityUserFaceBeauty must be set through setAiSettingsView
 * before initView runs, because nearly every method reads its binding.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.content.res.Configuration
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.tencent.wemeet.components.reddot.CommonRedDotView
import com.tencent.wemeet.ktextensions.isLandScape
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.module.mediaprocess.view.MirrorSwitchPanel
import com.tencent.wemeet.module.mediaprocess.view.PendantPayGuideFragment
import com.tencent.wemeet.module.mediaprocess.view.UserFaceBeautyToolBoxAnimator
import com.tencent.wemeet.module.mediaprocess.view.VideoDecorationPayGuideFragment
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment.BottomSheetHost
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.RotationUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.SensorOrientationController
import com.tencent.wemeet.sdk.util.applyMirror
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.xcast.XCRootView
import org.greenrobot.eventbus.EventBus

/**
 * The layoutId constructor argument defaults to the face-beauty layout; the activity also listens
 * to its own seek bars and can host bottom sheets.
 */
class UserFaceBeautyActivity(layoutId: Int = R.layout.wm_media_process_activity_user_face_beauty) : BaseActivity(),
    MediaProcessCallback, SeekBar.OnSeekBarChangeListener,
    BaseBottomSheetFragment.BottomSheetHost {
    /**
     * Assigned in the init block, because the constructor parameter has the same name and is not
     * itself a property.
     */
    private val layoutId: Int

    /**
     * Main-handler message codes, matched in handleMainMessage.
     */
    private val progressMessage: Int = 1001
    private val mirrorRefreshMessage: Int = 1002
    private val resumeCameraMessage: Int = 1003
    private val cameraDelayMillis = 500L
    private val timeoutMillis = 3_000L
    private val reserveMessage: Int = 1004
    /**
     * Set true in onPause and false in onStop, so it is still true in onResume only when the
     * activity was paused without being stopped.
     */
    private var needResumeCamera: Boolean = false
    /**
     * Comes from the "render_mirror_with_perspective" event key, and it is applied only when the
     * front camera is active.
     */
    private var renderMirrorWithPerspective: Boolean = false
    /**
     * Compared in onTitleChanged, so a repeated report of the same camera id does nothing.
     */
    private var cameraId: String = ""

    /**
     * Both texts are filled from the config map in updateMirrorsInfo and read by the two
     * mirror-text helpers.
     */
    private var mirrorOpenText: String = ""
    private var mirrorCloseText: String = ""
    /**
     * Stays true until restartCameraPreview first runs. While it is true, camera changes are
     * deferred by cameraDelayMillis rather than restarting at once.
     */
    private var needsCameraInit: Boolean = true

    /**
     * Reading this before setAiSettingsView has run throws UninitializedPropertyAccessException.
     */
    lateinit var mActivityUserFaceBeauty: AiSettingsView

    /** AiSettingsView hands itself over from onFinishInflate, while the layout is set. */
    fun setAiSettingsView(view: AiSettingsView) {
        mActivityUserFaceBeauty = view
    }
    /**
     * Stays null until bindToolBoxClicks creates it, so onSwitchChanged returns early before then.
     */
    private var toolBoxAnimator: UserFaceBeautyToolBoxAnimator? = null

    /**
     * Registers this activity as the listener of all three seek bars, so onProgressChanged must
     * tell them apart by id.
     */
    override fun initView() {
        super.initView()
        val binding = mActivityUserFaceBeauty.binding
        binding.weightLayout.seekBeautyLevel.setOnSeekBarChangeListener(this@UserFaceBeautyActivity)
        binding.weightLayout.seekFilterLevel.setOnSeekBarChangeListener(this@UserFaceBeautyActivity)
        binding.liteLayout.seekBeautyLevelSimple.setOnSeekBarChangeListener(this@UserFaceBeautyActivity)
        bindToolBoxClicks()
    }

    /**
     * The immersive tool box is shown and the non-immersive one hidden before the animator is
     * created. The animator must exist before onSwitchChanged is called, or that call would return
     * without syncing the current immersive state. Beauty and Filter tabs show the seek bar, while
     * Pendant and VideoDecoration hide it.
     */
    private fun bindToolBoxClicks() {
        val backgroundContainer = findViewById<View>(R.id.inImmersiveToolsBox)
        val backgroundViewBinding = mActivityUserFaceBeauty.binding
        backgroundViewBinding.flNonImmersiveToolsBox.visibility = View.GONE
        backgroundContainer.visibility = View.VISIBLE
        toolBoxAnimator = UserFaceBeautyToolBoxAnimator(backgroundContainer, backgroundViewBinding.flNonImmersiveToolsBox)
        this.onSwitchChanged(backgroundViewBinding.activityUserFaceBeauty.immersive)
        backgroundViewBinding.videoLayout.setOnClickListener {
            // A tap on the video switches back to immersive mode, and -1 is passed as the type
            // because no tab is involved.
            backgroundViewBinding.activityUserFaceBeauty.notifyImmersiveSwitch(true, -1)
        }
        backgroundViewBinding.immersiveToolsBox.acolBeautyToolBox.setOnThrottleClickListener {
            selectBeautyTypeFromTab(BeautyType.Beauty)
            mActivityUserFaceBeauty.setSeekBarVisible()
            backgroundViewBinding.immersiveToolsBox.beautyRedDot.clearRedDot()
        }
        backgroundViewBinding.immersiveToolsBox.acolFilterToolBox.setOnThrottleClickListener {
            selectBeautyTypeFromTab(BeautyType.Filter)
            mActivityUserFaceBeauty.setSeekBarVisible()
            backgroundViewBinding.immersiveToolsBox.filterRedDot.clearRedDot()
        }
        backgroundViewBinding.immersiveToolsBox.acolPendantToolBox.setOnThrottleClickListener {
            selectBeautyTypeFromTab(BeautyType.Pendant)
            mActivityUserFaceBeauty.setSeekBarVisible(false)
            backgroundViewBinding.immersiveToolsBox.pendantRedDot.clearRedDot()
        }
        backgroundViewBinding.immersiveToolsBox.acolVideoDecorationToolBox.setOnThrottleClickListener {
            selectBeautyTypeFromTab(BeautyType.VideoDecoration)
            mActivityUserFaceBeauty.setSeekBarVisible(false)
            backgroundViewBinding.immersiveToolsBox.videoDecorationRedDot.clearRedDot()
        }
    }

    /**
     * Leaves immersive mode for the chosen tab, stores it as the selected type and sends its int
     * to the view model. Pendant sends one extra command before that. The tab is then reported.
     */
    private fun selectBeautyTypeFromTab(type: BeautyType) {
        val binding = mActivityUserFaceBeauty.binding
        binding.activityUserFaceBeauty.notifyImmersiveSwitch(false, type.type)
        binding.activityUserFaceBeauty.selectBeautyType = type
        if (type == BeautyType.Pendant) {
            binding.activityUserFaceBeauty.viewModel.handle(26)
        }
        binding.activityUserFaceBeauty.viewModel.handle(27, Variant.ofInt(type.type))
        reportBeautyTab(type)
    }

    private fun CommonRedDotView.clearRedDot() {
        this.updateViewTouchState()
    }

    /**
     * Maps the tab int to a report title. For example, a type whose int is 1 gets "tab_filter",
     * and any unmatched int gets an empty title. The title and the int are then sent to the view
     * model in one map.
     */
    private fun reportBeautyTab(type: BeautyType) {
        val tabTitle = when (type.type) {
            0 -> {
                "tab_beauty"
            }
            1 -> {
                "tab_filter"
            }
            2 -> {
                "tab_pendant"
            }
            BeautyType.VideoDecoration.type -> {
                "tab_video_decoration"
            }
            else -> {
                ""
            }
        }
        val map = Variant.newMap()
        map.set("tab_type", type.type)
        map.set("tab_title", tabTitle)
        mActivityUserFaceBeauty.binding.activityUserFaceBeauty.viewModel.handle(28, map)
    }

    init {
        this.layoutId = layoutId
    }

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    /**
     * Routes the header's back button through the same view-model command as the system back key.
     */
    override fun initViewWithViewModel() {
        super.initViewWithViewModel()
        with(mActivityUserFaceBeauty.binding.header) {
            setLeftImage(R.drawable.wm_media_process_user_beauty_activity_back_bg, UtilR.string.abt_common_back)
            setLeftClickListener {
                onBackClicked()
            }
        }
    }

    /**
     * Only the two pay-guide schemes open a fragment, and they must match exactly; any other
     * scheme is only logged.
     */
    override fun onFragmentPush(params: RouterFragmentRequest) {
        super.onFragmentPush(params)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "push ===> ${params.scheme}", null,
            "UserFaceBeautyActivity.kt", "pushFragment", 1843)
        if (params.scheme == "wemeet://page/inmeeting/setting/facebeauty/pendant_pay_guide") {
            PendantPayGuideFragment.showAndReplace(this, null)
        } else if (params.scheme == "wemeet://page/inmeeting/setting/facebeauty/video_decoration_pay_guide") {
            VideoDecorationPayGuideFragment.showInHost(this, null)
        }
    }

    /**
     * Clears needsCameraInit so later camera changes restart at once. It binds the video view to
     * cameraId, then schedules a mirror refresh 100 ms later, after removing any pending one, so
     * several quick restarts lead to one refresh.
     */
    private fun restartCameraPreview() {
        val binding = mActivityUserFaceBeauty.binding
        needsCameraInit = false
        binding.activityUserFaceBeauty.requestInit()
        binding.glUserBeautyVideoView.setViewId(cameraId)
        RotationUtil.setControlRotation(binding.glUserBeautyVideoView)
        getMainHandler().removeMessages(mirrorRefreshMessage)
        getMainHandler().sendEmptyMessageDelayed(mirrorRefreshMessage, 100)
    }

    private fun updateMirrorSwitch(mirror: Boolean) {
        mActivityUserFaceBeauty.binding.mirrorSwitchPanel.applyMirrorSwitch(mirror)
    }

    /**
     * Drives the switch state, perspective tab, text color and label from one flag, so they cannot
     * disagree.
     */
    private fun MirrorSwitchPanel.applyMirrorSwitch(mirror: Boolean) {
        this.setMirrorSwitchChecked(mirror)
        this.showPerspectiveTabVisible(mirror)
        this.updateMirrorTextColor(mirror)
        this.setMirrorText(if (mirror) mirrorOpenText else mirrorCloseText)
    }

    /**
     * Refreshes the label from the switch's current checked state, and shows the panel only when
     * the map's "visible" key is true.
     */
    private fun updateMirrorPanel(info: Variant.Map) {
        val binding = mActivityUserFaceBeauty.binding
        binding.mirrorSwitchPanel.refreshMirrorButtonText()
        binding.mirrorSwitchPanel.visibility = if (info.get("visible").asBoolean()) View.VISIBLE else View.GONE
    }

    private fun MirrorSwitchPanel.refreshMirrorButtonText() {
        this.setMirrorText(if (this.isMirrorSwitchChecked()) mirrorOpenText else mirrorCloseText)
    }

    /**
     * Does not call super, so the default finish does not happen here; the press goes to the view
     * model as command 36.
     */
    override fun onBackPressed() {
        mActivityUserFaceBeauty.viewModel.handle(36)
    }

    private fun onBackClicked() {
        mActivityUserFaceBeauty.viewModel.handle(36)
    }

    /**
     * Applies the tool-box layout for the orientation at creation time, since
     * onConfigurationChanged handles only later changes.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        setStatusBarColor(android.R.color.transparent)
        NavigationBarUtil.setLightMode(this, true)
        applyToolBoxLayout(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        SensorOrientationController.switchLandscape2Reverse(this, false)
    }

    // Mirror the preview only for the front camera.
    private fun updateRenderMirror() {
        val binding = mActivityUserFaceBeauty.binding
        // For example, with the back camera active the preview is not mirrored, whatever the
        // perspective flag is.
        val finalRenderMirror = if (binding.activityUserFaceBeauty.isCameraFront()) renderMirrorWithPerspective else false
        binding.glUserBeautyVideoView.applyMirror(finalRenderMirror)
    }

    override fun handleMainMessage(msg: Message) {
        super.handleMainMessage(msg)
        val binding = mActivityUserFaceBeauty.binding
        when (msg.what) {
            progressMessage -> {
                // arg1 carries the seek-bar value that onProgressChanged stored in the message.
                val temProgress = msg.arg1
                LoggerHolder.log(6, LogTag.DEFAULT.name, "progress = $temProgress", null,
                    "UserFaceBeautyActivity.kt", "baseHandleMessage", 1551)
                binding.activityUserFaceBeauty.applyCurrentProgress(temProgress)
            }
            mirrorRefreshMessage -> {
                updateRenderMirror()
            }
            resumeCameraMessage -> {
                restartCameraPreview()
            }
        }
    }

    /**
     * Registers ScreenUtil before the base setup runs; onDestroy unregisters it.
     */
    override fun onPreInit(savedInstanceState: Bundle?) {
        ScreenUtil.register(this)
        super.onPreInit(savedInstanceState)
    }

    /**
     * Calls the BottomSheetHost interface implementation directly.
     */
    override fun onSheetShown() = super<BottomSheetHost>.onSheetShown()

    /**
     * A new camera id is stored before the restart, because restartCameraPreview reads cameraId
     * when it runs.
     */
    override fun onTitleChanged(cameraID: String) {
        if (cameraID != cameraId) {
            cameraId = cameraID
            // Before the first preview start, the restart is posted with a delay.
            if (needsCameraInit) {
                getMainHandler().sendEmptyMessageDelayed(resumeCameraMessage, cameraDelayMillis)
                return
            }
            restartCameraPreview()
        }
    }

    /**
     * Both texts are stored before updateMirrorPanel, so the label refresh already uses the new
     * strings. The panel receives a copy of the map.
     */
    private fun updateMirrorsInfo(info: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showScheduledBackgroundBubble $info", null,
            "UserFaceBeautyActivity.kt", "updateMirrorsInfo", 1738)
        mirrorOpenText = info.getString("mirror_open_btn")
        mirrorCloseText = info.getString("mirror_close_btn")
        updateMirrorPanel(info.copy())
    }

    override fun onSheetDetaching() {
    }

    /**
     * Returning false keeps this screen from automatically leaving picture-in-picture.
     */
    override fun shouldAutoExitPip(): Boolean = false

    override fun getBaseActivity(): UserFaceBeautyActivity {
        return this
    }

    /**
     * The perspective flag must be stored before updateRenderMirror reads it; the switch UI then
     * follows "mirror_on".
     */
    override fun onEventReceived(value: Variant.Map) {
        renderMirrorWithPerspective = value.get("render_mirror_with_perspective").asBoolean()
        updateRenderMirror()
        updateMirrorSwitch(value.get("mirror_on").asBoolean())
    }

    override fun onConfigUpdated(value: Variant.Map) = updateMirrorsInfo(value)

    /**
     * Reverses onFragmentPush for the same two schemes: the pendant guide is hidden and the
     * video-decoration guide is dismissed from the host.
     */
    override fun onFragmentPop(params: RouterFragmentRequest) {
        super.onFragmentPop(params)
        logInfo("onPop: ${params.scheme}", "UserFaceBeautyActivity.kt", "popFragment", 1853)
        if (params.scheme == "wemeet://page/inmeeting/setting/facebeauty/pendant_pay_guide") {
            PendantPayGuideFragment.hide(this)
        } else if (params.scheme == "wemeet://page/inmeeting/setting/facebeauty/video_decoration_pay_guide") {
            VideoDecorationPayGuideFragment.dismissFromHost(this)
        }
    }

    override fun onFragmentAttached(fragment: Fragment) = super<BottomSheetHost>.onFragmentAttached(fragment)

    /**
     * Reapplies the orientation layout and then resets the animator, so its animation starts from
     * the new positions.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyToolBoxLayout(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        toolBoxAnimator?.reset()
    }

    /**
     * In landscape the box sits right-centered, with its top margin at 20dp plus the header height
     * and a right margin of 78dp. In portrait it sits bottom-centered, 78dp above the bottom.
     * Margins are changed only when the params are FrameLayout params, and the control height is
     * applied even if the box is missing.
     */
    private fun applyToolBoxLayout(isLandscape: Boolean) {
        val boxContainer = findViewById<View>(R.id.inImmersiveToolsBox)
        if (boxContainer != null) {
            (boxContainer.layoutParams as? FrameLayout.LayoutParams)?.apply {
                if (isLandscape) {
                    topMargin = DensityUtil.dpToPx(20) + resources.getDimensionPixelOffset(BaseR.dimen.wemeet_header_height)
                    rightMargin = DensityUtil.dpToPx(78)
                    bottomMargin = DensityUtil.dpToPx(20)
                    gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                } else {
                    topMargin = 0
                    bottomMargin = DensityUtil.dpToPx(78)
                    rightMargin = 0
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                }
            }
            boxContainer.requestLayout()
        }
        applyControlHeight(isLandscape)
    }

    /**
     * Picks the landscape or portrait list height from dimension resources, and returns early if
     * the control view is absent.
     */
    private fun applyControlHeight(isLandScape: Boolean) {
        val controlContainer = findViewById<View>(R.id.userFaceBeautyControl) ?: return
        (controlContainer.layoutParams)?.run {
            height = resources.getDimensionPixelOffset(
                if (isLandScape) { BaseR.dimen.beauty_effect_landscape_list_view_height }
                else { BaseR.dimen.beauty_effect_portrait_list_view_height })
        }
        controlContainer.requestLayout()
    }

    /**
     * Exceptions are caught and logged, so a failed camera resume does not break onResume.
     */
    override fun onResume() {
        super.onResume()
        try {
            logInfo("onResume mCameraId = $cameraId, mNeedResumeCamera = $needResumeCamera",
                "UserFaceBeautyActivity.kt", "onResume", 1762)
            if (needResumeCamera) {
                mActivityUserFaceBeauty.binding.activityUserFaceBeauty.notifyViewModelIfAttached()
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "resumeCamera error = $e", null,
                "UserFaceBeautyActivity.kt", "onResume", 1768)
        }
    }

    override fun onPause() {
        super.onPause()
        needResumeCamera = true
    }

    override fun onStop() {
        super.onStop()
        needResumeCamera = false
    }

    /**
     * Releases the orientation listener, EventBus and ScreenUtil registrations made for this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        RotationUtil.removeOrientationListener(this)
        EventBus.getDefault().unregister(this)
        ScreenUtil.unregister(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * A change on either beauty bar counts as beauty, and any other bar counts as filter. The
     * label updates on every change, but user changes are debounced: each one cancels the pending
     * message and posts a new one after 100 ms. For example, values 40, 41 and 42 within 100 ms
     * apply only 42.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val binding = mActivityUserFaceBeauty.binding
        val beautyChange = seekBar.id == binding.weightLayout.seekBeautyLevel.id || seekBar.id == binding.liteLayout.seekBeautyLevelSimple.id
        LoggerHolder.log(6, LogTag.DEFAULT.name, "progress = $progress  fromuser = $fromUser  beautychange = $beautyChange",
            null, "UserFaceBeautyActivity.kt", "onProgressChanged", 1566)
        mActivityUserFaceBeauty.updateSeekTextProgress(progress, if (beautyChange) BeautyType.Beauty else BeautyType.Filter)
        if (fromUser) {
            getMainHandler().removeMessages(progressMessage)
            getMainHandler().sendMessageDelayed(Message.obtain().apply {
                what = progressMessage
                arg1 = progress
            }, 100)
        }
    }

    /**
     * Resets the preview to center-inside scaling on every focus change, whether focus was gained
     * or lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mActivityUserFaceBeauty.binding.glUserBeautyVideoView.setVideoViewScale(XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE)
    }

    /**
     * In the lite layout, the simple value text is visible only while the user drags a bar.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (mActivityUserFaceBeauty.isLiteVersion()) {
            mActivityUserFaceBeauty.binding.activityUserFaceBeauty.setSeekTextSimpleVisibility(View.VISIBLE)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (mActivityUserFaceBeauty.isLiteVersion()) {
            mActivityUserFaceBeauty.binding.activityUserFaceBeauty.setSeekTextSimpleVisibility(View.INVISIBLE)
        }
    }

    /**
     * Chooses the animation for the current orientation, and does nothing until toolBoxAnimator
     * exists.
     */
    override fun onSwitchChanged(immersive: Boolean) {
        val animator = toolBoxAnimator ?: return
        if (immersive) {
            animator.enterImmersive(isLandScape())
        } else {
            animator.enterToolsBox(isLandScape())
        }
    }
}
