/*
 * Interpolates the main video's display size between the owner's scale-start size and the target
 * size from calcMainVideoImageSizeOf, then centers it and calls updateMainVideoBounds. It reads
 * and writes fields on the shared InMeetingVideosSpeakerView, so the owner's widget and source
 * sizes must be set before invoke runs.
 */
package com.tencent.wemeet.module.video.view

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 按动画进度 [progress] 计算主视频显示宽高Px 及左、上边距Px，并刷新主视频布局
 */
private class AdaptMainVideoImageToWidgetAction(
    private val owner: InMeetingVideosSpeakerView,
    private val progress: Float,
) : () -> Unit {
    override fun invoke() {
        // Without a widget width or source width there is no target to scale toward, so the
        // display fields keep their previous values.
        if (owner.mMainVideoWidgetWidth <= 0 || owner.mMainVideoSrcWidth <= 0) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "mMainVideoWidgetWidth=${owner.mMainVideoWidgetWidth} mMainVideoSrcWidth=${owner.mMainVideoSrcWidth}",
                null, "InMeetingVideosSpeakerView.kt", "invoke", 1327
            )
            return
        }
        val scaleSize = calcMainVideoImageSizeOf(owner)
        // Linear interpolation, truncated to Int: start 400, target 1000 and progress 0.5 give 400
        // + 300 = 700; progress 0 keeps the start size.
        owner.mMainVideoDisplayWidth =
            owner.scaleStartWidth + ((scaleSize.width - owner.scaleStartWidth) * progress).toInt()
        owner.mMainVideoDisplayHeight =
            owner.scaleStartHeight + ((scaleSize.height - owner.scaleStartHeight) * progress).toInt()

        if (isPortraitScreenShareLayoutOf(owner)) {
            // Centers on the screen-share midpoint instead of the widget, clamped so the top never
            // goes negative.
            owner.mMainVideoDisplayTop =
                (getScreenShareMidYOf(owner) - owner.mMainVideoDisplayHeight / 2).coerceAtLeast(0)
            owner.mMainVideoDisplayLeft = (owner.mMainVideoWidgetWidth - owner.mMainVideoDisplayWidth) / 2
        } else {
            owner.mMainVideoDisplayTop = (owner.mMainVideoWidgetHeight - owner.mMainVideoDisplayHeight) / 2
            owner.mMainVideoDisplayLeft = (owner.mMainVideoWidgetWidth - owner.mMainVideoDisplayWidth) / 2
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "adaptMainVideoImageToWidgetWithAnim\n" +
                    "mMainVideoDisplayWidth = ${owner.mMainVideoDisplayWidth} mMainVideoDisplayHeight = ${owner.mMainVideoDisplayHeight}\n" +
                    "mMainVideoDisplayLeft = ${owner.mMainVideoDisplayLeft} mMainVideoDisplayTop = ${owner.mMainVideoDisplayTop}\n" +
                    "mScreenShareMidY = ${owner.screenShareMidYField}\n" +
                    "scale = ${owner.binding.mainVideoView.scaleX}",
            null, "InMeetingVideosSpeakerView.kt", "invoke", 1346
        )
        // Runs last so the layout picks up all four values written above.
        owner.updateMainVideoBounds()
    }
}
