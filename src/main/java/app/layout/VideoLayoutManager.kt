/*
 * Sizes and places video views inside a RelativeLayout, either in a centred big-screen mode or in
 * a small corner mode. updateVideoLayout stores the caller's isBigScreen flag and then lays out
 * the player and overlay containers by the current mIsBigScreen state. layoutBigScreen and
 * layoutSmallScreen set that state, and every assignment logs and posts a BigScreenChangedEvent.
 * The two flags are separate: isBigScreen picks the size formulas, including swapped width and
 * height, while mIsBigScreen records which layout was applied last.
 */
package app.layout

import android.view.View
import android.widget.RelativeLayout

import com.tencent.wemeet.module.misc.view.WebinarTrailPlayerController
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlin.properties.Delegates

import event.EventBus

object VideoLayoutManager {

    /**
     * Holds the last value passed to updateVideoLayout; layouts applied before the first update
     * read it as false.
     */
    private var isBigScreen = false

    /**
     * Starts as true, so the first updateVideoLayout takes the big-screen branch. The observer
     * runs on every assignment, even one that keeps the same value, so each layout call posts an
     * event.
     */
    private var mIsBigScreen: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$oldValue -> $newValue", null, "Delegates.kt", "afterChange", 34)
        EventBus.getDefault().post(BigScreenChangedEvent(newValue))
    }

    /**
     * Drops everything from the last dot of the string form, so 126.0 becomes 126 and 3.9 becomes
     * 3 (truncation, not rounding); text that still fails to parse returns default.
     */
    private fun parseIntOrDefault(value: Any, default: Int): Int {
        return try {
            val strValue = value.toString().trim { it <= ' ' }
            if (strValue.contains(".")) {
                strValue.substring(0, strValue.lastIndexOf(".")).toInt()
            } else {
                strValue.toInt()
            }
        } catch (e: Exception) {
            default
        }
    }

    /**
     * 布局视频缩略图，宽高比16:9，距离右边样式16，距离顶部样式90
     */
    private fun layoutThumbnail(view: View, isWaitingState: Boolean) {
        val width = parseIntOrDefault(DensityUtil.dp2px(224F), 0)
        // 0.5625 is 9/16, so the height keeps 16:9; if dp2px returns 672, the height is 378.
        val height = parseIntOrDefault(width * 0.5625F, 0)
        val params = RelativeLayout.LayoutParams(width, height)
        // In the waiting state the view gets no margins or alignment rules, so it sits at the
        // parent's top start.
        if (!isWaitingState) {
            params.marginEnd = DensityUtil.dp2px(16F)
            params.topMargin = DimenUtil.dpToPx(90F)
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }
        view.layoutParams = params
    }

    fun updateVideoLayout(isBigScreen: Boolean, view: WebinarTrailPlayerController) {
        this.isBigScreen = isBigScreen
        val tx = view.TXCloudVideoView
        val playerContainer = view.playerContainer
        val posterImage = view.posterImage
        // Returns before any layout, leaving mIsBigScreen unchanged, when any of the three child
        // views is missing; isBigScreen has already been updated.
        if (tx == null || playerContainer == null || posterImage == null) {
            return
        }

        if (mIsBigScreen) {
            view.resetScreenState()
            view.playerContainer?.let { layoutBigScreen(it) }
            view.overlayContainer?.let { layoutBigScreen(it) }
        } else {
            // The player container is passed true, so it gets no corner margins, while the overlay
            // container is pinned top-end with margins.
            view.playerContainer?.let { layoutSmallScreen(it, true) }
            view.overlayContainer?.let { layoutSmallScreen(it, false) }
        }
    }

    /**
     * 布局大屏，宽高比16:9，居中显示
     */
    fun layoutBigScreen(view: View) {
        mIsBigScreen = true

        // With isBigScreen, width is half the screen width, so 1080 gives 540. Otherwise, on a
        // screen wider than 9:16, it is 65% of the height scaled to 9:16, so 1600 by 2400 gives
        // 877; on narrower screens it is the screen width minus 80 dp.
        val width = if (isBigScreen) {
            parseIntOrDefault(DensityUtil.getScreenWidth() * 0.5F, 0)
        } else {
            if (DensityUtil.getScreenHeight() > 0 && (DensityUtil.getScreenWidth().toFloat() / DensityUtil.getScreenHeight() > 0.5625F)) {
                (DensityUtil.getScreenHeight() * 0.65F * 0.5625F).toInt()
            } else {
                DensityUtil.getScreenWidth() - DensityUtil.dp2px(80F)
            }
        }
        // Dividing by 9/16 turns a width of 540 into a height of 960; with isBigScreen the pair is
        // passed swapped, giving a landscape 960 by 540 box.
        val height = parseIntOrDefault(width / 0.5625F, 0)
        val params = if (isBigScreen) {
            RelativeLayout.LayoutParams(height, width)
        } else {
            RelativeLayout.LayoutParams(width, height)
        }

        //居中对齐
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        view.layoutParams = params
    }

    /**
     * 布局小屏，宽是屏幕宽的40%，高为宽的16:9
     */
    fun layoutSmallScreen(view: View, isWaitingState: Boolean) {
        mIsBigScreen = false

        // With isBigScreen set, small mode uses the fixed 224 dp thumbnail instead of the 40%
        // sizing below.
        if (isBigScreen) {
            layoutThumbnail(view, isWaitingState)
            return
        }

        // On a 1080 px wide screen this gives a width of 432 and a height of 768, a portrait 9:16
        // box.
        val width = parseIntOrDefault(DensityUtil.getScreenWidth() * 0.4F, 0)
        val height = parseIntOrDefault(width / 0.5625F, 0)
        val params = if (isBigScreen) {
            RelativeLayout.LayoutParams(height, width)
        } else {
            RelativeLayout.LayoutParams(width, height)
        }
        if (!isWaitingState) {
            params.marginEnd = DensityUtil.dp2px(16F)
            params.topMargin = DimenUtil.dpToPx(90F)
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }
        view.layoutParams = params
    }

}
