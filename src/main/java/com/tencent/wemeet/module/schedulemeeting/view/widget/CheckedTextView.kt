/*
 * A text view with a two-state checked look. When checked it uses senary text color and the
 * bg_month_check background. When unchecked it uses primary text color and no background.
 */
package com.tencent.wemeet.module.schedulemeeting.view.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.R as SdkR

@WemeetModule(name = "schedule_meeting")
class CheckedTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    private var checked = false

    fun getChecked(): Boolean {
        return checked
    }

    fun setChecked(checked: Boolean) {
        // Styling changes only when the state flips. Because checked starts false, calling
        // setChecked(false) first leaves the layout-defined color and background untouched.
        if (this.checked != checked) {
            this.checked = checked
            if (checked) {
                setTextColor(getColor(SdkR.color.wm_color_text_senary))
                setBackgroundResource(R.drawable.bg_month_check)
            } else {
                setTextColor(getColor(SdkR.color.wm_color_text_primary))
                background = null
            }
        }
    }
}
