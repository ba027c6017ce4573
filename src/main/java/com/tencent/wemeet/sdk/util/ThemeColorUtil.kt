package com.tencent.wemeet.sdk.util

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * 颜色 token 相关工具类
 */
object ThemeColorUtil {

    /**
     * 获取颜色 token 对应的实际颜色值
     * @param context 当前的 Context
     * @param token 颜色 token 名称
     * @return 对应的颜色值
     */
    fun getThemeColor(context: Context, token: String): Int =
        ContextCompat.getColor(context, getColorByToken(token))

    /**
     * 获取颜色 token 对应的颜色资源值
     * @param token 颜色 token 名称
     * @return 映射到的资源值
     */
    fun getColorByToken(token: String): Int {
        // An unknown token throws instead of falling back to a default color, so a missing map
        // entry shows up at the call site.
        return WmColorMap.instance.colorMap[token] as Int?
            ?: throw IllegalArgumentException("invalid theme color token = $token")
    }
}
