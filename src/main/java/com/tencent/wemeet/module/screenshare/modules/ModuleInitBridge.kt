/*
 * Declares a native init function; @Keep preserves its name for JNI linking.
 */
package com.tencent.wemeet.module.screenshare.modules

import androidx.annotation.Keep

@Keep
object ModuleInitBridge {
    @Keep
    external fun init()
}
