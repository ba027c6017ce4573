/*
 * Declares a native init entry point that @Keep shields from code shrinking.
 */
package com.tencent.wemeet.module.siminterpret.modules

import androidx.annotation.Keep

@Keep
internal object ModuleInitBridge {

    @Keep
    external fun init()
}
