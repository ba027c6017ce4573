/*
 * A read-only row on ConstraintLayout with a title and a content text that the tvMore label
 * expands and collapses. mMode records the current state and starts at Collapsed. Each tap on
 * tvMore flips it and rewrites editContent's line mode, its ellipsis and the label text to match.
 * The title comes from code or from the wm_title attribute through StyleableBinder, and init
 * applies the WmView attributes after the padding, background and click listener are set.
 */
package com.tencent.wemeet.sdk.uikit.readonly

import android.content.Context
import android.text.TextUtils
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
import viewbinding.WmTripleTextEditBinding
import kotlin.jvm.JvmOverloads

class WmTripleTextEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BindingContext {

    private val styleableDelegate = BindingContext.create()
    private val binding = WmTripleTextEditBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        enum class Mode {
            Collapsed, Open
        }
    }

    var title: CharSequence by StyleableBinder.bindProperty(
        this,
        R.styleable.WmView_wm_title,
        TextProperty { binding.tvTitle },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    /**
     * The tap handler picks its branch from this value alone, so assigning it from outside changes
     * what the next tap does without updating the views.
     */
    var mMode = Mode.Collapsed

    /**
     * Reads editContent's text at each access.
     */
    val content: CharSequence
        get() = binding.editContent.text

    init {
        // Bottom padding is 0, while the top is 10dp and the sides are 16dp.
        setPadding(DimenUtil.dpToPx(16f), DimenUtil.dpToPx(10f), DimenUtil.dpToPx(16f), 0)
        setBackgroundResource(R.drawable.wm_selector_bg)

        // Toggles the content between a single ellipsized line and full text
        binding.tvMore.setOnClickListener {
            if (mMode == Mode.Collapsed) {
                mMode = Mode.Open
                binding.editContent.isSingleLine = false
                // Clearing ellipsize lets the now multi-line content show in full instead of being
                // cut off.
                binding.editContent.ellipsize = null
                binding.tvMore.setText(R.string.wm_uikit_collpse)
            } else {
                mMode = Mode.Collapsed
                binding.editContent.isSingleLine = true
                // Truncates at the end, so the single collapsed line shows the start of the
                // content.
                binding.editContent.ellipsize = TextUtils.TruncateAt.END
                binding.tvMore.setText(R.string.wm_uikit_expand)
            }
        }

        isClickable = true
        ViewBindings.bindStyleable(this, attrs, defStyleAttr, R.styleable.WmView)
    }

    override fun addBinding(binding: StyleableBinding) = styleableDelegate.addBinding(binding)

    override fun getStyleableBindings(): List<StyleableBinding> = styleableDelegate.getStyleableBindings()

}
