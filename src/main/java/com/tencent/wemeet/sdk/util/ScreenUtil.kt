/*
 * Screen helpers for activities: orientation requests, density adaptation for short screens,
 * window sizes, navigation bar detection and a grayscale filter. register scales the activity's
 * DisplayMetrics density in place through adjustDensity and scaleDensity. unregister undoes this
 * through syncDensityWithSystem, which copies the system density back into both the activity and
 * the application metrics. Navigation bar checks go through hasNavigationBar. It starts from a
 * framework bool resource and then lets the qemu.hw.mainkeys system property and brand-specific
 * Settings values override it.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Insets
import android.graphics.Paint
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object ScreenUtil {

    /** The screen turns with the device's sensor, all four ways. */
    fun setSensorOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    /** Gives the orientation back to the system. */
    fun cancelSensorOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * 真实屏幕高度小于 960px 时，按 375 的宽度基准缩放 activity 的 density
     */
    fun adjustDensity(activity: Activity) {
        val displayMetrics = DisplayMetrics()
        (activity.windowManager.defaultDisplay).getRealMetrics(displayMetrics)
        // getRealMetrics counts the full display including system bars. Only a real height under
        // 960 px triggers scaling: 854 px does, 1920 px does not.
        if (displayMetrics.heightPixels < 960) {
            scaleDensity(activity)
        }
    }

    /** Applies the density adaptation to a screen while it lives; unregister puts it back. */
    fun register(activity: Activity) = adjustDensity(activity)

    fun unregister(activity: Activity) = syncDensityWithSystem(activity)

    private fun scaleDensity(activity: Activity, baseWidth: Int = 375, isHeight: Boolean = false) {
        val appDisplayMetrics = activity.resources.displayMetrics
        if (isHeight) {
            appDisplayMetrics.density = appDisplayMetrics.heightPixels.toFloat() / baseWidth
        } else {
            // register uses the defaults, so density becomes width / 375, and a 480 px wide screen
            // gets 1.28. The DisplayMetrics object is changed in place, and scaledDensity is left
            // as it was.
            appDisplayMetrics.density = appDisplayMetrics.widthPixels.toFloat() / baseWidth
        }
        // Follows the 160-dpi baseline: 160 × 1.28 = 204.8, truncated to 204.
        appDisplayMetrics.densityDpi = (160 * appDisplayMetrics.density).toInt()
    }


    fun getScreenHeight(context: Context): Int {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentWindowMetrics = windowManager.currentWindowMetrics
            val insets: Insets = currentWindowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // Same measure as DensityUtil.getVisibleHeight: on API 30+ the bottom system bar inset
            // is removed from the window bounds, and below that the default display's metrics
            // height is used.
            currentWindowMetrics.bounds.height() - insets.bottom
        } else {
            val dm = DisplayMetrics()
            @Suppress("DEPRECATION") windowManager.defaultDisplay.getMetrics(dm)
            dm.heightPixels
        }
    }

    fun isNavigationBarShown(context: Context): Boolean {
        val realSize = context.resources
        val resources = context.contentResolver
        return hasNavigationBar(realSize, resources)
    }

    fun isSupportWakeLock(powerMgr: PowerManager): Boolean {
        return try {
            // A NullPointerException from this query is logged and treated as no support for the
            // proximity wake lock.
            powerMgr.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)
        } catch (e: NullPointerException) {
            LoggerHolder.e(LogTag.DEFAULT, e.message)
            false
        }
    }

    fun getScreenWidth(context: Context): Int {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentWindowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            val insets: Insets = currentWindowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            currentWindowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val dm = DisplayMetrics()
            @Suppress("DEPRECATION") windowManager.defaultDisplay.getMetrics(dm)
            dm.widthPixels
        }
    }


    fun getNavigationBarHeight(context: Context): Int {
        val resourcesValue = context.resources
        val resolver = context.contentResolver
        // Returns 0 when no bar is detected, even if the framework defines a height. Otherwise the
        // framework navigation_bar_height dimen is read, giving 0 when its id does not resolve.
        if (!hasNavigationBar(resourcesValue, resolver)) {
            return 0
        }
        var height = 0
        val resourceId =
            context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            height = context.resources.getDimensionPixelSize(resourceId)
        }
        return height
    }


    /**
     * Secure settings checked on OPPO and vivo; any of them equal to 1 counts as gesture
     * navigation with the bar hidden.
     */
    private val navBarSettingKeys = listOf("navigation_gesture_on", "manual_hide_navigationbar")

    fun setGrayscale(decorView: View) {
        val grey = Paint().apply {
            colorFilter = ColorMatrixColorFilter(
                ColorMatrix().apply {
                    setSaturation(0f)
                }
            )
        }
        // Drawing the decor view through a hardware layer with a zero-saturation color filter
        // renders the whole window tree in grayscale.
        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, grey)
    }

    private fun hasNavigationBar(
        resources: Resources,
        resolver: ContentResolver
    ): Boolean {
        var hasNav = false
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            // The starting value is the framework's config_showNavigationBar, or false when that
            // resource is absent.
            hasNav = resources.getBoolean(id)
        }
        // qemu.hw.mainkeys：1 表示有实体按键，0 表示强制显示导航栏
        val property = getSystemProperty("qemu.hw.mainkeys")
        // getSystemProperty returns "" on failure, and "" matches neither "1" nor "0", so the
        // resource value stands.
        if ("1" == property.toString()) {
            return false
        }
        val brand = Build.BRAND
        // `or` does not short-circuit, so all three vendor checks run and each reads Settings.
        // Each returns false for brands it does not cover.
        val isNavHidden =
            checkHuaweiSamsungNavBar(resolver, brand) or checkOppoVivoNavBar(resolver, brand) or checkXiaomiNavBar(
                resolver,
                brand
            )
        if (isNavHidden) return false
        // Precedence runs: a "1" property gives false, then a vendor hidden flag gives false, then
        // a "0" property gives true, else the resource value. For example, resource false,
        // property "0" and no vendor flag give true.
        if ("0" == property.toString()) {
            hasNav = true
        }
        return hasNav
    }

    /**
     * 判断 OPPO、VIVO 等总开关关闭底部虚拟导航键。1=打开全面屏手势，0=关闭手势底部显示导航键
     */
    private fun checkOppoVivoNavBar(resolver: ContentResolver, brand: String): Boolean {
        // OPPO 和 VIVO 都支持全面屏手势和虚拟导航键的切换，动态判断总开关是否打开
        if (!brand.equals("oppo", ignoreCase = true)
            && !brand.equals("vivo", ignoreCase = true)
        ) {
            return false
        }
        if (navBarSettingKeys.isEmpty()) return false
        for (key in navBarSettingKeys) {
            if (Settings.Secure.getInt(resolver, key, 0) == 1) {
                return true
            }
        }
        return false
    }

    /**
     * 判断 华为、三星 的底部虚拟导航键有没有收起
     */
    private fun checkHuaweiSamsungNavBar(resolver: ContentResolver, brand: String): Boolean {
        var result = false
        result =
            ((brand.equals("huawei", ignoreCase = true) || brand.equals(
                "honor",
                ignoreCase = true
            )
                    ) && Settings.Global.getInt(resolver, "navigationbar_is_min", 0) == 1)
        // This Samsung setting defaults to 1 when absent, so a Samsung device without it counts as
        // having the bar hidden.
        result =
            result or (brand.equals("samsung", ignoreCase = true) && Settings.Global.getInt(
                resolver,
                "navigationbar_hide_bar_enabled",
                1
            ) == 1)
        return result
    }

    /**
     * 判断 小米 的底部虚拟导航键有没有收起
     */
    private fun checkXiaomiNavBar(resolver: ContentResolver, brand: String): Boolean {
        var result = false
        var isFullScreenGestureOpened = 0
        if (brand.equals("xiaomi", ignoreCase = true)) { // 小米的按 home 全面屏设置。
            isFullScreenGestureOpened =
                Settings.Global.getInt(resolver, "force_fsg_nav_bar", 0)
            // Only a force_fsg_nav_bar value of 1 on the Xiaomi brand counts as hidden.
            result = result or (isFullScreenGestureOpened == 1)
        }
        return result
    }

    private fun getSystemProperty(propName: String): Any {
        var line: Any? = null
        try {
            val p = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            // Calls the static SystemProperties.get(String) by reflection with a null receiver,
            // through ReflectMonitor.invoke. Errors are logged and leave line null.
            line = ReflectMonitor.invoke(p, null, propName)
        } catch (ex: Exception) {
            LoggerHolder.e(LogTag.DEFAULT, "getProperty error:${ex.message}")
        }
        // Callers get "" instead of null when the lookup fails.
        return line ?: ""
    }

    /** Pad mode, as the split-window manager tells it. */
    fun isPad(context: Context): Boolean =
        com.tencent.wemeet.sdk.windowmanager.SplitWindowManager.isPadDevice(context.contentResolver)

    /**
     * 将 activity 和 application 的 density 强制同步为系统的
     */
    fun syncDensityWithSystem(activity: Activity) {
        val systemDisplayMetrics = Resources.getSystem().displayMetrics
        val app = AppGlobals.application
        val appDisplayMetrics = app.resources.displayMetrics
        val activityDisplayMetrics = activity.resources.displayMetrics

        // Density and densityDpi are written back on both the activity and application metrics,
        // undoing scaleDensity. scaledDensity is not touched.
        activityDisplayMetrics.density = systemDisplayMetrics.density
        activityDisplayMetrics.densityDpi = systemDisplayMetrics.densityDpi

        appDisplayMetrics.density = systemDisplayMetrics.density
        appDisplayMetrics.densityDpi = systemDisplayMetrics.densityDpi
    }
}
