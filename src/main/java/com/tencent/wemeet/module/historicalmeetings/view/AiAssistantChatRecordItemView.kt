/*
 * A horizontal row for one AI assistant chat record: the init block inflates the speaker binding
 * into this LinearLayout and exposes its avatar, avatar icon, symbol and content views as public
 * fields, so callers fill them directly.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.AvatarBorderView
import ixlaza.binding.AiChatSpeakerBinding

@WemeetModule(name = "historical_meetings")
class AiAssistantChatRecordItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: AiChatSpeakerBinding
    val aiChatAvatarView: AvatarBorderView
    val aiChatAvatar: ImageView
    val aiChatSymbol: TextView
    val aiChatContent: TextView

    init {
        // Inflates the speaker layout with this view as its parent; the exposed fields are
        // assigned from the binding right after, so they are set once construction ends.
        binding = AiChatSpeakerBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        aiChatAvatarView = binding.avatar
        aiChatAvatar = binding.avatarIcon
        aiChatSymbol = binding.symbol
        aiChatContent = binding.content
    }
}
