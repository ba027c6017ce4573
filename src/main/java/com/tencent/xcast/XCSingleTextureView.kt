/*
 * Shows the video rendering inside a TextureView by delegating every render-control call to one
 * XCSingleVideoBasic, and also takes ownership of the SurfaceTexture. Because
 * onSurfaceTextureDestroyed returns false, TextureView does not release the texture. It stays in
 * mRootSurface until a newer texture replaces it or onDestroy releases it. mSurfaceWidth and
 * mSurfaceHeight record the last size handed to the delegate, so size callbacks that repeat the
 * same dimensions are ignored. Detaching only pauses rendering; the delegate and the texture are
 * freed only through onDestroy.
 */
package com.tencent.xcast

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import androidx.annotation.AnyThread
import androidx.annotation.MainThread

@MainThread
class XCSingleTextureView : TextureView, TextureView.SurfaceTextureListener, IRenderControl {

    @MainThread
    constructor(context: Context) : super(context) {
        // Registering itself is what routes texture availability, resize and destruction into the
        // delegate.
        surfaceTextureListener = this
    }

    @MainThread
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        surfaceTextureListener = this
    }

    companion object {
        const val TAG = "XCSingleVideoView"
    }

    private val mVideoView = XCSingleVideoBasic()

    @MainThread
    override fun clearContent() {
        mVideoView.clearContent()
    }

    @AnyThread
    override fun getVideoViewEvent(): IRenderControl.VideoViewEvent? = mVideoView.videoViewEvent

    @AnyThread
    override fun setVideoViewEvent(event: IRenderControl.VideoViewEvent?) { mVideoView.videoViewEvent = event }

    override fun getViewId(): String = mVideoView.viewId

    override fun setViewId(value: String) { mVideoView.viewId = value }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mVideoView.onResume()
    }

    override fun onDestroy() {
        mVideoView.onSurfaceDestroyed()
        mVideoView.onDestroy()
        // Released here because returning false from onSurfaceTextureDestroyed leaves the texture
        // owned by this class.
        mRootSurface?.release()
        mRootSurface = null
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

    private var mRootSurface: SurfaceTexture? = null

    private var mSurfaceWidth = 0
    private var mSurfaceHeight = 0

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, w: Int, h: Int) {
        mVideoView.onVideoShow()
        // isSurfaceBound is false after onSurfaceTextureDestroyed, so the usual path binds the new
        // texture and records its size.
        if (!mVideoView.isSurfaceBound()) {
            mVideoView.onSurfaceCreated(surface, w, h)
            // A texture kept from an earlier cycle is released before the new one takes its place,
            // so at most one is held.
            mRootSurface?.release()
            mRootSurface = surface
            mSurfaceWidth = w
            mSurfaceHeight = h
            return
        }
        // Still bound: reattach the retained surface texture instead of the new one
        mRootSurface?.let { super.setSurfaceTexture(it) }
        // The size goes through the size-change handler, which ignores it when it equals the
        // recorded one.
        mRootSurface?.let { onSurfaceTextureSizeChanged(it, w, h) }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        mVideoView.onVideoHide()
        mVideoView.onSurfaceDestroyed()
        return false
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, w: Int, h: Int) {
        // For example, after binding at 1080x1920, another 1080x1920 returns here, while 1920x1080
        // resizes the buffers and rebinds.
        if (w == mSurfaceWidth && h == mSurfaceHeight) return

        mRootSurface?.setDefaultBufferSize(w, h)
        // The retained texture is passed rather than the argument, so the delegate keeps the
        // surface this class owns.
        mVideoView.onSurfaceChanged(mRootSurface, w, h)

        mSurfaceWidth = w
        mSurfaceHeight = h
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    @MainThread
    override fun setBackgroundColor(color: Int) {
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
}
