/*
 * Converts between dp, sp and pixel units and reports screen, window and status-bar sizes. The
 * conversions use density figures that DensityUtil caches from the system display metrics. Each
 * getter fills that cache through refreshMetrics on first use, while its field still holds the
 * zero default, so callers need no setup step. The Int-returning conversions, except
 * toPixelOffset, add 0.5 before truncating, which rounds half up for non-negative values. The
 * extension functions at the end delegate to dpToPx or getDensity, so they share the same cache.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowInsets
import android.view.WindowManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.Locale

object DensityUtil {
    /**
     * The cached fields start at zero, and zero (or below) means "not loaded yet" to the getters
     * that check them.
     */
    private var density = 0f
    private var scaledDensity = 0f
    private var densityDpi = 0
    private var screenHeightPx = 0
    private var screenWidthPx = 0
    private var widthDpRatio = 0f
    private var cachedStatusBarHeight = -1

    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        val scale = getDensity()
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPx(dpValue: Int): Int = dpToPx(dpValue.toFloat())

    @JvmStatic
    fun dp2px(dpValue: Float): Int = dpToPx(dpValue)

    @JvmStatic
    fun dp2px(dpValue: Int): Int = dpToPx(dpValue.toFloat())

    @JvmStatic
    fun dp(dpValue: Float): Int = dpToPx(dpValue)

    @JvmStatic
    fun dp(dpValue: Int): Int = dpToPx(dpValue.toFloat())

    /** dp to a size in px: rounded, and at least 1 px for a non-zero size. */
    @JvmStatic
    fun toPixelSize(dpValue: Float): Int {
        val px = dpToPx(dpValue)
        // Example at density 2: 0.1 dp gives 0.2 + 0.5 = 0.7, which truncates to 0, so 1 is
        // returned; -0.1 dp gives 0.3, which truncates to 0, so -1 is returned.
        return if (px == 0 && dpValue != 0f) (if (dpValue > 0) 1 else -1) else px
    }

    /** dp to an offset in px: truncated toward zero. */
    @JvmStatic
    fun toPixelOffset(dpValue: Float): Int = (dpValue * getDensity()).toInt()

    /**
     * 根据 width 算的缩放比例
     */
    @JvmStatic
    fun dpToPxByWidth(dpValue: Float): Int {
        // The ratio is the screen width in px divided by 360, so on a 1080 px wide screen 20
        // becomes 20 * 3 + 0.5, which gives 60 px.
        val scale = getWidthDpRatio()
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun getDensity(): Float {
        // A value of zero or below triggers one refresh of every cached metric, not only the
        // density.
        if (density <= 0) {
            refreshMetrics()
        }
        return density
    }

    @JvmStatic
    fun getScreenHeight(): Int {
        // Only an exact zero triggers the refresh.
        if (screenHeightPx == 0) {
            refreshMetrics()
        }
        return screenHeightPx
    }

    @JvmStatic
    private fun refreshMetrics() {
        // The system resources give display-wide metrics that don't depend on any context's
        // configuration. All fields are reassigned together, so each getter sees values from the
        // same read.
        val dm = Resources.getSystem().displayMetrics
        screenHeightPx = dm.heightPixels
        screenWidthPx = dm.widthPixels
        density = dm.density
        densityDpi = dm.densityDpi
        // Converting 1 sp gives the number of pixels per sp, which includes the user's font scale.
        scaledDensity = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, dm)
        // 360 标准宽度
        widthDpRatio = screenWidthPx / 360f
    }

    @JvmStatic
    fun getScreenWidth(): Int {
        if (screenWidthPx == 0) {
            refreshMetrics()
        }
        return screenWidthPx
    }

    /** The screen width in pixels as the context's resources report it. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The screen height in pixels as the context's resources report it. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getWidthDpRatio(): Float {
        if (widthDpRatio <= 0) {
            refreshMetrics()
        }
        return widthDpRatio
    }

    @JvmStatic
    fun getScaledDensity(): Float {
        if (scaledDensity <= 0) {
            refreshMetrics()
        }
        return scaledDensity
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度px
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        // A null context yields 0 without touching reflection.
        context ?: return 0
        try {
            // Reflection reads the internal dimen class's status_bar_height field as a resource
            // id, then resolves it through this context's resources. Any exception along the way
            // prints its trace and falls through to return 0.
            val c = Class.forName("com.android.internal.R\$dimen")
            val `object` = c.getConstructor().newInstance()
            val field = c.getField("status_bar_height")
            val height = field[`object`]?.toString()?.toInt() ?: 0
            return context.resources.getDimensionPixelSize(
                height
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /** The unrounded form, for sizes read with Resources.getDimension. */
    @JvmStatic
    fun pxToDp(pxValue: Float): Float = pxValue / getDensity()

    @JvmStatic
    fun pxToDp(pxValue: Int): Int {
        // Example: 28 px at density 2.75 gives 10.18 + 0.5, which truncates to 10 dp.
        val scale = getDensity()
        return (pxValue / scale + 0.5f).toInt()
    }

    @JvmStatic
    fun pxToSp(pxValue: Float): Int {
        // Example: 42 px at 3.0 px per sp gives 14 + 0.5, which truncates to 14 sp.
        val fontScale = getScaledDensity()
        return (pxValue / fontScale + 0.5f).toInt()
    }

    @JvmStatic
    fun spToPx(spValue: Float): Int {
        val fontScale = getScaledDensity()
        return (spValue * fontScale + 0.5f).toInt()
    }

    @JvmStatic
    fun spToPxInContext(
        context: Context,
        value: Float
    ): Float {
        // Uses the context's own metrics and returns an unrounded Float, unlike spToPx, which uses
        // the cached system value and rounds.
        val resources = context.resources
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics)
    }

    fun getVisibleHeight(context: Context): Int {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 30, the system-bar insets are taken regardless of visibility, so hidden bars
        // still count. Only the bottom inset is subtracted: a 2400 px window with a 132 px bottom
        // bar gives 2268.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 窗口区域减去系统栏的 inset
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.height() - insets.bottom
        } else {
            // Before API 30, this returns the default display's height with no inset subtracted.
            val dm = DisplayMetrics()
            @Suppress("DEPRECATION") windowManager.defaultDisplay.getMetrics(dm)
            dm.heightPixels
        }
    }

    // 同上，计算宽度
    fun getVisibleWidth(context: Context): Int {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 窗口区域减去系统栏的 inset
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // Both side insets are subtracted, which covers a navigation bar placed on either side
            // in landscape.
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val dm = DisplayMetrics()
            @Suppress("DEPRECATION") windowManager.defaultDisplay.getMetrics(dm)
            dm.widthPixels
        }
    }

    fun getCutoutHeight(activityValue: Activity): Int {
        // DisplayCutout 仅在 Android 9.0 (API 28) 及以上可用
        var safeTopHeightDp = 0;
        // The result stays 0 below API 28, while the decor view has no root insets, or when there
        // is no cutout. safeInsetTop is in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val activity = activityValue
            val windowInsets = activity.window.decorView.rootWindowInsets
            if (windowInsets != null) {
                val cutout = windowInsets.displayCutout
                if (cutout != null) {
                    safeTopHeightDp = cutout.safeInsetTop
                }
            }
        }
        return safeTopHeightDp
    }

    fun getStatusBarHeightWithInsetTop(): Int {
        LoggerHolder.d(
            LogTag.DEFAULT,
            "getStatusBarWithCheckInsetTop: ${
                Build.BRAND.lowercase(
                    Locale.getDefault()
                )
            }"
        )
        // Only on the "google" brand, compared in lowercase, does the cutout count, and only when
        // a top activity exists. Any other case falls through to the plain status bar height.
        if (Build.BRAND.lowercase(
                Locale.getDefault()
            ) == "google"
        ) {
            val activity = AppGlobals.topActivity
            if (activity != null) {
                LoggerHolder.d(
                    LogTag.DEFAULT,
                    "getStatusBarWithCheckInsetTop: ${NavigationBarUtil.getStatusBarHeight()}, ${
                        getCutoutHeight(
                            activity
                        )
                    }"
                )
                // Example: a status bar of 84 px with a 110 px cutout gives 110.
                return maxOf(NavigationBarUtil.getStatusBarHeight(), getCutoutHeight(activity))
            }
        }
        LoggerHolder.d(
            LogTag.DEFAULT,
            "getStatusBarWithCheckInsetTop: ${NavigationBarUtil.getStatusBarHeight()}"
        )
        return NavigationBarUtil.getStatusBarHeight()
    }
}

/** dp to px, rounded like DensityUtil.dpToPx. */
fun Float.asPx(): Int = DensityUtil.dpToPx(this)

fun Int.asPx(): Int = DensityUtil.dpToPx(this.toFloat())

fun Float.dpToPx(): Int = DensityUtil.dpToPx(this)

fun Int.dpToPx(): Int = DensityUtil.dpToPx(this.toFloat())

fun Float.dp2px(): Int = DensityUtil.dpToPx(this)

fun Int.dp2px(): Int = DensityUtil.dpToPx(this.toFloat())

/**
 * Property form of dpToPx, so 8.dp reads as a px Int.
 */
val Float.dp: Int
    get() = DensityUtil.dpToPx(this)

val Int.dp: Int
    get() = DensityUtil.dpToPx(this.toFloat())

/** dp to px without rounding. */
fun Float.dpToPxFloat(): Float = this * DensityUtil.getDensity()

/**
 * Keeps the fraction: 3 dp at 2.75 gives 8.25 px.
 */
fun Int.dpToPxFloat(): Float = this * DensityUtil.getDensity()
