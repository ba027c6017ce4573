package com.tencent.wemeet.module.periodmeeting.modules

import androidx.annotation.Keep

/**
 * Module init JNI bridge.
 */
@Keep
object ModuleInitBridge {
    @Keep
    external fun init()
}
