/*
 * Shows a centered, undimmed, non-cancelable dialog with a title and a tappable button text, and
 * closes it after durationMs. show() posts a timeout Runnable on a main-thread handler and sets
 * the dismissing flag. dismiss() runs either from that timeout or when called directly; it cancels
 * the pending Runnable, closes the dialog, drops the callback and clears the flag so show() may
 * run again.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.video.binding.OverloadGuideToastBinding
import com.tencent.wemeet.uikit.widget.WMSafeDialog
import com.tencent.wemeet.uikit.widget.toast.WMToast

class ActionToast(private val context: Context, private val title: String, private val subtitle: String, private val durationMs: Long): WMToast {

    interface ActionCallback {
        fun onClick()
    }

    private val dialog = WMSafeDialog(context)
    private val binding: OverloadGuideToastBinding
    private var callback: ActionCallback? = null
    /**
     * True from show() until dismiss(), and show() refuses to run while it is set.
     */
    private var dismissing: Boolean = false
    private val handler = Handler(Looper.getMainLooper())

    init {
        dialog.setCanceledOnTouchOutside(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = OverloadGuideToastBinding.inflate(LayoutInflater.from(dialog.context))
        dialog.setContentView(binding.root, WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        })
        dialog.setCancelable(false)
        // Without the dim flag and with a transparent background, only the inflated layout is
        // drawn over the screen.
        dialog.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.titleText.text = title
        binding.buttonText.text = subtitle
        binding.buttonText.setOnClickListener(this::onButtonClick)
    }

    private fun onButtonClick(v: View) {
        callback?.onClick()
    }

    /**
     * Kept as one instance so that removeCallbacks in dismiss() can match the Runnable that show()
     * posted.
     */
    private val dismissTask = Runnable { dismissOnTimeout() }

    private fun dismissOnTimeout() {
        dismiss()
    }

    fun dismiss() {
        handler.removeCallbacks(dismissTask)
        dialog.dismiss()
        // Because the callback is cleared, a tap that reaches onButtonClick after dismissal does
        // nothing.
        callback = null
        dismissing = false
    }

    fun setCallback(cb: ActionCallback) {
        callback = cb
    }

    override fun show() {
        // Calling show() twice without a dismiss() in between throws IllegalStateException.
        check(!dismissing)
        dialog.show()
        handler.postDelayed(dismissTask, durationMs)
        dismissing = true
    }

}
