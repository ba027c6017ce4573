/*
 * A bottom-sheet panel that lazily hosts a ChatDownloadView and passes show and hide events, the
 * callback and the extra data on to it. The inner view is inflated on the first onPanelShown and
 * reused for later shows. Its back and close buttons are handed to the sheet. Until the first
 * show, downloadView is null, so setCallback and setVariantExtra do nothing and the button getters
 * return null.
 */
package com.tencent.wemeet.module.chat.view.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.ChatDownloadView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "chat")
class ChatDownloadContainer @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), BottomSheetPanel {

    private var downloadView: ChatDownloadView? = null

    /**
     * Returns at once after the first inflation, so showing the panel again never adds a second
     * child.
     */
    private fun ensureViewInflated() {
        if (downloadView != null) {
            return
        }
        // The view is inflated against this container without attaching it, so the XML's
        // FrameLayout layout params apply, and addView then attaches it.
        val view = LayoutInflater.from(ctx).inflate(R.layout.wm_chat_user_chat_panel_download, this, false)
        downloadView = view as? ChatDownloadView
        addView(downloadView)
    }

    override fun onPanelShown() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "ChatDownloadContainer.kt", "onPanelShown", 28)
        ensureViewInflated()
        downloadView?.onPanelShown()
    }

    override fun onPanelHidden() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "ChatDownloadContainer.kt", "onPanelHidden", 34)
        downloadView?.onPanelHidden()
    }

    fun setCallback(callback: ChatDownloadView.Callback) {
        downloadView?.setCallback(callback)
    }

    fun setVariantExtra(data: Variant.Map, from: Int = 0) {
        downloadView?.setVariantExtra(data, from)
    }

    /**
     * The draggable, full-screen and closeable flags and the full button keep the BottomSheetPanel
     * defaults.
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
        return downloadView?.getPanelBackButton()
    }

    override fun getPanelCloseButton(): View? {
        return downloadView?.getPanelCloseButton()
    }

    override fun getPanelFullButton(): View? {
        return super.getPanelFullButton()
    }
}
