package com.tencent.wemeet.module.converttmr.modules

import androidx.annotation.Keep

/**
 * Native entry point for initializing this module; kept from shrinking so it can be found at runtime.
 */
@Keep
object ModuleInitBridge {

    /**
     * Implemented in native code; calling it before the native library is loaded throws
     * UnsatisfiedLinkError.
     */
    @Keep
    external fun init()
}
