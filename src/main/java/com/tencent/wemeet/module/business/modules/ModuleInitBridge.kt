/*
 * Declares a native init entry point; @Keep preserves names for native lookup.
 */
package com.tencent.wemeet.module.business.modules

import androidx.annotation.Keep

/**
 * 模块初始化桥接
 */
@Keep
object ModuleInitBridge {

    @Keep
    external fun init()
}
