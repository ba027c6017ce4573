/*
 * A tip bar that inflates BottomActionBinding into itself and exposes its message text, text
 * color, icon, checkbox, close button and right-button image as properties. Most of these are tied
 * to HomeTipsLayout styleable attributes through StyleableBinder, and init applies the XML values
 * with bindStyleable. Bindings registered through addBinding go to a delegate BindingContext.
 * Setting actionText appends a clickable action to the message, but only when the combined text
 * fits on the measured content view; its click is routed to actionButtonOnClickListener.
 */
package com.tencent.wemeet.sdk.uikit.tips

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import binding2.BindingContext
import binding2.ClickListenerProperty
import binding2.ImageResProperty
import binding2.MaxLinesProperty
import binding2.SpanFactory
import binding2.StyleableBinder
import binding2.StyleableBinding
import binding2.TextColorProperty
import binding2.TextProperty
import binding2.VisibilityProperty
import binding2.asDelegate
import binding2.bindStyleable
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.view.onlyVisibleWhen
import meeting.ui.binding.BottomActionBinding

class HomeTipsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), BindingContext {

    /**
     * Both BindingContext methods forward here, so the layout never keeps its own binding list.
     */
    private val delegate = BindingContext.create()

    override fun addBinding(binding: StyleableBinding) {
        delegate.addBinding(binding)
    }

    override fun getStyleableBindings(): List<StyleableBinding> = delegate.getStyleableBindings()

    /**
     * Declared before the bound properties, whose lambdas read views from it.
     */
    private val binding = BottomActionBinding.inflate(LayoutInflater.from(context), this)

    var content: CharSequence by StyleableBinder.bindProperty(
        this,
        R.styleable.HomeTipsLayout_home_tips_content,
        TextProperty { binding.contentText },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    var contentColor: Int by StyleableBinder.bindProperty(
        this,
        R.styleable.HomeTipsLayout_home_tips_content_color,
        TextColorProperty { binding.contentText },
        Int::class.javaObjectType,
        StyleableType.COLOR
    )

    var iconResource: Int by StyleableBinder.bindProperty(
        this,
        R.styleable.HomeTipsLayout_home_tips_icon_resource,
        ImageResProperty { binding.iconImage },
        Int::class.javaObjectType,
        StyleableType.REF
    )

    var checkBoxText: CharSequence by StyleableBinder.bindProperty(
        this,
        R.styleable.HomeTipsLayout_home_tips_checkbox_text,
        TextProperty { binding.checkbox },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    var showCheckbox: Boolean by StyleableBinder.bindProperty(
        this,
        R.styleable.HomeTipsLayout_home_tips_show_checkbox,
        VisibilityProperty { binding.checkbox },
        Boolean::class.javaObjectType,
        StyleableType.UNKNOWN
    )

    var showCloseButton: Boolean by StyleableBinder.bindProperty(
        this,
        R.styleable.HomeTipsLayout_home_tips_show_close_button,
        VisibilityProperty { binding.closeImage },
        Boolean::class.javaObjectType,
        StyleableType.UNKNOWN
    )

    var contentMaxLines: Int by StyleableBinder.bindProperty(
        this,
        R.styleable.HomeTipsLayout_home_tips_content_max_lines,
        MaxLinesProperty { binding.contentText },
        Int::class.javaObjectType,
        StyleableType.INTEGER
    )

    /**
     * Toggles the whole layout's visibility, not a child view's.
     */
    var visible: Boolean by asDelegate(VisibilityProperty { this })

    var tvMovementMethod: MovementMethod? = null
        set(value) {
            field = value
            // Reapplied on every assignment, so tapping a link shows no colored highlight.
            binding.contentText.highlightColor = Color.TRANSPARENT
            binding.contentText.movementMethod = value
        }

    /**
     * The default hides the whole bar. An initializer does not run the custom setter, so init
     * attaches this listener itself.
     */
    var closeButtonOnClickListener: View.OnClickListener? = View.OnClickListener {
        visible = false
    }
        set(value) {
            field = value
            binding.closeImage.setOnClickListener(value)
            // A null listener also makes the close image non-clickable.
            binding.closeImage.isClickable = value != null
        }

    var iconOnClickListener: View.OnClickListener? by asDelegate(ClickListenerProperty { binding.iconImage })

    /**
     * Never attached to a view. It is only called from the clickable span built in actionText's
     * setter.
     */
    var actionButtonOnClickListener: View.OnClickListener? = null

    // 当前的action text
    var actionText: CharSequence = ""
        set(value) {
            field = value
            // The non-breaking space stops a line break between the message and the action.
            val newContent = "$content\u00a0$field"
            // Measures against the content view's laid-out width. Before layout that width is 0,
            // so the text cannot fit and content is left unchanged.
            val ellipsize = TextUtils.ellipsize(
                newContent,
                binding.contentText.paint,
                binding.contentText.measuredWidth.toFloat(),
                TextUtils.TruncateAt.END
            )

            // Only a full fit replaces content; otherwise only the field changes. For example,
            // "Update ready" plus "View" gives a 17-character string, and the span covers 13 to
            // 17.
            if (newContent == ellipsize) {
                // 内容能完整显示时，把 action text 设为可点击的 span
                val actionTextStart = newContent.length - field.length
                this.content = SpanFactory.createClickableSpan(context,
                    "$content\u00a0$field",
                    actionTextStart,
                    actionTextStart + field.length) {
                    // Reports contentTextView as the clicked view.
                    actionButtonOnClickListener?.onClick(contentTextView)
                }
                // A ClickableSpan only receives taps with a link movement method. Going through
                // tvMovementMethod also clears the highlight color.
                tvMovementMethod = LinkMovementMethod()
            }
        }

    /**
     * Assigned in init; gives callers direct access to the message TextView.
     */
    var contentTextView: TextView

    //region tipsRightButtonResource
    var tipsRightButtonResource: Int by StyleableBinder.bindProperty(
        this,
        R.styleable.HomeTipsLayout_home_tips_right_button_resource,
        ImageResProperty { binding.closeImage },
        Int::class.javaObjectType,
        StyleableType.REF
    )
    //endregion

    override fun setBackgroundColor(@ColorInt color: Int) {
        super.setBackgroundColor(color)
        // The bottom divider shows only on white or transparent backgrounds and is hidden for any
        // other color.
        binding.bottomDivider.onlyVisibleWhen(color == Color.WHITE || color == Color.TRANSPARENT)
    }

    init {
        // Applies XML attribute values to the bound properties.
        bindStyleable(this, attrs, defStyleAttr, R.styleable.HomeTipsLayout)

        // The barrier references only the close image.
        binding.buttonBarrier.referencedIds = intArrayOf(R.id.imgClose)
        // Attaches the default close behavior, since its setter never ran.
        binding.closeImage.setOnClickListener(closeButtonOnClickListener)
        contentTextView = binding.contentText
    }
}
