/*
 * Writes a decoded image into the shared album and asks for the storage permission only when it is
 * needed. saveImage either saves at once or parks its arguments in three fields and requests the
 * permission. The screen must then pass its result to onRequestPermissionsResult, which takes the
 * parked arguments and either saves or logs. save does the decoding and writing on an IO thread.
 */
package album

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.context.findActivity
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves a local image file into the system album (Pictures/<package>). Below Android 10 the
 * storage permission is asked for first; a save waiting for it finishes when the screen hands the
 * result to [onRequestPermissionsResult].
 */
class AlbumSaver {
    /**
     * Only one pending save is held. A second saveImage before the result arrives overwrites these
     * fields, and the first onSaved never runs.
     */
    private var pendingContext: Context? = null
    private var pendingPath: String? = null
    private var pendingDone: (() -> Unit)? = null

    /** [onSaved] runs on the main thread once the image was written. */
    fun saveImage(context: Context, path: String, onSaved: (() -> Unit)? = null) {
        val activity = context.findActivity()
        // Asking for the permission needs an activity, so when none is found the save goes ahead
        // without the permission. From Android 10 on, no permission is requested at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || activity == null ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            save(context, path, onSaved)
            return
        }
        pendingContext = context
        pendingPath = path
        pendingDone = onSaved
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE)
    }

    /** The same save; the caller has already been granted what it needs. */
    fun saveToAlbum(context: Context, path: String) = save(context, path, null)

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val context = pendingContext
        val path = pendingPath
        val done = pendingDone
        // These are cleared before the result is checked, so a repeated or late callback finds
        // nothing to save.
        pendingContext = null
        pendingPath = null
        pendingDone = null
        // An empty array, as when the request is cancelled, counts as denied.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (granted && context != null && path != null) {
            save(context, path, done)
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "album save permission denied", null,
                "AlbumSaver.kt", "onRequestPermissionsResult", 0)
        }
    }

    /** Writes the image at [srcFilePath] without asking for anything; [onSaved] as in [saveImage]. */
    fun save(context: Context, srcFilePath: String, onSaved: (() -> Unit)? = null) {
        // The coroutine captures only the application context, not the context that was passed in.
        val appContext = context.applicationContext
        MainScope().launch {
            val saved = withContext(Dispatchers.IO) {
                val options = BitmapFactory.Options()
                // A file that cannot be decoded yields false, so onSaved is skipped and the
                // failure is logged.
                val bitmap = BitmapFactory.decodeFile(srcFilePath, options) ?: return@withContext false
                val relativePath = Environment.DIRECTORY_PICTURES + File.separator + appContext.packageName
                val name = "WeMeet-" + System.currentTimeMillis()
                val ret = StorageUtils.saveImageToGallery(appContext, bitmap, relativePath, name,
                    options.outMimeType ?: "image/JPEG")
                bitmap.recycle()
                ret
            }
            if (saved) {
                onSaved?.invoke()
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "failed to save $srcFilePath to album", null,
                    "AlbumSaver.kt", "save", 0)
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0x5a1
    }
}
