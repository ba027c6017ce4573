/*
 * Keeps a pool of pre-built ThumbPlayer instances keyed by media URL. Service 41 decides what the
 * pool holds: call 0 on add, 1 on take, 2 on bucket removal, 3 when a player is prepared.
 * addMediaCache registers a new player and prepares it itself only for live streams.
 * createPlayer(url) hands out a pooled player and removes it from the pool, or else builds a fresh
 * one. The players and debugInfos maps are shared by every path, and releasePlayer detaches
 * listeners before releasing a player.
 */
package com.tencent.wemeet.components.webcore.utils

import com.tencent.thumbplayer.api.asset.TPMediaAssetFactory
import com.tencent.thumbplayer.api.common.TPDebugTrackingInfo
import com.tencent.thumbplayer.api.player.ITPPlayer
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.logError
import collection.UrlMap
import player.PlayerBuilder

internal object MediaCacheQueueManager : PlayerFactory {

    /**
     * At most one player per URL. An entry leaves the map when it is handed out or released.
     */
    private val players = UrlMap<ITPPlayer>()
    /**
     * Tracking info for a URL collects from its player's listener. It is cleared when a player is
     * created, re-prepared or released, and drained by getDebugInfo.
     */
    private val debugInfos = UrlMap<MutableList<TPDebugTrackingInfo>>()

    override fun addMediaCache(bucketKey: String, params: Variant, callback: () -> Unit) {
        // The URL and is_live flag are read from the nested "param" map.
        val mediaParams = params.asMap()["param"].asMap()
        val url = mediaParams.getString("url")
        val isLive = mediaParams.getBoolean("is_live")
        val service = ModuleRuntime.app.getService(41)
        val data = Variant.ofMap()
        service.call(
            0,
            Variant.ofMap("url" to url, "bucket_key" to bucketKey),
            data
        )
        if (data.isEmpty()) {
            // 如果mjs侧没有处理参数，那就直接走由调用方控制prepare的业务流程
            return
        } else if (data.has("has_exist") && data.getBoolean("has_exist")) {
            // 如果已经创建了预调用player
            if (data.has("should_reset") && data.getBoolean("should_reset")) {
                rePreparePlayer(url)
            }
            // 都什么也不用做了
            return
        }

        // Every URL the service lists is released before the new player joins the pool.
        if (data.has("remove_list")) {
            val removeList = data["remove_list"].asList()
            removeList.forEach {
                val removeUrl = it.asString()
                releasePlayer(removeUrl)
            }
        }

        //实例化播放器
        debugInfos.remove(url)
        val newPlayer = createPlayer()
        // Once prepared, the player's URL is reported back through call 3.
        newPlayer.setOnPreparedListener { preparedPlayer ->
            reportPrepared(service, url, preparedPlayer)
        }

        newPlayer.setOnDebugTrackingInfoListener { trackingPlayer, trackingInfo ->
            recordDebugInfo(url, trackingPlayer, trackingInfo)
        }

        players[url] = newPlayer
        // 直接调用setDataSource, 节省调用方调用步骤
        if (isLive) {
            val tpMediaAsset = TPMediaAssetFactory.createUrlMediaAsset(url)
            newPlayer.setDataSource(tpMediaAsset)
            // A non-live player is pooled without a data source or prepare here.
            newPlayer.prepareAsync()
        }
        // The callback runs only on this path. Both early returns above skip it.
        callback()
    }

    /**
     * A pooled player is returned only when call 1's reply is non-empty and the URL is in the
     * pool. Otherwise a new, unconfigured player is built. A pooled player is removed before it is
     * returned, so later bucket removals no longer release it.
     */
    override fun createPlayer(url: String): ITPPlayer {
        val service = ModuleRuntime.app.getService(41)
        val retData = Variant.ofMap()
        service.call(
            1, Variant.ofMap("url" to url), retData
        )

        if (retData.isNotEmpty()) {
            // 如果之前已经预调用过player，那么取的时候需要直接拿出来，然后从map中删除
            if (players.containsKey(url)) {
                // 如果预调用的player状态是为完成状态，那么重新prepare一次
                if (retData.has("should_reset") && retData.getBoolean("should_reset")) {
                    rePreparePlayer(url)
                }
                // The containsKey check just above makes the non-null assertion hold.
                return players.remove(url)!!
            }
        }
        return createPlayer()
    }

    override fun getDebugInfo(url: String): List<TPDebugTrackingInfo> {
        // Draining read: a second call for the same URL returns an empty list.
        return if (debugInfos.containsKey(url)) debugInfos.remove(url)!! else emptyList()
    }

    override fun removeAllMediaInBucket(bucketKey: String) {
        val service = ModuleRuntime.app.getService(41)
        val removeData = Variant.ofMap()
        service.call(
            2, Variant.ofMap("bucket_key" to bucketKey), removeData
        )
        if (removeData.isEmpty()) {
            // 如果mjs侧没有处理参数，那就直接移除全部的预调用播放器，属于兜底方案
            players.keys.toList().forEach {
                // Keys are copied to a list first because releasePlayer removes entries from
                // players during the loop.
                val removeUrl = it as String
                releasePlayer(removeUrl)
            }
        } else if (removeData.has("remove_list")) {
            val removeList = removeData["remove_list"].asList()
            removeList.forEach {
                val removeUrl = it.asString()
                releasePlayer(removeUrl)
            }
        }
    }

    private fun reportPrepared(service: Service, url: String, player: ITPPlayer) {
        service.call(
            3,
            Variant.ofMap("url" to url)
        )
    }

    private fun recordDebugInfo(string: String, player: ITPPlayer, trackingInfo: TPDebugTrackingInfo) {
        // The list is created on the first event for a URL.
        if (!debugInfos.containsKey(string)) {
            debugInfos[string] = mutableListOf()
        }
        debugInfos[string]?.add(trackingInfo)
    }

    private fun createPlayer(): ITPPlayer {
        return PlayerBuilder.build(AppGlobals.application)
    }


    private fun rePreparePlayer(url: String) {
        val player = players[url] ?: return
        // 预加载出Player的prepared状态是3
        if (player.currentState != 3) {
            return
        }
        // Tracking info from the earlier prepare is dropped before preparing again.
        debugInfos.remove(url)
        try {
            // Stop then prepareAsync restarts preparation. Failures are only logged.
            player.stop()
            player.prepareAsync()
        } catch (e: Exception) {
            logError(e, "[ThumbPlayer] reprepare error")
        }
    }

    private fun releasePlayer(url: String) {
        // An unknown URL yields null, so the release steps are skipped, but its debug info is
        // still cleared.
        val player = players.remove(url)
        player?.setOnPreparedListener(null)
        player?.setOnDebugTrackingInfoListener(null)
        player?.release()
        debugInfos.remove(url)
    }
}
