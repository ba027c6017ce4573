/*
 * Receives patch files and chooses between emergency and normal patching from TinkerWrapper's
 * dex2oat flag before passing them to Tinker's patch service. In normal mode, onPatchReceived
 * calls startCheckPatchState, which subscribes to EventBus and schedules a five-minute main-thread
 * check. A TinkerPatchResultEvent cancels that check. If it still runs, launchPatchResultCheck
 * looks for result files on the IO dispatcher and clears the dex2oat flag when they are missing.
 * patchCheck adds environment, attempt-count and package-meta checks to the default check.
 */
package com.tencent.wemeet.hotfix.reporter

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.tencent.tinker.lib.listener.DefaultPatchListener
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals
import com.tencent.tinker.loader.shareutil.ShareTinkerLog
import com.tencent.wemeet.TinkerWrapper
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.coroutines.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import event.TinkerPatchResultEvent
import org.greenrobot.eventbus.EventBus as AppEventBus
import app.patch.PatchCheck
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class WemeetPatchListener constructor(context: Context) : DefaultPatchListener(context) {
    companion object {
        private const val TAG = "Tinker.SamplePatchListener"
    }
    /**
     * Bound to the main looper, so the delayed check runs on the same thread as onPatchResultEvent
     * (ThreadMode.MAIN).
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Shared by the scheduler and the event handler. It is null when no check is pending.
     */
    private var pendingCheckTask: Runnable? = null
    private val memoryClass: Int

    init {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // ActivityManager reports the per-app heap limit in megabytes. The value is passed later
        // to PatchCheck.checkPatchEnvironment.
        memoryClass = am.memoryClass
        ShareTinkerLog.i(TAG, "application maxMemory:$memoryClass")
    }

    private fun startCheckPatchState() {
        ShareTinkerLog.i(TAG, "start check patch state")
        // When dex2oat is not needed (emergency mode), nothing is registered or scheduled.
        if (TinkerWrapper.needDex2Oat()) {
            // EventBus throws if the same subscriber registers twice, hence the guard.
            if (!AppEventBus.getDefault().isRegistered(this)) {
                AppEventBus.getDefault().register(this)
            }
            // Cancels an earlier check, so repeated patches leave at most one pending.
            pendingCheckTask?.let { mainHandler.removeCallbacks(it) }
            pendingCheckTask = Runnable {
                launchPatchResultCheck()
            }.also {
                // 5 * 60 * 1000 = 300,000 ms, i.e. five minutes.
                mainHandler.postDelayed(it, 5 * 60 * 1000L)
            }
        }
    }

    private fun launchPatchResultCheck() {
        // check patch result file
        AppScope.launch(Dispatchers.IO) {
            val info = File(AppGlobals.application.filesDir, "patch_result.info")
            val flag = File(AppGlobals.application.filesDir, "patch_result.flag")
            // A missing flag file or an illegal info file both count as no result.
            if (!flag.exists() || !SharePatchFileUtil.isLegalFile(info)) {
                // no result generated
                ShareTinkerLog.e(TAG, "no patch result file generated")
                // With the flag cleared, the next onPatchReceived computes useEmergencyMode =
                // true.
                TinkerWrapper.setNeedDex2Oat(false)
            }
        }
    }

    override fun onPatchReceived(patchPath: String?): Int {
        ShareTinkerLog.i(TAG, "onPatchReceived:$patchPath")
        // A null or empty path returns -2 without touching any flags.
        if (patchPath != null && !TextUtils.isEmpty(patchPath)) {
            // When the device build fingerprint differs from the stored one, the dex2oat flag is
            // cleared, so this patch goes through emergency mode.
            if (TinkerWrapper.getCurrentFingerPrint() != Build.FINGERPRINT) {
                ShareTinkerLog.i(TAG, "not same fingerprint")
                TinkerWrapper.clearNeedDex2Oat()
            }
            // Read after the possible clear above, so a fingerprint mismatch always yields true.
            val useEmergencyMode = !TinkerWrapper.needDex2Oat()
            ShareTinkerLog.i(TAG, "useEmergencyMode:$useEmergencyMode")
            startCheckPatchState()
            return checkPackageAndRunPatchService(patchPath, useEmergencyMode)
        }
        return -2
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPatchResultEvent(event: TinkerPatchResultEvent) {
        ShareTinkerLog.i(TAG, "receive tinker patch result event")
        pendingCheckTask?.let {
            ShareTinkerLog.i(TAG, "remove patch result check")
            mainHandler.removeCallbacks(it)
            pendingCheckTask = null
        }
    }

    override fun patchCheck(path: String, patchMd5: String): Int {
        val patchFile = File(path)
        ShareTinkerLog.i(
            TAG,
            "receive a patch file: path, file size: " + SharePatchFileUtil.getFileOrDirectorySize(
                patchFile
            )
        )
        // The default check runs first. Each extra check runs only while the code is still 0, and
        // the first non-zero code is returned.
        val returnCode = super.patchCheck(path, patchMd5)
        if (returnCode == 0) {
            // 60 MB = 62,914,560 bytes of required free storage.
            val minRomSpace = 60 * 1024 * 1024L
            val checkResult = PatchCheck.checkPatchEnvironment(
                minRomSpace,
                memoryClass
            )
            if (checkResult != 0) {
                return checkResult
            }
        }
        if (returnCode == 0) {
            val patchPreferences = context.getSharedPreferences("tinker_share_config", Context.MODE_MULTI_PROCESS)
            // A per-md5 count stored in tinker_share_config; this class only reads it. A stored
            // value of 3 or more returns -23.
            val n = patchPreferences.getInt(patchMd5, 0)
            if (n >= 3) return -23
        }
        if (returnCode == 0) {
            val properties = ShareTinkerInternals.fastGetPatchPackageMeta(patchFile)
            // Missing package meta returns -24. The platform value is only logged and never
            // changes the result.
            if (properties == null) return -24
            val platform = properties.getProperty("platform")
            ShareTinkerLog.i(TAG, "get platform:$platform")
        }
        return returnCode
    }
}
