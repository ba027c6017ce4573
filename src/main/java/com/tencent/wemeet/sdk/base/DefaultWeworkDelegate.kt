package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.sdk.base.WeworkSdk.toApiAppType
import com.tencent.wemeet.sdk.base.WeworkSdk.toWeworkType
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.model.BaseMessage
import com.tencent.wework.api.model.WWBaseRespMessage

/**
 * Shares through the workplace app's own SDK: every installed app version is a supported type.
 */
object DefaultWeworkDelegate : WeworkShareHandler() {

    override fun getSupportedTypes(): List<WeworkSdk.WeworkType> =
        IWWAPI.WWKApiAppType.values()
            .filter { it != IWWAPI.WWKApiAppType.AppTypeUnUnknown && WeworkSdk.api.isWWAppInstalled(it) }
            .map { it.toWeworkType() }

    /**
     * The reply's error code decides success; a message the app could not take is a failure at
     * once.
     */
    override fun share(request: BaseMessage, type: WeworkSdk.WeworkType, listener: WeworkSdk.SendListener?) {
        val sent = WeworkSdk.api.sendMessage(request, type.toApiAppType()) { resp ->
            if (resp is WWBaseRespMessage) {
                listener?.onResult(resp.errMsg.orEmpty())
                if (resp.errCode == 0) {
                    listener?.onSuccess()
                } else {
                    listener?.onFail(resp.errCode, resp.errMsg.orEmpty())
                }
            }
        }
        if (!sent) {
            listener?.onFail(-1, "send message failed")
        }
    }

    /**
     * The SDK keeps no per-type state, so there is nothing to switch.
     */
    override fun launch(type: WeworkSdk.WeworkType) {
    }
}
