/*
 * Renders a single GLVideoView through a GLSurfaceView and implements IRenderControl by forwarding
 * each setting to that video view. The video view sits inside a private GLView that serves as the
 * content pane. The pane is installed at construction, on attach and when a temporary detach ends,
 * and it is removed on detach and when a temporary detach starts. Removing the pane stops the
 * rendering thread while the surface is kept. The video view joins the pane only once setViewId is
 * called. Calls that can fail with UnsatisfiedLinkError log the error instead of throwing it.
 */
package com.tencent.xcast

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import com.tencent.avlab.sdk.Platform

class KTSingleSurfaceView : GLSurfaceView, IRenderControl {
    val videoView: GLVideoView = GLVideoView()
    private val contentView = GLView()

    @MainThread
    constructor(context: Context) : super(context)

    @MainThread
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @AnyThread
    override fun getVideoViewEvent(): IRenderControl.VideoViewEvent? {
        return videoView.videoViewEvent
    }

    @MainThread
    override fun getViewId(): String {
        return videoView.viewId
    }

    /**
     * An UnsatisfiedLinkError from clearing is logged with this instance's hash instead of being
     * passed to the caller.
     */
    override fun clearContent() {
        try {
            videoView.clear()
        } catch (e: UnsatisfiedLinkError) {
            Platform.logError(TAG, "${hashCode()}.e.$e")
        }
    }

    @MainThread
    override fun setBackgroundColor(color: Int) {
        // Both views get the color, so the pane behind the video view shows the same color
        // wherever the video view does not cover it.
        videoView.backgroundColor = color
        contentView.backgroundColor = color
    }

    @MainThread
    override fun setRotation(rotate: XCRootView.Rotation) {
        videoView.rotationDegree = rotate.rotationDegree
    }

    @MainThread
    override fun setVideoViewBounds(left: Int, top: Int, right: Int, bottom: Int) {
        videoView.setViewBounds(left, top, right, bottom)
    }

    @AnyThread
    override fun setVideoViewEvent(value: IRenderControl.VideoViewEvent?) {
        videoView.videoViewEvent = value
    }

    @MainThread
    override fun setVideoViewMirrored(isMirrored: Boolean) {
        videoView.mirrorHorizontal = isMirrored
    }

    @MainThread
    override fun setVideoViewScale(scale: XCRootView.ScaleType) {
        // Any scale type other than the two listed, including an unmapped one, falls back to
        // CENTER_INSIDE.
        videoView.scaleType = when (scale) {
            XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
            XCRootView.ScaleType.XC_SCALE_TYPE_CENTER -> ImageView.ScaleType.CENTER
            else -> ImageView.ScaleType.CENTER_INSIDE
        }
    }

    @MainThread
    override fun setViewId(value: String) {
        videoView.viewId = value
        // The membership check keeps repeated setViewId calls from adding the video view twice.
        // Until the first call, the content pane has no children.
        if (!contentView.hasComponent(videoView)){
            try {
                contentView.addComponent(videoView)
            }catch (e:UnsatisfiedLinkError ){
                Platform.logError(TAG, "set.id.$value.e.$e")
            }
        }
    }

    @MainThread
    override fun onAttachedToWindow() {
        if (GLRootImpl.LOG_ATTACH_DETACH)
            Platform.logInfo(TAG, "${hashCode()}.at.v.${contentView.hashCode()}")
        super.onAttachedToWindow()
        // The superclass attach runs before the pane is installed. On detach the order is
        // reversed, and the pane is cleared before the superclass runs.
        setContentPane(contentView)
    }

    @MainThread
    override fun onDetachedFromWindow() {
        if (GLRootImpl.LOG_ATTACH_DETACH)
            Platform.logInfo(TAG, "${hashCode()}.de.v.${contentView.hashCode()}")
        setContentPane(null)
        super.onDetachedFromWindow()
    }

    @MainThread
    override fun onStartTemporaryDetach() {
        if (GLRootImpl.LOG_ATTACH_DETACH)
            Platform.logInfo(TAG, "${hashCode()}.tmp.de.v.${contentView.hashCode()}")
        // Temporarily hide the content to stop the rendering thread,
        // but still hold onto the surface.
        if (isAttachedToWindow) setContentPane(null)

        super.onStartTemporaryDetach()
    }

    @MainThread
    override fun onFinishTemporaryDetach() {
        if (GLRootImpl.LOG_ATTACH_DETACH)
            Platform.logInfo(TAG, "${hashCode()}.end.tmp.de.v.${contentView.hashCode()}")
        // The superclass finishes its part of the reattach first, and only then does the pane
        // return, which restarts rendering.
        super.onFinishTemporaryDetach()

        // Restore the content to resume the rendering thread.
        setContentPane(contentView)
    }

    @MainThread
    private fun initialize() {
        // Match-parent sizing makes the video view fill the pane unless setVideoViewBounds later
        // narrows it.
        videoView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        setContentPane(contentView)
    }

    @MainThread
    override fun onDestroy() {}

    companion object {
        const val TAG = "KTSingleSurfaceView"
    }

    /**
     * This block comes after the property initializers, so videoView and contentView already exist
     * when initialize uses them.
     */
    init {
        initialize()
    }
}
