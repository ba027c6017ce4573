/*
 * Shows one user's video stream in a child texture view, which exists only while both the start
 * state and the single-view flag are set. When both become true, updateViewState creates the
 * texture view and sends the view model the user and stream ids. When either is cleared, it sends
 * the same command with an empty stream id, removes the texture view and hides this view.
 * setSingleVideoPosition gives the pixel rectangle of the single video, setPosition gives
 * fractions of that rectangle, and updateLayout combines them into the texture view's size and
 * position. Frames arrive through onReceiverImageRedraw and are rendered only while the texture
 * view exists.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "video")
class PortraitVideoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    /**
     * The four scale fields are fractions of the rectangle given by mWidthSingleVideo,
     * mHeightSingleVideo, mLeftSingleVideo and mTopSingleVideo.
     */
    data class PositionInfo(
        var leftPositionScale: Double = 0.0,
        var topPositionScale: Double = 0.0,
        var bottomPositionScale: Double = 0.0,
        var rightPositionScale: Double = 0.0,

        var mWidthSingleVideo: Int = 0,
        var mHeightSingleVideo: Int = 0,
        var mLeftSingleVideo: Int = 0,
        var mTopSingleVideo: Int = 0,
        var mDisplayMixWidth: Int = 0,
        var mDisplayMixHeight: Int = 0,
        var mSingleVideoScale: Float = 0f,
    )
    /**
     * Non-null exactly while the video is shown. updateViewState and setUser both branch on it.
     */
    private var textureView: VideoTextureView? = null
    private var singleViewShow = false
    private var startState = false
    private val positionInfo = PositionInfo()
    private var streamId = ""
    private var userId = ""

    private fun updateViewState() {
        // Both flags are required. The null checks make a repeated call with an unchanged state do
        // nothing.
        if (startState && singleViewShow) {
            if (textureView == null) {
                // The texture view is created before the stream is attached, since
                // onReceiverImageRedraw drops frames while it is missing.
                createTextureView()
                attachStream()
            }
        } else {
            if (textureView != null) {
                // Same command as attachStream but with an empty stream id. It is sent before the
                // texture view is removed.
                val params = Variant.CREATOR.newMap().apply {
                    set(
                        "PictureInPictureRecvVmSetUserInfoFields_kStringUserId",
                        userId
                    )
                    set("PictureInPictureRecvVmSetUserInfoFields_kStringStreamId", "")
                }
                if (isViewModelAttached()) {
                    getViewModel().handle(
                        705613, params
                    )
                }
                destroyTextureView()
                isVisible = false
            }
        }
    }

    private fun createTextureView() {
        if (textureView == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "PortraitVideoView.kt",
                "createPortraitTextureView", 129)
            textureView = VideoTextureView(context).apply {
                setHasTransparent(true)
                setFormat(2)
                // Index 0 puts the video beneath any other children of this FrameLayout, because
                // earlier children draw first.
                addView(this, 0)
            }
        }
        // Applies any position stored while no texture view existed, because updateLayout does
        // nothing until one is present.
        updateLayout()
    }

    private fun destroyTextureView() {
        textureView?.let {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "PortraitVideoView.kt",
                "destroyPortraitVideoView", 140)
            removeView(it)
            textureView = null
        }
    }

    private fun updateLayout() {
        textureView?.let {
            // Example: mWidthSingleVideo 1000 with leftPositionScale 0.1 and rightPositionScale
            // 0.6 gives width 500. With mLeftSingleVideo 20, the left edge is 20 + 1000 × 0.1 =
            // 120. Height and top follow the same rule vertically.
            val width =
                (positionInfo.mWidthSingleVideo * (positionInfo.rightPositionScale - positionInfo.leftPositionScale)).toInt()
            val height =
                (positionInfo.mHeightSingleVideo * (positionInfo.bottomPositionScale - positionInfo.topPositionScale)).toInt()
            val left =
                positionInfo.mLeftSingleVideo + positionInfo.mWidthSingleVideo * positionInfo.leftPositionScale
            val top =
                positionInfo.mTopSingleVideo + positionInfo.mHeightSingleVideo * positionInfo.topPositionScale
            ViewUtils.setSizeAndPosition(
                it,
                width,
                height,
                left.toInt(),
                top.toInt()
            )
        }
    }

    private fun attachStream() {
        val params = Variant.CREATOR.newMap().apply {
            set(
                "PictureInPictureRecvVmSetUserInfoFields_kStringUserId",
                userId
            )
            set("PictureInPictureRecvVmSetUserInfoFields_kStringStreamId", streamId)
        }
        // Without an attached view model the ids are not sent, but the view is still made visible.
        if (isViewModelAttached()) {
            getViewModel().handle(
                705613, params
            )
        }
        isVisible = true
    }

    fun setPosition(data: Variant.Map, isStart: Boolean) {
        data.let {
            positionInfo.leftPositionScale = it.getDouble("left")
            positionInfo.topPositionScale = it.getDouble("top")
            positionInfo.bottomPositionScale = it.getDouble("bottom")
            positionInfo.rightPositionScale = it.getDouble("right")
        }
        // With isStart, the layout is applied by createTextureView when setStartState creates the
        // view. Otherwise the existing view is repositioned directly.
        if (isStart) {
            setStartState(true)
        } else {
            updateLayout()
        }
    }

    /**
     * 设置用户信息
     */
    fun setUser(userId: String, stream: String) {
        this.userId = userId
        this.streamId = stream
        // With no texture view, the ids are only stored, and updateViewState sends them when it
        // creates one.
        if (textureView != null) {
            attachStream()
        }
    }

    fun setSingleVideoPosition(
        widthSingleVideo: Int,
        heightSingleVideo: Int,
        leftSingleVideo: Int,
        topSingleVideo: Int,
        singleVideoScale: Float,
        displayMinWidth: Int,
        displayMinHeight: Int
    ) {
        positionInfo.apply {
            this.mSingleVideoScale = singleVideoScale
            this.mWidthSingleVideo = widthSingleVideo
            this.mHeightSingleVideo = heightSingleVideo
            this.mLeftSingleVideo = leftSingleVideo
            this.mTopSingleVideo = topSingleVideo
            this.mDisplayMixWidth = displayMinWidth
            this.mDisplayMixHeight = displayMinHeight
        }
        updateLayout()
    }

    /**
     * 画面刷新，重新设置图像数据
     */
    @VMProperty(name = 961336)
    @Suppress("UNUSED")
    fun onReceiverImageRedraw(data: Variant.Map) {
        val width = data.getInt("width")
        val height = data.getInt("height")
        // Frames are dropped while no texture view exists.
        textureView?.renderFrame(data.getPointer("data"), width, height)
    }

    fun setSingleViewShow(state: Boolean) {
        singleViewShow = state
        updateViewState()
    }

    fun setStartState(state: Boolean) {
        startState = state
        updateViewState()
    }

    fun setTargetViewSize(width: Int, height: Int) {
        val params = Variant.CREATOR.newMap().apply {
            set("PictureInPictureRecvVmSetTargetViewSizeFields_kIntegerWidth", width)
            set("PictureInPictureRecvVmSetTargetViewSizeFields_kIntegerHeight", height)
        }
        // Without an attached view model the size is not sent, and only a log line is written.
        if(isViewModelAttached()) {
            getViewModel().handle(
                286647, params
            )
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "view model detached!!!", null,
                "PortraitVideoView.kt", "setTargetViewSize", 51)
        }
    }

    override val viewModelType: Int
        get() = 453019148
}
