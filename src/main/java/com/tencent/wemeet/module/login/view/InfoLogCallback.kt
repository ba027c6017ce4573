/*
 * Logs each code and info pair it receives. The single companion instance is passed to
 * CaptchaUtil.doCaptchaCheck in PasswordLoginView as its last callback.
 */
package com.tencent.wemeet.module.login.view

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@Suppress("SpellCheckingInspection")
internal class InfoLogCallback : (Int, String?) -> Unit {
    override fun invoke(code: Int, info: String?) {
        // A null info appears as the text null through the string template.
        LoggerHolder.log(3, LogTag.DEFAULT.name, "code=$code, info=$info", null, "PasswordLoginView.kt", "invoke", 127)
    }

    companion object {
        val instance: InfoLogCallback = InfoLogCallback()
    }

}
