/*
 * Clickable span that hands its url to the callback when tapped and draws the link text in
 * linkColor with no underline.
 */
package com.tencent.wemeet.module.chat.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class TextLinkSpan(
    private val url: String,
    private val linkColor: Int,
    private val callBack: (url: String) -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        callBack.invoke(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
        ds.isUnderlineText = false
    }
}
