/*
 * Supplies ImmersiveBarsLayout with a bit mask and a bottom offset for the caption area, and
 * switches the horizontal margins when the orientation changes. getPortraitHeight sets bit 0x80 in
 * the mask it is given and getLandscapeHeight clears it. getOffset then reads the same bit from
 * the mask of views above to choose between two bottom margins. All four dimensions are read once
 * at construction, and the methods only choose among them.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class InMeetingCaptionFrame @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        style: Int = 0
) : FrameLayout(ctx, attrs, style), ImmersiveBarsLayout.OffsetProvider, ImmersiveBarsLayout.SizeProvider {

    /**
     * Each margin is a pixel offset from resources; the fields are never reassigned, so the view
     * must be recreated for new values to apply.
     */
    private val captionMarginBottomDefault =
            resources.getDimensionPixelOffset(R.dimen.core_caption_margin_bottom_default)

    private val captionMarginBottomAboveFloatingMic =
            resources.getDimensionPixelOffset(R.dimen.core_caption_margin_bottom_above_floating_mic)

    private val captionMarginVerticalLand =
            resources.getDimensionPixelOffset(R.dimen.core_caption_margin_vertical_land)

    private val captionMarginVerticalPortrait =
            resources.getDimensionPixelOffset(R.dimen.core_caption_margin_vertical_portrait)

    // 0x80: 悬浮麦克风所占的标志位
    override fun getPortraitHeight(ids: Int): Int = ids or 0x80

    /**
     * Keeps every other bit and clears only 0x80, e.g. 0x81 becomes 0x01; getPortraitHeight turns
     * 0x01 into 0x81.
     */
    override fun getLandscapeHeight(ids: Int): Int = ids and 0x80.inv()

    /**
     * The chosen margin is returned negated, e.g. a 48px margin gives an offset of -48, which
     * moves the frame up by that amount.
     */
    override fun getOffset(aboveIds: Int, params: ImmersiveBarsLayout.LayoutParams): Int {
        return if (aboveIds and 0x80 != 0) {
            captionMarginBottomAboveFloatingMic
        } else {
            captionMarginBottomDefault
        }.let { -it }
    }

    /**
     * Only the start and end margins change, and top and bottom are left alone; if layoutParams is
     * null or not a MarginLayoutParams, the safe cast skips the update.
     */
    fun onOrientationChanged(isLand: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, isLand.toString(), null,
                "InMeetingCaptionFrame.kt", "onOrientationChanged", 34)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            val margin =
                    if (isLand)
                        captionMarginVerticalLand
                    else
                        captionMarginVerticalPortrait

            marginStart = margin
            marginEnd = margin
        }
    }
}
