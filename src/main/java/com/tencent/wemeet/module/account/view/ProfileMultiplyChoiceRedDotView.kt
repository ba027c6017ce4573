/*
 * A custom row layout that inflates a title, a description with an arrow, and three red-dot views,
 * and exposes them to callers. The view is its own BindingContext: it forwards binding storage to
 * a delegate and applies the WmView XML attributes once at construction. Through that styleable
 * binding, the wm_title attribute is routed into the title text. The setters only forward paths or
 * listeners to the matching child views.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import account.binding.MultiplyChoiceRedDotBinding
import com.tencent.wemeet.components.reddot.CommonRedDotView
import com.tencent.wemeet.components.reddot.RedDotView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import binding2.BindingContext
import binding2.StyleableBinder
import binding2.StyleableBinding
import binding2.TextProperty
import binding2.ViewBindings

@WemeetModule(name = "account")
class ProfileMultiplyChoiceRedDotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindingContext {
    /**
     * Holds the styleable bindings; addBinding and getStyleableBindings below only forward to it.
     */
    private val delegate = BindingContext.FACTORY.create()

    private val binding =
        MultiplyChoiceRedDotBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reads and writes of title go through a TextProperty aimed at titleText, and it is tied to
     * the wm_title attribute of WmView.
     */
    var title: CharSequence by StyleableBinder.bindProperty(
        this,
        R.styleable.WmView_wm_title,
        TextProperty { binding.titleText },
        CharSequence::class.java,
        StyleableType.UNKNOWN,
    )

    val commonRedDotView: CommonRedDotView get() = binding.redDotIcon
    val redDotRightView: CommonRedDotView get() = binding.redDotRight
    val redDotView: RedDotView get() = binding.redDot
    val titleView: TextView get() = binding.titleText

    init {
        // Padding is 16dp on the left and 10dp on the top, right and bottom.
        val pw = DimenUtil.dpToPx(16f)
        val ph = DimenUtil.dpToPx(10f)
        setPadding(pw, ph, ph, ph)
        isClickable = true

        // This runs after delegate and binding are set, because property initializers above the
        // init block run first, so the XML attributes can reach both.
        ViewBindings.bindStyleable(this, attrs, defStyleAttr, R.styleable.WmView)
    }

    override fun addBinding(binding: StyleableBinding) = delegate.addBinding(binding)

    override fun getStyleableBindings(): List<StyleableBinding> = delegate.getStyleableBindings()

    /**
     * Replaces any listener already on arrowDesText, including one set by the OnClickListener
     * overload below; the clicked View is not passed on.
     */
    fun setArrowDescClickListener(onClick: () -> Unit) {
        binding.arrowDesText.setOnClickListener {
            onClick()
        }
    }

    fun setDescArrowVisibility(visibility: Int) {
        binding.arrowImage.visibility = visibility
    }
    fun setDescTextClickListener(listener: OnClickListener) {
        binding.descriptionText.setOnClickListener(listener)
    }
    fun setRedDotIconPath(path: String) {
        binding.redDotIcon.setRedDotPath(path)
    }
    fun setRedDotPath(path: String) {
        binding.redDot.setRedDotPath(path)
    }

    fun setRightRedDotPath(path: String) {
        binding.redDotRight.setRedDotPath(path)
    }

    /**
     * Shares arrowDesText with the lambda overload, and whichever is called last wins.
     */
    fun setArrowDescClickListener(listener: OnClickListener) {
        binding.arrowDesText.setOnClickListener(listener)
    }
}
