/*
 * Works out which phone ROM family and version the device runs, and keeps the last result in
 * shared preferences. Detection starts as soon as the object is first used. It tries cheap checks
 * first: the build display string, a Huawei brand class found by reflection, and system properties
 * read by reflection. If those find nothing, it falls back to running getprop subprocesses on the
 * IO dispatcher. Callers can await that background result, or ask synchronously and get the
 * finished result, a fresh cheap check, or the stored value, in that order.
 */
package com.tencent.wemeet.sdk.os

import android.content.Context
import android.os.Build
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.base.util.ExceptionPrinter
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * With Main.immediate, the async below runs inline up to its first suspension when first touched
 * on the main thread.
 */
object ROMs: CoroutineScope by CoroutineScope(Dispatchers.Main.immediate) {
    /**
     * 手机ROM信息
     */
    data class RomInfo(val name: String, val version: String?)

    private object RomInfoStore {
        private val prefs = BaseSDKContext.getContext().getSharedPreferences("rom_info", Context.MODE_PRIVATE)
        /**
         * A missing name yields null even if a version is stored. A stored name with no version
         * gives a RomInfo whose version is null.
         */
        fun load(): RomInfo? {
            return with(prefs) {
                RomInfo(
                    name = getString("name", null) ?: return null,
                    version = getString("version", null)
                )
            }
        }

        fun save(romInfo: RomInfo?) {
            // Putting null removes the key, so saving a null result clears the earlier stored
            // info.
            prefs.edit().putString("name", romInfo?.name).putString("version", romInfo?.version).apply()
        }
    }

    private object RomInfoDetector {
        suspend fun detectsRomInfo(): RomInfo? {
            // A subprocess is spawned only when every cheap check returns null.
            return detectsRomInfoInMainThread()?.also { debug { "detectsRomInfoInMainThread: $it" } }
                ?: withContext(Dispatchers.IO) {
                    findRomInfoWith(GetProp::bySubProcess).also { debug { "detectsRomInfoByGetProp: $it" } }
                }
        }

        /**
         * 不执行较慢的操作
         */
        fun detectsRomInfoInMainThread(): RomInfo? {
            // flyme
            if (Build.DISPLAY?.uppercase()?.contains("FLYME") == true) {
                return RomInfo("FLYME", Build.DISPLAY)
            }
            // harmony
            if (harmonyOsCached()) {
                return RomInfo("HARMONY", "UNKNOWN")
            }
            // getprop with SystemProperties
            return findRomInfoWith(GetProp::bySystemProperties)
        }

        /**
         * Order matters: the first key with a non-empty value wins.
         */
        private val romProps: Array<Pair<String, String>> = arrayOf(
            "ro.miui.ui.version.name" to "MIUI",
            "ro.build.version.emui" to "EMUI",
            "ro.build.version.opporom" to "OPPO",
            "ro.vivo.os.version" to "VIVO"
        )

        /**
         * For example, if the MIUI key is empty and the EMUI key returns "EmotionUI_10", the
         * result is RomInfo("EMUI", "EmotionUI_10"). Empty strings count as missing.
         */
        private fun findRomInfoWith(getProp: (String) -> String?) = romProps.firstNotNullOfOrNull { (prop, name) ->
            getProp(prop)?.let { if (it.isNotEmpty()) RomInfo(name, it) else null }
        }

        /**
         * Lazy, so the reflection runs at most once per process.
         */
        private val isHarmonyOSLazy = lazy { detectsHarmonyOS() }
        private fun harmonyOsCached() = isHarmonyOSLazy.value

        private fun detectsHarmonyOS(): Boolean {
            runSafely {
                Class.forName("com.huawei.system.BuildEx").apply {
                    val osbrand = getMethod("getOsBrand").invoke(this) as String?
                    debug { "huawei os brand = $osbrand" }
                    // A null brand means not Harmony.
                    osbrand ?: return false
                    return "HARMONY".equals(osbrand, ignoreCase = true)
                }
            }
            return false
        }
    }

    private object GetProp {
        /**
         * Looked up once. If it is null, bySystemProperties returns null for every key.
         */
        private val systemPropertiesGetLazy = lazy<Method?> {
            try {
                Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
        private val systemPropertiesGet get() = systemPropertiesGetLazy.value

        fun bySubProcess(name: String): String? {
            return runSafely(ExceptionPrinter.GLOBAL_LOGGER) {
                // Only the first line of getprop output is used.
                Runtime.getRuntime().exec("getprop $name").use {
                    BufferedReader(InputStreamReader(it.inputStream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use { r ->
                        r.readLine()
                    }
                }
            }
        }

        fun bySystemProperties(key: String): String? {
            return runSafely { systemPropertiesGet?.invoke(null, key) as? String }
        }

        /**
         * The process is destroyed even if reading its output throws.
         */
        private fun <T> Process?.use(block: (Process) -> T?): T? {
            return try {
                this?.let(block)
            } finally {
                runSafely { this?.destroy() }
            }
        }
    }

    /**
     * Started eagerly, and the result is saved even when null.
     */
    private val romInfoDeferred = async {
        debug { "start rom detection" }
        val romInfo = RomInfoDetector.detectsRomInfo()
        debug { "rom info = $romInfo" }
        RomInfoStore.save(romInfo)
        romInfo
    }

    /**
     * 异步检测已完成时返回检测结果，否则在主线程检测，
     * 仍检测不到时返回上次存储的rom信息（可能是旧的）
     */
    fun getRomInfoAsPossible(): RomInfo? {
        // A completed null result is returned as is. The fallbacks below run only while detection
        // is still pending.
        if (romInfoDeferred.isCompleted) runSafely {
            return romInfoDeferred.getCompleted().also { debug { "detectedRomInfo: $it" } }
        }
        RomInfoDetector.detectsRomInfoInMainThread()?.let { romInfo ->
            return romInfo.also { debug { "detectsRomInfoInMainThread: $it" } }
        }
        return getSavedRomInfo().also { debug { "savedRomInfo: $it" } }
    }

    fun getSavedRomInfo() = RomInfoStore.load()
    /**
     * Suspends until background detection finishes. A null result makes this false.
     */
    suspend fun isRom(rom: String) = romInfoDeferred.await()?.name == rom
}
