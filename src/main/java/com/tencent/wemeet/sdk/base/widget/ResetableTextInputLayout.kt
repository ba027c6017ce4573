/*
 * Adds a clear button to a TextInputLayout. When the EditText is added, setUpClearButton places an
 * ImageView in the group that holds it, aligned to the end and centred vertically. It also gives
 * the EditText an invisible end compound drawable as wide as that button, so the text stops short
 * of it. ClearButtonWatcher shows the button only while the field is focused and non-empty, and
 * clears the text on click. drawableStateChanged rechecks visibility when the view state changes.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.view.DensityUtil

class ResetableTextInputLayout @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : TextInputLayout(ctx, attrs, style) {

    /**
     * Becomes non-null once setup has run, which limits setup to a single run.
     */
    private var clearButton: View? = null

    private fun findParentGroup(view: View): ViewGroup? {
        return view.parent as? ViewGroup
    }

    private fun applyEndDrawable(text: EditText, drawable1: Drawable) {
        val compoundDrawables = TextViewCompat.getCompoundDrawablesRelative(text)
        TextViewCompat.setCompoundDrawablesRelative(
            text, compoundDrawables[0], compoundDrawables[1], drawable1, compoundDrawables[3]
        )
    }

    private fun hasInputText(text: EditText?): Boolean {
        // A null editText counts as no input, so the button stays hidden.
        return text != null
                && !text.text.isNullOrEmpty()
                && text.isFocused
    }

    private fun updateClearVisibility() {
        clearButton?.let { it.visibility = if (hasInputText(editText)) VISIBLE else GONE }
    }

    // Invisible placeholder as wide as the clear button, so the text does not run under it
    private fun createSpacerDrawable(v: View): Drawable {
        val drawable1 = ColorDrawable()
        // Measuring with UNSPECIFIED gives the button's natural width: the icon width plus dp(16)
        // of padding on each side.
        val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        v.measure(spec, spec)
        // The drawable is only 1px tall and has no colour set, so it reserves width without
        // drawing anything.
        drawable1.setBounds(0, 0, v.measuredWidth, 1)
        return drawable1
    }

    private fun createClearIcon(): View {
        val clearView = ImageView(context).apply {
            setImageResource(R.drawable.ic_input_clear)
            setBackgroundResource(android.R.color.transparent)
            setPaddingRelative(
                DensityUtil.dp(16),
                0,
                DensityUtil.dp(16),
                0,
            )
        }
        // The FrameLayout params rely on the holding group placing its children by gravity.
        clearView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        return clearView
    }

    private fun setUpClearButton() {
        if (clearButton == null) {
            // Until the EditText has been added, editText or its parent is null, so this call does
            // nothing and setup waits for a later addView.
            this.editText?.let { text ->
                val group = findParentGroup(text)
                if (group != null) {
                    val clearView = createClearIcon()

                    val spacer = createSpacerDrawable(clearView)
                    val clearHandler = ClearButtonWatcher()
                    applyEndDrawable(text, spacer)
                    // One watcher handles both text changes and button clicks.
                    text.addTextChangedListener(clearHandler)
                    clearView.setOnClickListener(clearHandler)
                    group.addView(clearView)
                    clearButton = clearView
                    // Sets the initial visibility from the current text and focus.
                    updateClearVisibility()
                }
            }
        }
    }

    private inner class ClearButtonWatcher : TextWatcherAdapter(), View.OnClickListener {

        override fun afterTextChanged(editable: Editable) {
            updateClearVisibility()
        }

        override fun onClick(view: View?) {
            val text1 = editText ?: return
            // Clearing the text fires afterTextChanged, which hides the button.
            text1.setText(null)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Setup runs after super, so the EditText is already registered and parented when it is
        // looked up.
        super.addView(child, index, params)
        setUpClearButton()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Text watchers do not report state changes such as focus, so visibility is rechecked here
        // as well.
        updateClearVisibility()
    }
}
