/*
 * Reads device facts (model, manufacturer, Android ID, IMEI, tablet flag, screen and storage
 * sizes) and takes screenshots of an activity's window. String facts go through getCachedProperty.
 * It checks a preference-backed cache, gates on privacy consent and SDK initialization, runs the
 * system query, then stores the result. getImei nests a second cached lookup by falling back to
 * getDeviceId. Screen, status bar and storage values are read live on each call and are not
 * cached.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import com.tencent.qmethod.pandoraex.monitor.DeviceInfoMonitor
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import permission.PermissionChecker
import java.io.File

/**
 * 获取本机设备信息内容
 */
object DeviceUtil {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: DeviceUtil
        get() = this


    //*** 基于系统变量作缓存 **********/
    private fun getCachedProperty(key: String, query: () -> String, all: Boolean): String {
        // An empty stored string counts as a miss, so a query that failed and was cached as ""
        // runs again on the next call. For example, the first model read stores the model, and
        // later reads return it without a system call.
        val sdk = BaseSDKContext.instance
        val context = sdk.appContext
        val value = with(PreferenceHelper) { context.getDeviceInfoCache() }.getString(key, "")
        if (!value.isNullOrEmpty()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "from cache: $key", null, "DeviceUtil.kt", "afterPrivacyAgree", 167)
            return value
        }
        // Without consent from either source, a single space is returned and nothing is written,
        // so the real query runs once consent exists.
        if (!sdk.isPrivacyAgreed() && !PermissionChecker.isPrivacyGranted(context)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "Privacy agreement is not granted!", null, "DeviceUtil.kt", "afterPrivacyAgree", 171)
            return " "
        }
        // The all flag adds a second gate. Once consent is given, such keys also wait for SDK
        // initialization, again returning an uncached single space.
        if (sdk.isPrivacyAgreed() && all) {
            if (!sdk.isInitialized) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "sdk has not been initialized!", null, "DeviceUtil.kt", "afterPrivacyAgree", 175)
                return " "
            }
        }
        val result = try {
            query()
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, " get $key exception, make it empty ", e, "DeviceUtil.kt", "afterPrivacyAgree", 181)
            ""
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "query $key: $result from system.", null, "DeviceUtil.kt", "afterPrivacyAgree", 184)
        // apply writes asynchronously, and the value is returned at once either way.
        val edit = with(PreferenceHelper) { context.getDeviceInfoCache() }.edit()
        edit.putString(key, result).apply()
        return result
    }

    /**
     * True only with READ_PHONE_STATE granted and an API level of 28 or lower.
     */
    private fun canReadImei(context: Context): Boolean =
        PermissionChecker.hasPermission(context, android.Manifest.permission.READ_PHONE_STATE) &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.P

    val model: String
        get() = getCachedProperty("ro.product.model", { DeviceInfoMonitor.getModel() }, false)

    val deviceModel: String
        get() = model

    /**
     * Cached under "android_id" with the all flag, so it also waits for SDK initialization.
     */
    fun getDeviceId(context: Context): String =
        getCachedProperty("android_id", {
            DeviceInfoMonitor.getStringSystem(context.contentResolver, Settings.Secure.ANDROID_ID)
        }, true)

    fun getAndroidId(context: Context): String = getDeviceId(context)

    val screenWidth: Int
        get() = BaseSDKContext.instance.appContext.resources.displayMetrics.widthPixels

    val screenHeight: Int
        get() = BaseSDKContext.instance.appContext.resources.displayMetrics.heightPixels

    val statusBarHeight: Int
        get() {
            val resources = BaseSDKContext.instance.appContext.resources
            // A zero identifier means the platform resource was not found, and the height is then
            // 0.
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
        }

    /**
     * Returns 0 when external storage is not mounted.
     */
    val usableStorageSpace: Long
        get() = getExternalStorageDir()?.usableSpace ?: 0

    val totalStorageSpace: Long
        get() = getExternalStorageDir()?.totalSpace ?: 0

    val manufacturer: String
        get() = getCachedProperty("ro.product.manufacturer", { Build.MANUFACTURER }, false)

    /**
     * 外部存储根目录，未挂载时返回 null
     * @return File
     */
    fun getExternalStorageDir(): File? =
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
            Environment.getExternalStorageDirectory()
        else null

    /**
     * In-memory copy assigned by each real IMEI query. It lasts only as long as the process.
     */
    private var cachedImei: String = ""

    fun getImei(context: Context): String =
        getCachedProperty("imei", {
            fun realGetImei(): String {
                if (cachedImei.isNotBlank()) cachedImei

                val sdk = BaseSDKContext.instance
                // In test mode or after consent, the Android ID is used instead, through its own
                // cached lookup. Otherwise the telephony read is tried when canReadImei allows it.
                val imei = if (!sdk.isTestMode() && !sdk.isPrivacyAgreed()) {
                    if (canReadImei(context)) {
                        try {
                            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            // A null or thrown read, or a blank result, becomes the fixed
                            // fifteen-zero string.
                            DeviceInfoMonitor.getDeviceId(manager) ?: ""
                        } catch (e: Throwable) {
                            LoggerHolder.log(3, LogTag.DEFAULT.name, "get imei failed.", e, "DeviceUtil.kt", "invoke", 208)
                            ""
                        }.let { if (it.isBlank()) "000000000000000" else it }
                    } else {
                        // Without permission, or on newer API levels, the result is "". The outer
                        // cache stores it but treats it as a miss next time.
                        LoggerHolder.log(4, LogTag.DEFAULT.name, "no permission to get imei", null, "DeviceUtil.kt", "invoke", 217)
                        ""
                    }
                } else {
                    getDeviceId(context)
                }
                cachedImei = imei
                return cachedImei
            }

            realGetImei()
        }, true)


    /**
     * A screen-layout size class of large or above counts as a tablet. The flag is cached as
     * "true" or "false" text, and an uncached gate reply of a single space parses to false.
     */
    val isTablet: Boolean
        get() = getCachedProperty("ro.product.model.is.tablet", {
            (BaseSDKContext.instance.appContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE).toString()
        }, true).toBoolean()

    /**
     * Returns null when the decor view is unmeasured or has no drawing cache.
     */
    fun captureScreenshot(context: Activity): Bitmap? {
        val view: View = context.window.decorView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val cache = view.drawingCache
        // The size check runs after buildDrawingCache, so an early return releases the cache first.
        if (view.measuredWidth == 0 || view.measuredHeight == 0 || cache == null) {
            view.isDrawingCacheEnabled = false
            view.destroyDrawingCache()
            return null
        }

        // The bitmap is built from the cache pixels before the drawing cache is released below.
        val bitmap = Bitmap.createBitmap(cache, 0, 0, view.measuredWidth, view.measuredHeight)

        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()

        return bitmap
    }
}
