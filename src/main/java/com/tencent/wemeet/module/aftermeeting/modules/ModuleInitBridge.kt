/*
 * Declares a JNI-implemented init call; @Keep preserves names for native lookup.
 */
package com.tencent.wemeet.module.aftermeeting.modules

import androidx.annotation.Keep

@Keep
object ModuleInitBridge {
    @Keep
    external fun init()
}
