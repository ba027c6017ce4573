/*
 * Configures and starts the privacy-monitoring SDK reached through DeviceInfo, driven by two
 * switches kept in a private preferences file. init runs its steps only when the stored enable
 * flag is true and no earlier init finished: it pushes per-module rules and sample rates into
 * DeviceInfo.config(), starts the SDK, then registers a NetworkStateListener that forwards network
 * changes to DeviceInfo.onNetworkChanged. setEnabled stores both switches and calls init in late
 * mode if init has not yet finished. Base device properties and the user id are pushed only while
 * enabled, and from init only once the privacy agreement is granted.
 */
package com.tencent.wemeet.app.privacyprotector

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import com.tencent.qmethod.monitor.base.PMonitorInitParam
import com.tencent.qmethod.monitor.base.exception.InitFailException
import com.tencent.qmethod.monitor.config.GeneralRule
import com.tencent.qmethod.monitor.config.GlobalConfigType
import com.tencent.qmethod.monitor.config.HighFrequency
import com.tencent.qmethod.pandoraex.api.d_2
import com.tencent.qmethod.pandoraex.api.v_2
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationState
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.libraryloader.ReLinkerLibraryLoader
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.BuildInfo
import monitor.DeviceInfo
import org.json.JSONObject
import timing.CostTimer

object PrivacyProtectorManager {

    /**
     * Debug builds use LOWER and every other build uses HIGH; this is the frequency for the normal
     * and ban pairs and the default in applyRule.
     */
    private val defaultFrequency = when {
        BuildFlags.isDebugBuild() -> HighFrequency.LOWER
        else -> HighFrequency.HIGH
    }

    /**
     * Depends only on the debug flag (MIDDLE in debug, HIGH otherwise) and is used by the
     * "network" and "sensor" entries through networkRulePair.
     */
    private val grayFrequency = when {
            BuildFlags.isDebugBuild() -> HighFrequency.MIDDLE
            else -> HighFrequency.HIGH
        }

    /**
     * Lazy so that the preferences file and the listener are created on first use, which requires
     * AppGlobals.application to be set by then.
     */
    private val prefHolder = lazy { AppGlobals.application.getSharedPreferences("privacy_protector", Context.MODE_PRIVATE) }
    private val networkListenerHolder = lazy { NetworkStateListener { DeviceInfo.onNetworkChanged() } }
    private val networkListener: NetworkStateListener by networkListenerHolder
    private val pref: SharedPreferences by prefHolder

    private val normalRulePair = Pair(
            GeneralRule.BACK_NORMAL_AND_FRONT_NORMAL, defaultFrequency
    )

    private val banRulePair = Pair(
            GeneralRule.BACK_BAN_AND_FRONT_NORMAL, defaultFrequency
    )

    private val storageRulePair = Pair(
            GeneralRule.BACK_STORAGE_AND_FRONT_STORAGE, HighFrequency.HIGH
    )

    private val networkRulePair = Pair(
            GeneralRule.BACK_NORMAL_AND_FRONT_NORMAL, grayFrequency
    )

    /**
     * Module name to (rule, frequency); several modules share one pair, e.g. "clipboard" and
     * "location" both get BACK_BAN_AND_FRONT_NORMAL with defaultFrequency.
     */
    private val ruleMap: Map<String, Pair<GeneralRule, HighFrequency>> = mapOf(
            "recorder" to normalRulePair,
            "camera" to normalRulePair,
            "clipboard" to banRulePair,
            "contact" to normalRulePair,
            "device" to storageRulePair,
            "appinfo" to normalRulePair,
            "location" to banRulePair,
            "mediaFile" to normalRulePair,
            "network" to networkRulePair,
            "permission" to normalRulePair,
            "sensor" to networkRulePair,
            "sms" to normalRulePair
    )

    /**
     * Module name to the API id strings that configureRules sends as one group with
     * BACK_NORMAL_AND_FRONT_NORMAL at HIGH.
     */
    private val apiMap = mapOf<String, Array<String>>(
            "device" to arrayOf(
                    "TM#G_SIM_OP"
            ),
            "network" to arrayOf(
                    "TM#G_NET_TYPE#I",
                    "TM#G_NET_TYPE",
                    "NC#HAS_TRANS",
                    "NI#G_NET_INT",
                    "NI#G_TY_NAME"
            ),
            "appinfo" to arrayOf(
                    "PM#G_LAU_INT_FOR_PKG"
            )
    )

    /**
     * 获取当前用户 UID
     */
    private fun getUserId(): String {
        val userId = AppGlobals.application.appSettingsPrefs.getString("app_uid", "")
        // A missing or empty stored uid becomes "default_user", so the reported user id property
        // is never empty.
        val safeUserId = if (userId.isNullOrEmpty()) "default_user" else userId
        LoggerHolder.i(message = "PrivacyProtector user id is: $safeUserId")
        return safeUserId
    }

    private fun configureRules() {
        // One chain, started with a(BAN_NORMAL_NORMAL), is reused for every ruleMap entry, and
        // each entry passes its key, rule and frequency and ends with l().
        val builder = DeviceInfo.config().a(GlobalConfigType.BAN_NORMAL_NORMAL)

        ruleMap.entries.forEach {
            builder.k(it.key)
                    .q(it.value.first)
                    .p(it.value.second)
                    .l()
        }

        // This pass starts a fresh config chain and passes each module with all of its API ids
        // through the spread operator.
        val b = DeviceInfo.config()

        apiMap.entries.forEach {
            b.k(it.key, *it.value)
                    .q(GeneralRule.BACK_NORMAL_AND_FRONT_NORMAL)
                    .p(HighFrequency.HIGH)
                    .l()
        }

        // Banned in both foreground and background
        applyRule("device", "TM#G_IM", GeneralRule.BACK_BAN_AND_FRONT_BAN)
        applyRule("device", "TM#G_IM#I", GeneralRule.BACK_BAN_AND_FRONT_BAN)
        applyRule("device", "TM#G_DID", GeneralRule.BACK_BAN_AND_FRONT_BAN)
        applyRule("device", "TM#G_DID#I", GeneralRule.BACK_BAN_AND_FRONT_BAN)
        applyRule("device", "TM#G_SID", GeneralRule.BACK_BAN_AND_FRONT_BAN)
        applyRule("device", "TM#G_SID_I", GeneralRule.BACK_BAN_AND_FRONT_BAN)
        applyRule("device", "TM#G_MID", GeneralRule.BACK_BAN_AND_FRONT_BAN)
        applyRule("device", "BU#SER", GeneralRule.BACK_BAN_AND_FRONT_BAN)
        applyRule("device", "TM#G_SIM_SE_NUM", GeneralRule.BACK_BAN_AND_FRONT_BAN)
        applyRule("device", "TM#G_UICC_INFO", GeneralRule.BACK_BAN_AND_FRONT_BAN)
        applyRule("device", "SM#G_ACTIVE_SUB_L", GeneralRule.BACK_BAN_AND_FRONT_BAN)
        applyRule("device", "SUBM#G_ACCESS_SUB_L", GeneralRule.BACK_BAN_AND_FRONT_BAN)
        applyRule("network", "WI#G_MA_ADDR", GeneralRule.BACK_BAN_AND_FRONT_BAN)
        applyRule("appinfo", "PM#G_IN_APPS", GeneralRule.BACK_BAN_AND_FRONT_BAN)
        applyRule("appinfo", "PM#G_IN_PKGS", GeneralRule.BACK_BAN_AND_FRONT_BAN)

        // Cache only in background, storage in foreground
        applyRule("network", "WI#G_SSID",
                GeneralRule.BACK_CACHE_ONLY_AND_FRONT_STORAGE)
        applyRule("network", "WI#G_BSSID",
                GeneralRule.BACK_CACHE_ONLY_AND_FRONT_STORAGE)
        applyRule("network", "NI#GET_EXT_INFO",
                GeneralRule.BACK_CACHE_ONLY_AND_FRONT_STORAGE)
        // The only per-API rule here with an explicit frequency (LOW); the other applyRule calls
        // fall back to defaultFrequency.
        applyRule("device", "SE#G_AID",
                GeneralRule.BACK_CACHE_ONLY_AND_FRONT_STORAGE, HighFrequency.LOW)
        applyRule("device", "OAID#XIAOMI",
                GeneralRule.BACK_CACHE_ONLY_AND_FRONT_STORAGE)
    }

    private fun initNetworkListener() {
        val connectivityManager = AppGlobals.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            // API 24 and later register for the default network; older versions use a
            // NetworkRequest built with default settings, and both use the single lazily created
            // listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.apply { registerDefaultNetworkCallback(networkListener) }
            } else {
                val request = NetworkRequest.Builder().build()
                connectivityManager.registerNetworkCallback(request, networkListener)
            }
        } catch (e: RuntimeException) {
            // A failed registration is only logged at debug level, and init still marks the
            // manager as initialized afterwards.
            LoggerHolder.d(message = "$e register listener failed")
        }
    }

    private fun initSDK(application: Application, lateInit: Boolean) {
        // Test environments and all other builds differ in the id and key pair and in the boolean
        // passed to f.
        val builder = when {
            BuildFlags.isTestEnv() -> PMonitorInitParam
                    .Builder("YOUR_TEST_APP_ID", "YOUR_TEST_APP_KEY", application)
                    .f(false)
            else -> PMonitorInitParam
                    .Builder("YOUR_APP_ID", "YOUR_APP_KEY", application)
                    .f(true)
        }
        builder.j(true).e(true)
        builder.c(PMonitorInitParam.Property.APP_RDM_UUID, BuildInfo.getBuildInfoValue(application, "qci_build_id"))
        // The h callback receives a library name and loads it through ReLinker, and the d callback
        // receives each triggered-call record.
        builder.i(PrivacyLogger.INSTANCE).k(true).g(false).h {
            loadNativeLibrary(builder, it)
        }.d {
            reportTriggeredCall(it)
        }

        val cost = CostTimer.measure {
            try {
                // Late mode calls initHookOnly with a check that is true only while the app is
                // FOREGROUND; otherwise the full init runs.
                if (lateInit) {
                    DeviceInfo.initHookOnly(builder.a()) {
                        when (AppGlobals.applicationState) {
                            ApplicationState.FOREGROUND -> true
                            else -> false
                        }
                    }
                } else {
                    DeviceInfo.init(builder.a())
                }
                // Reached only when init did not throw; InitFailException is logged, while any
                // other exception escapes initSDK and skips the steps after it.
                DeviceInfo.reporter().setScene("003")
            } catch (e: InitFailException) {
                LoggerHolder.e(message = "PMonitor init failed: ${e.type}")
            }
        }
        LoggerHolder.i(message = "pmonitor boost time: $cost, late_init: $lateInit")
        // Installed after the timed block, so it is set even when init failed with
        // InitFailException.
        DeviceInfo.setHookListener { moduleId, apiId, ct, args ->
            logHookHit(moduleId, apiId, ct, args)
        }
    }

    private fun loadNativeLibrary(builder: PMonitorInitParam.Builder, name: String) {
        // Load failures are logged and swallowed, so a missing library does not stop SDK init.
        runCatching {
            ReLinkerLibraryLoader.loadLibrary(name)
        }.onFailure {
             LoggerHolder.d(message = "load rightly-mmkv failed, $it")
        }
    }

    private fun reportTriggeredCall(it: v_2) {
        // Records go on only when both B and f are true; all others are dropped silently.
        if (!it.B || !it.f) {
            return
        }
        AppInitializer.instance.handlePrivacyIssueReport(it.moduleName, it.apiName, it.n)
        // The "log_time" entry is added from n after the record has been handed to AppInitializer.
        it.a("log_time", it.n.toString())
        LoggerHolder.d(message = "trigger real report, $it")
    }

    private fun logHookHit(moduleId: String, apiId: String, ct: d_2, args: JSONObject?) {
        // Hits whose ct.a equals "normal" are not logged.
        if (ct.a != "normal") {
            LoggerHolder.i(message = "hit privacy hook, module: $moduleId, api: $apiId, $ct")
        }
    }

    private fun initSampleRate() {
        // Branch order matters: debug or test comes first and release before gray, so the gray
        // rate j(0.05, 35) applies only to builds that are not release; a build with none of these
        // flags sets no rate.
        when {
            BuildFlags.isDebugBuild() || BuildFlags.isTestBuild() ->
                DeviceInfo.config().j(0.1, 500)
                        .l("before", 0.1, 100)
                        .l("illegal_scene", 0.1, 100)
                        .l("back", 0.1, 100)
                        .l("high_freq", 0.1, 100)
                        .l("func_invoke_user", 0.1, 100)
                        .l("func_auto_monitor", 0.1, 100)

            BuildFlags.isReleaseBuild() ->
                DeviceInfo.config().j(0.001, 35)

            BuildFlags.isGrayVersion() -> {
                LoggerHolder.i(message = "is gray version")
                DeviceInfo.config()
                        .j(0.05, 35)
            }
            else -> Unit
        }
    }

    private fun applyRule(
            module: String,
            api: String,
            rule: GeneralRule = GeneralRule.BACK_NORMAL_AND_FRONT_NORMAL,
            frequency: HighFrequency = defaultFrequency
    ) {
        // Each call opens its own config chain with the given module, API, rule and frequency, and
        // ends it with l().
        DeviceInfo.config().k(module, api).q(rule).p(frequency).l()
    }

    private fun isHookOnly(): Boolean {
        // An absent key reads as false, so hook-only mode is off until setEnabled stores it.
        return pref.getBoolean("privacy_protector_hook_only", false)
    }

    private fun isEnabled(): Boolean {
        // Defaults to false: with no stored value, init and both report methods return early.
        return pref.getBoolean("enable_privacy_protector", false)
    }

    /**
     * A plain var with no synchronization, so the once-only guard holds only when init is called
     * from one thread at a time.
     */
    private var deviceInitialized = false

    private var deviceInfoCached = false

    fun cacheDeviceInfoIfNeeded(context: Context) {
        // Once set, later calls return at once; without the privacy agreement the flag stays false
        // and the next call tries again.
        if (deviceInfoCached) {
            return
        }

        // 已同意用户隐私权限协议
        if (context.isPrivacyAgreementGranted()) {
            val deviceId = DeviceUtil.instance.getDeviceId(context)
            val deviceModel = DeviceUtil.instance.deviceModel
            LoggerHolder.i(message = "invoke save deviceId($deviceId) and deviceModel($deviceModel) to storage")

            deviceInfoCached = true
        }
    }

    fun reportBaseProperties() {
        if (!isEnabled()) {
            return
        }
        DeviceInfo.setReportEnabled(true)
        // Slashes in the branch become underscores, e.g. version "3.1.0" on branch "feature/x" is
        // sent as "3.1.0_feature_x".
        val branchName = BuildInfo.getBuildInfoValue(AppGlobals.application, "branch").replace("/", "_")
        val appVersionName = PlatformExt.getAppVersion()
        DeviceInfo.updateProperty(
                PMonitorInitParam.Property.APP_VERSION, "${appVersionName}_$branchName"
        )
        DeviceInfo.updateProperty(PMonitorInitParam.Property.SYS_BRAND, Build.BRAND)
        DeviceInfo.updateProperty(PMonitorInitParam.Property.SYS_MODEL, DeviceUtil.instance.deviceModel)
        DeviceInfo.updateProperty(PMonitorInitParam.Property.SYS_VERSION_INT, Build.VERSION.SDK_INT.toString())

        reportUserId()
    }

    fun init(application: Application, lateInit: Boolean = false) {
        // deviceInitialized is set only after all four init steps, so a disabled early return
        // leaves it false and a later setEnabled can still start the SDK.
        if (deviceInitialized) {
            LoggerHolder.d(message = "PrivacyProtector is already initiated")
            return
        }

        if (!isEnabled()) {
            LoggerHolder.d(message = "PrivacyProtector is not enabled")
            return
        }

        configureRules()
        initSampleRate()
        // A stored hook-only switch forces the late path even when the caller passes lateInit =
        // false.
        initSDK(application, lateInit || isHookOnly())
        initNetworkListener()
        deviceInitialized = true
        // Without the agreement nothing is reported here, and reportBaseProperties must be called
        // again later to send the properties.
        if (application.isPrivacyAgreementGranted()) {
            reportBaseProperties()
        }
    }

    fun setEnabled(enabled: Boolean, hooksOnly: Boolean) {
        LoggerHolder.i(message = "PrivacyProtector is enabled: $enabled, hookOnly: $hooksOnly")
        pref.edit()
                .putBoolean("enable_privacy_protector", enabled)
                .putBoolean("privacy_protector_hook_only", hooksOnly)
                .apply()
        // setEnabled(false, ...) before init still calls init, which then returns at the enable
        // check; after init, disabling stops nothing already running and only blocks later
        // reportBaseProperties and reportUserId calls.
        if (!deviceInitialized) {
            init(AppGlobals.application, true)
        }
    }

    fun reportUserId() {
        if (!isEnabled()) {
            return
        }
        DeviceInfo.updateProperty(PMonitorInitParam.Property.APP_USER_ID, getUserId())
    }

}
