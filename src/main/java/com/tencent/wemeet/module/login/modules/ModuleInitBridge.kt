/*
 * Declares one native init entry point, kept by @Keep.
 */
package com.tencent.wemeet.module.login.modules

import androidx.annotation.Keep

@Keep
object ModuleInitBridge {

    @Keep
    external fun init()
}
