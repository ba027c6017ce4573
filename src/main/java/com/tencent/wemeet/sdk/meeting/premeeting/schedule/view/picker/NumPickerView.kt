/*
 * A number picker that restyles its internal EditText as it is added, giving it the pick_color
 * text color and 16 sp text. On API 28 and lower it also sets the divider color and height by
 * writing NumberPicker's private fields through reflection. Each addView overload sends the new
 * child through styleEditText, so the styling applies whichever overload adds it.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.picker

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker

import androidx.core.content.ContextCompat

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DensityUtil2

@WemeetModule(name = "app")
class NumPickerView(context: Context, attrs: AttributeSet) : NumberPicker(context, attrs) {

    override fun addView(child: View) {
        super.addView(child)
        styleEditText(child)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, params)
        styleEditText(child)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        styleEditText(child)
    }

    private fun styleEditText(child: View) {
        // Only EditText children are styled; any other child is added unchanged.
        if (child is EditText) {
            child.setTextColor(ContextCompat.getColor(context, R.color.pick_color))
            child.setTextSize(16f)
            // The private divider fields are written only up to API 28; newer releases skip this
            // branch.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                setNumberPickerDividerColor(this)
                setDividerHight(this)
            }
        }

    }
    private fun setNumberPickerDividerColor(numberPicker: NumberPicker) {
        // Scans NumberPicker's own declared fields for the private one by name; if none matches
        // nothing changes, and the loop stops at the first match.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (field in pickerFields) {
            if (field.name == "mSelectionDivider") {
                field.isAccessible = true
                try {
                    val colorDrawable = ColorDrawable(context.let { ContextCompat.getColor(it, R.color.pick_divider_color) })
                    //设置分割线的颜色值
                    field[numberPicker] = colorDrawable

                } catch (e: IllegalAccessException) {
                    // A failed write is printed and ignored, leaving the default divider.
                    e.printStackTrace()
                }

                break
            }
        }
    }
    private fun setDividerHight(numberPicker: NumberPicker) {
        val pickerFields = NumberPicker::class.java.declaredFields
        for (field in pickerFields) {
            if (field.name == "mSelectionDividerHeight") {
                field.isAccessible = true
                try {
                    //设置分割线的高度
                    field.set(numberPicker, DensityUtil2.dp2px(1f))
                } catch (e: Exception) {
                    // Any exception is printed and swallowed; on success the height is whatever
                    // DensityUtil2.dp2px(1f) returns.
                    e.printStackTrace()
                }

                break
            }
        }
    }
}
