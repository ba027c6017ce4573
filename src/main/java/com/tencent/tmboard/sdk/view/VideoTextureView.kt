/*
 * Gives a transparent TextureView's Surface to the native whiteboard, sized to the full screen
 * rather than the view. Size changes and frame updates are ignored, and destruction frees only the
 * Java Surface.
 */
package com.tencent.tmboard.sdk.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import com.tencent.tmboard.sdk.util.JniUtil

class VideoTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr),
    TextureView.SurfaceTextureListener {
    private var surface: Surface? = null

    companion object {}

    init {
        surfaceTextureListener = this
        // A non-opaque view lets content beneath show through transparent pixels.
        isOpaque = false
    }

    /**
     * Drops the Java Surface and lets the SurfaceTexture be released; the native board surface is not released here.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true.also {
        this.surface?.release()
        this.surface = null
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        this.surface?.release()
        this.surface = Surface(surface)
        // Passes display pixels, not the view's width and height; a 1080x2400 screen sends 1080
        // and 2400 even for a smaller view.
        initBoardSurface(
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels
        )
    }

    private fun initBoardSurface(widthScreen: Int, heightScreen: Int) {
        surface?.let {
            JniUtil.instance.initWhiteBoardSurface(
                it, widthScreen, heightScreen, resources.displayMetrics.density
            )
        }
    }
}
