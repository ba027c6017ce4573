/*
 * Starts native authentication, either from an OAuth2 authorization code or as an automatic login,
 * and keeps lists of auth and logout callbacks. login accepts only an OAuth2Param with a non-empty
 * code, and any other AuthCallback type throws.
 */
package com.tencent.wemeet.sdk.auth.toid

import auth.oauth.AuthCallback
import auth.toid.AuthSessionHandler
import auth.toid.OnAuthCallback
import auth.oauth.OAuth2Param
import java.util.concurrent.CopyOnWriteArrayList

object ToidPlugin {
    fun login(param: AuthCallback) {
        when (param) {
            is OAuth2Param -> {
                // An empty code is rejected here, before it reaches the native side.
                if (param.authCode.isEmpty()) {
                    throw IllegalArgumentException("invalid authCode = ${param.authCode}")
                }
                nativeAuth(param.authCode)
            }
            else -> throw UnsupportedOperationException("unsupported login method: ${param.method}")
        }
    }

    fun autoLogin() {
        nativeAutoAuth()
    }

    /**
     * CopyOnWriteArrayList lets callbacks be added from any thread while another thread iterates,
     * without locking.
     */
    private val authCallbacks = CopyOnWriteArrayList<OnAuthCallback>()

    fun addAuthCallback(callback: OnAuthCallback) {
        authCallbacks.add(callback)
    }

    private val logoutCallbacks = CopyOnWriteArrayList<AuthSessionHandler>()

    fun addLogoutCallback(callback: AuthSessionHandler) {
        logoutCallbacks.add(callback)
    }

    private external fun nativeAuth(authCode: String)

    private external fun nativeAutoAuth()

    private external fun nativeLogout()
}
