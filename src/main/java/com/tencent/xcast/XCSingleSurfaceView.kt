/*
 * Wraps a SurfaceView around one XCSingleVideoBasic and forwards to it both the IRenderControl
 * calls and the SurfaceHolder lifecycle. Each constructor registers the view as its own holder
 * callback, so surface creation, resize and destruction reach the delegate with no outside wiring.
 * Attaching resumes rendering and detaching pauses it, while onDestroy is not tied to detaching
 * and releases the delegate's root view only when called.
 */
package com.tencent.xcast

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.annotation.AnyThread
import androidx.annotation.MainThread

@MainThread
class XCSingleSurfaceView : SurfaceView, SurfaceHolder.Callback, IRenderControl {
    @MainThread
    constructor(context: Context) : super(context) {
        // Without this registration no surface would ever be bound to the delegate and nothing
        // would render.
        holder.addCallback(this)
    }

    @MainThread
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        holder.addCallback(this)
    }

    companion object {
        const val TAG = "XCSingleSurfaceView"
    }

    private val mVideoView = XCSingleVideoBasic()

    @MainThread
    override fun clearContent() {
        mVideoView.clearContent()
    }

    @AnyThread
    override fun getVideoViewEvent(): IRenderControl.VideoViewEvent? = mVideoView.videoViewEvent

    @AnyThread
    override fun setVideoViewEvent(event: IRenderControl.VideoViewEvent?) {
        mVideoView.videoViewEvent = event
    }

    override fun getViewId(): String {
        return mVideoView.viewId
    }

    override fun setViewId(value: String) {
        mVideoView.viewId = value
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mVideoView.onResume()
    }

    /**
     * The surface is unbound before the root view is destroyed, so the root view is not torn down
     * while it still holds the surface.
     */
    override fun onDestroy() {
        mVideoView.onSurfaceDestroyed()
        mVideoView.onDestroy()
    }

    override fun onDetachedFromWindow() {
        mVideoView.onPause()
        super.onDetachedFromWindow()
    }

    @MainThread
    override fun onPause() {
        mVideoView.onPause()
    }

    @MainThread
    override fun onResume() {
        mVideoView.onResume()
    }

    @MainThread
    override fun setBackgroundColor(color: Int) {
        // super is not called, so this changes only the background drawn by the delegate, not the
        // View's own background.
        mVideoView.setBackgroundColor(color)
    }

    @MainThread
    override fun setRotation(rotate: XCRootView.Rotation) {
        mVideoView.setRotation(rotate)
    }

    @MainThread
    override fun setVideoViewBounds(left: Int, top: Int, right: Int, bottom: Int) {
        mVideoView.setVideoViewBounds(left, top, right, bottom)
    }

    @MainThread
    override fun setVideoViewMirrored(isMirrored: Boolean) {
        mVideoView.setVideoViewMirrored(isMirrored)
    }

    @MainThread
    override fun setVideoViewScale(scale: XCRootView.ScaleType) {
        mVideoView.setVideoViewScale(scale)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        mVideoView.onSurfaceChanged(holder, width, height)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mVideoView.onVideoShow()
        // Bound with a 0x0 size because SurfaceHolder follows surfaceCreated with surfaceChanged,
        // which passes the real dimensions on to the delegate.
        mVideoView.onSurfaceCreated(holder, 0, 0)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Rendering is paused before the surface is unbound, the reverse of the order used in
        // surfaceCreated.
        mVideoView.onVideoHide()
        mVideoView.onSurfaceDestroyed()
    }

}
