package com.tencent.wemeet.sdk.module

/**
 * 模块加载异常
 */
class ModuleLoadException(
    override val errorCode: Int,
    override val msg: String,
    override val e: Throwable = Exception()
) : ModuleException(errorCode, msg, e)
