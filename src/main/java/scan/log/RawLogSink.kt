/*
 * Each ScanLogger level method passes tag, content and throwable unchanged to
 * LoggerWrapper.logRaw, differing only in its level value: e gives 3, w 4, i 6 and d 7.
 */
package scan.log

import com.tencent.wemeet.scanlib.ScanLogger
import com.tencent.wemeet.sdk.util.log.LoggerWrapper

/**
 * 转发扫码日志 ![ScanLogger] 到原生日志库 ![LoggerWrapper]
 */
internal class RawLogSink : ScanLogger {

    /**
     * A null throwable is forwarded as null; the last argument is 6 in all four methods.
     */
    override fun w(
        tag: String, content: String, throwable: Throwable?
    ) {
        LoggerWrapper.logRaw(
            4, tag, content, throwable, 6
        )
    }

    override fun d(
        tag: String, content: String, throwable: Throwable?
    ) {
        LoggerWrapper.logRaw(
            7, tag, content, throwable, 6
        )
    }

    override fun i(
        tag: String, content: String, throwable: Throwable?
    ) {
        LoggerWrapper.logRaw(
            6, tag, content, throwable, 6
        )
    }

    override fun e(
        tag: String, content: String, throwable: Throwable?
    ) {
        LoggerWrapper.logRaw(
            3, tag, content, throwable, 6
        )
    }

    companion object
}
