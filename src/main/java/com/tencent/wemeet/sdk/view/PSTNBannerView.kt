/*
 * Banner that shows a text and an optional icon. When a button label is given, it is appended to
 * the text as a tappable span that calls callback.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PstnBannerBinding
import binding2.SpanFactory

open class PSTNBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with this view as parent when the banner is built, so the child views exist before
     * any update.
     */
    val binding = PstnBannerBinding.inflate(LayoutInflater.from(context), this)

    var callback: (() -> Unit)? = null

    public fun onBannerInfoChanged(bannerText: String, button: String, showIcon: Boolean) {
        if (button.isNotEmpty()) {
            binding.bannerText.run {
                // The span covers only the button part. For text "Dial" and button "Help", the
                // full string is "DialHelp" and the span runs from index 4 to 8.
                text = SpanFactory.clickableSpanSafety(
                    this@PSTNBannerView.context,
                    bannerText + button,
                    bannerText.length,
                    bannerText.length + button.length,
                    clickAction = { this@PSTNBannerView.callback?.invoke() }
                )
                movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight hides the tap highlight on the link.
                highlightColor = Color.TRANSPARENT
            }
        } else {
            binding.bannerText.run {
                text = bannerText
                // Clearing the movement method drops link handling left over from an earlier call
                // that had a button.
                movementMethod = null
            }
        }

        ViewUtils.setVisible(binding.bannerIcon, showIcon)
    }
}
