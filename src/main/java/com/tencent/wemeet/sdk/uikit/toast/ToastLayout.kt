/*
 * Inflates one of three toast layouts chosen by the style number into itself and, when an icon is
 * given, puts it to the left of the tvContent text view. The content property reads and writes
 * that text view's text through the binding delegate.
 */
package com.tencent.wemeet.sdk.uikit.toast

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.TextView
import binding2.PropDelegates
import binding2.TextProperty
import com.tencent.wemeet.sdk.util.R

@SuppressLint("ViewConstructor")
internal class ToastLayout(context: Context, iconDrawable: Drawable?, @ToastStyle style: Int) :
    FrameLayout(context) {
    companion object ToastLayoutFactory {
    }

    internal var content: CharSequence by PropDelegates.delegate(TextProperty { findViewById<TextView>(R.id.tvContent) })

    init {
        inflate(
            context, when (style) {
                0 -> R.layout.layout_toast_thin
                2 -> R.layout.layout_toast_semicircle
                else -> R.layout.layout_toast_fat
            }, this
        )

        if (iconDrawable != null) {
            findViewById<TextView>(R.id.tvContent).apply {
                setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
                // The semicircle style uses its own icon gap; the thin and fat styles share the
                // default one.
                compoundDrawablePadding = if (style == 2) {
                    resources.getDimensionPixelOffset(R.dimen.wm_toast_semicircle_icon_padding)
                } else {
                    resources.getDimensionPixelOffset(R.dimen.wm_toast_icon_padding)
                }
            }
        }
    }
}
