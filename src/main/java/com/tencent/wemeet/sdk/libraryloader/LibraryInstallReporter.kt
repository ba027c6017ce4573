/*
 * Reports native library install outcomes to a ReportSink at most once per library version.
 * onLibraryInstalled checks a private SharedPreferences file keyed by library name, forwards the
 * result code, and then stores the version.
 */
package com.tencent.wemeet.sdk.libraryloader

import android.content.Context
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.libraryloader.relinker.ReLinkerInstance
import com.tencent.wemeet.sdk.util.log.LogTag

class LibraryInstallReporter(
    private val reporter: ReportSink,
) : ReLinkerLibraryLoader.LibraryListener {
    interface ReportSink {
        fun report(library: String, version: String, code: ReLinkerInstance.InstallLibraryResult.Code)
    }

    private val preferences =
        AppGlobals.application.getSharedPreferences("library_report", Context.MODE_PRIVATE)

    override fun onLibraryInstalled(
        library: String,
        version: String,
        result: ReLinkerInstance.InstallLibraryResult?,
    ) {
        // Each library version is reported only once
        if (preferences.getString(library, null) == version) {
            return
        }
        LogTag.DEFAULT
        result?.let {
            reporter.report(library, version, it.code)
        }
        // The version is stored even when result is null, so that version is skipped on every
        // later call.
        preferences.edit().putString(library, version).apply()
    }
}
