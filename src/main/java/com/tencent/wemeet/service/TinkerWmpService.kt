/*
 * Connects Tinker hot-patch results to a host service that the module runtime looks up by id 43.
 * init resets the dex2oat state when flagged and subscribes to kill or rollback requests. It then
 * reports foreground or background state, and either call forces a patch check. launchPatchCheck
 * reads a patch result left on disk on the IO dispatcher and deletes the files behind it. On Main
 * it notifies TinkerWrapper, records statistics and asks the service for a restart after a
 * successful patch that differs from the loaded one. isCurrentHandle keeps checks from
 * overlapping. currentAbi is set from outside and is used only in statistics.
 */
package com.tencent.wemeet.service

import android.os.Build
import android.os.Process
import android.text.TextUtils
import app.patch.TinkerFileUtil
import com.tencent.tinker.lib.service.PatchResult
import com.tencent.tinker.lib.tinker.Tinker
import com.tencent.tinker.lib.util.TinkerServiceInternals
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil
import com.tencent.tinker.loader.shareutil.ShareTinkerLog
import com.tencent.wemeet.TinkerWrapper
import com.tencent.wemeet.WeMeetPatchResult
import com.tencent.wemeet.WeMeetUpgradePatch
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationActivityStateObserver
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.coroutines.CoroutineScopes
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus as AppEventBus
import event.TinkerPatchResultEvent

object TinkerWmpService {
    private var service: Service? = null
    @Volatile
    private var isCurrentHandle: Boolean = false
    /**
     * Stays empty until setCurrentAbi is called, and joinCurrentAbi reports "unknown" while it is
     * empty.
     */
    private var currentAbi: Array<String> = arrayOf()
    /**
     * 判断是否为新装的补丁包
     */
    private fun isNewPatch(result: PatchResult): Boolean {
        val tinker = Tinker.with(AppGlobals.getApplication())
        if (tinker.isTinkerLoaded()) {
            val tinkerLoadResult = tinker.getTinkerLoadResultIfPresent()
            // Versions are compared only when both are known. For example, a loaded "1.0" and a
            // result "1.1" count as a new patch.
            if (null != tinkerLoadResult && tinkerLoadResult.currentVersion != null && result.patchVersion != null) {
                return result.patchVersion != tinkerLoadResult.currentVersion
            }
        }
        // When no patch is loaded or either version is null, the patch counts as new, so a
        // successful result leads to a restart request.
        return true
    }

    /**
     * Deletes the raw patch file unless it lies in a "patch-" directory under the tinker directory
     */
    private fun cleanRawPatchFile(file: File) {
        // Nothing is deleted unless SharePatchFileUtil.isLegalFile accepts the file.
        if (SharePatchFileUtil.isLegalFile(file)) {
            ShareTinkerLog.w("TinkerWmpService", "deleteRawPatchFile rawFile path: %s", file.path)
            val name = file.name
            // For example, tinker/patch-abc/patch-abc.apk is kept, and downloads/patch-abc.apk is
            // deleted because its parent lacks the "patch-" prefix. update.apk is deleted wherever
            // it lies.
            if (name.startsWith("patch-") && name.endsWith(".apk")) {
                // A missing parent or grandparent returns without deleting anything.
                val parentFile = file.parentFile ?: return
                if (!parentFile.name.startsWith("patch-")) {
                    SharePatchFileUtil.safeDeleteFile(file)
                    return
                }
                val parentFile2 = parentFile.parentFile ?: return
                if (parentFile2.name != "tinker" && parentFile2.name != "wc_tinker_dir") {
                    SharePatchFileUtil.safeDeleteFile(file)
                }
            } else {
                SharePatchFileUtil.safeDeleteFile(file)
            }
        }
    }

    /**
     * For example, ["arm64-v8a", "armeabi-v7a"] gives "arm64-v8a,armeabi-v7a".
     */
    private fun joinCurrentAbi(): String {
        if (currentAbi.isEmpty()) return "unknown"
        var result = ""
        for ((index, abi) in currentAbi.withIndex()) {
            result += (if (index == 0) abi else ",$abi")
        }
        return result
    }

    /**
     * Handler for the service's event 0. A map without op_type is ignored.
     */
    private fun handleKillRequest(params: Variant.Map) {
        if (params.has("op_type")) {
            when (val type = params.getInt("op_type")) {
                // Finishes all activities first, then kills this process by its own pid.
                0 -> {
                    ShareTinkerLog.i("TinkerWmpService", "app is in background do kill process")
                    ActivityStackManager.finishAllActivities()
                    Process.killProcess(Process.myPid())
                }
                // Finishes activities and hands off to TinkerFileUtil.rollbackPatch2. No kill call
                // is made on this path.
                1 -> {
                    ShareTinkerLog.i("TinkerWmpService", "do rollback kill process")
                    ActivityStackManager.finishAllActivities()
                    TinkerFileUtil.rollbackPatch2(AppGlobals.getApplication())
                }
                else -> LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid type:$type", null, "TinkerWmpService.kt", "init\$lambda\$1", 71)
            }
        }
    }

    private fun statPatchResult(result: WeMeetPatchResult) {
        // Both statistics events need a non-empty patchVersion. launchPatchCheck has already
        // turned a null version into "", so a result without a version produces no statistics.
        if (!TextUtils.isEmpty(result.patchVersion)) {
            Statistics.statSticky(
                "tinker_patch_result_code",
                mapOf(
                    "is_success" to (if (result.isSuccess) "1" else "0"),
                    "error_reason" to (result.throwableString),
                    "patch_version" to (result.patchVersion),
                    "is_dex2oat_generated" to (if (result.isOatGenerated)"1" else "0"),
                    "apk_abi" to joinCurrentAbi(),
                    "logic_app_version" to TinkerWrapper.getLogicVersion(),
                    "base_apk_version" to TinkerWrapper.getBaseApkVersion()
                )
            )
            // On success, stores whether oat was generated along with the build fingerprint
            // current at that moment.
            if (result.isSuccess) {
                val oat = result.isOatGenerated
                val currentFingerPrint = Build.FINGERPRINT
                ShareTinkerLog.i("TinkerWmpService", "patch success, oat:${oat} fingerprint:${currentFingerPrint}")
                TinkerWrapper.setNeedDex2Oat(result.isOatGenerated)
                TinkerWrapper.setCurrentFingerPrint(currentFingerPrint)
            }
        }
        // The cost breakdown is sent only for results that have a version and succeeded.
        if (!TextUtils.isEmpty(result.patchVersion) && result.isSuccess) {
            Statistics.statSticky(
                "tinker_patch_detail_cost_time",
                mapOf(
                    "patch_version" to (result.patchVersion),
                    "total_cost_time" to (result.totalCostTime.toString()),
                    "dex_cost_time" to (result.dexCostTime.toString()),
                    "so_cost_time" to (result.soCostTime.toString()),
                    "res_cost_time" to (result.resCostTime.toString()),
                    "is_dex2oat_generated" to (if (result.isOatGenerated)"1" else "0"),
                    "apk_abi" to joinCurrentAbi(),
                    "logic_app_version" to TinkerWrapper.getLogicVersion(),
                    "base_apk_version" to TinkerWrapper.getBaseApkVersion()
                )
            )
        }
        // Runs in every case, and only after the statistics above have read the logic and base apk
        // versions.
        TinkerWrapper.setApkVersion("", "")
    }

    fun init() {
        ShareTinkerLog.i("TinkerWmpService", "init tinker wmp service")
        // Clears the dex2oat state and turns the flag off, so the reset does not run again on a
        // later init until the flag is set again.
        if (TinkerWrapper.isNeedResetDex2Oat()) {
            ShareTinkerLog.i("TinkerWmpService", "app version changed, reset dex2oat config")
            TinkerWrapper.clearNeedDex2Oat()
            TinkerWrapper.setNeedResetDex2Oat(false)
        }
        // The service must be in place before markResumed or markStopped below, since both do
        // nothing while it is null.
        service = ModuleRuntime.app.getService(43)
        service?.subscribe(0, ::handleKillRequest)
        // The current foreground state decides which lifecycle method is reported first. Both
        // force a patch check.
        if (ApplicationActivityStateObserver.isForeground()) {
            ShareTinkerLog.i("TinkerWmpService", "init marked resumed")
            markResumed()
        } else {
            ShareTinkerLog.i("TinkerWmpService", "init marked stopped")
            markStopped()
        }

    }

    fun forceEmergencyMode(): Boolean {
        // Serves as an output slot that the service fills during call 4. It stays false when the
        // service is null.
        val params = Variant.ofBoolean(false)
        service?.call(4, Variant.NULLPTR, params.variant)
        ShareTinkerLog.i("TinkerWmpService", "force emergency mode:${params.asBoolean()}")
        return params.asBoolean()
    }

    fun isEmergencyEnabled(): Boolean {
        val params = Variant.newMap()
        service?.call(3, Variant.NULLPTR, params.variant)
        // Returns false when the service is null or the reply has no "enable" entry.
        return if (params.has("enable")) params.getBoolean("enable") else false
    }

    fun markResumed() {
        service?.let {
            // Method 0 reports that the app moved to the foreground. Method 1 in markStopped
            // reports the background.
            it.call(0, Variant.NULLPTR)
            ShareTinkerLog.i("TinkerWmpService", "check onResumed")
            launchPatchCheck(true)
        }
    }

    fun markStopped() {
        service?.let {
            it.call(1, Variant.NULLPTR)
            ShareTinkerLog.i("TinkerWmpService", "check onStopped")
            launchPatchCheck(true)
        }
    }

    fun markNeedRestart(style: Int) {
        ShareTinkerLog.i("TinkerWmpService", "markNeedRestart:$style")
        service?.let {
            // The style goes to method 2 as an int. launchPatchCheck passes 0 after a successful
            // new patch.
            it.call(2, Variant.ofInt(style).variant, Variant.NULLPTR)
        }

    }

    fun launchPatchCheck(force: Boolean) {
        ShareTinkerLog.i("TinkerWmpService", "check:${force} need:${TinkerWrapper.getNeedReportPatchState()} isCurrentHandle:${isCurrentHandle}")
        // For example, force=true with the report flag off returns at once. force=false skips the
        // flag test and is stopped only by isCurrentHandle.
        if ((force && !TinkerWrapper.getNeedReportPatchState()) || isCurrentHandle) return
        isCurrentHandle = true
        CoroutineScopes.appScope.launch(Dispatchers.IO) {
            var result: WeMeetPatchResult? = null
            val patchResultFile = File(
                AppGlobals.getApplication().filesDir,
                "patch_result.info"
            )
            val lockFile = File(
                AppGlobals.getApplication().filesDir,
                "patch_result.flag"
            )
            // A result is read only when the flag file exists and the result file passes
            // isLegalFile.
            if (lockFile.exists() && SharePatchFileUtil.isLegalFile(patchResultFile)) {
                result = WeMeetUpgradePatch.loadPatchResult(AppGlobals.getApplication())
                if (null != result) {
                    // Nulls are replaced with "", so the File built from rawPatchFilePath and the
                    // notifications below get non-null strings.
                    if (null == result.rawPatchFilePath) {
                        result.rawPatchFilePath = ""
                    }

                    if (null == result.patchVersion) {
                        result.patchVersion = ""
                    }
                    with(result) {
                        ShareTinkerLog.i("TinkerWmpService", "patchInfo: version:" +
                                "${patchVersion} " +
                                "success:${isSuccess} " +
                                "rawFilePath:${rawPatchFilePath} " +
                                "useEmergencyMode:${useEmergencyMode} " +
                                "totalCostTime:${totalCostTime} " +
                                "dexCostTime:${dexCostTime} " +
                                "soCostTime:${soCostTime} " +
                                "resCostTime:${resCostTime} " +
                                "dexoptTriggerTime:${dexoptTriggerTime} " +
                                "isOatGenerated:${isOatGenerated}")
                    }
                    // Both files are removed after a successful read, so the same result is not
                    // handled twice. The patch service process is killed afterwards.
                    ShareTinkerLog.w("TinkerWmpService", "delete patch result and flag file")
                    SharePatchFileUtil.safeDeleteFile(patchResultFile)
                    SharePatchFileUtil.safeDeleteFile(lockFile)
                    TinkerServiceInternals.killTinkerPatchServiceProcess(AppGlobals.getApplication())
                }
                // loadPatchResult gave nothing, so both files stay on disk for a later check.
                if (result == null) {
                    ShareTinkerLog.e("TinkerWmpService", "patch result is unexpected null")
                }
            } else {
                ShareTinkerLog.i("TinkerWmpService", "no patch result file will do nothing")
            }

            // Without a result, the guard is released here on IO. With one, it stays set until the
            // Main block below finishes.
            if (result == null) {
                ShareTinkerLog.i("TinkerWmpService", "empty result mark false")
                isCurrentHandle = false
            } else {
                ShareTinkerLog.i("TinkerWmpService", "send tinker patch result event")
                AppEventBus.getDefault().post(TinkerPatchResultEvent())
            }
            ShareTinkerLog.i("TinkerWmpService", "patch result is null:${result == null}")
            result?.let {
                cleanRawPatchFile(File(it.rawPatchFilePath))
                // Clearing the flag makes later forced checks return early until something sets it
                // again.
                TinkerWrapper.setNeedReportPatchState(false)
                withContext(Dispatchers.Main) {
                    if (it.isSuccess) {
                        ShareTinkerLog.i("TinkerWmpService", "patch success, please restart process")
                        TinkerWrapper.notifyApplySuccess(it.rawPatchFilePath, it.patchVersion)
                    } else {

                        ShareTinkerLog.i("TinkerWmpService", "patch fail, please check reason")
                        // An empty throwableString is reported as "unknown_error" in the failure
                        // notice, while the log line prints the raw value.
                        val failedReason = if (TextUtils.isEmpty(it.throwableString)){
                            "unknown_error"
                        } else {
                            it.throwableString
                        }
                        ShareTinkerLog.e("TinkerWmpService", "reason:${it.throwableString}")
                        TinkerWrapper.notifyApplyFailed(it.rawPatchFilePath, it.patchVersion, failedReason)
                    }
                    statPatchResult(it)
                    if (it.isSuccess) {
                        // A restart is requested only for a success whose version differs from the
                        // loaded one, according to isNewPatch.
                        if (isNewPatch(it)) {
                            ShareTinkerLog.i("TinkerWmpService", "success And need kill")
                            markNeedRestart(0)
                        }
                    }
                    ShareTinkerLog.i("TinkerWmpService", "has result mark false")
                    isCurrentHandle = false
                }
            }

        }

    }

    fun setCurrentAbi(currentAbi: Array<String>) {
        // Replaces the array that joinCurrentAbi reads for the "apk_abi" statistic.
        TinkerWmpService.currentAbi = currentAbi
    }
}
