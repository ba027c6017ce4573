/*
 * Opens a chat file from a weakly held Activity, either in the in-app image preview screen or in
 * an external app picked through a system chooser. Both methods do nothing once the Activity has
 * been garbage-collected.
 */
package chat.ui

import android.app.Activity
import android.content.Intent
import com.tencent.wemeet.module.chat.activity.ChattingImagePreviewActivity
import com.tencent.wemeet.module.chat.view.im.ImageInfo
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.util.log.logError
import java.io.File
import java.lang.ref.WeakReference

object ChatFileOpener {

    /**
     * The Intent carries an ImageInfo under the "imageInfo" key, with filePath in two of its slots
     * and every other field left empty, false or zero.
     */
    fun previewImage(weakActivity: WeakReference<Activity>, filePath: String) {
        weakActivity.get()?.let { ctx ->
            val intent = Intent(ctx, ChattingImagePreviewActivity::class.java)
            intent.putExtra(
                "imageInfo", ImageInfo(
                    false, "", "", "",
                    0, 0, filePath, 0, "",
                    "", 0, 0, filePath, 0, "",
                    "", 0, 0, "", 0, ""
                )
            )
            ctx.startActivity(intent)
        }
    }

    fun openFile(weakActivity: WeakReference<Activity>, filePath: String) {
        weakActivity.get()?.let { ctx ->
            val file = File(filePath)
            // The content Uri comes from FileProviderSwitch, and the read and write grant flags
            // below give the chosen app access to it.
            val fileUri = FileProviderSwitch.getUri(ctx, file)
            val name = file.name
            try {
                ctx.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            .putExtra(Intent.EXTRA_STREAM, fileUri).setDataAndType(fileUri, "*/*"),
                        name
                    )
                )
            } catch (e: Exception) {
                // Any exception from startActivity is logged with the path and swallowed, so the
                // caller never sees the failure.
                logError(
                    e,
                    "try to open file: $filePath with Intent ACTION_VIEW failed!",
                    "ChatFileUtil.kt",
                    "openFileWithIntent",
                    67
                )
            }
        }
    }

}
