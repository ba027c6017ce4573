package com.tencent.wemeet.components.webcore.utils

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.Keep
import com.tencent.wemeet.components.webcore.RemoteWebMediaCacheQueueManager
import com.tencent.wemeet.ipc.BinderFactory
import com.tencent.wemeet.ipc.crossRunOnUiBlock
import com.tencent.wemeet.sdk.appcommon.Variant

@Keep
object RemoteWebMediaCacheQueueManagerServer : RemoteWebMediaCacheQueueManager.RemoteWebMediaCacheQueueManagerStub() {

    override fun addPlayerInBucket(
        bucketKey: String,
        params: Variant
    ) {
        // The bucket work is handed to crossRunOnUiBlock rather than run directly on the incoming
        // binder call.
        crossRunOnUiBlock {
            // The completion lambda is empty because the remote caller invokes its own callback
            // after this call returns.
            MediaCacheQueueManager.addMediaCache(bucketKey, params) {
            }
        }
    }

    override fun removeAllMediaInBucket(bucketKey: String) {
        crossRunOnUiBlock {
            MediaCacheQueueManager.removeAllMediaInBucket(bucketKey)
        }
    }

    // Its class name is the key under which the server binder is looked up
    @Keep
    class ServerStub : BinderFactory {
        override fun createBinder(params: Bundle?, callback: (IBinder?) -> Unit) {
            // Every request gets the same singleton server; params are ignored.
            callback(RemoteWebMediaCacheQueueManagerServer)
        }
    }
}
