/*
 * Top-level layout container that finds the NXBackPressedHost in its context and reports size and
 * focus changes to optional callbacks. screenSizeMaybeChangedListener fires on attach and on each
 * configuration change, since either may change the size. The focus listener receives each window
 * focus change.
 */
package com.tencent.wemeet.nxui

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.AttributeSet

class NXWindow(context: Context, attrs: AttributeSet? = null): NXLayoutContainer(context, attrs) {

    // walks the ContextWrapper chain until a host is found or the chain ends
    internal val host: NXBackPressedHost? = run {
        var ctx = context
        // Stops when ctx is the host, is not a ContextWrapper, or wraps itself; host is null if no
        // host is found.
        while (ctx !is NXBackPressedHost && ctx is ContextWrapper && ctx != ctx.baseContext) {
            ctx = (ctx as ContextWrapper).baseContext
        }
        ctx as? NXBackPressedHost
    }

    var screenSizeMaybeChangedListener: (() -> Unit)? = null
    var onWindowFocusChangeListener: ((hasFocus: Boolean) -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        screenSizeMaybeChangedListener?.invoke()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        screenSizeMaybeChangedListener?.invoke()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        onWindowFocusChangeListener?.invoke(hasWindowFocus)
    }
}
