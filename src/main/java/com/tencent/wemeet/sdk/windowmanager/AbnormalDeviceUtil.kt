/*
 * Classifies the device and its current window for layout decisions. Brand-specific tablet and
 * foldable checks read system properties, vendor classes or global settings through reflection or
 * Settings.Global; each result is computed once in a lazy field and chosen by Build.BRAND.
 * Screen-size classes come from the maximum window bounds converted to dp. Split-screen and
 * reduced-window detection compares the current window bounds, either from WindowManager or parsed
 * from the Configuration string, with the display mode's physical size, which does not rotate.
 * isSystemMultiWindow runs checkMultiWindowByConfigBounds first, and isLandscape, isLargeScreen
 * and isTabletByBrand feed its later branches.
 */
package com.tencent.wemeet.sdk.windowmanager

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowMetricsCalculator
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.classForNameOrNull
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * 设备信息
 */
object AbnormalDeviceUtil {
    /**
     * Each flag runs its reflective probe only on first read and then keeps that value for the
     * life of the process, so later property changes are not seen.
     */
    private val mIsXiaomiTablet by lazy {
        isXiaomiTablet()
    }
    private val mIsOppoTablet by lazy {
        isOppoTablet()
    }
    private val mIsVivoTablet by lazy {
        isFtTablet()
    }
    private val mIsXiaomiFoldable by lazy {
        isXiaomiFoldable()
    }
    private val mIsOppoFoldable by lazy {
        isOppoFoldable()
    }
    private val mIsVivoFoldable by lazy {
        isFtFoldable()
    }
    /**
     * Brands not matched in isFoldDevice fall back to this posture-sensor feature check.
     */
    private val mIsHwFoldable by lazy {
        hasHuaweiPostureSensor()
    }
    /**
     * Brands not matched in isTabletByBrand fall back to this check, which combines screenLayout
     * with a build property.
     */
    private val mIsOtherTablet by lazy {
        isOtherTablet()
    }

    /**
     * 按屏幕宽高比判断折叠屏，OPPO 平板除外
     */
    val isFoldedDisplay: Boolean
        get() {
            // Values come back as (short side, long side) in dp, so the ratio below does not
            // depend on rotation.
            val (width, height) = getScreenSizeDp()
            // Zero sizes would make height / width infinite or NaN, so they are reported as not
            // folded.
            if (width == 0f || height == 0f) {
                return false
            }
            val aspectRatio = height / width
            // The threshold is 1.4. For example, 673 x 841 dp gives 1.25, which counts; 411 x 914
            // dp gives about 2.22 and 800 x 1280 dp gives 1.6, which do not.
            val ko = aspectRatio <= 7 / 5.0f
            return ko && !mIsOppoTablet
        }


    /**
     * 是否半开折叠屏
     *
     * @param wm 折叠屏特征
     * @return `true`当前是半开折叠屏
     */
    fun isFoldHalfOpened(wm: FoldingFeature?): Boolean {
        // A null feature, meaning no fold is reported, compares null with HALF_OPENED and yields
        // false.
        return wm?.state == FoldingFeature.State.HALF_OPENED
    }

    /**
     * Before API 30 (R) this always returns false. The physical mode size is in the panel's native
     * orientation, so in landscape a full-screen window has width == physicalHeight and height ==
     * physicalWidth.
     */
    internal fun isSystemMultiWindow(context: Context): Boolean {
        var checkSystemMulitWindow = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 先尝试通过configuration获取当前应用尺寸，通过宽高比来直接判断分屏。
            if (checkMultiWindowByConfigBounds(context)) {
                return true
            }

            // currentWindowMetrics and Context.display exist only from R on, which is why this
            // block is guarded.
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val windowMetrics = windowManager.currentWindowMetrics
            val windowHeight = windowMetrics.bounds.height()
            val windowWidth = windowMetrics.bounds.width()
            LoggerHolder.i(LogTag.DEFAULT, "app check window width: $windowWidth height: $windowHeight")

            val screen = context.display
            val physicalHeight = screen.mode.physicalHeight
            val physicalWidth = screen.mode.physicalWidth
            LoggerHolder.i(LogTag.DEFAULT, "app physical window width: $physicalWidth height: $physicalHeight")
            val isVerticalFullScreen = windowWidth == physicalWidth
            // The landscape branch runs only when the window width differs from the panel's native
            // width.
            if (isLandscape && !isVerticalFullScreen) {
                // This is the rotated full-screen match, and it keeps both checks below from
                // firing on a normal landscape window.
                val isHorizontalFullScreen = windowWidth == physicalHeight && windowHeight == physicalWidth
                // 窗口不是物理尺寸的一半时视为系统分屏
                if (windowHeight == physicalWidth && windowWidth != ceil(physicalHeight * 0.5f).toInt() && !isHorizontalFullScreen) {
                    LoggerHolder.e(LogTag.DEFAULT, "split land into system multi windows,left - right")
                    if (isLargeScreen || isTabletByBrand) {
                    }
                    checkSystemMulitWindow = true
                }
                // This mirrors the check above for a window that spans the full long edge but
                // whose height is not half the short edge.
                if (windowWidth == physicalHeight && windowHeight != ceil(physicalWidth * 0.5f).toInt() && !isHorizontalFullScreen) {
                    LoggerHolder.e(LogTag.DEFAULT, "split land into system multi windows,top - bottom")
                    checkSystemMulitWindow = true
                }
                // On large screens or tablets, any window shorter than the native width while the
                // configuration reports portrait returns at once, even an exact half.
                if ((isLargeScreen || isTabletByBrand) && windowHeight < physicalWidth && context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    LoggerHolder.e(LogTag.DEFAULT, "split pad land into system multi windows,top - bottom")
                    return true
                }
            } else {
                // In portrait the window is compared with the panel without swapping sides.
                val isHorizontalFullScreen = windowWidth == physicalWidth && windowHeight == physicalHeight
                // 窗口不是物理尺寸的一半时视为系统分屏
                if (windowHeight == physicalHeight && windowWidth != ceil(physicalWidth * 0.5f).toInt() && !isHorizontalFullScreen) {
                    LoggerHolder.e(LogTag.DEFAULT, "split portrait into system multi windows,left - right")
                    checkSystemMulitWindow = true
                }
                // Example: 1080 x 1200 matches ceil(2400 * 0.5) and passes; 1080 x 1500 is
                // flagged.
                if (windowWidth == physicalWidth && windowHeight != ceil(physicalHeight * 0.5f).toInt() && !isHorizontalFullScreen) {
                    LoggerHolder.e(LogTag.DEFAULT, "portrait into system multi windows,top - bottom")
                    if (isLargeScreen || isTabletByBrand) {
                    }
                    checkSystemMulitWindow = true
                }

                // On large screens any window shorter than the panel counts, with no exception for
                // halves.
                if ((isLargeScreen || isTabletByBrand) && windowHeight < physicalHeight) {
                    LoggerHolder.e(LogTag.DEFAULT, "split pad portrait into system multi windows,top - bottom")
                    return true
                }
            }
        }
        // The result is true only when one of the non-returning checks above set the flag.
        return checkSystemMulitWindow
    }

    /**
     * A null feature gives false through the safe call, and wm is smart-cast after that.
     */
    fun isFoldFlat(wm: FoldingFeature?): Boolean {
        // Flat means a fully opened state with a vertical hinge; isFoldTabletop uses the same
        // state with a horizontal one.
        return wm?.state == FoldingFeature.State.FLAT && wm.orientation == FoldingFeature.Orientation.VERTICAL
    }

    /**
     * Locale.ROOT keeps the lowercase mapping independent of the user's locale, so the brand
     * strings match the same way everywhere.
     */
    val isTabletByBrand: Boolean
        get() = when (Build.BRAND.lowercase(Locale.ROOT)) {
            "xiaomi" -> mIsXiaomiTablet
            "oppo" -> mIsOppoTablet
            "vivo" -> mIsVivoTablet
            else -> mIsOtherTablet
        }


    /**
     * 是否折叠屏设备: the brand's own foldable check, as isTabletByBrand does for tablets.
     */
    fun isFoldDevice(context: Context): Boolean = when (Build.BRAND.lowercase(Locale.ROOT)) {
        "xiaomi" -> mIsXiaomiFoldable
        "oppo" -> mIsOppoFoldable
        "vivo" -> mIsVivoFoldable
        else -> mIsHwFoldable
    }

    /**
     * 用度量来判断是否大屏
     */
    val isLargeScreen: Boolean
        get() {
            // The short side must exceed 600 dp and the long side 900 dp. For example, 800 x 1280
            // qualifies, but 673 x 841 fails on the long side.
            val (width, height) = getScreenSizeDp()
            return width > 600 && height > 900
        }

    /**
     * The bounds are taken by parsing Configuration.toString(). If no mBounds text is found, it
     * logs and returns false. As in isSystemMultiWindow, physical sizes are in native orientation.
     */
    internal fun checkMultiWindowByConfigBounds(context: Context): Boolean {
        var checkSystemMulitWindow = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false
        }
        val config = context.resources.configuration.toString()
        // This matches the Rect.toString form "Rect(l, t - r, b)" after "mBounds=". Because \d+
        // has no sign, negative coordinates do not match and fall into the "not found bounds"
        // path.
        val pattern = Pattern.compile("mBounds=Rect\\((\\d+),\\s*(\\d+)\\s*-\\s*(\\d+),\\s*(\\d+)\\)")
        val matcher = pattern.matcher(config)
        if (matcher.find()) {
            val left = matcher.group(1)?.toInt()
            val top = matcher.group(2)?.toInt()
            val right = matcher.group(3)?.toInt()
            val bottom = matcher.group(4)?.toInt()
            if (left != null && top != null && right != null && bottom != null) {
                val screen = context.display
                val physicalHeight = screen.mode.physicalHeight
                val physicalWidth = screen.mode.physicalWidth
                LoggerHolder.e(LogTag.DEFAULT, "app physical window width: $physicalWidth height: $physicalHeight")
                // The landscape branch is chosen when the right or bottom edge lands on the
                // rotated panel edge.
                if (right == physicalHeight || bottom == physicalWidth) { // landscape
                    // The left offset is divided by the long side and rounded to two decimals.
                    // Example with physicalHeight 2400: left 1200 gives 0.5 and passes; left 800
                    // gives 0.33 and reports a right-side split.
                    val rightRatio = (left * 1.0 / physicalHeight).toFloat()
                    // Locale.ROOT keeps '.' as the separator so that toFloat can parse the
                    // formatted text; a comma separator would make parsing fail.
                    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
                    val rightRatioFormat = df.format(rightRatio).toFloat()
                    val floatHalf = 0.5f
                    // 0.5 goes through the same format and parse so that both sides of the
                    // comparison are rounded identically.
                    val splitRatio = df.format(floatHalf).toFloat()
                    if (rightRatioFormat != 0.0f && rightRatioFormat != splitRatio) {
                        LoggerHolder.e(LogTag.DEFAULT, "land system split maybe right")
                        return true
                    }
                    // A window that starts at 0 but does not reach the long edge occupies the left
                    // part.
                    if (right != physicalHeight) {
                        LoggerHolder.e(LogTag.DEFAULT, "land system split maybe left")
                        return true
                    }
                    // A height short of the full native width means a top/bottom split.
                    if (bottom - top != physicalWidth) {
                        LoggerHolder.e(LogTag.DEFAULT, "land system split bottom top")
                        return true
                    }
                } else {
                    // The portrait branch does the same with physicalWidth. For example, with a
                    // width of 1080, left 540 gives 0.5 and passes, and left 300 gives 0.28 and is
                    // flagged.
                    val rightRatio = (left * 1.0 / physicalWidth).toFloat()
                    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
                    val rightRatioFormat = df.format(rightRatio).toFloat()
                    val floatHalf = 0.5f
                    val splitRatio = df.format(floatHalf).toFloat()
                    if (rightRatioFormat != 0.0f && rightRatioFormat != splitRatio) {
                        LoggerHolder.e(LogTag.DEFAULT, "system split right")
                        return true
                    }
                    if (right != physicalWidth) {
                        LoggerHolder.e(LogTag.DEFAULT, "system split left")
                        return true
                    }
                    // A height short of the full native height means a top/bottom split.
                    if (bottom - top != physicalHeight) {
                        LoggerHolder.e(LogTag.DEFAULT, "system split bottom top")
                        return true
                    }
                }
            }
        } else {
            LoggerHolder.e(LogTag.DEFAULT, "not found bounds")
        }
        // This is reached only when the bounds start at 0 or the halfway point and cover the full
        // panel along both axes, or when nothing was parsed.
        return checkSystemMulitWindow
    }

    /**
     * The whole display's short side is used, not the current window, so a split window does not
     * change the result. For example, 411 x 914 dp counts as compact.
     */
    internal fun isCompactScreen(): Boolean {
        val (width, height) = getScreenSizeDp()
        LoggerHolder.i(LogTag.DEFAULT, "screen metrics: $width x $height")
        return width < 600f
    }

    /**
     * This is simply the negation of isCompactScreen, logged.
     */
    internal fun isExpandedScreen(): Boolean {
        val v = !isCompactScreen()
        LoggerHolder.i(LogTag.DEFAULT, "is expanded screen: $v")
        return v
    }

    /**
     * This uses the activity's own window, so a narrow split window on a large display can count
     * as compact.
     */
    fun isCompactActivity(activity: Activity): Boolean {
        return getWindowSizeDp(activity).first < 600f
    }

    /**
     * This is an alias of isCompactScreen.
     */
    fun matchCompactScreenSize(): Boolean = isCompactScreen()

    /**
     * This is an alias of isCompactActivity.
     */
    fun matchCompactActivitySize(activity: Activity): Boolean = isCompactActivity(activity)

    /**
     * The starting value is screenLayout size LARGE or above, which the build characteristics
     * property can then override. Any failure keeps the layout-based value.
     */
    private fun isOtherTablet(): Boolean {
        var isTablet = (AppGlobals.application.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        try {
            val systemPropertiesClass: Class<*>? = classForNameOrNull("android.os.SystemProperties")
            systemPropertiesClass?.also { clz ->
                val getMethod = clz.getMethod("get", String::class.java)
                // String.valueOf turns a null result into "null", which matches none of the
                // branches below, so the layout value stays.
                val getCharacteristics = java.lang.String.valueOf(ReflectMonitor.invoke(getMethod, clz, "ro.build.characteristics"))
                getCharacteristics.run {
                    isTablet = when {
                        isEmpty() -> {
                            isTablet
                        }
                        // The "tablet" check runs before "default", so a value containing both
                        // words counts as a tablet.
                        contains("tablet") -> {
                            true
                        }
                        contains("default") -> {
                            false
                        }
                        else -> {
                            isTablet
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            LoggerHolder.v(LogTag.DEFAULT, "error occurs when get other tablet prop")
        }
        return isTablet
    }

    /**
     * getDeviceType is invoked with the class object as receiver, as a static call. Only the exact
     * value "foldable" gives true; a missing class or method, or any other value, gives false.
     */
    private fun isFtFoldable(): Boolean {
        try {
            val deviceInfo = classForNameOrNull("android.util.FtDeviceInfo")
            deviceInfo?.also {
                val getDeviceType = deviceInfo.getMethod("getDeviceType")
                with(ReflectMonitor.invoke(getDeviceType, deviceInfo)) {
                    if ("foldable" == this) {
                        return true
                    }
                }
            }
        } catch (t: Throwable) {
            t.message
        }
        return false
    }

    /**
     * This reads the same device type value as isFtFoldable, so at most one of the two can be
     * true.
     */
    private fun isFtTablet(): Boolean {
        try {
            val deviceInfo = classForNameOrNull("android.util.FtDeviceInfo")
            deviceInfo?.also {
                val getDeviceType = deviceInfo.getMethod("getDeviceType")
                with(ReflectMonitor.invoke(getDeviceType, deviceInfo)) {
                    if ("tablet" == this) {
                        return true
                    }
                }
            }
        } catch (t: Throwable) {
            LoggerHolder.v(LogTag.DEFAULT, "error occurs when get vivo tablet prop")
        }
        return false
    }

    /**
     * getInt is called with default 0, and the result is true only when the property equals 2. A
     * missing class or a reflection failure gives false.
     */
    private fun isXiaomiFoldable(): Boolean {
        try {
            val clz = classForNameOrNull("android.os.SystemProperties")
            clz?.also {
                val getMethod = clz.getMethod("getInt", String::class.java, Integer.TYPE)
                with(ReflectMonitor.invoke(getMethod, clz, "persist.sys.muiltdisplay_type", 0)) {
                    return this == 2
                }
            }
        } catch (t: Throwable) {
            LoggerHolder.e(LogTag.DEFAULT, "error occurs when get Xiaomi foldable prop: ${t.message}")
        }
        return false
    }

    // 使用构建属性检查是否为平板
    private fun isXiaomiTablet(): Boolean {
        try {
            val systemPropertiesClass: Class<*>? = classForNameOrNull("android.os.SystemProperties")
            if (systemPropertiesClass != null) {
                val getMethod = systemPropertiesClass.getMethod("get", String::class.java)
                val device = java.lang.String.valueOf(ReflectMonitor.invoke(getMethod, systemPropertiesClass, "ro.build.characteristics"))
                return device.contains("tablet")
            }
        } catch (t: Throwable) {
            LoggerHolder.v(LogTag.DEFAULT, "error occurs when get Xiaomi tablet prop")
        }
        return false
    }

    /**
     * getInstance is invoked with a null receiver as a static call. hasFeature is looked up with
     * getDeclaredMethod, so it must be declared on that class itself. A non-Boolean result leaves
     * the answer false.
     */
    private fun isOppoFoldable(): Boolean {
        var ret = false
        try {
            val oppoFeatureConfigManagerClass: Class<*>? =
                    classForNameOrNull("com.oplus.content.OplusFeatureConfigManager")
            oppoFeatureConfigManagerClass?.run {
                val usableConfigMethodInstance = getMethod("getInstance")
                val instance = ReflectMonitor.invoke(usableConfigMethodInstance, null)
                val hasFeatureMethod = getDeclaredMethod("hasFeature", String::class.java)
                val hasConfig = ReflectMonitor.invoke(hasFeatureMethod, instance, "oplus.hardware.type.fold")
                if (hasConfig is Boolean) {
                    ret = hasConfig
                }
            }
        } catch (t: Throwable) {
            LoggerHolder.e(LogTag.DEFAULT, "error occurs when get oppo foldable prop: ${t.message}")
        }
        return ret
    }

    /**
     * This is the same lookup as isOppoFoldable but with the tablet feature name.
     */
    private fun isOppoTablet(): Boolean {
        var ret = false
        try {
            val oppoFeatureConfigManagerClass: Class<*>? =
                    classForNameOrNull("com.oplus.content.OplusFeatureConfigManager")
            oppoFeatureConfigManagerClass?.run {
                val usableConfigMethodInstance = getMethod("getInstance")
                val instance = ReflectMonitor.invoke(usableConfigMethodInstance, null)
                val hasFeatureMethod = getDeclaredMethod("hasFeature", String::class.java)
                val hasConfig = ReflectMonitor.invoke(hasFeatureMethod, instance, "oplus.hardware.type.tablet")
                if (hasConfig is Boolean) {
                    ret = hasConfig
                }
            }
        } catch (t: Throwable) {
            LoggerHolder.v(LogTag.DEFAULT, "error occurs when get oppo tablet prop")
        }
        return ret
    }

    /**
     * The activity's current bounds are sorted into (short, long) and divided by the application's
     * density. For example, 1080 x 2400 px at density 2.625 gives about 411.4 x 914.3 dp.
     */
    fun getWindowSizeDp(activity: Activity): Pair<Float, Float> {
        val context = AppGlobals.application
        with(WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds) {
            val px1 = min(width(), height())
            val px2 = max(width(), height())
            return px1 / context.resources.displayMetrics.density to px2 / context.resources.displayMetrics.density
        }
    }

    /**
     * getInt without a default throws when the setting is absent; that case is caught and gives 0.
     */
    fun getHwFoldDisplayMode(resolver: ContentResolver): Int {
        return try {
            Settings.Global.getInt(resolver, "hw_fold_display_mode_prepare")
        } catch (t: Throwable) {
            t.printStackTrace()
            0
        }
    }

    /**
     * When the setting is enabled, 270 is added modulo 360. For example, 0 becomes 270, 90 becomes
     * 0 and 180 becomes 90; otherwise the input is returned unchanged.
     */
    fun adjustRotation(context: Context, rotation: Int): Int {
        var adjustRotation = rotation
        val resolver = context.contentResolver
        if (isDynamicDeviceEnabled(resolver)) {
            val mode = 270
            adjustRotation += mode
            adjustRotation %= 360
        }
        return adjustRotation
    }

    /**
     * Only a stored value of exactly 1 counts. An absent setting throws and is treated as false.
     */
    fun isDynamicDeviceEnabled(resolver: ContentResolver): Boolean {
        return try {
            Settings.Global.getInt(resolver, "dynamic_device_characteristics") == 1
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * The manufacturer must match the uppercase string exactly, so a differently cased value fails
     * before the feature lookup.
     */
    fun hasHuaweiPostureSensor(): Boolean {
        val context = AppGlobals.application
        return try {
            "HUAWEI" == Build.MANUFACTURER && context.packageManager
                .hasSystemFeature("com.huawei.hardware.sensor.posture")
        } catch (t: Throwable) {
            t.message
            false
        }
    }

    /**
     * 仅适用于 Android 11 及以上的机器
     */
    internal fun isInMultiFloatWindow(context: Context): Boolean {
        var checkSystemMulitWindow = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val windowMetrics = windowManager.currentWindowMetrics
        val windowHeight = windowMetrics.bounds.height()
        val windowWidth = windowMetrics.bounds.width()
        LoggerHolder.i(LogTag.DEFAULT, "app check window width: $windowWidth height: $windowHeight")

        val screen = context.display
        val physicalHeight = screen.mode.physicalHeight
        val physicalWidth = screen.mode.physicalWidth
        LoggerHolder.i(LogTag.DEFAULT, "app check window physicalWidth: $physicalWidth physicalHeight: $physicalHeight")
        // In landscape the native physical sides are swapped before comparing, as in
        // isSystemMultiWindow.
        val isVerticalFullScreen = if (!isLandscape) {
            windowWidth == physicalWidth && windowHeight == physicalHeight
        } else {
            windowWidth == physicalHeight && windowHeight == physicalWidth
        }
        checkSystemMulitWindow = !isVerticalFullScreen

        // When the context is not an activity, asActivity yields null and == true turns that into
        // false.
        val isSplitModel = context.asActivity()?.isInMultiWindowMode == true
        LoggerHolder.i(LogTag.DEFAULT, "app isSplitOrMultiWindow: $checkSystemMulitWindow isSplitModel: $isSplitModel")
        if (checkSystemMulitWindow && !isSplitModel) {
            return true
        }
        return false
    }

    /**
     * The configuration orientation wins first. Otherwise landscape means the maximum bounds are
     * wider than tall, so a square display reports false.
     */
    internal val isLandscape: Boolean
        get() {
            val context = AppGlobals.application
            val metrics = maximumWindowBounds()
            val width = metrics.width()
            val height = metrics.height()
            LoggerHolder.i(LogTag.DEFAULT, "current width: $width, height: $height")
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return true
            }
            if (width > height) return true
            return false
        }

    /**
     * The largest window the app can have: the whole display, as the maximum window metrics.
     */
    private fun maximumWindowBounds(): Rect {
        val wm = AppGlobals.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return wm.maximumWindowMetrics.bounds
        }
        val size = Point()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealSize(size)
        return Rect(0, 0, size.x, size.y)
    }

    /**
     * Get current screen size based on Jetpack WindowMetrics
     */
    fun getScreenSizeDp(): Pair<Float, Float> {
        // Sorting into (short, long) makes the result independent of rotation. For example, a 1600
        // x 2560 px display at density 2.0 gives 800 x 1280 dp.
        val context = AppGlobals.application
        with(maximumWindowBounds()) {
            val px1 = min(width(), height())
            val px2 = max(width(), height())
            return px1 / context.resources.displayMetrics.density to px2 / context.resources.displayMetrics.density
        }
    }


    /**
     * 是否折叠屏平放
     *
     * @param wm 折叠屏特征
     * @return `true`当前是平放折叠屏
     */
    fun isFoldTabletop(wm: FoldingFeature?): Boolean {
        // A null feature gives false. FLAT with a horizontal hinge is the tabletop case, while
        // isFoldFlat handles the vertical one.
        return wm?.state == FoldingFeature.State.FLAT && wm.orientation ==
                FoldingFeature.Orientation.HORIZONTAL
    }
}
