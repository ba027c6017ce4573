/*
 * Declares a JNI-backed init entry point, kept so shrinkers don't rename it.
 */
package com.tencent.wemeet.module.aravatar.modules

import androidx.annotation.Keep

/**
 * 模块初始化时，需要将该module中所使用的Bridge进行初始化
 */
@Keep
object ModuleInitBridge {

    /**
     * Body is native; the kept name must match the registered native symbol.
     */
    @Keep
    external fun init()

}
