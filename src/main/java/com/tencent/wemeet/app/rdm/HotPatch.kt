/*
 * Integrates Tinker hot patching with the app and its native library loading. init and
 * installTinker set up Tinker and register this object for patch callbacks and for
 * AppCommonLoadedEvent; the callbacks turn apply, rollback and retreat outcomes into statistics
 * and restart flags. Reports raised before AppCommonLoadedEvent are held in cachedReports or
 * retried through AppGlobals.postActionDelayed, and they go out once appCommonLoaded is true.
 * loadLibrary finds each native library in the patch, in the app's private lib directory or in the
 * installed native library directory, loads its ELF dependencies depth-first, and records names in
 * loadedLibraries. RollbackManager keeps a preference flag that makes rollbackIfNeeded end the
 * process.
 */
package com.tencent.wemeet.app.rdm

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.annotation.Keep
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.tinker.lib.library.TinkerLoadLibrary
import com.tencent.tinker.lib.reporter.DefaultPatchReporter
import com.tencent.tinker.lib.tinker.Tinker
import com.tencent.tinker.loader.shareutil.ShareTinkerLog
import com.tencent.wemeet.app.AbiConfig
import com.tencent.wemeet.TinkerWrapper
import com.tencent.wemeet.hotfix.reporter.WemeetLoadReporter
import com.tencent.wemeet.hotfix.reporter.WemeetPatchListener
import com.tencent.wemeet.hotfix.tinkerLog.WeMeetTinkerLogImpl
import com.tencent.wemeet.ktextensions.toMap
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationActivityStateObserver
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.event.AppCommonLoadedEvent
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.libraryloader.relinker.LibraryRelinker
import com.tencent.wemeet.sdk.libraryloader.relinker.ReLinker
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.os.isPatchProcess
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.DigestUtil
import com.tencent.wemeet.service.TinkerWmpService
import org.greenrobot.eventbus.EventBus as AppEventBus
import elf.ElfFile
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
object HotPatch : TinkerWrapper.PatchCallback, HotPatchRetreatCheck.RetreatListener {
    private const val TAG = "HotPatch"

    /**
     * Only cleanPatchForQuickCrash checks this flag. It is true only on API levels up to 36.
     */
    val enabled: Boolean = Build.VERSION.SDK_INT <= 36 // Build.VERSION_CODES.BAKLAVA

    /**
     * Only onApplySuccess and onPatchRollbackSuc set this, and they only set it to true; nothing
     * in this object resets it.
     */
    var needRestart = false
        private set

    /**
     * Only onPatchRollbackSuc sets this, in the same call that writes the persistent flag through
     * RollbackManager.markNeedRollback.
     */
    var needRollback = false
        private set

    /**
     * The handle*Safety methods read this without a lock, so it is volatile. report and
     * onAppCommonLoaded read and write it under the cachedReports lock, so an event cannot be
     * cached after the flush has already run.
     */
    @Volatile
    private var appCommonLoaded = false

    /**
     * Holds events reported before app common is loaded. Every access synchronizes on this list.
     */
    private val cachedReports = mutableListOf<TrackEvent>()

    /**
     * Set by init and used only in the log lines of the patch callbacks.
     */
    private var processName = ""

    /**
     * A concurrent set of short library names, such as "foo" rather than "libfoo.so". It lets
     * repeated or shared dependencies load only once across threads.
     */
    private val loadedLibraries: MutableSet<String> =
        Collections.newSetFromMap(ConcurrentHashMap())

    /**
     * On Android, getDir creates the directory if it is missing and names it with an "app_"
     * prefix, so this is the app_lib folder under the app's data directory.
     */
    private fun getDataLibFileDir(context: Context): String {
        return context.getDir("lib", Context.MODE_PRIVATE).absolutePath
    }

    /**
     * The file name is libName exactly as given, with no lib prefix or .so suffix added.
     */
    private fun getDataLibFilePatch(context: Context, libName: String): String {
        return File(getDataLibFileDir(context), libName).absolutePath
    }

    /**
     * Checks the patch copy first, then a file named libName in app_lib, then lib<name>.so in
     * nativeLibraryDir. For "foo" with neither of the first two present, the result is
     * nativeLibraryDir + "/libfoo.so". If nativeLibraryDir is null or empty, the directory is
     * built under filesDir using getValidAbi.
     */
    internal fun getSuitableLibFilePath(context: Context, libName: String): String {
        val tinkerFilePath = getTinkerFilePath(context, libName)
        if (tinkerFilePath.isNotBlank()) {
            return tinkerFilePath
        }
        val dataLibFilePatch = getDataLibFilePatch(context, libName)
        val pathFile = File(dataLibFilePatch)
        if (pathFile.exists()) {
            return dataLibFilePatch
        }
        return (context.applicationInfo.nativeLibraryDir?.takeIf { it.isNotEmpty() }?.let {
            it
        } ?: run {
            context.filesDir.toString() + "/" + context.applicationInfo.packageName + "/lib/" + getValidAbi()
        }) + "/lib$libName.so"
    }

    /**
     * Returns a non-blank path only when all of these hold: Tinker has native-library support on,
     * a patch is loaded, the patch's libs map has this key, and the file exists. Otherwise it
     * returns "".
     */
    private fun getTinkerFilePath(context: Context, name: String): String {
        val tinker = Tinker.with(context)
        // For "foo" on arm64-v8a, the key becomes "lib/arm64-v8a/libfoo.so", which is the form
        // compared against the libs keys below.
        val libPath = "lib/" + getValidAbi() + "/" + if (name.startsWith("lib")) {
            name
        } else {
            "lib$name"
        }.let {
            if (it.endsWith(".so")) {
                it
            } else {
                "$it.so"
            }
        }
        if (tinker.isEnabledForNativeLib && tinker.isTinkerLoaded) {
            val tinkerLoadResult = tinker.getTinkerLoadResultIfPresent()
            // Scans the keys and returns at the first match whose file exists in the patch's
            // library directory.
            tinkerLoadResult.libs?.keys?.forEach {
                if (it == libPath) {
                    val tinkerPath =
                        tinkerLoadResult.libraryDirectory.toString() + "/" + it
                    val filePath = File(tinkerPath)
                    if (filePath.exists()) {
                        return tinkerPath
                    }
                }
            }
        }
        return ""
    }

    /**
     * Uses Build.CPU_ABI when the app supports it, otherwise the first entry of
     * AbiConfig.supportedAbis, which therefore must not be empty.
     */
    private fun getValidAbi(): String {
        val abis = AbiConfig.supportedAbis
        val abi = Build.CPU_ABI

        // With supportedAbis ["arm64-v8a", "armeabi-v7a"], a CPU_ABI of "armeabi-v7a" is returned
        // as is, while "x86" gives "arm64-v8a".
        return if (abis.contains(abi)) {
            ShareTinkerLog.i(TAG, "getValidAbi build abi : $abi")
            abi
        } else {
            ShareTinkerLog.i(TAG, "getValidAbi abi: ${abis[0]}")
            abis[0]
        }
    }

    /**
     * AppInitializer is only called once appCommonLoaded is set. Until then, each call posts
     * itself again with the same arguments and checks again when the posted action runs.
     */
    internal fun handleApplyResultSafety(md5: String, suc: Boolean, reason: String) {
        ShareTinkerLog.i(TAG, "handleApplyResultSafety")
        if (!appCommonLoaded) {
            AppGlobals.postActionDelayed {
                handleApplyResultSafety(md5, suc, reason)
            }
        } else {
            AppInitializer.reportPatchResult(md5, suc, reason)
        }
    }

    /**
     * Uses the same deferral as handleApplyResultSafety, for the temporary directory announced
     * when a patch starts.
     */
    internal fun handlePatchStartSafety(patchTempDir: String) {
        ShareTinkerLog.i(TAG, "handlePatchStartSafety")
        if (!appCommonLoaded) {
            AppGlobals.postActionDelayed {
                handlePatchStartSafety(patchTempDir)
            }
        } else {
            AppInitializer.reportPatchTempDir(patchTempDir)
        }
    }

    /**
     * Uses the same deferral, and forwards rollback outcomes to reportPatchInstallResult.
     */
    internal fun handleRollbackResultSafety(md5: String, suc: Boolean, reason: String) {
        ShareTinkerLog.i(TAG, "handleRollbackResultSafety")
        if (!appCommonLoaded) {
            AppGlobals.postActionDelayed {
                handleRollbackResultSafety(md5, suc, reason)
            }
        } else {
            AppInitializer.reportPatchInstallResult(md5, suc, reason)
        }
    }

    /**
     * Runs only in debug builds. When patch.apk exists in the app-specific external files
     * directory, that directory is passed to receiveUpgradePatch with isContinuePatch false.
     */
    private fun installFromSdcardIfNeeded(context: Context) {
        if (!BuildFlags.isDebugBuild()) {
            return
        }
        context.getExternalFilesDir("")?.let { path ->
            File(path.absolutePath, "patch.apk").takeIf { it.exists() }?.let {
                TinkerWrapper.receiveUpgradePatch(context, path.absolutePath, path.absolutePath, false)
            }
        }
    }

    /**
     * Called when loadLibDependence gets FileNotFoundException. LibraryRelinker is given the
     * device ABI list and the app_lib target file. Exceptions are only logged, so the caller still
     * goes on to loadLibraryByType.
     */
    private fun installLibToDataDir(context: Context, libName: String) {
        val libFile = File(getDataLibFilePatch(context, libName))
        ShareTinkerLog.i(TAG, "install libName = $libFile")
        try {
            // For example, "foo" becomes "libfoo.so" through System.mapLibraryName, and
            // "libfoo.so" is kept as it is.
            val name = if (libName.startsWith("lib") && libName.endsWith(".so")) {
                libName
            } else {
                System.mapLibraryName(libName)
            }
            LibraryRelinker().load(
                context, Build.SUPPORTED_ABIS, name, libFile,
                ReLinker.create()
            )
        } catch (e: java.lang.Exception) {
            ShareTinkerLog.printErrStackTrace(TAG, e, "installLibToDataDir exception")
        }
    }

    /**
     * Used by RollbackManager.rollbackIfNeeded. It ends the current process at once.
     */
    private fun killSelf() {
        Process.killProcess(Process.myPid())
    }

    /**
     * Returns true when the library was loaded from the filesDir copy or by Tinker. Returning
     * false makes loadLibraryByType use the base loader instead. Only the Tinker branch adds the
     * name to loadedLibraries here.
     */
    @SuppressLint("UnsafeDynamicallyLoadedCode")
    private fun loadByTinkerIfNeeded(context: Context, libName: String): Boolean {
        // 文件目录下已有该库时直接用 System.load 加载
        val filePatch =
            context.filesDir.toString() + "/" + context.applicationInfo.packageName + "/files/lib" + "/lib" + libName + ".so"
        val pathFile = File(filePatch)
        if (pathFile.exists()) {
            System.load(filePatch)
            ShareTinkerLog.i(TAG, "load library $libName with System")
            return true
        }
        val tinker = Tinker.with(context)
        ShareTinkerLog.i(TAG, "isEnabledForNativeLib: ${tinker.isEnabledForNativeLib} isTinkerLoaded: ${tinker.isTinkerLoaded} ")
        if (tinker.isEnabledForNativeLib && tinker.isTinkerLoaded) {
            val eventParams = mutableMapOf<String, String>()
            eventParams["lib_name"] = libName
            eventParams["tinker_enable_native_lib"] = tinker.isEnabledForNativeLib.toString()
            eventParams["tinker_loaded"] = tinker.isTinkerLoaded.toString()
            try {
                val relLibPath = "lib/" + getValidAbi()
                val loadLibraryFromTinker =
                    TinkerLoadLibrary.loadLibraryFromTinker(context, relLibPath, libName)
                val tinkerLoadResultIfPresent = Tinker.with(context).tinkerLoadResultIfPresent
                ShareTinkerLog.i(TAG, "load library $relLibPath libname: $libName load result : $loadLibraryFromTinker")
                ShareTinkerLog.i(TAG, " detail libs: ${tinkerLoadResultIfPresent.libs} dexDir: ${tinkerLoadResultIfPresent.dexDirectory} " +
                        "libdir: ${tinkerLoadResultIfPresent.libraryDirectory}" +
                        "packageconfig: ${tinkerLoadResultIfPresent.packageConfig} dexes: ${tinkerLoadResultIfPresent.dexes}")
                // A false result from Tinker is reported as load_by "System", because the caller
                // then loads the library through the base loader.
                if (!loadLibraryFromTinker) {
                    eventParams["load_by"] = "System"
                } else {
                    eventParams["load_by"] = "Tinker"
                    ShareTinkerLog.i(TAG, "load library $libName with Tinker")
                    loadedLibraries.add(libName)
                }
                report("hot_patch_load_lib", eventParams)
                return loadLibraryFromTinker
            } catch (t: Throwable) {
                ShareTinkerLog.e(TAG, "loadLibraryFromTinker error: ${Log.getStackTraceString(t)}")
                eventParams["load_by"] = "System"
                report("hot_patch_load_lib_error", eventParams)
                // Rolls back only when three things hold: Tinker's native libraries are not
                // installed, getValidAbi fell back to an ABI other than CPU_ABI, and the patch
                // holds a directory for that ABI. The rollback happens now, without a reboot, and
                // the patch may not be applied again.
                if (!isSoInstalled()) {
                    val loadResult = Tinker.with(AppGlobals.getApplication()).tinkerLoadResultIfPresent
                    val abi = getValidAbi()
                    // 补丁的 so 所在目录
                    val libPatchDir = File(loadResult.libraryDirectory, "lib/$abi")
                    // 所用的 abi 与当前 CPU abi 不一致
                    if (abi != Build.CPU_ABI && libPatchDir.exists()) {
                        ShareTinkerLog.i(TAG, "The install .so abi($abi) not match current abi(${Build.CPU_ABI}), so rollback!")
                        cleanPatch(
                            AppGlobals.getApplication(), TinkerWrapper.getApplyingPath(), "",
                            now = true,
                            needReboot = false,
                            canApplyAgain = false
                        )
                    }
                }
                // Returning false sends loadLibraryByType to the base loader even after the
                // rollback.
                return false
            }
        }
        return false
    }

    /**
     * Loads dependencies before the library that needs them. deep starts at 1 and grows by one per
     * level of recursion.
     */
    private fun loadLibDependence(context: Context, libName: String, baseLibraryLoader: LibraryLoader, deep: Int = 1) {
        // Skips libraries already loaded, so a dependency shared by two libraries is visited once.
        if (loadedLibraries.contains(libName)) {
            return
        }
        // filePatch 可能是 tinker 的目录
        val filePatch = getSuitableLibFilePath(context, libName)
        ShareTinkerLog.i(TAG, "filePatch = $filePatch")
        var elfFile: ElfFile? = null
        try {
            val file = File(filePatch)
            // A dependency with no file at any path from getSuitableLibFilePath, such as a system
            // library, stops here and this method does not load it.
            if (!file.exists()) {
                ShareTinkerLog.w(TAG, "$filePatch is not exist")
                return
            }
            elfFile = ElfFile(file)
            val neededDependencies = elfFile.parseNeededDependencies()
            // A library with no needed entries is a leaf and is loaded directly.
            if (neededDependencies.isEmpty()) {
                loadLibraryByType(context, libName, baseLibraryLoader)
                return
            }
            // 容错
            if (deep > 100) {
                ShareTinkerLog.e(TAG, "依赖树太深了， 请分析一下， 可能会影响性能问题！！")
                return
            }
            for (needleLibName in neededDependencies) {
                val libFullName = needleLibName
                // 去掉 lib 前缀和 .so 后缀
                val libShortName = libFullName.substring(3, libFullName.length - 3)
                loadLibDependence(context, libShortName, baseLibraryLoader, deep + 1)
            }
            // Reached only after every dependency has been visited, so the dependencies are loaded
            // first.
            loadLibraryByType(context, libName, baseLibraryLoader)
        } catch (e: Exception) {
            ShareTinkerLog.printErrStackTrace(TAG, e, "loadLibDependence err")
            // Only FileNotFoundException leads to a reinstall through the relinker and a retry.
            // Other exceptions are logged and the library stays unloaded.
            if (e is FileNotFoundException) {
                // 将 so 拷贝到 data 目录后再加载
                ShareTinkerLog.e(TAG, "so 访问出问题, so = $libName")
                installLibToDataDir(context, libName)
                loadLibraryByType(context, libName, baseLibraryLoader)
            }
        } finally {
            // Closes the ELF file on every path out of the try, including the early returns.
            elfFile?.close()
        }
    }

    /**
     * Tries Tinker first. Only when Tinker returns false is the base loader used and the name
     * recorded.
     */
    private fun loadLibraryByType(context: Context, libName: String, baseLibraryLoader: LibraryLoader) {
        val loadByTinkerIfNeeded = loadByTinkerIfNeeded(context, libName)
        if (!loadByTinkerIfNeeded) {
            ShareTinkerLog.i(TAG, "load library $libName with System")
            baseLibraryLoader.loadLibrary(libName)
            loadedLibraries.add(libName)
        }
    }

    /**
     * Once app common is loaded, this adds both tinker ids, the md5 and a timestamp, then sends
     * the stat. Before that, it caches only the event name and extraData. A replay through this
     * method adds the ids later, so trigger_event_time is the time of the replay.
     */
    private fun report(event: String, extraData: Map<String, String>? = null) {
        val datas = mutableMapOf<String, String>()
        synchronized(cachedReports) {
            if (appCommonLoaded) {
                datas["tinker_id"] = TinkerWrapper.getBaseTinkerId()
                datas["new_tinker_id"] = TinkerWrapper.getPatchTinkerId()
                datas["trigger_event_time"] = System.currentTimeMillis().toString()
                datas["md5"] = TinkerWrapper.getApplyingMd5()
                extraData?.let { datas.putAll(it) }
                Statistics.stat(event, datas)
            } else {
                ShareTinkerLog.i(TAG, "report with app common not loaded")
                extraData?.let { datas.putAll(it) }
                cachedReports.add(TrackEvent(event, datas))
            }
        }
    }

    /**
     * Runs on the IO dispatcher. It parses the stored JSON, turns each value into a string, clears
     * the flag and the data, and only then sends a sticky stat on Main. Because of this order, a
     * failure inside the stat call does not cause a second report. Errors such as malformed JSON
     * are only logged.
     */
    private fun reportModuleDependenciesCheckFailedWhenLaunch() {
        MainScope.launch(Dispatchers.IO) {
            try {
                if (TinkerWrapper.isNeedReportModuleDependenciesCheckFailed()) {
                    val reportDataJsonStr = TinkerWrapper.getModuleDependenciesCheckFailedReportData()
                    val reportDataMap = JSONObject(reportDataJsonStr).toMap()
                    val copy = LinkedHashMap<String, String>()
                    reportDataMap.forEach { t ->
                        copy.put(t.key, t.value.toString())
                    }
                    TinkerWrapper.setNeedReportModuleDependenciesCheckFailed(false)

                    TinkerWrapper.setModuleDependenciesCheckFailedReportData("")

                    withContext(Dispatchers.Main) {
                        Statistics.statSticky("e#module_dependencies_check_failed", copy)
                    }
                }
            } catch (t: Throwable) {
                ShareTinkerLog.e(TAG, "reportModuleDependenciesCheckFailedWhenLaunch error: ${Log.getStackTraceString(t)}")
            }
        }
    }

    /**
     * Follows the same read, clear, then sticky-report sequence for data saved about a rollback,
     * under the "update_res_rollback" event.
     */
    private fun reportRollbackWhenLaunch() {
        MainScope.launch(Dispatchers.IO) {
            try {
                if (TinkerWrapper.isNeedReportRollback()) {
                    val reportDataJsonStr = TinkerWrapper.getRollbackReportData()
                    val reportDataMap = JSONObject(reportDataJsonStr).toMap()
                    val copy = LinkedHashMap<String, String>()
                    reportDataMap.forEach { t ->
                        copy.put(t.key, t.value.toString())
                    }
                    TinkerWrapper.setNeedReportRollback(false)

                    TinkerWrapper.setRollbackReportData("")

                    withContext(Dispatchers.Main) {
                        Statistics.statSticky("update_res_rollback", copy)
                    }
                }
            } catch (t: Throwable) {
                ShareTinkerLog.e(TAG, "reportRollbackWhenLaunch error: ${Log.getStackTraceString(t)}")
            }
        }
    }

    /**
     * msg is left out when null; suc is sent as "true" or "false".
     */
    private fun reportWithMsg(event: String, msg: String?, suc: Boolean) {
        val data = mutableMapOf<String, String>()
        msg?.let {
            data["msg"] = it
        }
        data["suc"] = "$suc"
        report(event, data)
    }

    /**
     * Reports the start of the rollback. Completion is reported by onPatchRollbackSuc with msg
     * "end".
     */
    fun cleanPatch(
        context: Context,
        path: String,
        md5: String,
        now: Boolean,
        needReboot: Boolean,
        canApplyAgain: Boolean
    ) {
        TinkerWrapper.rollbackPatch(context, path, md5, now, needReboot, canApplyAgain)
        reportWithMsg("hot_patch_rolling_back", "start", true)
    }

    /**
     * Rolls back the applying patch immediately, with an empty md5, no reboot, and no reapplying
     * allowed.
     */
    fun cleanPatchForQuickCrash(context: Context) {
        if (enabled) {
            ShareTinkerLog.i(TAG, "clean patch for quick crash 3 times")
            TinkerWrapper.rollbackPatch(context, TinkerWrapper.getApplyingPath(), "", true, false, false)
            reportWithMsg("hot_patch_rolling_back", "start", true)
        } else {
            ShareTinkerLog.w(TAG, "hot patch not enabled")
        }
    }

    fun getTinkerId(): String {
        return TinkerWrapper.getBaseTinkerId()
    }

    /**
     * processName is set first so the callbacks can log it. Registering on the event bus is what
     * later delivers onAppCommonLoaded. The two launch reports run asynchronously.
     */
    fun init(application: Application, currentAbis: Array<String>) {
        HotPatch.processName = application.getCurrentProcessName()
        TinkerWmpService.setCurrentAbi(currentAbis)
        HotPatchRetreatCheck.execute(this)
        installFromSdcardIfNeeded(application)
        AppEventBus.getDefault().register(this)
        reportModuleDependenciesCheckFailedWhenLaunch()
        reportRollbackWhenLaunch()
    }

    /**
     * Tinker is set up only in the default and patch processes. A web process only gets the log
     * implementation, and other processes get nothing.
     */
    fun installTinker() {
        val application = AppGlobals.getApplication()
        if (application.isDefaultProcess() || application.isPatchProcess()) {
            ShareTinkerLog.i(TAG, "tinker patch install..")
            TinkerWrapper.init(
                WemeetLoadReporter(AppGlobals.getApplication()),
                DefaultPatchReporter(AppGlobals.getApplication()),
                WemeetPatchListener(AppGlobals.getApplication()),
                // 这里直接使用wemeet的Tinker log 实现
                WeMeetTinkerLogImpl,
                this,
            )
            // Foreground and background tracking is registered only in the default process.
            if (application.isDefaultProcess()) {
                ApplicationActivityStateObserver.addCallback(AppForegroundListener())
            }
        } else {
            if (application.isWebProcess()) {
                TinkerWrapper.setTinkerLogImpl(WeMeetTinkerLogImpl)
            }
        }
    }

    fun isSoInstalled() = TinkerWrapper.isNativeLibInstalled()

    fun isTinkerLoaded(context: Context) = TinkerWrapper.isTinkerLoaded2(context)

    /**
     * The entry point for native loading. A name already in loadedLibraries returns true at once;
     * otherwise the dependency walk runs from depth 1.
     */
    fun loadLibrary(context: Context, libName: String, baseLibraryLoader: LibraryLoader): Boolean {
        if (loadedLibraries.contains(libName)) {
            return true
        }
        val deep = 1
        loadLibDependence(context, libName, baseLibraryLoader, deep)
        return true
    }

    /**
     * Sets the flag and flushes under the same lock that report takes. Because the lock is
     * reentrant, each replayed report call enters it again, sees appCommonLoaded as true, and
     * sends the stat directly. TinkerWmpService.init runs after the lock is released.
     */
    @Keep
    @Subscribe
    fun onAppCommonLoaded(e: AppCommonLoadedEvent) {
        synchronized(cachedReports) {
            appCommonLoaded = true
            ShareTinkerLog.i(TAG, "onAppCommonLoaded: cachedReports = ${cachedReports.size}")
            cachedReports.forEach {
                report(it.eventName, it.params)
            }
            cachedReports.clear()
        }
        TinkerWmpService.init()
    }

    /**
     * Reports the failure reason both as a statistic and, once deferral allows, to AppInitializer.
     */
    override fun onApplyFailed(file: String, md5: String, version: String, reason: String) {
        ShareTinkerLog.i(
            TAG, "tinker patch $processName :onApplyFailure: version = $version, md5 = $md5" +
                    " ,reason = $reason"
        )
        reportWithMsg("hot_patch_apply", reason, false)
        handleApplyResultSafety(md5, false, reason)
    }

    /**
     * Sets needRestart, then reports the applied file and a successful result.
     */
    override fun onApplySuccess(file: String, md5: String, version: String) {
        ShareTinkerLog.i(
            TAG, "tinker patch $processName :onApplySuccess: version = $version," +
                    " md5 = $md5"
        )
        needRestart = true
        reportWithMsg("hot_patch_apply", file, true)
        handleApplyResultSafety(md5, true, "")
    }

    override fun onPatchRollbackFailed(md5: String, reason: String) {
        handleRollbackResultSafety(md5, false, reason)
    }

    /**
     * Sets both restart flags and persists the rollback mark before reporting, so a later
     * rollbackIfNeeded call sees it.
     */
    override fun onPatchRollbackSuc(md5: String) {
        ShareTinkerLog.i(TAG, "tinker patch $processName :onPatchRollback")
        needRestart = true
        needRollback = true
        RollbackManager.markNeedRollback(AppGlobals.getApplication())
        reportWithMsg("hot_patch_rolling_back", "end", true)
        handleRollbackResultSafety(md5, true, "")
    }

    override fun onPatchStart(patchTempDir: String) {
        handlePatchStartSafety(patchTempDir)
    }

    /**
     * Called through the RetreatListener registered by init.
     */
    override fun onRetreat() {
        report("hot_patch_rolled_back")
    }

    fun receiveUpgradePatch(
        context: Context,
        path: String,
        md5: String,
        isContinuePatch: Boolean
    ) {
        TinkerWrapper.receiveUpgradePatch(context, path, md5, isContinuePatch)
    }

    /**
     * apk_arch is read on the caller's thread and everything else on IO. The JSON is stored before
     * the flag is set, so a true flag always has data behind it;
     * reportModuleDependenciesCheckFailedWhenLaunch sends both on a later init. The fixed
     * library's md5 is included, or "file_not_exists" if the file is missing.
     */
    fun reportModuleDependenciesCheckFailed(newValue: Variant.Map) {
        val data = mutableMapOf<String, String>()
        data["apk_arch"] = newValue.getString("apk_arch")
        MainScope.launch(Dispatchers.IO) {
            try {
                val isTinkerLoaded = isTinkerLoaded(AppGlobals.getApplication())
                data["cpu_arch"] = Build.CPU_ABI
                data["tinker_id"] = TinkerWrapper.getBaseTinkerId()
                data["new_tinker_id"] = TinkerWrapper.getPatchTinkerId()
                data["trigger_event_time"] = System.currentTimeMillis().toString()
                data["md5"] = TinkerWrapper.getApplyingMd5()
                data["is_tinker_loaded"] = if (isTinkerLoaded) "1" else "0"
                data["app_version"] = PlatformExt.getAppVersion()
                val packageInfo = InstalledAppListMonitor.getPackageInfo(
                    AppGlobals.getApplication().packageManager,
                    AppGlobals.getApplication().packageName,
                    0
                )
                data["base_apk_version"] = packageInfo.versionName ?: ""
                val internalLibFilePath = getSuitableLibFilePath(
                    AppGlobals.getApplication(),
                    "wemeet_app_sdk"
                )
                val file = File(internalLibFilePath)
                if (!file.exists()) {
                    data["wemeet_app_sdk_path"] = "file_not_exists"
                } else {
                    data["wemeet_app_sdk_path"] = internalLibFilePath
                }
                if (file.exists()) {
                    data["wemeet_app_sdk_md5"] = DigestUtil.digestFile("MD5", file)
                } else {
                    data["wemeet_app_sdk_md5"] = "file_not_exists"
                }
                val reportJson = JSONObject()
                data.forEach { entry ->
                    reportJson.put(entry.key, entry.value)
                }
                TinkerWrapper.setModuleDependenciesCheckFailedReportData(reportJson.toString())

                TinkerWrapper.setNeedReportModuleDependenciesCheckFailed(true)
            } catch (t: Throwable) {
                ShareTinkerLog.e(TAG, "reportModuleDependenciesCheckFailed error: ${Log.getStackTraceString(t)}")
            }
        }
    }

    fun rollbackIfNeeded(context: Context) {
        RollbackManager.rollbackIfNeeded(context)
    }

    /**
     * Keeps the boolean preference "sp_need_rollback", which carries a rollback request across
     * process restarts.
     */
    object RollbackManager {
        private fun isNeedRollback(context: Context) =
            context.appSettingsPrefs.getBoolean("sp_need_rollback", false)

        private fun setNeedRollback(context: Context, needRollback: Boolean) {
            ShareTinkerLog.i(TAG, "setNeedRollback: $needRollback")
            // commit writes synchronously, so the value is on disk before killSelf can end the
            // process.
            context
                .appSettingsPrefs
                .edit()
                .putBoolean("sp_need_rollback", needRollback)
                .commit()
        }

        /**
         * Writes only when the flag is not already set.
         */
        fun markNeedRollback(context: Context) {
            if (!isNeedRollback(context)) {
                setNeedRollback(context, true)
            }
        }

        /**
         * Clears the flag before ending the process, so the next start does not end itself again.
         */
        fun rollbackIfNeeded(context: Context) {
            ShareTinkerLog.i(TAG, "rollbackIfNeeded")
            val needRollback = isNeedRollback(context)
            if (needRollback) {
                ShareTinkerLog.i(TAG, "need roll back, do it, set need rollback false and restart process!")
                setNeedRollback(context, false)
                killSelf()
            }
        }
    }

    /**
     * Forwards app visibility changes to TinkerWmpService. installTinker registers it only in the
     * default process.
     */
    private class AppForegroundListener : ApplicationActivityStateObserver.Callback {
        override fun onForeground() {
            ShareTinkerLog.d(TAG, "onApplicationResume")
            TinkerWmpService.markResumed()
        }

        override fun onBackground() {
            ShareTinkerLog.d(TAG, "onApplicationStop")
            TinkerWmpService.markStopped()
        }
    }
}
