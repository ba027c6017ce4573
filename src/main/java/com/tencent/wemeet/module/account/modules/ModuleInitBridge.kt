/*
 * Exposes one native init entry point, kept from code shrinking by @Keep.
 */
package com.tencent.wemeet.module.account.modules

import androidx.annotation.Keep

@Keep
object ModuleInitBridge {
    @Keep
    external fun init()

}
