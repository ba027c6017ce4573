package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The unread-messages tip of the full-screen chat (layout chat_main_full_view and its binding name
 * it); nothing sets more on it than a text view holds.
 */
class UnreadTips @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
