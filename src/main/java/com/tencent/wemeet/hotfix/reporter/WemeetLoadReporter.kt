/*
 * Extends Tinker's default load reporter so patch-load failures are also logged through
 * ShareTinkerLog and TinkerWrapper's current applying path is reset to an empty string. Most
 * overrides call the superclass first and then add their own steps; onLoadPatchListenerReceiveFail
 * logs before delegating. onLoadResult and onLoadPatchVersionChanged leave the applying path
 * untouched. onLoadInterpret resets it only for a non-zero type.
 */
package com.tencent.wemeet.hotfix.reporter

import android.content.Context
import android.util.Log
import com.tencent.tinker.lib.reporter.DefaultLoadReporter
import com.tencent.tinker.loader.shareutil.ShareTinkerLog
import com.tencent.wemeet.TinkerWrapper
import java.io.File

class WemeetLoadReporter constructor(context: Context) : DefaultLoadReporter(context) {
    companion object {
        private const val TAG = "WemeetLoadReporter"
    }

    override fun onLoadPatchListenerReceiveFail(patchFile: File, errorCode: Int) {
        ShareTinkerLog.e(
            TAG,
            "tinker patch, pathFile = $patchFile , errorCode = $errorCode"
        )
        // Delegation comes after the log here, unlike the other overrides, but the path reset
        // still comes last.
        super.onLoadPatchListenerReceiveFail(patchFile, errorCode)
        TinkerWrapper.setCurrentApplyingPath("")
    }

    override fun onLoadResult(patchDirectory: File, loadCode: Int, cost: Long) {
        // Logs at error level even when the load succeeds, so every load outcome and its loadCode
        // land in the error log.
        super.onLoadResult(patchDirectory, loadCode, cost)
        ShareTinkerLog.e(
            TAG,
            "tinker patch, patchDirectory = $patchDirectory, loadCode = $loadCode"
        )
    }

    override fun onLoadException(e: Throwable, errorCode: Int) {
        super.onLoadException(e, errorCode)
        // Writes the trace to standard error as well, on top of whatever the default reporter
        // records.
        e.printStackTrace()
        TinkerWrapper.setCurrentApplyingPath("")
    }

    override fun onLoadPackageCheckFail(patchFile: File, errorCode: Int) {
        super.onLoadPackageCheckFail(patchFile, errorCode)
        ShareTinkerLog.e(
            TAG, "tinker patch, patchFile = $patchFile, errorCode = $errorCode"
        )
        // This reset follows every failure override except onLoadInterpret with type 0.
        TinkerWrapper.setCurrentApplyingPath("")
    }

    override fun onLoadPatchVersionChanged(
        oldVersion: String,
        newVersion: String,
        patchDirectoryFile: File,
        currentPatchName: String
    ) {
        // Only delegates, so a version change does not reset the applying path.
        super.onLoadPatchVersionChanged(oldVersion, newVersion, patchDirectoryFile, currentPatchName)
    }

    override fun onLoadPatchInfoCorrupted(
        oldVersion: String,
        newVersion: String,
        patchInfoFile: File
    ) {
        super.onLoadPatchInfoCorrupted(oldVersion, newVersion, patchInfoFile)
        ShareTinkerLog.e(
            TAG,
            "tinker patch, patchInfoFile = $patchInfoFile, oldVersion = $oldVersion, newVersion=$newVersion"
        )
        TinkerWrapper.setCurrentApplyingPath("")
    }

    override fun onLoadFileNotFound(file: File, fileType: Int, isDirectory: Boolean) {
        super.onLoadFileNotFound(file, fileType, isDirectory)
        ShareTinkerLog.e(
            TAG,
            "tinker patch, patchDirectory = $file, fileType = $fileType"
        )
        TinkerWrapper.setCurrentApplyingPath("")
    }

    override fun onLoadFileMd5Mismatch(file: File, fileType: Int) {
        super.onLoadFileMd5Mismatch(file, fileType)
        ShareTinkerLog.e(
            TAG,
            "tinker patch, patchDirectory = $file, fileType = $fileType"
        )
        TinkerWrapper.setCurrentApplyingPath("")
    }

    override fun onLoadInterpret(type: Int, e: Throwable) {
        super.onLoadInterpret(type, e)
        ShareTinkerLog.e(
            TAG,
            "tinker patch, patchInfoFile = $type,Throwable = ${Log.getStackTraceString(e)}"
        )
        // A type of 0 keeps the applying path, and any other type resets it.
        if (type != 0) {
            TinkerWrapper.setCurrentApplyingPath("")
        }
    }

}
