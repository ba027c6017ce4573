/*
 * Lays out a chat input row from the inflated binding, with a red dot that takes no row space. The
 * dot is first measured at zero. When the more button is visible, it is measured again at its own
 * size and moved onto the button's top-right corner after normal layout. A nested watcher reports
 * when the text changes between empty and non-empty.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.visible
import databinding.ChatInputBinding

@WemeetModule(name = "chat")
class ChatInputView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(ctx, attrs, style) {
    val binding = run {
        val inflater = LayoutInflater.from(context)
        ChatInputBinding.inflate(inflater, this)
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // The red dot takes no space in the row; it is measured and placed separately.
        if (child == binding.inputMoreRedDot) {
            // An exact zero in both directions keeps the dot out of the row's width and height
            // totals.
            val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            child.measure(spec, spec)
        } else {
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (binding.inputMoreButton.visible) {
            // Mode 0 is UNSPECIFIED, so once the row is sized the dot gets the size its layout
            // params ask for; when the button is hidden it keeps the zero size from above.
            val spec = MeasureSpec.makeMeasureSpec(0, 0)
            measureChild(binding.inputMoreRedDot, spec, spec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Pin the red dot to the top-right corner of the more button.
        if (binding.inputMoreButton.visible) {
            val lp = binding.inputMoreRedDot.layoutParams as ViewGroup.MarginLayoutParams
            // For example, a button right edge of 200, a dot width of 16 and a right margin of 2
            // give x 182; a button top of 10 plus a top margin of 4 gives y 14.
            val x = binding.inputMoreButton.right - binding.inputMoreRedDot.measuredWidth - lp.rightMargin
            val y = binding.inputMoreButton.top + lp.topMargin
            with(binding.inputMoreRedDot) {
                // The offsets are relative, so the dot shifts by the gap between where
                // super.onLayout placed it and the target.
                ViewCompat.offsetLeftAndRight(this, x - left)
                ViewCompat.offsetTopAndBottom(this, y - top)
            }
        }
    }

    // Reports when the text is cleared or goes from empty to non-empty.
    abstract class EmptyTextWatcher : TextWatcher {
        abstract fun onEmptyChanged(empty: Boolean)

        final override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isEmpty() && before > 0) {
                onEmptyChanged(true)
            } else if (before == 0 && count > 0 && s.length == count) {
                onEmptyChanged(false)
            }
        }

        /**
         * These are final no-ops, so subclasses implement only onEmptyChanged.
         */
        final override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        final override fun afterTextChanged(s: Editable) = Unit
    }
}
