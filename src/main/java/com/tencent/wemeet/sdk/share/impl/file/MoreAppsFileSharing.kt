/*
 * Shares a local file with other apps by wrapping an ACTION_VIEW intent for the file's content URI
 * in a system chooser titled with the file name, then finishing the hosting activity.
 * isAppInstalled always returns true, so this option is never treated as missing an app.
 */
package com.tencent.wemeet.sdk.share.impl.file

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.logError
import sharing2.ShareParams
import java.io.File
import java.lang.ref.WeakReference

/**
 * [MoreAppsFileSharing]
 *
 * 文件以其他应用方式分享
 *
 * @param [params] [ShareParams] 分享参数
 */
class MoreAppsFileSharing(private val params: ShareParams) : Sharing() {

    override fun doShare(activity: Activity) {
        val activityRef = WeakReference(activity).get() ?: return
        try {
            val file = File(params.filePath)
            // The chosen app reads the file through this URI, which the grant flags below open for
            // reading and writing.
            val fileUri = FileProviderSwitch.getUri(activityRef, file)
            try {
                val intent = Intent.createChooser(Intent(Intent.ACTION_VIEW).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The line above replaces the flags, and this line and the next OR in the URI
                    // grants so NEW_TASK is kept.
                    flags = flags or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    flags = flags or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                    // The wildcard type lets any viewer match, so the chooser is not limited to
                    // one kind of file.
                    setDataAndType(fileUri, "*/*")
                }, file.name)
                activityRef.startActivity(intent)
            } catch (e: Exception) {
                logError(e, "try to open file: $ with Intent ACTION_VIEW failed!")
            }
            // Runs whether or not the chooser started, because the inner catch swallows launch
            // errors.
            activityRef.finish()
        } catch (e: ActivityNotFoundException) {
            LogTag.DEFAULT.w("file share to apps error: ${e.message}")
        }
    }

    override fun isAppInstalled(context: Context): Boolean {
        return true
    }
}
