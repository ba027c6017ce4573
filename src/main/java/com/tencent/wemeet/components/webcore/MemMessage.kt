/*
 * Carries one memory reading with URL, time, jvmMem, vss and rss values.
 */
package com.tencent.wemeet.components.webcore

data class MemMessage(
    val isTimer: Boolean,
    var url: String = "",
    var time: String = "",
    var jvmMem: Long = 0L,
    var vss: Long = 0L,
    var rss: Long = 0L
)
