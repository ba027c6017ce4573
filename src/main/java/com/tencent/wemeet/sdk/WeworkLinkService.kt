/*
 * Connects an app service, fetched by id 33, to the WeWork link SDK proxy. initSdk registers
 * global callbacks on the proxy, stores the service and subscribes to its events. Event 1 opens
 * the SDK profile and answers with call 1, event 2 releases the SDK, event 3 stores a ticket on
 * the proxy, and event 0 logs in with an sdk_code. SDK results return through the shared service
 * field: login status and the invalid-SDK global code go out on call 0, and accepted API results
 * go out on call 2. Until initSdk sets service, the safe calls skip every forward.
 */
package com.tencent.wemeet.sdk

import android.content.Context
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wwlink.IWeWorkLinkSDK.ApiErrorCode
import com.tencent.wemeet.sdk.wwlink.IWeWorkLinkSDK.CodeCallback
import com.tencent.wemeet.sdk.wwlink.IWeWorkLinkSDK.ResultCallback
import com.tencent.wemeet.sdk.wwlink.IWeWorkLinkSDK.StatusCallback
import com.tencent.wemeet.sdk.wwlink.WeWorkLinkSDKProxy

internal object WeworkLinkService {

    /**
     * The nested callbacks and handlers share this field. It is null until initSdk runs, or if
     * getService returns null, and then every service call and subscribe is skipped.
     */
    private var service: Service? = null

    // wework sdk结果judge
    class WeworkApiCallback : ResultCallback {
        override fun onResult(errCode: ApiErrorCode, errorMsg: String?) {
            // Only success and invalid-ticket results reach the service, as code 0 or 1 through
            // toErrorCode; any other code is only logged. A null message is sent as an empty
            // string.
            if (errCode == ApiErrorCode.Code_OK || errCode == ApiErrorCode.Code_Ticket_Invalid) {
                service?.call(2, Variant.ofMap("code" to toErrorCode(errCode), "msg" to errorMsg.orEmpty()))
            } else {
                LoggerHolder.logd(LogTag.DEFAULT, "DepartmentInfoCallback errCode:$errCode, errMsg:$errorMsg")
            }
        }
    }

    class WeworkLoginCallback : StatusCallback {
        override fun onStatus(code: Int) {
            LoggerHolder.logd(LogTag.DEFAULT, "wework link sdk global login result:$code")
            // The status is forwarded unchanged on call 0, the same call that the global code
            // callback uses with the value 100.
            service?.call(0, Variant.ofInt(code).variant)
        }
    }

    class WeworkGlobalResultCallback : CodeCallback {
        override fun onCode(code: Int) {
            LoggerHolder.logd(LogTag.DEFAULT, "wework link sdk global error code:$code")
            // Only the proxy's invalid-SDK code is forwarded, as status 100 on call 0; other codes
            // are only logged.
            if (code == WeWorkLinkSDKProxy.invalidSdkCode) {
                service?.call(0, Variant.ofInt(100).variant)
            }
        }
    }

    /**
     * Maps the two accepted codes to 0 and 1. Any other code falls back to its enum ordinal, so
     * the third declared constant gives 2.
     */
    private fun toErrorCode(code: ApiErrorCode): Int {
        return when (code) {
            ApiErrorCode.Code_OK -> 0
            ApiErrorCode.Code_Ticket_Invalid -> 1
            else -> code.ordinal
        }
    }

    // wework weSDK初始化
    // 需要传入weSDK log路径
    fun initSdk(context: Context, logDirStr: String) {
        // The callbacks are set before the service is fetched, so results that arrive in between
        // are dropped by the null service.
        WeWorkLinkSDKProxy.setCodeCallback(WeworkGlobalResultCallback())
        WeWorkLinkSDKProxy.setResultCallback(WeworkApiCallback())
        service = ModuleRuntime.app.getService(33)
        // The lambda keeps context and logDirStr, so every later init event reuses the values from
        // this call.
        service?.subscribe(1) { params: Variant.Map -> initWeworkSdk(context, logDirStr, params) }
        service?.subscribe(2) { params: Variant.Map -> uninitWeworkSdk(params) }
        service?.subscribe(3) { params: Variant.Map -> onTicketUpdate(params) }
        service?.subscribe(0) { params: Variant.Map -> handleSdkCode(params) }
    }

    private fun initWeworkSdk(context: Context, logDirStr: String, params: Variant.Map) {
        LoggerHolder.logd(LogTag.DEFAULT, "do wework link init")
        WeWorkLinkSDKProxy.openProfile(context, logDirStr, DeviceUtil.getDeviceId(context))
        // Sends call 1 with no payload as the acknowledgement, once openProfile has returned.
        service?.call(1, null)
    }

    private fun uninitWeworkSdk(params: Variant.Map) {
        LoggerHolder.logd(LogTag.DEFAULT, "do wework link uninit")
        WeWorkLinkSDKProxy.release()
    }

    private fun onTicketUpdate(params: Variant.Map) {
        LoggerHolder.logd(LogTag.DEFAULT, "wework ticket update")
        // The ticket is only stored as the proxy's pending value, and the key is not checked first
        // as it is in handleSdkCode.
        WeWorkLinkSDKProxy.pendingValue = params.getString("ticket")
    }

    // 接收sdk code并且登录sdk
    private fun handleSdkCode(params: Variant.Map) {
        LoggerHolder.logd(LogTag.DEFAULT, "handle sdk code, has sdk_code: ${params.has("sdk_code")}")
        if (params.has("sdk_code")) {
            // 先设置文档的userId再登录sdk
            if (params.has("docker_id")) {
                WeWorkLinkSDKProxy.setUserId(params.getString("docker_id"))
            }
            // Each login gets a new WeworkLoginCallback, which reports its status back on call 0.
            WeWorkLinkSDKProxy.login(params.getString("sdk_code"), WeworkLoginCallback())
        } else {
            LoggerHolder.w(LogTag.DEFAULT, "not receive sdk code:$params")
        }
    }
}
