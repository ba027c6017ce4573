/*
 * Shows a live video stream inside an embedded web element by drawing it through an XCRootView
 * bound to the element's surface. When the surface is created, the element waits 500 ms, builds a
 * black root view sized from the region, and attaches a LiveVideoView if a stream id has already
 * arrived. Stream-id events that come later create that view or retarget it. Region and scale-type
 * changes are sent to the root view through XCRootView.Config builders, and visibility changes
 * pause or resume it. Destroying the surface or the element tears down the root view and clears
 * the stored stream id.
 */
package com.tencent.wemeet.components.webcore.embedded.elements

import android.graphics.Color
import android.graphics.Rect
import android.view.Surface

import androidx.annotation.Keep

import com.tencent.wemeet.components.webcore.embedded.Attributes
import com.tencent.wemeet.components.webcore.embedded.EmbeddedElementEvent
import com.tencent.wemeet.components.webcore.embedded.TmEmbeddedElement
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.xcast.XCRootView
import com.tencent.xcast.XCRootView.ScaleType

import kotlinx.coroutines.delay

@Keep
class WebTmLiveVideoElement @JvmOverloads constructor(attrs: Attributes? = null) :
    TmEmbeddedElement(attrs) {
    private var surface: Surface? = null
    /**
     * Exists only while rootView is non-null; it is created either on surface creation or by
     * onStreamIdChanged.
     */
    private var videoView: LiveVideoView? = null
    private var videoId: String? = null
    /**
     * Size is treated as dp and turned into pixels by the width and height getters; it stays
     * 100x100 until the first region change.
     */
    private var region: Rect = Rect(0, 0, 100, 100)
    private var rootView: XCRootView? = null
    /**
     * Kept so that every later addVideo applies the most recent scale type.
     */
    private var scaleType: XCRootView.ScaleType = XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP

    companion object {
        const val NAME: String = "tm-live-video-internal"
    }

    override fun toString(): String {
        return "TMLiveVideo@${Integer.toHexString(hashCode())}(id=$id, video=$videoId, w=${width}, h=${height})"
    }

    override suspend fun onMainThreadDestroy() {
        super.onMainThreadDestroy()
        destroyXCRootView()
    }

    override suspend fun onMainThreadSurfaceCreated(surface: Surface) {
        super.onMainThreadSurfaceCreated(surface)

        this.surface = surface

        // While this suspends, rootView is still null, so stream-id and scale-type events only
        // record their values.
        delay(500)

        val rootView = XCRootView().apply {
            createRootView(id, Color.BLACK)
        }
        this@WebTmLiveVideoElement.rootView = rootView

        LoggerHolder.log(6, LogTag.DEFAULT.name, "bindRootSurface: $region ($this)", null,
            "WebTmLiveVideoElement.kt", "onMainThreadSurfaceCreated", 57)
        // Binds using pixel sizes taken from the region as it stands now.
        rootView.bindRootSurface(surface, width, height)

        // Attaches a stream id that arrived before the surface existed.
        videoId?.let {
            videoView = LiveVideoView(rootView, it)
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

    override suspend fun onMainThreadRegionChanged(newRegion: Rect) {
        super.onMainThreadRegionChanged(newRegion)

        // Only a size change matters: moving from (0,0,100,100) to (10,10,110,110) keeps 100x100,
        // returns here, and leaves region unchanged.
        if (newRegion.width() == region.width() && newRegion.height() == region.height()) {
            return
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "region = $region: ($this)", null,
            "WebTmLiveVideoElement.kt", "onMainThreadRegionChanged", 100)

        // Must be assigned before the Config calls, because width and height read region.
        region = newRegion

        // With no root view, only region is recorded, and the root view uses it when it is later
        // created.
        rootView?.let { view ->
            XCRootView.Config(view)
                .setRootViewSize(width, height)
                .commit()

            videoView?.updateArea(width, height)
        }
    }

    /**
     * Releases the root view first, then drops all references; videoId is cleared too, so a later
     * surface gets a video view only after another stream-id event.
     */
    private fun destroyXCRootView() {
        rootView?.destroyRootView()
        videoView = null
        rootView = null
        videoId = null
    }

    private val width: Int
        get() {
            return DensityUtil.dp2px(region.width())
        }
    private val height: Int
        get() {
            return DensityUtil.dp2px(region.height())
        }

    @EmbeddedElementEvent(name = 1)
    @Suppress("UNUSED")
    fun onStreamIdChanged(stream: Variant.Map) {
        val id = stream.getString("stream_id")
        val streamIdChanged = stream.getBoolean("stream_id_changed")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "videoId = $id， streamIdChanged = $streamIdChanged", null,
            "WebTmLiveVideoElement.kt", "onStreamIdChanged", 66)
        videoId = id

        rootView?.let {
            if (videoView == null) {
                videoView = LiveVideoView(it, id)
            } else {
                if (streamIdChanged) {
                    videoView?.switchVideo(id)
                } else {
                    videoView?.changeVideoId(id)
                }
            }
        }

    }

    @EmbeddedElementEvent(name = 3)
    @Suppress("UNUSED")
    fun onScaleTypeChanged(scaleType: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "scaleType = $scaleType", null,
            "WebTmLiveVideoElement.kt", "onScaleTypeChanged", 83)
        // Values 1, 2 and 3 select crop, inside and fit; any other value, including 0, falls back
        // to center crop.
        this.scaleType = when (scaleType) {
            1 -> ScaleType.XC_SCALE_TYPE_CENTER_CROP
            2 -> ScaleType.XC_SCALE_TYPE_CENTER_INSIDE
            3 -> ScaleType.XC_SCALE_TYPE_FIT
            else -> ScaleType.XC_SCALE_TYPE_CENTER_CROP
        }
        // Applies at once only when both a video id and a root view exist; otherwise the value
        // waits for the next addVideo.
        videoId?.let { id ->
            rootView?.let { root ->
                XCRootView.Config(root)
                    .bindVideoView(id)
                    .setScaleType(this.scaleType)
                    .commit()
            }
        }
    }

    /**
     * Wraps one video entry in the root view, which it adds on construction with the full element
     * area and the current scaleType.
     */
    private inner class LiveVideoView(private val view: XCRootView, videoId: String) {
        private var videoId = videoId

        init {
            addVideo(this.videoId)
        }

        private fun addVideo(id: String) {
            view.addVideoView(id, Rect(0, 0, width, height))
            XCRootView.Config(view).bindVideoView(id).setScaleType(scaleType).commit()
        }

        fun switchVideo(newId: String) {
            // The old view is removed before the new one is added, and videoId is updated last, so
            // updateArea and changeVideoId then target the new entry.
            view.removeVideoView(videoId)
            addVideo(newId)
            videoId = newId
        }

        fun updateArea(width: Int, height: Int) {
            XCRootView.Config(view).bindVideoView(videoId).setArea(Rect(0, 0, width, height)).commit()
        }

        fun changeVideoId(newId: String) {
            // Binds by the old id, so this call must come before videoId is reassigned.
            XCRootView.Config(view).bindVideoView(videoId).setNewVideoId(newId).commit()
            videoId = newId
            LoggerHolder.log(6, LogTag.DEFAULT.name, this@WebTmLiveVideoElement.toString(), null,
                "WebTmLiveVideoElement.kt", "setVideoId", 156)
        }

    }
}
