/*
 * Hosts a watermark layout from WaterMarkVideoViewBinding plus a GLSingleVideoView that is created
 * lazily beneath it. GL-facing accessors and setters call ensureView first, so the first use
 * builds the GL view, and after destroyView the next use builds a fresh one. Portrait methods only
 * forward to binding.portraitVideoView. captureBitmap copies the GL view's current frame and
 * paints a watermark over it, and setVisibility mirrors this frame's visibility onto the GL view.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import app.video.binding.WaterMarkVideoViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.xcast.GLSingleVideoView
import com.tencent.xcast.IRenderControl

@WemeetModule(name = "video")
class GLWaterMarkVideoView(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs) {

    /**
     * Null until ensureView or createView runs, and null again after destroyView.
     */
    private var glSingleVideoView: GLSingleVideoView? = null

    /**
     * Inflated and attached during construction, so createView's index-0 insert places the GL view
     * under this layout in drawing order.
     */
    val binding: WaterMarkVideoViewBinding = WaterMarkVideoViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private var items: ArrayList<Any> = arrayListOf()

    init {
        // Zero padding lets both children fill the frame edge to edge.
        setPadding(0, 0, 0, 0)
    }

    private fun ensureView() {
        if (glSingleVideoView == null) {
            createView()
        }
    }

    fun createView() {
        if (glSingleVideoView == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "create GLSingleVideoView", null,
                "GLWaterMarkVideoView.kt", "createGLSingleVideoView", 46)
            glSingleVideoView = GLSingleVideoView(context).apply {
                // 禁用overScroll就不会听到边界有阴影弹回的效果
                overScrollMode = View.OVER_SCROLL_NEVER
            }
            addView(glSingleVideoView, 0)
        }
    }

    fun destroyView() {
        glSingleVideoView?.let {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "destroy GLSingleVideoView", null,
                "GLWaterMarkVideoView.kt", "destroyGLSingleVideoView", 92)
            it.setViewId("")
            it.setVideoViewEvent(null)
            it.onDestroy()
            removeView(it)
            // The field is nulled last so ensureView recreates rather than reusing a destroyed
            // view.
            glSingleVideoView = null
        }
    }

    /*
    返回bitmap,合成水印
     */
    fun captureBitmap(watermarkBitmap: Bitmap?): Bitmap? {
        // Null when no GL view exists, it has no child yet, or the texture is still zero-sized.
        glSingleVideoView?.let { view ->
            if (view.childCount == 0) {
                return null
            }
            // Assumes the GL view's first child is a TextureView; the cast sits outside the try,
            // so another type throws.
            val texturView = view.getChildAt(0) as TextureView
            if (texturView.width == 0 || texturView.height == 0) {
                return null
            }
            var bitmap: Bitmap? = null
            try {
                // Sized to the texture, e.g. 720x1280 in ARGB_8888 takes about 3.7 MB; failures
                // are caught below and return null.
                bitmap = Bitmap.createBitmap(
                    texturView.width,
                    texturView.height,
                    Bitmap.Config.ARGB_8888
                )
                texturView.getBitmap(bitmap)
                //合成
                val canvas = Canvas(bitmap)
                watermarkBitmap?.let {
                    // Drawn unscaled at the top-left, so a smaller watermark covers part of the
                    // frame and a larger one is clipped.
                    canvas.drawBitmap(
                        it,
                        0f,
                        0f,
                        Paint()
                    )
                }
            } catch (e: Throwable) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "get bitmap error : $e", null,
                    "GLWaterMarkVideoView.kt", "getBitmap", 75)
                bitmap = null
            } finally {
                // Once the try is entered the watermark is recycled whether capture succeeds or
                // not, so callers must not reuse it; the early returns skip this.
                watermarkBitmap?.let {
                    if (!it.isRecycled) {
                        it.recycle()
                    }
                }
            }
            return bitmap
        }
        return null
    }

    fun showView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show GLSingleVideoView", null,
            "GLWaterMarkVideoView.kt", "showGLSingleVideoView", 32)
        ensureView()
        // Changes only the GL view's visibility, not this frame's.
        glSingleVideoView!!.visibility = View.VISIBLE
    }


    fun clearStartState() {
        binding.portraitVideoView.setStartState(false)
    }

    fun getGLSingleVideoView(): GLSingleVideoView {
        ensureView()
        return glSingleVideoView!!
    }

    fun getGLSingleVideoViewMayNull(): GLSingleVideoView? {
        return glSingleVideoView
    }

    fun getVideoHeight(): Int {
        ensureView()
        // A view created by this call is not laid out yet, so its size reads 0.
        return glSingleVideoView!!.height
    }

    fun getVideoWidth(): Int {
        ensureView()
        return glSingleVideoView!!.width
    }

    fun getViewId(): String {
        ensureView()
        return glSingleVideoView!!.viewId
    }

    fun setContentDescription(viewId: String) {
        ensureView()
        // Sets the description on the GL view, not on this frame.
        glSingleVideoView!!.contentDescription = viewId
    }

    fun setPortraitPositionInfo(data: Variant.Map, isStart: Boolean) {
        binding.portraitVideoView.setPosition(data, isStart)
    }

    fun setPortraitVideoShowState(show: Boolean) {
        binding.portraitVideoView.setSingleViewShow(show)
    }

    fun setPortraitVideoStream(userId: String, stream: String) {
        binding.portraitVideoView.setUser(userId, stream)
    }

    fun setPortraitVideoViewBounds(
        widthSingleVideo: Int,
        heightSingleVideo: Int,
        leftSingleVideo: Int,
        topSingleVideo: Int,
        singleVideoScale: Float,
        displayMinWidth: Int,
        displayMinHeight: Int
    ) {
        binding.portraitVideoView.setSingleVideoPosition(
            widthSingleVideo,
            heightSingleVideo,
            leftSingleVideo,
            topSingleVideo,
            singleVideoScale,
            displayMinWidth,
            displayMinHeight
        )
    }

    fun setTargetViewSize(width: Int, height: Int) {
        binding.portraitVideoView.setTargetViewSize(width, height)
    }

    fun setVideoViewBounds(left: Int, top: Int, right: Int, bottom: Int) {
        ensureView()
        glSingleVideoView!!.setVideoViewBounds(
            left,
            top,
            right,
            bottom
        )
    }

    fun setVideoViewEvent(videoEvent: IRenderControl.VideoViewEvent?) {
        ensureView()
        glSingleVideoView!!.setVideoViewEvent(videoEvent)
    }

    fun setViewId(viewId: String) {
        ensureView()
        glSingleVideoView!!.setViewId(viewId)
    }


    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Before the GL view exists there is nothing to mirror; showView later makes it visible.
        glSingleVideoView?.let {
            it.visibility = visibility
        }
    }
}
