/*
 * Sends the fields of a WmpLoggerBase.LogParams to a native log function as file, line, level,
 * function, content and tag.
 */
package com.tencent.wemeet.sdk.appcommon

public object LogWriter {
    private external fun log(
        file: String,
        line: Int,
        level: Int,
        func: String,
        content: String,
        tag: String = ""
    )

    public fun log(params: WmpLoggerBase.LogParams): Unit {
        log(params.src, params.line, params.level, params.func, params.content, params.tag)
    }
}
