/*
 * Text view that shows a red-packet message's receiver information in chat, driven by a stateful
 * view model. The model pushes a Variant.Map into onUpdateContent, which joins receiver_info and
 * receiver_info_suffix. When the range check passes, part of the suffix becomes clickable in the
 * R.color.wm_r4 colour. Tapping the view sends an action to the same view model. The message
 * reports itself as neither editable nor pinned.
 */
package com.tencent.wemeet.module.redpacket.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import binding2.SpanFactory
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import com.tencent.wemeet.sdk.util.R

@WemeetModule("red_packet")
class ChatRedPacketMessageRecipient @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : AppCompatTextView(ctx, attrs, style), MVVMStatefulView, MessageBaseInfo, View.OnClickListener {

    override val viewModelMetadata = ViewModelMetadata(922544063)

    /**
     * Always false; assignments are ignored.
     */
    override var isEditable: Boolean
        get() = false
        set(value) {}

    override val isPinned: Boolean get() = false

    override fun onClick(v: View) {
        // Only clicks on this view itself reach the view model.
        if (v == this) {
            val viewModel: StatefulViewModel = this.getViewModel()
            viewModel.handle(380642)
        }
    }

    init {
        setOnClickListener(this)
    }

    @VMProperty(name = 942189)
    fun onUpdateContent(data: Variant.Map) {
        val infoStr = data.getString("receiver_info")
        val infoSuffix = data.getString("receiver_info_suffix")
        val suffixClickRangeLocation = data.getInt("suffix_click_range_location")
        val suffixClickRangeLength = data.getInt("suffix_click_range_length")
        // The click range is measured from the start of the suffix. It is used only in a Chinese
        // locale, with a non-zero length, and with start and end inside the joined text. Example:
        // info "AB", suffix "xyz", location 1 and length 2 give the span 3..5 over "yz".
        if (LocaleManager.isChineseLanguage() && suffixClickRangeLength != 0 && (suffixClickRangeLocation + infoStr.length) >= 0 && (suffixClickRangeLocation + infoStr.length + suffixClickRangeLength) <= (infoStr + infoSuffix).length) {
            val content = infoStr + infoSuffix
            val start = suffixClickRangeLocation + infoStr.length
            val end = start + suffixClickRangeLength
            setText(
                SpanFactory.createClickableSpan(
                    context, content, start, end, ContextCompat.getColor(context, R.color.wm_r4)
                )
            )
        } else {
            // If any check fails, the plain joined text is shown without a clickable part.
            setText(infoStr + infoSuffix)
        }
    }
}
