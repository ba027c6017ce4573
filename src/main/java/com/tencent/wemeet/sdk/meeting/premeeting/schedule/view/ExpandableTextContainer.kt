/*
 * Wraps a text view with a pair of expand and fold buttons. The optional XML attributes set the
 * text, the colours and the button labels in init. After every layout and every text change, the
 * view checks whether the text spills past one line or is cut off with an ellipsis. The buttons
 * show only when they are enabled and the text overflows. Expand shows the button to expand and
 * fold shows the button to fold. expand switches the text to multi-line with no ellipsis, and fold
 * restores single-line text with an end ellipsis.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.base.R
import app.binding.ExpandableContainerBinding

class ExpandableTextContainer(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ExpandableContainerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * All three flags feed updateButtonVisibility. The flag that allows the buttons, the overflow
     * flag and the expanded flag must all agree for a button to appear.
     */
    private var actionButtonEnabled = false
    private var textOverflowing = false
    private var expanded = false

    init {
        attrs?.let {
            // When attrs is null the view keeps its inflated defaults, and the buttons stay
            // disabled.
            context.obtainStyledAttributes(it, R.styleable.wemeet_expandableTextContainer).apply {
                setActionButtonEnable(getBoolean(R.styleable.wemeet_expandableTextContainer_wm_actionButtonEnable, false))
                setActionButtonText(
                    readStringAttr(
                        this,
                        context,
                        R.styleable.wemeet_expandableTextContainer_wm_expandText,
                        R.string.schedule_text_expand
                    ),
                    readStringAttr(
                        this,
                        context,
                        R.styleable.wemeet_expandableTextContainer_wm_foldText,
                        R.string.schedule_text_fold
                    )
                )
                setText(getString(R.styleable.wemeet_expandableTextContainer_wm_text) ?: "")

                setTextColor(
                    readColorAttr(
                        this,
                        context,
                        R.styleable.wemeet_expandableTextContainer_wm_textColor,
                        R.color.common_text_color
                    )
                )
                setActionButtonTextColor(
                    readColorAttr(
                        this,
                        context,
                        R.styleable.wemeet_expandableTextContainer_wm_actionTextColor,
                        com.tencent.wemeet.sdk.util.R.color.wm_b3
                    )
                )

                // The TypedArray must be recycled once all attributes have been read.
                recycle()
            }
        }
        binding.tvFoldAction.setOnClickListener(this::onFoldClick)
        binding.tvExpandAction.setOnClickListener(this::onExpandClick)
    }

    /**
     * The text layout only exists after layout, so the overflow state is refreshed here as well as
     * in setText.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateOverflowState()
    }

    /**
     * Button visibility is touched only when the overflow state actually flips, which keeps
     * repeated layouts cheap.
     */
    private fun updateOverflowState() {
        val isOverflowing = isTextEllipsized(binding.tvText)
        if (isOverflowing != textOverflowing) {
            textOverflowing = isOverflowing
            updateButtonVisibility()
        }
    }

    private fun updateButtonVisibility() {
        // At most one of the two buttons is visible at a time. Which one depends on expanded.
        binding.tvExpandAction.visibility = if (actionButtonEnabled && textOverflowing && !expanded) View.VISIBLE else View.GONE
        binding.tvFoldAction.visibility = if (actionButtonEnabled && textOverflowing && expanded) View.VISIBLE else View.GONE
    }

    private fun onFoldClick(it: View?) {
        fold()
    }

    private fun onExpandClick(it: View?) {
        expand()
    }

    /**
     * If called before the first layout, the text view has no layout yet, so overflow reads false
     * until onLayout runs.
     */
    fun setText(text: String) {
        binding.tvText.text = text
        updateOverflowState()
    }

    fun setSpannableText(text: SpannableStringBuilder) {
        binding.tvText.text = text
        updateOverflowState()
    }

    fun setActionButtonText(expandText: String, foldText: String) {
        binding.tvExpandAction.text = expandText
        binding.tvFoldAction.text = foldText
    }

    fun setTextColor(color: Int) {
        binding.tvText.setTextColor(color)
    }

    fun setTextColor(colors: ColorStateList?) {
        binding.tvText.setTextColor(colors)
    }

    fun setActionButtonTextColor(color: Int) {
        binding.tvExpandAction.setTextColor(color)
        binding.tvFoldAction.setTextColor(color)
    }

    fun setActionButtonTextColor(colors: ColorStateList?) {
        binding.tvExpandAction.setTextColor(colors)
        binding.tvFoldAction.setTextColor(colors)
    }

    /**
     * Disabling the buttons hides both of them at once, whatever the overflow and expanded state.
     */
    fun setActionButtonEnable(enable: Boolean) {
        actionButtonEnabled = enable
        updateButtonVisibility()
    }


    /**
     * LinkMovementMethod lets clickable spans in the text, such as those set through
     * setSpannableText, respond to taps.
     */
    fun setMethod() {
        binding.tvText.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Does nothing unless the text overflows and is folded. Expanded text still spans several
     * lines, so it keeps counting as overflowing and the fold button appears.
     */
    fun expand() {
        if (textOverflowing && !expanded) {
            binding.tvText.isSingleLine = false
            binding.tvText.ellipsize = null
            expanded = true
            updateButtonVisibility()
        }
    }

    /**
     * Does nothing unless the text overflows and is expanded. Back in single-line mode with an end
     * ellipsis, the ellipsis keeps the overflow state true.
     */
    fun fold() {
        if (textOverflowing && expanded) {
            binding.tvText.isSingleLine = true
            binding.tvText.ellipsize = TextUtils.TruncateAt.END
            expanded = false
            updateButtonVisibility()
        }
    }

    var onExpandStateChangedListener: ExpandStateListener?
        get() = null
        set(value) {}

    interface ExpandStateListener

    private companion object {

        private fun readStringAttr(array: TypedArray, context: Context, index: Int, default: Int): String {
            return array.getString(index) ?: context.resources.getString(default)
        }

        private fun readColorAttr(array: TypedArray, context: Context, index: Int, default: Int): Int {
            // hasValue picks the XML colour only when it is set, otherwise the default colour
            // resource is used, so the 0 fallback is never returned.
            return if (array.hasValue(index)) {
                array.getColor(index, 0)
            } else {
                ContextCompat.getColor(context, default)
            }
        }

        /**
         * Counts as overflowing when there are two or more lines, or when the only line is
         * ellipsized. With 3 lines, lastIndex is 2, so the result is true. With 1 line and 5
         * ellipsized characters, it is true. With 1 line and none ellipsized, it is false. Before
         * the first layout there is no layout, so it is false.
         */
        private fun isTextEllipsized(view: TextView): Boolean {
            val layout = view.layout ?: return false
            val lastIndex = layout.lineCount - 1
            return lastIndex >= 1 || (lastIndex >= 0 && layout.getEllipsisCount(lastIndex) > 0)
        }
    }
}
