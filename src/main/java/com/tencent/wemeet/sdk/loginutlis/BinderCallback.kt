/*
 * Login policy for the "WX" processor that accepts only OAuth2Param results.
 */
package com.tencent.wemeet.sdk.loginutlis

import auth.oauth.AuthCallback
import auth.oauth.OAuth2Param
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.BaseActivity

internal class BinderCallback : AuthPolicy("WX") {

    /**
     * Always available, so start depends only on the supported check.
     */
    override fun checkAvailable(activity: BaseActivity, receiver: LoginViewCallback): Boolean {
        return true
    }

    override fun notInstalledRes(): Int {
        return R.string.wechat_not_installed
    }

    override fun convertParam(c: AuthCallback): OAuth2Param? {
        return c as? OAuth2Param
    }
}
