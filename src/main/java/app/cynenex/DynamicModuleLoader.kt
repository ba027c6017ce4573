/*
 * Loads a feature module packaged as an APK into the running app in three phases: its dex code,
 * its resources and its native libraries. loadModule picks between the ext copy and the regular
 * copy of the module. load then runs loadDex, loadResource and loadLibs in that order, updating
 * stage as it goes so getStageValue reports how far the last load got. Each failure that a phase
 * checks for rolls back the module's files through FeatureFileManager and throws
 * ModuleLoadException carrying that phase's stage code. Dex loading reuses a saved optimized
 * directory when one is recorded; otherwise it loads from the default oat directory, queues a
 * background Dex2OatTask and reports progress through the CommunicateCtrl listener.
 */
package app.cynenex

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import com.tencent.wemeet.dynamicfeature.installer.Dex2OatTask
import com.tencent.wemeet.dynamicfeature.installer.FeatureFileManager
import com.tencent.wemeet.dynamicfeature.installer.ModuleInstallListener
import com.tencent.wemeet.df.oat.Dex2OatCompiler
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ExecutorConfig
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.module.ModuleLoadException
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import dexopt.LoadStatistics
import dexopt.OemCompat
import com.tencent.wemeet.sdk.libraryloader.relinker.ABIUtils
import java.io.File

/**
 * 模块加载类
 */
open class DynamicModuleLoader(private val libLoader: LibraryLoader) {


    /**
     * Receives onLoaded after dex loading and onInstalling from the pre-O compile callbacks; stays
     * null until setListener is called, and while null those notifications are skipped.
     */
    private var listener: CommunicateCtrl? = null
    /**
     * Progress marker read through getStageValue: 40 while dex loads, 50 during resources, 60
     * during libraries and 70 after success. The same numbers are the codes of the
     * ModuleLoadException each phase throws, so after a handled failure it holds the phase that
     * failed.
     */
    private var stage = 40

    /**
     * 外部包有效性检查：ext目录下的模块apk是否已安装
     */
    private fun isExtUseful(moduleName: String): Boolean {
        // Only the existence of the ext-directory APK file decides the result; its contents are
        // not inspected.
        val application = AppGlobals.application
        val apkFile =
            FeatureFileManager.getModuleApkFile(application, moduleName, true)
        if (!apkFile.exists()) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "load module apk not install in " + apkFile, null, "DynamicModuleLoader.kt", "isExtUseful", 188)
            return false
        }
        LoggerHolder.log(4, LogTag.DEFAULT.name, "load module apk has been installed in " + apkFile, null, "DynamicModuleLoader.kt", "isExtUseful", 191)
        return true
    }

    open fun loadModule(name: String, path: String, module_dll_name: String): Boolean {
        // The ext copy is used only when path is an ext path and the ext APK file exists;
        // otherwise the regular install directory is used, even for an ext path.
        val useExtDir = FeatureFileManager.isModulesExtPath(path) && isExtUseful(name)
        return load(name, useExtDir)
    }

    /**
     * 加载指定模块的apk
     * useExtDir: 是否需要使用ext目录下的模块
     */
    private fun load(moduleName: String, useExtDir: Boolean): Boolean {
        val application = AppGlobals.application

        LoggerHolder.log(6, LogTag.DEFAULT.name, "load module get apk path for module $moduleName", null, "DynamicModuleLoader.kt", "load", 38)
        // 获得要加载的包路径
        val apkFile = FeatureFileManager.getModuleApkFile(application, moduleName, useExtDir)
        // Reset to 40 so a loader reused after an earlier load reports the dex phase again.
        stage = 40
        // 加载dex
        loadDex(application, moduleName, apkFile, useExtDir)
        // Resources are attached only when a top activity exists, and then to that activity's
        // Resources; with no activity the module loads without its resources and no error is
        // raised.
        AppGlobals.topActivity?.apply {
            loadResource(this, apkFile, moduleName)
        }
        // 加载lib
        loadLibs(application, moduleName, useExtDir)

        // Reached only when every phase returned normally; failures leave through the thrown
        // exception, so load never returns false.
        stage = 70
        return true
    }

    private fun loadDex(context: Context, moduleName: String, apkFile: File, useExtDir: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "load module dex $apkFile", null, "DynamicModuleLoader.kt", "loadDex", 54)

        try {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val optimizedPathStr =
                sharedPreferences.getString("module_opt_dir_$moduleName$useExtDir", null)
            var interpretMode = true
            val currentSystemFingerPrint =
                sharedPreferences.getString("system_fingerprint", "")
            // A saved directory is reused only if it is present in preferences and
            // OemCompat.isSystemOta does not flag the stored fingerprint; otherwise interpretMode
            // stays true and FeatureFileManager's default oat directory is used.
            val optimizedDirectory =
                if (optimizedPathStr != null && !OemCompat.isSystemOta(currentSystemFingerPrint)) {
                    interpretMode = false
                    File(optimizedPathStr)
                } else {
                    FeatureFileManager.getOatDir(
                        context,
                        moduleName,
                        useExtDir
                    )
                }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "load module $moduleName , optFile = $optimizedPathStr, apk = $apkFile useInterpretMode = $interpretMode", null, "DynamicModuleLoader.kt", "loadDex", 67)
            val start = System.currentTimeMillis()
            // In interpret mode, a pre-O compile into the oat directory runs before the dex is
            // loaded from it.
            if (interpretMode) {
                startInterpretMode(apkFile, optimizedDirectory)
            }

            FeatureLoader.loadDexs(apkFile, optimizedDirectory)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "load module loadDexs cost = ${(System.currentTimeMillis() - start)} ", null, "DynamicModuleLoader.kt", "loadDex", 73)
            // Background optimization is queued only after the dex has loaded successfully in
            // interpret mode.
            if (interpretMode) {
                scheduleOptimize(moduleName, apkFile.absolutePath, useExtDir)
            }
            // Tells the listener whether a previously saved optimized directory was used.
            listener?.onLoaded(!interpretMode)
        } catch (t: Throwable) {
            // Any Throwable, including one raised by the listener or by scheduling, rolls the
            // module back and becomes a stage-40 ModuleLoadException.
            FeatureFileManager.rollback(context, moduleName)
            throw ModuleLoadException(40, "loadDex occur exception: ${t.message}", t)
        }
    }

    private fun loadLibs(context: Context, moduleName: String, useExtDir: Boolean) {
        stage = 60
        val libDir = FeatureFileManager.getLibDir(context, moduleName, useExtDir)
        // 根据系统cpu架构从so文件夹获取加载对应指令集
        val abi: String = ABIUtils.getSelectedAbi()
        // Libraries come from the subdirectory named after the selected ABI, e.g.
        // libDir/arm64-v8a.
        val targetLibDir = File(libDir, abi)
        if (!targetLibDir.exists()) {
            FeatureFileManager.rollback(context, moduleName)
            throw ModuleLoadException(60, "load module $moduleName failed, $targetLibDir is not exists")
        }
        // listFiles returns null on an I/O error or for a non-directory; that case is treated as
        // empty and ends in the exception below.
        val dynamicLibs = targetLibDir.listFiles() ?: arrayOf()
        for (soFile in dynamicLibs) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "load module dynamic module lib: $soFile", null, "DynamicModuleLoader.kt", "loadLibs", 158)
            // Every file in the directory is loaded in listing order, whatever its extension; an
            // exception from loadLibrary propagates out of loadLibs as is.
            libLoader.loadLibrary(soFile.absolutePath)
        }

        // Checked after the loop, which does nothing for an empty array, so an empty ABI directory
        // fails the load just as a missing one does.
        if (dynamicLibs.isEmpty()) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "load module $moduleName failed, $targetLibDir , libs is empty", null, "DynamicModuleLoader.kt", "loadLibs", 162)
            FeatureFileManager.rollback(context, moduleName)
            throw ModuleLoadException(60, "load $moduleName failed, $targetLibDir , libs is empty")
        }
    }

    open fun getStageValue(): Int {
        return stage
    }

    fun setListener(listener: CommunicateCtrl) {
        this.listener = listener
    }

    /**
     * 加载模块对应的资源
     */
    private fun loadResource(context: Context, apkFile: File, moduleName: String) {
        stage = 50
        try {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "load module resource $apkFile", null, "DynamicModuleLoader.kt", "loadResource", 142)
            // 绑定apkFile中的资源
            val resource = context.resources
            FeatureLoader.addResourceAssets(resource, apkFile)
        } catch (t: Throwable) {
            FeatureFileManager.rollback(context, moduleName)
            throw ModuleLoadException(50, "loadResource occur exception: ${t.message}", t)
        }
    }

    private fun scheduleOptimize(moduleName: String, path: String, useExtDir: Boolean) {
        // Skips queuing when Dex2OatTask.currentOptDir already equals this APK path.
        if (Dex2OatTask.currentOptDir == path) {
            return
        }
        // The task runs on the shared default executor, and its install listener wraps a Handler
        // bound to the main looper.
        ExecutorConfig.defaultExecutor.execute(
            Dex2OatTask(
                moduleName, path,
                useExtDir, ModuleInstallListener.HandlerListener(Handler(Looper.getMainLooper()))
            )
        )
    }

    private fun startInterpretMode(apkFile: File, optDir: File) {
        // From Android O onward nothing is compiled here, and the callbacks below never fire.
        if (!OemCompat.isBelowAndroidO()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "Android O 以后不用特意开启解释执行", null, "DynamicModuleLoader.kt", "startInterpretMode", 96)
            return
        }
        val context = AppGlobals.application.applicationContext
        // Compiles just this APK into optDir; the callbacks report the result to the listener and
        // to LoadStatistics.
        Dex2OatCompiler.compile(context,
            arrayListOf(apkFile),
            optDir,
            true,
            object : Dex2OatCompiler.CompileListener {
                // Set in onStart so that onSuccess and onFailed can report the elapsed
                // milliseconds.
                private var startTime: Long = 0
                override fun onStart(dexFile: File?, oatFile: File?) {
                    startTime = System.currentTimeMillis()
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "start to parallel optimize dex ${dexFile!!.path}, size: ${dexFile.length()}", null, "DynamicModuleLoader.kt", "onStart", 106)
                }

                override fun onSuccess(dexFile: File?, optimizedDir: File?, oatFile: File?) {
                    val cost = System.currentTimeMillis() - startTime
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "success to parallel optimize dex ${dexFile!!.path}, opt file:${oatFile!!.path}, opt file size: ${oatFile.length()}, use time $cost", null, "DynamicModuleLoader.kt", "onSuccess", 112)
                    // A success callback without an output file is reported as a failure, both to
                    // the listener and to LoadStatistics with an explanatory message.
                    if (!oatFile.exists()) {
                        val log = "success to parallel, but opt file not found"
                        LoggerHolder.log(6, LogTag.DEFAULT.name, log, null, "DynamicModuleLoader.kt", "onSuccess", 116)
                        listener?.onInstalling(false)
                        LoadStatistics.reportInterpretMode(
                            false,
                            optimizedDir!!.absolutePath,
                            cost, log
                        )
                        return
                    }
                    listener?.onInstalling(true)
                    LoadStatistics.reportInterpretMode(
                        true,
                        optimizedDir!!.absolutePath, cost,
                        ""
                    )
                }

                override fun onFailed(
                    dexFile: File?,
                    optimizedDir: File?,
                    e: Throwable?
                ) {
                    val cost = System.currentTimeMillis() - startTime
                    LoadStatistics.reportInterpretMode(
                        false,
                        optimizedDir!!.absolutePath,
                        cost, e?.message.toString()
                    )
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "fail to parallel optimize dex ${dexFile!!.path}, opt file:${optimizedDir.path}, opt file size: ${optimizedDir.length()}, use time ${cost}", null, "DynamicModuleLoader.kt", "onFailed", 129)
                    listener?.onInstalling(false)
                    e?.printStackTrace()
                }
            })
    }
}
