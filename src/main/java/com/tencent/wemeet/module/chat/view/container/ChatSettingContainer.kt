/*
 * A bottom-sheet panel that lazily inflates a ChatSettingView, forwards show and hide events to it
 * and supplies its back and close buttons. Inflation happens on the first onPanelShown or the
 * first bindData, whichever comes first. The same view is reused after that. resetSettings asks
 * the inner view to clear its backgrounds and does nothing before inflation.
 */
package com.tencent.wemeet.module.chat.view.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.ChatSettingView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "chat")
class ChatSettingContainer @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), BottomSheetPanel {

    private var settingView: ChatSettingView? = null

    /**
     * Returns early once settingView is set, so calling bindData and then onPanelShown inflates
     * only once.
     */
    private fun ensureViewInflated() {
        if (settingView != null) {
            return
        }
        // The view is not attached during inflation, so its XML layout params are kept, and
        // addView attaches it.
        val view = LayoutInflater.from(ctx).inflate(R.layout.wm_chat_user_chat_panel_setting, this, false)
        settingView = view as? ChatSettingView
        addView(settingView)
        // 设置关闭按钮
        settingView?.setCloseButton()
    }

    override fun onPanelShown() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "ChatSettingContainer.kt", "onPanelShown", 27)
        ensureViewInflated()
        settingView?.onPanelShown()
    }

    override fun onPanelHidden() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "ChatSettingContainer.kt", "onPanelHidden", 33)
        settingView?.onPanelHidden()
    }

    /**
     * The panel flags and the full-screen button use the BottomSheetPanel defaults.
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

    /**
     * Returns null before the first inflation.
     */
    override fun getPanelBackButton(): View? {
        return settingView?.getPanelBackButton()
    }

    override fun getPanelCloseButton(): View? {
        return settingView?.getPanelCloseButton()
    }

    override fun getPanelFullButton(): View? {
        return super.getPanelFullButton()
    }

    fun resetSettings() {
        settingView?.clearBackgrounds()
    }

    /**
     * Inflates the setting view if the panel has not been shown yet, so its view model binds the
     * list.
     */
    fun bindData() {
        ensureViewInflated()
    }
}
