/*
 * Configures and starts the VelleVel performance monitor, points the crash reporter at recent log
 * files, and passes launch-timing and meeting data to the monitoring SDKs. init moves onto the
 * main thread and runs initInternal once; that call sets SDK properties, installs a custom-data
 * collector and a rate-limited log bridge, and starts either a core or a full monitor set
 * depending on the build type. Attachment scheduling needs both initInternal to finish and
 * setCrashSdkInitFlag to be called, in either order. Whichever of the two comes second starts an
 * hourly loop that refreshes the log paths on the crash reporter. The remaining public methods
 * pass launch spans, tags, meeting codes and the user id straight to the SDKs.
 */
package com.tencent.wemeet.app.vellevel

import android.content.Context
import app.storage.AppDirs
import com.tencent.feedback.eup.CrashReport
import com.tencent.rmonitor.VelleVel
import com.tencent.rmonitor.VelleVelConstants
import com.tencent.rmonitor.base.plugin.listener.ICustomDataCollectorForIssue
import com.tencent.rmonitor.common.logger.LogState
import com.tencent.rmonitor.common.logger.Logger
import com.tencent.rmonitor.custom.ICustomDataEditorForIssue
import com.tencent.rmonitor.launch.AppLaunchMonitor
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.tools.AsanTool
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.wmp.BuildInfo
import com.tencent.wemeet.websdk.util.UrlUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @brief rmonitor工具入口
 */
object VellevelController {

    /**
     * 静默日志节流参数
     */
    private const val LOG_RATE_LIMIT_MILLS = 5 * 1000L
    /**
     * At most this many INFO messages are forwarded in each LOG_RATE_LIMIT_MILLS (5 s) window; any
     * further ones are dropped until the window resets.
     */
    private const val MAX_LOG_COUNT = 100

    private var logCount = 0
    /**
     * The first window starts when the object is loaded, not when the log bridge is installed.
     */
    private var logWindowStart = System.currentTimeMillis()

    @Volatile
    private var initialized = false

    /**
     * Set by setCrashSdkInitFlag; together with initialized, it decides when attachments may be
     * scheduled.
     */
    private var crashSdkInited = false

    /**
     * Keeps doAttachment to a single hourly loop even though both initInternal and
     * setCrashSdkInitFlag may call it.
     */
    private var attachmentScheduled = false

    /**
     * Each run registers ten log paths and then schedules a new instance for just after the next
     * hour boundary, so the loop continues for the life of MainScope.
     */
    private class AttachmentRunnable : Runnable {
        override fun run() {
            val arrayFiles = arrayOfNulls<String>(10)
            val file = AppDirs.getLogsDir(AppGlobals.application)
            val simpleDateFormat = SimpleDateFormat("yyyyMMddHH", Locale.getDefault())
            val currentHour = simpleDateFormat.format(Date()).toLong()
            // The previous hour is found by formatting a Date one hour earlier, not by subtracting
            // 1 from the number, so rollovers across days and months still give a valid stamp.
            val lastHour = simpleDateFormat.format(Date(System.currentTimeMillis() - 1000 * 60 * 60)).toLong()

            arrayFiles[0] = file.absolutePath + File.separator + "wmp.log.mmap3"
            arrayFiles[1] = file.absolutePath + File.separator + "wmp_${currentHour}.log"
            arrayFiles[2] = file.absolutePath + File.separator + "wmp_${lastHour}.log"
            arrayFiles[3] = file.absolutePath + File.separator + "android_web_${lastHour}.log"
            arrayFiles[4] = file.absolutePath + File.separator + "xcast_${currentHour}.log"
            arrayFiles[5] = file.absolutePath + File.separator + "xcast_${lastHour}.log"
            arrayFiles[6] = file.absolutePath + File.separator + "tinker_main_process_${currentHour}.log"
            arrayFiles[7] = file.absolutePath + File.separator + "tinker_main_process_${lastHour}.log"
            arrayFiles[8] = file.absolutePath + File.separator + "tinker_patch_process_${currentHour}.log"
            arrayFiles[9] = file.absolutePath + File.separator + "tinker_patch_process_${lastHour}.log"

            // This does nothing unless both initialized and crashSdkInited are true; any of the
            // files may be missing.
            setAdditionalAttachmentPaths(arrayFiles)

            val calendar = Calendar.getInstance()
            val minutes = calendar.get(Calendar.MINUTE)
            val seconds = calendar.get(Calendar.SECOND)
            val milliseconds = calendar.get(Calendar.MILLISECOND)
            // This lands one second past the next full hour. For example, at xx:25:30.000 the
            // elapsed time is 1,530,000 ms, so the delay is 3,601,000 − 1,530,000 = 2,071,000 ms,
            // about 34.5 minutes.
            val delayMills = 3601000L - (minutes * 60 * 1000 + seconds * 1000 + milliseconds)
            LogTag.DEFAULT.e("Delay to next hour: ${delayMills / 1000.0 / 60} minutes")
            MainScope.launch(Dispatchers.IO) {
                delay(delayMills)
                AttachmentRunnable().run()
            }
        }
    }

    private fun doAttachment() {
        if (attachmentScheduled) return
        // The first run is delayed by one second and happens off the main thread.
        MainScope.launch(Dispatchers.IO) {
            delay(1000)
            AttachmentRunnable().run()
        }
        // The flag is set right after launching, so a second call before the delay ends still
        // returns early.
        attachmentScheduled = true
    }

    private fun startBatteryMonitors() {
        VelleVel.startMonitor("battery_metric")
        VelleVel.startMonitor("battery_ele_metric")
        VelleVel.startMonitor("battery_element")
    }

    private fun startTrafficMonitors() {
        VelleVel.startMonitor("traffic")
        VelleVel.startMonitor("traffic_detail")
    }

    private fun getSavedUserId(context: Context): String {
        // Without privacy consent the stored value is never read. A stored null or empty id also
        // falls back to "default_user".
        return if (context.isPrivacyAgreementGranted()) context.appSettingsPrefs.getString(
            "user_id",
            "default_user"
        ).takeUnless { it.isNullOrEmpty() } ?: "default_user" else {
            LogTag.DEFAULT.e("Privacy agreement is not granted!")
            "default_user"
        }
    }

    private fun getUserId(): String {
        // A non-empty stored id is returned directly; only an empty one goes through the consent
        // check in getSavedUserId.
        var userId = AppGlobals.application.appSettingsPrefs.getString("user_id", "")
        if (userId.isNullOrEmpty()) {
            userId = getSavedUserId(AppGlobals.application)
        }

        LogTag.DEFAULT.e("vellevel user id is: $userId")
        return userId
    }

    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        // init returns at once, and initInternal later runs on the main thread, so callers must
        // not assume the monitors are running when init returns.
        MainScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                initInternal(context)
            }
        }
    }

    @JvmStatic
    @Synchronized
    private fun initInternal(context: Context) {
        // Repeated calls are ignored; initialized is set only at the end, after the monitors have
        // started.
        if (initialized) {
            LogTag.DEFAULT.e("vellevel has already init!")
            return
        }
        LogTag.DEFAULT.e("start init vellevel")

        VelleVel.setProperty(107, context.applicationContext)
        VelleVel.setProperty(104, VelleVelConstants.q)
        if (BuildFlags.isReleaseBuild()) {
            VelleVel.setProperty(
                100,
                "YOUR_APP_ID"
            )
            VelleVel.setProperty(101, "YOUR_APP_KEY")
        } else {
            VelleVel.setProperty(
                100,
                "YOUR_OTHER_APP_ID"
            )
            VelleVel.setProperty(101, "YOUR_OTHER_APP_KEY")
        }
        // The branch name has "/" replaced with "_" before it is joined to the app version.
        VelleVel.setProperty(
            103,
            PlatformExt.getAppVersion() + "_" + BuildInfo.getBuildInfoValue(
                context,
                "branch"
            ).replace("/", "_")
        )
        VelleVel.setProperty(
            109,
            BuildInfo.getBuildInfoValue(
                context,
                "qci_build_id"
            )
        )
        VelleVel.setProperty(102, getUserId())
        VelleVel.setProperty(110, "v7")

        VelleVel.addProperty(217,
            object :
                ICustomDataCollectorForIssue {
                // Each reported issue is marked with WebMemoryLeak "1" or "0" depending on whether
                // UrlUtils recognises fileHexString as a WebView class name, and it also gets the
                // build's commit id.
                override fun collectCustomData(
                    tag: String?,
                    fileHexString: String?,
                    editor: ICustomDataEditorForIssue?
                ) {
                    LogTag.DEFAULT.v("collect custom data for $tag, hexString: $fileHexString")
                    if (UrlUtils.isWebViewClassName(fileHexString)) {
                        editor?.putUserData("WebMemoryLeak", "1")
                    } else {
                        editor?.putUserData("WebMemoryLeak", "0")
                    }
                    editor?.putUserData(
                        "CommitId",
                        BuildInfo.getBuildInfoValue(context, "commit_id")
                    )
                }
            })

        // Only INFO messages are forwarded; others are dropped. Each forwarded message is joined
        // from its args and cut to 10240 characters.
        Logger.g.m { state, args ->
            if (state == LogState.INFO) {
                val now = System.currentTimeMillis()
                // This is a fixed-window limit: the count resets only once 5 s have passed since
                // the window started, not on a sliding basis.
                if (now - logWindowStart >= LOG_RATE_LIMIT_MILLS) {
                    logWindowStart = now
                    logCount = 0
                }
                if (logCount < MAX_LOG_COUNT) {
                    var data: String = args.joinToString("")
                    if (data.length > 10240) {
                        data = data.substring(0, 10240)
                    }
                    logCount++
                    LogTag.DEFAULT.e("doLog state:$state, args: $data")
                }
            }
        }

        // Release builds start only the core list; other builds start every plugin in
        // VelleVelConstants.a.b, minus some when running an ASan package.
        if (BuildFlags.isReleaseBuild()) {
            startCoreMonitors()
        } else {
            startAllMonitors()
        }

        initialized = true

        // This covers the case where the crash SDK was ready before this method ran.
        if (crashSdkInited) {
            doAttachment()
            LogTag.DEFAULT.e("doAttachment, hasCrashSdkInit")
        }
    }

    fun setCrashSdkInitFlag() {
        crashSdkInited = true
        // This covers the opposite order, where VelleVel finished initialising first;
        // doAttachment's own flag prevents a second loop.
        if (initialized) {
            doAttachment()
            LogTag.DEFAULT.e("doAttachment, hasVellevelInit")
        }
    }

    // 注意，此接口须在crash-sdk初始化之后调用
    private fun setAdditionalAttachmentPaths(paths: Array<String?>) {
        // Both flags are checked again here because AttachmentRunnable calls this directly on
        // every hourly run.
        if (!initialized || !crashSdkInited) return
        // Any Throwable from the crash reporter is logged and swallowed, so the hourly loop keeps
        // rescheduling itself.
        try {
            CrashReport.setAdditionalAttachmentPaths(paths)
        } catch (e: Throwable) {
            val errorMessage = "AdditionalAttachmentPaths exception " + e.message
            LogTag.DEFAULT.e(errorMessage)
        }
    }

    private fun startAllMonitors() {
        // The plugin list is copied into a new list so that removing entries does not change
        // VelleVelConstants.a.b.
        val allPlugins = ArrayList<String>().apply {
            addAll(VelleVelConstants.a.b)
        }
        // These plugins are left out only for ASan packages.
        if (AsanTool.isAsanPackage()) {
            allPlugins.remove("looper_stack")
            allPlugins.remove("looper_metric")
            allPlugins.remove("native_memory")
            allPlugins.remove("activity_leak")
            allPlugins.remove("java_memory_ceiling_hprof")
            allPlugins.remove("asan")
        }
        VelleVel.startMonitors(allPlugins)
        LeakObjectWatcher.checkAsanPackage()
    }

    /**
     * The fixed subset for release builds: looper stack, Java memory ceiling heap dump and native
     * memory, plus the battery and traffic groups.
     */
    private fun startCoreMonitors() {
        VelleVel.startMonitor("looper_stack")
        VelleVel.startMonitor("java_memory_ceiling_hprof")
        VelleVel.startMonitor("native_memory")
        startBatteryMonitors()
        startTrafficMonitors()
    }

    /**
     * 启动/生命周期相关的控制
     */
    fun startSpan(span: String, id: String?) {
        AppLaunchMonitor.getInstance().spanStart(span, id)
    }

    fun endSpan(span: String) {
        AppLaunchMonitor.getInstance().spanEnd(span)
    }

    fun addSpan(span: String, parentSpan: String, timestamp: Long, duration: Long) {
        AppLaunchMonitor.getInstance().addSpan(span, parentSpan, timestamp, duration)
    }

    fun addTag(tag: String) {
        AppLaunchMonitor.getInstance().addTag(tag)
    }

    /**
     * The tag and every recorded startup event are added as spans before reportAppFullLaunch, so
     * they are included in the report; the elapsed time only measures how long the span copy
     * takes.
     */
    fun reportFullLaunch(tag: String) {
        addTag(tag)
        val startTime = System.currentTimeMillis()
        StartupTimeStatisticUtil.forEachEvent { span, parentSpan, startTimeMs, duration ->
            addSpan(span, parentSpan, startTimeMs, duration)
        }
        val executionTime = System.currentTimeMillis() - startTime
        LogTag.DEFAULT.e("insertBuglySpan executionTime: $executionTime ms")
        AppLaunchMonitor.getInstance().reportAppFullLaunch()
    }

    fun setCurrentMeetingCode(currentMeetingCode: String) {
        // The current meeting code goes under key "s2" and the last one under "s1" in the global
        // custom data.
        VelleVel.getGlobalCustomDataEditor().putStringParam("s2", currentMeetingCode)
    }

    fun setLastMeetingCode(lastMeetingCode: String) {
        VelleVel.getGlobalCustomDataEditor().putStringParam("s1", lastMeetingCode)
    }

    /**
     * initInternal sets the user id only once, so this call is needed to send a changed stored id
     * to VelleVel.
     */
    fun updateUserId() {
        VelleVel.setProperty(102, getUserId())
    }
}
