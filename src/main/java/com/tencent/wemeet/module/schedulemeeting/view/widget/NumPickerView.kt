/*
 * Applies the module's text color and a 16sp text size to each EditText that a NumberPicker adds
 * as a child, and on API 28 and below also sets the selection divider's color and a 1dp height.
 * The styling runs inside the addView overrides, so it takes effect as the base class builds its
 * children, with no call needed from the user.
 */
package com.tencent.wemeet.module.schedulemeeting.view.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DensityUtil

@WemeetModule(name = "schedule_meeting")
class NumPickerView
/**
 * Only this two-argument constructor exists, so the view is created from XML or with explicit
 * attrs.
 */
constructor(context: Context?, attrs: AttributeSet?) : NumberPicker(context, attrs) {

    private fun setDividerHight(numberPicker:NumberPicker) {
        // 获取到自定义的界面为横线，设置该横线高度
        val fields = NumberPicker::class.java.declaredFields
        for (field in fields) {
            if (field.name == "mSelectionDividerHeight") {
                field.isAccessible = true
                try {
                    // 这里设置横线高度
                    val dp = DensityUtil.dp(1f)
                    field.set(numberPicker, dp)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    private fun setNumberPickerDividerColor(numberPicker:NumberPicker ) {

        // 获取到自定义的界面为横线，设置该横线颜色
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    // 这里设置颜色
                    val colorDrawable = ColorDrawable(ContextCompat.getColor(context, R.color.pick_divider_color))
                    pf.set(numberPicker, colorDrawable)
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                break
            }
        }

    }


    /**
     * 设置NumberPicker的文本颜色
     */
    private fun styleEditText(view: View) {
        if (view is EditText) {
            //文字颜色
            view.setTextColor(ContextCompat.getColor(context, R.color.pick_color))
            // 文字大小
            view.textSize = 16f
            // The divider is set once for each EditText added, not once per picker; children that
            // are not an EditText get no styling.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                setNumberPickerDividerColor(this)
                setDividerHight(this)
            }
        }
    }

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


}
