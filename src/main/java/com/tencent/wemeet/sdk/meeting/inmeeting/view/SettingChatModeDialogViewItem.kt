/*
 * Builds one row of the chat-mode settings dialog from a view binding inflated into this
 * RelativeLayout. setContent fills the title, shows or hides the separator line, and stores tagId
 * as the container's tag.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.SettingChatModeItemBinding

class SettingChatModeDialogViewItem(ctx: Context) : RelativeLayout(ctx) {

    private val binding =
        SettingChatModeItemBinding.inflate(LayoutInflater.from(this.getContext()), this, true);

    fun setContent(title: String, lineVisible: Boolean, tagId: String) {
        binding.name.text = title
        if (lineVisible) {
            binding.line.visibility = VISIBLE
        } else {
            binding.line.visibility = GONE
        }
        binding.container.tag = tagId
    }
}
