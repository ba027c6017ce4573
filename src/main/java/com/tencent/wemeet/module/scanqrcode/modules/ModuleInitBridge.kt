/*
 * Declares a single native init function implemented outside Kotlin.
 */
package com.tencent.wemeet.module.scanqrcode.modules

import androidx.annotation.Keep

@Keep
object ModuleInitBridge {

    @Keep
    external fun init()

}
