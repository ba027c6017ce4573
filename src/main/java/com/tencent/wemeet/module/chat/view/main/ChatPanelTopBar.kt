package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import chat.binding.ChatMainTopBarViewBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.ViewUtils

/**
 * Top bar of the chat panel (chat_main_top_bar_view). The normal group is shown for the group
 * chat, the back group, whose arrow leads back, for a private chat. Both groups carry the same
 * full-screen, split and setting buttons; the ones of the shown group are the live ones.
 */
@WemeetModule(name = "chat")
class ChatPanelTopBar @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle) {

    private val binding = ChatMainTopBarViewBinding.inflate(LayoutInflater.from(context), this)

    private var privateChat = false

    private var keyboardVisible = false

    private var splitVisible = false

    private var settingClick: (() -> Unit)? = null

    private var splitClick: (() -> Unit)? = null

    init {
        tag = "ChatPanelTopBar"
        binding.chatNormalSetting.setOnClickListener { settingClick?.invoke() }
        binding.chatBackSetting.setOnClickListener { settingClick?.invoke() }
        binding.chatNormalSplit.setOnClickListener { splitClick?.invoke() }
        binding.chatBackSplit.setOnClickListener { splitClick?.invoke() }
        updateGroups()
    }

    val fullButton: View
        get() = if (privateChat) binding.chatBackFull else binding.chatNormalFull

    val closeButton: View
        get() = binding.chatClose

    fun setPrivateChat(isPrivateChat: Boolean) {
        privateChat = isPrivateChat
        updateGroups()
    }

    fun setTitle(title: CharSequence) {
        binding.chatNormalTitle.text = title
        binding.chatBackTitle.text = title
    }

    /**
     * While the soft keyboard is up (landscape) only the titles stay; the buttons come back when it
     * goes down.
     */
    fun setKeyboardVisible(visible: Boolean) {
        keyboardVisible = visible
        updateGroups()
    }

    fun setOnBackClickListener(listener: () -> Unit) {
        binding.chatBack.setOnClickListener { listener() }
    }

    fun setOnSettingClickListener(listener: () -> Unit) {
        settingClick = listener
    }

    fun setOnSplitClickListener(listener: () -> Unit) {
        splitClick = listener
    }

    fun setSplitButtonVisible(visible: Boolean) {
        splitVisible = visible
        updateGroups()
    }

    private fun updateGroups() {
        ViewUtils.setVisible(binding.normalGroup, !privateChat)
        ViewUtils.setVisible(binding.backGroup, privateChat)
        val buttonsVisible = !keyboardVisible
        ViewUtils.setVisible(binding.chatNormalSetting, buttonsVisible)
        ViewUtils.setVisible(binding.chatBackSettingContainer, buttonsVisible)
        ViewUtils.setVisible(binding.chatNormalSplit, buttonsVisible && splitVisible)
        ViewUtils.setVisible(binding.chatBackSplit, buttonsVisible && splitVisible)
    }
}
