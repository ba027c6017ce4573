/*
 * A bottom-sheet panel that lazily hosts a PrivateChatSelectMemberView for picking a private-chat
 * member. The view is inflated on the first onPanelShown, kept for later shows, and receives show
 * and hide events. Its back and close buttons are handed to the sheet. A callback passed to
 * setCallback before the first show is not kept, because memberView is still null then.
 */
package com.tencent.wemeet.module.chat.view.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.privatechat.PrivateChatSelectMemberView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "chat")
class PrivateChatSelectContainer @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), BottomSheetPanel {

    private var memberView: PrivateChatSelectMemberView? = null

    /**
     * Returns early so the member view is not added twice when the panel is shown again.
     */
    private fun ensureViewInflated() {
        if (memberView != null) {
            return
        }
        // The view is inflated with this container as parent but not attached, so FrameLayout
        // layout params apply before addView.
        val view = LayoutInflater.from(ctx).inflate(R.layout.wm_chat_user_chat_panel_member, this, false)
        memberView = view as? PrivateChatSelectMemberView
        addView(memberView)
    }

    override fun onPanelShown() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "PrivateChatSelectContainer.kt", "onPanelShown", 27)
        ensureViewInflated()
        memberView?.onPanelShown()
    }

    override fun onPanelHidden() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "PrivateChatSelectContainer.kt", "onPanelHidden", 33)
        memberView?.onPanelHidden()
    }

    /**
     * Must be called after onPanelShown, or the callback is lost.
     */
    fun setCallback(callback: PrivateChatSelectMemberView.SelectMemberCallback) {
        memberView?.setCallback(callback)
    }

    /**
     * These flags and getPanelFullButton return the BottomSheetPanel defaults.
     */
    override fun isPanelDraggable(): Boolean {
        return super.isPanelDraggable()
    }

    override fun isPanelFullScreen(): Boolean {
        return super.isPanelFullScreen()
    }

    override fun isPanelCloseable(): Boolean {
        return super.isPanelCloseable()
    }

    override fun getPanelBackButton(): View? {
        return memberView?.getPanelBackButton()
    }

    override fun getPanelCloseButton(): View? {
        return memberView?.getPanelCloseButton()
    }

    override fun getPanelFullButton(): View? {
        return super.getPanelFullButton()
    }
}
