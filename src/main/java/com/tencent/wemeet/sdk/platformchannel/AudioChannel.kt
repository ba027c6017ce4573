/*
 * Exposes two methods on the "audio" platform channel, each of which turns a call into an Android
 * broadcast sent through RelationBootMonitor with the application context. The companion holds the
 * single instance and a map from method name to handler. getMethodHandlers returns that map, so
 * "NotifyHeadsetMicState" or "RequestHeadsetInfo" is looked up by name and runs the matching
 * suspend method on instance.
 */
package com.tencent.wemeet.sdk.platformchannel

import android.content.Intent
import com.tencent.qmethod.pandoraex.monitor.RelationBootMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class AudioChannel private constructor() : PlatformChannelService.PlatformMethodChannel("audio") {
    companion object {
        /**
         * This is the only instance, since the constructor is private, and both handler lambdas
         * dispatch to it.
         */
        val instance: AudioChannel = AudioChannel()
        private suspend fun dispatchNotifyHeadsetMicState(
            channel: AudioChannel,
            platformMethodCall: PlatformMethodCall,
            arg: Variant
        ) = channel.notifyHeadsetMicState(platformMethodCall, arg)

        private suspend fun dispatchRequestHeadsetInfo(channel: AudioChannel, platformMethodCall: PlatformMethodCall) =
            channel.requestHeadsetInfo(platformMethodCall)

        /**
         * Keys are the method names as callers send them; both entries are built with
         * createVoidMethod.
         */
        private val handlers = mapOf(
            "NotifyHeadsetMicState" to createVoidMethod { platformMethodCall, arg ->
                dispatchNotifyHeadsetMicState(instance, platformMethodCall, arg)
            },
            "RequestHeadsetInfo" to createVoidMethod { platformMethodCall, _ ->
                dispatchRequestHeadsetInfo(instance, platformMethodCall)
            }
        )
    }

    private suspend fun notifyHeadsetMicState(platformMethodCall: PlatformMethodCall, arg: Variant) {
        // only map arguments are handled
        if (arg.type() != 7) {
            return
        }
        val argMap = arg.asMap()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "notifyHeadsetMicState $argMap", null, "AudioChannel.kt",
            "notifyHeadsetMicState", 28
        )
        // The "state" entry is forwarded unchanged as the MIC_STATE extra, next to a fixed
        // PRODUCT_NAME.
        val state = argMap.getInt("state")
        val intent = Intent("wemeet.bluetooth.headset.ACTION_MIC_MUTE_STATE_CHANGE_RSP")
        intent.putExtra("MIC_STATE", state)
        intent.putExtra("PRODUCT_NAME", "wemeet")
        RelationBootMonitor.sendBroadcast(AppGlobals.application, intent)
    }

    private suspend fun requestHeadsetInfo(platformMethodCall: PlatformMethodCall) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "requestHeadsetInfo", null, "AudioChannel.kt",
            "requestHeadsetInfo", 39
        )
        // Only sends the request; nothing here waits for or reads a reply.
        val intent = Intent("custom.bluetooth.headset.GET_DEVICE_INFO_REQ")
        RelationBootMonitor.sendBroadcast(AppGlobals.application, intent)
    }

    override fun getMethodHandlers() = handlers
}
