/*
 * Registers a crash handler that calls service 34 with code 1 and null arguments when a crash
 * backtrace mentions libTencentSM.so; a null or non-matching backtrace does nothing.
 */
package app.crypto

import com.tencent.wemeet.sdk.SdkCrashReport
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object NativeLibraryGuard {

    fun register() {
        SdkCrashReport.addCrashHandler(LibraryLoadListener())
    }

    private class LibraryLoadListener : SdkCrashReport.CrashHandler {
        override fun onCrash(backtrace: String?) {
            if (backtrace?.contains("libTencentSM.so") == true) {
                ModuleRuntime.app.getService(34).call(1, null, null)
            }
        }
    }
}
