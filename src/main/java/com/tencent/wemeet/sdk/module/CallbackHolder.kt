/*
 * Holds one process-wide callback; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.tencent.wemeet.sdk.module

/**
 * 记录全局唯一的回调
 */
object CallbackHolder {
    lateinit var callback: () -> Unit
}
