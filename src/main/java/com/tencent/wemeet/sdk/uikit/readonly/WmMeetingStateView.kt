/*
 * A clickable, read-only block on ConstraintLayout that inflates WmMeetingStateBinding into itself
 * and sets no content from code. Its init gives it 24dp horizontal and 18dp vertical padding and
 * the wm_selector_bg background, then applies the WmView XML attributes. Any styleable bindings
 * are stored in styleableDelegate through the BindingContext overrides.
 */
package com.tencent.wemeet.sdk.uikit.readonly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding2.BindingContext
import binding2.StyleableBinding
import binding2.ViewBindings
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import viewbinding.WmMeetingStateBinding
import kotlin.jvm.JvmOverloads

class WmMeetingStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BindingContext {

    private val styleableDelegate = BindingContext.create()
    private val binding = WmMeetingStateBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Horizontal padding is 24dp and vertical padding is 18dp, larger than the 16dp by 10dp
        // used by the other rows.
        setPadding(DimenUtil.dpToPx(24f), DimenUtil.dpToPx(18f), DimenUtil.dpToPx(24f), DimenUtil.dpToPx(18f))
        setBackgroundResource(R.drawable.wm_selector_bg)
        isClickable = true
        ViewBindings.bindStyleable(this, attrs, defStyleAttr, R.styleable.WmView)
    }

    override fun addBinding(binding: StyleableBinding) = styleableDelegate.addBinding(binding)

    override fun getStyleableBindings(): List<StyleableBinding> = styleableDelegate.getStyleableBindings()
}
