package com.tencent.wemeet.sdk.base

import android.content.Intent
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.wemeet.sdk.app.AppGlobals

/**
 * Holds the QQ open-platform client the share and sign-in code call.
 */
object QQSdk {

    /**
     * No QQ app id is configured in this build, so the client is made with an empty one.
     */
    private const val APP_ID = ""

    val instance: QQSdk get() = this

    val tencent: Tencent by lazy {
        Tencent.createInstance(APP_ID, AppGlobals.application.applicationContext)
    }

    val isInstall: Boolean get() = isQQInstalled()

    fun isQQInstalled(): Boolean = tencent.isQQInstalled(AppGlobals.application.applicationContext)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, listener: IUiListener?): Boolean =
        Tencent.onActivityResultData(requestCode, resultCode, data, listener)
}
