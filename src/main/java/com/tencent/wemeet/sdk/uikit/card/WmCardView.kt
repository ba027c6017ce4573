/*
 * A clickable card that inflates its binding layout into itself and exposes title, state and time
 * as text properties backed by child text views. Padding, background and clickability are fixed in
 * init. The title delegate is registered with StyleableBinder for the wm_title attribute, so an
 * XML value reaches it only when ViewBindings.styleable runs at the end of init, after every
 * delegate exists. The other setters write straight into child views of the binding, and all but
 * setRightImage return the card through apply so calls can be chained.
 */
package com.tencent.wemeet.sdk.uikit.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import binding2.BindingContext
import binding2.PropDelegates
import binding2.StyleableBinder
import binding2.TextProperty
import binding2.ViewBindings
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.view.ViewUtils
import meeting.ui.binding.ViewCardBinding

/**
 * 卡片组件，标题可通过 wm_title 属性设置，边距、背景等样式固定。
 *
 * 用法举例:
 * ```xml
 * <com.tencent.wemeet.sdk.uikit.card.WmCardView
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content"
 *     wm:wm_title="标题" />
 * ```
 */
class WmCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindingContext by BindingContext.FACTORY.create() {
    /**
     * Passing this as the parent places the layout's views inside this card. As a property
     * initializer it runs before the init block, so the child views exist when init and later
     * calls use them.
     */
    val binding: ViewCardBinding = ViewCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 标题
     */
    var title: CharSequence by StyleableBinder.bind(
        this,
        R.styleable.WmView_wm_title,
        TextProperty { binding.tvTitle },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    // 状态
    var state: CharSequence by PropDelegates.asDelegate(TextProperty { binding.tvState })

    // 时间
    var time: CharSequence by PropDelegates.asDelegate(TextProperty { binding.tvTime })

    init {
        // These values are set in code after the ConstraintLayout constructor has read the
        // attributes, so any padding given in XML is overwritten.
        val leftPadding = DimenUtil.dp2px(24.0f)
        val rightPadding = DimenUtil.dp2px(24.0f)
        val verticalPadding = DimenUtil.dp2px(14.0f)
        setPadding(leftPadding, verticalPadding, rightPadding, verticalPadding)
        setBackgroundResource(R.drawable.wm_selector_theme_bg)
        // A clickable view takes the pressed state on touch, so the selector background reacts
        // even when no click listener is set.
        isClickable = true
        // 属性须在上面的委托创建之后再应用
        ViewBindings.styleable(this, attrs, defStyleAttr, R.styleable.WmView)
    }

    /**
     * The extra-content setters come in pairs: one writes the text and one toggles visibility with
     * a Boolean through ViewUtils.setVisible.
     */
    fun setExtraContentBegin(text: CharSequence) = apply { binding.tvExtraContentBegin.text = text }
    fun setExtraContentBeginVisible(visible: Boolean) = apply {
        ViewUtils.setVisible(binding.tvExtraContentBegin, visible)
    }

    fun setExtraContentEnd(text: CharSequence) = apply { binding.tvExtraContentEnd.text = text }
    fun setExtraContentEndVisible(visible: Boolean) = apply {
        ViewUtils.setVisible(binding.tvExtraContentEnd, visible)
    }

    fun setExtraContent(text: CharSequence) = apply { binding.tvExtraContent.text = text }
    fun setExtraContentVisible(visible: Boolean) = apply {
        ViewUtils.setVisible(binding.tvExtraContent, visible)
    }

    fun setExtraDesc(text: CharSequence) = apply { binding.tvExtraDesc.text = text }
    fun setExtraDescVisible(visible: Boolean) = apply {
        ViewUtils.setVisible(binding.tvExtraDesc, visible)
    }

    /**
     * This toggles only the container, so the child views inside it keep their own visibility
     * flags.
     */
    fun setExtraInfoContainerVisible(visible: Boolean) = apply {
        ViewUtils.setVisible(binding.llExtraInfoContainer, visible)
    }

    // 辅助文字
    fun setAuxText(text: CharSequence) = apply {
        // The auxiliary text is shown in tvInnerPCULimitOver.
        binding.tvInnerPCULimitOver.text = text
    }

    fun setAuxTextColor(@ColorInt color: Int) = apply {
        binding.tvInnerPCULimitOver.setTextColor(color)
    }

    /**
     * This takes a raw View visibility constant (VISIBLE, INVISIBLE or GONE), unlike the Boolean
     * setters around it.
     */
    fun setAuxTextVisibility(visibility: Int) = apply {
        binding.tvInnerPCULimitOver.setVisibility(visibility)
    }

    /**
     * 铃声
     */
    fun setRingIconResource(@DrawableRes resId: Int) = apply {
        binding.ivRingIcon.setImageResource(resId)
    }

    /**
     * It returns Unit rather than the card, so it cannot be chained.
     */
    fun setRightImage(@DrawableRes resId: Int) {
        binding.ivRightIcon.setImageResource(resId)
    }

    fun setRingNum(text: CharSequence) = apply {
        binding.tvRingNum.text = text
    }

    fun setRingNumColor(@ColorInt color: Int) = apply {
        binding.tvRingNum.setTextColor(color)
    }

    fun setRingNumPadding(pad: Int) = apply {
        // The value is in pixels and only matters once setRingNumDrawables has placed drawables
        // beside the text.
        binding.tvRingNum.compoundDrawablePadding = pad
    }

    fun setRingNumDrawables(
        @DrawableRes left: Int,
        @DrawableRes top: Int,
        @DrawableRes right: Int,
        @DrawableRes bottom: Int
    ) = apply {
        // Passing 0 for a side leaves that side without a drawable, and each drawable is sized to
        // its intrinsic bounds.
        binding.tvRingNum.setCompoundDrawablesWithIntrinsicBounds(
            left, top, right, bottom
        )
    }

    fun setRingNumVisible(visible: Boolean) = apply {
        ViewUtils.setVisible(binding.tvRingNum, visible)
    }

    fun setRingIconVisible(visible: Boolean) = apply {
        ViewUtils.setVisible(binding.ivRingIcon, visible)
    }
}
