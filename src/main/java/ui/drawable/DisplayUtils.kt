package ui.drawable

import com.tencent.wemeet.sdk.util.DensityUtil

/** The ui kit's dp to px conversions; they round to whole pixels like DensityUtil. */
object DisplayUtils {
    @JvmStatic
    val instance: DisplayUtils
        get() = this

    @JvmStatic
    fun dpToPx(dp: Float): Int = DensityUtil.dpToPx(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtil.dpToPx(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Float): Int = DensityUtil.dpToPx(dp)

    @JvmStatic
    fun dp(dp: Float): Int = DensityUtil.dpToPx(dp)
}

/** dp to px without rounding, for radii and other float sizes. */
object SizeConverter {
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * DensityUtil.getDensity()
}
