/*
 * Reports a login failure with the stored isAuthBind flag and the received error code.
 */
package com.tencent.wemeet.sdk

internal class WechatLoginFailedAction(
    private val isAuthBind: Boolean
) : (Int) -> Unit {
    override fun invoke(errorCode: Int) {
        AppInitializer.reportWechatLoginFailed(isAuthBind, errorCode)
    }
}
