/*
 * Writes a Bitmap as a full-quality JPEG into the shared image collection. It builds a timestamp
 * file name, inserts a MediaStore row through ContactsMonitor.insert, then streams the compressed
 * bytes to the returned Uri, reporting success or failure to the optional callback as a boolean.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log

import com.tencent.qmethod.pandoraex.monitor.ContactsMonitor

import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BitmapSaver {
    private const val TAG = "tmboardKP:"

    fun saveBitmap(context: Context, bitmap: Bitmap, relativePath: String, callback: ResultCallback?, suffix: String) {
        try {
            // 生成JPEG图片的名字
            val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            var imageName = sdf.format(Date())
            if (!TextUtils.isEmpty(suffix)) {
                // The name is local time to the second, so a 14-digit stamp T with suffix "2"
                // becomes "T(2)" and is stored as "T(2).jpg".
                imageName += "($suffix)"
            }

            // 准备存储参数
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "$imageName.jpg")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            // The RELATIVE_PATH column exists only from Android Q, so relativePath is ignored on
            // older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            }
            // 插入MediaStore
            val uri = ContactsMonitor.insert(context.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // A null Uri means no row was created, so nothing is written and false is reported.
            if (uri == null) {
                Log.e(TAG, "uri is null")
                callback?.onResult(false)
                return
            }
            // 打开输出流，开始保存图片
            val outputStream = context.contentResolver.openOutputStream(uri)
            try {
                if (outputStream != null) {
                    // Quality 100 is the maximum, and compress returns whether encoding into the
                    // stream succeeded.
                    val result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    Log.i(TAG, "save current board result:$result")
                    callback?.onResult(result)
                }
            } catch (e: FileNotFoundException) {
                Log.e(TAG, "FileNotFoundException:$e")
                callback?.onResult(false)
            } catch (e: IllegalStateException) {
                Log.e(TAG, "IllegalStateException:$e")
                callback?.onResult(false)
            } finally {
                // The stream is closed on every exit from the inner try, including after a caught
                // exception.
                outputStream?.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onResult(false)
        }
    }
}
