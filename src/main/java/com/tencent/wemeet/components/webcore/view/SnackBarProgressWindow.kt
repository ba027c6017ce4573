/*
 * Shows a SnackProgressBarView as a popup pinned to the top of an activity window. show waits
 * until the content view says it is ready, then measures it. The width is fixed in dp but capped
 * to the screen width, and the height may be at most the screen height. The popup takes those
 * sizes and is placed with the given top offset. dismiss skips the work once the activity is no
 * longer running.
 */
package com.tencent.wemeet.components.webcore.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.app.isActivityNotRunning
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.R
import ui.drawable.DisplayUtils

/**
 * Snackbar 的弹窗实现
 *
 * @param context 显示的Context
 * @param contentView  自定义内容View
 */
@SuppressLint("ClickableViewAccessibility")
internal class SnackBarProgressWindow(private val context: Context, private val contentView: SnackProgressBarView) :
    PopupWindow(context) {

    init {
        // The transparent background lets only the content view's own background show.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(contentView)

        // The popup takes no focus and does not claim outside touches, so the page underneath
        // stays usable.
        isFocusable = false
        isOutsideTouchable = false
        animationStyle = R.style.WMUIKit_SnackBar // 动画
    }

    /**
     * @param topOffset Gravity.TOP 的偏移
     */
    fun show(topOffset: Int) {
        // If the context has no activity behind it, show does nothing.
        val actContext = context.asActivity() ?: return
        contentView.postOnViewReady {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "postOnViewReady", null,
                "SnackBarProgressWindow.kt", "invoke", 34
            )
            // For example, 364dp at density 3 is 1092px; on a 1080px-wide screen the width drops
            // to 1080.
            var width = DisplayUtils.dp2px(364f)
            if (width > actContext.resources.displayMetrics.widthPixels) {
                // 如果宽度＞屏幕宽度，就用全屏宽度
                width = actContext.resources.displayMetrics.widthPixels
            }
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                width,
                View.MeasureSpec.EXACTLY
            ) // 高自由，宽度确定
            // AT_MOST lets the content choose its own height up to the screen height, and that
            // measured height then sizes the popup.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                actContext.resources.displayMetrics.heightPixels,
                View.MeasureSpec.AT_MOST
            )
            contentView.measure(widthSpec, heightSpec)
            this.width = width
            this.height = contentView.measuredHeight
            showAtLocation(
                actContext.window.decorView,
                Gravity.TOP,
                0,
                topOffset
            )
        }
    }

    override fun dismiss() {
        try {
            // If the activity is no longer running, dismiss returns without doing anything; an
            // IllegalArgumentException from the real dismiss is caught and printed.
            if (context.isActivityNotRunning()) return
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
