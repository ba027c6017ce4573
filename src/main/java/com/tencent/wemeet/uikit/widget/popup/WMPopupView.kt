/*
 * Shows a vertical popover bubble with text, an optional icon, a close view and an arrow. On
 * construction it inflates PopupViewBinding and reads the theme. Unless the caller styles the view
 * itself, it then calls onRelease, which applies the text style and starts loading the bubble
 * background and arrow image. postOnViewReady holds back a callback until the background has
 * loaded or failed, storing it in pendingAction for the loader listener to run once.
 * adjustAvailableWidth narrows a width budget to fit truncated text.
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
import com.tencent.wemeet.sdk.view.ViewUtils
import uikit.Theme
import uikit.UiKitManager
import uikit.binding.PopupViewBinding
import com.tencent.wemeet.uikit.loader.popup.PopoverLoader
import com.tencent.wemeet.uikit.widget.WidgetLifecycle
import ui.drawable.DrawableListener
import app.ui.binding.TextViewHelper

internal class WMPopupView @JvmOverloads constructor(
    context: Context,
    userCustomStyle: Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), WidgetLifecycle {

    /**
     * Read from UiKitManager once, when the view is constructed.
     */
    override var currentTheme: Theme = UiKitManager.getCurrentTheme()

    val binding: PopupViewBinding

    /**
     * Holds at most one deferred callback, so a later postOnViewReady replaces an earlier one that
     * has not run yet.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Lets postOnViewReady go ahead when no background is coming, so callers are not left waiting
     * after a failed load.
     */
    private var bgLoadFailed = false

    init {
        orientation = LinearLayout.VERTICAL
        LayoutInflater.from(context).let {
            binding = PopupViewBinding.inflate(it, this) //  inflate视图并绑定
        }
        initTheme()
        // With userCustomStyle true, no background load starts here, so postOnViewReady runs its
        // callback only if popupBubbleLayout already has a background or onRelease is called
        // later.
        if (!userCustomStyle) {
            onRelease() //刷新样式
        }
    }

    override fun onRelease() {
        super.onRelease()
        // Cleared on each reload so that a previous failure does not let callbacks skip waiting
        // for the new load.
        bgLoadFailed = false
        PopoverLoader.loadUiData().let { uiData ->
            TextViewHelper.applyTextStyle(
                binding.tvText,
                uiData.textSize,
                uiData.textColor,
                null,
                uiData.textStyle,
                uiData.textLineSpacingMulti
            )
            // Only the text size is shared with tvKnown; the other style values go to tvText
            // alone.
            binding.tvKnown.textSize = uiData.textSize
            PopoverLoader.loadPopBgDrawable(
                view = binding.popupBubbleLayout,
                listener = object : DrawableListener {
                    override fun onDrawableLoadFailed() {
                        LoggerHolder.log(
                            1,
                            LogTag.DEFAULT.name,
                            "load popup bg failed:${uiData.bgImage}",
                            null,
                            "WMPopupView.kt",
                            "onDrawableLoadFailed",
                            71
                        )
                        // The flag is set before the pending callback runs, so a postOnViewReady
                        // made from inside that callback runs at once.
                        bgLoadFailed = true
                        // The callback is invoked and then cleared, so each registered callback
                        // runs at most once.
                        pendingAction?.invoke()
                        pendingAction = null
                    }

                    override fun onDrawableLoaded(drawable: Drawable) {
                        // The background is set before the pending callback runs, so that callback
                        // already sees the final bubble.
                        binding.popupBubbleLayout.background = drawable
                        pendingAction?.invoke()
                        pendingAction = null
                    }
                }
            )
            PopoverLoader.loadArrowImage(binding.ivArrow)
        }
    }

    /**
     * 文本在可用宽度内放得下时原样返回，否则按截断后文本的宽度加上周边占用收缩
     */
    fun adjustAvailableWidth(availableWidth: Int): Int {
        val text = binding.tvText
        text.layoutParams.width = 0
        // Adds up the horizontal space the text cannot use: bubble padding, the icon's margins and
        // width, the close view's start margin and width, and the text's own margins. Hidden views
        // count as 0, and widths are read as currently laid out.
        val others = binding.popupBubbleLayout.paddingStart + binding.popupBubbleLayout.paddingEnd +
                binding.ivIcon.run {
                    (if (ViewUtils.isVisible(this)) ViewUtils.horizontalMargin(
                        this
                    ) + width else 0)
                } +
                binding.ivClose.run {
                    (if (ViewUtils.isVisible(this)) ViewUtils.startMargin(
                        this
                    ) + width else 0)
                } +
                ViewUtils.horizontalMargin(text)
        val string = text.text.toString()
        val textWidth = text.paint.measureText(string)
        val availableTextWidth = availableWidth - others
        // Example: availableWidth 300 and others 60 leave 240 for text. If the text measures 250
        // and breakText fits 20 of its 25 chars, the width of those 20 chars (say 235) plus 60
        // gives 295. If only 1 or 2 chars would be cut, the full width plus others is returned,
        // and this can exceed availableWidth.
        return if (textWidth > availableTextWidth) {
            val charCount =
                text.paint.breakText(string, true, availableTextWidth.toFloat(), null)
            if (string.length - charCount <= 2) {
                textWidth.toInt() + others
            } else {
                binding.tvText.run {
                    val subString = string.substring(0, charCount)
                    /*not modify layout*/
                    paint.measureText(subString).toInt()
                } + others
            }.also {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "availableWidth=${availableWidth}, adjustAvailableWidth=${it}",
                    null,
                    "WMPopupView.kt",
                    "adjustAvailableWidth",
                    126
                )
            }
        } else {
            // The text fits, so the budget comes back unchanged.
            availableWidth
        }
    }

    override fun postOnViewReady(func: () -> Unit) {
        context.postOnUiThreadAfterWindowAttached {
            // The callback runs right away when a background is already present or the load
            // failed; otherwise it waits for the loader listener.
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
        // Drops the waiting callback, so a load that finishes after detach does not run it.
        pendingAction = null
    }

    companion object
}
