/*
 * Wraps a native audio-injection object through JNI. Initializing the class loads the
 * wemeet_platform library, each instance then creates a native handle from a temporary directory,
 * and every instance call forwards that handle to native code. Callers create the object, inject
 * audio or toggle it, and call release once at the end; release does not clear the stored handle.
 * The companion also maps integer sample-format ids to descriptions, which isPlanar uses for its
 * checks.
 */
package com.tencent.wemeet.sdk.wmp.xcast

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class AudioInject(private val tempDir: String) {
    /**
     * The handle is created during construction, before the init block logs it. The companion's
     * library load has already run by then, because it is part of class initialization.
     */
    private val audioPtr: Long = nativeCreateAudioPtr(tempDir)

    init {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "create $audioPtr ; tempdir = $tempDir", null, "AudioInject.kt", "<init>", 12)
    }

    /**
     * Passes the buffer and its description unchanged to native code and returns the native
     * success flag.
     */
    fun injectAudio(data: ByteArray, length: Long, sampleRate: Long, numChannels: Long, format: Int): Boolean {
        return nativeAudioInject(audioPtr, data, length, sampleRate, numChannels, format)
    }

    fun enableAudio(enable: Boolean): Boolean {
        return nativeEnableAudio(audioPtr, enable)
    }

    /**
     * Frees the native object, while audioPtr keeps its old value.
     */
    fun release() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "releaseXcastAudioInject", null, "AudioInject.kt", "releaseXcastAudioInject", 30)
        nativeReleaseAudioPtr(audioPtr)
    }

    private external fun nativeCreateAudioPtr(tempDir: String): Long
    private external fun nativeAudioInject(
        audioPtr: Long,
        data: ByteArray,
        length: Long,
        sampleRate: Long,
        numChannel: Long,
        format: Int
    ): Boolean

    private external fun nativeEnableAudio(audioPtr: Long, enable: Boolean): Boolean
    private external fun nativeReleaseAudioPtr(audioPtr: Long)

    /**
     * 定义 格式 和 是否是 平面格式
     */
    class SampleFormat(private val name: String, private val bits: Int, private val planar: Int, private val id: Int) {
        // Returns the planar flag as an Int: 1 for the planar entries in formatTable and 0 for the
        // others, not a Boolean.
        fun isPlanar() = planar
        init {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "$name, $bits, $planar, $id", null, "AudioInject.kt", "<init>", 41)
        }
    }

    companion object {
        /**
         * Runs when the class is initialized, so the library is loaded before any external method
         * here can be called.
         */
        init {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "load wemeet_platform.so", null, "AudioInject.kt", "<clinit>", 47)
            LibraryLoader.loader.loadLibrary("wemeet_platform")
        }

        /**
         * 采样格式表，key 为格式值
         */
        private val formatTable =  mapOf(
            0 to SampleFormat("u8", 8, 0,0),
            1 to SampleFormat("s16", 16, 0,1),
            2 to SampleFormat("s32", 32, 0,2),
            10 to SampleFormat("s64", 64, 0,10),
            3 to SampleFormat("flt", 32, 0,3),
            4 to SampleFormat("dbl", 64, 0,4),
            5 to SampleFormat("u8p", 8, 1,5),
            6 to SampleFormat("s16p", 16, 1,6),
            7 to SampleFormat("s32p", 32, 1,7),
            11 to SampleFormat("s64p", 64, 1,11),
            8 to SampleFormat("fltp", 32, 1,8),
            9 to SampleFormat("dblp", 64, 1,9),
        )

        /**
         * 返回 formatTable，key为枚举值，value为枚举定义
         */
        fun getFormatTable(): Map<Int, SampleFormat> {
            return formatTable
        }

        /**
         * Negative ids return false at once. An unknown id makes the lookup give null, which is
         * not equal to 1, so it is also false. For example, 6 (s16p) gives true and 1 (s16) gives
         * false.
         */
        fun isPlanar(format: Int): Boolean {
            if (format < 0) {
                return false
            }
            return getFormatTable()[format]?.isPlanar() == 1
        }
    }
}
