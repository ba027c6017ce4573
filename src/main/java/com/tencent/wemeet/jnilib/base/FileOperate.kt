/*
 * Opens a local file. It converts the file URI to a provider URI, guesses a MIME type from the
 * extension, and starts a viewer with read and write grants. Any failure is logged and yields
 * false.
 */
package com.tencent.wemeet.jnilib.base

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.fileprovider.FileUriProvider

/**
 * 文件系统协议,打开本地文件
 */
internal object FileOperate {

    fun operate(uri: Uri): Boolean {
        return try {
            val context = BaseSDKContext.app.context
            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            // toFile() throws unless the scheme is file, which OperateManager ensures by routing
            // only file URIs here.
            val uriFile = FileUriProvider.instance.getUri(BaseSDKContext.app.context, uri.toFile())
            val extension: String? = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            // 由扩展名得到 MIME 类型, 未知时用 */*
            val mimeType: String = extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) } ?: "*/*"
            ContextCompat.startActivity(
                    context,
                    intent.setDataAndType(uriFile, mimeType),
                    null
            )
            true
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "FileOperate.kt", "operate", 34)
            false
        }
    }

}
