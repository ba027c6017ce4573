package com.tencent.wemeet.sdk.loginutlis

import auth.oauth.OAuth2Param
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity

/**
 * A WeChat auth started for a view: InviteDialogFactory.with(view).wechatAuth().onAuthorized {}.
 * Only a success with an auth code reaches the callback; failure and cancel are dropped.
 */
class WeChatAuthRequest(private val view: MVVMView<*>) {
    fun wechatAuth(): WeChatAuthRequest = this

    fun onAuthorized(callback: (OAuth2Param) -> Unit) {
        WeChatLoginHelper(getActivity(view)) { result ->
            val authCode = result["auth_code"] as? String
            if (result["code"] == 0 && authCode != null) {
                callback(OAuth2Param(authCode, "WX"))
            }
        }.startLogin()
    }
}

fun InviteDialogFactory.Companion.with(view: MVVMView<*>): WeChatAuthRequest = WeChatAuthRequest(view)
