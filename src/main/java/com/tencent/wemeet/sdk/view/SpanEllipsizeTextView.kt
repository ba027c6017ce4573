/*
 * Caps line count during measurement by using reflection to set the maximum visible line count on
 * DynamicLayout's shared static StaticLayout to this view's maxLines. When either field cannot be
 * found or accessed, the exception is logged at debug level and measurement runs uncapped.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.text.DynamicLayout
import android.text.StaticLayout
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.lang.reflect.Field

class SpanEllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {
    // Caps the line count of DynamicLayout's shared StaticLayout while measuring, then lifts the cap again
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val field = DynamicLayout::class.java
        var layout: StaticLayout? = null
        var field2: Field? = null;
        try {
            val sStaticLayout = field.getDeclaredField("sStaticLayout")
            sStaticLayout.isAccessible = true
            // Because sStaticLayout is static, the receiver passed to get is ignored, so passing
            // the DynamicLayout class object works.
            layout = sStaticLayout.get(field) as StaticLayout?
        } catch (e: NoSuchFieldException) {
            LoggerHolder.d(e)
        } catch (e: IllegalAccessException) {LoggerHolder.d(
            e
        )
        }

        LoggerHolder.e("koTest maxLine: $maxLines, layout:$layout, field: $field2")

        // When the lookup failed, layout stays null and both the cap and the reset are skipped.
        if (layout != null) {
            try {
                field2 = StaticLayout::class.java.getDeclaredField("mMaximumVisibleLineCount")
                field2.isAccessible = true
                field2.setInt(layout, maxLines)
            } catch (e: NoSuchFieldException) {
                LoggerHolder.d(e)
            } catch (e: IllegalAccessException) {LoggerHolder.d(
                e
            )
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (layout != null) {
            try {
                if (field2 != null) {
                    // The reset stops later layouts built from the shared instance from inheriting
                    // this view's limit; it runs only if the field was resolved.
                    field2.setInt(layout, Int.MAX_VALUE)
                }
            } catch (e: IllegalAccessException) {LoggerHolder.d(
                e
            )
            }
        }
    }
}
