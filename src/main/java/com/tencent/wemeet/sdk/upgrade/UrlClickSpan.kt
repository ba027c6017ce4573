/*
 * Span for a row title that passes its url to the callback when tapped. It is drawn in the given
 * color, bold and without an underline.
 */
package com.tencent.wemeet.sdk.upgrade

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class UrlClickSpan(private val color: Int, private val callback: (String) -> Unit, private val url: String) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        callback(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
        ds.isFakeBoldText = true
    }

}
