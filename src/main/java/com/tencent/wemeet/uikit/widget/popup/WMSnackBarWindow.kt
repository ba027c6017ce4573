/*
 * Shows a WMSnackBarView in a PopupWindow pinned to the top of an activity. show waits until the
 * view reports ready, then sizes the window to the smaller of 364dp and the screen width, and to
 * the view's measured height. dismiss does nothing while the activity it was shown on is not
 * running, and it swallows IllegalArgumentException.
 */
package com.tencent.wemeet.uikit.widget.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.tencent.wemeet.sdk.app.isActivityNotRunning
import ui.drawable.DisplayUtils

@SuppressLint("ClickableViewAccessibility")
internal class WMSnackBarWindow : PopupWindow() {
    private lateinit var snackBarView: WMSnackBarView
    private lateinit var context: Context

    fun show(actContext: Activity, topOffset: Int) {
        context = actContext
        snackBarView.postOnViewReady {
            // Example: at 3 px per dp, 364dp is 1092px, and on a 1080px-wide screen the width
            // becomes 1080.
            val maxWidth = DisplayUtils.dpToPx(364F).let {
                val maxWindowWidth = actContext.resources.displayMetrics.widthPixels
                if (it > maxWindowWidth) maxWindowWidth else it
            }
            snackBarView.apply {
                // The width is fixed exactly while the height is capped at the screen height, so
                // measuredHeight is the content height up to that cap.
                measure(
                    View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(
                        actContext.resources.displayMetrics.heightPixels,
                        View.MeasureSpec.AT_MOST
                    )
                )
            }.run {
                this@WMSnackBarWindow.width = maxWidth
                this@WMSnackBarWindow.height = measuredHeight
            }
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
            // context is set only in show, so before any show this check is skipped and dismiss
            // goes straight to PopupWindow.
            if (::context.isInitialized && context.isActivityNotRunning()) return
            super.dismiss()
        } catch (t: IllegalArgumentException) {
            t.printStackTrace()
        }
    }

}
