/*
 * Provides a titled text-input widget whose EditText shows a live "current/max" character counter
 * and cuts off text that grows past maxTextLength. createTitleViews inflates the binding, and it
 * must run before init, because readAttributes already writes through binding. The TextWatcher
 * added in init keeps textLength and the counter up to date, trims text that is too long and
 * notifies the limit listener. onRelease restyles every part from TextFieldUiDataLoader and then
 * re-applies the view state, and updateTitles styles the top and bottom titles.
 */
package com.tencent.wemeet.uikit.widget.box

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import uikit.binding.TextFieldBinding

import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.box.TextFieldUiDataLoader
import com.tencent.wemeet.uikit.widget.ViewStateHolder
import com.tencent.wemeet.uikit.widget.WMTitleLayout
import com.tencent.wemeet.uikit.widget.WMViewState

import app.ui.binding.EditTextHintProperty
import app.ui.binding.TextViewHelper
import app.ui.binding.TextViewTextProperty
import app.ui.binding.WidgetStateProperty

class WMTextField(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : WMTitleLayout(context, attrs, defStyleAttr, defStyleRes), ViewStateHolder {
    /**
     * Receives the full over-long text and the truncated text that replaced it.
     */
    interface TextLimitExceededListener {
        fun onTextLimitExceeded(editable: CharSequence, sequence: CharSequence)
    }

    override var viewState: WMViewState by WidgetStateProperty { this }

    var hintText: CharSequence by EditTextHintProperty { binding.etText }

    var text: CharSequence by TextViewTextProperty { binding.etText }

    /**
     * Inside readAttributes this setter runs before the watcher is added, so the re-assigned text
     * is not checked there, and onRelease refreshes the counter afterwards.
     */
    var maxTextLength: Int = 9999
        set(value) {
            field = value
            // Re-apply the current text so the watcher checks it against the new limit.
            binding.etText.text = binding.etText.getText()
        }

    /**
     * Stores its value in textLimitListener, which the watcher reads through this getter.
     */
    var onTextLimitExceededListener: TextLimitExceededListener?
        get() = textLimitListener
        set(value) {
            textLimitListener = value
        }

    val editText: EditText
        get() = binding.etText


    private lateinit var binding: TextFieldBinding

    /**
     * Holds the last measured length, which refreshTextLength prints before the slash.
     */
    private var textLength: Int = 0

    private var textLimitListener: TextLimitExceededListener? = null


    /**
     * Skips the write when the label already shows the same text.
     */
    private fun refreshTextLength() {
        TextViewHelper.setTextIfChanged(
            binding.tvTextLength,
            "$textLength/$maxTextLength"
        )
    }

    override fun getTopTitleView(): TextView {
        return binding.tvTitle
    }

    override fun getBottomTitleView(): TextView {
        return binding.tvHintText
    }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    init {
        readAttributes(context, attrs)
        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Trimming calls setText, which runs this method again with length equal to the limit.
            // That second pass takes the else branch and updates the counter. For example, with
            // max 5, pasting "abcdefg" (7) becomes "abcde", the cursor moves to 5, the listener
            // gets both strings, and the counter then reads "5/5".
            override fun afterTextChanged(s: Editable?) {
                textLength = s?.length ?: 0
                if (textLength > maxTextLength) {
                    s?.let {
                        val sequence = it.subSequence(0, maxTextLength)
                        binding.etText.setText(sequence)
                        // This offset is valid because the truncated text is exactly maxTextLength
                        // characters long.
                        binding.etText.setSelection(maxTextLength)
                        onTextLimitExceededListener?.onTextLimitExceeded(it, sequence)
                    }
                } else {
                    refreshTextLength()
                }
            }
        })
        // Applies the themed styling, the counter and the state once the watcher exists.
        onRelease()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WMTextField)
        hintText = array.getString(R.styleable.WMTextField_text_field_hint_text) ?: ""
        // If the attribute is missing, the default of 9999 matches the field's initial value.
        maxTextLength = array.getInt(R.styleable.WMTextField_text_field_max_text_length, 9999)
        viewState =
            WMViewState.fromOrdinal(
                array.getInt(R.styleable.WMTextField_text_field_state, WMViewState.STATE_NORMAL.ordinal)
            )
        array.recycle()
    }


    override fun onRelease() {
        super.onRelease()
        val uiData = TextFieldUiDataLoader.instance.getTextFieldUiData()
        binding.layoutInput.setBackgroundColor(uiData.bgColor)
        val etText = binding.etText
        TextViewHelper.styleEditText(
            etText,
            uiData.textSize,
            uiData.normalTextColor,
            uiData.textStyle,
            uiData.textLineSpacingMulti,
            uiData.hintTextColor
        )
        TextViewHelper.applyTextStyle(
            binding.tvTextLength,
            uiData.lengthTextSize,
            uiData.hintTextColor
        )
        // The counter is recomputed here because the watcher runs only on edits, not on restyling.
        textLength = binding.etText.length()
        refreshTextLength()
        // Must come after styleEditText, which sets the normal text colour, so that the disabled
        // colour is not overwritten.
        dispatchViewState(viewState)
    }

    override fun dispatchViewState(state: WMViewState) {
        // Normal enables the view and disabled turns it off, each with its own text colour.
        // Loading is rejected, and any other state changes nothing.
        when (state) {
            WMViewState.STATE_NORMAL -> {
                isEnabled = true
                binding.etText.setTextColor(
                    TextFieldUiDataLoader.instance.getTextFieldUiData().normalTextColor
                )
            }

            WMViewState.STATE_DISABLED -> {
                isEnabled = false
                binding.etText.setTextColor(
                    TextFieldUiDataLoader.instance.getTextFieldUiData().disableTextColor
                )
            }

            WMViewState.STATE_LOADING -> throw IllegalArgumentException("TextFiled does not support loading state")
            else -> {}
        }
    }

    /**
     * Only the two title views are styled here; the input and counter are handled in onRelease.
     */
    override fun updateTitles() {
        val uiData = TextFieldUiDataLoader.instance.getTextFieldUiData()
        TextViewHelper.applyTextStyle(
            binding.tvTitle,
            uiData.titleTextSize,
            uiData.titleTextColor,
            null,
            uiData.titleTextStyle
        )
        TextViewHelper.applyTextStyle(
            binding.tvHintText,
            uiData.messageTextSize,
            uiData.messageTextColor
        )
    }

    override fun createTitleViews() {
        binding = TextFieldBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Shows or hides the divider under the field.
     */
    fun setDividerVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.textFieldDivider, visible)
    }

    private companion object
}
