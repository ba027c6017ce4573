/*
 * Measures how long app startup takes and reports it. recordStartTime sets the base clocks.
 * traceBegin and traceEnd time named stages, keeping a copy in memory and also sending a native
 * event or a systrace section. The first scene end passed to uploadStartupTime or putSceneTime
 * fixes the end time. reportStartupData then sends the scene cost, the library load and check
 * details and the GC stats, and pushes the kept events to native. All state lives in this
 * singleton without locking, and the process creation time is filled in later by a background
 * coroutine. Once eventReported is set, further tracing and stage recording stop.
 */
package com.tencent.wemeet.module.base

import android.os.Build
import android.os.Debug
import android.os.Process
import android.os.SystemClock
import android.os.Trace
import androidx.preference.PreferenceManager
import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.AppThemeSettings
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.libraryloader.LibraryChecker
import com.tencent.wemeet.sdk.libraryloader.ReLinkerLibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.wmp.AppPlatformExt
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 启动流程耗时统计模块
 * 场景耗时为应用 attach 到场景结束的耗时，加上进程创建到 attach 的耗时即为总耗时
 */
object StartupTimeStatisticUtil {
    /**
     * 场景类型
     */
    enum class StartSceneType {
        /**
         * Report codes come from sceneToCode, not from the enum order; for example, the splash
         * scene maps to 4.
         */
        SCENE_PERMISSION_DIALOG, //授权弹框
        SCENE_GUEST_GUIDE_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED, //游客引导页
        SCENE_SPLASH_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED, //启动轮子
        SCENE_HOME_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED, //有效用户首页
        SCENE_NEW_USER_GUIDE_FOCUS_CHANGED_SCENE_CHANGED, //新用户引导页
        SCENE_LINK_TO_INMEETING //直接入会
    }


    /**
     * Process.getStartElapsedRealtime exists only from API 24, so below that
     * queryProcessCreateTime yields 0, and reportSceneLaunch always sets the guest permission
     * mode.
     */
    private val isApi24Plus: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    /**
     * Set only once, by putSceneTime; while it is non-null, later scenes are refused and
     * reportStartupIfNeeded can report.
     */
    private var sceneType: StartSceneType? = null

    /**
     * An elapsedRealtime timestamp by default; computeStartupCost subtracts startBeginTime from
     * it.
     */
    private var sceneEndTime: Long? = null

    /**
     * An elapsedRealtime value set by recordStartTime; until then putStageTime stores nothing and
     * computeStartupCost returns -1.
     */
    private var startBeginTime: Long? = null

    /**
     * Written from a background coroutine; it stays null if the report runs first, and it is 0
     * below API 24.
     */
    private var processCreateTime: Long? = null

    /**
     * Set after the single report; from then on traceBegin, traceEnd and putStageTime do nothing.
     */
    private var eventReported: Boolean = false

    /**
     * Process creation and the recorded start of the app, the process_create span; null until
     * both are known.
     */
    fun getRecordedTimes(): LongArray? {
        // Both values are on the elapsedRealtime clock, unlike recordedTimes, which returns
        // wall-clock values.
        val create = processCreateTime ?: return null
        val begin = startBeginTime ?: return null
        return longArrayOf(create, begin)
    }

    /**
     * 用户通过哪种方式点击拉起应用
     */
    enum class StartAppWay {
        //默认点击应用图标启动
        CLICK_ICON,

        //通过链接拉起应用
        BY_LINK,
    }

    /**
     * Sent as its enum name under android_start_way.
     */
    private var startAppWay = StartAppWay.CLICK_ICON

    /*
     * 是否开启 ASan
     */
    private var enableAsan: Boolean = false

    /*
     * 进程创建时刻（系统时间）
     */
    private var processStartOffset = 0L

    /*
     * 记录启动开始时的系统时间
     */
    private var startMillis = 0L

    /**
     * Debug.threadCpuTimeNanos counts the calling thread only, so reportGcDuration's difference
     * means CPU time since start only when both calls run on the same thread.
     */
    private var threadCpuBaseNanos: Long = 0L

    /**
     * Base for the synthetic init and finish_launch events; the uptime value also starts the init
     * span in forEachStageEvent.
     */
    private var startWallTimeMs: Long = 0L
    private var startUptimeMs: Long = 0L

    /**
     * Maps a stage name to milliseconds after startBeginTime, stored as a string; the whole map is
     * added to the scene report unless the scene is the permission dialog.
     */
    private val stageTimes = ConcurrentHashMap<String, String>()

    /**
     * A wall-clock pair of estimated process start and start moment; processStartOffset stays 0
     * until the background query finishes, so this is null before that.
     */
    val recordedTimes: Array<Long>?
        get() {
            return if (processStartOffset != 0L) {
                arrayOf(processStartOffset, startMillis)
            } else {
                null
            }
        }

    /**
     * Equality and hash use only code and category, so a timed copy equals its template, and
     * login_act, loading_ui and startup_act_create templates (all 1110/logic) equal each other.
     */
    class ReportEvent(val code: Int, val category: String) {
        var beginTime: Long = 0
        var endTime: Long = 0
        /**
         * Filled by traceEnd from the wall-clock fields, not from uptime.
         */
        var deltaTime: Long = 0
        var beginUptime: Long = 0
        var endUptime: Long = 0

        override fun toString(): String {
            return "ReportEvent(code=$code, category=$category, begin=$beginTime, end=$endTime, delta=$deltaTime)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReportEvent) return false
            if (code != other.code) return false
            if (category != other.category) return false
            return true
        }

        override fun hashCode(): Int {
            var result = code
            result = 31 * result + category.hashCode()
            return result
        }
    }

    /**
     * Maps a tag to a fresh timed copy made by traceBegin; a second begin for the same tag
     * replaces the first.
     */
    private val traceEvents = mutableMapOf<String, ReportEvent>()

    /**
     * Templates whose keys are the only tags traceBegin and traceEnd time or send natively; they
     * are never changed, because traceBegin copies them.
     */
    private val mainEvents = mapOf(
        Pair("main", ReportEvent(1100, "logic")),
        Pair("main_create", ReportEvent(1101, "logic")),
        Pair("main_resume", ReportEvent(1102, "logic")),
    )
    private val loginEvents = mapOf(
        Pair("login_act", ReportEvent(1110, "logic")),
    )
    /**
     * first_frame uses code 105, the same code reportFinishLaunchEvent gives finish_launch.
     */
    private val loadingEvents = mapOf(
        Pair("loading_ui", ReportEvent(1110, "logic")),
        Pair("startup_act_create", ReportEvent(1110, "logic")),
        Pair("first_frame", ReportEvent(105, "logic")),
    )
    private val premainEvents = mapOf(
        Pair("premain", ReportEvent(1130, "flow")),
        Pair("app_attach", ReportEvent(1131, "logic")),
        Pair("app_create", ReportEvent(1132, "logic")),
    )
    private val linkEvents = mapOf(
        Pair("external_link", ReportEvent(1140, "logic")),
    )

    /**
     * All keys differ, so the union holds 11 entries; with a duplicate key, the later map's value
     * would win.
     */
    private val allEvents =
        mainEvents + loginEvents + loadingEvents + premainEvents + linkEvents

    /**
     * Runs once, when the object is first touched, and logs each template.
     */
    init {
        allEvents.forEach {
            logInfo("init event map: event key ${it.key}, event val ${it.value}")
        }
    }

    /**
     * From API 29, async sections keyed by the tag's hash may close in any order; below that,
     * beginSection/endSection form a per-thread stack.
     */
    private fun beginTraceSection(tag: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.beginAsyncSection(tag, tag.hashCode())
        } else {
            Trace.beginSection(tag)
        }
    }

    /**
     * Below API 29 the tag is ignored and the most recent section opened on the calling thread is
     * closed.
     */
    private fun endTraceSection(tag: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.endAsyncSection(tag, tag.hashCode())
        } else {
            Trace.endSection()
        }
    }


    /**
     * timeCost is a timestamp, not a duration; for example, start 5000 and a call at 5800 store
     * "800".
     */
    fun putStageTime(stage: String, timeCost: Long = SystemClock.elapsedRealtime()) {
        if (!eventReported) {
            logInfo("put stage time: $stage")
            startBeginTime?.apply {
                stageTimes[stage] = (timeCost - this).toString()
            }
        }
    }

    /**
     * Must run before tracing and reporting. The total section opened here is closed in
     * reportStartupData. The process creation time is fetched asynchronously, so it may not be
     * ready when the report is built.
     */
    fun recordStartTime(startTime: Long = SystemClock.elapsedRealtime()) {
        beginTraceSection("total_start_up_trace")
        startBeginTime = startTime
        startWallTimeMs = System.currentTimeMillis()
        startUptimeMs = SystemClock.uptimeMillis()

        startMillis = System.currentTimeMillis()
        threadCpuBaseNanos = Debug.threadCpuTimeNanos()
        MainScope.launch(Dispatchers.Default) {
            try {
                processCreateTime = queryProcessCreateTime()
                // Turns process creation into wall time. For example, startMillis 100000,
                // startBeginTime 9000 and processCreateTime 8400 give 100000 - 600 = 99400. With 0
                // below API 24, the result is startMillis minus startBeginTime.
                processStartOffset = startMillis - (startBeginTime!! - processCreateTime!!)
                logInfo("processCreateTime: $processCreateTime")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setFileFlag(option: Int) {
        writeFileFlag(option)
    }

    fun setStartWay(way: StartAppWay) {
        startAppWay = way
    }

    fun setAsanEnabled(enableAsan: Boolean) {
        this.enableAsan = enableAsan
    }

    private external fun getEventList(outParams: Long): Boolean
    private external fun nativeReportEventBegin(event: String, code: Int)
    private external fun nativeReportEventEnd(event: String, code: Int)
    private external fun insertProcessCreateTime(beginTime: Long)
    private external fun addEvent(
        category: String,
        event: String,
        code: Int,
        beginTime: Long,
        endTime: Long,
        beginUptime: Long,
        endUptime: Long,
    )

    private external fun writeFileFlag(flag: Int)

    // 启动过程耗时统计, 用以开始事件埋点
    fun traceBegin(tag: String) {
        // Calls after the report are ignored, so late stages never enter traceEvents or native.
        if (eventReported) {
            logInfo("event has reported, no need to trace!")
            return
        }

        logInfo("start scene trace begin: $tag")
        // Only known tags get a timed copy; unknown tags still open a trace section when the
        // native library is not loaded.
        if (allEvents.containsKey(tag)) {
            val event = ReportEvent(allEvents[tag]!!.code, allEvents[tag]!!.category)
            event.beginTime = System.currentTimeMillis()
            event.beginUptime = SystemClock.uptimeMillis()
            traceEvents[tag] = event
        }

        // The route is chosen at each call, so begin and end go the same way only if the load
        // state is unchanged between them.
        if (WemeetSession.isAppCommonLoaded()) {
            beginNativeEvent(tag)
        } else {
            beginTraceSection(tag)
        }
    }

    // 启动过程耗时统计，用以结束事件埋点
    fun traceEnd(tag: String) {
        if (eventReported) {
            logInfo("event has reported, no need to trace!")
            return
        }

        logInfo("start scene trace end: $tag")
        // Only a tag whose begin was stored gets end times; deltaTime is the wall-clock
        // difference.
        if (allEvents.containsKey(tag)) {
            traceEvents[tag]?.also {
                it.endTime = System.currentTimeMillis()
                it.endUptime = SystemClock.uptimeMillis()
                it.deltaTime = it.endTime - it.beginTime
            }
        }

        if (WemeetSession.isAppCommonLoaded()) {
            endNativeEvent(tag)
        } else {
            endTraceSection(tag)
        }
    }

    /**
     * Reports a scene that was recorded through putSceneTime but not reported yet, such as the
     * splash scene.
     */
    fun reportStartupIfNeeded() {
        if (!eventReported && sceneType != null) {
            reportStartupData(sceneType!!)
            eventReported = true
        }
    }

    /**
     * The page focus callback runs for every scene, including splash. Because && short-circuits,
     * putSceneTime is skipped once the report is sent, and a refused scene is never reported.
     */
    fun uploadStartupTime(sceneType: StartSceneType, time: Long = SystemClock.elapsedRealtime()) {
        logInfo("uploadStartupTime, scene type:$sceneType")
        ModuleBase.onLaunchPageFocusChanged.invoke()
        if (sceneType != StartSceneType.SCENE_SPLASH_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED) {
            //启动场景只能上报一次，启动轮子场景不在此上报
            if (!eventReported && putSceneTime(sceneType, time)) {
                reportStartupData(sceneType)
                eventReported = true
            }
        }
    }

    //上报SDK各个阶段之间的打点
    fun forEachEvent(operation: (event: String, category: String, beginTime: Long, endTime: Long) -> Unit) {
        // Stage events are sent only when the native list call succeeds and is non-empty.
        if (WemeetSession.isAppCommonLoaded()) {
            val hasEvent = forEachNativeEvent(operation)
            if (hasEvent) {
                forEachStageEvent(operation)
            }
        }
    }

    private fun forEachStageEvent(
        operation: (event: String, category: String, beginTime: Long, endTime: Long) -> Unit,
    ) {
        // Entries without both uptime ends are skipped; times passed here are uptimeMillis values.
        traceEvents.forEach { (event, value) ->
            if (value.beginUptime != 0L && value.endUptime != 0L) {
                operation.invoke(event, value.category, value.beginUptime, value.endUptime)
            }
        }
        val start = startUptimeMs
        // Adds a synthetic init span from the recorded start to the begin of loading_ui, only when
        // both are non-zero.
        val end = traceEvents["loading_ui"]?.beginUptime ?: 0L
        if (start != 0L && end != 0L) {
            operation.invoke("init", "flow", start, end)
        }
    }

    private fun forEachNativeEvent(
        operation: (event: String, category: String, beginTime: Long, endTime: Long) -> Unit,
    ): Boolean {
        val outParams = Variant.ofList(ArrayList<Variant>())
        // Native code fills the empty Variant list through its pointer; a false result means
        // nothing was filled.
        val ret = getEventList(outParams.variant.nativePtr())
        if (!ret) {
            return false
        }
        val outValue = outParams
        if (outValue.sizeDeprecated() <= 0) {
            return false
        }
        val outIterator = outValue.iterator()
        while (outIterator.hasNext()) {
            val eval = outIterator.next()
            val event = eval.asMap()
            val eventName = event.getString("name")
            val category = event.getString("category")
            val beginTime = event.getInteger("begin")
            val endTime = event.getInteger("end")
            // Entries with a zero begin or end are skipped, but the method still returns true.
            if (beginTime != 0L && endTime != 0L) {
                operation.invoke(eventName, category, beginTime, endTime)
            }
        }
        return ret
    }


    fun putSceneTime(
        sceneType: StartSceneType,
        time: Long = SystemClock.elapsedRealtime()
    ): Boolean {
        // The first scene wins; both fields are set together below, so either check refuses a
        // second scene.
        if (this.sceneType != null) {
            logInfo("${this.sceneType?.name} startup time already exist")
            return false
        }
        if (sceneEndTime != null) {
            logInfo("$sceneType sceneEndTime already exist")
            return false
        }
        this.sceneType = sceneType
        sceneEndTime = time
        return true
    }

    private val gcCountKey = "art.gc.gc-count"
    private val gcTimeKey = "art.gc.gc-time"
    private val blockingGcCountKey = "art.gc.blocking-gc-count"
    private val blockingGcTimeKey = "art.gc.blocking-gc-time"
    private val threadCpuTimeKey = "thread_cpu_time"
    private fun reportGcDuration() {
        // Debug.getRuntimeStat exists from API 23, so older devices send no GC report.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val gcInfo = mutableMapOf<String, String>()
        gcInfo[gcCountKey] = Debug.getRuntimeStat(gcCountKey)
        gcInfo[gcTimeKey] = Debug.getRuntimeStat(gcTimeKey)
        gcInfo[blockingGcCountKey] = Debug.getRuntimeStat(blockingGcCountKey)
        gcInfo[blockingGcTimeKey] = Debug.getRuntimeStat(blockingGcTimeKey)

        // Nanoseconds divided by 1_000_000 give whole milliseconds.
        gcInfo[threadCpuTimeKey] =
            ((Debug.threadCpuTimeNanos() - threadCpuBaseNanos) / 1_000_000).toString()
        logInfo(gcInfo.toString())
        Statistics.stat("e#android_start_up_gc_info", gcInfo)
    }

    external fun setEnableAtrace(enable: Boolean)

    /*
     * 上报so校验耗时明细
     */
    private fun reportLibraryCheckingTime() {
        val libCheckResult = LibraryChecker.blockingCheckCostMap
        // Sorts by cost, largest first. Zero-cost entries are skipped without using a rank: {a:30,
        // b:0, c:50} gives top1 c=50 and top2 a=30.
        val sortList = libCheckResult.entries.sortedWith { o1, o2 ->
            (o2.value - o1.value).toInt()
        }
        val report_so_map = mutableMapOf<String, String>()
        var count = 1
        sortList.forEach {
            if (it.value != 0L) {
                report_so_map["top${count}_time_consume"] = it.value.toString()
                report_so_map["top${count}_check_so_name"] = it.key
                count += 1
            }
        }

        // The total sums every entry, zeros included.
        report_so_map["total_so_checking_time"] = libCheckResult.values.sum().toString()
        report_so_map["total_so_count"] = LibraryChecker.checkedLibraryCount.toString()
        report_so_map["breaking_so_count"] = LibraryChecker.failedLibraries.size.toString()
        report_so_map["breaking_so"] = LibraryChecker.failedLibraries.toString()
        report_so_map["break_lib_reason"] = LibraryChecker.errorLog.toString()
        Statistics.stat("e#android_boost_so_validation_time", report_so_map)
        logInfo("report_so_map: $report_so_map")
    }

    private fun reportLibraryLoadTime() {
        val regularDetail = HashMap<String, String>()
        regularDetail.putAll(ReLinkerLibraryLoader.loadStartTimes)
        Statistics.stat("android_meeting_library_load_data", regularDetail)
        logInfo("LibraryLoadTime detail $regularDetail")
    }

    private fun addPgoParams(dataMap: MutableMap<String, String>) {
        val pref = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)
        // This method never writes lastVersionCode, so firstLaunch depends on another writer.
        val firstLaunch = !pref.contains("lastVersionCode")
        val lastVersionName = pref.getString("lastVersionName", "") ?: ""
        val curVersion = AppPlatformExt.appRealVersion
        // Read before lastVersionName is overwritten just below, so this is true only on the first
        // report after a version change.
        val curVerFirstLaunch = lastVersionName != curVersion
        val pgoOptimized = pref.getString("pgo_optimized", "") ?: ""
        val curOdexSize = pref.getLong("last_odex_size", -1L)

        logInfo("firstLaunch=$firstLaunch, curVerFirstLaunch=$curVerFirstLaunch, pgoOptimized=$pgoOptimized, curOdexSize=$curOdexSize")
        pref.edit().putString("lastVersionName", curVersion).apply()

        dataMap["pgo_optimized"] = pgoOptimized
        dataMap["last_odex_size"] = curOdexSize.toString()
        dataMap["pgo_first_launch"] = if (firstLaunch) "1" else "0"
        dataMap["pgo_cur_ver_first_launch"] = if (curVerFirstLaunch) "1" else "0"
        dataMap["pgo_tinker_flag"] = if (AppThemeSettings.INSTANCE.darkMode) "1" else "0"
    }

    private fun reportStartupData(endSceneType: StartSceneType) {
        endTraceSection("total_start_up_trace")
        val startupTime = computeStartupCost(endSceneType)
        // Costs outside 0–60000 ms, including the -1 sentinel for missing times, are logged and
        // dropped; callers still set eventReported.
        if (startupTime in 0..60000) {
            val dataMap = mutableMapOf<String, String>()
            dataMap["android_start_scene_type"] = sceneToCode(endSceneType).toString()
            dataMap["android_start_scene_cost"] = startupTime.toString()
            dataMap["android_start_type"] = "0"
            dataMap["android_start_way"] = startAppWay.name
            dataMap["android_enable_asan"] = if (enableAsan) "1" else "2"
            addPgoParams(dataMap)
            logInfo("start way type == $startAppWay")

            processCreateTime?.let {
                val processCreateTime = it
                // For example, start 9000, scene end 10500 and process creation 8400 give cost
                // 1500, delta 600 and total 2100. Below API 24 the creation time is 0, so delta
                // equals startBeginTime.
                val deltaTime = startBeginTime!! - processCreateTime
                logInfo("process create to app attach: $deltaTime,processCreateTime:$processCreateTime, attachBaseContextTime: $startBeginTime, $traceEvents")
                dataMap["process_create_to_app_attach"] = "$deltaTime"
                // The total is added only when the delta is 1–10000 ms; the raw delta is always
                // sent.
                if (deltaTime in 1..10000) {
                    val totalTime = startupTime + deltaTime
                    logInfo("total startup time: $totalTime")
                    dataMap["android_start_scene_total_time"] = "$totalTime"
                }
            }

            // Checks the stored field, not the parameter; both come from the same putSceneTime
            // call.
            if (sceneType != StartSceneType.SCENE_PERMISSION_DIALOG) {
                dataMap.putAll(stageTimes)
            }
            Statistics.stat("android_meeting_start_cost_scene_data", dataMap)
            reportLibraryLoadTime()
            val totalCost = LibraryChecker.totalCheckCost
            logInfo("Total lib check time consume: $totalCost")
            reportLibraryCheckingTime()
            reportGcDuration()

            reportSceneLaunch(endSceneType)
        } else {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "Startup time is abnormal, upload cancel!", null,
                "StartupTimeStatisticUtil.kt", "reportStartupData", 329
            )
        }
    }

    private fun computeStartupCost(endSceneType: StartSceneType): Long {
        // Stays -1 when either end is missing, which the range check then rejects.
        var startupTime: Long = -1
        if (startBeginTime != null && sceneEndTime != null) {
            startupTime = sceneEndTime!! - startBeginTime!!
            printStartupTime(endSceneType, startupTime)
        }
        return startupTime
    }

    private suspend fun queryProcessCreateTime(): Long {
        // Runs on the IO dispatcher and returns 0 below API 24.
        return withContext(Dispatchers.IO) {
            // 获取进程拉起时间
            if (isApi24Plus) {
                val startTime = Process.getStartElapsedRealtime()
                logInfo("api version is higher than 24")
                startTime
            } else {
                logInfo("api version is lower than 24")
                0L
            }
        }
    }

    private fun sceneToCode(sceneType: StartSceneType): Int {
        return when (sceneType) {
            StartSceneType.SCENE_PERMISSION_DIALOG -> 5
            StartSceneType.SCENE_GUEST_GUIDE_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED -> 1
            StartSceneType.SCENE_HOME_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED -> 2
            StartSceneType.SCENE_SPLASH_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED -> 4
            StartSceneType.SCENE_NEW_USER_GUIDE_FOCUS_CHANGED_SCENE_CHANGED -> 3
            StartSceneType.SCENE_LINK_TO_INMEETING -> 6
        }
    }

    private fun reportSceneLaunch(sceneType: StartSceneType) {
        var launchScene = ""
        var permissionMode = ""
        // Only the home, guest guide and permission dialog scenes set a launch scene; other scenes
        // skip the native push and the view-model call.
        when (sceneType) {
            StartSceneType.SCENE_HOME_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED -> launchScene =
                "scene_home"

            StartSceneType.SCENE_GUEST_GUIDE_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED ->
                launchScene = "scene_guest"

            StartSceneType.SCENE_PERMISSION_DIALOG -> {
                launchScene = "scene_guest"
                permissionMode = "scene_guest_permission_android"
            }
            else -> {}
        }
        if (!isApi24Plus) {
            permissionMode = "scene_guest_permission_android"
        }
        if (launchScene.isNotEmpty()) {
            // Events are pushed before command 64 is sent with the launch scene and permission
            // mode.
            reportEventsToNative()
            if (WemeetSession.isAppCommonLoaded()) {
                ModuleBase.applicationViewModel.invoke()
                    .handle(
                        64, Variant.ofMap(
                            "launch_scene" to launchScene,
                            "scene_guest_permisson" to permissionMode
                        )
                    )
            }
        }
    }

    //把sdk内部打的event上报到native层
    private fun reportEventsToNative() {
        if (WemeetSession.isAppCommonLoaded()) {
            // Every kept event is pushed, including ones never ended, whose end fields are 0.
            traceEvents.forEach {
                val event = it.value
                addEvent(
                    category = event.category,
                    event = it.key,
                    code = event.code,
                    beginTime = event.beginTime,
                    endTime = event.endTime,
                    beginUptime = event.beginUptime,
                    endUptime = event.endUptime,
                )
            }
            // Sent in this order: process start (0 if the query has not finished), then premain,
            // init and finish_launch.
            insertProcessCreateTime(processStartOffset)
            reportPremainEvent()
            reportInitEvent()
            reportFinishLaunchEvent()
        }
    }

    private fun reportFinishLaunchEvent() {
        val event = ReportEvent(105, "flow")
        event.beginTime = startWallTimeMs
        // Zero if first_frame was never traced; the span runs from the recorded start to
        // first_frame's begin.
        event.endTime = traceEvents["first_frame"]?.beginTime ?: 0L
        event.beginUptime = startUptimeMs
        event.endUptime = traceEvents["first_frame"]?.beginUptime ?: 0L
        addEvent(
            category = event.category,
            event = "finish_launch",
            code = event.code,
            beginTime = event.beginTime,
            endTime = event.endTime,
            beginUptime = event.beginUptime,
            endUptime = event.endUptime,
        )
    }

    private fun reportInitEvent() {
        val event = ReportEvent(10, "flow")
        event.beginTime = startWallTimeMs
        // Uses code 10, which has no template; it ends at loading_ui's begin, or 0 if that tag
        // never began.
        event.endTime = traceEvents["loading_ui"]?.beginTime ?: 0L
        event.beginUptime = startUptimeMs
        event.endUptime = traceEvents["loading_ui"]?.beginUptime ?: 0L
        addEvent(
            category = event.category,
            event = "init",
            code = event.code,
            beginTime = event.beginTime,
            endTime = event.endTime,
            beginUptime = event.beginUptime,
            endUptime = event.endUptime,
        )
    }

    /*
     * 上报premain阶段事件
     */
    private fun reportPremainEvent() {
        // A wall-clock span from the estimated process start to startMillis, with both uptime
        // fields set to 0.
        allEvents["premain"]?.also {
            addEvent(
                category = it.category,
                event = "premain",
                code = it.code,
                beginTime = processStartOffset,
                endTime = startMillis,
                beginUptime = 0L,
                endUptime = 0L,
            )
        }
    }

    private fun beginNativeEvent(event: String) {
        // Tags outside allEvents send no native event.
        allEvents[event]?.also {
            nativeReportEventBegin(event, it.code)
        }
    }

    private fun endNativeEvent(event: String) {
        allEvents[event]?.also {
            nativeReportEventEnd(event, it.code)
        }
    }

    private fun printStartupTime(endSceneType: StartSceneType, time: Long) {
        logInfo("$endSceneType startup cost time: $time ms.")
    }
}
