/*
 * Exposes a native init entry point whose names @Keep preserves for JNI lookup.
 */
package com.tencent.wemeet.module.meetinglive.modules

import androidx.annotation.Keep

@Keep
object ModuleInitBridge {
    /**
     * Implemented natively, so its library must be loaded before calling.
     */
    @Keep
    external fun init();
}
