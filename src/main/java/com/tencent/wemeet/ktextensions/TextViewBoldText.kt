package com.tencent.wemeet.ktextensions

import android.graphics.Typeface
import android.widget.TextView

/**
 * Sets the text and shows it in the bold style of the view's current typeface.
 */
fun TextView.setBoldText(text: CharSequence?) {
    this.text = text
    setTypeface(typeface, Typeface.BOLD)
}
