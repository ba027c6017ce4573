/*
 * Hosts at most one GLSingleVideoView child, created lazily and torn down whenever the stream id
 * changes. Mirror, rotation and scale settings are cached in fields and also pushed to any live
 * view. getGLSingleVideoView then applies the cached values to each newly created view, so setters
 * may run before or after the view exists. destroyGLSingleVideoView undoes creation and resets the
 * wrapper to having no child.
 */
package com.tencent.wemeet.nxui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.util.RotationUtil
import com.tencent.wemeet.sdk.util.applyMirror
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.xcast.GLSingleVideoView
import com.tencent.xcast.XCRootView

class SingleVideoViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until getGLSingleVideoView runs, and again after destroyGLSingleVideoView.
     */
    private var glSingleVideoView: GLSingleVideoView? = null

    /**
     * Empty means no stream, and setStreamId then leaves no child view.
     */
    private var streamId: String = ""

    private var mirrored: Boolean = false

    private var needRotation: Boolean = false

    private var scaleType: XCRootView.ScaleType = XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP

    /**
     * No-op when no view exists. It clears the id and event listener before onDestroy, then
     * removes the view and drops the reference so the next get builds a fresh one.
     */
    fun destroyGLSingleVideoView() {
        glSingleVideoView?.let { view ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "small destroy GLSingleVideoView", null,
                "SingleVideoViewWrapper.kt", "destroyGLSingleVideoView", 43)
            view.setViewId("")
            view.setVideoViewEvent(null)
            view.onDestroy()

            removeView(view)

            glSingleVideoView = null
        }
    }

    fun getGLSingleVideoView(): GLSingleVideoView {
        if (glSingleVideoView == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "small create GLSingleVideoView", null,
                "SingleVideoViewWrapper.kt", "getGLSingleVideoView", 26)
            val view = GLSingleVideoView(context)

            view.overScrollMode = View.OVER_SCROLL_NEVER
            view.setViewId(streamId)

            view.applyMirror(mirrored)
            view.setVideoViewScale(scaleType)
            RotationUtil.setControlRotation(view, needRotation)

            addView(view)
            glSingleVideoView = view
        }
        // Non-null here, because the branch above assigns the field whenever it was null.
        return glSingleVideoView!!
    }

    /**
     * Unlike getGLSingleVideoView, this never creates a view.
     */
    fun getGLSingleVideoViewMayNull(): GLSingleVideoView? {
        return glSingleVideoView
    }

    fun setMirrored(isMirrored: Boolean) {
        // The value is stored first so that a view created later also receives it.
        mirrored = isMirrored
        glSingleVideoView?.let { view ->
            view.applyMirror(isMirrored)
        }
    }

    fun setNeedRotation(needRotation: Boolean) {
        this.needRotation = needRotation
        glSingleVideoView?.let { view ->
            RotationUtil.setControlRotation(view, needRotation)
        }
    }

    /**
     * Maps 0 to 4 onto scale types, e.g. 2 gives CENTER_INSIDE. Any other value, such as -1 or 5,
     * falls back to CENTER_CROP, which is also the initial default.
     */
    fun setScaleType(scaleType: Int) {
        this.scaleType = when (scaleType) {
            0 -> XCRootView.ScaleType.XC_SCALE_TYPE_AUTO
            1 -> XCRootView.ScaleType.XC_SCALE_TYPE_FIT
            2 -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE
            3 -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP
            4 -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER
            else -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP
        }
        glSingleVideoView?.let { view ->
            view.setVideoViewScale(this.scaleType)
        }
    }

    /**
     * An unchanged id does nothing. A changed id always destroys the current view, and only a
     * non-empty id creates a replacement.
     */
    fun setStreamId(streamId: String) {
        if (streamId != this.streamId) {
            this.streamId = streamId

            destroyGLSingleVideoView()

            if (streamId.isNotEmpty()) {
                getGLSingleVideoView().setViewId(streamId)
            }
        }
    }
}
