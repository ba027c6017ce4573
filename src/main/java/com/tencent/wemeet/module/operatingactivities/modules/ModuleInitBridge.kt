/*
 * Declares a native init entry point that @Keep preserves from shrinking.
 */
package com.tencent.wemeet.module.operatingactivities.modules

import androidx.annotation.Keep

@Keep
internal object ModuleInitBridge {

    @Keep
    external fun init()
}
