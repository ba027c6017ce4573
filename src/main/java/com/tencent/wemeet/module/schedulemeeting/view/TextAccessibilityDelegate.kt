/*
 * Accessibility delegate that, when the host is a TextView, replaces the node's text with the
 * prefix followed by the suffix.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

class TextAccessibilityDelegate internal constructor(
    private val prefix: String,
    private val suffix: String
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfo) {
        // The default setup runs first, so the text set below overrides it.
        super.onInitializeAccessibilityNodeInfo(view, info)
        // Any other view type keeps the text from the default setup.
        if (view is TextView) {
            info.text = "$prefix$suffix"
        }
    }
}
