/*
 * Declares a native init function; @Keep preserves the names native linkage needs.
 */
package com.tencent.wemeet.module.roomscontroller.modules

import androidx.annotation.Keep

@Keep
object ModuleInitBridge {

    @Keep
    external fun init()
}
