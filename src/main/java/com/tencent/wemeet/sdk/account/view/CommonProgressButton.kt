/*
 * A compound button made of a label and a loading indicator, both inflated from
 * CommonProgressButtonBinding into this layout. setProgressEnable shows or removes the indicator
 * and leaves the label as it is.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CommonProgressButtonBinding

class CommonProgressButton(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val binding: CommonProgressButtonBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Passing this as the parent attaches the inflated views directly to this layout.
        binding = CommonProgressButtonBinding.inflate(layoutInflater, this)
    }

    fun setProgressEnable(enable: Boolean) {
        // GONE removes the indicator from layout, so the label can take its space.
        binding.loading.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setText(text: String) {
        binding.name.text = text
    }

    /** The label, for callers that assign it as a property. */
    var text: CharSequence
        get() = binding.name.text
        set(value) { binding.name.text = value }

    fun setTextColor(@ColorInt textColor: Int) {
        binding.name.setTextColor(textColor)
    }
}
