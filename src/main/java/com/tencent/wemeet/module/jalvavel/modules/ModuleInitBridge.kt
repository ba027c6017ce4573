/*
 * Exposes init as a native function whose body comes through JNI; @Keep is on both the object and
 * the method.
 */
package com.tencent.wemeet.module.jalvavel.modules

import androidx.annotation.Keep

@Keep
object ModuleInitBridge {
    @Keep
    external fun init()
}
