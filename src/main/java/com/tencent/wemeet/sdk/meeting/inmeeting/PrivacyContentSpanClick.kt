/*
 * Adapts a no-argument callback into a View click handler that ignores the view.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.view.View

internal class PrivacyContentSpanClick(private val onClick: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick()
    }
}
