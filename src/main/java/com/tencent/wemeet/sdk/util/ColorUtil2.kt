package com.tencent.wemeet.sdk.util

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat

object ColorUtil2 {
    /** 获取color的字符串 */
    fun toHexString(context: Context, id: Int) =
        "#${Integer.toHexString(ContextCompat.getColor(context, id))}"

    fun isDarkColor(color: Int): Boolean {
        // 计算相对亮度
        val luminance =
            (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) / 255
        // Example: white gives luminance 1.0, and 1.0 - 1.0 = 0 < 0.5, so the result is false.
        return 1.0 - luminance >= 0.5
    }
}
