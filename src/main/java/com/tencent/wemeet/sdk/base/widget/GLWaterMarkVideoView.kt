/*
 * A frame layout that stacks a lazily created GL video surface beneath an inflated watermark and
 * portrait-video layout. Most video accessors go through ensureSingleVideoView, so calling them,
 * or setVisibility, after destroySingleVideoView builds a fresh surface.
 * getGLSingleVideoViewMayNull and getBitmap never create one. setWatermark picks one of two
 * watermark views by mode and hides the other. The portrait methods only forward to the inflated
 * PortraitVideoView child and leave the GL surface alone.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.xcast.GLSingleVideoView
import com.tencent.xcast.GLVideoView

@WemeetModule(name = "app")
class GLWaterMarkVideoView(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs) {
    /**
     * Null until it is created on demand, and null again after destroySingleVideoView.
     */
    private var singleVideoView: GLSingleVideoView? = null
    /**
     * 0 shows the text watermark and 1 shows the multi-row drawable; other values are stored but
     * change neither view.
     */
    private var watermarkMode: Int = 0

    init {
        View.inflate(context, R.layout.in_meeting_water_mark_video_view, this)
        val dp0 = 0
        setPadding(dp0, dp0, dp0, dp0)
    }

    fun showSingleVideoView() {
        WeMeetLog.i("Log", "show GLSingleVideoView")
        ensureSingleVideoView()
        singleVideoView!!.visibility = VISIBLE
    }

    fun createSingleVideoView() {
        val verType = "publish_release"
        if (verType != "publish_release") {
            WeMeetLog.d("Log", "try to create GLSingleVideoView")
        }
        if (singleVideoView == null) {
            WeMeetLog.i("Log", "create GLSingleVideoView")
            singleVideoView = GLSingleVideoView(context)
            //设置 SurfaceView 滑动到边界时的渐变效果：2是OVER_SCROLL_NEVER
            singleVideoView!!.setOverScrollMode(2)
            // Index 0 draws the surface first, so the inflated watermark and portrait children
            // stay on top of it.
            addView(singleVideoView, 0)
        }
    }

    /**
     * Returns null when there is no surface or it has not been laid out yet. Otherwise it copies
     * the current frame into a new ARGB_8888 bitmap of the surface's size, allocated on every
     * call.
     */
    fun getBitmap(): Bitmap? {
        if (singleVideoView != null && singleVideoView!!.width != 0 && singleVideoView!!.height != 0) {
            val bitmap = Bitmap.createBitmap(singleVideoView!!.width, singleVideoView!!.height, Bitmap.Config.ARGB_8888)
            singleVideoView!!.getBitmap(bitmap)
            return bitmap
        }
        return null
    }

    fun destroySingleVideoView() {
        val verType = "publish_release"

        if (verType != "publish_release") {
            WeMeetLog.d("Log", "try to destroy GLSingleVideoView")
        }
        if (singleVideoView != null) {
            WeMeetLog.i("Log", "destroy GLSingleVideoView")
            // The id is cleared before removal, and dropping the reference afterwards lets the
            // next ensureSingleVideoView build a new surface.
            singleVideoView!!.viewId = ""
            removeView(singleVideoView)
            singleVideoView = null
        }
    }

    /**
     * Empty content hides both watermark views and keeps the previous mode.
     */
    fun setWatermark(content: String, watermarkMode: Int) {
        if (!content.isEmpty()) {
            this.watermarkMode = watermarkMode
            // spaces become non-breaking spaces, which then separate the watermark rows
            val splitText = content.replace(" ", Character.toString(160.toChar())).split(Character.toString(160.toChar())).toMutableList()
            if (this.watermarkMode == 0) {
                findViewById<TextView>(R.id.inMeetingMultRowsWatermark).visibility = GONE
                findViewById<WaterMarkTextView>(R.id.inMeetingWatermark).visibility = VISIBLE
                // Only the first two pieces are used: "ab cd ef" shows "cd" above "ab", and the
                // piece "ef" is dropped.
                if (splitText.size > 1) {
                    // Trims the second row one character at a time until it fits the view width;
                    // before layout, when the width is 0, it ends up empty.
                    while (findViewById<WaterMarkTextView>(R.id.inMeetingWatermark).paint.measureText(splitText[1]) > this.width) {
                        if (splitText[1].isNotEmpty()) splitText[1] = splitText[1].substring(0, splitText[1].length - 1)
                    }
                    val rowText = splitText[1] + "\n" + splitText[0]
                    findViewById<WaterMarkTextView>(R.id.inMeetingWatermark).text = rowText
                } else if (splitText.size == 1) {
                    findViewById<WaterMarkTextView>(R.id.inMeetingWatermark).text = splitText[0]
                } else {
                    findViewById<WaterMarkTextView>(R.id.inMeetingWatermark).text = ""
                }
            } else if (this.watermarkMode == 1) {
                findViewById<WaterMarkTextView>(R.id.inMeetingWatermark).visibility = GONE
                findViewById<TextView>(R.id.inMeetingMultRowsWatermark).visibility = VISIBLE
                // Mode 1 hands every piece to the drawable, so no row is trimmed or dropped.
                findViewById<TextView>(R.id.inMeetingMultRowsWatermark).background =
                        MultiRowWatermarkDrawable(context, splitText, 16)
            }
        } else {
            findViewById<WaterMarkTextView>(R.id.inMeetingWatermark).visibility = GONE
            findViewById<TextView>(R.id.inMeetingMultRowsWatermark).visibility = GONE
        }
    }

    fun setVideoViewEvent(videoEvent: GLVideoView.VideoViewEvent) {
        ensureSingleVideoView()
        singleVideoView!!.setVideoViewEvent(videoEvent)
    }

    fun getVideoWidth(): Int {
        ensureSingleVideoView()
        // Reports the surface's laid-out size, which is 0 until layout has run.
        return singleVideoView!!.width
    }

    fun getVideoHeight(): Int {
        ensureSingleVideoView()
        return singleVideoView!!.height
    }

    fun setVideoBounds(left: Int, top: Int, right: Int, bottom: Int) {
        ensureSingleVideoView()
        singleVideoView!!.setVideoViewBounds(left, top, right, bottom)
    }

    /**
     * Portrait calls reach the inflated child directly and never create the GL surface.
     */
    fun setPortraitVideoBounds(left: Int, top: Int, right: Int, bottom: Int, ratio: Float, offsetY: Int, offsetX: Int) {
        findViewById<PortraitVideoView>(R.id.inMeetingPortraitVideoView).setVideoBounds(left, top, right, bottom, ratio, offsetY, offsetX)
    }

    fun bindPortraitVideo(userId: String, stream: String) {
        findViewById<PortraitVideoView>(R.id.inMeetingPortraitVideoView).bindVideo(userId, stream)
    }

    fun setPortraitVideoData(data: Variant.Map, isDetail: Boolean) {
        findViewById<PortraitVideoView>(R.id.inMeetingPortraitVideoView).setData(data, isDetail)
    }

    fun resetPortraitVideoStart() {
        findViewById<PortraitVideoView>(R.id.inMeetingPortraitVideoView).setStartState(false)
    }

    fun setPortraitVideoShowState(show: Boolean) {
        findViewById<PortraitVideoView>(R.id.inMeetingPortraitVideoView).setSingleViewShow(show)
    }

    fun getGLSingleVideoViewMayNull(): GLSingleVideoView? {
        return singleVideoView
    }

    fun getGLSingleVideoView(): GLSingleVideoView {
        ensureSingleVideoView()
        return singleVideoView!!
    }

    /**
     * Also creates the surface if it is missing, so even hiding the container after
     * destroySingleVideoView brings a new one back.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        ensureSingleVideoView()
        singleVideoView!!.visibility = visibility
    }

    fun setViewId(viewId: String) {
        ensureSingleVideoView()
        singleVideoView!!.viewId = viewId
    }

    fun getViewId(): String {
        ensureSingleVideoView()
        return singleVideoView!!.viewId
    }

    /**
     * Sets the description on the surface, not on this container.
     */
    fun setContentDescription(viewId: String) {
        ensureSingleVideoView()
        singleVideoView!!.contentDescription = viewId
    }

    /**
     * Creation runs only when the field is null, so repeated calls reuse the same surface.
     */
    private fun ensureSingleVideoView() {
        if (singleVideoView == null) {
            createSingleVideoView()
        }
    }
}
