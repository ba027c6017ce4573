package com.tencent.wemeet.sdk.util.log

import androidx.annotation.Keep
import logging.CommunicateCtrl
import logging.Logger

@Keep
@PublishedApi
internal object LoggerHolder {
    private const val TAG = "LoggerHolder"

    /**
     *
     * 是否初始化
     *
     * 初始化之前日志会缓存起来，把应用外部的[Logger]传入到内部SDK的[LoggerWrapper]之后，做初始化操作
     *
     */
    @Volatile
    private var isInit = false

    /**
     * Read and written only inside synchronized(logList). It is emptied only by setInit, so it
     * keeps every record logged until then.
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
        // This check runs without the lock once init is done. The second check under the lock is
        // needed because setInit may finish while this thread waits at the lock, and a record
        // added after the flush would never be printed.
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

    // Short forms: levels 7 verbose, 5 debug, 6 info, 4 warning, 3 error, as in LoggerWrapperKt.
    private const val FILE = "LoggerHolder.kt"

    @JvmStatic
    @JvmOverloads
    fun v(tag: LogTag, message: String? = null, throwable: Throwable? = null) =
        log(7, tag.name, message, throwable, FILE, "v", 0)

    @JvmStatic
    @JvmOverloads
    fun d(tag: LogTag, message: String? = null, throwable: Throwable? = null) =
        log(5, tag.name, message, throwable, FILE, "d", 0)

    @JvmStatic
    @JvmOverloads
    fun i(tag: LogTag, message: String? = null, throwable: Throwable? = null) =
        log(6, tag.name, message, throwable, FILE, "i", 0)

    @JvmStatic
    @JvmOverloads
    fun w(tag: LogTag, message: String? = null, throwable: Throwable? = null) =
        log(4, tag.name, message, throwable, FILE, "w", 0)

    @JvmStatic
    @JvmOverloads
    fun e(tag: LogTag, message: String? = null, throwable: Throwable? = null) =
        log(3, tag.name, message, throwable, FILE, "e", 0)

    /**
     * These overloads wrap the string in a LogTag and pass no throwable.
     */
    @JvmStatic
    fun v(tag: String, message: String?) = v(LogTag(tag), message)

    @JvmStatic
    fun d(tag: String, message: String?) = d(LogTag(tag), message)

    @JvmStatic
    fun i(tag: String, message: String?) = i(LogTag(tag), message)

    @JvmStatic
    fun w(tag: String, message: String?) = w(LogTag(tag), message)

    @JvmStatic
    fun e(tag: String, message: String?) = e(LogTag(tag), message)

    @JvmStatic
    @JvmOverloads
    fun v(message: String? = null, throwable: Throwable? = null) = v(LogTag.DEFAULT, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun d(message: String? = null, throwable: Throwable? = null) = d(LogTag.DEFAULT, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun i(message: String? = null, throwable: Throwable? = null) = i(LogTag.DEFAULT, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun w(message: String? = null, throwable: Throwable? = null) = w(LogTag.DEFAULT, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun e(message: String? = null, throwable: Throwable? = null) = e(LogTag.DEFAULT, message, throwable)

    /**
     * The message comes from throwable?.message, so a null throwable logs a null message.
     */
    @JvmStatic
    fun d(throwable: Throwable?) = d(LogTag.DEFAULT, throwable?.message, throwable)

    @JvmStatic
    fun e(throwable: Throwable?) = e(LogTag.DEFAULT, throwable?.message, throwable)

    /**
     * The lambda is always run before d is called, whatever the level.
     */
    inline fun d(tag: LogTag, message: () -> String) = d(tag, message())

    inline fun i(tag: LogTag, message: () -> String) = i(tag, message())

    inline fun e(tag: LogTag, message: () -> String) = e(tag, message())

    inline fun w(tag: LogTag, message: () -> String) = w(tag, message())

    inline fun d(message: () -> String) = d(LogTag.DEFAULT, message())

    inline fun i(message: () -> String) = i(LogTag.DEFAULT, message())

    inline fun w(message: () -> String) = w(LogTag.DEFAULT, message())

    inline fun e(message: () -> String) = e(LogTag.DEFAULT, message())

    @JvmStatic
    fun debug(tag: LogTag, message: String?) = d(tag, message)

    @JvmStatic
    fun logd(tag: LogTag, message: String?) = d(tag, message)

    @JvmStatic
    fun loge(tag: LogTag, message: String?) = e(tag, message)

    /**
     * Assigning a new logger does not write out the cache by itself; setInit must run afterwards,
     * as LoggerWrapper.setLogger does.
     */
    @Keep
    var logger: Logger = CommunicateCtrl()
        internal set

    internal fun setInit() {
        // Only the first call flushes the cache; every later call returns here.
        if (isInit) {
            return
        }
        synchronized(logList) {
            if (isInit) {
                return
            }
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
            // The flag is set last, after the list is cleared. Until then, logging threads wait at
            // the lock in log(), so cached records are always written before any new record.
            isInit = true
        }
    }
}
