/*
 * Restricted file provider: builds content URIs under the package name plus
 * ".fileprovider.restricted", separate from the default authority, and registers each created
 * instance with FileUriProvider.instance.
 */
package com.tencent.wemeet.sdk.fileprovider

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.fileprovider.FileUriProvider
import app.fileprovider.FileUriMapper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

class WeMeetRestrictedFileProviderImpl : FileProvider(), FileUriMapper {
    init {
        FileUriProvider.instance.setProvider(this)
    }

    companion object {
        private val AUTHORITY_SUFFIX = ".fileprovider.restricted"

        fun getAuthority(context: Context) = context.packageName + AUTHORITY_SUFFIX
        fun getUriForFile(context: Context, file: File): Uri {
            // resolves the default log tag; nothing is logged here
            LogTag.DEFAULT
            // FileProvider throws when, for example, the file lies outside the configured paths;
            // the message is logged and Uri.EMPTY is returned instead, so callers must check for
            // it.
            return try {
                FileProvider.getUriForFile(context, getAuthority(context), file)
            } catch (e: Exception) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "uri_file_path: ${e.message}", null,
                    "WeMeetRestrictedFileProviderImpl.kt", "getUriForFile", 26
                )
                Uri.EMPTY
            }
        }
    }

    override fun getUri(context: Context, file: File): Uri? {
        // Three arguments resolve to FileProvider's static method, not the two-argument companion
        // helper, so exceptions propagate here.
        return getUriForFile(context, context.packageName + AUTHORITY_SUFFIX, file)
    }
}
