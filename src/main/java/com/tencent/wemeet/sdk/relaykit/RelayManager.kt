/*
 * Connects a relay-kit controller to an app-common service. initSdk first subscribes four event
 * handlers on the service and then, if enabled, creates and connects the controller. The service's
 * events mute the controller, pass it join data, or show and hide a cancelable loading indicator
 * on a remembered activity. The nested callback reports connection results and incoming payloads
 * back through service calls. All state sits in the singleton's private fields, and releaseSdk
 * resets it so initSdk can succeed again.
 */
package com.tencent.wemeet.sdk.relaykit

import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.router.WeMeetRouterNavigator
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.SoftReference

object RelayManager {
    private var relayService: RelayKitController? = null
    private var initialized = false
    private var appService: Service? = null
    private var activityRef: SoftReference<BaseActivity>? = null


    /**
     * When app common is not loaded this returns before fetching the service, so appService stays
     * null and every later service call from the callback does nothing.
     */
    private fun initService() {
        if (!WemeetSession.isAppCommonLoaded()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "relaykit initService appCommon not loaded", null, "RelayManager.kt", "initService", 73)
            return
        }

        if (appService == null) {
            // The service is fetched once and cached; if the lookup returns null, no handlers are
            // registered until a later call retries it.
            appService = ModuleRuntime.app.getService(57)
        }
        appService?.apply {
            // Each event is unsubscribed before it is subscribed, because initSdk with enabled
            // false reruns this method and would otherwise register duplicate handlers.
            unsubscribe(0)
            subscribe(0) { onTriggerEnable(it) }
            unsubscribe(1)
            subscribe(1) { onTriggerData(it) }
            unsubscribe(2)
            subscribe(2) { onOpenRelayPage(it) }
            unsubscribe(3)
            subscribe(3) { onCloseRelayPage(it) }
        }
    }


    private fun onTriggerEnable(it: Variant.Map) {
        val triggerEnable = it.getBoolean("trigger_enable")
        // Skipped while no controller exists, that is, before an enabled initSdk or after
        // releaseSdk.
        relayService?.setMuted(triggerEnable)
    }

    private fun onTriggerData(it: Variant.Map) {
        val triggerData = it.getString("trigger_data")
        relayService?.join(triggerData)
    }

    private fun onOpenRelayPage(it: Variant.Map) {
        // topmost activity that is not the join-mode selection page
        val activity =
            AppGlobals.activities.reversed().firstOrNull {
                WeMeetRouterNavigator.getUriForActivity(it) != "wemeet://page/premeeting/select_join_mode"
            }
        // Only a BaseActivity can show the loader; any other match leaves activityRef as it was.
        // The soft reference lets the activity be collected, and closing then dismisses nothing.
        if (activity is BaseActivity) {
            activityRef = SoftReference(activity)
            activityRef?.get()?.showLoadingDefault(cancelable = true)
        }
    }

    private fun onCloseRelayPage(it: Variant.Map) {
        activityRef?.get()?.dismissLoading()
        activityRef = null
    }


    fun initSdk(enabled: Boolean) {
        // Only an enabled call sets initialized, so disabled calls repeat initService every time.
        if (initialized) return
        LoggerHolder.log(6, LogTag.DEFAULT.name, "relaykit initRelay", null, "RelayManager.kt", "initSdk", 32)
        initService()
        if (!enabled) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "relaykit not enable", null, "RelayManager.kt", "initSdk", 35)
            return
        }
        initialized = true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "relaykit init sdk", null, "RelayManager.kt", "initSdk", 39)
        relayService = OppoRelayService()
        relayService?.setListener(RelayCallback())
        relayService?.connect()
    }

    fun releaseSdk() {
        if (!initialized) return
        if (relayService == null) return
        relayService?.disconnect()
        relayService = null
        initialized = false
    }


    /**
     * Success and failure both go out as call 1 with a "success" flag, and failure also carries
     * errorCode. Payloads go out as call 2.
     */
    class RelayCallback : RelayKitCallback {
        override fun onConnected() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "relaykit initSuccess", null, "RelayManager.kt", "initSuccess", 45)
            val data = mapOf("success" to true)
            appService?.call(1, Variant.ofMap(data), null)
        }

        override fun onError(code: Int, msg: String) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, " relaykit initFailed, code = $code, msg = $msg", null, "RelayManager.kt", "initFailed", 53)
            val data = mapOf("success" to false, "errorCode" to code)
            appService?.call(1, Variant.ofMap(data), null)
        }

        override fun onMessage(payloadData: String) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "relaykit sendRelayPayloadData, payloadData = $payloadData", null, "RelayManager.kt", "sendRelayPayloadData", 62)
            val data = mapOf("payload_data" to payloadData)
            appService?.call(2, Variant.ofMap(data), null)
        }
    }

}
