/*
 * Deletes the temporary "tbs_file" folder under the application cache directory.
 * deleteTbsFileSDKTempDirs is the only public entry point. It switches to the IO dispatcher,
 * removes a plain file at that path directly, or walks a directory bottom-up through
 * deleteRecursively.
 */
package com.tencent.wemeet.module.chat.view.util

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.StorageUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileUtil {

    /**
     * Evaluated once, when FileUtil is first touched, so AppGlobals must already hold the
     * application by then.
     */
    val tbsFilePath = AppGlobals.getApplication().cacheDir.absolutePath +
        File.separator + "tbs_file"

    private fun deleteRecursively(file: String): Boolean {
        var flag = true
        val f = if (file.endsWith(File.separator)) {
            File(file)
        } else {
            File(file)
        }

        // listFiles returns null for a non-directory or an unreadable one, so such a path skips
        // straight to deleting itself.
        f.listFiles()?.let {

            for (delFile in it) {
                if (delFile.isFile) {
                    removeFile(delFile)
                } else if (delFile.isDirectory) {
                    // Only a failing subdirectory stops the loop and makes the whole call return
                    // false. Results from removeFile are not checked.
                    flag = deleteRecursively(delFile.absolutePath)
                    if (!flag) {
                        break
                    }
                }
            }
        }

        if (!flag) {
            return false
        }
        // Children are cleared first because File.delete cannot remove a non-empty directory.
        return f.delete()
    }

    private fun removeFile(file: File) {
        StorageUtils.deleteFileSafely(file)
    }

    suspend fun deleteTbsFileSDKTempDirs() {
        withContext(Dispatchers.IO) {
            val dir = File(tbsFilePath)
            if (!dir.exists()) {
                return@withContext
            }

            if (dir.isFile) {
                removeFile(dir)
                return@withContext
            }

            if (dir.isDirectory) {
                // The boolean result is discarded.
                deleteRecursively(tbsFilePath)
            }
        }
    }
}
