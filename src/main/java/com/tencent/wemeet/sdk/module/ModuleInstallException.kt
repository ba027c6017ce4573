package com.tencent.wemeet.sdk.module

/**
 * 模块安装异常
 */
class ModuleInstallException(
    override val errorCode: Int,
    override val msg: String,
    override val e: Throwable = Exception()
) : ModuleException(errorCode, msg, e)
