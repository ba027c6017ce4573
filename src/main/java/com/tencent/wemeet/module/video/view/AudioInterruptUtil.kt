/*
 * Turns a state map's interrupt flags into one on-screen state for a video tile. It shows either a
 * full cover (when no video is visible) or a translucent overlay on top of the video, sets the
 * call text, and sizes both views. updateFromParams reduces the flags to an InterruptSubType.
 * applyInterruptState then toggles the cover, the overlay and the optional text view, and calls
 * applySizeInfo. applySizeInfo can also be called alone to resize after a layout change.
 */
package com.tencent.wemeet.module.video.view

import android.util.TypedValue
import android.widget.TextView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.R

object AudioInterruptUtil {
    /**
     * Bundles everything one update needs; sizeInfo defaults to NORMAL with avatarSize 0 and no
     * picture-in-picture.
     */
    data class InterruptUIParams(
        val info: Variant.Map,
        val coverView: InterruptCoverView,
        val interruptView: AudioInterruptView,
        val callText: TextView? = null,
        val sizeInfo: InterruptSizeInfo = InterruptSizeInfo(
            sizeType = SizeType.NORMAL,
            avatarSize = 0f,
            pipMode = false
        )
    )

    data class InterruptSizeInfo(
        private val sizeType: SizeType = SizeType.NORMAL,
        val avatarSize: Float = 0.0f,
        private val pipMode: Boolean = false
    ) {
        /**
         * Picture-in-picture caps BIGGER down to NORMAL: BIGGER with pipMode true gives NORMAL,
         * while SMALL or NORMAL pass through unchanged in either mode.
         */
        fun getSizeType(): SizeType {
            if (pipMode && sizeType == SizeType.BIGGER) {
                return SizeType.NORMAL
            } else {
                return sizeType
            }
        }
    }

    enum class InterruptType(val type: Int) {
        PHONE_CALL(0),
        AUDIO_INTERRUPT(1)
    }

    enum class InterruptSubType(val type: Int) {
        NONE(-1),
        PHONE_CALL_WITH_VIDEO(0),
        PHONE_CALL_WITHOUT_VIDEO(1),
        AUDIO_INTERRUPT_WITH_VIDEO(2),
        AUDIO_INTERRUPT_WITHOUT_VIDEO(3)
    }

    enum class SizeType(val type: Int) {
        BIGGER(0),
        NORMAL(1),
        SMALL(2)
    }

    /**
     * 视频窗口中心区域添加音频中断文案
     */
    fun updateFromParams(params: InterruptUIParams) {
        // Each missing key reads as false, so an empty map leads to InterruptSubType.NONE and
        // hides everything.
        val isVideoVisible = if (params.info.has("video_visible")) params.info.getBoolean("video_visible") else false
        val isPhoneCalling = if (params.info.has("show_phone_calling")) params.info.getBoolean("show_phone_calling") else false
        val isAudioInterrupted = if (params.info.has("show_audio_interrupted")) params.info.getBoolean("show_audio_interrupted") else false
        // A phone call wins over an audio interrupt when both flags are true; video visibility
        // then picks the with- or without-video variant.
        val subType = when {
            isPhoneCalling -> {
                if (isVideoVisible) {
                    InterruptSubType.PHONE_CALL_WITH_VIDEO
                } else {
                    InterruptSubType.PHONE_CALL_WITHOUT_VIDEO
                }
            }
            isAudioInterrupted -> {
                if (isVideoVisible) {
                    InterruptSubType.AUDIO_INTERRUPT_WITH_VIDEO
                } else {
                    InterruptSubType.AUDIO_INTERRUPT_WITHOUT_VIDEO
                }
            }
            else -> InterruptSubType.NONE
        }
        applyInterruptState(subType, params)
    }

    private fun applyInterruptState(
        subType: InterruptSubType,
        params: InterruptUIParams
    ) {
        val coverView = params.coverView
        val callTextView = params.callText
        val interruptView = params.interruptView
        when (subType) {
            // No video visible: the opaque cover carries the interrupt, and the overlay is hidden
            // so the two never show together.
            InterruptSubType.PHONE_CALL_WITHOUT_VIDEO,
            InterruptSubType.AUDIO_INTERRUPT_WITHOUT_VIDEO -> {
                ViewUtils.setVisible(coverView, true)
                coverView.showInterruptType(
                    if (subType == InterruptSubType.PHONE_CALL_WITHOUT_VIDEO) {
                        InterruptType.PHONE_CALL
                    } else {
                        InterruptType.AUDIO_INTERRUPT
                    }
                )
                callTextView?.let {
                    ViewUtils.setVisible(it, true)
                    // A missing phone_calling_text key leaves the text empty rather than showing
                    // stale text.
                    it.text = if (params.info.has("phone_calling_text")) params.info.getString("phone_calling_text") else ""
                    // Text size is chosen here because the applySizeInfo call below passes no
                    // callTextView. The size is 16 for BIGGER and 12 otherwise, the same choice
                    // applySizeInfo makes.
                    val textSizeId = if (params.sizeInfo.getSizeType() == SizeType.BIGGER) {
                        R.dimen.uikit_dimen_16
                    } else {
                        R.dimen.uikit_dimen_12
                    }
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.resources.getDimensionPixelSize(textSizeId).toFloat())
                }
                ViewUtils.setVisible(interruptView, false)
                applySizeInfo(params.sizeInfo.getSizeType(), params.sizeInfo.avatarSize, coverView, interruptView)
            }

            // Video visible: the overlay sits over the video and displays the phone text itself,
            // so the cover and the separate call text are hidden.
            InterruptSubType.PHONE_CALL_WITH_VIDEO,
            InterruptSubType.AUDIO_INTERRUPT_WITH_VIDEO -> {
                ViewUtils.setVisible(coverView, false)
                callTextView?.let {
                    ViewUtils.setVisible(it, false)
                }
                val phoneCallText = if (params.info.has("phone_calling_text")) params.info.getString("phone_calling_text") else ""
                ViewUtils.setVisible(interruptView, true)
                interruptView.showInterruptType(
                    if (subType == InterruptSubType.PHONE_CALL_WITH_VIDEO) {
                        InterruptType.PHONE_CALL
                    } else {
                        InterruptType.AUDIO_INTERRUPT
                    },
                    phoneCallText
                )
                applySizeInfo(params.sizeInfo.getSizeType(), params.sizeInfo.avatarSize, coverView, interruptView)
            }

            else -> {
                ViewUtils.setVisible(coverView, false)
                ViewUtils.setVisible(interruptView, false)
                callTextView?.let {
                    ViewUtils.setVisible(it, false)
                }
            }
        }
    }

    /**
     * Only resizes and never changes visibility or content; callTextView is optional and is left
     * untouched when null.
     */
    fun applySizeInfo(
        sizeType: SizeType,
        avatarSize: Float,
        coverView: InterruptCoverView,
        interruptView: AudioInterruptView,
        callTextView: TextView? = null,
    ) {
        // An avatar of 160 or less counts as small, so the default avatarSize of 0 is small and
        // 200 is not.
        val isSmallAvatar = avatarSize <= 160
        callTextView?.let {
            val textSizeId = if (sizeType == SizeType.BIGGER) {
                R.dimen.uikit_dimen_16
            } else {
                R.dimen.uikit_dimen_12
            }
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.resources.getDimensionPixelSize(textSizeId).toFloat())
        }
        coverView.applySizeType(sizeType, isSmallAvatar)
        interruptView.updateSizeLayout(sizeType, isSmallAvatar)
    }
}
