/*
 * Application-wide bridge between the Android process and the native application view model:
 * createApplicationVm builds applicationVm with the init parameters, and the @VMProperty methods
 * then react to values the view model pushes back by driving platform services, push, hot
 * patching, login dialogs, toasts and scheme routing. Results go back through applicationVm.handle
 * with numeric commands, so almost every method needs createApplicationVm to have run first.
 * Startup is staged: isInitialized becomes true only when onStartupFinish arrives, and until then
 * start/stop do nothing while runWhenInitialized queues callbacks. Root/emulator checking runs
 * once as a lazy coroutine after startup, and its result is sent later, from the first qualifying
 * background event. EventBus subscriptions cover authorization, backgrounding and log fault events
 * once the object registers itself.
 */
package com.tencent.wemeet.sdk

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.app.AbiConfig
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.app.privacyprotector.PrivacyProtectorManager
import com.tencent.wemeet.app.rdm.HotPatch
import com.tencent.wemeet.app.vellevel.VellevelController
import com.tencent.wemeet.components.webcore.CookieUtil
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.nxui.NXRuntime
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.AppSettingsManager
import com.tencent.wemeet.sdk.app.ApplicationActivityManager
import com.tencent.wemeet.sdk.app.ApplicationActivityStateObserver
import com.tencent.wemeet.sdk.app.ApplicationBackgroundEvent
import com.tencent.wemeet.sdk.app.ProcessActivityManager
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.tools.AsanTool
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.LoginProcessors
import com.tencent.wemeet.sdk.auth.impl.WWLoginProcessor
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.coroutines.AppScope
import com.tencent.wemeet.sdk.launch.LaunchManager
import com.tencent.wemeet.sdk.launch.NxAppInitTask
import com.tencent.wemeet.sdk.libraryloader.LibraryChecker
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingForegroundService
import com.tencent.wemeet.sdk.meeting.inmeeting.PIPController
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.platformchannel.PlatformChannelService
import com.tencent.wemeet.sdk.push.AppIconRedDotService
import com.tencent.wemeet.sdk.push.OppoPushHandler
import com.tencent.wemeet.sdk.push.PushControllerHolder
import com.tencent.wemeet.sdk.push.PushMessageReceiveHandler
import com.tencent.wemeet.sdk.rdm.RdmSDK
import com.tencent.wemeet.sdk.relaykit.RelayManager
import com.tencent.wemeet.sdk.security.EnvironmentChecker
import com.tencent.wemeet.sdk.sharing.ShareToAppAuthService
import com.tencent.wemeet.sdk.traffic.TrafficManager
import com.tencent.wemeet.sdk.turing.WmTuringServiceWrapper
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.upgrade.PackageUpgradeService
import com.tencent.wemeet.sdk.util.AppStartChecker
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.IntentMonitor
import com.tencent.wemeet.sdk.util.LogcatUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.voicerecord.VoiceRecordForegroundService
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import com.tencent.wemeet.sdk.wmp.Constant
import config.RealtimeConfigHolder
import events.AuthorizedEvent
import events.BringInMeetingToTopEvent
import events.InviteWechatEvent
import events.ParseSchemeEvent
import events.QuickRecordVoicePenEvent
import foldable.FoldingFeatureUtil
import java.util.TimeZone
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libra.LibraController
import log.LogFaultEvent
import com.tencent.wemeet.sdk.WeworkLinkService
import logging.ReportLogger
import mvvm.MvvmFlags
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import perf.PerfUiManager
import app.navigation.MainRouterMapping
import startup.ModuleStarter
import auth.oauth.OAuth2Param
import app.report.RightlyReportService

/**
 * Kotlin object, so every field below is process-wide state shared by all callers and by the view
 * model callbacks.
 */
object AppInitializer {

    /**
     * Returns the object itself, so Java-style callers can reach the same singleton as Kotlin
     * callers.
     */
    val instance: AppInitializer
        get() = this

    var isStarted = false

    /**
     * Becomes true only in onStartupFinish and is never reset in this object; start, stop,
     * createApplicationVm and runWhenInitialized all branch on it.
     */
    var isInitialized = false
        private set

    /**
     * Starts true and changes only when the view model pushes kRemotePushPermission to
     * onRemotePushPermissionChanged.
     */
    var isRemotePushPermission = true
        private set

    /**
     * Callbacks handed to runWhenInitialized before startup finished; onStartupFinish runs them in
     * insertion order and then clears the list.
     */
    private val startupCallbacks = ArrayList<() -> Unit>()

    /**
     * Assigned once in createApplicationVm; any handler that touches it earlier throws
     * UninitializedPropertyAccessException, which is why notifyForegroundStateChanged checks
     * isInitialized on the property first.
     */
    lateinit var applicationVm: StatefulViewModel

    /**
     * Extra key/value pairs gathered by addInitParams under a lock on this map and merged into the
     * init map by buildInitParams.
     */
    private val extraParams = HashMap<String, Any>()

    /**
     * Built on first access by InitParamsFactory and reused afterwards; buildInitParams reads the
     * app channel, SDK and environment fields from it.
     */
    val initParams: EnvConfig by lazy { InitParamsFactory() }

    /**
     * Set from the root-check result; once true, onRootCheck no longer starts the check and
     * onApplicationPaused no longer sends its result.
     */
    internal var rootCheckDisabled: Boolean = false
    /**
     * Starts true, so push stays off until onRealtimeConfigChanged receives enable_push_sdk =
     * true; initPush and onAuthFinish both read it.
     */
    private var mDisablePush = true

    /**
     * Last port info pushed through onNXInspectorPortInfo, stored as a copy; null until the first
     * push.
     */
    private var nxInspectorPortInfo: Variant.Map? = null

    var xCastPhoneCallEnabled: Boolean = false
        private set

    /**
     * Non-null once registerTimeZoneReceiver has run, which is what stops a second registration.
     */
    private var timeZoneReceiver: TimeZoneReceiver? = null

    /**
     * Tracks whether enableLibra has been called, so onRealtimeConfigChanged issues at most one
     * enable per disable and vice versa.
     */
    private var libraStarted: Boolean = false

    /**
     * Lazy coroutine on the Default pool: nothing runs until startRootCheck calls start(), and a
     * Deferred runs its body at most once, so repeated starts never repeat the environment scan.
     */
    private val rootCheckDeferred: Deferred<Unit> = AppScope.async(Dispatchers.Default, CoroutineStart.LAZY) {
        val startTime = System.currentTimeMillis()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "check root or emulator or app start", null,
                "AppInitializer.kt", "invokeSuspend", 107)
        // checkEnvironment runs first, before the four queries below read their individual
        // results.
        EnvironmentChecker.checkEnvironment()
        val isRoot = EnvironmentChecker.isRooted()
        val isEmulator = EnvironmentChecker.isEmulator()
        val isUsingRiskApp = EnvironmentChecker.isRiskApp()
        val antiFraudAppCount = EnvironmentChecker.getAntiFraudResult()
        LoggerHolder.log(6, LogTag.DEFAULT.name,
                "isRoot? $isRoot isEmulator $isEmulator cost time ${System.currentTimeMillis() - startTime}", null,
                "AppInitializer.kt", "invokeSuspend", 113)
        LoggerHolder.log(6, LogTag.DEFAULT.name,
                "isUsingRiskApp? $isUsingRiskApp usingAntiFraudAppNumber: $antiFraudAppCount", null,
                "AppInitializer.kt", "invokeSuspend", 114)
        // The flag is written on the main thread rather than on the Default pool worker running
        // the checks.
        withContext(Dispatchers.Main) {
            // Only the root result disables further checking; emulator, risk-app and anti-fraud
            // results are logged and nothing more. Example: isRoot = true makes rootCheckDisabled
            // true, so onApplicationPaused never starts sendRootCheckMsgDeferred.
            rootCheckDisabled = isRoot
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "send root and emulator event", null,
                "AppInitializer.kt", "invokeSuspend", 128)
    }

    /**
     * Also lazy; onApplicationPaused starts it only after rootCheckDeferred has completed without
     * disabling checks, and sendRootCheckMsg then runs on the main thread.
     */
    private val sendRootCheckMsgDeferred: Deferred<Unit> = AppScope.async(Dispatchers.Default, CoroutineStart.LAZY) {
        withContext(Dispatchers.Main) {
            sendRootCheckMsg()
        }
    }

    /**
     * 品牌信息
     */
    private fun Variant.Map.addBrandInfo() {
        val brand = Build.BRAND
        set("brand", brand)
    }

    /**
     * Nests a map under "nxui" whose single entry is the automation-testing flag from
     * NxAppInitTask.
     */
    private fun Variant.Map.addNxuiInfo() {
        set("nxui", Variant.ofMap("automation_testing_enabled" to NxAppInitTask.isAutomationTestingEnabled()))
    }

    private fun initAppDirs() {
        // The directory comes from AppDirManager for id 12 in the application context and is
        // handed to WeworkLinkService.initSdk; onStartupFinish calls this after the startup
        // callbacks have run.
        WeworkLinkService.initSdk(AppGlobals.application, AppDirManager.getDirPath(AppGlobals.application, 12))
    }

    /**
     * Builds the invite/login dialog for the given activity: an error code selected in the dialog
     * is added as err_code and forwarded with command 100, a cancel forwards params unchanged, and
     * a successful OAuth2Param goes to onLoginWeChatOrWeWork. params is a copy made by
     * onLoginByThirdApp, so these writes do not touch the view model's own map.
     */
    private fun loginByWeChat(activity: BaseActivity, params: Variant.Map) {
        InviteDialogFactory.fromViewModel(activity, applicationVm)
                .onSelected { errCode ->
                    params.set("err_code", errCode as Int)
                    applicationVm.handle(100, params)
                }
                .onCancel { applicationVm.handle(100, params) }
                .callbacks
                .setCallback { result -> onLoginWeChatOrWeWork(result as OAuth2Param, params) }
    }

    // 企业微信第三方账号授权
    private fun loginByWeWork(activity: BaseActivity, params: Variant.Map) {
        // Same error and cancel handling as loginByWeChat, but the success path goes through the
        // dialog's picker with checkPermission(true) instead of its callbacks object.
        InviteDialogFactory.fromViewModel(activity, applicationVm)
                .onSelected { errCode ->
                    params.set("err_code", errCode as Int)
                    applicationVm.handle(100, params)
                }
                .onCancel { applicationVm.handle(100, params) }
                .picker
                .checkPermission(true) { result -> onLoginWeChatOrWeWork(result as OAuth2Param, params) }
    }

    /**
     * Pushes the current foreground flag to the view model with command 115. It reads the state
     * fresh each time instead of trusting the caller, so the same function serves both the
     * foreground and the background callback.
     */
    internal fun notifyForegroundStateChanged() {
        val isForeground = ApplicationActivityStateObserver.isForeground()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isForeground = $isForeground", null,
                "AppInitializer.kt", "notifyForegroundStateChanged", 417)
        // Guard for calls that arrive before createApplicationVm has assigned applicationVm; it
        // logs at level 1 and drops the update.
        if (!::applicationVm.isInitialized) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "applicationVm not init.", null,
                    "AppInitializer.kt", "notifyForegroundStateChanged", 419)
            return
        }
        applicationVm.handle(115, Variant.ofBoolean(isForeground))
    }

    /**
     * Completes a third-party login by result.method: "WX" stores the auth code as "code", "WW"
     * stores it as "auth_code" plus wework_mode from the result bundle when a bundle exists. Both
     * set err_code 0 and send command 100; any other method string sends nothing.
     */
    internal fun onLoginWeChatOrWeWork(result: OAuth2Param, map: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "param = $result", null,
                "AppInitializer.kt", "onLoginWeChatOrWeWork", 680)
        when (result.method) {
            "WX" -> {
                map.set("code", result.authCode)
                map.set("err_code", 0)
                applicationVm.handle(100, map)
                RightlyReportService.doReportRightly(false, "wechat_login_nickname_avatar", 1, "0001", true, "", "")
            }
            "WW" -> {
                map.set("auth_code", result.authCode)
                map.set("err_code", 0)
                val extras = result.bundle
                if (extras != null) {
                    // getInt on the bundle gives the Bundle default of 0 when the bundle has no
                    // wework_mode key.
                    map.set("wework_mode", extras.getInt("wework_mode"))
                }
                applicationVm.handle(100, map)
                RightlyReportService.doReportRightly(false, "wechatwork_login_confirmation", 1, "0001", true, "", "")
            }
        }
    }

    /**
     * Application view model state callback registered in createApplicationVm; every state other
     * than 6 is ignored here.
     */
    internal fun onStateChanged(map: Variant.Map) {
        if (map.getInt("state") == 6) {
            val path = map.get("data").asMap().getString("path")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "package_ready = $path", null,
                    "AppInitializer.kt", "onStateChanged", 441)
            // An empty path means no package to install; only state 6 carries a package path.
            if (path.length > 0) {
                ModuleBase.installApk(path)
            }
        }
    }

    /**
     * Registered once per successful createApplicationVm; both transitions route to
     * notifyForegroundStateChanged, which re-reads the real state.
     */
    private fun registerForegroundObserver() {
        ApplicationActivityStateObserver.addCallback(object : ApplicationActivityStateObserver.Callback {
            override fun onForeground() = notifyForegroundStateChanged()
            override fun onBackground() = notifyForegroundStateChanged()
        })
    }

    /**
     * Looks up the "WW" processor and casts it to WWLoginProcessor, which throws
     * ClassCastException if another type is registered. Each onAuthFinish installs a fresh
     * SessionKeyListener, replacing the previous one.
     */
    private fun registerWeworkCallback() {
        val processor = LoginProcessors.lookup("WW")
        (processor as WWLoginProcessor).setSessionKeyUpdateCallback(SessionKeyListener())
    }

    /**
     * Idempotent: timezoneInit calls this every time, including from TimeZoneReceiver itself, so
     * the null check keeps the receiver registered only once.
     */
    private fun registerTimeZoneReceiver() {
        if (timeZoneReceiver != null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "timezone receiver has register", null,
                    "AppInitializer.kt", "registerTimeZoneReceiver", 1126)
            return
        }
        timeZoneReceiver = TimeZoneReceiver()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "registerTimeZoneReceiver $timeZoneReceiver", null,
                "AppInitializer.kt", "registerTimeZoneReceiver", 1130)
        val filter = IntentFilter(Intent.ACTION_TIMEZONE_CHANGED)
        // Registered through ReceiverMonitor on the application context, so the registration is
        // not tied to any activity's lifetime.
        ReceiverMonitor.registerReceiver(AppGlobals.application, timeZoneReceiver, filter)
    }

    /**
     * Each call creates a new MainScope, so the report runs on the main dispatcher and is not
     * cancelled together with any other call.
     */
    private fun reportTuringTickets(isFirst: Boolean) {
        MainScope().launch {
            // Fully qualified so that it resolves to the package-level suspend function of the
            // same name, not to this private method, which would recurse.
            com.tencent.wemeet.sdk.reportTuringTickets(isFirst)
        }
    }

    /**
     * Collects the default zone's names, id and offset, sends them with command 43, then makes
     * sure the change receiver is registered. It is called from onStartupFinish and from
     * TimeZoneReceiver, so it needs applicationVm to be initialized.
     */
    private fun timezoneInit() {
        val timeZone = TimeZone.getDefault()

        // daylight = false asks for the standard-time names even while daylight saving is in
        // effect.
        val zoneName = timeZone.getDisplayName(false, TimeZone.LONG)
        val gmtName = timeZone.getDisplayName(false, TimeZone.SHORT)
        val showZoneName = AppGlobals.application.getString(R.string.big_brackets, gmtName)
        val timeZoneId = timeZone.id
        // rawOffset is in milliseconds and excludes daylight saving; dividing by 60000 gives
        // minutes. Example: 28800000 ms gives "480", -18000000 ms gives "-300".
        val timeOffset = (timeZone.rawOffset / 60000).toString()

        LoggerHolder.log(6, LogTag.DEFAULT.name, "setTimezone $zoneName | $showZoneName | $timeZoneId | $timeOffset",
                null, "AppInitializer.kt", "timezoneInit", 1112)
        applicationVm.handle(43, Variant.ofMap(
                "time_zone" to showZoneName,
                "time_zone_id" to timeZoneId,
                "time_zone_offset" to timeOffset,
        ))
        registerTimeZoneReceiver()
    }

    /**
     * Only on tablets: returns the first stack entry whose simple class name is exactly
     * "InMeetingActivity", so a subclass with another simple name does not match; on phones it
     * always returns null.
     */
    private fun findInMeetingActivity(): Activity? {
        if (DeviceUtil.isTablet) {
            return ActivityStackManager.getActivityStack()
                    .firstOrNull { "InMeetingActivity" == it.activity.javaClass.simpleName }
                    ?.activity
        }
        return null
    }

    /**
     * Chooses the activity that hosts an alert dialog for the view model. In picture-in-picture it
     * prefers the stack top; otherwise the current activity, then the stack top. A missing,
     * finishing or destroyed choice is replaced by the most recently resumed live activity. On a
     * tablet in split mode and multi-window, the in-meeting activity wins. The dialog is built
     * only by a BaseActivity; otherwise it returns null.
     */
    internal fun buildAlert(listener: StatefulViewModel.UIActionListener, params: Variant.Map): StatefulViewModel.IAlertDialog? {
        var activity: Activity? = if (PIPController.isActivitiesInPip) {
            ActivityStackManager.getTopActivity(true)
        } else {
            AppGlobals.currentActivity ?: ActivityStackManager.getTopActivity(true)
        }
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            activity = findForegroundActivity()
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "buildAlert -> ${AppGlobals.currentActivity} , $activity", null,
                "AppInitializer.kt", "buildAlert", 191)
        if (DeviceUtil.isTablet && SplitWindowManager.isSplitEnabledState() && activity != null && activity.isInMultiWindowMode) {
            // This may replace a live activity with null when no in-meeting activity is on the
            // stack, which then falls through to the top-activity fallback below.
            activity = findInMeetingActivity()
        }
        if (activity == null) {
            // Last resort: the raw stack top is used without the finishing/destroyed checks
            // applied above.
            val topActivity = ActivityStackManager.getTopActivity(true) as? BaseActivity
            if (topActivity != null) {
                return topActivity.buildAlert(listener, params)
            }
            LoggerHolder.log(1, LogTag.DEFAULT.name, "no activity alive", null,
                    "AppInitializer.kt", "buildAlert", 199)
            return null
        }
        // A live activity that is not a BaseActivity yields null rather than falling back.
        return (activity as? BaseActivity)?.buildAlert(listener, params)
    }

    /**
     * Picks the most recently resumed activity that is neither finishing nor destroyed. Example: A
     * resumed at 100 and B resumed at 200 but finishing; after sorting, B comes first, is logged
     * and skipped, and A is returned.
     */
    private fun findForegroundActivity(): Activity? {
        // Works on a copy, so sorting here does not reorder the manager's own record list.
        val records = ProcessActivityManager.copyActivityRecords()
        records.sortByDescending { it.record.resumedAt }
        val record = records.firstOrNull { entry ->
            val activity = entry.activity
            val alive = !activity.isFinishing && !activity.isDestroyed
            if (!alive) {
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                        "ignore activity $activity: isFinishing = ${activity.isFinishing}, isDestroyed = ${activity.isDestroyed}, record = $entry",
                        null, "AppInitializer.kt", "findForegroundActivity", 216)
            }
            alive
        }
        if (record == null) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "cannot find foreground activity: $records", null,
                    "AppInitializer.kt", "findForegroundActivity", 221)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "find foreground activity: $record", null,
                    "AppInitializer.kt", "findForegroundActivity", 223)
        }
        return record?.activity
    }

    /**
     * Starts from a copy of extraParams and then writes the fixed environment keys, so an extra
     * with the same name is overwritten. Example: extras {"env": "x", "k": 1} give a map with k =
     * 1 and env taken from initParams.env.
     */
    private fun buildInitParams(): Variant.Map {
        val map = HashMap<String, Any>(extraParams)
        map["app_channel"] = initParams.appChannel
        map["sdk_id"] = initParams.sdkId
        map["sdk_secret"] = initParams.sdkSecret
        map["sdk_token"] = initParams.sdkToken
        map["env_id"] = initParams.envId
        map["env_name"] = initParams.envName
        map["env_domain"] = initParams.envDomain
        map["env_debug_mode"] = initParams.isDebug
        map["env"] = initParams.env
        return Variant.ofMap(map)
    }

    // 多个 ABI 时为通用包，否则按首个 ABI 区分 arm64 / armv7a
    private fun getApkArch(): String {
        // Example: ["arm64-v8a"] gives "arm64", ["armeabi-v7a"] gives "armv7a", and ["arm64-v8a",
        // "armeabi-v7a"] gives "armuniversal". An empty list would make abis[0] throw
        // IndexOutOfBoundsException.
        val abis = AbiConfig.supportedAbis
        if (abis.size > 1)
            return "armuniversal"
        return when {
            abis[0].startsWith("arm64") -> "arm64"
            else -> "armv7a"
        }
    }

    private fun Variant.Map.addTinkerInfo() {
        // The loaded flag is saved in settings first and then read back from there into the map,
        // so the stored value and the value sent to the view model match.
        AppSettingsManager.setTinkerLoaded(HotPatch.isTinkerLoaded(AppGlobals.application))
        set("is_tinker_loaded", AppSettingsManager.getTinkerLoaded())
        set("apk_arch", getApkArch())
    }

    fun initModules() {
        // Called from createApplicationVm right after command 1 has been sent with the init
        // parameters.
        ModuleStarter.start()
    }

    /**
     * Runs on every resume; while push is disabled it does nothing, so no callback is installed
     * until onRealtimeConfigChanged has enabled push.
     */
    fun initPush() {
        if (!mDisablePush) {
            PushControllerHolder.controller.setCallback(AppGlobals.application, PushMessageReceiveHandler)
        }
    }

    /**
     * After startup the callback runs immediately on the calling thread; before it, the callback
     * is queued for onStartupFinish. The list is not synchronized, so registrations are expected
     * to come from the same thread that delivers onStartupFinish.
     */
    fun runWhenInitialized(callback: () -> Unit) {
        if (isInitialized) {
            callback.invoke()
            return
        }
        startupCallbacks.add(callback)
    }

    fun pause() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Application paused", null, "AppInitializer.kt", "pause", 229)
        PlatformExt.onAppPause()
    }

    fun resume() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Application resumed ${WemeetSession.getSessionOrNull()}", null,
                "AppInitializer.kt", "resume", 234)
        // The network state is requested before onAppResume, then push is re-checked, because
        // enable_push_sdk may have changed while the app was away.
        PlatformExt.requestNetworkState()
        PlatformExt.onAppResume()
        initPush()
    }

    /**
     * Does nothing before startup has finished; afterwards it sends 37, sends 41 only when
     * AppStartChecker.check() passes, then 49 with the current notification-permission state.
     */
    fun start() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Application start", null, "AppInitializer.kt", "start", 243)
        if (!isInitialized) {
            return
        }
        applicationVm.handle(37)
        if (AppStartChecker.check()) {
            applicationVm.handle(41)
        }
        applicationVm.handle(49, Variant.ofMap(
                "enable" to NotificationManagerCompat.from(AppGlobals.application).areNotificationsEnabled()))
    }

    /**
     * isActive is false both before start and after completion; start() on a completed Deferred
     * does nothing, so the check body still runs at most once.
     */
    fun startRootCheck() {
        val deferred = rootCheckDeferred
        if (!deferred.isActive) {
            deferred.start()
        }
    }

    /**
     * Counterpart of start: sends 38, and only after startup has finished.
     */
    fun stop() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Application stop", null, "AppInitializer.kt", "stop", 260)
        if (!isInitialized) {
            return
        }
        applicationVm.handle(38)
    }

    /**
     * Only pairs added before createApplicationVm reach the view model, since buildInitParams runs
     * once there.
     */
    fun addInitParams(params: Map<String, Any>) {
        synchronized(extraParams) {
            extraParams.putAll(params)
        }
    }

    /**
     * Creates the application view model and sends the init parameters. Order matters: session,
     * runtime monitor and EventBus registration come first, the native asset manager is set before
     * the view model exists, and command 1 carries the parameters before modules start. The early
     * return relies on isInitialized, which only onStartupFinish sets.
     */
    fun createApplicationVm() {
        if (isInitialized) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "already initialized", null,
                    "AppInitializer.kt", "createApplicationVm", 365)
            return
        }
        AsanTool.initAsan()
        WemeetSession.startInitSession()
        RuntimeMonitor.install()
        // EventBus throws if the same subscriber is registered twice, so the check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val assets = AppGlobals.application.assets
        PlatformExt.setNativeAssetManager(assets)
        // The alert factory goes through buildAlert, the second factory always returns null, and
        // state changes go to onStateChanged.
        applicationVm = StatefulViewModel.createApplicationViewModel(this, { params, listener ->
            buildAlert(listener, params)
        }, { _, _ -> null }) { state -> onStateChanged(state) }
        val params = buildInitParams()
        params.addTinkerInfo()
        params.addBrandInfo()
        params.addNxuiInfo()
        applicationVm.handle(1, params)
        initModules()
        registerForegroundObserver()
        // The observer fires only on transitions, so the current state is pushed once here to seed
        // the view model.
        notifyForegroundStateChanged()
    }

    @VMProperty(name = RProp.ApplicationVm_kAppCheck)
    fun onAppCheck(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "kAppCheck app_list_package: $newValue", null,
                "AppInitializer.kt", "onAppCheck", 511)
        val riskAppList = ArrayList<String>()
        val antiFraudAppList = ArrayList<String>()

        if (newValue.has("risk_app_list_package")) {
            newValue.get("risk_app_list_package").asList().forEach {
                riskAppList.add(it.asString())
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "kAppCheck risk_app_list_package: ${riskAppList.size}", null,
                "AppInitializer.kt", "onAppCheck", 519)
        if (newValue.has("anti_fraud_app_list_package")) {
            newValue.get("anti_fraud_app_list_package").asList().forEach {
                antiFraudAppList.add(it.asString())
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "kAppCheck anti_fraud_app_list_package: ${antiFraudAppList.size}", null,
                "AppInitializer.kt", "onAppCheck", 525)
        MainScope().launch {
            runAppCheck(riskAppList, antiFraudAppList)
        }
    }

    @Subscribe
    fun onApplicationPaused(event: ApplicationBackgroundEvent) {
        if (!rootCheckDisabled && rootCheckDeferred.isCompleted) {
            val deferred = sendRootCheckMsgDeferred
            // Same guard as startRootCheck: the result is sent at most once, on the first
            // background event seen after the root check has finished while it is not disabled.
            if (!deferred.isActive) {
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                        "receive onApplicationPaused, activity: ${event.activity} onPaused", null,
                        "AppInitializer.kt", "onApplicationPaused", 291)
                deferred.start()
            }
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kApplySystemPushDialog)
    fun onApplySystemPushDialog(event: Int) {
        OppoPushHandler.handle(event)
    }

    @VMProperty(name = RProp.ApplicationVm_kAuthFinish)
    fun onAuthFinish(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "auth finish: $newValue, mDisablePush: $mDisablePush", null,
                "AppInitializer.kt", "onAuthFinish", 482)
        val appIdStr = newValue.get("unique_id").asString()
        val userId = appIdStr + "_" + newValue.get("instance_id").asInt().toString()
        if (!mDisablePush) {
            PushControllerHolder.controller.reportEvent(AppGlobals.application, appIdStr, userId)
        } else {
            PushControllerHolder.controller.stop(AppGlobals.application)
        }
        WmTuringServiceWrapper.setupUid(appIdStr)
        registerWeworkCallback()
        val appUid = newValue.get("app_uid").asString()
        AppGlobals.application.appSettingsPrefs.edit().putString("app_uid", appUid).apply()
        VellevelController.updateUserId()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAuthorizedEvent(event: AuthorizedEvent) {
        val userId = event.uniqueId + "_" + event.instanceId
        LoggerHolder.log(6, LogTag.DEFAULT.name, "userId = $userId", null,
                "AppInitializer.kt", "onAuthorizedEvent", 279)
        val application = AppGlobals.application
        application.appSettingsPrefs.edit().putString("user_id", userId).apply()
        RdmSDK.setTag(application, event.uniqueId, event.instanceId.toString())
        PrivacyProtectorManager.reportUserId()
    }

    @VMProperty(name = RProp.ApplicationVm_kBringInMeetingToTop)
    fun onBringInMeetingToTop() {
        EventBus.getDefault().post(BringInMeetingToTopEvent())
    }

    @VMProperty(name = RProp.ApplicationVm_kCancelForegroundNotification)
    fun onCancelForegroundNotification(isDispose: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "kDisposeInMeetingView $isDispose", null,
                "AppInitializer.kt", "onCancelForegroundNotification", 782)
        if (isDispose) {
            InMeetingForegroundService.stopFloatingWindow()
            InMeetingForegroundService.stopRecordWindow()
            InMeetingForegroundService.stop()
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kCheckWxworkInstalled)
    fun onCheckWxWorkInstalled(newValue: Variant.Map) {
        // Works on a copy so the view model's map is left untouched, adds the two install flags
        // and answers with command 87.
        val res = newValue.copy()
        res.set("installed_wxwork_saas", WeworkSdk.isWeworkInstalled())
        res.set("reg_wxworksaas_cmd", WeworkSdk.isSaasAppInstalled())
        applicationVm.handle(87, res)
    }

    @VMProperty(name = RProp.ApplicationVm_kClearCookie)
    fun onClearCookie() {
        CookieUtil.clearAllCookie(ValueCallback<Boolean> { value ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "clear main process cookie: $value", null,
                    "AppInitializer.kt", "onClearCookie\$lambda\$63", 970)
        })
    }

    @VMProperty(name = RProp.ApplicationVm_kConfigMidasSDK)
    fun onConfigMidasSDK(midas: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "config midas = $midas", null,
                "AppInitializer.kt", "onConfigMidasSDK", 1052)
        ReportLogger.logParams(midas.copy())
    }

    @VMProperty(name = RProp.ApplicationVm_kEnableJumpBlockedPermissions)
    fun onEnableJumpBlockedPermissions(enable: Boolean) {
        // 设置是否支持跳转至已被屏蔽的权限
        AppUtil.setJumpBlockedPermissionsEnabled(enable)
    }

    @VMProperty(name = RProp.ApplicationVm_kEnableRelayKit)
    fun onEnableRelayKit(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enable relay kit $newValue", null,
                "AppInitializer.kt", "onEnableRelayKit", 841)
        if (newValue.has("relay_enable")) {
            val relayEnable = newValue.getBoolean("relay_enable")
            RelayManager.initSdk(relayEnable)
            if (!relayEnable) {
                RelayManager.releaseSdk()
            }
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kEnableReleaseLogcat)
    fun onEnableReleaseLogcat(isEnableLogcat: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "appinitializer: enableLogcat = $isEnableLogcat", null,
                "AppInitializer.kt", "onEnableReleaseLogcat", 748)
        // In the main app and in dev builds logcat follows the flag; other builds do nothing.
        if (BuildFlags.isMainApp || BuildFlags.isDevBuild) {
            if (isEnableLogcat) {
                LogcatUtil.start()
            } else {
                LogcatUtil.stop()
            }
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kEnableReportMeetingTraffic)
    fun onEnableReportMeetingTraffic(enable: Boolean) {
        // 设置是否上报流量
        LoggerHolder.log(6, LogTag.DEFAULT.name, "traffic report , kEnableReportMeetingTraffic=$enable", null,
                "AppInitializer.kt", "onEnableReportMeetingTraffic", 550)
        TrafficManager.setEnabled(enable)
    }

    @VMProperty(name = RProp.ApplicationVm_kInitPhoneCallStateEnable)
    fun onEnableXCastPhoneCallStateChanged(enable: Boolean) {
        // Stored so other code can read the flag later; only this handler changes it, and only to
        // the pushed value.
        xCastPhoneCallEnabled = enable
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[phone-call] enableXCastPhoneCallState = $xCastPhoneCallEnabled", null,
                "AppInitializer.kt", "onEnableXCastPhoneCallStateChanged", 899)
    }

    @VMProperty(name = RProp.ApplicationVm_kHideTPNSNotification)
    fun onHideTPNSNotification(newValue: Variant.Map) {
        PushMessageReceiveHandler.onReceiveHideNotification(AppGlobals.application.applicationContext, newValue)
    }

    @VMProperty(name = RProp.ApplicationVm_kLanguageList)
    fun onLanguageList(list: String) {
        LocaleManager.updateLanguageList(list)
    }

    @VMProperty(name = RProp.ApplicationVm_kLastJoinedMeetingCode)
    fun onLastJoinedMeetingCode(newValue: String) {
        RdmSDK.recordEvent(AppGlobals.application, "last_meeting_code", newValue)
        VellevelController.setLastMeetingCode(newValue)
    }

    @Subscribe
    fun onLogFaultCome(event: LogFaultEvent) {
        if (BuildFlags.isMainApp) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "find exception and report", null,
                    "AppInitializer.kt", "onLogFaultCome", 298)
            Thread.currentThread()
            throw NullPointerException()
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kLoginThirdAppAuth)
    fun onLoginByThirdApp(data: Variant.Map) {
        val topActivity = ActivityStackManager.getTopActivity(true)
        if (topActivity is BaseActivity) {
            if (data.has("auth_type")) {
                when (data.getInt("auth_type")) {
                    1 -> loginByWeChat(topActivity, data.copy()) // 微信
                    2 -> loginByWeWork(topActivity, data.copy()) // 企业微信
                    else -> LoggerHolder.log(3, LogTag.DEFAULT.name, "unknown auth_type", null,
                            "AppInitializer.kt", "onLoginByThirdApp", 645)
                }
            }
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "topActivity is not BaseActivity", null,
                    "AppInitializer.kt", "onLoginByThirdApp", 649)
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kMainlandSwitchLocaleLanguage)
    fun onMainlandSwitchLocaleLanguage(enableMainlandSwitchLocaleLanguage: Boolean) {
        // The locale is reset before the switch is stored; the two logs read the saved switch
        // before and after setMainlandSwitchEnabled.
        LocaleManager.resetLocale()
        LoggerHolder.log(6, LogTag.DEFAULT.name,
                "enableMainlandSwitchLocaleLanguage:$enableMainlandSwitchLocaleLanguage >>$enableMainlandSwitchLocaleLanguage >> ${LocaleManager.loadMainlandSwitch(AppGlobals.application)}",
                null, "AppInitializer.kt", "onMainlandSwitchLocaleLanguage", 764)
        LocaleManager.setMainlandSwitchEnabled(AppGlobals.application, enableMainlandSwitchLocaleLanguage)
        LoggerHolder.log(6, LogTag.DEFAULT.name,
                "enableMainlandSwitchLocaleLanguage:$enableMainlandSwitchLocaleLanguage >>$enableMainlandSwitchLocaleLanguage >> ${LocaleManager.loadMainlandSwitch(AppGlobals.application)}",
                null, "AppInitializer.kt", "onMainlandSwitchLocaleLanguage", 772)
    }

    @VMProperty(name = RProp.ApplicationVm_kEnableMixedPhoneState)
    fun onMixedPhoneStateChanged(isMixedPhone: Boolean) {
        InMeetingActivity.setMixedPhoneState(isMixedPhone)
    }

    @VMProperty(name = RProp.ApplicationVm_kNXInspectorPortInfo)
    fun onNXInspectorPortInfo(info: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "NXInspectorPortInfo = $info", null,
                "AppInitializer.kt", "onNXInspectorPortInfo", 1069)
        // Stored as a copy, so later changes to the pushed map do not affect what
        // getNxInspectorPortInfo returns.
        nxInspectorPortInfo = info.copy()
    }

    @VMProperty(name = RProp.ApplicationVm_kNXUISettings)
    fun onNXUISettingsChanged(settings: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "settings = $settings", null,
                "AppInitializer.kt", "onNXUISettingsChanged", 1045)
        // jni_mode is applied to NXRuntime as given, without any range check.
        val jniMode = settings.getInt("jni_mode")
        NXRuntime.jniMode = jniMode
    }

    @VMProperty(name = RProp.ApplicationVm_kOpenWechat)
    fun onOpenWechat() {
        val activity = ActivityStackManager.getTopActivity()
        if (!WechatSdk.isWxInstalled()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "wechat is not installed", null,
                    "AppInitializer.kt", "onOpenWechat", 609)
            applicationVm.handle(31, Variant.ofMap("code" to 2))
        } else if (activity is BaseActivity) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "do open wechat", null,
                    "AppInitializer.kt", "onOpenWechat", 613)

            val intent = Intent()
            val cn = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task instead of pushing onto
            // this app's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cn
            activity.startActivity(intent)
            applicationVm.handle(31, Variant.ofMap("code" to 0))
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "topActivity is $activity", null,
                    "AppInitializer.kt", "onOpenWechat", 624)
            applicationVm.handle(31, Variant.ofMap("code" to 1))
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kParseScheme)
    fun onParesScheme(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "receive app vm parse scheme: $newValue", null,
                "AppInitializer.kt", "onParesScheme", 453)
        val data = newValue.copy()
        when (data.getString("scheme_url")) {
            "wemeet2://page/invite/wechat" -> EventBus.getDefault().postSticky(InviteWechatEvent(data))
            "wemeet://page/quick_record/record_voice_pen" -> EventBus.getDefault().postSticky(QuickRecordVoicePenEvent(data))
            "wemeet://page/guide" -> {
                // The bring-to-front flag is added only when the option is true and the guide's
                // router activity is already in the stack; otherwise the event is posted
                // unchanged.
                if (data.has("enable_bring_guide_to_top") && data.getBoolean("enable_bring_guide_to_top")) {
                    val target = MainRouterMapping.getRouterTarget("wemeet://page/guide")
                    if (target != null
                            && ActivityStackManager.getActivityByClass((target as RouterActivityTarget).activity) != null) {
                        data.set("action_flag", Constant.RouterActionFlag.kRouterActionFlagBringToFront.flag)
                    }
                }
                EventBus.getDefault().postSticky(ParseSchemeEvent(data))
            }
            else -> EventBus.getDefault().postSticky(ParseSchemeEvent(data))
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kQapmOptions)
    fun onQapmOptions(newValue: Variant.Map) {
        if (newValue.has("launch_scene_options")) {
            val launchSceneOptions = newValue.getInt("launch_scene_options")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "launch scene option $launchSceneOptions", null,
                    "AppInitializer.kt", "onQapmOptions", 983)
            StartupTimeStatisticUtil.setFileFlag(launchSceneOptions)
        }
        if (newValue.has("show_perf_ui")) {
            val showPerfUI = newValue.getInt("show_perf_ui")
            // 0: 不展示perf_ui, 大于0: 展示perf_ui
            AppGlobals.application.launchPrefs.edit().putBoolean("enable_show_perf_ui", showPerfUI > 0).apply()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "show perf ui $showPerfUI", null,
                    "AppInitializer.kt", "onQapmOptions", 990)
            // 初始化 Perf ui
            if (showPerfUI > 0) {
                PerfUiManager.init(AppGlobals.application)
            }
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kRealtimeConfigChanged)
    fun onRealtimeConfigChanged(newValue: Variant.Map) {
        // Push is disabled whenever enable_push_sdk is false; command 28 is sent only when push
        // has just been enabled, and it is sent again on every change that keeps it enabled.
        mDisablePush = !newValue.getBoolean("enable_push_sdk")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "realtime config change, mDisablePush = $mDisablePush", null,
                "AppInitializer.kt", "onRealtimeConfigChanged", 854)
        if (!mDisablePush) {
            applicationVm.handle(28)
        }
        // Each optional key is applied only when present, so a partial update leaves the other
        // switches as they were.
        RealtimeConfigHolder.apply(newValue)
        if (newValue.has("enable_so_check")) {
            LibraryChecker.setCheckerSwitch(newValue.getBoolean("enable_so_check"))
        }
        if (newValue.has("android_enable_bind_major_core")) {
            LaunchManager.setEnableBindMajorCore(newValue.getBoolean("android_enable_bind_major_core"))
        }
        if (newValue.has("android_mvvm_flags")) {
            MvvmFlags.setFlags(newValue.getInteger("android_mvvm_flags"))
        }
        if (newValue.has("enable_intent_app_version_check")) {
            IntentMonitor.supportIntentAppVersionCheck = newValue.getBoolean("enable_intent_app_version_check")
        }
        // Only on one device brand, and only when enable_libra is present. Example: true, true,
        // false calls enableLibra once and disableLibra once, because libraStarted suppresses the
        // repeat.
        if (Build.BRAND == "vivo" && newValue.has("enable_libra")) {
            if (newValue.getBoolean("enable_libra")) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "enable_libra is true, should start libra", null,
                        "AppInitializer.kt", "onRealtimeConfigChanged", 874)
                if (!libraStarted) {
                    LibraController.enableLibra()
                    libraStarted = true
                }
            } else {
                if (libraStarted) {
                    LibraController.disableLibra()
                    libraStarted = false
                }
            }
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kRefreshTuringShieldTicket)
    fun onRefreshTuringShieldTicket(newValue: Variant.Map) {
        reportTuringTickets(newValue.getBoolean("is_first"))
    }

    @VMProperty(name = RProp.ApplicationVm_kRemotePushPermission)
    fun onRemotePushPermissionChanged(m: Boolean) {
        isRemotePushPermission = m
    }

    @VMProperty(name = RProp.ApplicationVm_kReportModuleDependenciesCheckFailed)
    fun onReportModuleDependenciesCheckFailed(newValue: Variant.Map) {
        HotPatch.reportModuleDependenciesCheckFailed(newValue)
    }

    @VMProperty(name = RProp.ApplicationVm_kRootCheck)
    fun onRootCheck(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "root check root_emulator_check_switch: $newValue", null,
                "AppInitializer.kt", "onRootCheck", 503)
        if (!rootCheckDisabled && newValue.get("root_emulator_check_switch").asBoolean()) {
            startRootCheck()
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kSetBuglyUserData)
    fun onSetBuglyUserData(newValue: Variant.Map) {
        if (newValue.has("user_data") && newValue.get("user_data").type() == 7) {
            val map = newValue.getMap("user_data")
            if (map != null) {
                for (entry in map) {
                    if (entry.value.type() == 2) {
                        RdmSDK.recordEvent(AppGlobals.application, entry.key, entry.value.asString())
                    }
                }
            }
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kSetWeWorkMode)
    fun onSetWeWorkMode(mode: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onSetWeWorkMode : $mode", null,
                "AppInitializer.kt", "onSetWeWorkMode", 949)
        // The raw int is mapped through WeworkType.fromValue before it is stored as the selected
        // type.
        WeworkSdk.setSelectedType(WeworkSdk.WeworkType.fromValue(mode))
    }

    @VMProperty(name = RProp.ApplicationVm_kWeworkSdkConfig)
    fun onSetWeworkSdkConfig(newValue: Variant.Map) {
        WeworkSdk.multiVersionMode = newValue.getBoolean("enable_wework_app_type_select")
    }

    @VMProperty(name = RProp.ApplicationVm_kShowToast)
    fun onShowToast(newValue: Variant.Map) {
        val resumedRecord = ApplicationActivityManager.getOrNull()?.activities
                ?.firstOrNull { it.lifecycleState == Lifecycle.State.RESUMED }
        var bestActivity: Activity? = null
        if (resumedRecord == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bestActivity = ActivityStackManager.getActivityStack().firstOrNull {
                it.activity.isInPictureInPictureMode || FoldingFeatureUtil.isSplitOnFoldingFeature(it.activity)
            }?.activity
        }
        val context = bestActivity ?: AppGlobals.application
        if (newValue.has("toast_content") && newValue.has("toast_duration")) {
            val content = newValue.getString("toast_content")
            WmToast.makeText(context, content, WmToast.durationOf(newValue.getInteger("toast_duration"))).show()
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kStartTuringShieldService)
    fun onStartTuring(params: Variant.Map) {
        // A missing flag counts as false; the value is saved in preferences before the service is
        // started.
        val enable = if (params.has("enable_turing_shield_accessibility_service"))
            params.getBoolean("enable_turing_shield_accessibility_service") else false
        AppGlobals.application.appSettingsPrefs.edit()
                .putBoolean("enable_turing_shield_accessibility_service", enable).apply()
        WmTuringServiceWrapper.start()
    }

    @VMProperty(name = RProp.ApplicationVm_kStarupFinish)
    fun onStartupFinish() {
        timezoneInit()
        isInitialized = true
        // 启动完成再启动root监测
        startRootCheck()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[INITIALIZE] onStartupFinished", null,
                "AppInitializer.kt", "onStartupFinish", 804)
        PlatformChannelService.init()
        // Runs each callback queued by runWhenInitialized, in the order they were added.
        startupCallbacks.forEach { it.invoke() }
        initAppDirs()
        PackageUpgradeService.stopUpgrade()
        AppIconRedDotService.initialize()
        RightlyReportService.init()
        startupCallbacks.clear()
        ShareToAppAuthService.release()
    }

    @VMProperty(name = RProp.ApplicationVm_kSupportPrivateWeworkChanged)
    fun onSupportPrivateWeworkChanged(isSupport: Boolean) {
        WeworkSdk.multiVersionMode = isSupport
    }

    @VMProperty(name = RProp.ApplicationVm_kShowSystemNotification)
    fun onTPNSDoNotify(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tpns info $newValue", null,
                "AppInitializer.kt", "onTPNSDoNotify", 835)
        val id = newValue.getInt("notification_id")
        PushControllerHolder.controller.cancelNotification(id)
    }

    @VMProperty(name = RProp.ApplicationVm_kTinkerRollback)
    fun onTinkerRollback(newValue: Variant.Map) {
        try {
            val path = newValue.get("path").asString()
            val md5 = newValue.get("md5").asString()
            val now = newValue.get("now").asBoolean()
            val needRestart = newValue.get("need_reboot").asBoolean()
            val canApplyInThisProcess = newValue.get("can_apply_again").asBoolean()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "tinker path = $path, md5 = $md5", null,
                    "AppInitializer.kt", "onTinkerRollback", 1031)
            HotPatch.cleanPatch(AppGlobals.application, path, md5, now, needRestart, canApplyInThisProcess)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kTinkerUpdate)
    fun onTinkerUpdate(newValue: Variant.Map) {
        // Any failure reading path, md5 or is_continue_patch is caught and printed, so no patch is
        // received and no error reaches the view model.
        try {
            val path = newValue.get("path").asString()
            val md5 = newValue.get("md5").asString()
            // 是否具备继续打补丁条件
            val isContinuePatch = newValue.get("is_continue_patch").asBoolean()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "tinker path = $path md5 = $md5", null,
                    "AppInitializer.kt", "onTinkerUpdate", 1016)
            HotPatch.receiveUpgradePatch(AppGlobals.application, path, md5, isContinuePatch)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @VMProperty(name = RProp.ApplicationVm_kUpdateLanguageAutoAbility)
    fun onUpdateLanguageAutoAbility(enable: Boolean) {
        LocaleManager.updateLanguageAutoAbility(enable)
    }

    @VMProperty(name = RProp.ApplicationVm_kUpdateVoiceRecordNotification)
    fun onUpdateVoiceRecordNotification(params: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, params.toString(), null,
                "AppInitializer.kt", "onUpdateVoiceRecordNotification", 1058)
        // show_notification true starts or updates the foreground service with the full map; false
        // stops it.
        if (params.getBoolean("show_notification")) {
            VoiceRecordForegroundService.start(params)
            return
        }
        VoiceRecordForegroundService.stop()
    }

    @VMProperty(name = RProp.ApplicationVm_kUploadCustomError)
    fun onUploadCustomError(newValue: Variant.Map) {
        // 上报宿主的自定义异常
        val name = if (newValue.has("error_name") && newValue.get("error_name").type() == 2) newValue.getString("error_name") else ""
        val message = if (newValue.has("extra_msg") && newValue.get("extra_msg").type() == 2) newValue.getString("extra_msg") else ""
        var data = ""
        if (newValue.has("extra_data") && newValue.get("extra_data").type() == 7) {
            val extraData = StringBuilder()
            val map = newValue.getMap("extra_data")
            if (map != null) {
                for (entry in map) {
                    if (entry.value.type() == 2) {
                        extraData.append(entry.key).append("=").append(entry.value.asString()).append(";")
                    }
                }
            }
            data = extraData.toString()
        }

        // The session id is recorded as a separate event before the error report, so it is present
        // when onCrash runs.
        if (newValue.has("perf_session_id") && newValue.get("perf_session_id").type() == 2) {
            val sessionId = newValue.getString("perf_session_id")
            RdmSDK.recordEvent(AppGlobals.application, "perf_session_id", sessionId)
        }

        logDebug("ApplicationVm_kUploadCustomError: $name", "AppInitializer.kt", "onUploadCustomError", 727)
        // The error name becomes the RuntimeException message, and the joined extra data is sent
        // as UTF-8 bytes.
        RdmSDK.onCrash(Thread.currentThread(), RuntimeException(name), message, data.toByteArray(Charsets.UTF_8), true)
    }

    @VMProperty(name = RProp.ApplicationVm_kWeWorkAppIdScheme)
    fun onWeWorkAppIdScheme(newValue: Variant.Map) {
        // Both values are read without has() checks and written straight into AuthConstants.
        AuthConstants.setWwCaKey(newValue.get("wework_appid").asString())
        AuthConstants.setWwAuth3rdKey(newValue.get("wework_scheme").asString())
    }

    /**
     * Used as the dialog cancel path: replies to command 30 with code 2 and the bind flag.
     */
    internal fun reportAuthBind(isAuthBind: Boolean) {
        val map = Variant.ofMap("code" to 2)
        map.set("is_auth_bind", isAuthBind)
        applicationVm.handle(30, map)
    }

    internal fun reportWechatLoginFailed(isAuthBind: Boolean, errCode: Int) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "login wechat failed: $errCode", null,
                "AppInitializer.kt", "onWechatLogin\$onFailure", 564)
        // The user-cancel error maps to code 3 and any other error to code 1; example: errCode
        // equal to errCodeUserCancel sends 3, and any other value sends 1.
        val code = if (errCode == AuthConstants.errCodeUserCancel) 3 else 1
        val map = Variant.ofMap("code" to code)
        map.set("is_auth_bind", isAuthBind)
        applicationVm.handle(30, map)
    }

    /**
     * Success path: code 0 together with the auth code from the OAuth2Param.
     */
    internal fun reportWechatLoginSucceeded(isAuthBind: Boolean, authCode: String) {
        val map = Variant.ofMap("code" to 0, "auth_code" to authCode)
        map.set("is_auth_bind", isAuthBind)
        applicationVm.handle(30, map)
    }

    @VMProperty(name = RProp.ApplicationVm_kLoginWechat)
    fun onWechatLogin(newValue: Variant.Map) {
        val isAuthBind = if (newValue.has("is_auth_bind")) newValue.getBoolean("is_auth_bind") else false

        val activity = ActivityStackManager.getTopActivity()
        if (activity is BaseActivity) {
            InviteDialogFactory.fromViewModel(activity, applicationVm)
                    .clear()
                    .onSelected { errCode -> reportWechatLoginFailed(isAuthBind, errCode as Int) }
                    .onCancel { reportAuthBind(isAuthBind) }
                    .callbacks
                    .setCallback { result -> reportWechatLoginSucceeded(isAuthBind, (result as OAuth2Param).authCode) }
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "topActivity is $activity", null,
                "AppInitializer.kt", "onWechatLogin", 595)
        val map = Variant.ofMap("code" to 1)
        map.set("is_auth_bind", isAuthBind)
        applicationVm.handle(30, map)
    }

    /**
     * Sends command 111 and returns the last copy stored by onNXInspectorPortInfo, or a new empty
     * map when none has arrived yet.
     */
    fun getNxInspectorPortInfo(): Variant.Map {
        applicationVm.handle(111)
        return nxInspectorPortInfo ?: Variant.newMap()
    }

    fun handlePrivacyIssueReport(module: String, apiName: String, time: Long) {
        // The report is wrapped in a PrivacyIssueReportAction and run on the UI thread, so this
        // may be called from any thread.
        AppGlobals.runOnUiThread(PrivacyIssueReportAction(module, apiName, time))
    }

    fun reportPatchResult(md5: String, success: Boolean, reason: String) {
        // Patch results go back as command 67 with md5, suc and reason; reportPatchInstallResult
        // uses the same keys with command 68.
        applicationVm.handle(67, Variant.ofMap("md5" to md5, "suc" to success, "reason" to reason))
    }

    fun reportPatchTempDir(patchTempDir: String) {
        // Sends the patch temporary directory to the view model with command 98.
        applicationVm.handle(98, Variant.ofMap("patch_temp_dir" to patchTempDir))
    }

    fun reportPatchInstallResult(md5: String, success: Boolean, reason: String) {
        applicationVm.handle(68, Variant.ofMap("md5" to md5, "suc" to success, "reason" to reason))
    }

    /**
     * Registered once by registerTimeZoneReceiver; on a zone change it re-runs timezoneInit, whose
     * own registration call returns early because the receiver field is already set.
     */
    private class TimeZoneReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The filter only lists ACTION_TIMEZONE_CHANGED, and this check also drops any other
            // intent delivered to the receiver.
            if (Intent.ACTION_TIMEZONE_CHANGED == intent.action) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "Time zone changed", null,
                        "AppInitializer.kt", "onReceive", 1274)
                timezoneInit()
            }
        }
    }
}
