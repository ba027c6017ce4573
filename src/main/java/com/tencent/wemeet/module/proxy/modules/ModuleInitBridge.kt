package com.tencent.wemeet.module.proxy.modules

import androidx.annotation.Keep

/**
 * Module init JNI bridge.
 */
@Keep
object ModuleInitBridge {
    @Keep
    external fun init()
}
