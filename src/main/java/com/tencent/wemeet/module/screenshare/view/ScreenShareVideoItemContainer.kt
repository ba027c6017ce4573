/*
 * Sizes a screen-share thumbnail container and drives the cooperation view inside it. Size events
 * arrive from the event bus while the view is attached to a window; they are stored and applied to
 * the layout params in pixels, and reported to the view model in dp. The view model pushes
 * visibility, stream id and display geometry through the annotated property methods. The binding
 * is created once inflation finishes, so property calls made before then do nothing to the
 * cooperation view.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.UpdateSmallVideoEvent
import app.screenshare.binding.ScreenShareVideoItemBinding
import com.tencent.wemeet.module.screenshare.view.whiteboard.TextureLayoutHelper
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import org.greenrobot.eventbus.EventBus as EventCenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "screen_share")
class ScreenShareVideoItemContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    private var streamId: String? = null
    /**
     * Zero means no size has been received yet; resizing waits until both dimensions are non-zero.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Stays null until onFinishInflate runs.
     */
    private var cooperationBinding: ScreenShareVideoItemBinding? = null

    init {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "javaClass", null, "ScreenShareVideoItemContainer.kt", "<init>", 41)
    }

    override val viewModelType get() = 920149661

    /**
     * Applies the stored size to the layout params and then requests a layout. For example, an
     * event with width 0 and height 400 returns here and leaves the layout unchanged.
     */
    private fun resizeToLayoutParams() {
        if (videoWidth == 0 || videoHeight == 0) {
            return
        }
        // The layout params are null until the view has a parent, so an early event only updates
        // the stored fields.
        val lp = layoutParams ?: return
        lp.width = videoWidth
        lp.height = videoHeight
        // The resize still happens without a view model; only the dp report to it is skipped.
        if (isViewModelAttached) {
            val map = Variant.newMap()
            map.set("ScreenShareVideoItemContainerWidgetInfoFields_kDoubleDisplayWidgetWidth",
                DimenUtil.pxToDp(lp.width.toFloat()).toDouble())
            map.set("ScreenShareVideoItemContainerWidgetInfoFields_kDoubleDisplayWidgetHeight",
                DimenUtil.pxToDp(lp.height.toFloat()).toDouble())
            viewModel.handle(547834, map)
        }
        requestLayout()
    }

    /**
     * Registration is paired with unregistering on detach, so size events are only received while
     * the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventCenter.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventCenter.getDefault().unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        cooperationBinding = ScreenShareVideoItemBinding.bind(this)
    }

    /**
     * Delivered on the main thread because the handler changes layout params and requests layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSmallVideoSize(event: UpdateSmallVideoEvent) {
        videoWidth = event.width
        videoHeight = event.height
        resizeToLayoutParams()
    }

    @VMProperty(name = 237889)
    fun showCooperationView(data: Variant) {
        // When shown, the timer is stopped before anything else and restarted last. The resize
        // runs before the texture layout update, so the helper works with the new layout params.
        if (data.asBoolean()) {
            cooperationBinding?.mCooperationSmallInterfaceView?.let {
                it.stopTimer()
                ViewUtils.show(it)
            }
            resizeToLayoutParams()
            cooperationBinding?.mCooperationSmallInterfaceView?.let {
                TextureLayoutHelper.updateLayout(it)
            }
            cooperationBinding?.mCooperationSmallInterfaceView?.getBitmapInfo()
            cooperationBinding?.mCooperationSmallInterfaceView?.startTimer()
        } else {
            cooperationBinding?.mCooperationSmallInterfaceView?.let {
                ViewUtils.hide(it)
            }
        }

    }

    @VMProperty(name = 137144)
    fun updateStreamId(data: Variant.Map) {
        streamId = data.getString("ScreenShareVideoItemContainerUpdateStreamIdFields_kStringStreamId")
    }

    @VMProperty(name = 994544)
    fun videoInfo(data: Variant.Map) {
        val displayWidth = data.getInt("ScreenShareVideoItemContainerVideoInfoMobileFields_kIntegerDisplayWidth")
        val displayHeight = data.getInt("ScreenShareVideoItemContainerVideoInfoMobileFields_kIntegerDisplayHeight")
        val displayOriginX = data.getInt("ScreenShareVideoItemContainerVideoInfoMobileFields_kIntegerDisplayOriginX")
        val displayOriginY = data.getInt("ScreenShareVideoItemContainerVideoInfoMobileFields_kIntegerDisplayOriginY")

        // Both dimensions must be positive, while the origin values are passed on as they are. For
        // example, a width of 0 and a height of 720 is ignored and the previous geometry stays.
        if (displayWidth > 0 && displayHeight > 0) {
            cooperationBinding?.mCooperationSmallInterfaceView?.setViewWH(
                displayWidth,
                displayHeight,
                displayOriginX,
                displayOriginY
            )
        }
    }

}
