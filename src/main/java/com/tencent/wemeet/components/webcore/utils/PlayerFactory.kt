package com.tencent.wemeet.components.webcore.utils

import com.tencent.thumbplayer.api.common.TPDebugTrackingInfo
import com.tencent.thumbplayer.api.player.ITPPlayer
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.os.isDefaultProcess

/**
 * The web media cache: players prepared ahead per bucket (one bucket a page), handed out by url.
 * The main process holds the players ([MediaCacheQueueManager]); the web process forwards the
 * bucket calls to it ([WebMediaCacheQueueManagerRemote]).
 */
interface PlayerFactory {

    /** Prepares the media that params describe in the bucket; callback runs once it is queued. */
    fun addMediaCache(bucketKey: String, params: Variant, callback: () -> Unit)

    fun removeAllMediaInBucket(bucketKey: String)

    /** The player prepared for the url, or a new one. */
    fun createPlayer(url: String): ITPPlayer

    /** The debug tracking records of the url's prepared player; they are taken, not copied. */
    fun getDebugInfo(url: String): List<TPDebugTrackingInfo>

    companion object {
        @get:JvmName("instance")
        val instance: PlayerFactory
            get() = if (AppGlobals.application.isDefaultProcess()) {
                MediaCacheQueueManager
            } else {
                WebMediaCacheQueueManagerRemote
            }

        @JvmStatic
        fun getInstance(): PlayerFactory = instance
    }
}
