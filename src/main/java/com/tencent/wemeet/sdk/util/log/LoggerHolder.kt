package com.tencent.wemeet.sdk.util.log

import androidx.annotation.Keep
import logging.CommunicateCtrl
import logging.Logger

@Keep
internal object LoggerHolder {
    private const val TAG = "LoggerHolder"

    /**
     *
     * 是否初始化
     *
     * 初始化之前日志会缓存起来，把应用外部的[Logger]传入到内部SDK的[LoggerWrapper]之后，做初始化操作
     *
     */
    private var isInit = false

    /**
     * Holds records logged before setInit runs. It is also the lock that both log and setInit
     * take, so a record can never be queued after the flush.
     */
    private val logList: MutableList<CacheLogInfo> = ArrayList()

    @JvmStatic
    fun log(
        level: Int,
        tag: String,
        msg: String?,
        throwable: Throwable?,
        @InjectFileName fileName: String,
        @InjectMethodName methodName: String,
        @InjectLineNumber lineNumber: Int,
    ) {
        // Fast path without the lock. The flag is rechecked inside synchronized, so a call that
        // races with setInit either queues before the flush or logs directly.
        if (isInit) {
            logger.log(level, tag, fileName, lineNumber, methodName, msg, throwable)
        } else {
            synchronized(logList) {
                if (isInit) {
                    logger.log(level, tag, fileName, lineNumber, methodName, msg, throwable)
                } else {
                    logList.add(
                        CacheLogInfo(
                            level, tag, fileName, lineNumber, methodName, msg, throwable
                        )
                    )
                }
            }
        }
    }

    @Keep
    var logger: Logger = CommunicateCtrl()
        /**
         * Only this module can replace the logger; LoggerWrapper.setLogger does this and then
         * flushes the cache.
         */
        internal set

    /**
     * Idempotent: a second call returns at once, so cached records are written only once.
     */
    internal fun setInit() {
        if (isInit) {
            return
        }
        synchronized(logList) {
            // The cached records are written between begin and end markers at level 4.
            logger.log(
                4,
                TAG,
                "LoggerHolder.kt",
                0,
                "setInit",
                "<<<<<print cache log begin>>>>>",
                null
            )
            logList.forEach {
                logger.log(
                    it.level,
                    it.tag,
                    it.fileName,
                    it.lineNumber,
                    it.methodName,
                    it.msg,
                    it.throwable
                )
            }
            logger.log(
                4,
                TAG,
                "LoggerHolder.kt",
                0,
                "setInit",
                "<<<<<print cache log end>>>>>>",
                null
            )
            logList.clear()
            // Set only after the list is cleared and still inside the lock, so the next log call
            // goes directly to the logger.
            isInit = true
        }
    }
}
