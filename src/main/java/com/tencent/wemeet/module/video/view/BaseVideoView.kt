/*
 * Base class for a meeting video tile that mirrors view-model properties onto a render control and
 * its name badge, and reports its pixel sizes back to the view model in dp. Window size comes from
 * onLayout and video size from setVideoSize or setVideoAndWindowSize. Both are cached, so they can
 * be replayed when a view model reattaches or a user is set. Screen-share extension views are
 * added and removed as children, and the cooperation view's elevation is kept one above the name
 * badge. Avatar and audio-interrupt sizing are worked out here and handed to subclass hooks.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.tencent.wemeet.components.namebadge.view.BaseNameBadgeContainerView
import com.tencent.wemeet.components.namebadge.view.NameBadgeVideoContainerView
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.video.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.applyPropertiesToViews
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watchShared
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.RotationUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.xcast.IRenderControl
import app.torvirio.MVVMViewUtils
import app.provider.StateFlowHolderE
import kotlin.math.min

/**
 * Subclasses supply the render control, item type, user handling and mirroring, and may supply a
 * name badge container; every badge call here is skipped when that container is null.
 */
@WemeetModule(name = "video")
abstract class BaseVideoView : RelativeLayout, MVVMViewGroup<BaseVideoView>, StatefulViewModel.LifecycleCallback {

    /**
     * 【注意】需要比 BaseNameBadgeContainerView 层级高，不然会被挡住
     */
    protected var mScreenShareContainerExtensionView: View? = null
    /**
     * Set and cleared only through onChildViewAdd and onChildViewRemove;
     * updateCooperationViewOrder raises its elevation above the name badge.
     */
    protected var mScreenShareInMeetingCooperationContainer: View? = null

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    /**
     * Layout params used each time the screen-share container is added; subclasses override this
     * to position it.
     */
    open fun getScreenShareContainerLayoutParams(): LayoutParams {
        return LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    open fun getScreenShareInMeetingCooperationContainer(): LayoutParams {
        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    protected open fun getNameBadgeVideoContainerView(): NameBadgeVideoContainerView? {
        return null
    }

    /**
     * The view model is looked up by this numeric id.
     */
    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(984260643)
    }

    abstract fun getVideoView(): IRenderControl?

    abstract fun getViewItemType(): Int

    /**
     * Built on each access from getViewItemType, so the view model always gets the subclass's
     * current item type.
     */
    override val viewParams get(): Variant {
        return Variant.ofMap("video_item_type" to getViewItemType()).variant
    }

    /**
     * Last video and window sizes in pixels, with zero meaning not yet known; they are replayed by
     * setUser, onViewModelAttached and bindNameBadgeCallbacks.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    private var windowWidth = 0
    private var windowHeight = 0
    /**
     * Set only when the view model detaches, so sizes that arrive while detached are sent again on
     * the next attach.
     */
    private var windowSizePending = false
    private var videoSizePending = false

    /** 最近一次应用的头像尺寸 */
    protected var mLastAvatarSize = 0f

    /** 声音特效打断大小类型 */
    open var mInterruptSizeType = AudioInterruptUtil.SizeType.NORMAL

    /** 声音特效打断 */
    private var audioInterrupted = false

    /**
     * A new snapshot on every read, pairing the requested size type with the last avatar size and
     * the current interrupt flag.
     */
    protected val interruptSizeInfo: AudioInterruptUtil.InterruptSizeInfo
        get() = AudioInterruptUtil.InterruptSizeInfo(mInterruptSizeType, mLastAvatarSize, audioInterrupted)

    @VMProperty(name = 371672956)
    fun baseUpdateDebugInfo(info: String) {
        // The debug TextView may be absent from a subclass layout; then the info is dropped.
        val tvDebugInfo = this.findViewById<TextView>(R.id.tvDebugInfo)
        tvDebugInfo?.apply {
            text = info
            visibility = View.VISIBLE
            setTextColor(Color.RED)
        }
    }

    @VMProperty(name = 820566270)
    fun baseMirrorChanged(enable: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onMirrorChanged $enable", null, "BaseVideoView.kt", "baseMirrorChanged", 126)
        applyMirror(enable)
    }

    @VMProperty(name = RProp.VideoItemVm_kUserInfo)
    fun baseUserChanged(newValue: Variant.Map) {
        updateUserParams(newValue)
        setNameBadgeUserInfo(newValue)
        // A missing pause_text becomes an empty string, not null.
        val pauseText = newValue.takeIf { it.has("pause_text") }?.getString("pause_text").orEmpty()
        onPauseStateChanged(newValue.getBoolean("is_screen_pause"), pauseText)
        applyAutoRotate()
        applyBackgroundColor()
    }

    abstract fun updateUserParams(newValue: Variant.Map)
    abstract fun applyMirror(enable: Boolean)

    @VMProperty(name = 867990918)
    fun updateAutoRotate(newValue: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, newValue.toString(), null, "BaseVideoView.kt", "updateAutoRotate", 115)
        applyAutoRotate()
    }

    @VMProperty(name = 1045424303)
    fun updateBackgroundColor(newValue: String) {
        // Cached so that later calls, such as a user change, can reapply the same color.
        mBackgroundColor = newValue
        applyBackgroundColor()
    }

    @VMProperty(name = 630868300)
    fun updateCameraInfo(newValue: Variant.Map) {
        // A copy is stored, and it is read by applyAutoRotate on the next user change or
        // auto-rotate update.
        cameraInfo = newValue.copy()
    }

    protected open fun setNameBadgeUserInfo(data: Variant.Map) {
        getNameBadgeVideoContainerView()?.setUserInfo(data)
    }

    protected open fun onIntroductionVisibilityChanged(showIntroduction: Boolean) {
    }

    open fun applyBackgroundColor() {
        // An empty string means transparent; any other value goes to Color.parseColor, which
        // throws IllegalArgumentException for a string it cannot parse.
        if (mBackgroundColor.isEmpty()) {
            getVideoView()?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            getVideoView()?.setBackgroundColor(Color.parseColor(mBackgroundColor))
        }
    }

    private var cameraInfo: Variant.Map = Variant.newMap()

    fun setUser(user: Variant) {
        // The user goes to the view model first, so a known video size is sent again for the new
        // user; when either video dimension is still zero, nothing more is sent.
        getViewModel().handle(1, user)
        if (videoWidth != 0 && videoHeight != 0) {
            getViewModel().handle(9, windowSizeParams(videoWidth, videoHeight))
            getNameBadgeVideoContainerView()?.setVideoSize(videoWidth, videoHeight)
        }
    }

    protected var mBackgroundColor = ""

    open fun onPauseStateChanged(isPause: Boolean, pauseText: String) {
    }

    /**
     * The view id is cleared before onDestroy is called on the render control; this also runs from
     * onDestroy(vm).
     */
    open fun releaseRenderControl() {
        getVideoView()?.apply {
            setViewId("")
            onDestroy()
        }
    }

    private fun applyAutoRotate() {
        // A missing need_rotation key counts as false, which is also the case after a detach,
        // because detaching resets cameraInfo to an empty map.
        val needRotation = if (cameraInfo.has("need_rotation")) {
            cameraInfo.getBoolean("need_rotation")
        } else {
            false
        }

        RotationUtil.setControlRotation(getVideoView(), needRotation)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // A zero width or height happens before the first real layout; it is ignored, so the
        // cached window size is never overwritten with zero.
        if (width == 0 || height == 0) {
            return
        }
        // When detached, only the cached size is updated; onViewModelAttached then sends it if the
        // pending flag is set.
        if (isViewModelAttached) {
            getViewModel().handle(8, windowSizeParams(width, height))
            refreshAvatarSize()

        }
        getNameBadgeVideoContainerView()?.setWindowSize(width, height)
        windowWidth = width
        windowHeight = height
    }

    /**
     * The screen-share container is swapped in place: the old view leaves the layout, and the new
     * one is appended at index -1, the end, and then brought to the front so the name badge does
     * not hide it.
     */
    override fun onChildViewsChanged(childrenItems: List<ExtensionViewItem>) {
        childrenItems.applyPropertiesToViews()

        childrenItems.forEach {
            if (it.properties.extensionId() == "extension:screen_share.container") {
                this.removeViewInLayout(mScreenShareContainerExtensionView)
                mScreenShareContainerExtensionView = it.view
                this.addViewInLayout(
                    mScreenShareContainerExtensionView,
                    -1,
                    getScreenShareContainerLayoutParams()
                )
                mScreenShareContainerExtensionView?.bringToFront()
            }
        }
        updateCooperationViewOrder()
    }

    /**
     * Removing the listener added in onViewModelCreated stops further lifecycle callbacks to this
     * view.
     */
    override fun onDestroy(vm: StatefulViewModel) {
        releaseRenderControl()
        vm.removeLifecycleListener(this)
        super<StatefulViewModel.LifecycleCallback>.onDestroy(vm)
    }

    protected fun Variant.Map.toStringWithoutNickname(): String {
        return toStringWithout("nickname")
    }

    /**
     * Zero sizes are dropped. The rest runs on the main thread, and the cache is updated even when
     * detached, so setUser and reattachment can resend it.
     */
    fun setVideoSize(width: Int, height: Int) {
        if (width == 0 || height == 0) {
            return
        }
        AppGlobals.runOnMainThread {
            if (isViewModelAttached) {
                getViewModel().handle(9, windowSizeParams(width, height))
            }
            getNameBadgeVideoContainerView()?.setVideoSize(width, height)
            videoWidth = width
            videoHeight = height
        }
    }

    /**
     * Stricter than setVideoSize: the video dimensions must be positive. It sends one combined
     * map, and it updates only the cached video size, not the window cache or the name badge.
     */
    fun setVideoAndWindowSize(widthWindow: Int, heightWindow: Int, widthVideo: Int, heightVideo: Int) {
        if (widthWindow == 0 || heightWindow == 0 || widthVideo <= 0 || heightVideo <= 0) {
            return
        }
        AppGlobals.runOnMainThread {
            if (isViewModelAttached) {
                getViewModel().handle(
                    9,
                    windowAndVideoSizeParams(widthWindow, heightWindow, widthVideo, heightVideo)
                )
            }
            this.videoWidth = widthVideo
            this.videoHeight = heightVideo
        }
    }

    private fun windowAndVideoSizeParams(
        widthWindow: Int,
        heightWindow: Int,
        widthVideo: Int,
        heightVideo: Int
    ): Variant.Map {
        // All four values are converted from pixels to dp as doubles; width and height hold the
        // video size, and the widget keys hold the window size.
        val map = Variant.newMap()
        map.set("width", DensityUtil.pxToDp(widthVideo).toDouble())
        map.set("height", DensityUtil.pxToDp(heightVideo).toDouble())
        map.set("widget_width", DensityUtil.pxToDp(widthWindow).toDouble())
        map.set("widget_height", DensityUtil.pxToDp(heightWindow).toDouble())
        return map
    }

    private fun windowSizeParams(width: Int, height: Int): Variant.Map {
        val map = Variant.newMap()
        map.set("width", DensityUtil.pxToDp(width).toDouble())
        map.set("height", DensityUtil.pxToDp(height).toDouble())
        return map
    }

    private fun updateCooperationViewOrder() {
        // Does nothing unless both the name badge and the cooperation container exist; the
        // cooperation view gets elevation one above the badge so it draws on top.
        getNameBadgeVideoContainerView()?.let { nameBadgeVideoContainerView ->
            mScreenShareInMeetingCooperationContainer?.let { view ->
                ViewCompat.setElevation(view, ViewCompat.getElevation(nameBadgeVideoContainerView) + 1)
            }
        }
    }

    override fun onAttached(vm: StatefulViewModel) {
    }

    override fun onDetached(vm: StatefulViewModel) {
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        // The activity-scoped holder is resolved through the service locator and watched in the
        // view-model scope, so updates stop with that scope; a null value counts as not
        // interrupted.
        super<MVVMViewGroup>.onViewModelCreated(vm)
        vm.addLifecycleListener(this)
        (ProviderRegistry.ServiceLocator(StateFlowHolderE::class.java)
            .resolve(MVVMViewUtils.getBaseActivity(this)) as StateFlowHolderE)
            .watchShared(getViewModelScope()) {
                audioInterrupted = it ?: false
                applyInterruptSize()
            }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMViewGroup>.onViewModelAttached(vm)
        // The super call may not have attached the view model, so the replay below is skipped in
        // that case.
        if (!isViewModelAttached) {
            return
        }
        // Each size is resent only if a detach marked it pending and a non-zero value is cached;
        // the avatar size is refreshed together with the window size.
        if (windowSizePending && windowWidth != 0 && windowHeight != 0) {
            getViewModel().handle(
                8, windowSizeParams(windowWidth, windowHeight)
            )
            windowSizePending = false
            refreshAvatarSize()
        }
        if (videoSizePending && videoWidth != 0 && videoHeight != 0) {
            getViewModel().handle(
                9, windowSizeParams(videoWidth, videoHeight)
            )
            videoSizePending = false
        }
    }

    /**
     * Camera info is cleared so rotation falls back to false until new camera info arrives, and
     * both sizes are marked for replay.
     */
    override fun onViewModelDetached() {
        super<MVVMViewGroup>.onViewModelDetached()
        this.cameraInfo = Variant.newMap()
        windowSizePending = true
        videoSizePending = true
    }

    private fun refreshAvatarSize() {
        // The avatar is the shorter side divided by 1.8, capped at 112dp. For example, at a
        // density of 3 a 1080x720 tile gives 720/1.8 = 400, which is capped at 336px.
        val size = min(width, height)
        // 设置头像尺寸，最大不超过 112dp
        val maxSize = DensityUtil.dp2px(112F)
        val targetSize = min(size / 1.8F, maxSize.toFloat())
        // The hook is skipped for non-positive sizes and for a size equal to the last one applied,
        // so repeated layouts do not fire it again.
        if (targetSize <= 0 || mLastAvatarSize != 0f && mLastAvatarSize == targetSize) {
            return
        }
        logInfo("size = $size, maxSize = $maxSize, targetSize = $targetSize", "BaseVideoView.kt", "onRefreshAvatarCoordinates", 159)
        mLastAvatarSize = targetSize
        onAvatarSizeChanged(targetSize)
    }

    open fun onAvatarSizeChanged(size: Float) {
    }

    open fun onInterruptSizeChanged(sizeType: AudioInterruptUtil.SizeType) {
    }

    private fun applyInterruptSize() {
        // Called from the interrupt watcher, which can fire before layout; with no size yet,
        // nothing is applied.
        if (width <= 0 || height <= 0) {
            return
        }
        val currentSizeType = mInterruptSizeType
        // 正在打断中时不放大，使用标准尺寸
        val realSizeType = if (audioInterrupted && currentSizeType == AudioInterruptUtil.SizeType.BIGGER) {
            AudioInterruptUtil.SizeType.NORMAL
        } else {
            currentSizeType
        }
        onInterruptSizeChanged(realSizeType)
    }

    protected open fun bindNameBadgeCallbacks() {
        // The badge is given the cached window and video sizes, so the result depends on those
        // being set before this call; its listener sends changes back through the two post
        // methods.
        getNameBadgeVideoContainerView()?.let { nameBadgeView ->
            nameBadgeView.showVideoItem(
                getViewItemType(), windowWidth, windowHeight, videoWidth, videoHeight,
                object : BaseNameBadgeContainerView.NameBadgeListener {
                    override fun onIntroductionChanged(extraMessage: Variant.Map) {
                        onIntroductionVisibilityChanged(nameBadgeView.shouldShowIntroduction(extraMessage))
                        // Sleep-mode small tiles still update introduction visibility but do not
                        // report in-call status to the view model.
                        if (this@BaseVideoView !is SmallVideoSleepModeView) {
                            postUserShowInCallStatus(extraMessage)

                        }
                    }

                    override fun onBackgroundStyleChanged(message: Variant.Map) {
                        postBackgroundStyleAction(message)
                    }
                })
        }
    }

    /**
     * The view model receives a copy, not the badge's own map, and messages sent while detached
     * are dropped rather than queued.
     */
    private fun postBackgroundStyleAction(message: Variant.Map) {
        if (!this.isViewModelAttached) {
            return
        }
        getViewModel().handle(
            28,
            message.copy()
        )
    }

    private fun postUserShowInCallStatus(message: Variant.Map) {
        if (!this.isViewModelAttached) {
            return
        }
        getViewModel().handle(
            27,
            message.copy()
        )
    }

    /**
     * Each extension id is matched separately, and the view field is set before the view is added;
     * the elevation update then runs for every added child.
     */
    override fun onChildViewAdd(childItem: ExtensionViewItem) {
        childItem.applyPropertiesToView()
        if (childItem.properties.extensionId() == "extension:screen_share.container") {
            mScreenShareContainerExtensionView = childItem.view
            addScreenShareContainer(childItem)
        }
        if (childItem.properties.extensionId() == "extension:screen_share.cooperation_big_view") {
            mScreenShareInMeetingCooperationContainer = childItem.view
            addCooperationView(childItem)
        }
        updateCooperationViewOrder()
    }

    /**
     * A field is cleared only if its view was really a child and was removed; otherwise the
     * reference is kept.
     */
    override fun onChildViewRemove(childItem: ExtensionViewItem) {
        if (childItem.properties.extensionId() == "extension:screen_share.container") {
            mScreenShareContainerExtensionView?.let {
                if (removeChildIfPresent(it)) {
                    mScreenShareContainerExtensionView = null
                }
            }
        }
        if (childItem.properties.extensionId() == "extension:screen_share.cooperation_big_view") {
            mScreenShareInMeetingCooperationContainer?.let {
                if (removeChildIfPresent(it)) {
                    mScreenShareInMeetingCooperationContainer = null
                }
            }
        }
    }

    private fun addScreenShareContainer(screenShareContainer: ExtensionViewItem) {
        this.addView(screenShareContainer.view, getScreenShareContainerLayoutParams())
    }

    private fun addCooperationView(cooperationView: ExtensionViewItem) {
        this.addView(cooperationView.view, getScreenShareInMeetingCooperationContainer())
    }

    /**
     * Returns whether the view was found and removed, so callers can leave their field alone when
     * it was not a child.
     */
    private fun removeChildIfPresent(childView: View): Boolean {
        if (indexOfChild(childView) >= 0) {
            removeView(childView)
            return true
        }
        return false
    }
}
