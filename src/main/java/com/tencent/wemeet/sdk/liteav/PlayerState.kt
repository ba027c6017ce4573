/*
 * Sealed set of states that CommonVodPlayer.getState derives from the raw player state, with
 * Unknown for unmapped values.
 */
package com.tencent.wemeet.sdk.liteav

sealed class PlayerState {
    object Stopped : PlayerState()
    object Error : PlayerState()
    object Idle : PlayerState()
    object Unknown : PlayerState()
    object Initialized : PlayerState()
    object Preparing : PlayerState()
    object Prepared : PlayerState()
    object Playing : PlayerState()
    object Paused : PlayerState()
    object Released : PlayerState()
}
