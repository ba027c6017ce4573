/*
 * A frame layout that lazily creates and owns one GL video view at a time, remembers a mirror
 * flag, and tears the view down on request. getGLSingleVideoView creates the view on its first
 * call and returns the same instance afterwards. destroyGLSingleVideoView releases and removes it,
 * after which the next get call builds a fresh one. getGLSingleVideoViewMayNull peeks at the
 * current view without creating one.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.applyMirror
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.xcast.GLSingleVideoView

@WemeetModule(name = "video")
class SingleVideoViewWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    private var videoView: GLSingleVideoView? = null

    /**
     * Stored separately so that a view created later starts with the last mirror setting, not only
     * the view that exists now.
     */
    private var mirrored = false

    fun setMirrored(isMirrored: Boolean) {
        mirrored = isMirrored
        videoView?.applyMirror(isMirrored)
    }

    fun getGLSingleVideoViewMayNull(): GLSingleVideoView? = videoView

    fun destroyGLSingleVideoView() {
        videoView?.also { view ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "small destroy GLSingleVideoView", null,
                "SingleVideoViewWrapper.kt", "destroyGLSingleVideoView", 36
            )
            // Clears the id and the event listener, destroys and removes the view, then nulls the
            // field so the next get call creates a new one.
            view.setViewId("")
            view.setVideoViewEvent(null)
            view.onDestroy()
            removeView(view)
            videoView = null
        }
    }

    /**
     * When a view already exists, the listener argument is not used; only the listener passed at
     * creation time is attached.
     */
    fun getGLSingleVideoView(listener: ImageSizeListener): GLSingleVideoView = (videoView ?: run {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "small create GLSingleVideoView", null,
            "SingleVideoViewWrapper.kt", "getGLSingleVideoView", 21
        )
        GLSingleVideoView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            applyMirror(mirrored)
            AutoScaleListener.attachToWithListener(this, listener)
            // The new view is added as a child and cached in videoView before being returned.
            this@SingleVideoViewWrapper.addView(this)
            videoView = this
        }
    })
}
