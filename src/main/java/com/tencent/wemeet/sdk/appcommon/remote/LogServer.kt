/*
 * Receives log records from another process through the LogInterface stub and writes each one to
 * the local logger under the "remote" tag.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.sdk.util.log.LoggerHolder

object LogServer : LogInterface.Stub() {
    private inline fun <reified T> Map<Any, Any>?.getOrDefault(key: String, def: T): T {
        // A null map, an absent key or a value not of type T falls back to def.
        return this?.get(key) as? T ?: def
    }

    override fun log(params: MutableMap<Any, Any>?) {
        val level = params.getOrDefault("level", 0).toInt()
        val src = params.getOrDefault("src", "")
        val line = params.getOrDefault("line", 0).toInt()
        val func = params.getOrDefault("func", "")
        val content = params.getOrDefault("content", "")
        LoggerHolder.logger.log(level, "remote", src, line, func, content, null)
    }
}
