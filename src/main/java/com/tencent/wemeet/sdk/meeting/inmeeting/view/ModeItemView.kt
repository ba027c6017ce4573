package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.R

/**
 * One row of the chat mode dialog: the mode's wording with a line under it; the tag holds the
 * mode id.
 */
class ModeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        id = R.id.settingChatModeItemView
        LayoutInflater.from(context).inflate(R.layout.item_inmeeting_setting_chat_mode_action, this, true)
    }

    fun bind(content: String, hasLine: Boolean, tag: String) {
        findViewById<TextView>(R.id.settingChatModeItemName).text = content
        findViewById<View>(R.id.settingChatModeItemLine).visibility = if (hasLine) View.VISIBLE else View.GONE
        this.tag = tag
    }
}
