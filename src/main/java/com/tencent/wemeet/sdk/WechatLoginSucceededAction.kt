/*
 * Reports a successful login with the stored isAuthBind flag and only the authCode taken from
 * OAuth2Param.
 */
package com.tencent.wemeet.sdk

import auth.oauth.OAuth2Param

internal class WechatLoginSucceededAction(
    private val isAuthBind: Boolean
) : (OAuth2Param) -> Unit {
    override fun invoke(param: OAuth2Param) {
        AppInitializer.reportWechatLoginSucceeded(isAuthBind, param.authCode)
    }
}
