/*
 * Runs device environment checks for root, emulator, listed risk apps and installed anti-fraud
 * apps, and stores each result in private SharedPreferences, which the public getters read back.
 * checkEnvironment is the entry point: checkEnable first requires a one-day gap since the stored
 * last-check time and privacy consent, then the checks run in order, each on the IO dispatcher.
 * Until a check has stored a value, the getters return false or 0. isUsingVpn is the exception: it
 * queries ConnectivityManager live instead of reading stored state.
 */
package com.tencent.wemeet.sdk.security

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.tencent.qmethod.pandoraex.monitor.NetworkMonitor
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EnvironmentChecker {

    /**
     * Package names that checkRiskApp looks for; if any one is installed, the stored risk flag is
     * set.
     */
    private val riskAppPackageNames = setOf(
        "www.online157.com",
        "www.com.rel113",
        "www.tabcol166.com",
        "www.com.cctv50",
        "zxc.xyz.abc.msky",
        "sdr.edc.abc.msky",
        "www.com.answer114",
        "com.loan.test1",
    )
    /**
     * Package names that checkAntiFraud counts, storing how many are installed.
     */
    private val antiFraudAppPackageNames = setOf(
        "com.hicorenational.antifraud",
        "com.bestmind.antifraud",
        "com.skycomm.anti.fraud",
        "com.gaibo.preventfraud",
    )

    private const val PREFS_EMULATOR = "1et6nvRyegmX9YPhfVQk"
    private const val PREFS_ROOTED = "xq5WdzP0vzhlPqZy3bml"
    private const val PREFS_RIYS_APP = "kYkVLpeZwp5b9qsKnq81"
    private const val PREFS_ANTI_FRAUD_APP = "chYui5pzggsGTHztbUQQ"
    /**
     * Key for the last-check time in milliseconds, which checkEnable compares against.
     */
    private const val CHECK_LAST_TIME = "CHECK_LAST_TIME"

    /**
     * Exposes the built-in package sets outside the object; both getters return the same Set
     * instances.
     */
    val riskAppPackageNamesProperty: Set<String>
        get() = riskAppPackageNames

    val antiFraudAppPackageNamesProperty: Set<String>
        get() = antiFraudAppPackageNames


    /**
     * Created on first access, so BaseSDKContext.applicationContext must be set before any getter
     * or check runs.
     */
    private val pref: SharedPreferences by lazy {
        BaseSDKContext.applicationContext.getSharedPreferences(
            "3CEMr9jMfTTYLBvOdUUK",
            Context.MODE_PRIVATE
        )
    }

    /**
     * 是否模拟器
     */
    fun isEmulator(): Boolean {
        return pref.getBoolean(PREFS_EMULATOR, false)
    }

    /**
     * 是否Root
     */
    fun isRooted(): Boolean {
        return pref.getBoolean(PREFS_ROOTED, false)
    }

    /**
     * 是否存在风险应用
     */
    fun isRiskApp(): Boolean {
        return pref.getBoolean(PREFS_RIYS_APP, false)
    }

    /**
     * 反诈App数量
     */
    fun getAntiFraudResult(): Long {
        return pref.getLong(PREFS_ANTI_FRAUD_APP, 0)
    }

    /**
     * 是否开启VPN
     */
    fun isUsingVpn(): Boolean {
        return try {
            val connectivityManager =
                BaseSDKContext.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 23 only the active network is checked; on older versions a VPN on any of
            // the networks counts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isVpnNetwork(
                    connectivityManager.activeNetwork,
                    connectivityManager
                )
            } else {
                connectivityManager.allNetworks.any { network ->
                    isVpnNetwork(network, connectivityManager)
                }
            }
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, null, e,
                "EnvironmentChecker.kt", "isUsingVpn", 66
            )
            // Any exception during the lookup is logged and reported as no VPN.
            false
        }
    }

    private fun isVpnNetwork(
        network: Network?,
        connectivityManager: ConnectivityManager
    ): Boolean {
        // A null network or missing capabilities means no VPN; otherwise the VPN transport flag
        // decides.
        if (network == null) return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities != null && NetworkMonitor.hasTransport(
            networkCapabilities,
            NetworkCapabilities.TRANSPORT_VPN
        )
    }

    private suspend fun checkEmulator() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "EnvironmentChecker: start checkEmulator", null,
            "EnvironmentChecker.kt", "checkEmulator", 118
        )
        withContext(Dispatchers.IO) {
            val context = BaseSDKContext.applicationContext
            val result = isEmulator(context)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "EnvironmentChecker: checkEmulator: $result", null,
                "EnvironmentChecker.kt", "invokeSuspend", 121
            )
            // apply() updates the in-memory value at once and persists it in the background, so
            // isEmulator() sees the new flag immediately.
            pref.edit()
                .putBoolean(PREFS_EMULATOR, result)
                .apply()
        }
    }

    private suspend fun checkRoot() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "EnvironmentChecker: start checkRoot", null,
            "EnvironmentChecker.kt", "checkRoot", 97
        )
        withContext(Dispatchers.IO) {
            // A failing root probe is stored as not rooted instead of aborting the check.
            val isRooted = try {
                isRootDevice()
            } catch (e: Exception) {
                e.printStackTrace()
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, null, e,
                    "EnvironmentChecker.kt", "invokeSuspend", 103
                )
                false
            }
            pref.edit()
                .putBoolean(PREFS_ROOTED, isRooted)
                .apply()
        }
    }

    suspend fun checkApp(
        riskAppPackageNameList: Set<String>,
        antiFraudAppPackageNameList: Set<String>,
        isUpdateLocal: Boolean
    ) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "EnvironmentChecker: start check app", null,
            "EnvironmentChecker.kt", "checkApp", 127
        )
        withContext(Dispatchers.IO) {
            // Both scans use the sets passed in, which need not be the built-in ones.
            val checkRiskAppResult = BaseSDKContext.applicationContext.checkRiskApp(riskAppPackageNameList)
            val checkAntiFraudResult = BaseSDKContext.applicationContext.checkAntiFraud(antiFraudAppPackageNameList)

            pref.edit()
                .putBoolean(PREFS_RIYS_APP, checkRiskAppResult)
                .apply()

            pref.edit()
                .putLong(PREFS_ANTI_FRAUD_APP, checkAntiFraudResult)
                .apply()

            // Only this branch writes CHECK_LAST_TIME, so the one-day gate in checkEnable moves
            // only when a caller passes true.
            if (isUpdateLocal) {
                pref.edit()
                    .putLong(CHECK_LAST_TIME, System.currentTimeMillis())
                    .apply()
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "EnvironmentChecker: end check app checkRiskAppResult:$checkRiskAppResult checkAntiFraudResult:$checkAntiFraudResult",
                null, "EnvironmentChecker.kt", "invokeSuspend", 137
            )
        }
    }

    suspend fun checkEnable(): Boolean {
        val now = System.currentTimeMillis()
        // A missing timestamp reads as 0, which makes the difference very large, so the interval
        // test passes on the first run.
        val old = pref.getLong(CHECK_LAST_TIME, 0L)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "EnvironmentChecker: checkEnvironment now:$now old:$old check:${now - old}", null,
            "EnvironmentChecker.kt", "checkEnable", 75
        )
        val privacyAgreed = BaseSDKContext.isPrivacyAgreed()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "privacyAgreed $privacyAgreed", null,
            "EnvironmentChecker.kt", "checkEnable", 79
        )
        // 24*60*60*1000 is 86,400,000 ms; for example, a last check 3,600,000 ms ago returns false
        // here, while one 90,000,000 ms ago falls through to the consent result.
        if (now - old < 24 * 60 * 60 * 1000) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "check interval less than 1 day", null,
                "EnvironmentChecker.kt", "checkEnable", 81
            )
            // 检测时间未超过一天， 放弃此次检查
            return false
        }
        return privacyAgreed
    }

    suspend fun checkEnvironment() {
        val needCheck = checkEnable()
        if (!needCheck) {
            return
        }
        // Root, emulator and app checks run one after another, each suspending until its IO work
        // finishes; checkApp gets the built-in package sets and false, so the stored time is left
        // unchanged.
        checkRoot()
        checkEmulator()
        checkApp(riskAppPackageNames, antiFraudAppPackageNames, false)
    }

}
