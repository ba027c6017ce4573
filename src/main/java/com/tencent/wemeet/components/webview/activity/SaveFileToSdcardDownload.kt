/*
 * Reports the file's share path to the activity as saved, rewritten to the /sdcard prefix; a null
 * share path reports nothing.
 */
package com.tencent.wemeet.components.webview.activity

import java.io.File

internal suspend fun saveFileToSdcardDownload(activity: UIWebViewActivity, path : String) {
    val p = activity.getShareFilePath(File(path)) ?: ""
    if(p.isNotEmpty()) {
        // E.g. /storage/emulated/0/Download/a.pdf becomes /sdcard/Download/a.pdf.
        val destPath = p.replace("/storage/emulated/0", "/sdcard")
        activity.notifyFileSaved(destPath, 1)
    }
}
