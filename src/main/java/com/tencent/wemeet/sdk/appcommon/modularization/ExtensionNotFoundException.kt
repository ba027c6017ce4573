package com.tencent.wemeet.sdk.appcommon.modularization

/**
 * 找不到扩展点
 *
 */
class ExtensionNotFoundException(message: String) :
    IllegalArgumentException(message)
