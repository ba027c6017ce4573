/*
 * Loads the app's native libraries through two ReLinker instances that both use this object as
 * logger and as installation callback, and that differ only in the flag passed to e.
 * prepareLibrariesIfNeeded runs on the IO dispatcher. It finds library files in nativeLibraryDir
 * that cannot be opened and reinstalls them. It also starts a background consumer of
 * LibraryChecker results. Load timing is kept per library: c stores a start timestamp on the main
 * thread, and a later turns it into a duration through markLoadEnd.
 */
package com.tencent.wemeet.sdk.libraryloader

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants

import androidx.core.content.pm.PackageInfoCompat
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.getOwnPackageInfo
import com.tencent.wemeet.sdk.libraryloader.relinker.ReLinker
import com.tencent.wemeet.sdk.libraryloader.relinker.ReLinkerInstance
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ReLinkerLibraryLoader : ReLinker.ReLinkLogger, ReLinkerInstance.b_2,
    LibraryLoader {

    private class CoroutineErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "library checker error: \n ${exception.stackTraceToString()}", null,
                "CoroutineExceptionHandler.kt", "handleException", 50)
        }
    }
    /**
     * Coroutines launched in ioScope carry this handler, so their uncaught failures are logged at
     * level 3 with the full stack trace.
     */
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)
    private val ioScope = CoroutineScope(Dispatchers.IO+exceptionHandler)

    private val application: Application = AppGlobals.application
    /**
     * Joins versionName and the long version code with an underscore, e.g. "3.2" and 320 give
     * "3.2_320". Every install and load call receives this string.
     */
    private val libraryVersion = application.getOwnPackageInfo().let { packageInfo ->
        packageInfo.versionName + "_" + PackageInfoCompat.getLongVersionCode(packageInfo)
    }
    /**
     * Both instances pass this object to withLogger and k, so log, c, b and a below receive their
     * callbacks.
     */
    private val loadInstance = ReLinker.withLogger(this).withDefaults().k(this).e(true)
    private val nonCheckInstance = ReLinker.withLogger(this).withDefaults().k(this).e(false)

    /**
     * Holds the start time as a string until markLoadEnd replaces it with the elapsed time, e.g. a
     * start of 1000 and an end of 1250 leave "250".
     */
    val loadStartTimes = ConcurrentHashMap<String, String>()

    override fun log(message: String?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, message.toString(), null, "ReLinkerLibraryLoader.kt", "log", 154)
    }

    // remembers when loading of the library started on the main thread
    override fun c(library: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadStartTimes[library] = SystemClock.elapsedRealtime().toString()
        }
    }

    fun markLoadEnd(library: String) {
        if (loadStartTimes.containsKey(library)) {
            // Only libraries that c recorded are updated.
            loadStartTimes[library] = (SystemClock.elapsedRealtime() - loadStartTimes[library]!!.toLong()).toString()
        }
    }

    // path of the installed library file
    override fun b(library: String): String {
        // Installs the library through loadInstance when needed, then returns the resulting file
        // path.
        return installLibraryIfNeeded(library).libraryFile.path
    }

    override fun loadLibrary(library: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loadLibrary: $library begin", null,
            "ReLinkerLibraryLoader.kt", "loadLibrary", 47)
        loadInstance.l(application, library, libraryVersion)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loadLibrary: $library finish", null,
            "ReLinkerLibraryLoader.kt", "loadLibrary", 49)
    }

    fun loadLibraryNonCheck(library: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loadLibrary: $library begin", null,
            "ReLinkerLibraryLoader.kt", "loadLibraryNonCheck", 53)
        nonCheckInstance.l(application, library, libraryVersion)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loadLibrary: $library finish", null,
            "ReLinkerLibraryLoader.kt", "loadLibraryNonCheck", 55)
    }

    /**
     * Opens the file read-only and closes it at once. An ErrnoException counts as unopenable; any
     * other exception propagates.
     */
    private fun canOpen(path: String) = try {
        Os.close(Os.open(path, OsConstants.O_RDONLY, 0));
        true;
    } catch (e: ErrnoException) {
        false;
    }

    private fun extractLibName(file: File): String? {
        return file.name.stripAffixes("lib", ".so")
    }

    private fun installLibraryIfNeeded(library: String): ReLinkerInstance.InstallLibraryResult {
        return loadInstance.installLibraryIfNeeded(
            application, library, libraryVersion
        )
    }

    /**
     * Both affixes must be present: "libfoo.so" gives "foo", while "foo.so" is left unchanged by
     * removeSurrounding and so yields null.
     */
    private fun String.stripAffixes(prefix: String, suffix: String): String? =
        removeSurrounding(prefix, suffix).let { if (it == this) null else it }

    /**
     * Only the consumer coroutine below increments this counter.
     */
    private var checkedCount = 0
    suspend fun prepareLibrariesIfNeeded() = withContext(Dispatchers.IO) {
        val libraryFiles = File(application.applicationInfo.nativeLibraryDir).run {
            list()?.map { File(this, it) }
        } ?: return@withContext emptyList<ReLinkerInstance.InstallLibraryResult>()

        // The check is started only in the default process, but the consumer below is launched in
        // every process.
        if (AppGlobals.application.isDefaultProcess()) {
            LibraryChecker.checkAllLibraries(libraryVersion)
        }
        // This coroutine is not awaited. It keeps draining the channel after this function
        // returns, until the channel is closed.
        ioScope.launch {
            for (it in LibraryChecker.resultChannel) {
                checkedCount++
                var isValidate = it is LibrarySpec.UnversionedLibrary
                if (!isValidate) {
                    installLibraryIfNeeded(it.libraryName)
                    LibraryChecker.putCheckResult(it.libraryName, LibrarySpec.UnversionedLibrary(it.libraryName))
                    LibraryChecker.saveVersion(it.libraryName, libraryVersion)
                }
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "checked validation: $checkedCount  ${it.libraryName}, $isValidate, ${it.version}", null,
                    "ReLinkerLibraryLoader.kt", "invokeSuspend", 88)
            }
        }

        // Files whose names lack the "lib" prefix or ".so" suffix are dropped after the open
        // check.
        val illegalStateLibraries = libraryFiles.filterNot {
            canOpen(it.path)
        }.mapNotNull(::extractLibName)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "illegalStateLibraries = $illegalStateLibraries", null,
            "ReLinkerLibraryLoader.kt", "invokeSuspend", 96)
        // Each unopenable library is reinstalled in order, and the list of results is what this
        // function returns.
        val prepareResult =
            illegalStateLibraries.map(::installLibraryIfNeeded)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "prepareResult = $prepareResult", null,
            "ReLinkerLibraryLoader.kt", "invokeSuspend", 102)
        prepareResult
    }


    interface LibraryListener {
        fun onLibraryInstalled(library: String, version: String, result: ReLinkerInstance.InstallLibraryResult?)
    }

    /**
     * Only one listener is held; setLibraryListener replaces it, and passing null removes it.
     */
    private var listener: LibraryListener? = null

    fun setLibraryListener(listener: LibraryListener?) {
        this.listener = listener
    }

    // called once a library has been installed
    override fun a(
        library: String, version: String?, result: ReLinkerInstance.InstallLibraryResult?
    ) {
        // The listener receives this object's libraryVersion, not the version argument.
        listener?.onLibraryInstalled(library, libraryVersion, result)
        // Restricted to the main thread, matching the condition under which c records start times.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            markLoadEnd(library)
        }
    }
}
