/*
 * Sealed set of player events that CommonVodPlayer sends to its listener's onPlayerState as the
 * raw state changes.
 */
package com.tencent.wemeet.sdk.liteav

sealed class PlayerEvent {
    object Stopped : PlayerEvent()
    object Error : PlayerEvent()
    object Initialized : PlayerEvent()
    object Paused : PlayerEvent()
    object Ready : PlayerEvent()
    object Buffering : PlayerEvent()
    object Idle : PlayerEvent()
    object Seeking : PlayerEvent()
    object Playing : PlayerEvent()
    object Completed : PlayerEvent()
}
