package com.tencent.wemeet.module.ixlaza.modules

import androidx.annotation.Keep

/**
 * Module init JNI bridge.
 */
@Keep
object ModuleInitBridge {
    @Keep
    external fun init()
}
