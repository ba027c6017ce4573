/*
 * Sets a TextView to the title, one space, then the content, and tints only the title characters
 * with the bullet content color.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.tencent.wemeet.module.chat.R

/**
 * 专用于使用TextView实现气泡，设置title和content
 */
fun TextView.setBulletTitleAndContent(title: String, content: String) {
    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(title)

    spannableStringBuilder.append(" ")

    spannableStringBuilder.append(content)

    // The span covers indices 0 to title.length, so the space and the content keep the default
    // color; an empty title gives an empty range.
    spannableStringBuilder.setSpan(
        ForegroundColorSpan(context.resources.getColor(R.color.wm_chat_chatting_notify_bullet_content)),
        0,
        title.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    setText(spannableStringBuilder)
}
