/*
 * Routes content-URI creation for files between two providers: a process-wide flag, written by
 * setRestrictedEnabled, makes getUri use the restricted authority when true and the default app
 * authority otherwise.
 */
package com.tencent.wemeet.sdk.fileprovider

import android.content.Context
import android.net.Uri
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

object FileProviderSwitch {
    /**
     * Starts false, so the default authority is used until the flag is enabled.
     */
    private var restrictedEnabled = false

    fun setRestrictedEnabled(value: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "restricted_enable: $value", null,
            "WeMeetFileProvider.kt", "enableRestrictedProviderConfig", 42
        )
        restrictedEnabled = value
    }

    fun getUri(context: Context, file: File): Uri {
        return if (restrictedEnabled) {
            WeMeetRestrictedFileProviderImpl.getUriForFile(context, file)
        } else {
            WeMeetFileProviderImpl.getUriWithAppAuthority(context, file)
        }
    }
}
