package com.tencent.wemeet.sdk.loginutlis

import androidx.appcompat.app.AlertDialog
import auth.oauth.OAuth2Param
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity

/**
 * Asks the user to authorise WeChat for a view: InviteDialogFactory.create(view)
 * .cancelClickCallback {}.onClickCallback {}.getWeChatAuthDialog().onAuthSucceedCallback {}.
 * The dialog shows when the success callback is given; cancel runs the cancel callback, the
 * positive button runs the click callback and starts the WeChat auth, whose auth code (success
 * only) reaches the success callback.
 */
class WeChatAuthDialog(private val view: MVVMView<*>) {
    private var onCancel: () -> Unit = {}
    private var onClick: () -> Unit = {}

    fun cancelClickCallback(callback: () -> Unit): WeChatAuthDialog = apply { onCancel = callback }

    fun onClickCallback(callback: () -> Unit): WeChatAuthDialog = apply { onClick = callback }

    fun getWeChatAuthDialog(): WeChatAuthDialog = this

    fun onAuthSucceedCallback(callback: (OAuth2Param) -> Unit) {
        val activity = getActivity(view)
        AlertDialog.Builder(activity)
            .setTitle(R.string.webview_wx_auth_title)
            .setMessage(R.string.webview_wx_auth_desc)
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .setPositiveButton(R.string.webview_wx_auth_action) { _, _ ->
                onClick()
                WeChatAuthRequest(view).onAuthorized(callback)
            }
            .show()
    }
}
