package com.tencent.wemeet.sdk.module

/**
 * 模块异常
 * @param errorCode 错误码
 * @param msg 错误信息
 */
open class ModuleException(
    open val errorCode: Int,
    open val msg: String,
    open val e: Throwable
) : Exception("error = $errorCode, msg = $msg", e)
