/*
 * Throttles collection of a flow. Each value waits holdTime and reaches action only if no newer
 * value replaced it. Inputs arriving faster than holdTime still force one output once
 * forceOutputTime has passed since the last output.
 */
package com.tencent.wemeet.sdk.appcommon.coroutines

import android.os.SystemClock

import androidx.annotation.MainThread

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * hold time for collector to ignore, while still remember the latest value of inputs
 * @param holdTime 收集完一次数据后，多久不再收集数据。需要时间流动。
 * @param forceOutputTime 多久后开始，长时间不展示最后一个数据，要强制输出
 * @param action 需要慢速执行的任务
 */
@MainThread
suspend fun <T> Flow<T>.slowCollect(holdTime: Long, forceOutputTime: Long, action: suspend (value: T) -> Unit) {
    var lastestValue: T? = null
    var lastOutputTime = 0L
    var lastInputTime = 0L
    this.collect { value ->
        lastestValue = value
        val curTime = SystemClock.elapsedRealtime()
        var force = false
        // Example: holdTime 300 and forceOutputTime 1000. An input 100 ms after the previous one
        // falls within the hold, so it forces output only if the last output was at least 1000 ms
        // ago.
        if (lastInputTime + holdTime > curTime) {
            if (lastOutputTime + forceOutputTime <= curTime) {
                force =
                    true // 该输入快要抛弃掉了，但是已经到了强制输出的时间了，就强制输出一次
            }
        } else {
            lastOutputTime = curTime // 该输入有效，输出，就刷新一下lastOutputTime
        }
        lastInputTime = curTime

        if (!force) {
            delay(holdTime)
        }
        // ★★★注意，这里不是用times去统计刷新次数，而是人肉delay后，lastestValue在途中有没有变化，来决定要不要继续分发producer的数据
        // delay全程是在新的最后一个数据下，重新delay的。
        if (this is StateFlow<*>) {
            @Suppress("UNCHECKED_CAST")
            lastestValue = this.value as T?
        }
        if (lastestValue === value || force) {
            action(value)
            lastOutputTime = SystemClock.elapsedRealtime()
        }

    }
}
