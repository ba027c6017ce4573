/*
 * A horizontal row for one chat message: construction inflates the message binding into this
 * LinearLayout and exposes the content and sender name text views, so a caller can set them
 * directly.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import ixlaza.binding.ChatMessageBinding

@WemeetModule(name = "historical_meetings")
class ChatRecordItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ChatMessageBinding
    val msgContent: TextView
    val msgSenderName: TextView

    init {
        // Inflates with this view as the parent, and the two exposed fields come from the
        // resulting binding.
        binding = ChatMessageBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        msgContent = binding.content
        msgSenderName = binding.senderName
    }
}
