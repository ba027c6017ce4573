/*
 * Builds a tip bar as a ConstraintLayout: content text, an icon, an optional checkbox, an action
 * button and a close image. Each property is a delegate that reads or writes one child view of the
 * inflated TipsBinding. Properties built with StyleableBinder.bind are also tied to a TipsLayout
 * XML attribute, and the asDelegate ones are code-only. The init block runs after every property
 * initializer, so bindStyleable is called once all attribute-backed delegates exist. Unless it is
 * replaced, the close image hides the whole layout when clicked.
 */
package com.tencent.wemeet.sdk.uikit.tips

import android.content.Context
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import binding2.BindingContext
import binding2.ClickListenerProperty
import binding2.ImageResProperty
import binding2.MaxLinesProperty
import binding2.MovementMethodProperty
import binding2.StyleableBinder
import binding2.TextColorProperty
import binding2.TextProperty
import binding2.ViewBindings
import binding2.VisibilityProperty
import binding2.asDelegate

import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.util.R

import meeting.ui.binding.TipsBinding

/**
 * BindingContext calls are delegated to an instance made by BindingContext.FACTORY for each
 * TipsLayout.
 */
class TipsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindingContext by BindingContext.FACTORY.create() {
    /**
     * This is declared before the delegates. The view lambdas in those delegates read binding.
     */
    private val binding: TipsBinding = TipsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 内容
     */
    var content by StyleableBinder.bind(
        this,
        R.styleable.TipsLayout_tips_content,
        TextProperty { binding.tvContent },
        CharSequence::class.java,
        StyleableType.UNKNOWN)

    /**
     * 内容颜色
     */
    var contentColor by StyleableBinder.bind(
        this,
        R.styleable.TipsLayout_tips_content_color,
        TextColorProperty { binding.tvContent },
        Int::class.javaObjectType,
        StyleableType.COLOR)

    /**
     * 图标资源
     */
    var iconResource by StyleableBinder.bind(
        this,
        R.styleable.TipsLayout_tips_icon_resource,
        ImageResProperty { binding.imgIcon },
        Int::class.javaObjectType,
        StyleableType.REF)

    /**
     * 勾选框内容
     */
    var checkBoxText by StyleableBinder.bind(this, R.styleable.TipsLayout_tips_checkbox_text,
        TextProperty { binding.checkbox }, CharSequence::class.java, StyleableType.UNKNOWN)

    /**
     * 展示勾选框
     */
    var showCheckbox by StyleableBinder.bind(this, R.styleable.TipsLayout_tips_show_checkbox,
        VisibilityProperty { binding.checkbox }, Boolean::class.javaObjectType, StyleableType.UNKNOWN)

    /**
     * 操作按钮内容
     */
    var actionButtonText by StyleableBinder.bind(this, R.styleable.TipsLayout_tips_action_button_text,
        TextProperty { binding.tvAction }, CharSequence::class.java, StyleableType.UNKNOWN)

    /**
     * 展示操作按钮
     */
    var showActionButton by StyleableBinder.bind(this, R.styleable.TipsLayout_tips_show_action_button,
        VisibilityProperty { binding.tvAction }, Boolean::class.javaObjectType, StyleableType.UNKNOWN)

    /**
     * 展示关闭按钮
     */
    var showCloseButton by StyleableBinder.bind(this, R.styleable.TipsLayout_tips_show_close_button,
        VisibilityProperty { binding.imgClose }, Boolean::class.javaObjectType, StyleableType.UNKNOWN)

    /**
     * 内容最大行数
     */
    var contentMaxLines: Int by StyleableBinder.bind(
        this,
        R.styleable.TipsLayout_tips_content_max_lines,
        MaxLinesProperty { binding.tvContent },
        Int::class.javaObjectType,
        StyleableType.INTEGER)

    /**
     * 是否可见
     */
    var visible by asDelegate<Boolean>(VisibilityProperty { this })

    /**
     * 内容 movementMethod
     */
    var tvMovementMethod by asDelegate<MovementMethod>(MovementMethodProperty { binding.tvContent })


    /**
     * Reassigning this only swaps the reference. actionButtonText, showActionButton and
     * actionButtonOnClickListener still act on binding.tvAction.
     */
    var actionButton: TextView = binding.tvAction

    /**
     * As with actionButton, the content-related delegates keep targeting binding.tvContent even if
     * this reference changes.
     */
    var contentTextView: TextView = binding.tvContent

    /**
     * 动作点击监听器
     */
    var actionButtonOnClickListener by asDelegate<View.OnClickListener?>(ClickListenerProperty { binding.tvAction })

    /**
     * icon点击监听器
     */
    var iconOnClickListener by asDelegate<View.OnClickListener?>(ClickListenerProperty { binding.imgIcon })


    /**
     * 右侧按钮资源
     */
    var tipsRightButtonResource by StyleableBinder.bind(this, R.styleable.TipsLayout_tips_right_button_resource,
        ImageResProperty { binding.imgClose }, Int::class.javaObjectType, StyleableType.REF)

    /**
     * The initial value does not pass through the setter, so init attaches it to imgClose by hand.
     */
    var closeButtonOnClickListener: OnClickListener? = OnClickListener {
        visible = false
    }
        set(value) {
            field = value
            binding.imgClose.setOnClickListener(value)
            // setOnClickListener(null) removes the listener but does not clear clickability on its
            // own. This line makes a null listener leave the close image non-clickable.
            binding.imgClose.isClickable = value != null
        }

    init {
        ViewBindings.bindStyleable(this, attrs, defStyleAttr, R.styleable.TipsLayout)
        // The barrier tracks both the close image and the action text, so views constrained to it
        // clear whichever of the two reaches further on the barrier's side.
        binding.buttonBarrier.referencedIds = intArrayOf(R.id.imgClose, R.id.tvAction)
        // Done after bindStyleable so the default hide-on-click listener is attached to imgClose.
        binding.imgClose.setOnClickListener(closeButtonOnClickListener)
    }
}
