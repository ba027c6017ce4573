/*
 * A LinearLayout button that inflates its own layout and shows either a progress bar or its title
 * text. Setting loading swaps which of the two is visible, and setting style picks the background
 * drawable and text colour. The init block sets the defaults and then applies the WmView styleable
 * attributes from XML.
 */
package com.tencent.wemeet.sdk.uikit.btn

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import binding2.BindingContext
import binding2.StyleableBinder
import binding2.TextProperty
import binding2.ViewBindings
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.util.R
import meeting.ui.binding.LoadingButtonBinding

class WmLoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr),
    BindingContext by BindingContext.FACTORY.create() {

    companion object {
        enum class Style {
            Blue, White, Red
        }
    }

    private val binding = LoadingButtonBinding.inflate(LayoutInflater.from(context), this)


    var title: CharSequence by StyleableBinder.bind(this, R.styleable.WmView_wm_title, TextProperty { binding.tvJoinText }, CharSequence::class.java, StyleableType.UNKNOWN)

    /**
     * True shows the spinner and makes the title GONE, so the title takes no space. The initial
     * false value does not run the setter, so the inflated layout decides the first visibility.
     */
    var loading = false
        set(value) {
            if (value) {
                binding.progressBar.visibility = View.VISIBLE
                binding.tvJoinText.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                binding.tvJoinText.visibility = View.VISIBLE
            }
            field = value
        }

    /**
     * For example, Red gives the red selector background with white text, and Blue differs from
     * Red only in its drawable. The default White does not run the setter.
     */
    var style: Style = Style.White
        set(value) {
            when (value) {
                Style.White -> {
                    setBackgroundResource(R.drawable.wm_selector_bg)
                    binding.tvJoinText.setTextColor(ContextCompat.getColorStateList(context, R.color.wm_selector_blue_text))
                }
                Style.Blue -> {
                    setBackgroundResource(R.drawable.wm_selector_blue_btn)
                    binding.tvJoinText.setTextColor(ContextCompat.getColorStateList(context, R.color.wm_selector_white_text))
                }
                Style.Red -> {
                    setBackgroundResource(R.drawable.wm_selector_red_btn)
                    binding.tvJoinText.setTextColor(ContextCompat.getColorStateList(context, R.color.wm_selector_white_text))
                }
            }
            field = value
        }

    init {
        // This matches the White background, because the declared default style never calls its
        // setter.
        this.setBackgroundResource(R.drawable.wm_selector_bg)
        this.minimumHeight = context.resources.getDimensionPixelSize(R.dimen.wm_button_height)

        // This runs after the binding is inflated, since the title delegate writes into
        // binding.tvJoinText.
        ViewBindings.bindStyleable(this, attrs, defStyleAttr, R.styleable.WmView)
        this.gravity = Gravity.CENTER
    }

}
