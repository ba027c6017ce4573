package com.tencent.wemeet.module.historicalmeetings.view

import android.view.View
import android.widget.TextView

/** Shows the text, or hides the view when the text is empty (the detail cells' labels). */
internal fun TextView.setTextOrHide(value: CharSequence?) {
    text = value
    visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
}
