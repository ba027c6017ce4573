/*
 * Sends Tinker's log calls to their own log file, one per process kind and hour, and writes them
 * off the calling thread. Each level method drops the call if the tag or format is blank.
 * Otherwise it launches an IO coroutine on the main scope that formats the message and writes it
 * through the logger property. That getter rebuilds the file name on every access, so a new hour
 * yields a new file. It also swaps currentLogger under a lock on the object, closing the previous
 * logger.
 */
package com.tencent.wemeet.hotfix.tinkerLog

import android.util.Log
import app.storage.AppDirs
import com.tencent.tinker.loader.shareutil.ShareTinkerLog
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.coroutines.CoroutineScopes
import com.tencent.wemeet.sdk.logwriter.ILogger
import com.tencent.wemeet.sdk.logwriter.LogWriter
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.os.isPatchProcess
import com.tencent.wemeet.sdk.os.isWebProcess
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WeMeetTinkerLogImpl : ShareTinkerLog.TinkerLogImp {
    /**
     * These process flags are computed once, when the object is first used; the file name checks
     * web first, then patch, then main.
     */
    private val isMainProcess = AppGlobals.application.isDefaultProcess()
    private val isPatchProcess = AppGlobals.application.isPatchProcess()
    private val isWebProcess = AppGlobals.application.isWebProcess()
    /**
     * SimpleDateFormat is not thread-safe, so every format call locks on it; hour precision gives
     * names like tinker_main_process_<hour stamp>.log.
     */
    private val hourFormat = SimpleDateFormat("yyyyMMddHH", Locale.US)
    /**
     * tinkerLog 单独使用一个日志文件
     */
    private val logger: ILogger get() {
        // This lazy value is local to each getter call, so nothing is cached between calls, and it
        // is only evaluated after the process check below passes.
        val logfile by lazy {
            val time = try {
                synchronized(hourFormat) { hourFormat.format(Date()) }
            } catch (e: Throwable) {
                Log.e("TinkerLog", e.stackTraceToString())
                ""
            }
            File(
                AppDirs.getLogsDir(AppGlobals.application),
                "tinker_${when {
                    isWebProcess -> "web_process"
                    isPatchProcess -> "patch_process"
                    isMainProcess -> "main_process"
                    else -> ""
                }}_${time}.log"
            )
        }

        // A process that is none of web, patch or main gets the null logger, so its messages are
        // discarded.
        if (!isMainProcess && !isPatchProcess && !isWebProcess) {
            return LogWriter.nullLogger
        }

        val logger =
            LogWriter.getOrCreateLogger(logfile, ILogger.LogLevel.VERBOSE)
        // The lock keeps concurrent IO coroutines from racing on the swap; when the hour changes,
        // the old logger is closed and replaced.
        synchronized(this) {
            currentLogger.let {
                if (it != logger) {
                    it?.close()
                    currentLogger = logger
                }
            }
        }

        return logger
    }

    private var currentLogger: ILogger? = null

    override fun d(tag: String?, fmt: String?, vararg values: Any?) {
        if (tag?.trim()?.isNotEmpty() == true && fmt?.trim()
                ?.isNotEmpty() == true
        ) {
            // Formatting runs inside the coroutine, so the caller returns before anything is
            // written, and a bad format fails there rather than in the caller.
            CoroutineScopes.mainScope.launch(Dispatchers.IO) {
                logger.d(tag, String.format(fmt, *values))
            }
        }
    }

    override fun e(tag: String?, fmt: String?, vararg values: Any?) {
        if (tag?.trim()?.isNotEmpty() == true && fmt?.trim()
                ?.isNotEmpty() == true
        ) {
            CoroutineScopes.mainScope.launch(Dispatchers.IO) {
                logger.e(tag, String.format(fmt, *values))
            }
        }
    }

    override fun i(tag: String?, fmt: String?, vararg values: Any?) {
        if (tag?.trim()?.isNotEmpty() == true && fmt?.trim()
                ?.isNotEmpty() == true
        ) {
            CoroutineScopes.mainScope.launch(Dispatchers.IO) {
                logger.i(tag, String.format(fmt, *values))
            }
        }
    }

    /**
     * Unlike the level methods, a blank tag falls back to "TinkerLog" and the format is optional;
     * only a null throwable is dropped.
     */
    override fun printErrStackTrace(tag: String?, tr: Throwable?, format: String?, vararg values: Any?) {
        if (tr == null) {
            return
        }

        CoroutineScopes.mainScope.launch(Dispatchers.IO) {
            val tag = if (tag?.trim()?.isNotEmpty() == true) tag else "TinkerLog"
            // The message is "error_stack", then the formatted text if any, then a tab and space,
            // then the stack trace, all logged at error level.
            val finalMessage = buildString {
                append("error_stack")
                if (format?.trim()?.isNotEmpty() == true) {
                    append(String.format(format, *values))
                }
                append("\t ")
                append(Log.getStackTraceString(tr))
            }
            logger.e(tag, finalMessage)
        }
    }

    /**
     * Same guard and dispatch as the other level methods, written at verbose level.
     */
    override fun v(tag: String?, fmt: String?, vararg values: Any?) {
        if (tag?.trim()?.isNotEmpty() == true && fmt?.trim()
                ?.isNotEmpty() == true
        ) {
            CoroutineScopes.mainScope.launch(Dispatchers.IO) {
                logger.v(tag, String.format(fmt, *values))
            }
        }
    }

    override fun w(tag: String?, fmt: String?, vararg values: Any?) {
        if (tag?.trim()?.isNotEmpty() == true && fmt?.trim()
                ?.isNotEmpty() == true
        ) {
            CoroutineScopes.mainScope.launch(Dispatchers.IO) {
                logger.w(tag, String.format(fmt, *values))
            }
        }
    }
}
