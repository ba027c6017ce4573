/*
 * Styles a NumberPicker for this module: every addView overload passes the new child to
 * applyEditTextStyle, which sets the text colour and size of any EditText child. On API 28 and
 * below, the same step also writes the picker's private divider drawable and divider height
 * through reflection. So the divider changes happen only when an EditText child is added.
 */
package com.tencent.wemeet.module.periodmeeting.view.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DensityUtil

@WemeetModule(name = "period_meeting")
class NumPickerView (context: Context?, attrs: AttributeSet?) : NumberPicker(context, attrs) {
    private fun applyEditTextStyle(view: View) {
        if (view is EditText) {
            view.apply {
                setTextColor(ContextCompat.getColor(this@NumPickerView.context, R.color.pick_color))
                textSize = 16F
                // The divider fields are reached by their private names, and this reflection runs
                // only on API levels up to 28.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
                    setNumberPickerDividerColor(this@NumPickerView)
                    setDividerHight(this@NumPickerView)
                }
            }
        }
    }

    private fun setDividerHight(numberPicker: NumberPicker?) {
        // Scans the fields NumberPicker declares and stops at the first one named
        // mSelectionDividerHeight; if none matches, the picker is left unchanged.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDividerHeight") {
                pf.isAccessible = true
                try {
                    // Writes 1dp converted to pixels, so the divider is one density-independent
                    // pixel thick on any screen.
                    pf[numberPicker] = DensityUtil.dpToPx(1f)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    private fun setNumberPickerDividerColor(numberPicker: NumberPicker?) {
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    // Replaces the divider drawable with a flat ColorDrawable in the module's
                    // divider colour.
                    val colorDrawable = ColorDrawable(ContextCompat.getColor(context, R.color.pick_divider_color))
                    pf[numberPicker] = colorDrawable
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    override fun addView(child: View) {
        super.addView(child)
        applyEditTextStyle(child)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, params)
        applyEditTextStyle(child)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        applyEditTextStyle(child)
    }
}
