/*
 * Receives headset broadcasts and forwards mute-state and device-info payloads to an optional
 * listener. onReceive drops intents without an action, then compares the SENDER_PACKAGE extra with
 * a fixed package set, logging and returning when it does not match. Matching intents are routed
 * by action to one of two handlers. Each handler reads the VENDOR_NAME and PRODUCT_NAME extras and
 * calls the listener only when both are present. Exceptions thrown while handling are logged and
 * not rethrown.
 */
package com.tencent.wemeet.module.audio.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 耳机广播
 */
class HeadsetBroadcastReceiver(private val mListener: HeadsetListener?) : BroadcastReceiver() {

    /**
     * For both callbacks the handlers pass the VENDOR_NAME extra as the first argument and
     * PRODUCT_NAME as the second.
     */
    interface HeadsetListener {
        fun onDeviceInfo(serial: String, modelId: String)
        fun onMicMuteState(serial: String, mode: String)
    }

    companion object {

        private const val ACTION_MIC_MUTE_STATE_CHANGE = "custom.bluetooth.headset.ACTION_MIC_MUTE_STATE_CHANGE"
        private const val ACTION_GET_DEVICE_INFO_RSP = "custom.bluetooth.headset.GET_DEVICE_INFO_RSP"

        // 受信任的发送包名
        private val trustedPackages = setOf(
            "com.oplus.melody"
        )
    }

    /**
     * 获取发送广播的包名
     */
    private fun getSenderPackage(intent: Intent): String? {
        return intent.getStringExtra("SENDER_PACKAGE")
    }

    /**
     * 检查广播是否来自信任的数据源
     */
    private fun isTrustedSender(intent: Intent): Boolean {
        val senderPackage = getSenderPackage(intent)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "sender pkg: $senderPackage", null,
            "HeadsetBroadcastReceiver.kt", "isBroadcastFromTrustedSource", 66
        )
        
        // A missing extra yields null, which is not in the set, so the intent is rejected.
        return senderPackage in trustedPackages
    }
    
    private fun handleMicMuteState(intent: Intent) {
        val vendorName = intent.getStringExtra("VENDOR_NAME")
        val productName = intent.getStringExtra("PRODUCT_NAME")
        if (vendorName == null || productName == null) return
        mListener?.onMicMuteState(vendorName, productName)
    }
    
    private fun handleDeviceInfo(intent: Intent) {
        val vendorName = intent.getStringExtra("VENDOR_NAME")
        val productName = intent.getStringExtra("PRODUCT_NAME")
        if (vendorName == null || productName == null) return
        mListener?.onDeviceInfo(vendorName, productName)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Intents without an action are dropped before the sender check, so they produce no log
        // line.
        intent.action ?: return

        // 第一步：验证广播来源
        if (!isTrustedSender(intent)) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "Broadcast from untrusted source", null,
                "HeadsetBroadcastReceiver.kt", "onReceive", 22
            )
            return
        }

        // 第二步：处理广播内容
        val action = intent.action
        try {
            // Any other action passes the sender check but is then silently ignored.
            if (action == ACTION_MIC_MUTE_STATE_CHANGE) {
                handleMicMuteState(intent)
            } else if (action == ACTION_GET_DEVICE_INFO_RSP) {
                handleDeviceInfo(intent)
            }
        } catch (ex: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "Exception in HeadsetBroadcastReceiver, e : $ex", null,
                "HeadsetBroadcastReceiver.kt", "onReceive", 34
            )
        }
    }
}
