/*
 * Passes each OAuth2 result, together with the map held since construction, to
 * AppInitializer.onLoginWeChatOrWeWork.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.Variant
import auth.oauth.OAuth2Param

internal class LoginByWeChatLoginParamAction(
    private val data: Variant.Map
) : (OAuth2Param) -> Unit {
    override fun invoke(param: OAuth2Param) {
        AppInitializer.instance.onLoginWeChatOrWeWork(param, data)
    }
}
