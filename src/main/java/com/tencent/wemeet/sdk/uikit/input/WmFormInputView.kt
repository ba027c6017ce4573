/*
 * A form row holding a title, an EditText, an operation text on the right and top and bottom
 * dividers. Its title, hint, input type and divider visibilities are properties bound to child
 * views and tied to WmView styleable indices. bindStyleable in init gives them their values from
 * XML. The other methods are chained setters and getters that act directly on the EditText, the
 * right text or the dividers.
 */
package com.tencent.wemeet.sdk.uikit.input

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import binding2.BindingContext
import binding2.HintProperty
import binding2.InputTypeProperty
import binding2.TextProperty
import binding2.VisibilityProperty
import binding2.bindProperty
import binding2.bindStyleable
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.view.ViewUtils
import meeting.ui.binding.FormInputBinding

/**
 * 带标题、输入框以及右侧文字的表单输入控件
 * xml中使用android:inputType设置输入类型
 */
open class WmFormInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindingContext by BindingContext() {

    private val binding = FormInputBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kotlin runs these initializers in declaration order before the init block, so every delegate
     * exists by the time bindStyleable is called.
     */
    var title: CharSequence by bindProperty(
        R.styleable.WmView_wm_title,
        TextProperty { binding.tvTitle })
    var contentHint: CharSequence by bindProperty(
        R.styleable.WmView_wm_content_hint,
        HintProperty { binding.editContent })

    var inputType by bindProperty<Int>(
        R.styleable.WmView_android_inputType,
        InputTypeProperty { binding.editContent })

    var topDividerVisibility by bindProperty<Boolean>(
        R.styleable.WmView_wm_top_divider,
        VisibilityProperty { findViewById(R.id.topDivider) })

    var bottomDividerVisibility by bindProperty<Boolean>(
        R.styleable.WmView_wm_bottom_divider,
        VisibilityProperty { findViewById(R.id.bottomDivider) })

    init {
        setBackgroundResource(R.drawable.wm_selector_bg)
        // The row is clickable on its own, so touches on empty parts of it are handled by the row
        // and not passed to its parent.
        isClickable = true

        bindStyleable(attrs, defStyleAttr, R.styleable.WmView)
        minHeight = DimenUtil.getDimenPx(R.dimen.wm_normal_view_height)

    }

    fun setDividerPadding(left: Int, top: Int, right: Int, bottom: Int): WmFormInputView {
        // The same padding goes to the inner divider view of both the top and bottom divider
        // includes.
        ViewUtils.setPaddingLeft(binding.bottomDivider.divider, left)
        ViewUtils.setPaddingTop(binding.bottomDivider.divider, top)
        ViewUtils.setPaddingRight(binding.bottomDivider.divider, right)
        ViewUtils.setPaddingBottom(binding.bottomDivider.divider, bottom)
        ViewUtils.setPaddingLeft(binding.topDivider.divider, left)
        ViewUtils.setPaddingTop(binding.topDivider.divider, top)
        ViewUtils.setPaddingRight(binding.topDivider.divider, right)
        ViewUtils.setPaddingBottom(binding.topDivider.divider, bottom)
        return this
    }

    /**
     * 设置输入框默认填充的文本
     */
    fun setContentText(text: CharSequence): WmFormInputView {
        binding.editContent.setText(text)
        return this
    }

    fun applyToContentEditText(func: (EditText.() -> Unit)?): WmFormInputView {
        func?.let {
            // A null function does nothing; otherwise it runs with the EditText as receiver.
            it.invoke(binding.editContent)
        }
        return this
    }

    fun setContentGravity(gravity: Int): WmFormInputView {
        binding.editContent.gravity = gravity
        return this
    }

    fun setContentImeOptions(imeOptions: Int): WmFormInputView {
        binding.editContent.imeOptions = imeOptions
        return this
    }

    fun setContentInputType(inputType: Int): WmFormInputView {
        binding.editContent.inputType = inputType
        return this
    }

    fun setContentHintRes(@StringRes id: Int): WmFormInputView {
        binding.editContent.setHint(id)
        return this
    }

    fun setContentHintText(hint: String): WmFormInputView {
        binding.editContent.hint = hint
        return this
    }

    fun addInputFilter(filter: InputFilter): WmFormInputView {
        // This appends to a new copy of the filters array, and filters run in array order.
        // Existing LengthFilters are kept, unlike in setMaxLength.
        binding.editContent.filters += filter
        return this
    }

    // 添加输入监听
    fun addContentTextWatcher(watcher: TextWatcher) {
        binding.editContent.addTextChangedListener(watcher)

    }

    fun getContent(): Editable {
        // This returns the live Editable, so changing it edits the field's text directly.
        return binding.editContent.text
    }

    fun getContentEditText(): EditText {
        return binding.editContent
    }

    fun getContentVisibility(): Int {
        return binding.editContent.visibility
    }

    fun requestContentFocus(): Boolean {
        return binding.editContent.requestFocus()
    }

    fun focusAndMoveCursorToEnd() {
        binding.editContent.run {
            requestFocus()
            // Focus comes first, then the cursor moves to the end. With text "abc" the selection
            // becomes 3.
            setSelection(length())
        }

    }

    fun setLeftMarginEnabled(hasLeftMargin: Boolean): WmFormInputView {
        if (hasLeftMargin) {
            // With the margin on, only the dividers' left padding becomes wm_default_margin;
            // turning it off sets all four sides to 0.
            val leftMargin = resources.getDimensionPixelOffset(R.dimen.wm_default_margin)
            setDividerPadding(leftMargin, 0, 0, 0)
        } else {
            setDividerPadding(0, 0, 0, 0)
        }
        return this
    }

    // 移除已有的LengthFilter后再添加新的长度限制
    fun setMaxLength(@androidx.annotation.IntRange(from = 0, to = Int.MAX_VALUE.toLong()) maxLength: Int): WmFormInputView {
        // A negative value throws IllegalArgumentException.
        require(maxLength >= 0)
        // All LengthFilters are removed, other filters are kept and one new limit is appended. For
        // example, [custom, LengthFilter(10)] with 20 becomes [custom, LengthFilter(20)]. A limit
        // of 0 blocks all typing.
        binding.editContent.filters = binding.editContent.filters.filterNot {
            it is InputFilter.LengthFilter
        }.toTypedArray() + InputFilter.LengthFilter(maxLength)
        return this
    }


    fun setContentOnEditorActionListener(l: TextView.OnEditorActionListener) {
        binding.editContent.setOnEditorActionListener(l)
    }

    fun setSelection() {
        binding.editContent.run { setSelection(length()) }
    }

    fun setSelection(index: Int) {
        // As with EditText.setSelection, an index beyond the text length throws
        // IndexOutOfBoundsException.
        binding.editContent.setSelection(index)
    }

    fun setRightText(text: CharSequence): WmFormInputView {
        binding.tvOperation.text = text
        // Setting text also makes the right text visible, even if it was hidden before.
        setRightTextVisibility(View.VISIBLE)
        return this

    }

    fun setRightTextColor(color: Int) :WmFormInputView{
        binding.tvOperation.setTextColor(color)
        return this;

    }

    fun setRightTextVisibility(visibility:Int) :WmFormInputView{
        binding.tvOperation.visibility=visibility
        return this;
    }

    fun setSubtitle(text: CharSequence): WmFormInputView {
        // This writes tvTitle directly, which is the same view the title property is bound to.
        binding.tvTitle.text = text
        return this
    }

    fun setSubtitleColor(color: Int): WmFormInputView {
        binding.tvTitle.setTextColor(color)

        return this
    }

}
