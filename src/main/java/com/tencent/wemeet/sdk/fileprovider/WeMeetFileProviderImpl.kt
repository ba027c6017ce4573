/*
 * Default file provider: builds content URIs under the authority formed from the package name plus
 * ".fileprovider", e.g. "com.example.app.fileprovider" for package com.example.app. Each created
 * instance registers itself with FileUriProvider.instance as its FileUriMapper.
 */
package com.tencent.wemeet.sdk.fileprovider

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.fileprovider.FileUriProvider
import app.fileprovider.FileUriMapper
import com.tencent.wemeet.sdk.util.log.LogTag
import java.io.File

class WeMeetFileProviderImpl : FileProvider(), FileUriMapper {
    init {
        FileUriProvider.instance.setProvider(this)
    }

    companion object {
        private val AUTHORITY_SUFFIX = ".fileprovider"

        fun getAuthority(context: Context) = context.packageName + AUTHORITY_SUFFIX

        fun getUriWithAppAuthority(context: Context, file: File): Uri {
            // resolves the default log tag; nothing is logged here
            LogTag.DEFAULT
            val uri =
                FileProvider.getUriForFile(context, getAuthority(context), file)
            return uri
        }
    }

    /**
     * Builds the same authority as getAuthority and calls FileProvider's static getUriForFile,
     * which throws if the file lies outside the provider's configured paths.
     */
    override fun getUri(context: Context, file: File): Uri? {
        return getUriForFile(context, context.packageName + AUTHORITY_SUFFIX, file)
    }
}
