/*
 * Exposes app and device facts as static JVM methods: the installed package's version code and
 * version name, the device manufacturer, and the absolute paths of the log, share-image and config
 * directories. Each value is resolved through the global application instance on every call. It
 * also forwards requests to open debug tools, the system audio and Wi-Fi settings, and the privacy
 * view to the shared rooms platform utility, returning that utility's success flag. Package
 * lookups go through the monitor wrapper rather than the package manager directly. Any exception
 * they raise is caught and turned into a fallback value.
 */
package com.tencent.wemeet.sdk.wmp

import android.annotation.SuppressLint
import androidx.annotation.Keep
import androidx.core.content.pm.PackageInfoCompat
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.useInstalledPackageVersion
import com.tencent.wemeet.sdk.util.DeviceUtil
import app.storage.AppDirs
import app.rooms.platform.RoomsPlatformUtils
import kotlin.jvm.JvmStatic

/**
 * 平台、应用相关拓展接口
 *
 */
@Keep
@SuppressLint("StaticFieldLeak")
object AppPlatformExt {
    /**
     * Reads the installed package's version code as a Long. A null package info, or any exception
     * during the lookup, yields 0L, so callers get 0 instead of a failure.
     */
    @JvmStatic
    val appVersionCode: Long
        get() = try {
            val pi = InstalledAppListMonitor.getPackageInfo(
                AppGlobals.getApplication().packageManager, AppGlobals.getApplication().packageName, 0
            )
            // PackageInfoCompat picks the right version-code field for the running API level.
            pi?.let { PackageInfoCompat.getLongVersionCode(it) } ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }

    /**
     * @brief 系统定义的真实的版本号
     */
    @JvmStatic
    val appRealVersion: String
        // from packageInfo.versionName
        get() {
            // With the build flag set, the result is the trimmed versionName of the installed
            // package, or "" when it is missing, empty after trimming, or the lookup throws.
            // Without the flag, the version comes from PlatformExt instead.
            return if (BuildFlags.useInstalledPackageVersion()) {
                try {
                    val pi = InstalledAppListMonitor.getPackageInfo(
                        AppGlobals.getApplication().packageManager, AppGlobals.getApplication().packageName, 0
                    )
                    val versionName = pi?.versionName
                    // Example: versionName " 3.2.1 " returns "3.2.1". A value of "   " trims to
                    // empty and falls through to the trailing "".
                    versionName?.trim().let {
                        if (it != null && it.isNotEmpty()) {
                            // This returns from the getter itself, not just from the let block, so
                            // the trailing "" is reached only on a miss.
                            return it
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                ""
            } else {
                PlatformExt.getAppVersion()
            }
        }

    @JvmStatic
    fun getDeviceManufacturer(): String = DeviceUtil.manufacturer

    /**
     * Get log files dir
     * @return Log files dir
     */
    @JvmStatic
    fun getLogDir(): String {
        // Converts the File from AppDirs to an absolute path string. Nothing is cached here.
        val dir = AppDirs.getLogsDir(AppGlobals.getApplication())
        return dir.absolutePath
    }

    /**
     * @brief 获取分享图像默认输出路径
     * @return 分享图像默认输出路径
     */
    @JvmStatic
    fun getShareLogoOutputDir(): String {
        val dir = AppDirs.getShareLogoDir(AppGlobals.getApplication())
        return dir.absolutePath
    }

    /**
     * @brief 获取会议配置文件路径
     * @return 会议配置文件路径
     */
    @JvmStatic
    fun getWeMeetConfigDir(): String {
        val dir = AppDirs.getConfigDir(AppGlobals.getApplication())
        return dir.absolutePath
    }

    /**
     * 打开Debug调试工具
     * @return true：打开成功 false：失败
     */
    @JvmStatic
    fun openDebugTool(toolIndex: Int, isHideSwitchBar: Boolean): Boolean {
        // Both arguments are passed through unchanged.
        return RoomsPlatformUtils.instance.openDebugTool(toolIndex, isHideSwitchBar)
    }

    /**
     * 打开系统的扬声器设置界面
     * @return true：打开成功 false：失败
     */
    @JvmStatic
    fun openSystemAudioSetting(): Boolean {
        return RoomsPlatformUtils.instance.openAudioSetting(AppGlobals.getApplication())
    }

    /**
     * 打开系统的WI-FI设置界面
     * @return true：打开成功 false：失败
     */
    @JvmStatic
    fun openSystemWifiSetting(): Boolean {
        return RoomsPlatformUtils.instance.openWifiSetting(AppGlobals.getApplication())
    }

    @JvmStatic
    fun showRoomsPrivacyView(): Boolean {
        return RoomsPlatformUtils.instance.showRoomsPrivacyView()
    }

    @JvmStatic
    fun needShowRoomsPrivacyView(): Boolean {
        // Always returns false, whatever the rooms platform state.
        return false
    }
}
