/*
 * Keeps one video stream's display settings and drives an XCRootView with them, serving as the
 * shared engine behind the surface and texture views. Each setter compares the value against a
 * cached one and stores it either way. The change is pushed through an XCRootView.Config chain
 * only while a view id is set, so settings made before an id exists are applied together when
 * addVideoView runs. The hosting view feeds surface lifecycle calls in, binding and unbinding the
 * root surface. Image sizes come back through onImageSizeChange and are passed on to
 * videoViewEvent.
 */
package com.tencent.xcast

import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import com.tencent.avlab.sdk.Platform

@MainThread
class XCSingleVideoBasic : IRenderControl, IRenderControl.VideoViewEvent {
    companion object {
        const val TAG = "XCSingleVideoBasic"
    }

    /**
     * Cached settings survive id changes and are replayed by addVideoView.
     */
    private var isMirrored = false;
    private var videoWidth = 0;
    private var videoHeight = 0;

    private val mXCRootView = XCRootView()

    private var mVideoViewEvent: IRenderControl.VideoViewEvent? = null

    @AnyThread
    override fun getVideoViewEvent(): IRenderControl.VideoViewEvent? = mVideoViewEvent

    @AnyThread
    override fun setVideoViewEvent(event: IRenderControl.VideoViewEvent?) { mVideoViewEvent = event }

    private var mViewId: String = ""

    @AnyThread
    override fun getViewId(): String = mViewId

    @MainThread
    override fun setViewId(newId: String) {
        // For example, "" to "a" adds a view, "a" to "b" renames it, "a" to "" removes it, and
        // equal ids do nothing. The new id is stored afterwards even if the root view rejected the
        // change.
        if (mViewId.equals(newId)) {
            return
        } else if (!TextUtils.isEmpty(newId)) {
            if (TextUtils.isEmpty(mViewId)) {
                addVideoView(newId)
            } else {
                updateVideoView(newId)
            }
        } else {
            removeVideoView(mViewId)
        }
        mViewId = newId
    }

    @MainThread
    private fun addVideoView(newId: String) {
        // When the root view refuses the id, no listener is registered and the cached settings are
        // not applied.
        if (!mXCRootView.addVideoView(newId, area)) return;
        XCRootView.registerSizeChangeListener(this, newId)
        XCRootView.Config(mXCRootView).bindVideoView(newId)
            .setMirrored(isMirrored)
            .setRotation(rotation)
            .setScaleType(scaleType)
            .setBackgroundColor(background)
            .commit()
    }

    @MainThread
    private fun removeVideoView(oldId: String) {
        if (!mXCRootView.removeVideoView(oldId)) return;
        XCRootView.unregisterSizeChangeListener(this)
    }

    @MainThread
    private fun updateVideoView(newId: String) {
        // The current id still names the view here, because mViewId is replaced only after this
        // returns; setNewVideoId then renames it.
        if (!XCRootView.Config(mXCRootView).bindVideoView(viewId)
                .setNewVideoId(newId).commit()) return
        XCRootView.updateSizeChangeListener(this, newId)
    }

    @MainThread
    override fun clearContent() {
        if (!TextUtils.isEmpty(viewId)) { removeVideoView(viewId) }
        viewId = ""
    }

    override fun onDestroy() {
        mXCRootView.destroyRootView()
        Platform.logInfo(TAG, "XCRootView|$rootId destroyed")
    }

    /**
     * Names this instance's root view in createRootView and in log lines.
     */
    private val rootId = TAG + hashCode()
    /**
     * Holds whatever object the host bound, such as a SurfaceHolder or SurfaceTexture; non-null
     * means a surface is bound.
     */
    private var mRootSurface: Any? = null

    private var area: Rect = Rect()
    private var rotation = XCRootView.Rotation.XC_ROTATION_UNKNOWN
    private var scaleType = XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE
    private var background: Int = Color.BLACK

    @MainThread
    constructor() {
        // Property initializers run before this body, so rootId and the black background are ready
        // when the root view is created.
        mXCRootView.createRootView(rootId, background)
        Platform.logInfo(TAG, "XCRootView|$rootId created")
    }

    fun isSurfaceBound(): Boolean { return mRootSurface != null }

    @AnyThread
    override fun onImageSizeChange(width: Int, height: Int) {
        Platform.logInfo(TAG, "video size of stream '$viewId' on '$rootId' updated ${width}x${height}")
        videoViewEvent?.onImageSizeChange(width, height)
        // Stored so onSurfaceChanged can report the last image size again after a resize.
        videoWidth = width
        videoHeight = height
    }

    @MainThread
    override fun onPause() {
        mXCRootView.pause()
        Platform.logInfo(TAG, "paused root_view|$rootId")
    }

    @MainThread
    override fun onResume() {
        mXCRootView.resume()
        Platform.logInfo(TAG, "resume root_view|$rootId")
    }

    fun onSurfaceChanged(surface: Any?, w: Int, h: Int) {
        Platform.logInfo(TAG, "size of surface|$surface $this on $rootId changed to [${w}x${h}]")
        mRootSurface = surface
        mXCRootView.bindRootSurface(surface, w, h)
        // Without a view id only the surface is rebound. With one, the area is reapplied and the
        // listener is told the last image size, which is 0x0 if none has arrived.
        if (TextUtils.isEmpty(viewId)) { return }

        XCRootView.Config(mXCRootView).bindVideoView(viewId).setArea(area).commit()
        videoViewEvent?.onImageSizeChange(videoWidth, videoHeight)
    }

    fun onSurfaceCreated(surface: Any?, w: Int, h: Int) {
        mRootSurface = surface
        mXCRootView.bindRootSurface(mRootSurface, w, h)
        if (!TextUtils.isEmpty(viewId)) {
            XCRootView.Config(mXCRootView).bindVideoView(viewId).setArea(area).commit()
        }
        Platform.logInfo(TAG, "bind surface|$surface on $rootId with size [${w}x${h}]")
    }

    fun onSurfaceDestroyed() {
        mXCRootView.unbindRootSurface()
        Platform.logInfo(TAG, "unbind surface|$mRootSurface on $rootId")
        // Cleared after logging, so the message still names the surface being unbound.
        mRootSurface = null
    }

    fun onVideoHide() {
        onPause()
    }

    fun onVideoShow() {
        onResume()
    }

    @MainThread
    override fun setBackgroundColor(color: Int) {
        if (background == color) { return }
        // The background belongs to the root view, so it is pushed even when no view id is set.
        XCRootView.Config(mXCRootView).setBackgroundColor(color).commit()
        background = color
    }

    @MainThread
    override fun setRotation(rotate: XCRootView.Rotation) {
        if (rotation == rotate) { return }
        if (!TextUtils.isEmpty(viewId)) {
            XCRootView.Config(mXCRootView).bindVideoView(viewId).setRotation(rotate).commit()
        }
        // The listener learns the rotation even when no view id is set.
        XCRootView.updateSizeChangeListenerRotation(this, rotate.rotation)

        rotation = rotate
        Platform.logInfo(TAG, "set rotate ${rotate} for video|${viewId}")
    }

    @MainThread
    override fun setVideoViewBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // All four edges must match to skip; for example, moving right from 100 to 120 alone
        // triggers a commit.
        if (area.left == left && area.top == top && area.right == right && area.bottom == bottom) { return }
        if (!TextUtils.isEmpty(viewId)) {
            XCRootView.Config(mXCRootView).bindVideoView(viewId).setArea(Rect(left, top, right, bottom)).commit()
        }
        area.set(left, top, right, bottom)
        Platform.logInfo(TAG, "set render area ${area} for video|${viewId}")
    }

    @MainThread
    override fun setVideoViewMirrored(isMirrored: Boolean) {
        if (this.isMirrored == isMirrored) { return }
        if (!TextUtils.isEmpty(viewId)) {
            XCRootView.Config(mXCRootView).bindVideoView(viewId).setMirrored(isMirrored).commit()
        }
        this.isMirrored = isMirrored
        Platform.logDebug(TAG, "set isMirrored $isMirrored for video|$viewId")
    }

    @MainThread
    override fun setVideoViewScale(scale: XCRootView.ScaleType) {
        if (scaleType == scale) { return }
        if (!TextUtils.isEmpty(viewId)) {
            XCRootView.Config(mXCRootView).bindVideoView(viewId).setScaleType(scale).commit()
        }
        Platform.logInfo(TAG, "set render scale ${scale} for video|${viewId}")
        scaleType = scale
    }
}
