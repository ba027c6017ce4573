/*
 * Builds a titled text box whose trailing indicator icon reacts to the field's content and to the
 * widget's view state. Construction reads the hint and initial state from XML, attaches a text
 * watcher and the indicator click handler, then applies the theme through onRelease. Each edit
 * updates hasText, and updateIndicator combines it with viewState and forceIndicator to decide
 * whether the indicator shows and which icon it loads. Every member reads the lateinit binding, so
 * createTitleViews must have inflated it first.
 */
package com.tencent.wemeet.uikit.widget.box

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import app.ui.binding.EditTextHintProperty
import app.ui.binding.TextViewHelper
import app.ui.binding.TextViewTextProperty
import app.ui.binding.WidgetStateProperty

import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.box.SearchBoxLoader
import com.tencent.wemeet.uikit.widget.ViewStateHolder
import com.tencent.wemeet.uikit.widget.WMTitleLayout
import com.tencent.wemeet.uikit.widget.WMViewState

import uikit.binding.TextboxBinding

class WMTextBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : WMTitleLayout(
    context, attrs, defStyleAttr, defStyleRes
), ViewStateHolder {

    /**
     * dispatchViewState below accepts NORMAL and DISABLED and throws for LOADING.
     */
    override var viewState: WMViewState by WidgetStateProperty { this }
    var hintText: CharSequence by EditTextHintProperty { binding.etText }
    var text: CharSequence by TextViewTextProperty { binding.etText }

    /**
     * Tracks whether the field is non-empty. Only the text watcher refreshes it, and it decides
     * what an indicator click does.
     */
    private var hasText: Boolean = false
    private var forceIndicator: Boolean = false
    private lateinit var binding: TextboxBinding


    /**
     * Order matters here. readAttributes writes hintText into binding.etText, and initViews
     * attaches listeners to the binding, so both need the binding to be set already.
     */
    init {
        readAttributes(context, attrs)
        initViews()
    }

    // 实现 TextBox 特有属性的读取
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMTextBox)
        // A missing hint attribute gives an empty hint, and a missing state attribute falls back
        // to STATE_NORMAL's ordinal.
        hintText = typedArray.getString(R.styleable.WMTextBox_text_box_hint_text) ?: ""
        viewState = WMViewState.fromValue(
            typedArray.getInt(
                R.styleable.WMTextBox_text_box_state, WMViewState.STATE_NORMAL.ordinal
            )
        )
        typedArray.recycle()
    }

    private fun initViews() {
        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            // This runs after every edit, including the programmatic clear in onIndicatorClick.
            // Typing "a" sets hasText to true and shows the clear icon, and deleting it hides the
            // indicator again.
            override fun afterTextChanged(editable: Editable?) {
                hasText = !TextUtils.isEmpty(editable)
                updateIndicator()
            }
        })
        binding.ivIndicator.setOnClickListener(this::onIndicatorClick)
        // Applies the themed colours and replays the current state, so the indicator and text
        // colour match the state read from XML.
        onRelease()
    }


    @Suppress("MemberVisibilityCanBePrivate")
    var errorImageClickListener: OnClickListener? = null

    // With text present the indicator clears it, otherwise the click is forwarded
    private fun onIndicatorClick(view: View) {
        if (hasText) {
            // Clearing fires the watcher, which resets hasText and hides the indicator unless
            // forceIndicator is set.
            binding.etText.setText("")
        } else {
            errorImageClickListener?.onClick(view)
        }

    }


    private fun updateIndicator() {
        // The indicator never shows while disabled. INVISIBLE keeps its space, so the input does
        // not shift.
        if (viewState != WMViewState.STATE_DISABLED && (hasText || forceIndicator)) {
            binding.ivIndicator.visibility = VISIBLE

            // forceIndicator takes priority, so the error icon shows even when text is present. A
            // click still clears that text.
            if (forceIndicator) {
                SearchBoxLoader.loadErrorIcon(
                    context, this, binding.ivIndicator
                )
            } else {
                SearchBoxLoader.loadClearIcon(
                    context, this, binding.ivIndicator
                )
            }
        } else {
            binding.ivIndicator.visibility = INVISIBLE
        }
    }


    override fun onRelease() {
        super.onRelease()
        // The shared UI data is re-read on every call, so the styling follows whatever
        // SearchBoxLoader currently returns.
        val data = SearchBoxLoader.getTextBoxUiData()

        binding.layoutInput.setBackgroundColor(data.bgColor)
        TextViewHelper.styleEditText(
            binding.etText,
            data.textSize,
            data.normalTextColor,
            data.textStyle,
            data.textLineSpacingMulti,
            data.hintTextColor
        )
        dispatchViewState(viewState)

    }

    override fun dispatchViewState(state: WMViewState) {
        // updateIndicator reads the stored viewState, not this argument, so the indicator follows
        // the stored state even if a different one is passed.
        when (state) {
            WMViewState.STATE_DISABLED -> {
                isEnabled = false
                updateIndicator()
                binding.etText.setTextColor(SearchBoxLoader.getTextBoxUiData().disableTextColor)
            }

            WMViewState.STATE_NORMAL -> {
                isEnabled = true
                updateIndicator()
                binding.etText.setTextColor(SearchBoxLoader.getTextBoxUiData().normalTextColor)
            }

            WMViewState.STATE_LOADING -> {
                throw IllegalArgumentException("TextBox does not support loading state")
            }

            else -> {}
        }
    }


    override fun updateTitles() {
        val data = SearchBoxLoader.getTextBoxUiData()
        // The top title also gets a text style, while the bottom hint text gets only size and
        // colour.
        TextViewHelper.applyTextStyle(
            binding.tvTitle,
            data.titleTextSize,
            data.titleTextColor,
            null,
            data.titleTextStyle,
        )
        TextViewHelper.applyTextStyle(
            binding.tvHintText,
            data.messageTextSize,
            data.messageTextColor,
        )
    }

    override fun createTitleViews() {
        // Inflates the layout into this view and initializes the binding that every other member
        // reads.
        binding = TextboxBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    override fun getBottomTitleView(): TextView {
        return binding.tvHintText
    }

    fun getEditText(): EditText {
        return binding.etText
    }

    override fun getTopTitleView(): TextView {
        return binding.tvTitle
    }
}
