package com.tencent.wemeet.sdk.util

/** dp and dimension conversions for Java callers; the same values as DensityUtil and DimenUtil. */
object DisplayUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Int = DensityUtil.dpToPx(dp)

    @JvmStatic
    fun getDimensionPixelSize(dimenRes: Int): Int = DimenUtil.dimenToPx(dimenRes)
}

/** Android version checks (the same as ApiLevel). */
object ApiLevelUtils {
    @JvmStatic
    fun isAndroid12LOrLater(): Boolean = ApiLevel.isAndroid12LOrLater()
}
