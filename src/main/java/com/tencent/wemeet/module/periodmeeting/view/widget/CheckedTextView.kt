/*
 * A text view with two looks: when checked it shows white text on the bg_month_check drawable, and
 * when unchecked it uses unchecked_text_color with no background.
 */
package com.tencent.wemeet.module.periodmeeting.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "period_meeting")
class CheckedTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {

    var checked = false
        set(value) {
            // Assigning the current value returns early, so styling is applied only on a real
            // change; the starting false state keeps the layout's own styling until checked first
            // becomes true.
            if (field == value) return
            field = value

            if (value) {
                setTextColor(0xFFFFFFFF.toInt())
                setBackgroundResource(R.drawable.bg_month_check)
            } else {
                setTextColor(getColor(R.color.unchecked_text_color))
                background = null
            }
        }
}
