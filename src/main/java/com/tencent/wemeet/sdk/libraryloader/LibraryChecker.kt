/*
 * Verifies that the app's extracted native libraries match the copies packaged in the APK by
 * comparing each extracted file's CRC32 and ABI against the zip entry metadata of the base and
 * split APKs. When the object is initialized, a background coroutine parses the APK entries into a
 * map from library name to entry info, and validations wait for that map. Both the asynchronous
 * and the blocking entry points go through one map of deferred results, so callers for the same
 * file await the same stored result. A passing check saves the version in shared preferences so
 * that a later run with the same version skips the file. All work depends on a preference switch
 * and on running in the default process.
 */
package com.tencent.wemeet.sdk.libraryloader

import android.content.Context
import android.os.SystemClock
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.libraryloader.relinker.ABIUtils
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object LibraryChecker {
    private const val PREF_SO_CHECK_KEY = "enable_so_check"

    /**
     * The scope includes this handler, so an uncaught failure in a launched check goes here and is
     * logged at level 3 with its full stack trace, instead of reaching the thread's
     * uncaught-exception handler.
     */
    private class ExceptionLogHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "library checker error: \n ${exception.stackTraceToString()}", null,
                "CoroutineExceptionHandler.kt", "handleException", 50
            )
        }
    }

    /**
     * Sorts entries lexicographically by full entry name, so each per-ABI list built from the
     * sorted entries keeps that order.
     */
    private class ZipEntryNameComparator : Comparator<ZipEntry> {
        override fun compare(entryA: ZipEntry, entryB: ZipEntry): Int = compareValues(entryA.name, entryB.name)
    }

    /**
     * These are always checked first, even when absent from the library directory, and each base
     * name gets the suffix, e.g. "libxcast" becomes "libxcast.so".
     */
    private val requiredLibraryFiles: List<String> =
        listOf(
            "libcrash_guard",
            "libwemeet_base",
            "libwemeet_platform",
            "libwemeet_framework",
            "libxcast",
            "libwemeet_app_components"
        ).map { "${it}.so" }

    /**
     * Maps an ABI name such as "arm64-v8a" to its .so entries. It is shared across all source
     * APKs, so a later APK that has entries for the same ABI replaces the earlier list, and one
     * without them leaves the earlier list in place.
     */
    private val abiEntryCache = ConcurrentHashMap<String, List<ZipEntry>>()

    /**
     * Copy-on-write lets concurrent check coroutines append while readers of failedLibraries
     * iterate over the list.
     */
    private val failedLibraryList = CopyOnWriteArrayList<String>()

    val failedLibraries: List<String>
        get() = failedLibraryList

    /**
     * Holds "name: reason" strings for each check that ended with a missing file, a CRC mismatch
     * or an exception.
     */
    private val errorLogList = CopyOnWriteArrayList<String>()

    val errorLog: List<String>
        get() = errorLogList

    /**
     * Opened on first use, which happens during object initialization because isEnabled reads it.
     */
    private val prefs by lazy {
        AppGlobals.application.getSharedPreferences("library_checker", Context.MODE_PRIVATE)
    }

    /**
     * Read once at initialization, so setCheckerSwitch only changes the stored value and takes
     * effect the next time this object is initialized.
     */
    private val isEnabled = prefs.getBoolean(PREF_SO_CHECK_KEY, false) && AppGlobals.application.isDefaultProcess()
    /**
     * Milliseconds spent in each asynchronous validation, keyed by file name; totalCheckCost sums
     * these values.
     */
    private val checkCostMap = ConcurrentHashMap<String, Long>()

    /**
     * Blocking time per file, which also includes time spent waiting on a check that was already
     * in flight.
     */
    val blockingCheckCostMap = ConcurrentHashMap<String, Long>()

    val totalCheckCost: Long
        get() = checkCostMap.values.sum()

    private val exceptionHandler = ExceptionLogHandler()
    private val scope = CoroutineScope(Dispatchers.IO + exceptionHandler)

    /**
     * Starts parsing on the IO dispatcher as soon as the object is initialized; checkSoValidation
     * suspends on it until parsing is done.
     */
    private val soCrcInfoMapDeferred = scope.async {
        parseApkSoEntries(AppGlobals.application)
    }

    /**
     * A one-time snapshot of the extracted library directory; a null listing becomes an empty
     * list, so every check then reports that no target file was found.
     */
    private val nativeLibFiles =
        File(AppGlobals.application.applicationInfo.nativeLibraryDir).listFiles()?.toMutableList() ?: mutableListOf()

    /**
     * The required names come first, followed by every other .so in the directory, with no
     * duplicates of the required names.
     */
    private val libraryNamesToCheck = requiredLibraryFiles + nativeLibFiles.map { it.name }.filter {
        it.endsWith(".so") && !requiredLibraryFiles.any { required -> required == it }
    }

    /**
     * Returns immediately after launching one coroutine per library; each coroutine sends its
     * result to resultChannel, so results arrive in completion order. Nothing is launched or sent
     * when the checker is disabled.
     */
    fun checkAllLibraries(version: String) {
        if (!isEnabled) return
        libraryNamesToCheck.forEach { libraryName ->
            scope.launch {
                val result = internalCheckLibrary(libraryName, version)
                resultChannel.send(result)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "checked soFile: $libraryName, result: $result", null,
                    "LibraryChecker.kt", "invokeSuspend", 82
                )
            }
        }
    }

    /**
     * Takes a base name like "xcast" and checks "libxcast.so", blocking the calling thread. When
     * disabled, it returns a spec holding the bare name rather than the file name.
     */
    fun checkLibraryBlocking(library: String, version: String): LibrarySpec = runBlocking {
        if (!isEnabled) {
            return@runBlocking LibrarySpec.UnversionedLibrary(library)
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "blocking checking lib: $library", null,
            "LibraryChecker.kt", "invokeSuspend", 91
        )
        // Start timestamp, measured with uptimeMillis.
        val costTime = SystemClock.uptimeMillis()
        val libraryFileName = "lib${library}.so"
        val result = internalCheckLibrary(libraryFileName, version)
        blockingCheckCostMap[libraryFileName] = SystemClock.uptimeMillis() - costTime
        return@runBlocking result
    }

    private suspend fun internalCheckLibrary(libraryFileName: String, version: String): LibrarySpec {
        // Reuses a cached deferred if one exists; otherwise it builds one, which is already
        // completed when the checker is disabled or the version is unchanged, so no files are read
        // in those cases.
        val deferredResult = checkResults[libraryFileName] ?: run {
            val computationDeferred = when {
                !isEnabled -> {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "soChecker is disabled", null,
                        "LibraryChecker.kt", "internalCheckLibrary", 102
                    )
                    CompletableDeferred<LibrarySpec>(LibrarySpec.UnversionedLibrary(libraryFileName))
                }

                !isVersionChanged(libraryFileName, version) -> {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "$libraryFileName version is not changed", null,
                        "LibraryChecker.kt", "internalCheckLibrary", 107
                    )
                    CompletableDeferred<LibrarySpec>(LibrarySpec.UnversionedLibrary(libraryFileName))
                }

                else -> {
                    // Validation runs on IO. Any exception becomes a VersionedLibrary whose
                    // version holds the exception message, so awaiting this deferred does not
                    // throw for validation failures, and the cost is recorded on both paths.
                    scope.async {
                        val costTime = SystemClock.uptimeMillis()
                        val result = try {
                            checkSoValidation(libraryFileName, version)
                        } catch (e: Exception) {
                            LoggerHolder.log(
                                3, LogTag.DEFAULT.name,
                                "[LibraryChecker] = checkSoValidation failed: so: $libraryFileName $e", null,
                                "LibraryChecker.kt", "invokeSuspend", 116
                            )
                            LibrarySpec.VersionedLibrary(
                                libraryFileName,
                                e.message
                            ).also { errorVersionedLibrary ->
                                errorLogList.add(
                                    "${errorVersionedLibrary.libraryName}: ${errorVersionedLibrary.version}"
                                )
                            }
                        }
                        checkCostMap[libraryFileName] = SystemClock.uptimeMillis() - costTime
                        return@async result
                    }
                }
            }
            // If two callers race on the same file, putIfAbsent keeps whichever deferred was
            // stored first and both callers await that one.
            checkResults.putIfAbsent(libraryFileName, computationDeferred) ?: computationDeferred
        }
        return deferredResult.await()
    }

    /**
     * True when nothing is stored yet or the stored value differs, e.g. stored "1.0" with version
     * "1.1" means a check runs.
     */
    private fun isVersionChanged(libraryFileName: String, version: String) =
        prefs.getString(libraryFileName, null) != version

    /**
     * Order of outcomes: a missing file is an error; a differing ABI passes and saves the version;
     * an equal CRC passes and saves the version; anything else is added to failedLibraries. A name
     * absent from the APK map gives null info, which never equals the resolved ABI, so it follows
     * the ABI-mismatch path.
     */
    private suspend fun checkSoValidation(libraryFileName: String, version: String): LibrarySpec {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "check files: $libraryFileName", null,
            "LibraryChecker.kt", "checkSoValidation", 214
        )
        val targetSoFile = nativeLibFiles.find { it.name == libraryFileName }
        if (targetSoFile == null) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "[LibraryChecker] no target so {$libraryFileName} found in data/app/lib", null,
                "LibraryChecker.kt", "checkSoValidation", 218
            )
            val result: LibrarySpec = LibrarySpec.VersionedLibrary(libraryFileName, "no target so found in appDir")
            errorLogList.add("${result.libraryName}: ${result.version}")
            return result
        }
        val targetSoInfo = soCrcInfoMapDeferred.await()[libraryFileName]
        // Returns 0 on a read error, which can only match an entry whose recorded CRC is 0.
        val soCrc = calculateSoCheckSum(targetSoFile)
        // The parent directory's name decides the ABI, e.g. a file under ".../lib/arm" resolves to
        // "armeabi-v7a".
        val abi = resolveAbi(targetSoFile.parentFile?.name)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "[LibraryChecker] name: $libraryFileName  size: ${targetSoFile.length()} targetFile: " +
                "${targetSoFile.parentFile?.name}  crc:$soCrc candidates:$targetSoInfo version: $version", null,
            "LibraryChecker.kt", "checkSoValidation", 228
        )
        if (abi != targetSoInfo?.abi) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "wrong so abi: $libraryFileName abi: $abi candidate: ${targetSoInfo?.abi}", null,
                "LibraryChecker.kt", "checkSoValidation", 233
            )
            saveVersion(libraryFileName, version)
            return LibrarySpec.UnversionedLibrary(libraryFileName)
        }
        if (targetSoInfo?.crc == soCrc) {
            saveVersion(libraryFileName, version)
            return LibrarySpec.UnversionedLibrary(libraryFileName)
        }
        val result: LibrarySpec = LibrarySpec.VersionedLibrary(libraryFileName, "exists: true, wrong_crc: ${targetSoInfo?.crc}")
        failedLibraryList.add(libraryFileName)
        errorLogList.add("${result.libraryName}: ${result.version}")
        return result
    }

    /**
     * Holds completed, in-flight and injected results alike; checkedLibraryCount is its size.
     */
    private val checkResults = ConcurrentHashMap<String, Deferred<LibrarySpec>>()

    /**
     * An unlimited buffer means send in checkAllLibraries never suspends, even with no consumer.
     */
    val resultChannel = Channel<LibrarySpec>(Channel.UNLIMITED)

    val checkedLibraryCount: Int
        get() = checkResults.size

    /**
     * Overwrites any cached entry, so later checks of this name return the given result without
     * reading files.
     */
    fun putCheckResult(libraryFileName: String, result: LibrarySpec) {
        checkResults[libraryFileName] = CompletableDeferred(result)
    }

    fun setCheckerSwitch(on: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[LibraryChecker] enable so checker: $on", null,
            "LibraryChecker.kt", "setCheckerSwitch", 281
        )
        prefs.edit().putBoolean(PREF_SO_CHECK_KEY, on).apply()
    }

    /**
     * Puts the base APK path first, then any splits, e.g. a base plus two splits yields three
     * paths.
     */
    private fun sourceDirectories(context: Context): Array<String> {
        val appInfo = context.applicationInfo
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "appInfo: ${appInfo.splitSourceDirs}", null,
            "LibraryChecker.kt", "sourceDirectories", 129
        )
        val splitSourceDirs = appInfo.splitSourceDirs
        if (splitSourceDirs.isNullOrEmpty()) {
            return arrayOf(appInfo.sourceDir)
        } else {
            val result: Array<String> =
                arrayOf<String>(appInfo.sourceDir) + splitSourceDirs
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "source directories: ${result.contentToString()}", null,
                "LibraryChecker.kt", "sourceDirectories", 133
            )
            return result
        }
    }

    /**
     * Reads in 4 KB chunks until read returns 0 or -1 at end of stream.
     */
    private fun calculateSoCheckSum(soFile: File): Long {
        val checker = CRC32()
        return try {
            soFile.inputStream().use { input ->
                val buffer = ByteArray(4096)
                var count: Int
                while (input.read(buffer).also { count = it } > 0) {
                    checker.update(buffer, 0, count)
                }
            }
            checker.value
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "error when checking crc of so $soFile $e", null,
                "LibraryChecker.kt", "calculateSoCheckSum", 207
            )
            0L
        }
    }

    private fun resolveAbi(subDirName: String?): String {
        // Only "arm" maps to 32-bit; null, "arm64" and any other name default to arm64-v8a, e.g.
        // "x86_64" gives "arm64-v8a".
        return when (subDirName) {
            null -> "arm64-v8a"
            "arm64" -> "arm64-v8a"
            "arm" -> "armeabi-v7a"
            else -> "arm64-v8a"
        }
    }

    /**
     * For each APK, groups the entries under lib/<abi>/ for every supported ABI, picks the
     * selected ABI or its fallback, and records each entry under its file name. A name seen in a
     * later APK overwrites the earlier record.
     */
    private fun parseApkSoEntries(context: Context): Map<String, SoInfoEntry> {
        val soCrcInfoMap = ConcurrentHashMap<String, SoInfoEntry>()

        // When disabled, every check that reads this map sees null info.
        if (!isEnabled) return soCrcInfoMap.toMap()

        val supportedAbiList = ABIUtils.supportedABIs
        val selectedAbi = ABIUtils.getSelectedAbi()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "device support abi: ${supportedAbiList.contentToString()}, primary: $selectedAbi", null,
            "LibraryChecker.kt", "parseApkSoEntries", 145
        )
        val zipEntrySearchStartTime = SystemClock.uptimeMillis()
        sourceDirectories(context).forEach { rootDir ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "apk path: $rootDir", null,
                "LibraryChecker.kt", "parseApkSoEntries", 148
            )
            // An unreadable APK is logged and skipped, while the remaining paths are still parsed.
            try {
                ZipFile(rootDir).use { zipFile ->
                val zipEntries = zipFile.entries().toList().sortedWith(ZipEntryNameComparator())
                supportedAbiList.forEach { abi ->
                    val library = "lib${File.separatorChar}" +
                        "$abi${File.separatorChar}"
                    zipEntries.filter {
                        it.name.startsWith(library) && it.name.endsWith(".so")
                    }.takeIf { it.isNotEmpty() }?.also { abiEntryCache[abi] = it }
                }
                // Fall back to 32-bit entries when the apk ships no arm64 libraries
                val targetAbi = if (!abiEntryCache.containsKey(selectedAbi) &&
                    selectedAbi == "arm64-v8a" && abiEntryCache.containsKey("armeabi-v7a")) "armeabi-v7a" else { selectedAbi }
                // Keys by the last path segment, e.g. "lib/arm64-v8a/libxcast.so" becomes
                // "libxcast.so"; ZipEntry.crc is -1 when unknown.
                abiEntryCache[targetAbi]?.forEach { zipEntry ->
                    val entryName = zipEntry.name.split(File.separatorChar).let { it[it.size - 1] }
                    // Records the ABI the entries come from, including the armeabi-v7a
                    // fallback.
                    soCrcInfoMap[entryName] = SoInfoEntry(entryName, zipEntry.crc, zipEntry.size, targetAbi)
                }
                }
            } catch (e: Exception) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "[LibraryChecker] zip file exception occurred \n ${e.message}", null,
                    "LibraryChecker.kt", "parseApkSoEntries", 179
                )
            }
        }
        val finishSearchTime = SystemClock.uptimeMillis()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "libraryChecker: apk parsing time: ${finishSearchTime - zipEntrySearchStartTime}",
            null, "LibraryChecker.kt", "parseApkSoEntries", 184
        )

        // Returns an immutable copy of the concurrently built map.
        return soCrcInfoMap.toMap()
    }

    /**
     * Writes asynchronously via apply; isVersionChanged reads this key to skip unchanged
     * libraries.
     */
    fun saveVersion(libraryFileName: String, version: String) {
        prefs.edit().putString(libraryFileName, version).apply()
    }
}
