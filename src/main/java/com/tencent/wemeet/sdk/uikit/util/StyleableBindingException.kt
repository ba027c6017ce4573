package com.tencent.wemeet.sdk.uikit.util

/**
 * [StyleableBindingException] 异常用于描述绑定流程中出现的各种意想不不到的错误。
 * @param message 描述错误
 */
class StyleableBindingException(message: String) : RuntimeException(message)
