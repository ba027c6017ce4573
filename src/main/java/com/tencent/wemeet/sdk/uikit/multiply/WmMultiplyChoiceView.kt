/*
 * A clickable list row on ConstraintLayout that inflates ToListChoiceBinding into itself. It
 * offers chainable setters for its title, icon, description drawable and a separate arrow-side
 * description text. The title can also come from XML: it is delegated through StyleableBinder to
 * tvTitle, and the init block passes attrs to ViewBindings.bindStyleable with the WmView
 * styleable. Styleable bindings are kept in styleableDelegate through the BindingContext
 * overrides. Most setters return the view so calls can be chained, but the click-listener setters
 * return nothing.
 */
package com.tencent.wemeet.sdk.uikit.multiply

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding2.BindingContext
import binding2.StyleableBinder
import binding2.StyleableBinding
import binding2.TextProperty
import binding2.ViewBindings
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.view.setRightMargin
import meeting.ui.binding.ToListChoiceBinding
import kotlin.jvm.JvmOverloads

class WmMultiplyChoiceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BindingContext {

    /**
     * Declared before the title delegate and the init block, so it already exists by the time
     * addBinding forwards to it.
     */
    private val styleableDelegate = BindingContext.create()

    /**
     * Inflated with this as parent during construction, before init runs, so the child views that
     * init and the setters use already exist.
     */
    private val binding = ToListChoiceBinding.inflate(LayoutInflater.from(context), this)

    var title: CharSequence by StyleableBinder.bindProperty(
        this,
        R.styleable.WmView_wm_title,
        TextProperty { binding.tvTitle },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    init {
        // Start padding is 16dp and the other three sides are 10dp, each converted to pixels.
        setPadding(DimenUtil.dpToPx(16f), DimenUtil.dpToPx(10f), DimenUtil.dpToPx(10f), DimenUtil.dpToPx(10f))
        isClickable = true
        ViewBindings.bindStyleable(this, attrs, defStyleAttr, R.styleable.WmView)
    }

    override fun addBinding(binding: StyleableBinding) = styleableDelegate.addBinding(binding)

    override fun getStyleableBindings(): List<StyleableBinding> = styleableDelegate.getStyleableBindings()

    fun setTitleText(text: CharSequence): WmMultiplyChoiceView {
        binding.tvTitle.text = text
        return this
    }

    fun setIconResource(resId: Int): WmMultiplyChoiceView {
        binding.ivLab.setImageResource(resId)
        return this
    }

    fun setIconVisible(visibility: Boolean): WmMultiplyChoiceView {
        // GONE rather than INVISIBLE, so a hidden icon gives up its space in the layout.
        binding.ivLab.visibility = if (visibility) View.VISIBLE else View.GONE
        return this
    }

    val titleView: TextView
        get() = binding.tvTitle

    /**
     * The drawable is placed at the right end of tvDes, whatever the parameter name says, and
     * marginRight is passed to setRightMargin unchanged.
     */
    fun setDescDrawableAndMargin(leftDrawableRes: Int, marginRight: Int): WmMultiplyChoiceView {
        binding.tvDes.setRightCompoundDrawablesWithIntrinsicBounds(leftDrawableRes)
        binding.tvDes.setRightMargin(marginRight)
        return this
    }

    fun setArrowDescText(text: CharSequence): WmMultiplyChoiceView {
        binding.tvArrowDes.text = text
        return this
    }

    fun setArrowDescTextColor(colorInt: Int): WmMultiplyChoiceView {
        binding.tvArrowDes.setTextColor(colorInt)
        return this
    }

    // Spacing between the arrow description text and its drawable
    fun setArrowDescPadding(): WmMultiplyChoiceView {
        // Fixed at 4dp, and it only has a visible effect once a drawable is set, for example
        // through setArrowDescDrawable.
        binding.tvArrowDes.compoundDrawablePadding = DimenUtil.dpToPx(4f)
        return this
    }

    fun setArrowDescDrawable(drawableRes: Int): WmMultiplyChoiceView {
        binding.tvArrowDes.setRightCompoundDrawablesWithIntrinsicBounds(drawableRes)
        return this
    }

    /**
     * Wraps the lambda in a listener that ignores the clicked view; a later call to either
     * overload replaces the listener.
     */
    fun setArrowDescClickListener(onClick: () -> Unit) {
        binding.tvArrowDes.setOnClickListener { onClick() }
    }

    fun setArrowDescClickListener(listener: View.OnClickListener) {
        binding.tvArrowDes.setOnClickListener(listener)
    }

    fun setDescTextClickListener(listener: View.OnClickListener) {
        binding.tvDes.setOnClickListener(listener)
    }
}
