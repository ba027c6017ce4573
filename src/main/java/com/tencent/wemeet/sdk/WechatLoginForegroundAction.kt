/*
 * When invoked, it reports the stored isAuthBind flag through AppInitializer.reportAuthBind.
 */
package com.tencent.wemeet.sdk

internal class WechatLoginForegroundAction(
    private val isAuthBind: Boolean
) : () -> Unit {
    override fun invoke() {
        AppInitializer.reportAuthBind(isAuthBind)
    }
}
