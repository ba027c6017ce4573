package com.tencent.wemeet.sdk.view

import android.widget.TextView

/** Width in pixels of the view's current text drawn with its own paint. */
fun TextView.textWidth(): Int = paint.measureText(text?.toString() ?: "").toInt()
