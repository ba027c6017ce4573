/*
 * Connects the app to a relay SDK and forwards its events to a RelayKitCallback. connect creates
 * the SDK handle and initializes it with the init and payload callbacks. Initialization results
 * reach the listener as onConnected or onError. When a payload of the expected type arrives, a
 * JSON array describing this app is built on MainScope and passed to onMessage. join, setMuted and
 * disconnect act on the handle and do nothing until connect has set it.
 */
package com.tencent.wemeet.sdk.relaykit

import android.os.Bundle
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import relayability.RelayAbility
import relayability.RelayAbilityFactory
import relaylistener.RelayInitListener
import relaylistener.RelayPayloadCallback
import relaylistener.RelaySendListener
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

internal class OppoRelayService : RelayKitController {
    /**
     * Null until setListener is called. Every callback uses a safe call, so events that arrive
     * before then are dropped.
     */
    private var listener: RelayKitCallback? = null
    private val initCallback: RelayInitListener = object : RelayInitListener {
        override fun onRelayAbilityInitializeSucceed() {
            // sdkHandle is read here only for the log. connect assigns it before calling
            // initialize.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "relaykit onRelayAbilityInitializeSucceed = ${sdkHandle?.isRelayEnabled()}", null, "OppoRelayService.kt", "onRelayAbilityInitializeSucceed", 50)
            listener?.onConnected()
        }

        override fun onRelayAbilityInitializeFailed(errorCode: Int, bundle: Bundle) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "relaykit onRelayAbilityInitializeFailed", null, "OppoRelayService.kt", "onRelayAbilityInitializeFailed", 55)
            // The listener gets the Bundle's toString text, not structured data.
            listener?.onError(errorCode, bundle.toString())
        }

    }

    // 接收Relay服务下发的数据的回调
    private val mReceiveDataCallback = RelayPayloadCallback { data, payloadType ->
        LoggerHolder.log(6, LogTag.DEFAULT.name, "relaykit onRelayPayloadReceived,payloadType: $payloadType, data: $data, thread: ${Thread.currentThread().name}", null, "OppoRelayService.kt", "mReceiveDataCallback\$lambda\$5", 61)
        // Handling moves to MainScope, so onMessage is called from that scope whatever thread
        // delivered the payload. The payload data is only logged and never forwarded.
        MainScope.launch {
            // Example: a payload type of 8 matches PAYLOAD_TYPE and produces the reply, while any
            // other type is only logged.
            if (payloadType == getPayloadType()) {
                val json = getConfigArray().apply {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "relaykit sendData: $this", null, "OppoRelayService.kt", "invokeSuspend", 75)
                }

                // The listener receives the serialized array of four key/value objects, starting
                // with the package-name entry.
                listener?.onMessage(json.toString())
            } else {
                logInfo("relaykit onRelayPayloadReceived,payloadType not 8: $payloadType, data: $data", "OppoRelayService.kt", "invokeSuspend", 78)
            }
        }
    }

    // 发送Relay子设备数据后的回调
    private val mSendDataCallback = SendStatusListener()
    private var sdkHandle: RelayAbility? = null

    companion object {
        /**
         * Incoming payloads must have this type to get a config reply.
         */
        private val PAYLOAD_TYPE = 8
        fun getPayloadType(): Int {
            return PAYLOAD_TYPE
        }
    }

    override fun setListener(listener: RelayKitCallback) {
        this.listener = listener
    }

    override fun connect() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "relaykit OppoRelayService initSdk", null, "OppoRelayService.kt", "initSdk", 24)
        sdkHandle = RelayAbilityFactory.create(AppGlobals.getApplication().baseContext)
        // Success or failure comes back through initCallback, and later payloads through
        // mReceiveDataCallback. If create returned null, the safe call skips initialize.
        sdkHandle?.initialize(AppGlobals.getApplication().baseContext, initCallback, mReceiveDataCallback)
    }

    /**
     * Builds a new array on each call, so the package and app names are read at the time of each
     * payload. The entries keep this order.
     */
    private fun getConfigArray(): JSONArray {
        val configArray = JSONArray()
        configArray.put(JSONObject().apply {
            put("key", "Relay_Base_Key_Pkg_Name")
            put("value", AppGlobals.getApplication().packageName)
        })
        configArray.put(JSONObject().apply {
            put("key", "Relay_Base_Key_APP_Name")
            put("value", AppGlobals.appName)
        })
        configArray.put(JSONObject().apply {
            put("key", "Relay_Base_Key_Payload_Type")
            put("value", 6)
        })
        configArray.put(JSONObject().apply {
            put("key", "Relay_Base_Key_AppId")
            put("value", 1007)
        })
        return configArray
    }

    override fun join(data: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "relaykit sendMsg: $data", null, "OppoRelayService.kt", "sendMsg", 40)
        // The send result is only logged by SendStatusListener. The caller gets no success or
        // failure signal.
        sdkHandle?.sendData(1, data, mSendDataCallback);
    }

    override fun setMuted(isMuted: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "relaykit isRelayEnabled = ${sdkHandle?.isRelayEnabled()}", null, "OppoRelayService.kt", "triggerRelay", 35)
        // isMuted is passed straight to triggerRelay together with this app's package name.
        sdkHandle?.triggerRelay(AppGlobals.getApplication().packageName, isMuted)
    }

    override fun disconnect() {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "relaykit OppoRelayService unInitSdk", null, "OppoRelayService.kt", "unInitSdk", 30)
        // Only the handle is released. The listener stays set.
        sdkHandle?.release()
    }

    /**
     * One instance is shared by all sends. Both outcomes are only logged, and the failure
     * errorCode is not recorded.
     */
    class SendStatusListener internal constructor() : RelaySendListener {
        override fun onRelayDataSent() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "relaykit onRelayDataSent", null, "OppoRelayService.kt", "onRelayDataSent", 106)
        }

        /** 调用sendData方法后，返回数据发送结果的回调 */
        override fun onSendRelayDataFailed(errorCode: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "relaykit onSendRelayDataFailed", null, "OppoRelayService.kt", "onSendRelayDataFailed", 110)
        }
    }
}
