/*
 * Shows a vertical popover bubble with an arrow. It works like WMPopupView but applies no text
 * styling and has no width adjustment. Construction always ends with onRelease, which starts
 * loading the bubble background and arrow image. postOnViewReady holds back a callback until that
 * background has loaded or failed. The loader listener runs the stored pendingAction once and
 * clears it, and onDetach discards it.
 */
package com.tencent.wemeet.uikit.widget.popup

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import uikit.Theme
import uikit.UiKitManager
import uikit.binding.PopupViewExBinding
import com.tencent.wemeet.uikit.loader.popup.PopoverLoader
import com.tencent.wemeet.uikit.widget.WidgetLifecycle
import ui.drawable.DrawableListener

class WMPopupViewEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), WidgetLifecycle {

    override var currentTheme: Theme = UiKitManager.getCurrentTheme()
    val binding: PopupViewExBinding

    /**
     * Only one callback can wait at a time; a second postOnViewReady before the load finishes
     * replaces the first.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Set when the background load fails, so that postOnViewReady does not wait for a background
     * that will never be set.
     */
    private var bgLoadFailed = false

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).let {
            binding = PopupViewExBinding.inflate(it, this)
        }
        initTheme()
        // Called unconditionally here, unlike WMPopupView, so every instance begins a background
        // load.
        onRelease() //刷新样式
    }

    override fun onRelease() {
        super.onRelease()
        // Reset so that callbacks wait for this new load rather than relying on an earlier
        // failure.
        bgLoadFailed = false
        PopoverLoader.loadUiData().let { uiData ->
            //加载气泡背景
            PopoverLoader.loadPopBgDrawable(
                view = binding.popupBubbleLayout,
                listener = object : DrawableListener {
                    override fun onDrawableLoadFailed() {
                        LoggerHolder.log(
                            1,
                            LogTag.DEFAULT.name,
                            "load popup bg failed:${uiData.bgImage}",
                            null,
                            "WMPopupViewEx.kt",
                            "onDrawableLoadFailed",
                            59
                        )
                        // Set before the pending callback is invoked, so callbacks posted from
                        // inside it run immediately.
                        bgLoadFailed = true
                        pendingAction?.invoke()
                        pendingAction = null
                    }

                    override fun onDrawableLoaded(drawable: Drawable) {
                        // The background is assigned first, making the ready check in
                        // postOnViewReady true for later calls.
                        binding.popupBubbleLayout.background = drawable
                        pendingAction?.invoke()
                        pendingAction = null
                    }
                }
            )
            //加载箭头图标
            PopoverLoader.loadArrowImage(binding.ivArrow)
        }
    }

    override fun postOnViewReady(func: () -> Unit) {
        context.postOnUiThreadAfterWindowAttached {
            // Ready means the bubble already has a background or its load failed; otherwise the
            // callback is kept for the listener.
            if (binding.popupBubbleLayout.background != null || bgLoadFailed) {
                return@postOnUiThreadAfterWindowAttached func.invoke()
            }
            pendingAction = func
        }
    }

    override fun onThemeChanged() {
        super.onThemeChanged()
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
        // Prevents a load that completes after detach from running the stored callback.
        pendingAction = null
    }

    companion object
}
