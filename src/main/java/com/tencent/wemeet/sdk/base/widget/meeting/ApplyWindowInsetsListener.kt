package com.tencent.wemeet.sdk.base.widget.meeting

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Hands the window insets on untouched, so the bottom sheet does not pad itself for the system
 * bars; the sheet's own top margin already keeps it clear of them. A change in the soft
 * keyboard's visibility is passed to imeVisibilityListener.
 */
class ApplyWindowInsetsListener(private val imeVisibilityListener: (() -> Unit)? = null) : OnApplyWindowInsetsListener {
    private var imeVisible = false

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (visible != imeVisible) {
            imeVisible = visible
            imeVisibilityListener?.invoke()
        }
        return insets
    }
}
