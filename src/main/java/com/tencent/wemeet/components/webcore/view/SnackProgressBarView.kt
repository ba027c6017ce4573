/*
 * A snackbar-style view with a message, a progress bar and a close image, inflated from
 * SnackProgressBarBinding into this ConstraintLayout. messageText keeps the current text so that
 * onRelease can apply it again along with the background. The setters update the text and the bar
 * directly. postOnViewReady delays work until a window is attached; SnackBarProgressWindow.show
 * relies on this before it measures.
 */
package com.tencent.wemeet.components.webcore.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.uikit.widget.WidgetLifecycle
import webcore.binding.SnackProgressBarBinding
import viewutil.setTextIfChanged
import uikit.Theme
import uikit.UiKitManager

/**
 * 自定义Snackbar
 */
@SuppressLint("ViewConstructor")
internal class SnackProgressBarView(context: Context, private var messageText: String) : ConstraintLayout(context),
    WidgetLifecycle {

    override var currentTheme: Theme = UiKitManager.getCurrentTheme()
    private val binding: SnackProgressBarBinding

    init {
        // initTheme runs before binding is assigned, so it must not reach binding.
        initTheme()

        binding = SnackProgressBarBinding.inflate(LayoutInflater.from(context), this)
        // Calling onRelease here applies the starting message and the rounded white background.
        onRelease()
    }

    private fun updateMessageView() {
        binding.tvMessage.setTextIfChanged(messageText)
        setBackgroundResource(R.drawable.wm_webcore_bg_white_radius_4)
    }

    override fun onRelease() {
        super.onRelease()
        updateMessageView()
    }

    fun setCloseClickListener(closeListener: View.OnClickListener) {
        binding.closeImage.setOnClickListener(closeListener)
    }

    fun setMessageText(messageText: String) {
        // The text is stored so that a later onRelease applies the latest message, not the one
        // from the constructor.
        this.messageText = messageText
        binding.tvMessage.setTextIfChanged(messageText)
    }

    fun setProgress(progress: Int) {
        binding.progressBar.setProgress(progress)
    }

    override fun postOnViewReady(func: () -> Unit) {
        // func runs on the UI thread only after the context's window is attached.
        context.postOnUiThreadAfterWindowAttached { func() }
    }

    companion object
}
