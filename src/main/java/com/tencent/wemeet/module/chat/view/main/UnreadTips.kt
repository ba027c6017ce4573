package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The unread-messages tip of the full-screen chat (layout chat_main_full_view and its binding name
 * it): a text view that shows the unread-messages text while it is visible.
 */
class UnreadTips @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** Shows the tip with the given text, or hides it. */
    fun setState(visible: Boolean, content: String) {
        text = content
        visibility = if (visible) VISIBLE else GONE
    }
}
