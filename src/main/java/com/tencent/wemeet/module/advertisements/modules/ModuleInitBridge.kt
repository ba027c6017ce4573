/*
 * Declares one native init entry; calling it before its native library loads throws
 * UnsatisfiedLinkError.
 */
package com.tencent.wemeet.module.advertisements.modules

import androidx.annotation.Keep

@Keep
internal object ModuleInitBridge {

    @Keep
    external fun init()
}
