/*
 * Moves every entry of the legacy "Temp" folder under the app's data directory into a new "Temp"
 * location built from AppDirManager's directory path, one rename per entry, and logs each result.
 * When the legacy folder exists, the target folder is created if missing before the moves. After
 * the moves, the legacy folder is deleted only if it is empty, and the elapsed time and entry
 * count are logged. When no legacy folder exists, the function only logs that fact.
 */
package com.tencent.wemeet.sdk.launch

import app.storage.AppDirs
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

internal fun renameTempTaskRun(logPrefix: String) {
    // "Temp" is appended with no separator, so this expects getDirPath to return a path ending in
    // one; for example "/data/x/" gives "/data/x/Temp".
    val tempDirFile = AppDirManager.getDirPath(AppGlobals.application, 2) + "Temp"
    val oldTempDirFile =
        AppDirs.getDataDir(AppGlobals.application).absolutePath + File.separatorChar + "Temp"
    val oldTempDirFileRef = File(oldTempDirFile)
    if (oldTempDirFileRef.exists()) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$logPrefix, TempDirFile $tempDirFile", null, "RenameTempTask.kt", "invokeSuspend", 25)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$logPrefix, oldTempDirFile $oldTempDirFileRef", null, "RenameTempTask.kt", "invokeSuspend", 26)
        val startTime = System.currentTimeMillis()
        val tempDirFileRef = File(tempDirFile)
        // If the folder cannot be created, each rename below returns false and every entry stays
        // in the old folder.
        if (!tempDirFileRef.exists()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "$logPrefix, create new temp dir!", null, "RenameTempTask.kt", "invokeSuspend", 31)
            tempDirFileRef.mkdir()
        }
        // listFiles returns null when the path is not a readable directory, and then the whole
        // block is skipped, including cleanup and the timing log.
        val files = oldTempDirFileRef.listFiles()
        files?.run {
            for (oldFile in this) {
                val targetFilePath = tempDirFile + File.separatorChar + oldFile.name
                // A false result leaves that entry in the old folder.
                val renameResult = oldFile.renameTo(File(targetFilePath))
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "$logPrefix, rename file = $targetFilePath ; result = $renameResult",
                    null, "RenameTempTask.kt", "invokeSuspend", 39
                )
                if (renameResult) {
                    oldFile.delete()
                }
            }
            // Only runs when the old directory has no entries left after the moves, so it is
            // kept in place if any rename failed.
            if (oldTempDirFileRef.list()?.isEmpty() == true) {
                val deleteResult = oldTempDirFileRef.delete()
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "$logPrefix, deleteOldTempResult = $deleteResult",
                    null, "RenameTempTask.kt", "invokeSuspend", 47
                )
            }
            // The logged size is the number of entries listed before the moves, not bytes; three
            // entries log 3 even if some renames failed.
            val endTime = System.currentTimeMillis()
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "$logPrefix, rename use time  = ${endTime - startTime}; copy file size = ${this.size}",
                null, "RenameTempTask.kt", "invokeSuspend", 50
            )
        }
    } else {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$logPrefix,no old temp dir exist!", null, "RenameTempTask.kt", "invokeSuspend", 53)
    }

}
