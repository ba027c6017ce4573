/*
 * Builds a titled password field on the inflated PasswordBoxBinding. Init reads the hint and state
 * from XML, wires the text watcher and both icons, then runs onRelease to style everything.
 * onRelease takes colours and sizes from SearchBoxLoader and ends by dispatching the current view
 * state, which sets the enabled flags and that state's text colour. The clear indicator depends on
 * both hasText and viewState, so the watcher and dispatchViewState each redraw it.
 */
package com.tencent.wemeet.uikit.widget.box

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import app.ui.binding.EditTextHintProperty
import app.ui.binding.PasswordBoxFlagDelegate
import app.ui.binding.TextViewHelper
import app.ui.binding.WidgetStateProperty

import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.box.SearchBoxLoader
import com.tencent.wemeet.uikit.widget.ViewStateHolder
import com.tencent.wemeet.uikit.widget.WMTitleLayout
import com.tencent.wemeet.uikit.widget.WMViewState

import uikit.binding.PasswordBoxBinding

/**
 * Password input built like WMTextBox: a clear indicator while there is text, and an eye icon
 * that switches between masked and plain text.
 */
class WMPasswordBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : WMTitleLayout(
    context, attrs, defStyleAttr, defStyleRes
), ViewStateHolder {

    override var viewState: WMViewState by WidgetStateProperty { this }
    var hintText: CharSequence by EditTextHintProperty { binding.passwordInput }
    var showPassword: Boolean by PasswordBoxFlagDelegate { this }

    /**
     * Set only by the text watcher, so updateIndicator can decide without reading the input.
     */
    private var hasText: Boolean = false
    private lateinit var binding: PasswordBoxBinding

    init {
        // Reads the hint text and the initial state; the attribute array is recycled once both are
        // read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMPasswordBox)
        hintText = typedArray.getString(R.styleable.WMPasswordBox_password_box_hint_text) ?: ""
        // An absent attribute gives STATE_NORMAL's ordinal and so STATE_NORMAL. A loading state
        // here makes the onRelease call at the end of init throw.
        viewState = WMViewState.fromOrdinal(
            typedArray.getInt(R.styleable.WMPasswordBox_password_box_state, WMViewState.STATE_NORMAL.ordinal)
        )
        typedArray.recycle()

        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                hasText = !TextUtils.isEmpty(editable)
                updateIndicator()
            }
        })
        // Emptying the input fires the watcher, which clears hasText and hides the indicator.
        binding.indicatorIcon.setOnClickListener { binding.passwordInput.setText("") }
        binding.showPasswordIcon.setOnClickListener { showPassword = !showPassword }
        // Applies the starting mask and eye icon before the user has toggled anything.
        updateShowPasswordState()
        onRelease()
    }

    fun updateShowPasswordState() {
        binding.passwordInput.transformationMethod = if (showPassword) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        // Keeps the caret at the end of the text after the transformation changes.
        binding.passwordInput.setSelection(binding.passwordInput.length())
        SearchBoxLoader.loadPasswordVisibilityIcon(context, binding.showPasswordIcon, showPassword)
    }

    private fun updateIndicator() {
        // A disabled box never shows the clear icon, even with text. INVISIBLE rather than GONE
        // keeps its space, so the input does not shift.
        if (viewState != WMViewState.STATE_DISABLED && hasText) {
            binding.indicatorIcon.visibility = VISIBLE
            SearchBoxLoader.loadClearIcon(context, this, binding.indicatorIcon)
        } else {
            binding.indicatorIcon.visibility = INVISIBLE
        }
    }

    override fun onRelease() {
        super.onRelease()
        // binding is set by createTitleViews, which the parent runs before this class's init.
        if (!::binding.isInitialized) return
        val data = SearchBoxLoader.getPasswordBoxUiData()
        binding.inputLayout.setBackgroundColor(data.bgColor)
        TextViewHelper.styleEditText(
            binding.passwordInput,
            data.textSize,
            data.normalTextColor,
            data.textStyle,
            data.textLineSpacingMulti,
            data.hintTextColor
        )
        // Must follow styleEditText, which sets normalTextColor; in the disabled state the
        // dispatch then replaces it with disableTextColor.
        dispatchViewState(viewState)
    }

    override fun dispatchViewState(state: WMViewState) {
        when (state) {
            WMViewState.STATE_DISABLED -> {
                // The layout and the input are switched separately, since disabling a container
                // does not disable its children.
                isEnabled = false
                binding.passwordInput.isEnabled = false
                updateIndicator()
                binding.passwordInput.setTextColor(SearchBoxLoader.getPasswordBoxUiData().disableTextColor)
            }

            WMViewState.STATE_NORMAL -> {
                isEnabled = true
                binding.passwordInput.isEnabled = true
                updateIndicator()
                binding.passwordInput.setTextColor(SearchBoxLoader.getPasswordBoxUiData().normalTextColor)
            }

            WMViewState.STATE_LOADING -> {
                throw IllegalArgumentException("PasswordBox does not support loading state")
            }
        }
    }

    /**
     * Styles the title and hint views from the same password box data that onRelease uses.
     */
    override fun updateTitles() {
        val data = SearchBoxLoader.getPasswordBoxUiData()
        TextViewHelper.applyTextStyle(
            binding.titleText,
            data.titleTextSize,
            data.titleTextColor,
            null,
            data.titleTextStyle,
        )
        TextViewHelper.applyTextStyle(
            binding.hintText,
            data.messageTextSize,
            data.messageTextColor,
        )
    }

    /**
     * Inflated with this box as parent; it supplies the title, hint, input and icon views that the
     * other methods use.
     */
    override fun createTitleViews() {
        binding = PasswordBoxBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun getTopTitleView(): TextView = binding.titleText

    override fun getBottomTitleView(): TextView = binding.hintText
}
