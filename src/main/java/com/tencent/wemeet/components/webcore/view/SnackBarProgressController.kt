/*
 * Controls a snack-bar style progress view shown in a window. The Builder checks the context and
 * message, creates the view, and hands it to the private constructor. The constructor wraps the
 * view in a SnackBarProgressWindow. Tapping the view's close button sets a flag that blocks every
 * later show call for this controller. Progress updates still go straight to the view.
 */
package com.tencent.wemeet.components.webcore.view

import android.content.Context
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * [SnackProgressBarView] 的显示控制逻辑
 */
internal class SnackBarProgressController private constructor(
    private val progressBarView: SnackProgressBarView,
) {

    /**
     * The window hosts the same view instance whose progress setProgress changes, so updates
     * appear in the shown window.
     */
    private val progressWindow = SnackBarProgressWindow(progressBarView.context, progressBarView)

    /**
     * 控件是否被手动关闭
     */
    private var dismissed = false

    init {
        // A user close differs from a plain dismiss() call: only this path sets dismissed.
        progressBarView.setCloseClickListener {
            // 手动隐藏窗口，不需要重复显示了
            dismissed = true
            dismiss()
        }
    }


    /**
     * 隐藏进度条
     */
    fun dismiss() {
        this.progressWindow.dismiss()
    }

    /**
     * 窗口是否显示
     */
    fun isShowing(): Boolean {
        return progressWindow.isShowing()
    }

    /**
     * 设置进度条的进度
     */
    fun setProgress(progress: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$progress", null,
            "SnackProgressBar.kt", "setProgress", 42)
        progressBarView.setProgress(progress)
    }

    fun show(duration: Int) {
        // dismissed is never reset, so after a manual close this controller can no longer be
        // shown, whatever duration is passed.
        if (dismissed) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "user dismiss windows, not show", null,
                "SnackProgressBar.kt", "show", 31)
            return
        }
        this.progressWindow.show(duration)
    }

    class Builder(private val context: Context) {
        private var message = ""
        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun build(): SnackBarProgressController {
            // The context only has to resolve to an activity; anything else throws before a view
            // is built.
            context.asActivity()
                ?: throw IllegalArgumentException("must use an activity context!")
            // The default message is empty, so build() throws unless setMessage was called with
            // non-empty text.
            if (message.isEmpty()) {
                throw IllegalArgumentException("message of snack bar cannot be empty!")
            }
            val snackProgressBarView = SnackProgressBarView(context, message)
            return SnackBarProgressController(snackProgressBarView)
        }
    }

    companion object
}
