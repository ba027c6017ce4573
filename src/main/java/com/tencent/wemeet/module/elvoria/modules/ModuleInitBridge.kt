/*
 * Declares one native init function, kept from code shrinking by @Keep.
 */
package com.tencent.wemeet.module.elvoria.modules

import androidx.annotation.Keep

@Keep
object ModuleInitBridge {
    @Keep
    external fun init()
}
