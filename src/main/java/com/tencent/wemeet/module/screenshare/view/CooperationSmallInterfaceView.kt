/*
 * Shows frames for a small view inside a frame layout: a VideoTextureView is created when the view
 * model attaches and is released when it detaches. startTimer runs a loop on a MainScope. On each
 * period the loop posts to the main thread, which calls getBitmapInfo while the view is visible,
 * and that sends an action to the view model. Frames delivered through onTMBoardViewData are drawn
 * into the texture view. onSetFps changes the period, and setViewWH places the texture view. The
 * loop runs until stopTimer clears timerRunning, which onViewModelDetached also does.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.screenshare.binding.CooperationSmallInterfaceViewBinding
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.view.setLayout
import com.tencent.wemeet.sdk.app.isActivityNotRunning
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.VideoTextureView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

@WemeetModule(name = "screen_share")
class CooperationSmallInterfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {
    /**
     * The inflated children are attached to this layout, but onViewModelAttached later removes
     * every child, so only the texture view stays.
     */
    val binding = CooperationSmallInterfaceViewBinding.inflate(LayoutInflater.from(context), this)

    private var viewOriginX = 0     //view原点x坐标
    private var viewOriginY = 0     //view原点y坐标
    private var viewWidth = 0       //view宽
    private var viewHeight = 0      //view高
    /**
     * A new scope is created on each start and set to null on stop; the loop also checks
     * timerRunning between periods.
     */
    private var timerScope: CoroutineScope? = null
    private var timerRunning = false
    /**
     * Set only between attach and detach. Every use goes through a safe call, so calls made before
     * attach or after detach have no effect on rendering.
     */
    private var textureView: VideoTextureView? = null
    /**
     * Read again on every loop pass, so onSetFps changes the period without a restart.
     */
    private var fps = 15 //默认15帧

    init {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "javaClass", null, "CooperationSmallInterfaceView.kt", "<init>", 49)
    }

    /**
     * 帧率设置，非正值忽略。
     */
    private fun setFps(fps: Int) {
        // This also keeps fps above zero for the 1000 / fps division in startTimer.
        if (fps <= 0) return
        this.fps = fps
    }

    fun startTimer() {
        timerScope = MainScope()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "startTimer ${ceil((1000 / fps).toDouble()).toLong()}", null, "CooperationSmallInterfaceView.kt", "startTimer", 102)
        timerRunning = true
        // With fps 15, the integer division 1000 / 15 gives 66 before ceil is applied, so the loop
        // waits 66 ms between requests.
        timerScope?.launch(Dispatchers.IO) {
            // 按帧率周期性地在主线程请求画面数据
            while (timerRunning) {
                // This is a child launch on Main, so the visibility check and the request run on
                // the UI thread while the loop itself stays on IO.
                launch(Dispatchers.Main) {
                    if (this@CooperationSmallInterfaceView.visibility == VISIBLE) {
                        getBitmapInfo()
                    }
                }
                delay(ceil((1000 / fps).toDouble()).toLong())
            }
        }
    }

    fun stopTimer() {
        timerRunning = false
        this.timerScope?.cancel()
        timerScope = null
    }

    fun getBitmapInfo() {
        // Returns early once the hosting activity has stopped running.
        if (context.isActivityNotRunning()) return
        (context.asActivity())?.runOnUiThread {
            // The view model can detach between posting this block and running it.
            if (!isViewModelAttached) return@runOnUiThread
            viewModel.handle(354919)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        textureView = VideoTextureView(context).apply {
            setHasTransparent(true)
        }
        textureView?.setFormat(0)
        // Clearing first drops the inflated binding content and any earlier texture view. The new
        // one is added at width 0 and height 0 until setViewWH sizes it.
        removeAllViews()
        addView(textureView, 0, 0)
    }

    override fun onViewModelDetached() {
        super<MVVMView>.onViewModelDetached()
        textureView?.let {
            // The surface texture is released before the view is removed.
            it.surfaceTexture?.release()
            removeAllViews()
            removeView(textureView)
            textureView = null
        }
        // Without this, the loop would keep sending requests after the view model is gone.
        stopTimer()
    }

    /**
     * 设置view宽高
     * @param width Int
     * @param height Int
     */
    fun setViewWH(width: Int, height: Int, originX: Int, originY: Int) {
        try {
            LogTag.DEFAULT
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "CooperationSmallInterfaceView.kt", "setViewWH", 155)
        }
        viewOriginX = originX
        viewOriginY = originY
        viewWidth = width
        viewHeight = height
        // Before attach, the values are only stored; onViewModelAttached does not reapply them.
        textureView?.let {
            it.setLayout(viewWidth, viewHeight, viewOriginX, viewOriginY)
        }
        postInvalidate()
    }

    @VMProperty(name = 1057101)
    fun onTMBoardViewData(data: Variant.Map) {
        // A map without all three keys is ignored. postInvalidate still runs.
        if (this.visibility == VISIBLE && data.has("width") && data.has("height") && data.has("data")) {
            // The frame is drawn only when both this view and its parent are visible; otherwise it
            // is dropped.
            if ((this.parent as View).visibility == VISIBLE) {
                textureView?.renderFrame(data.getPointer("data"), data.getInt("width"), data.getInt("height"))
            }
        }
        postInvalidate()
    }

    @VMProperty(name = 625971)
    fun onSetFps(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onSetFps $this data:$data", null, "CooperationSmallInterfaceView.kt", "onSetFps", 89)
        // A non-positive value leaves the current rate unchanged.
        setFps(data.getInt("CooperationSmallInterfaceConfigFields_kIntegerFps"))
    }

    override val viewModelType get(): Int = 242703495
}
