/*
 * Singleton () -> String that always returns an empty message.
 */
package com.tencent.wemeet.nxui.internal

/**
 * debugCheck 的默认消息：空字符串
 */
object DebugCheckMessage : () -> String {
    override fun invoke(): String = ""
}
