/*
 * A vertical layout that shows a meeting's code, subject and time, each as a title and value row.
 * setUIData fills every row's TextView from a Variant.Map through bindText, then gives the three
 * title columns one shared width. The copy button's listener reads the meeting code straight from
 * its TextView when clicked. Titles must be bound before the width step, because that step
 * measures their current text.
 */
package com.tencent.wemeet.module.warmupmedia.view

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import joinmeeting.binding.WarmUpInfoBinding

@WemeetModule(name = "warmup_media")
class WarmUpMeetingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    init {
        // Vertical orientation stacks the inflated title/value rows one below another.
        orientation = VERTICAL
    }

    /**
     * Inflates the layout with this view as parent, so the rows become children of this
     * LinearLayoutCompat.
     */
    private val binding = WarmUpInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Briefly puts content into tv so it is measured with that view's own paint, then restores the
     * old text. Returns the unwrapped single-line width in pixels.
     */
    private fun measureTextSize(content: String, tv: TextView): Float {
        val oriTxt = tv.text
        val paint = tv.paint
        tv.text = content
        val textLength = Layout.getDesiredWidth(tv.text.toString(), 0, tv.text.length, paint)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "txt length:$textLength", null, "WarmUpMeetingInfoView.kt", "measureTextSize", 85)
        tv.text = oriTxt
        return textLength
    }

    fun setCopyMeetingCodeButtonVisible(visible: Boolean) {
        binding.ivCopyMeetingCode.setVisible(visible)
    }

    /**
     * The code is read when the click happens, so the listener gets whatever the last setUIData
     * displayed.
     */
    fun setCopyMeetingCodeClickListener(listener: (code: String) -> Unit) {
        binding.ivCopyMeetingCode.setOnThrottleClickListener {
            listener.invoke(binding.tvMeetingCodeContent.text.toString())
        }
    }

    /**
     * A key missing from data leaves that view's earlier text in place.
     */
    fun setUIData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null, "WarmUpMeetingInfoView.kt", "setUIData", 27)
        binding.run {
            tvMeetingCodeTitle.bindText(
                data,
                "WarmupMediaUiDataFields_kStringMeetingCodeTitle"
            )
            tvMeetingSubjectTitle.bindText(
                data,
                "WarmupMediaUiDataFields_kStringMeetingThemeTitle"
            ) { save ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "save:$save", null, "WarmUpMeetingInfoView.kt", "invoke", 30)
            }
            tvMeetingTimeTitle.bindText(
                data,
                "WarmupMediaUiDataFields_kStringMeetingTimeTitle"
            )

            // Give all title columns the width of the longest title, if it fits
            listOf(
                tvMeetingCodeTitle.text.toString(),
                tvMeetingSubjectTitle.text.toString(),
                tvMeetingTimeTitle.text.toString()
            ).maxByOrNull { it.length }!!.let { maxTxt ->
                val needWidth = measureTextSize(maxTxt, tvMeetingCodeTitle).toInt()
                // The longest title is picked by character count and then measured in pixels. If
                // needWidth is 120 and maxWidth is 200, all three titles become 120 wide.
                // Otherwise they keep their layout widths.
                if (needWidth < tvMeetingCodeTitle.maxWidth) {
                    tvMeetingCodeTitle.width = needWidth
                    tvMeetingSubjectTitle.width = needWidth
                    tvMeetingTimeTitle.width = needWidth
                }
            }

            tvMeetingCodeContent.bindText(
                data,
                "WarmupMediaUiDataFields_kStringMeetingCode"
            )
            tvMeetingSubjectContent.bindText(
                data,
                "WarmupMediaUiDataFields_kStringMeetingTheme"
            )
            tvMeetingTimeContent.bindText(
                data,
                "WarmupMediaUiDataFields_kStringMeetingTime"
            )
        }
    }

    /**
     * The callback gets true when the key exists and the text was set, and false when it was left
     * unchanged.
     */
    fun TextView.bindText(data: Variant.Map, key: String, callback: ((save: Boolean) -> Unit)? = null) {
        if (data.has(key)) {
            text = data.getString(key)
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }
}
