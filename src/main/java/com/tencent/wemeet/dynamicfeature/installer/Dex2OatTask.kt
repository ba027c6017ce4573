/*
 * Compiles one feature APK ahead of time into its oat directory as a Runnable, then checks the
 * output and reports the outcome. run stores the APK path in the shared currentOptDir and calls
 * doDex2Oat. doDex2Oat gets the module's directories from FeatureFileManager and passes a listener
 * to Dex2OatCompiler.compile. On success the listener runs checkOatFile, and each outcome goes to
 * the optional ModuleInstallListener and to ModuleEventBus. A Throwable thrown out of compile
 * rolls back the module's files, reports failure and is rethrown as a ModuleInstallException with
 * code 15.
 */
package com.tencent.wemeet.dynamicfeature.installer

import android.os.Build
import com.tencent.wemeet.df.oat.Dex2OatCompiler
import dexopt.OemCompat
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.module.ModuleEventBus
import com.tencent.wemeet.sdk.module.ModuleException
import com.tencent.wemeet.sdk.module.ModuleInstallException
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.IOException

/**
 * name is the module key passed to FeatureFileManager and to every callback, and useExtDir selects
 * which directory set FeatureFileManager returns; callback may be null, in which case outcomes are
 * only logged and sent as events.
 */
internal class Dex2OatTask(
    private val name: String,
    private val apkPath: String,
    private val useExtDir: Boolean,
    private val callback: ModuleInstallListener?
) : Runnable {

    /**
     * The parameters shadow the properties of the same names; run passes the properties, so both
     * hold the same values.
     */
    private fun doDex2Oat(apkPath: String, useExtDir: Boolean) {
        // libDir appears only in log lines and is not passed to the compiler.
        val libDir = FeatureFileManager.getLibDir(AppGlobals.getApplication(), name, useExtDir)
        val oatDir = FeatureFileManager.getOatDir(AppGlobals.getApplication(), name, useExtDir).absolutePath
        LOGI("DEX2OAT MODULE install module , dex2Oat : opt = $oatDir, libDir = $libDir ")
        val startTime = System.currentTimeMillis()
        // set by the compile callbacks, stays 0 if none of them ran
        var cost = 0L
        try {
            // The listener captures startTime, so each callback measures elapsed milliseconds from
            // just before compile; for example, 2500 ms elapsed reaches the callback as the Int
            // 2500.
            Dex2OatCompiler.compile(AppGlobals.getApplication(), listOf(File(apkPath)), File(oatDir), false, object : Dex2OatCompiler.CompileListener{
                override fun onStart(listFileName: File, optimizedDirectory: File) {
                    LOGI("start dex2oat")
                }

                @Throws(ModuleException::class)
                override fun onSuccess(listFileName: File, optimizedDirectory: File, compiledFile: File) {
                    // If checkOatFile throws after deleting a corrupt file, neither branch below
                    // runs, so no callback or event comes from this method.
                    val isSuc = checkOatFile(File(apkPath),  File(oatDir), useExtDir)
                    cost = System.currentTimeMillis() - startTime
                    if (isSuc) {
                        callback?.onSuccess(name, oatDir, cost.toInt(), useExtDir)
                        reportResult(true, oatDir, cost, "")
                        LOGI("DEX2OAT MODULE install module , dex2Oat suc: opt = $oatDir, libDir = $libDir ")
                    } else {
                        callback?.onFailed(name, oatDir, cost.toInt(), "check failed")
                        // The first argument is false because the check failed.
                        reportResult(false, oatDir, cost, "check failed")
                        LOGI("DEX2OAT MODULE install module , dex2Oat failed: opt = $oatDir, libDir = $libDir $ cost = $cost")
                    }
                }
                override fun onFailed(listFileName: File, optimizedDirectory: File, e: Throwable?) {
                    cost = System.currentTimeMillis() - startTime
                    // When e or its message is null, message.toString() yields the text "null",
                    // which is what the callback and event receive.
                    callback?.onFailed(name, oatDir,  cost.toInt(), e?.message.toString())
                    reportResult(false, oatDir, cost, e?.message.toString())
                }
            })
            // This logs after compile returns, whichever listener method ran.
            LOGI("DEX2OAT MODULE install module , dex2Oat : cost: ${System.currentTimeMillis() - startTime}")
        } catch (e: Throwable) {
            // Rollback runs with the useExtDir value this task was built with.
            FeatureFileManager.rollback(AppGlobals.getApplication(), name, useExtDir)
            callback?.onFailed(name, oatDir, cost.toInt(), "${e.message} ")
            reportResult(false, oatDir, cost, e.message.toString())
            // The message records time measured at this point rather than cost, and the original
            // Throwable is kept as the cause.
            throw ModuleInstallException(
                15, "oat failed, exception: ${e.message}, " +
                        "cost: ${System.currentTimeMillis() - startTime}", e
            )
        }
    }

    /**
     * Every value is sent as a string under the "dex2oat" event, with os_level taken from
     * Build.VERSION.SDK_INT.
     */
    private fun reportResult(isSuc: Boolean, optDir: String, cost : Long, msg: String) {
        val properties = HashMap<String, String>()
        properties["isSuc"] = isSuc.toString()
        properties["optDir"] = optDir.toString()
        properties["cost"] = cost.toString()
        properties["msg"] = msg
        properties["os_level"] = Build.VERSION.SDK_INT.toString()
        ModuleEventBus.sendEvent("dex2oat", properties)
    }

    /**
     * Checks the output only when isBelowAndroidO() is true; otherwise it returns true without
     * inspecting anything. A present file that fails the check is deleted and then causes a
     * ModuleException. A missing or invalid file returns false when isVivoOrOppoDevice() is true,
     * and true otherwise.
     */
    @Throws(ModuleException::class)
    private fun checkOatFile(apkFile: File, optDir: File, useExtDir: Boolean): Boolean {
        if (OemCompat.isBelowAndroidO()) {
            LOGI("Start to check oat file = $apkFile, current api level is ${Build.VERSION.SDK_INT}")
            val isVivoOrOppo = OemCompat.isVivoOrOppoDevice()
            val dex = OemCompat.resolveDexFile(apkFile, optDir)
            if (StorageUtils.isValidFile(dex)) {
                val result = OemCompat.checkOatFile(dex)
                LOGI("Result of oat file %s is $result ${dex.absoluteFile}")
                if (!result) {
                    LOGI("Failed to check oat file ${dex.absolutePath}")
                    if (isVivoOrOppo) {
                        val ovLockFile = FeatureFileManager.getOvLockFile(AppGlobals.getApplication(), name, useExtDir)
                        try {
                            // An IOException here is logged and swallowed, so the ModuleException
                            // below is still thrown.
                            StorageUtils.deleteFileWithLock(dex, ovLockFile)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            LoggerHolder.log(4, LogTag.DEFAULT.name, "Failed to delete corrupted oat file ${dex.exists()} , exception: ${e.message}",
                                null, "Dex2OatTask.kt", "checkOatFile", 102)
                        }
                    } else {
                        StorageUtils.deleteFileSafely(dex)
                    }
                    // This is thrown whether or not the deletion above succeeded.
                    throw ModuleException(
                        15,
                        "System generate split $optDir oat file failed!",
                        Exception()
                    )
                }
            } else {
                if (isVivoOrOppo) {
                    LOGI("Oat file %s is not exist in vivo & oppo, system would use interpreter mode. ${dex.absoluteFile}")
                    // Returning false sends onSuccess into its "check failed" branch.
                    return false
                }
            }
        }
        return true
    }

    override fun run() {
        // This stores the APK path, not the oat directory, before compiling, and nothing in this
        // class clears it.
        currentOptDir = apkPath
        doDex2Oat(apkPath, useExtDir)
    }

    companion object {
        @Volatile
        var currentOptDir = ""
            private set
    }
}
