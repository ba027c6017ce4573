package com.tencent.wemeet.sdk.view

/** dp to px in whole pixels, rounded like DensityUtil.dpToPx. */
object DpUtil {
    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtil.dpToPx(dp)

    @JvmStatic
    fun dpToPx(dp: Float): Int = DensityUtil.dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = DensityUtil.dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = DensityUtil.dpToPx(dp)

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = DensityUtil.dpToPx(dp)
}
