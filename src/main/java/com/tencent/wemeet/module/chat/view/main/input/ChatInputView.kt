/*
 * Shows the chat input bar, caps the height of its text field by screen orientation, and shows or
 * hides the emoji and image buttons when the view model sets those properties. The cap is computed
 * by updateInputHeight once inflation finishes and again on every configuration change, reading
 * the orientation each time. dispatchInputEvent forwards a user action to the view model by id.
 * TextChangeWatcher reduces text edits to "became empty" and "became non-empty" calls.
 */
package com.tencent.wemeet.module.chat.view.main.input

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import chat.binding.ChatMainInputViewBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.R

@WemeetModule(name = "chat")
class ChatInputView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : RelativeLayout(ctx, attrs, style), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(1031110940)

    /**
     * Inflating with this view as parent attaches the input layout's children during construction,
     * so they exist before onFinishInflate or any property callback runs.
     */
    val binding = ChatMainInputViewBinding.inflate(LayoutInflater.from(context) ,this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // setFallbackLineSpacing exists only from API 28. Turning it off stops fallback-font
        // glyphs from enlarging line height, which keeps the lineHeight-based cap below
        // consistent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.inputText.setFallbackLineSpacing(false)
        }
        updateInputHeight()
    }

    /**
     * Limits the input to 4.5 visible lines in portrait and 2 in landscape.
     */
    private fun updateInputHeight() {
        val padding = resources.getDimensionPixelOffset(R.dimen.uikit_dimen_10)
        // textInput.mSpacingAdd
        val lineSpacingExtra = binding.inputText.lineSpacingExtra
        val lineHeight = binding.inputText.lineHeight
        val maxVisibleRows = if (isPortrait()) 4.5f else 2f
        // The extra spacing after the last visible row is dropped. For example, lineHeight 60 and
        // lineSpacingExtra 10 give 4.5*60-10 = 260 in portrait and 2*60-10 = 110 in landscape,
        // before padding is added.
        val maxVisibleHeight = (maxVisibleRows * lineHeight - lineSpacingExtra).toInt()
        binding.inputText.maxHeight = maxVisibleHeight + padding
    }

    private fun isPortrait(): Boolean {
        return this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * An orientation change alters the visible-row count, so the cap is recomputed from the new
     * configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateInputHeight()
    }

    /**
     * The view model drives visibility, so the button is not toggled anywhere else in this view.
     */
    @VMProperty(name = 634716097)
    fun onEmojiKeyboardEnable(visible: Boolean) {
        binding.inputEmojiButton.setVisible(visible)
    }

    @VMProperty(name = 140002346)
    fun onSendImageBtnEnable(visible: Boolean) {
        binding.inputImgButton.setVisible(visible)
    }

    fun dispatchInputEvent() {
        // Sends the event id with no payload, so the view model must read any input state itself.
        getViewModel().handle(593028961)
    }

    abstract class TextChangeWatcher : TextWatcher {
        final override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        /**
         * An empty signal fires only when a deletion leaves zero characters. A non-empty signal
         * fires only when text is inserted into empty input, because then s.length == count.
         * Typing "a" into "" gives before 0, count 1, length 1, so false is reported. Replacing
         * all the text in one edit (before > 0, count > 0) reports nothing.
         */
        final override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.length == 0 && before > 0) {
                onEmptyChanged(true)
            } else if (before == 0 && count > 0 && s.length == count) {
                onEmptyChanged(false)
            }
        }

        /**
         * Called when the input becomes empty or non-empty.
         *
         * @param isEmpty whether the input is now empty
         */
        abstract fun onEmptyChanged(isEmpty: Boolean)
    }

    init {
        // On this single device model, a tap on the input explicitly requests focus. On other
        // models the click listener is never set.
        if (Privacy.MODEL == "ELE-AL00") {
            binding.inputText.setOnClickListener {
                // Logs at level 6 with a fixed message on every such tap.
                LoggerHolder.log(6, LogTag.DEFAULT.name, "P30 click input view", null, "ChatInputView.kt", "_init_\$lambda\$1", 52)
                binding.inputText.requestFocus()
            }
        }

    }

    companion object
}
