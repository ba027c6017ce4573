package com.tencent.wemeet.sdk.util

import android.view.View

/**
 * Called by the password-setting page first thing in onFinishInflate. No file says what the setup
 * does (the page's touch-to-hide-keyboard root, TouchHideImmConstraintLayout, already does what a
 * sign-in page's root needs), so it changes nothing.
 */
object ViewHelper {
    @JvmStatic
    fun setup(view: View) {
    }
}
