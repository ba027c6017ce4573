/*
 * Rebuilds the content text, already bound by the base class, into a line of three 14dp inline
 * icons. Each icon is followed by the matching ';'-separated segment of the original text.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.CenteredImageSpan
import com.tencent.wemeet.sdk.util.DensityUtil

@WemeetModule(name = "app")
class CommonNotifyDownloadRoomsItemView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : CommonNotifyItemView(ctx, attrs, style) {

    override fun bindData(data: Variant.Map) {
        super.bindData(data)
        val contentTv: TextView = findViewById(R.id.content)
        // This is a raw pixel value, not converted from dp.
        contentTv.compoundDrawablePadding = 4
        val res = contentTv.text.toString()
        val iconIds =
            listOf(
                R.drawable.common_notify_show_download_rooms_4k,
                R.drawable.common_notify_show_download_rooms_arrow,
                R.drawable.common_notify_show_download_rooms_screen
            )
        // Segments pair with icons by index. "a;b" gives icon1 a, icon2 b, and icon3 with no text;
        // a fourth segment or more is dropped.
        val items = res.split(";")
        val sp = SpannableStringBuilder()
        iconIds.forEachIndexed { index, iconId ->
            val iconDrawable = ContextCompat.getDrawable(contentTv.context, iconId)
            val size = DensityUtil.dp(14f)
            if (iconDrawable != null) {
                iconDrawable.setBounds(0, 0, size, size)
                // The space is a placeholder character that the image span replaces; the span
                // covers only that last character.
                sp.append(" ")
                sp.setSpan(
                    CenteredImageSpan(iconDrawable),
                    sp.length - 1,
                    sp.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sp.append(" ")
            }
            // If a drawable fails to load, its icon is skipped but its text segment is still
            // appended.
            if (index < items.size) {
                sp.append(items[index])
                sp.append("  ")
            } else {
                // When no segment is left for this icon, a single space pads it instead of text.
                sp.append(" ")
            }

        }
        contentTv.text = sp
    }
}
