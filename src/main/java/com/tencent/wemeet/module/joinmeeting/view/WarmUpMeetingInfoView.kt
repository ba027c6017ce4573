/*
 * Shows warm-up meeting details as three title rows (code, subject, time) with matching content
 * rows, which setUIData fills from a Variant.Map. Each row reads one fixed key through the
 * setTextFromData extension, which leaves the TextView unchanged when its key is absent. After the
 * titles are set, all three title views can receive the measured width of the title with the most
 * characters, giving them one shared width. The copy and subject click handlers pass the current
 * text of the relevant TextView to a lambda supplied by the caller.
 */
package com.tencent.wemeet.module.joinmeeting.view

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
import com.tencent.wemeet.sdk.view.ViewUtils
import joinmeeting.binding.WarmUpInfoBinding
import kotlin.jvm.JvmOverloads

@WemeetModule(name = "join_meeting")
class WarmUpMeetingInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        // Init blocks and property initializers run in declaration order, so the orientation is
        // set before binding inflates the children.
        orientation = VERTICAL
    }

    private val binding: WarmUpInfoBinding = WarmUpInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Temporarily puts content into tv so that the paint and text match, measures the single-line
     * width in pixels with Layout.getDesiredWidth, and then restores the previous text. A null
     * content becomes empty text and measures 0.
     */
    private fun measureTextSize(content: String?, tv: TextView): Float {
        val oldString = tv.text
        val paint = tv.getPaint()
        tv.text = content
        val txtWidth = Layout.getDesiredWidth(tv.text.toString(), 0, tv.text.length, paint)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "txt length:$txtWidth", null,
            "WarmUpMeetingInfoView.kt", "measureTextSize", 91)
        tv.text = oldString
        return txtWidth
    }

    public fun showMeetingInfoDetail(listener: (String) -> Unit) {
        // The lambda receives the subject content's text at click time, not the text present when
        // the handler was registered.
        binding.tvMeetingSubjectContent.setOnThrottleClickListener{
            listener(binding.tvMeetingSubjectContent.text.toString())
        }
    }

    /**
     * The optional callback receives true when the key was found and applied, and false when the
     * previous text was kept.
     */
    fun TextView.setTextFromData(data: Variant.Map, key: String, callback: ((Boolean) -> Unit)? = null) {
        if (data.has(key)) {
            this.text = data.getString(key)
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }

    fun setCopyMeetingCodeButtonVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.ivCopyMeetingCode, visible)
    }

    public fun setCopyMeetingCodeClickListener(listener: (String) -> Unit) {
        binding.ivCopyMeetingCode.setOnThrottleClickListener{
            listener(binding.tvMeetingCodeContent.text.toString())
        }
    }

    fun setUIData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null,
            "WarmUpMeetingInfoView.kt", "setUIData", 27)
        // 会议号
        binding.tvMeetingCodeTitle.setTextFromData(
            data,
            "WarmupMediaUiDataFields_kStringMeetingCodeTitle"
        )
        // 会议主题
        binding.tvMeetingSubjectTitle.setTextFromData(
            data,
            "WarmupMediaUiDataFields_kStringMeetingThemeTitle"
        ) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "save:$it", null,
                "WarmUpMeetingInfoView.kt", "invoke", 30)
        }
        // 会议时间
        binding.tvMeetingTimeTitle.setTextFromData(
            data,
            "WarmupMediaUiDataFields_kStringMeetingTimeTitle"
        )

        // 选最长的
        val maxTitle = listOf<String>(
            binding.tvMeetingCodeTitle.text.toString(),
            binding.tvMeetingSubjectTitle.text.toString(),
            binding.tvMeetingTimeTitle.text.toString(),
        ).maxByOrNull { it.length }
        // maxByOrNull compares character counts rather than rendered widths, and the winner is
        // measured with the code title's paint. Example: titles of 3, 5 and 4 characters pick the
        // 5-character one.
        val titleWidth = measureTextSize(maxTitle, binding.tvMeetingCodeTitle)
        // Widths are set only when the measurement is below the code title's maxWidth; otherwise
        // all three keep their current widths. toInt drops the fraction, so 120.7 becomes 120.
        if(titleWidth < binding.tvMeetingCodeTitle.maxWidth) {
            val intTitleWidth = titleWidth.toInt()
            binding.tvMeetingCodeTitle.width = intTitleWidth
            binding.tvMeetingSubjectTitle.width = intTitleWidth
            binding.tvMeetingTimeTitle.width = intTitleWidth
        }

        // 会议号内容
        binding.tvMeetingCodeContent.setTextFromData(
            data,
            "WarmupMediaUiDataFields_kStringMeetingCode"
        )
        // 会议主题内容
        binding.tvMeetingSubjectContent.setTextFromData(
            data,
            "WarmupMediaUiDataFields_kStringMeetingTheme"
        )
        // 会议时间内容
        binding.tvMeetingTimeContent.setTextFromData(
            data,
            "WarmupMediaUiDataFields_kStringMeetingTime"
        )
    }
}
