/*
 * A clickable, read-only row on ConstraintLayout that inflates WmDoubleTextBinding into itself.
 * Its title can be set from code or from the wm_title XML attribute through StyleableBinder. The
 * init block pads the row and gives it the wm_selector_bg background, then applies the WmView
 * attributes from attrs. Bindings created along the way are kept in styleableDelegate.
 */
package com.tencent.wemeet.sdk.uikit.readonly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding2.BindingContext
import binding2.StyleableBinder
import binding2.StyleableBinding
import binding2.TextProperty
import binding2.ViewBindings
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import viewbinding.WmDoubleTextBinding
import kotlin.jvm.JvmOverloads

class WmDoubleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BindingContext {

    companion object {
        enum class TextColor {
            BLUE, GRAY
        }
    }

    private val styleableDelegate = BindingContext.create()
    private val binding = WmDoubleTextBinding.inflate(LayoutInflater.from(context), this)

    var title: CharSequence by StyleableBinder.bindProperty(
        this,
        R.styleable.WmView_wm_title,
        TextProperty { binding.tvTitle },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    /**
     * apply returns this view, so the color call can be chained with other calls on the row.
     */
    fun setTitleTextColor(textColor: Int) = apply {
        binding.tvTitle.setTextColor(textColor)
    }

    init {
        // 16dp left and right and 10dp top and bottom, each converted to pixels.
        setPadding(DimenUtil.dpToPx(16f), DimenUtil.dpToPx(10f), DimenUtil.dpToPx(16f), DimenUtil.dpToPx(10f))
        setBackgroundResource(R.drawable.wm_selector_bg)
        isClickable = true
        // Runs after binding and the title delegate have been initialized, because both are
        // declared above this init block.
        ViewBindings.bindStyleable(this, attrs, defStyleAttr, R.styleable.WmView)
    }

    override fun addBinding(binding: StyleableBinding) = styleableDelegate.addBinding(binding)

    override fun getStyleableBindings(): List<StyleableBinding> = styleableDelegate.getStyleableBindings()

}
