/*
 * Draws a live video stream straight into the page's embedded surface without a player. Once a
 * surface exists, a root view is created and bound to it. A single inner VideoView then places and
 * binds the current stream id inside that root view. Stream id, scale type and region arrive as
 * events and are stored even when no root view exists yet, so they take effect when the surface is
 * created. Destroying the element or its surface tears down the root view and clears the video
 * view and stream id together.
 */
package com.tencent.wemeet.components.webview.embedded.elements

import android.graphics.Color
import android.graphics.Rect
import android.view.Surface
import androidx.annotation.Keep
import com.tencent.wemeet.components.webview.embedded.ElementAttributes
import com.tencent.wemeet.components.webview.embedded.EmbeddedElementEvent
import com.tencent.wemeet.components.webview.embedded.TmEmbeddedElement
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.xcast.XCRootView
import kotlinx.coroutines.delay
import kotlin.jvm.JvmOverloads

/**
 * 不使用 player 播放的视频组件。
 */
@Keep
class WebTmLiveVideoElement @JvmOverloads constructor(attrs: ElementAttributes? = null) :
    TmEmbeddedElement(attrs) {
    companion object {
        const val NAME = "tm-live-video-internal"
    }

    /**
     * Last accepted page region in pixels; it starts at 100 by 100 so width and height have a size
     * before the first region event.
     */
    private var region: Rect = Rect(0, 0, 100, 100)
    private var rootView: XCRootView? = null
    private var videoView: VideoView? = null
    private var videoId: String? = null
    /**
     * Applied every time a video view is bound; destroyXCRootView does not reset it, so it
     * survives root view teardown.
     */
    private var scaleType: XCRootView.ScaleType = XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP
    /**
     * Width and height are recomputed from region on every read through DensityUtil.toDp, so they
     * follow the latest accepted region.
     */
    private val width: Int get() = DensityUtil.toDp(region.width())
    private val height: Int get() = DensityUtil.toDp(region.height())
    private var surface: Surface? = null

    /**
     * Also clears videoId, so after a surface is destroyed and recreated no video view is built
     * until a new stream id event arrives.
     */
    private fun destroyXCRootView() {
        rootView?.destroyRootView()
        rootView = null
        videoView = null
        videoId = null
    }

    override suspend fun onMainThreadDestroy() {
        super.onMainThreadDestroy()
        destroyXCRootView()
    }

    override suspend fun onMainThreadRegionChanged(rect: Rect) {
        super.onMainThreadRegionChanged(rect)
        // Only a size change is acted on: going from 0,0,100,100 to 50,50,150,150 keeps the same
        // size, so region is left unchanged.
        if (rect.width() != region.width() || rect.height() != region.height()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "region = $region: ($this)", null,
                "WebTmLiveVideoElement.kt", "onMainThreadRegionChanged", 93)
            region = rect
            // Without a root view only region is stored; surface creation later binds with the new
            // size.
            rootView?.let { rootView ->
                XCRootView.Config(rootView).setRootViewSize(width, height).commit()
                videoView?.setVideoArea(width, height)
            }
        }
    }

    override suspend fun onMainThreadSurfaceCreated(surface: Surface) {
        super.onMainThreadSurfaceCreated(surface)
        this.surface = surface
        // Suspends 500 ms before building the root view; stream events in this window find
        // rootView null, only store videoId, and are picked up by the videoId check below.
        delay(500)
        val rootView = XCRootView()
        rootView.createRootView(id, Color.BLACK)
        this.rootView = rootView
        LoggerHolder.log(6, LogTag.DEFAULT.name, "bindRootSurface: " + region + " (" + this + ")", null,
            "WebTmLiveVideoElement.kt", "onMainThreadSurfaceCreated", 50)
        rootView.bindRootSurface(surface, width, height)
        // Builds the video view only if a stream id was already received; otherwise
        // onStreamIdChanged creates it later.
        videoId?.let {
            videoView = VideoView(rootView, it)
        }
    }

    override suspend fun onMainThreadSurfaceDestroyed(surface: Surface) {
        super.onMainThreadSurfaceDestroyed(surface)
        destroyXCRootView()
    }

    override suspend fun onMainThreadVisibilityChanged(visible: Boolean) {
        super.onMainThreadVisibilityChanged(visible)
        if (visible) {
            rootView?.resume()
        } else {
            rootView?.pause()
        }
    }

    @EmbeddedElementEvent(name = 3)
    fun onScaleTypeChanged(type: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "scaleType = $type", null,
            "WebTmLiveVideoElement.kt", "onScaleTypeChanged", 76)
        // Codes 1, 2 and 3 map to crop, inside and fit; any other value falls back to center crop.
        scaleType = when (type) {
            1 -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP
            2 -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE
            3 -> XCRootView.ScaleType.XC_SCALE_TYPE_FIT
            else -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP
        }
        // The new type is stored first so a later video view picks it up; it is pushed now only
        // when both a stream id and a root view exist.
        val vid = videoId ?: return
        val rv = rootView ?: return
        XCRootView.Config(rv)
            .bindVideoView(vid)
            .setScaleType(scaleType)
            .commit()
    }

    @EmbeddedElementEvent(name = 1)
    fun onStreamIdChanged(stream: Variant.Map) {
        val videoId = stream.getString("stream_id")
        val streamIdChanged = stream.getBoolean("stream_id_changed")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "videoId = $videoId， streamIdChanged = $streamIdChanged", null,
            "WebTmLiveVideoElement.kt", "onStreamIdChanged", 59)
        this.videoId = videoId
        // Before the root view exists the id is only stored; surface creation then builds the
        // video view from it.
        val rootView = this.rootView ?: return
        val videoView = this.videoView
        if (videoView == null) {
            this.videoView = VideoView(rootView, videoId)
        } else {
            // When stream_id_changed is true the old slot is removed and a new one is added;
            // otherwise the existing binding is given the new id.
            if (streamIdChanged) {
                videoView.switchVideoId(videoId)
            } else {
                videoView.changeVideoId(videoId)
            }
        }
    }

    /**
     * Wraps one video slot inside the root view and tracks which id it is bound to, so later calls
     * address the right slot; the slot is sized from the outer element's width and height when
     * added.
     */
    private inner class VideoView constructor(
        private val rootView: XCRootView,
        initialVideoId: String
    ) {

        private var videoId: String

        /**
         * Adds and binds before videoId is assigned, so the slot exists in the root view under the
         * initial id.
         */
        init {
            addAndBindVideoView(initialVideoId)
            videoId = initialVideoId
        }

        private fun addAndBindVideoView(vid: String) {
            rootView.addVideoView(
                vid,
                Rect(0, 0, width, height)
            )
            XCRootView.Config(rootView)
                .bindVideoView(vid)
                .setScaleType(scaleType)
                .commit()
        }

        /**
         * Removes the slot under the old id before adding one under the new id, so this view never
         * leaves its old slot behind.
         */
        fun switchVideoId(videoId: String) {
            rootView.removeVideoView(this.videoId)
            addAndBindVideoView(videoId)
            this.videoId = videoId
        }

        /**
         * Binds by the old id and renames it in place, keeping the existing slot and its area
         * rather than recreating them.
         */
        fun changeVideoId(videoId: String) {
            XCRootView.Config(rootView)
                .bindVideoView(this.videoId)
                .setNewVideoId(videoId)
                .commit()
            this.videoId = videoId
            LoggerHolder.log(6, LogTag.DEFAULT.name, "${this@WebTmLiveVideoElement}", null,
                "WebTmLiveVideoElement.kt", "setVideoId", 141)
        }

        /**
         * Called from the region handler with the outer element's computed width and height.
         */
        fun setVideoArea(width: Int, height: Int) {
            XCRootView.Config(rootView)
                .bindVideoView(this.videoId)
                .setArea(Rect(0, 0, width, height))
                .commit()
        }
    }

    /**
     * Width and height here are the values computed from region, not raw pixels.
     */
    override fun toString(): String {
        return "TMLiveVideo@" + Integer.toHexString(hashCode()) + "(" + "id=" + id + ", video=" + videoId + ", w=" + width + ", h=" + height + ")"
    }
}
