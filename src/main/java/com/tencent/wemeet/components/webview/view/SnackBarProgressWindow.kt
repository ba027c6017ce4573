/*
 * Shows a SnackProgressBarView in a transparent popup pinned to the top of an Activity's window.
 * show defers the work through the content view's postOnViewReady, then measures the view at a
 * fixed width to size the popup before showing it. dismiss is skipped when the owning context is
 * already destroyed.
 */
package com.tencent.wemeet.components.webview.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.tencent.wemeet.sdk.app.isContextDestroyed
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.sdk.util.DisplayUtil

@SuppressLint("ClickableViewAccessibility")
class SnackBarProgressWindow(
    private val context: Context,
    private val contentView: SnackProgressBarView
) : PopupWindow(context) {

    init {
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.setContentView(contentView)
        // Not focusable and not dismissed by outside touches, so the page beneath keeps its input
        // and the bar stays until dismiss is called.
        this.isFocusable = false
        this.isOutsideTouchable = false
        this.animationStyle = R.style.WMUIKit_SnackBar
    }

    fun show(topOffset: Int) {
        // Only an Activity has a window to anchor to, so for any other context show does nothing.
        if (context is Activity) {
            contentView.postOnViewReady {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "postOnViewReady",
                    null, "SnackBarProgressWindow.kt", "invoke", 32
                )
                val horMargin = DisplayUtil.dpToPx(364f)
                // Width is 364dp capped at the screen width; if dpToPx(364f) gives 1092 on a
                // 1080px-wide screen, the popup is 1080px wide.
                val shadow = if (horMargin > context.resources.displayMetrics.widthPixels) {
                    context.resources.displayMetrics.widthPixels
                } else {
                    horMargin
                }
                val measureWidth = View.MeasureSpec.makeMeasureSpec(
                    shadow,
                    View.MeasureSpec.EXACTLY
                )
                val height = View.MeasureSpec.makeMeasureSpec(
                    context.resources.displayMetrics.heightPixels,
                    View.MeasureSpec.AT_MOST
                )
                // Measuring with an exact width and a screen-height limit yields the wrapped
                // content height, which the popup takes as its own.
                contentView.measure(measureWidth, height)
                this.width = shadow
                this.height = contentView.measuredHeight
                showAtLocation(context.window.decorView, Gravity.TOP, 0, topOffset)
            }
        }
    }

    override fun dismiss() {
        // A destroyed context leaves the popup untouched, and an IllegalArgumentException from the
        // dismissal is printed and swallowed rather than thrown.
        try {
            if (isContextDestroyed(context)) {
                return
            }
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

}
