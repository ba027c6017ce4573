/*
 * Gathers extra diagnostics when a crash is reported: handleCrash wraps the crash details in a
 * CrashInfo and passes it to each registered handler. Handlers built on BaseCrashHandler match the
 * crash stack against their pattern and, on a match, fill a sorted map through handle. The
 * registered handler reacts to an UnsatisfiedLinkError naming a lib*.so, recording the native
 * library directory listing, the mode of that library file, and how the APK stores it and the
 * other lib/arm64 entries. Failures while collecting are caught and logged, so handleCrash itself
 * does not throw.
 */
package com.tencent.wemeet.sdk.rdm

import android.content.Context
import android.system.Os
import android.util.Log
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.util.TreeMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * 上报Crash时候的附加信息
 */
object CrashExtras {
    /**
     * Each handler here runs on every crash, in list order.
     */
    private val handlers = listOf(LibraryNotFoundCrashHandler)

    /**
     * Swallows any Throwable, Errors included, logs it and returns null.
     */
    private fun <T> catchException(function: () -> T?): T? {
        return try {
            function()
        } catch (e: Throwable) {
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "CrashExtras.kt", "catchException", 68)
            null
        }
    }

    /**
     * Like catchException but yields the exception's text, so a failed lookup still leaves a value
     * in the extras map.
     */
    private fun catchExceptionForString(function: () -> String): String {
        return try {
            function()
        } catch (e: Throwable) {
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "CrashExtras.kt", "catchExceptionForString", 78)
            e.toString()
        }
    }

    fun handleCrash(
        isNativeCrashed: Boolean,
        crashType: String?,
        crashAddress: String?,
        crashStack: String?,
        processName: String?
    ): Unit? = catchException {
        // The result is Unit when all handlers ran, or null if one threw; the maps returned by
        // collect are not kept here.
        val crashInfo = CrashInfo(isNativeCrashed, crashType, crashAddress, crashStack, processName)
        for (handler in handlers) {
            handler.collect(crashInfo)
        }
    }

    class CrashInfo(
        private val nativeCrashed: Boolean,
        private val crashType: String?,
        private val crashAddress: String?,
        val crashStack: String?,
        private val processName: String?,
    ) {
        companion object {
            /**
             * Marks a Java throwable as non-native with an empty type, and uses the full text from
             * Log.getStackTraceString as the stack the patterns search.
             */
            fun fromThrowable(e: Throwable): CrashInfo {
                return CrashInfo(false, "", null, Log.getStackTraceString(e), null)
            }
        }
    }

    interface CrashExtrasHandler {
        fun collect(crash: CrashInfo): Map<String, String>
    }

    abstract class BaseCrashHandler : CrashExtrasHandler {
        override fun collect(crash: CrashInfo): Map<String, String> {
            // Subclasses only supply pattern and handle; collect goes straight to parseStack.
            return parseStack(crash.crashStack)
        }

        fun parseStack(crashStack: String?): Map<String, String> {
            // A null stack or no match gives an empty map, so handle only ever runs with a matcher
            // that has already found a match.
            val matcher = crashStack?.let { pattern.matcher(it) } ?: return emptyMap()
            if (!matcher.find()) {
                return emptyMap()
            }
            // TreeMap keeps the keys in sorted order.
            val extras = TreeMap<String, String>()
            handle(extras, crashStack, matcher)
            return extras
        }

        abstract val pattern: Pattern

        /**
         * Called with the matcher on its first match, so group values can be read directly.
         */
        protected abstract fun handle(
            extras: MutableMap<String, String>,
            crashStack: String,
            matcher: Matcher
        )

    }

    /**
     * 记录调用堆栈异常时候的附加诊断信息, 具体内容如下:
     * 1. 捕获异常时候的native libraries list信息;
     * 2. 捕获异常时候的当前目标库的文件信息;
     * 3. 捕获异常时候的当前目标库的仓库文件信息;
     */
    object LibraryNotFoundCrashHandler : BaseCrashHandler() {
        /**
         * Group 1 captures the quoted library name, e.g. UnsatisfiedLinkError: dlopen failed:
         * library "libfoo.so" not found yields libfoo.so.
         */
        private val unsatisfiedLinkPattern =
            Pattern.compile("UnsatisfiedLinkError.+\"(lib.+\\.so)\"")

        private fun extractFileName(absoluteName: String): String {
            // example: absoluteName = "lib/arm64/libnertc.so" then output should be "libnertc.so"
            val index = absoluteName.lastIndexOf('/')
            // No slash or a trailing slash returns the input unchanged, e.g. "lib/arm64/" has
            // index 9, equal to length - 1.
            val filename = if (index < 0 || index >= absoluteName.length - 1) {
                absoluteName
            } else {
                absoluteName.substring(index + 1)
            }
            return filename
        }

        private fun getEntries(file: ZipFile, dir: String): List<ZipEntry> {
            // Prefix match, so "lib/arm64" also takes entries under "lib/arm64-v8a/".
            return file.entries().asSequence().filter { it.name.startsWith(dir) }.toList()
        }

        /**
         * Reports the entry's compression method as a number string, or "not found" when the APK
         * has no such entry.
         */
        private fun getEntryMethod(file: ZipFile, target: String): String {
            // stored: 0
            // deflated: 8
            return file.getEntry(target)?.let { it.method.toString() } ?: "not found"
        }

        /**
         * st_mode is written as a decimal number combining file type and permission bits; an error
         * such as a missing file yields the exception text instead.
         */
        private fun getMode(file: File): String {
            return catchExceptionForString {
                Os.stat(file.path)?.let { it.st_mode.toString() } ?: "null"
            }
        }

        /**
         * Comma-separated names in the app's native library directory, or "null" when listing
         * fails, for instance when the directory does not exist.
         */
        private fun getNativeLibFiles(context: Context): String {
            val dir = context.applicationInfo.nativeLibraryDir
            return catchExceptionForString { File(dir).list()?.joinToString() ?: "null" }
        }

        override val pattern: Pattern
            get() = unsatisfiedLinkPattern

        override fun handle(extras: MutableMap<String, String>, crashStack: String, matcher: Matcher) {
            val context = AppGlobals.application
            // Recorded first, so the directory listing is present even when no library name is
            // read.
            extras["nativeLibFiles"] = getNativeLibFiles(context)

            val soName = matcher.group(1) ?: return
            // The path where the installed library is expected; if it is absent, getMode records
            // the error text.
            val libFile = File(context.applicationInfo.nativeLibraryDir, soName)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "soName = $soName, file = $libFile", null, "CrashExtras.kt", "handle", 93)
            extras["nativeLibMode"] = getMode(libFile)

            // The zip is opened to read entries and closed once they are read.
            val apk = catchException { ZipFile(context.packageCodePath) }
            apk?.use { file ->
                val target = "lib/arm64-v8a/$soName"
                extras["zipEntryMethod"] = getEntryMethod(file, target)
                // ref: 列出apk中所有arm64的so文件名字列表信息
                extras["zipNativeLibs"] = getEntries(file, "lib/arm64").joinToString {
                    extractFileName(it.name)
                }
            }
        }

    }
}
