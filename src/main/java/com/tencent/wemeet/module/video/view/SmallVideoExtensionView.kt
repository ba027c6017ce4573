/*
 * Shows one small video cell, with a normal and a sleep variant, and is driven by view-model
 * properties while reporting touches and taps back through viewModel.handle. setSmallViews stores
 * the user Variant and setSmallViewHidden toggles visibility. Both push the stored data into both
 * cells and repaint the background only while the view is not hidden, then run the refresher given
 * by setVisibleRefresher. uiMode is shared state: setUIMode and updateSmallViewState write it,
 * while side views, touch and tap handling and the visible-video callback read it.
 * onHideStateChanged and onTapFinished drive the edge-hiding mask, arrow icons and hot areas from
 * the base view's hide states.
 */
package com.tencent.wemeet.module.video.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import app.video.binding.SmallVideoExtensionBinding
import com.tencent.wemeet.ktextensions.getMarginParams
import com.tencent.wemeet.module.provider.CornerButtonProvider
import com.tencent.wemeet.module.provider.CornerButtonView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.setMarginTop
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

@WemeetModule(
    name = "video",
)
class SmallVideoExtensionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0,
) : SmallVideoBaseView(context, attrs, style), MVVMView<StatefulViewModel>,
    GestureDetector.OnGestureListener, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener,
    CornerButtonView, RetryCallback {

    /**
     * Assigned in onFinishInflate; any method touching it earlier throws
     * UninitializedPropertyAccessException, as lateinit requires.
     */
    private lateinit var binding: SmallVideoExtensionBinding
    /**
     * 55 dp converted to pixels; fixSmallVideoLocationShowWebApp uses it as the minimum top
     * margin.
     */
    private val defaultTopMargin = DensityUtil.dp(55)
    var data: Variant? = null

    private var popovers: WMPopovers? = null
    private var uiMode = 0 // 0 normal 1 sleep 2 fullscreen

    /**
     * Supplied by setVisibleRefresher and run after every data or hidden-state change.
     */
    private var visibleRefresher: Runnable? = null

    /**
     * Null view or null user info leaves the background untouched.
     */
    private fun applyBackground(rootView: View?, userInfo: Variant.Map?) {
        rootView ?: return
        userInfo ?: return

        // Transparent only when "video_stream" exists and is true, so a missing key also gives
        // dark gray.
        rootView.setBackgroundColor(
            if (userInfo.has("video_stream") && userInfo.getBoolean("video_stream")) {
                Color.TRANSPARENT
            } else {
                Color.DKGRAY
            }
        )
    }

    /**
     * visible=true picks the cell for uiMode; any mode other than 0, 1 or 2 leaves both cells as
     * they were. visible=false uses INVISIBLE so both cells keep their layout space.
     */
    private fun updateSideViews(visible: Boolean) {

        if (visible) {
            if (uiMode == 0 || 2 == uiMode) {
                binding.cellBinding.root.visibility = View.VISIBLE
                binding.sleepCellBinding.root.visibility = View.GONE
            } else if (1 == uiMode) {
                binding.cellBinding.root.visibility = View.GONE
                binding.sleepCellBinding.root.visibility = View.VISIBLE
            }
        } else {
            binding.cellBinding.root.visibility = View.INVISIBLE
            binding.sleepCellBinding.root.visibility = View.INVISIBLE
        }
    }

    /**
     * Reads the layout params of the normal cell, not its measured size.
     */
    override fun getCurrentHeight(): Int {
        return binding.cellBinding.root.layoutParams.height
    }

    override fun getCurrentWidth(): Int {
        return binding.cellBinding.root.layoutParams.width
    }

    /**
     * The returned callback reads data and uiMode at call time, so it always reflects the latest
     * setSmallViews and mode.
     */
    override fun getICollectVisibleVideoCallback(): CornerButtonProvider.VisibleVideoCallback {
        return object : CornerButtonProvider.VisibleVideoCallback {

            /**
             * Nothing is added while this view is invisible or before any data has arrived.
             */
            override fun onVisibleVideosChanged(result: Variant.List) {
                if (isVisible) {
                    data?.let { result.add(it) }
                }
            }

            /**
             * Writes uiMode into the stored map before copying it. The stored data therefore
             * carries the last reported mode, and an empty or absent map yields a fresh empty map
             * instead.
             */
            override fun getCallbackData(): Variant.Map {
                data?.also {
                    if (it.asMap().isNotEmpty()) {
                        it.asMap()["small_view_mode"] = uiMode
                        return it.copy().asMap()
                    }
                }
                return Variant.newMap()
            }
        }
    }

    /**
     * smallWindowSwitchEnable is read here only once, so the hiding icons, mask and hot areas are
     * hidden only if the switch is already off at inflation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SmallVideoExtensionBinding.bind(this)
        binding.cellBinding.root.setUpdateVideoSizeListener(this)

        if (!smallWindowSwitchEnable) {
            binding.ivHidingLeft.setVisible(false)

            binding.ivHidingRight.setVisible(false)

            binding.smallVideoHideMask.alpha = 0f
            binding.hotAreaLeft.setVisible(false)
            binding.hotAreaRight.setVisible(false)
        }
    }

    @VMProperty(name = 758598377)
    fun enableAdaptFloatVideoSize(enable: Boolean) {
        binding.cellBinding.root.setEnableAdaptFloatVideoSize(enable)
    }

    /**
     * Not hidden and full screen forces mode 2. Otherwise mode returns to 0 only when the folder
     * container is visible and the cell is not sleeping. A hidden view always resets to mode 0
     * with the normal cell shown.
     */
    fun updateSmallViewState() {
        if (!smallVideoHidden) {
            if (binding.cellBinding.root.isFullScreenMode()) {
                binding.cellBinding.root.visibility = View.VISIBLE
                binding.sleepCellBinding.root.visibility = View.GONE
                uiMode = 2
                viewModel.handle(64650328)
            } else {
                if (binding.cellBinding.folderContainer.visibility == View.VISIBLE && uiMode != 1) {
                    uiMode = 0
                    viewModel.handle(787613675)
                }
            }
        } else {
            uiMode = 0
            binding.cellBinding.root.visibility = View.VISIBLE
            binding.sleepCellBinding.root.visibility = View.GONE
        }
    }

    @VMProperty(name = 341653807)
    fun onSmallViewHideInfo(params: Variant.Map) {
        val hideMemberUserInfo = params.getBoolean("hide_member_user_info")
        logInfo("hideMemberUserInfo = $hideMemberUserInfo")
        binding.sleepCellBinding.root.setMemberUserInfoHidden(hideMemberUserInfo)
    }

    /**
     * Expects "tips", "visible" and "duration" in the map.
     */
    @VMProperty(name = 472254239)
    fun showWebShareTips(data: Variant.Map) {
        // Showing a popup on a destroyed activity's window would fail, so the call is dropped.
        if (activity.isDestroyed) {
            logInfo("destroyed, ignore")
            return
        }

        logInfo("data = $data")

        val tips = data.getString("tips")
        val visible = data.getBoolean("visible")
        val duration = data.getInteger("duration")

        // The popover is built lazily, so duration applies only when a new one is created; later
        // durations are ignored while it lives.
        if (popovers == null) {
            popovers = WMPopovers(context, Gravity.TOP, false).apply {
                setAutoDismissDelay(duration)
            }
        }

        popovers?.apply {
            getPopupTextView().text = tips
            // Clearing the reference on dismiss makes the next call build a fresh popover with the
            // new duration.
            setDismissListener { popovers = null }
            if (visible) {
                show(this@SmallVideoExtensionView)
            } else {
                dismiss()
            }
        }


    }

    override fun onDragMove() {
        super.onDragMove()

        // dismiss tips
        popovers?.dismiss()
    }

    @VMProperty(name = 1098452137)
    fun setSmallViews(info: Variant) {
        logInfo("info = $info")
        // Stored even while hidden, so setSmallViewHidden(false) can apply it later.
        data = info.copy()
        if (!smallVideoHidden && data != null) {
            binding.cellBinding.root.setUser(data!!)
            binding.sleepCellBinding.root.setUser(data!!)

            applyBackground(binding.cellBinding.root, data!!.asMap())
        }

        // Runs even when the data was not applied to the cells.
        visibleRefresher?.run()
    }

    override fun setVisibleRefresher(cb: Runnable) {
        visibleRefresher = cb
    }

    @VMProperty(name = 1182652143)
    //0 normal 1 sleep 2 mask full screen
    fun setUIMode(mode: Int) {
        logInfo("UI View visiable ， $isVisible")

        // A mode sent while the view is not visible is dropped, not queued.
        if (!isVisible) return
        logInfo("set ui mode to  $mode")
        uiMode = mode
        updateSideViews(true)
    }

    @VMProperty(name = 284433493)
    fun setWindowSwitchEnable(enable: Boolean) {
        logInfo("small window hide witch on $enable")

        smallWindowSwitchEnable = enable
    }


    /**
     * Starts true, matching onViewModelAttached, which hides the view until the view model reports
     * otherwise.
     */
    var smallVideoHidden = true

    @VMProperty(name = 981074642)
    fun setSmallViewHidden(hidden: Boolean) {
        logInfo("hidden = $hidden")
        smallVideoHidden = hidden
        // Must come before updateSmallViewState, which branches on smallVideoHidden.
        setVisible(!hidden)

        if (!smallVideoHidden && data != null) {
            binding.cellBinding.root.setUser(data!!)
            binding.sleepCellBinding.root.setUser(data!!)
            applyBackground(binding.cellBinding.root, data!!.asMap())
        }

        updateSmallViewState()

        visibleRefresher?.run()
    }

    /**
     * Only in mode 0 does a press send one event and a release or cancel send the other, the same
     * pair updateSmallViewState sends. Other modes forward the touch to the base view only.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        val action = e.action
        if (action != MotionEvent.ACTION_DOWN) {
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && uiMode == 0) {
                viewModel.handle(787613675)
            }
        } else if (uiMode == 0) {
            viewModel.handle(64650328)
        }
        return super.onTouchEvent(e)
    }

    /**
     * The view stays hidden after attaching until setSmallViewHidden(false) arrives.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        setVisible(false)
    }

    /**
     * Recomputes the video size only when the base view is not idle.
     */
    override fun onRetry() {
        if (isIdle()) return
        onVideoSizeChanged()
    }

    override val viewModelType get() = 1044825883

    /**
     * Last state seen by onHideStateChanged; onTapFinished reads it to restore a hidden view on
     * tap.
     */
    private var hideState2:HideState = HideState.NORMAL

    /**
     * Hot areas are set first, then mask and cell list visibility, then the per-state icon
     * handling. Each of NORMAL, WILL_HIDE and HIDE returns early, and NORMAL_DRAGING matches none
     * of the later branches.
     */
    override fun onHideStateChanged(direction: HideDirection, state: HideState, progress: Float) {
        super.onHideStateChanged(direction, state, progress)
        hideState2 = state
        val FF = 0.98f
        if (state == HideState.NORMAL_DRAGING) {

            binding.hotAreaLeft.setVisible(false)
            binding.hotAreaRight.setVisible(false)

        } else if (state != HideState.NORMAL) {
            if (direction == HideDirection.LEFT) {
                binding.hotAreaLeft.setVisible(true)
                binding.hotAreaRight.setVisible(false)
            } else if (direction == HideDirection.RIGHT) {
                binding.hotAreaRight.setVisible(true)
                binding.hotAreaLeft.setVisible(false)
            }
        }
            // Fully hidden removes mask and cells from view; every other state keeps them visible
            // with the alpha set below.
            if (state == HideState.HIDE) {
                binding.smallVideoHideMask.visibility = View.INVISIBLE
                binding.cellListLayout.visibility = View.INVISIBLE
            } else {
                binding.smallVideoHideMask.visibility = View.VISIBLE
                binding.cellListLayout.visibility = View.VISIBLE
            }

            if (state == HideState.NORMAL) {
                binding.ivHidingLeft.setVisible(false)

                binding.ivHidingRight.setVisible(false)

                binding.smallVideoHideMask.alpha = .0f
                return
            }

            if (state == HideState.WILL_HIDE) {
                if (direction == HideDirection.LEFT) {

                    binding.ivHidingRight.setVisible(false)

                    binding.ivHidingLeft.setVisible(true)
                    binding.ivHidingLeft.alpha = 1f
                } else if (direction == HideDirection.RIGHT) {
                    binding.ivHidingRight.setVisible(true)

                    binding.ivHidingLeft.setVisible(false)
                    binding.ivHidingRight.alpha = 1f
                }
                binding.smallVideoHideMask.alpha = 1f
                return
            }

            if (state == HideState.HIDE) {

                if (direction == HideDirection.RIGHT) {
                    binding.ivHidingRight.alpha = 1f
                } else if (direction == HideDirection.LEFT) {
                    binding.ivHidingLeft.alpha = 1f
                }

                binding.smallVideoHideMask.alpha = 1f
                return
            }

            // Mask alpha follows progress, while the side icon fades in only over the last 2
            // percent of progress.
            if (state == HideState.HIDING) {

                // A progress of -1 skips all updates for this event.
                if (progress == -1f) return
                binding.smallVideoHideMask.alpha = progress
                if (direction == HideDirection.LEFT) {

                    binding.ivHidingLeft.setVisible(true)
                    // Example: progress 0.99 gives (0.01*50)=0.5, 1.0 gives 1, and anything at or
                    // below 0.98 clamps to 0.
                    binding.ivHidingLeft.alpha = ((progress - FF) * 50f).coerceIn(0f, 1f)
                } else if (direction == HideDirection.RIGHT) {
                    binding.ivHidingRight.setVisible(true)
                    binding.ivHidingRight.alpha = ((progress - FF) * 50f).coerceIn(0f, 1f)
                }
            }

    }

    /**
     * A tap on a fully hidden view first restores it to normal and hides both hot areas. It skips
     * mode switching.
     */
    override fun onTapFinished() {
        if (hideState2 == HideState.HIDE) {
            binding.hotAreaLeft.setVisible(false)
            binding.hotAreaRight.setVisible(false)
            setHideStateToNormal(true)

            logInfo("Switch hide UI to normal")
            return
        }

        // Modes 0 and 2 only log here; only the sleep mode sends a request, with value 0, to the
        // view model.
        if (uiMode == 0) {
            //normal ui mode
            logInfo("SwitchUIMode to 2")
        } else if (2 == uiMode) { //full screen
            logInfo("SwitchUIMode to 0")
        } else if (1 == uiMode) {
            viewModel.handle(1136417375, Variant.ofInt(0))
            logInfo("SwitchUIMode to 0")
        }
    }

    /**
     * show=false leaves the position unchanged.
     */
    @VMProperty(name = 1007903980)
    fun fixSmallVideoLocationShowWebApp(show: Boolean) {
        logInfo("fix sv location, show = $show")
        if (show) {
            getMarginParams()?.also {
                logInfo("fix sv location, topMargin = ${it.topMargin}")
                // Raises the top margin to at least defaultTopMargin. A margin of 30 px becomes
                // the default, while a larger margin stays as it is.
                if (it.topMargin <= defaultTopMargin) {
                    setMarginTop(defaultTopMargin)
                }
            }
        }
    }
}
