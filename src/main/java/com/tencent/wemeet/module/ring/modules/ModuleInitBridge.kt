/*
 * Declares a native init entry point, kept from shrinking by @Keep.
 */
package com.tencent.wemeet.module.ring.modules

import androidx.annotation.Keep

@Keep
object ModuleInitBridge {
    @Keep
    external fun init()
}
