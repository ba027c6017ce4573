/*
 * Sizes and places the views of the in-meeting player and connects a TextureView surface to
 * PlayerManager. play makes this object the texture listener, lays the texture out big and sets
 * the data source. Preparing waits for a surface texture, which is kept from the first
 * onSurfaceTextureAvailable until releaseSurface. refreshLayout stores the orientation that the
 * four public layout methods read. Each of those methods also records big or small in isBigMode,
 * which refreshLayout uses to lay out all three views again.
 */
package com.tencent.wemeet.sdk.media

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import numeric.NumberRounding
import java.io.IOException

/**
 * 播放布局类
 * 1. 在会中的大窗口播放
 * 2. 在会中角落的小窗口播放
 */
internal object PlayerTextureViewManager : TextureView.SurfaceTextureListener {

    /**
     * Only the first available texture is kept; later onSurfaceTextureAvailable calls return early
     * until releaseSurface clears it.
     */
    private var surfaceTexture: SurfaceTexture? = null

    /**
     * Starts as portrait and is changed only by refreshLayout.
     */
    private var isLandscape = false
    private const val aspectRatio = 0.5625f

    /**
     * Set as a side effect by the public layout methods, so it reflects the last layout applied,
     * not the controller's own flag.
     */
    private var isBigMode: Boolean = true

    private const val smallWidthRatio = 0.4f
    private const val bigWidthRatio = 0.5f

    @Throws(IOException::class)
    fun play(textureView: TextureView, url: String) {
        textureView.surfaceTextureListener = this
        layoutTextureBig(textureView) // 默认显示大视频
        PlayerManager.setDataSource(url)
        // With a texture already held, the surface is attached and prepared now; otherwise
        // onSurfaceTextureAvailable does it later. setDataSource must come first because prepare
        // returns early without a player.
        surfaceTexture?.let {
            val surface = Surface(it)
            PlayerManager.setSurface(surface)
            PlayerManager.prepare()
        }
    }

    /**
     * 手动释放。
     */
    fun releaseSurface() {
        surfaceTexture?.release()
        surfaceTexture = null
    }

    /**
     * 根据横竖屏刷新布局
     */
    fun refreshLayout(isLandscape: Boolean, inMeetingPlayerController: InMeetingPlayerController?) {
        // Stored before the null checks, so later layouts use it even when no controller or view
        // is there.
        this.isLandscape = isLandscape
        inMeetingPlayerController ?: return
        inMeetingPlayerController.getTextureView() ?: return
        inMeetingPlayerController.getContainer() ?: return
        inMeetingPlayerController.getCoverImage() ?: return
        if (isBigMode) {
            inMeetingPlayerController.resetSizeIcon()
            layoutControllerBig(inMeetingPlayerController.getContainer()!!)
            layoutControllerBig(inMeetingPlayerController.getCoverImage()!!)
            layoutTextureBig(inMeetingPlayerController.getTextureView()!!)
        } else {
            // In landscape the small mode is still drawn with big layouts, and isBigMode is kept
            // false afterwards.
            if (isLandscape) {
                // 横屏时都大窗口
                layoutControllerBig(inMeetingPlayerController.getContainer()!!)
                layoutControllerBig(inMeetingPlayerController.getCoverImage()!!)
                layoutTextureBig(inMeetingPlayerController.getTextureView()!!)
                isBigMode = false
            } else {
                layoutControllerSmall(inMeetingPlayerController.getContainer()!!)
                layoutControllerSmall(inMeetingPlayerController.getCoverImage()!!)
                layoutTextureSmall(inMeetingPlayerController.getTextureView()!!)
            }
        }
    }

    /**
     * 布局视频控制层 - 大视频
     */
    fun layoutControllerBig(controllerView: View) {
        isBigMode = true
        val width: Int
        val height: Int
        // Landscape example: a screen width of 1800 gives 900 and 1600, passed as 1600 wide by 900
        // tall. Portrait: screen 1140 with 80 dp as 240 px gives 900 wide by 1600 tall. Both are
        // centred.
        if (isLandscape) {
            width = NumberRounding.round(DensityUtil.getScreenWidth() * bigWidthRatio)
            height = NumberRounding.round(width / aspectRatio)
        } else {
            width = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(80f)
            height = NumberRounding.round(width / aspectRatio)
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "PlayerTextureViewManager updateControllerViewForBig width = ${width}height = $height", null,
            "PlayerTextureViewManager.kt", "updateControllerViewForBig", 93
        )
        val layoutParams =
            if (isLandscape) {
                RelativeLayout.LayoutParams(height, width)
            } else {
                RelativeLayout.LayoutParams(width, height)
            }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        controllerView.layoutParams = layoutParams
    }

    /**
     * 布局视频控制层 - 小视频
     */
    fun layoutControllerSmall(controllerView: View) {
        isBigMode = false
        // Portrait example: screen 1125 gives 450 wide by 800 tall at the top end, 16 dp from the
        // end and 29 dp from the top.
        if (isLandscape) {
            layoutControllerSmallInLand(controllerView)
        } else {
            val width = NumberRounding.round(DensityUtil.getScreenWidth() * smallWidthRatio)
            val height = NumberRounding.round(width / aspectRatio)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "PlayerTextureViewManager updateControllerViewForSmall width = ${width}height = $height", null,
                "PlayerTextureViewManager.kt", "updateControllerViewForSmall", 129
            )
            val layoutParams =
                if (isLandscape) {
                    RelativeLayout.LayoutParams(height, width)
                } else {
                    RelativeLayout.LayoutParams(width, height)
                }
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            layoutParams.marginEnd = DensityUtil.dpToPx(16f)
            layoutParams.topMargin = DensityUtil.dpToPx(29f)
            controllerView.layoutParams = layoutParams
        }
    }

    /**
     * 横屏中的小窗布局
     */
    private fun layoutControllerSmallInLand(controllerView: View) {
        // Height is width times the ratio, so this box is wider than tall: if 224 dp is 448 px it
        // is 448 by 252.
        val width = NumberRounding.round(DensityUtil.dpToPx(224f).toFloat())
        val height = NumberRounding.round(width * aspectRatio)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "PlayerTextureViewManager updateControllerViewForSmallInLand width = ${width}height = $height", null,
            "PlayerTextureViewManager.kt", "updateControllerViewForSmallInLand", 146
        )
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        layoutParams.marginEnd = DensityUtil.dpToPx(44f)
        layoutParams.topMargin = DensityUtil.dpToPx(5f)
        controllerView.layoutParams = layoutParams
    }

    /**
     * 布局视频播放层。 — 大视频
     */
    fun layoutTextureBig(textureView: View) {
        isBigMode = true
        val width: Int
        val height: Int
        // Both values go swapped into LayoutParams, as in the log text. Landscape: screen 1920
        // gives 960 and 540, i.e. 540 wide by 960 tall. Portrait: 900 px gives 900 wide by 1600
        // tall, the same as the portrait controller.
        if (isLandscape) {
            width = NumberRounding.round(DensityUtil.getScreenWidth() * bigWidthRatio)
            height = NumberRounding.round(width * aspectRatio)
        } else {
            height = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(80f)
            width = NumberRounding.round(height / aspectRatio)
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "PlayerTextureViewManager updateTextureViewForBig width = ${height}height = $width", null,
            "PlayerTextureViewManager.kt", "updateTextureViewForBig", 78
        )
        val layoutParams = RelativeLayout.LayoutParams(height, width)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        textureView.layoutParams = layoutParams
    }

    /**
     * 布局视频播放层。 — 小视频
     */
    fun layoutTextureSmall(textureView: View) {
        isBigMode = false
        if (isLandscape) {
            layoutTextureSmallInLand(textureView)
        } else {
            // Same sizes as the portrait small controller, e.g. 450 by 800 for screen 1125.
            val textureWidth = NumberRounding.round(DensityUtil.getScreenWidth() * smallWidthRatio)

            val height = NumberRounding.round(textureWidth / aspectRatio)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "PlayerTextureViewManager updateTextureViewForSmall width = ${textureWidth}height = $height", null,
                "PlayerTextureViewManager.kt", "updateTextureViewForSmall", 112
            )
            val layoutParams = RelativeLayout.LayoutParams(textureWidth, height)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            layoutParams.marginEnd = DensityUtil.dpToPx(16f)
            layoutParams.topMargin = DensityUtil.dpToPx(29f)
            textureView.layoutParams = layoutParams
        }
    }

    /**
     * 横屏中的小窗布局
     */
    private fun layoutTextureSmallInLand(textureView: View) {
        // If 70 dp is 315 px the height is 560; it sits 120 dp from the end, unlike the 224 dp
        // landscape controller box.
        val textureWidth = NumberRounding.round(DensityUtil.dpToPx(70f).toFloat())
        val height = NumberRounding.round(textureWidth / aspectRatio)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "PlayerTextureViewManager updateTextureViewForSmallInLand width = ${textureWidth}height = $height", null,
            "PlayerTextureViewManager.kt", "updateTextureViewForSmallInLand", 158
        )
        val layoutParams = RelativeLayout.LayoutParams(textureWidth, height)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        layoutParams.marginEnd = DensityUtil.dpToPx(120f)
        layoutParams.topMargin = DensityUtil.dpToPx(5f)
        textureView.layoutParams = layoutParams
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        logInfo("onSurfaceTextureAvailable $surfaceTexture")
        if (surfaceTexture != null) {
            return
        }
        surfaceTexture = surface
        // A new Surface around the given texture; prepare here does nothing when play has not yet
        // set a source, and play then prepares with the kept texture.
        val surface = Surface(surface)
        PlayerManager.setSurface(surface)
        PlayerManager.prepare()
    }

    /**
     * TextureView释放后回调，停止播放。
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // The player and Surface are released on PlayerManager's worker thread. Returning true
        // lets the TextureView release the texture, while the kept reference stays until
        // releaseSurface.
        PlayerManager.stop()
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

}
