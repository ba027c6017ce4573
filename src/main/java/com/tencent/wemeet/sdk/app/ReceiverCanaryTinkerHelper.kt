/*
 * Wraps receiver registration and unregistration so that ReceiverCanary is notified before the
 * supplied block performs the real call, then returns the block's result.
 */
package com.tencent.wemeet.sdk.app

import android.content.BroadcastReceiver
import androidx.annotation.Keep
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.Callable

/**
 * 通过该类对 receiver 做前置检查
 */
@Keep
object ReceiverCanaryTinkerHelper {

    fun <R> onRegisterReceiver(receiver: BroadcastReceiver?, block: Callable<R>): R {
        try {
            ReceiverCanary.onRegisterReceiver(receiver)
            return block.call()
        } catch (e: IllegalStateException) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "IllegalStateException during registerReceiver: ${e.message}",
                null,
                "ReceiverCanaryTinkerHelper.kt",
                "onRegisterReceiver",
                12
            )
            ReceiverCanary.dump()
            throw RuntimeException(e)
        }
    }

    fun <R> onUnregisterReceiver(receiver: BroadcastReceiver?, block: Callable<R>): R {
        // Nothing is caught here, so failures from the canary or the block reach the caller as
        // thrown.
        ReceiverCanary.onUnregisterReceiver(receiver)
        return block.call()
    }

}
