/*
 * Declares a native init entry point that @Keep preserves through code shrinking.
 */
package com.tencent.wemeet.module.splash.modules

import androidx.annotation.Keep

@Keep
object ModuleInitBridge {
    /**
     * 模块初始化
     */
    @Keep
    external fun init()
}
