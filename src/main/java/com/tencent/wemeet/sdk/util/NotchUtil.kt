/*
 * Reports whether the device has a display notch and how tall it is, and caches both answers in
 * the object's fields once a check is conclusive. On Android P and later hasNotch reads the
 * window's display cutout. On older versions it picks a probe by Build.BRAND, using reflection, a
 * system feature or a system property. getNotchHeight calls hasNotch, so the height is cached only
 * after the notch answer itself is cached.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.os.Build
import android.os.Build.BRAND
import android.util.Log
import android.view.WindowInsets

import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor

/**
 * 刘海屏适配工具类，该类只支持华为，小米，OPPO，VIVO等刘海屏手机适配，其余设备默认不适配
 */
object NotchUtil {
    private const val TAG = "NotchUtil"
    /**
     * Set once hasNotch has a conclusive answer; from then on hasNotch returns the stored value
     * without probing again.
     */
    private var notchChecked = false
    private var heightChecked = false
    private var hasNotch = false
    private var notchHeight = 0
    fun hasNotch(activity: Activity): Boolean {
        if (notchChecked) {
            return hasNotch
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val windowInsets =
                activity.window.decorView.rootWindowInsets
            // If insets are not yet attached, report no notch without caching so a later call can check again.
            if (windowInsets != null) {
                hasNotch = windowInsets.displayCutout != null
                notchChecked = true
                return hasNotch
            }
            return false
        } else {
            // A blank brand, or one that matches no branch, leaves hasNotch at its initial false,
            // and that answer is cached below.
            when {
                BRAND.isEmpty() -> hasNotch = false
                BRAND.equals("huawei", true) || BRAND.equals("honor", true) -> {
                    hasNotch = hasHuaweiNotch(activity)
                }
                BRAND.equals("xiaomi", true) -> {
                    hasNotch = hasXiaomiNotch()
                }
                BRAND.equals("oppo", true) || BRAND.equals("realme", true) -> {
                    hasNotch = hasOppoNotch(activity)
                }
                BRAND.equals("vivo", true) -> {
                    hasNotch = hasVivoNotch()
                }
            }
        }
        notchChecked = true
        return hasNotch
    }

    /**
     * 华为刘海屏判断
     */
    fun hasHuaweiNotch(context: Activity): Boolean {
        var ret = false
        try {
            val HwNotchSizeUtil = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get =
                    HwNotchSizeUtil.getMethod("hasNotchInScreen")
            // A failure to load the class, find the method or cast the result is caught below, so
            // the probe reports false.
            ret = ReflectMonitor.invoke(get,HwNotchSizeUtil) as Boolean
        } catch (e: Throwable) {
            Log.e(TAG, e.toString())
        }
        return ret
    }

    fun getNotchHeight(activity: Activity): Int {
        if (heightChecked) {
            return notchHeight
        }
        notchHeight = if (!hasNotch(activity)) {
            0
        } else {
            NavigationBarUtil.getStatusBarHeight()
        }
        // Copying notchChecked keeps a 0 from being cached when hasNotch returned false only
        // because the insets were not attached yet; the next call then checks again.
        heightChecked = notchChecked
        return notchHeight
    }

    /**
     * OPPO刘海屏判断
     */
    fun hasOppoNotch(context: Activity): Boolean {
        var ret = false
        // Unlike the other probes, this package manager query has no try block.
        ret = context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
        return ret
    }

    /**
     * VIVO判断是否有刘海
     */
    fun hasVivoNotch(): Boolean {
        var ret = false
        try {
            val FtFeature = Class.forName("android.util.FtFeature")
            val get = FtFeature.getMethod("isFeatureSupport",Int::class.java)
            // feature flag queried for the notch
            ret = ReflectMonitor.invoke(get,FtFeature, 0x00000020) as Boolean
        } catch (e: Throwable) {
            Log.e(TAG, e.toString())
        }
        return ret

    }

    /**
     * 小米刘海屏判断.
     */
    fun hasXiaomiNotch(): Boolean {
        var ret = 0
        try {
            val SystemProperties = Class.forName("android.os.SystemProperties")
            val get = SystemProperties.getMethod("getInt",String::class.java,Int::class.java)

            // The property is read with a default of 0, and only the value 1 counts as a notch, so
            // a missing property or any other value gives false.
            ret = ReflectMonitor.invoke(get,SystemProperties, "ro.miui.notch", 0) as Int
        } catch (e: Throwable) {
            Log.e(TAG, e.toString())
        }
        return ret == 1
    }
}
