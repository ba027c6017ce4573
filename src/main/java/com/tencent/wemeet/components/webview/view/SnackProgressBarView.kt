/*
 * A themed snack bar view that inflates its layout into itself and shows a message, a close button
 * and a progress bar. The constructor sets up the theme, inflates, then lets onViewCreated write
 * the message and background; the setters later update text, progress and the close listener
 * through the binding.
 */
package com.tencent.wemeet.components.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.sdk.app.postOnMainThread
import com.tencent.wemeet.uikit.widget.ThemedView
import databinding.SnackProgressBarBinding
import text.TextViewUtil
import theme.ThemeManager
import theme.UiTheme

@SuppressLint("ViewConstructor")
class SnackProgressBarView(
    context: Context,
    private var messageStr: String,
) : ConstraintLayout(context), ThemedView {

    override var currentTheme: UiTheme = ThemeManager.getTheme()

    private val binding: SnackProgressBarBinding

    init {
        initTheme()
        binding = SnackProgressBarBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        // Must come after inflate, because applyMessage reads binding.
        onViewCreated()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        applyMessage()
    }

    /**
     * Hands func to postOnMainThread with this view's context instead of running it at once;
     * SnackBarProgressWindow.show measures and shows the popup inside this callback.
     */
    override fun postOnViewReady(func: () -> Unit) {
        postOnMainThread(context) {
            func()
        }
    }

    private fun applyMessage() {
        val messageView = binding.tvMessage
        TextViewUtil.setText(messageView, messageStr)
        setBackgroundResource(R.drawable.bg_white_radius_4)
    }

    // 主动监听事件
    fun setCloseClickListener(closeListener: View.OnClickListener) {
        binding.btnClose.setOnClickListener(closeListener)
    }

    fun setMessageText(messageText: String) {
        // messageStr is updated too, so the stored string matches the text shown.
        messageStr = messageText
        val messageView = binding.tvMessage
        TextViewUtil.setText(messageView, messageStr)
    }

    fun setProgress(progress: Int) {
        // The value goes straight to the progress bar, so its valid range is set by that bar's
        // maximum.
        binding.progressBar.setProgress(progress)
    }

    companion object
}
