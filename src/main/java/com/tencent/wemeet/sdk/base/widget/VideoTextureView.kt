/*
 * Draws video frames into a TextureView through a Surface built on its SurfaceTexture. The Surface
 * is created when the texture becomes available, replaced if it becomes available again, and
 * released and cleared when it is destroyed. renderFrame hands each frame with the current format
 * and transparency flag to VideoRenderBridge.drawSurface, and drops it while no Surface exists.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import com.tencent.wemeet.sdk.beauty.VideoRenderBridge
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 视频渲染的画板
 */
class VideoTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    /**
     * Non-null only between onSurfaceTextureAvailable and onSurfaceTextureDestroyed.
     */
    private var surface: Surface? = null

    /**
     * @note hasTransparent 和 format 会传给渲染调用
     */
    private var hasTransparent: Boolean = false
    /**
     * Passed unchanged to every drawSurface call; setFormat applies from the next frame.
     */
    private var format = 0

    init {
        surfaceTextureListener = this
        // Not opaque, so transparent pixels of a frame show what lies behind the view.
        isOpaque = false
    }

    fun setFormat(format: Int) {
        this.format = format
    }

    /**
     * 渲染视频帧
     * @param buffer 需要渲染的帧
     * @param width 帧宽度
     * @param height 帧高度
     */
    fun renderFrame(buffer: Long, width: Int, height: Int) {
        // Frames that arrive before the texture is available or after it is destroyed are dropped
        // without notice.
        surface?.let {
            // 尝试绘制帧数据
            VideoRenderBridge.drawSurface(it, buffer, width, height, format, hasTransparent)
        }
    }

    /**
     * Frame width and height come with each renderFrame call, so a size change needs no action
     * here.
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onSurfaceTextureAvailable", null,
            "VideoTextureView.kt", "onSurfaceTextureAvailable", 66)
        // 释放上一次surface
        this.surface?.release()
        // 创建新的surface，可以用于渲染
        this.surface = Surface(surface)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // 清理渲染资源
        this.surface?.release()
        this.surface = null
        // Returning true lets TextureView release the SurfaceTexture itself after this call.
        return true
    }

    fun setHasTransparent(transparent: Boolean) {
        hasTransparent = transparent
    }

    companion object
}
