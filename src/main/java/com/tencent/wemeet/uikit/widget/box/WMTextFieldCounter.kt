package com.tencent.wemeet.uikit.widget.box

import android.view.View
import android.widget.TextView
import com.tencent.wemeet.uikit.R

/**
 * Shows or hides the length counter ("12/9999") of the field; the counter keeps counting while
 * hidden.
 */
fun WMTextField.setShowCount(show: Boolean) {
    findViewById<TextView>(R.id.tvTextLength)?.visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Sets [WMTextField.onTextLimitExceededListener] from a function taking the over-long text and
 * the part that was kept.
 */
fun WMTextField.setOnTextLimitExceededListener(listener: (CharSequence, CharSequence) -> Unit) {
    onTextLimitExceededListener = object : WMTextField.TextLimitExceededListener {
        override fun onTextLimitExceeded(editable: CharSequence, sequence: CharSequence) {
            listener(editable, sequence)
        }
    }
}
