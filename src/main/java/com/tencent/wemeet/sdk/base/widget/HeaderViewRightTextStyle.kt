package com.tencent.wemeet.sdk.base.widget

import android.graphics.Typeface
import android.widget.TextView
import com.tencent.wemeet.module.base.R

/**
 * Sets the right text's typeface style (Typeface.NORMAL, BOLD, ...), keeping its font family.
 */
fun HeaderView.setRightTextStyle(style: Int) {
    val tvRight = findViewById<TextView>(R.id.tvRight)
    tvRight.typeface = Typeface.create(tvRight.typeface, style)
}
