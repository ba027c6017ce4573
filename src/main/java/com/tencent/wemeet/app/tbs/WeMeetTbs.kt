/*
 * Wires the QbSdk web engine into the app and reports how long WebView creation takes. init
 * enables the engine and installs TbsLogClientImpl, which sends SDK log lines at levels e and i to
 * onTbsLog. onTbsLog keeps a small start/end timing state in the two fields and emits one
 * statistics event per detected creation. Separate helpers register a cookie-exception protector,
 * collect multi-process settings into a map, and check network type through NetworkMonitor, using
 * NetworkCapabilities from Android P and NetworkInfo types below it.
 */
package com.tencent.wemeet.app.tbs

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.widget.TextView
import com.tencent.qmethod.pandoraex.monitor.NetworkMonitor
import com.tencent.smtt.sdk.MultiProcessHelper
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.SystemCoreProtector
import com.tencent.smtt.utils.TbsLogClient
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.os.isMainProcess
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.statistics.WebStatistics
import com.tencent.wemeet.websdk.util.UrlUtils

object WeMeetTbs {
    /**
     * Wall-clock milliseconds when a creation start line was seen; 0 means no creation is being
     * timed, and onTbsLog relies on that sentinel.
     */
    private var startCreateTime = 0L
    /**
     * Set when a success line arrives; set back to 0 after reporting, or when a line comes in
     * while no start is recorded.
     */
    private var endCreateTime = 0L

    private fun enableX5() {
        QbSdk.enableX5WithoutRestart()
    }

    /**
     * 设置内核保护器，Cookie操作异常时交给exceptionHandler处理
     */
    fun setCoreProtector(exceptionHandler: (e: Exception) -> Unit) {
        UrlUtils.handleWebViewDir()
        // Wraps the caller's lambda so that cookie failures reported by the SDK reach it through
        // CookieExceptionHandler.
        QbSdk.setSystemCoreProtector(CookieExceptionHandler(exceptionHandler))
    }

    /**
     * 异常处理的核心类
     */
    private class CookieExceptionHandler(
        private val exceptionHandler: (e: Exception) -> Unit
    ) : SystemCoreProtector() {
        /**
         * Every failure is logged, even a null one, but only a non-null exception is passed to the
         * handler.
         */
        override fun onCookieManagerException(e: Exception?) {
            LoggerHolder.e(LogTag.DEFAULT, "cookie operation failed: ${e?.message}")
            e?.let { exceptionHandler.invoke(e) }
        }
    }

    private fun setLogClient(context: Context) {
        // This client is the only path by which SDK log lines reach onTbsLog, so creation timing
        // depends on init having run.
        QbSdk.setTbsLogClient(TbsLogClientImpl(context))
    }

    /**
     * 收集多进程配置信息
     */
    fun putMultiProcessInfo(map: MutableMap<String, Any>) {
        // Writes four entries into the caller's map in place, overwriting any existing values
        // under the same keys.
        val multiProcessType = MultiProcessHelper.getMultiProcessType()
        val multiProcessChosenReason = MultiProcessHelper.getMultiProcessChoseTypeReason()
        val multiProcessNoSandBoxEnabled = MultiProcessHelper.getMultiProcessNoSandBoxEnabled()
        val multiProcessAutoRecoveryEnabled =
            MultiProcessHelper.getMultiProcessAutoRecoveryEnabled()

        map["multi_process_type"] = multiProcessType
        // The !! makes a null reason throw NullPointerException instead of putting null into a map
        // of non-null values.
        map["multi_process_chose_type_reason"] = multiProcessChosenReason!!
        map["multi_process_nosandbox_enabled"] = multiProcessNoSandBoxEnabled
        map["multi_process_auto_recovery_enabled"] = multiProcessAutoRecoveryEnabled
    }

    fun prepare() {
    }

    private fun isIn4GOr5GWifiNetWork(): Boolean {
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name; a missing service makes the
        // check return false.
        val connectivity =
            AppGlobals.application.getSystemService("connectivity") ?: return false
        val info = NetworkMonitor.getActiveNetInfo(connectivity as ConnectivityManager)
        if (info != null) {
            val type = NetworkMonitor.getType(info)
            LoggerHolder.d(LogTag.DEFAULT, "type = $type")
            // Any Wi-Fi counts as true whatever its band; ethernet and every other non-mobile type
            // give false.
            if (ConnectivityManager.TYPE_WIFI == type) {
                return true
            } else if (ConnectivityManager.TYPE_ETHERNET == type) {
                return false
            } else if (ConnectivityManager.TYPE_MOBILE == type) {
                val subtype = NetworkMonitor.getSubtype(info)
                val subtypeName = info.subtypeName
                // For example, subtype NETWORK_TYPE_LTE classifies as 400 and returns true, while
                // NETWORK_TYPE_HSPA gives 300 and falls through to false.
                val netType = classifyNetworkType(subtype, subtypeName)
                if (netType == 400 || netType == 600) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 网络制式分类：200为2G，300为3G，400为4G，600为5G，0为无法识别
     */
    private fun classifyNetworkType(networkType: Int, rawNetworkType: String): Int {
        // Known telephony codes are matched first, and the name is consulted only in the else
        // branch, so NETWORK_TYPE_NR always gives 600 whatever the subtype name says.
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, //
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> {
                200
            }
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, //
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, //
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EHRPD -> {
                300
            }
            TelephonyManager.NETWORK_TYPE_LTE -> {
                400
            }
            TelephonyManager.NETWORK_TYPE_NR -> {
                600
            }
            else -> {
                // This is a fallback on the subtype name for codes not listed above.
                if ("TD-SCDMA".equals(rawNetworkType, ignoreCase = true) || //
                    "WCDMA".equals(rawNetworkType, ignoreCase = true) || //
                    "CDMA2000".equals(rawNetworkType, ignoreCase = true)
                ) {
                    // Matching ignores case, so an unlisted code named "wcdma" also counts as 3G.
                    300
                } else {
                    // isIn4GOr5GWifiNetWork treats this unrecognised result as "not 4G/5G".
                    0
                }
            }
        }
    }

    fun init(context: Context) {
        // Runs before the log client is installed.
        enableX5()
        setLogClient(context)
    }

    fun isWifi(context: Context): Boolean {
        // The nullable cast lets a missing service fall through to false on the Android P and
        // later branch.
        val connect = context.getSystemService("connectivity") as ConnectivityManager?
        return Build.VERSION.SDK_INT.let {
            if (it >= Build.VERSION_CODES.P) {
                // The returns inside these inline let blocks leave isWifi itself; the false below
                // is reached only when the manager or its capabilities are null.
                connect?.let { mgr ->
                    mgr.getNetworkCapabilities(mgr.activeNetwork)?.let { cap ->
                        if (NetworkMonitor.hasTransport(cap, NetworkCapabilities.TRANSPORT_WIFI)) {
                            LoggerHolder.d(LogTag.DEFAULT, "wifi")
                            return true
                        }
                        return false
                    }
                }
                false
            } else {
                // Below Android P the check reads the application's service through
                // NetworkMonitor, not the passed context, and only TYPE_WIFI gives true.
                var result = false
                val connectivity =
                    AppGlobals.application.getSystemService("connectivity") ?: return false
                val networkInfo = NetworkMonitor.getActiveNetInfo(connectivity as ConnectivityManager)
                if (networkInfo != null) {
                    val type = NetworkMonitor.getType(networkInfo)
                    LoggerHolder.d(LogTag.DEFAULT, "type = $type")
                    if (ConnectivityManager.TYPE_WIFI == type) {
                        result = true
                    }
                }
                result
            }
        }
    }

    fun availableNetwork(context: Context): Boolean {
        // On Android P and later, a Wi-Fi or cellular transport counts as available; below P it
        // delegates to isIn4GOr5GWifiNetWork, so 2G, 3G and ethernet report false there.
        val connect = context.getSystemService("connectivity") as ConnectivityManager?
        return Build.VERSION.SDK_INT.let {
            if (it >= Build.VERSION_CODES.P) {
                connect?.let { mgr ->
                    mgr.getNetworkCapabilities(mgr.activeNetwork)?.let { cap ->
                        if (NetworkMonitor.hasTransport(cap, NetworkCapabilities.TRANSPORT_WIFI)) {
                            LoggerHolder.d(LogTag.DEFAULT, "wifi")
                            return true
                        } else if (NetworkMonitor.hasTransport(cap, NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            LoggerHolder.d(LogTag.DEFAULT, "TRANSPORT_CELLULAR")
                            return true
                        }
                        return false
                    }
                }
                false
            } else {
                isIn4GOr5GWifiNetWork()
            }
        }
    }

    fun isX5Core(): Boolean {
        return QbSdk.isX5Core()
    }

    // ---------------------------------------------------------------------------------------
    // CallBack begin
    // ---------------------------------------------------------------------------------------

    fun preInit(context: Context, boolean: Boolean, callback: TbsInitListener) {
        LoggerHolder.d(LogTag.DEFAULT, "$context $boolean $callback")
        // The flag is passed to QbSdk.preInit unchanged, and the listener is wrapped so it
        // receives both init callbacks.
        QbSdk.preInit(context, boolean, PreInitCallbackAdapter(callback))
    }

    /**
     * Reads each log line in order: a start line records startCreateTime, later lines are ignored
     * until one contains "Created Success", and that line reports the elapsed time and clears both
     * fields.
     */
    private fun onTbsLog(line: String) {
        // 空语句行
        if (line.isEmpty()) {
            return
        }

        // 发现创建X5，则记录创建开始的时间
        if (line.contains("new WebView") || QbSdk.getIsSysWebViewForcedByOuter() && line.contains(
                "sys WebView: SysWebViewForcedByOuter"
            ) && startCreateTime == 0L
        ) {
            // Because && binds tighter than ||, a "new WebView" line always sets a new start time,
            // while the forced-system-WebView line sets it only when no start is recorded.
            startCreateTime = System.currentTimeMillis()
            return
        }

        // 发现创建未找到创建开始的时间，则重置后续创建信息
        if (startCreateTime == 0L) {
            // With no recorded start, a success line cannot be timed, so nothing is reported.
            endCreateTime = 0L
            return
        }

        // Lines between the start and the success line leave the recorded start time unchanged.
        if (!line.contains("Created Success")) {
            return
        } else {
            val createdSuccessLine = line
            // The success text alone decides whether the X5 or the system WebView was created.
            val isX5Web = createdSuccessLine.contains("X5 WebView")
            endCreateTime = System.currentTimeMillis()
            val app = AppGlobals.application

            // All values are strings; for example, start 1000 and end 1350 give
            // x5_create_to_end_time "350".
            val value = mapOf(
                "x5_start_create_time" to startCreateTime.toString(),
                "x5_end_create_time" to endCreateTime.toString(),
                "is_main_process" to app.isMainProcess().toString(),
                "x5_create_to_end_time" to (endCreateTime - startCreateTime).toString(),
                "is_x5_web" to isX5Web.toString(),
                "tbs_version" to QbSdk.getTbsVersion(app).toString()
            )
            // Processes that are neither web nor main send no event, but the timing state below is
            // still cleared.
            if (app.isWebProcess()) {
                // web进程通过WebStatistics上报
                WebStatistics("e#webview_x5_create", value)
            } else if (app.isMainProcess()) {
                Statistics.stat("e#webview_x5_create", value)
            }
            // Clearing both fields means the next creation is timed from its own start line.
            startCreateTime = 0L
            this.endCreateTime = 0L
        }
    }

    // ---------------------------------------------------------------------------------------
    // CallBack end
    // ---------------------------------------------------------------------------------------

    /**
     * 使用标准实现的私有CDN
     */
    fun usePrivateCdn() {
        QbSdk.usePrivateCDN(QbSdk.PrivateCDNMode.STANDARD_IMPL)
    }

    // ---------------------------------------------------------------------------------------
    //   Adapter begin
    // ---------------------------------------------------------------------------------------

    private class PreInitCallbackAdapter(private val callback: TbsInitListener) :
        QbSdk.PreInitCallback {
        /**
         * Forwards both callbacks unchanged to the caller's TbsInitListener.
         */
        override fun onViewInitFinished(isX5: Boolean) {
            callback.onViewInitFinished(isX5)
        }

        override fun onCoreInitFinished() {
            callback.onCoreInitFinished()
        }
    }

    /**
     * Maps SDK levels onto app logging: e goes to warn, w to info, and i and v to debug; d,
     * showLog, writeLog, writeLogToDisk and setLogView drop their input.
     */
    private class TbsLogClientImpl(context: Context?) : TbsLogClient(context) {
        override fun showLog(line: String?) {

        }

        override fun e(tag: String?, msg: String?) {
            LoggerHolder.w(LogTag.DEFAULT, "X5-$tag:$msg")
            // A null message becomes an empty string, which onTbsLog returns on at once.
            onTbsLog(msg ?: "")
        }

        override fun d(tag: String?, msg: String?) {

        }

        override fun setLogView(view: TextView?) {
        }

        override fun writeLogToDisk() {

        }

        override fun v(tag: String?, msg: String?) {
            LoggerHolder.d(LogTag.DEFAULT, "X5-$tag:$msg")
        }

        override fun writeLog(line: String?) {

        }

        override fun i(tag: String?, msg: String?) {
            LoggerHolder.d(LogTag.DEFAULT, "X5-$tag:$msg")
            // Info lines, like error lines, go to onTbsLog, so creation markers logged at either
            // level are seen.
            onTbsLog(msg ?: "")
        }

        override fun w(tag: String?, msg: String?) {
            LoggerHolder.i(LogTag.DEFAULT, "X5-$tag:$msg")
        }

    }

    // ---------------------------------------------------------------------------------------
    //   Adapter end
    // ---------------------------------------------------------------------------------------
}
