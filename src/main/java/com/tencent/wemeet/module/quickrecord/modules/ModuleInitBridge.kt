/*
 * Declares a native init entry point that is kept under its name.
 */
package com.tencent.wemeet.module.quickrecord.modules

import androidx.annotation.Keep

@Keep
internal object ModuleInitBridge {
    @Keep
    external fun init()
}
