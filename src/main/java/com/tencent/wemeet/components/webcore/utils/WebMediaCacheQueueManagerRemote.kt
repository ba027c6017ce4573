/*
 * Forwards media-cache bucket requests to a remote RemoteWebMediaCacheQueueManager over a binder,
 * which is fetched once when the object first initialises. addMediaCache and
 * removeAllMediaInBucket both launch on an IO coroutine scope and make the service call through
 * callSafely. addMediaCache then switches to the main dispatcher to run its callback. When no
 * binder was obtained, service stays null and the remote calls are skipped, but addMediaCache
 * still runs its callback.
 */
package com.tencent.wemeet.components.webcore.utils

import com.tencent.thumbplayer.api.common.TPDebugTrackingInfo
import com.tencent.thumbplayer.api.player.ITPPlayer
import com.tencent.wemeet.components.webcore.RemoteWebMediaCacheQueueManager
import com.tencent.wemeet.ipc.RemoteCommunicateCtrl
import com.tencent.wemeet.ipc.callSafely
import com.tencent.wemeet.sdk.appcommon.Variant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WebMediaCacheQueueManagerRemote: PlayerFactory {
    /**
     * The binder is looked up under the ServerStub class name. The value is null if
     * createMainBinderBlock returns no binder.
     */
    private val service: RemoteWebMediaCacheQueueManager? =
            RemoteCommunicateCtrl.instance.createMainBinderBlock(
                RemoteWebMediaCacheQueueManagerServer.ServerStub::class.java.name,
                null
            )?.let {
                RemoteWebMediaCacheQueueManager.RemoteWebMediaCacheQueueManagerStub.asInterface(it)
            }
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    fun getPlaylist(url: String): List<Any> {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun createPlayer(url: String): ITPPlayer {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun getDebugInfo(url: String): List<TPDebugTrackingInfo> {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun addMediaCache(
        bucketKey: String,
        params: Variant,
        callback: () -> Unit
    ) {
        // The remote call uses params.copy() rather than the caller's object, because the value is
        // read later on an IO thread.
        val newParams = params.copy()
        scope.launch {
            service?.let {
                callSafely(it) {
                    addPlayerInBucket(bucketKey, newParams)
                }
            }
            // The callback runs on the main thread after the remote call finishes or is skipped.
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }

    override fun removeAllMediaInBucket(bucketKey: String) {
        scope.launch {
            // Unlike addMediaCache, this method takes no callback, so callers cannot tell when the
            // removal has been sent.
            service?.let {
                callSafely(it) {
                    removeAllMediaInBucket(bucketKey)
                }
            }
        }
    }

}
