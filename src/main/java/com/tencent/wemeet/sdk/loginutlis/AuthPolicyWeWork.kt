/*
 * Login policy for the "WW" processor that also acts as a contact picker. It tracks which cancel
 * message to show. A login through setCallback or checkPermission sets it to the base cancel
 * string, while pickContacts sets it to 0, so cancelling a pick shows nothing. Picker results
 * arrive in onListResult and go once to the caller's callback.
 */
package com.tencent.wemeet.sdk.loginutlis

import android.content.Context
import android.os.Bundle
import auth.oauth.AuthCallback
import auth.oauth.OAuth2Param
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.auth.impl.AuthListResultCallback
import com.tencent.wemeet.sdk.auth.impl.WWLoginProcessor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class AuthPolicyWeWork : AuthPolicy("WW"), ContactPicker, AuthListResultCallback {

    private var currentRequestCode = 0
    private var fromLogin = false

    override fun setCallback(cb: (Any) -> Unit) {
        currentRequestCode = super.getRequestCode()
        super.setCallback(cb)
    }

    override fun checkPermission(fromLogin: Boolean, cb: (Any) -> Unit) {
        // buildLoginArguments reads fromLogin while setCallback runs. So the flag reaches the
        // bundle only when the listener runs the action before returning, as
        // InviteDialogFactory.setResultCallback does. It is cleared right afterwards.
        this.fromLogin = fromLogin
        setCallback(cb)
        this.fromLogin = false
    }

    override fun getRequestCode(): Int = currentRequestCode

    private var pickCallback: AuthListResultCallback? = null

    override fun onListResult(code: Int, contactList: MutableList<*>, selectedTicket: String) {
        pickCallback?.onListResult(code, contactList, selectedTicket)
        // One-shot: the caller's callback is dropped after the first result.
        pickCallback = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun pickContacts(
        sessionKey: String,
        openUserId: String,
        selectedOpenIds: ArrayList<String>,
        pickCallback: AuthListResultCallback,
        isPstn: Boolean,
        meetingId: String,
        from: Int,
        successCallback: ((OAuth2Param) -> Unit)?
    ) {
        val weworkProcessor = loginProcessor as? WWLoginProcessor ?: run {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid wework processor for picking contacts", null,
                "AuthController.kt", "pickContacts", 235)
            return
        }
        currentRequestCode = 0
        runWithListener {
            if (successCallback != null) {
                // The unchecked cast holds because convertParam only ever passes OAuth2Param
                // values to the success callback.
                setSuccessCallback(successCallback as (Any) -> Unit)
            }
            this.pickCallback = pickCallback
            // Passing this routes the result through onListResult, which forwards it to the stored
            // pickCallback.
            weworkProcessor.selectContact(sessionKey, openUserId, selectedOpenIds, isPstn, meetingId, from, this)
        }
    }

    override fun stop() {
        super.stop()
        pickCallback = null
    }

    override fun buildLoginArguments(ctx: Context): Bundle {
        return super.buildLoginArguments(ctx).apply {
            if (fromLogin) {
                putBoolean("WEWORK_LOGIN_ARGUMENT_FROM_LOGIN", fromLogin)
            }
        }
    }

    override fun unavailableRes() = R.string.login_wework_version_low
    override fun notInstalledRes() = R.string.wework_not_installed
    override fun convertParam(c: AuthCallback): OAuth2Param? {
        return c as? OAuth2Param
    }
}
