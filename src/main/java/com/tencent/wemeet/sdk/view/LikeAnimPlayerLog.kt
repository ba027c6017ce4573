package com.tencent.wemeet.sdk.view

/**
 * Log switch of the like animation player, set by the view model's "enable log" signal.
 */
object LikeAnimPlayerLog {
    @Volatile
    var enabled: Boolean = false
}

fun LikeAnimPlayer.Companion.setLogEnabled(enable: Boolean) {
    LikeAnimPlayerLog.enabled = enable
}
