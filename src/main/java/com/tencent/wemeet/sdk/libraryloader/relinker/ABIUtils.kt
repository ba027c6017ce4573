/*
 * Chooses the native ABI name to load libraries for. An ABI passed to setCurrentSelectedABI wins
 * on every later call; otherwise getSelectedAbi derives one from the device's supported ABIs and
 * the process bitness. Bitness is worked out once, lazily, and cached: API 23+ asks Process, API
 * 22 probes the class loader by reflection, and anything else falls back to os.arch.
 */
package com.tencent.wemeet.sdk.libraryloader.relinker

import android.annotation.SuppressLint
import android.os.Build
import android.os.Process
import android.text.TextUtils
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object ABIUtils {
    /**
     * Lazy, so the bitness probe and its log run at most once per process.
     */
    private val currentProcessIs64bit by lazy {
        isCurrentProcess64Bit.also {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "current process is ${if (it) "arm64-v8a" else "armeabi-v7a"}", null,
                "ABIUtils.kt", "invoke", 13
            )
        }
    }

    /**
     * Stays unset until setCurrentSelectedABI runs; getSelectedAbi tests it with isInitialized
     * instead of a null check.
     */
    private lateinit var currentSelectABI: String

    val supportedABIs: Array<String>
        @SuppressLint("ObsoleteSdkInt")
        get() {
            val supportedABIs = Build.SUPPORTED_ABIS
            // Only when this array is empty does the getter fall back to CPU_ABI, adding CPU_ABI2
            // when that is non-empty.
            if (supportedABIs.isNotEmpty()) {
                return supportedABIs
            }

            // Handle the CPU_ABI fields if all else fails.
            val abi2 = Build.CPU_ABI2
            return if (TextUtils.isEmpty(abi2)) {
                arrayOf(Build.CPU_ABI)
            } else {
                arrayOf(Build.CPU_ABI, abi2)
            }
        }

    // Know the process bitness; on API 22 by checking where the art library is found
    private val isCurrentProcess64Bit: Boolean
        @SuppressLint("ObsoleteSdkInt")
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return Process.is64Bit()
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                try {
                    val classLoader = AppGlobals.application.classLoader
                    val pathResult = ReflectMonitor.invoke(
                        classLoader.javaClass.getDeclaredMethod(
                            "findLibrary", String::class.java
                        ), classLoader, "art"
                    )
                    if (pathResult is String) {
                        // A resolved path containing "lib64" counts as 64-bit; any other String
                        // counts as 32-bit.
                        return pathResult.contains("lib64")
                    }
                } catch (e: Exception) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "abi judge error: $e", null,
                        "ABIUtils.kt", "isCurrentProcess64Bit", 63
                    )
                }
            }

            // Fallback when bitness cannot be determined, including below API 22 or when
            // findLibrary fails or returns a non-String: use the architecture reported to the process.
            return System.getProperty("os.arch")?.contains("64") == true
        }

    fun setCurrentSelectedABI(abi: String) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "current abi: $abi", null,
            "ABIUtils.kt", "setCurrentSelectedABI", 19
        )
        currentSelectABI = abi
    }

    // Uses the explicitly selected ABI if set, otherwise picks one from the device's supported ABIs
    fun getSelectedAbi(): String {
        if (::currentSelectABI.isInitialized) {
            return currentSelectABI
        }

        val abiCpuList = supportedABIs
        // Example: a device listing arm64-v8a and armeabi-v7a with a 32-bit process gets
        // "armeabi-v7a". A device listing neither gets "".
        return if (abiCpuList.contains("arm64-v8a") && isCurrentProcess64BitCached) {
            "arm64-v8a"
        } else if (abiCpuList.contains("armeabi-v7a")) {
            "armeabi-v7a"
        } else {
            ""
        }
    }

    private val isCurrentProcess64BitCached: Boolean
        get() {
            return currentProcessIs64bit
        }
}
