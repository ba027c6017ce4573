/*
 * Hands out the single PreviewHostBinder object for every request and ignores params; @Keep
 * preserves the class so it can still be found by the name that createPreviewHost passes.
 */
package com.tencent.wemeet.module.chat.remote

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.Keep
import com.tencent.wemeet.ipc.BinderFactory
import com.tencent.wemeet.sdk.util.log.logDebug

@Keep
internal class PreviewHostBinderFactory : BinderFactory {
    override fun createBinder(params: Bundle?, callback: (IBinder?) -> Unit) {
        logDebug("createBinder", "PreviewHost.kt", "createBinder", 70)
        callback(PreviewHostBinder)
    }
}
