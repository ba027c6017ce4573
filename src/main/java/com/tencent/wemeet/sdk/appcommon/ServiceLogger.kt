/*
 * Gives WmpLoggerBase a fresh mutable LogParams holder for each entry and writes each filled
 * holder to native through LogWriter; every field has a default value.
 */
package com.tencent.wemeet.sdk.appcommon

internal open class ServiceLogger : WmpLoggerBase<ServiceLogger.LogParams>() {
    override fun createParams() = LogParams()
    override fun writeLog(params: LogParams) = LogWriter.log(params)

    internal class LogParams : WmpLoggerBase.LogParams {
        override var level: Int = 0
        override var src: String = ""
        override var line: Int = 0
        override var func: String = ""
        override var content: String = ""
        override var tag: String = ""
    }
}
