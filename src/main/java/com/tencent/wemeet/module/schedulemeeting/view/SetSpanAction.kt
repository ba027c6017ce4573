/*
 * Sets a TextView's text to the given builder, first appending an arrow image when that drawable
 * resolves; the builder itself is appended to, not a copy.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.view.DensityUtil

class SetSpanAction(private val ssb: SpannableStringBuilder) :
    (TextView) -> Unit {

    override fun invoke(tv: TextView) {
        // Appends a small arrow icon after the text, when the drawable is available
        ContextCompat.getDrawable(tv.context, R.drawable.ic_blue_arrow_right_small)?.also {
            // ImageSpan draws the drawable at its bounds, so both sides are set to 16dp converted
            // to pixels.
            it.setBounds(0, 0, DensityUtil.dpToPx(16), DensityUtil.dpToPx(16))
            ImageSpan(it).also { span ->
                with(ssb) {
                    append(" ")
                    // The span covers only the just-appended space, so for "Doc" it spans 3 to 4
                    // and the image takes that one character.
                    setSpan(
                        span,
                        length - 1,
                        length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
        // The text is still set when the drawable is missing, just without the arrow.
        tv.text = ssb
    }

}
