/*
 * Checks in a background coroutine whether JNI calls work in plain, FastNative and CriticalNative
 * form, and keeps the outcome in a JSON file so that later runs can read it. State packs
 * everything into two Longs: the current step and the passed-step bits go in flags, and a 4-bit
 * try counter per type goes in retries. detect walks the steps in order and writes the file before
 * each native call, so a crash during the call still leaves the raised count on disk. Readers get
 * a lazily loaded snapshot of that file, and startDetectorServiceIfNeeded starts CanaryService
 * while a mechanism is missing and still has tries left.
 */
package com.tencent.wemeet.sdk.appcommon.jni

import android.content.Intent
import android.util.JsonWriter
import com.tencent.qmethod.pandoraex.monitor.RelationBootMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.canary.CanaryService
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import dalvik.annotation.optimization.CriticalNative
import dalvik.annotation.optimization.FastNative
import java.io.File
import java.io.IOException
import java.io.StringWriter
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * 提前检测FastNative机制和CriticalNative机制是否可用
 *
 * 采用异步方案，当检测到不可用时，会拉起检测服务并重试，直到超过最大重试次数
 */
object FastNativeDetector {
    // 每个步骤最多重试次数
    private const val MAX_TRY_COUNT_PER_STEP: Int = 3

    /**
     * Each type is a single bit, so it serves both as its flag in succeedSteps and, through its
     * bit index, as the selector of its nibble in retries.
     */
    private const val TYPE_NONE: Int = 0

    // 标准jni
    private const val TYPE_NORMAL_NATIVE: Int = 1 shl 0

    // FastNative机制
    private const val TYPE_FAST_NATIVE: Int = 1 shl 1

    // FastNative机制时, 以BangJni形式调用
    private const val TYPE_BANG_JNI_NATIVE: Int = 1 shl 2

    // CriticalNative机制
    private const val TYPE_CRITICAL_NATIVE: Int = 1 shl 3

    // 表示最后一个检测步骤
    private const val TYPE_LAST = TYPE_CRITICAL_NATIVE

    /**
     * Step lives in the low byte (mask 255) and succeedSteps in the next byte (mask 65280); for
     * example, flags 2824 decodes to step 8 and succeedSteps 11, which means normal, fast and
     * critical passed.
     */
    private const val STEP_MASK: Long = (1 shl 8) - 1L
    private const val SUCCESS_SHIFT = 8
    private const val SUCCESS_MASK: Long = STEP_MASK shl SUCCESS_SHIFT

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The file is read once, on IO, the first time this is started or awaited; detect loads its
     * own State, so its writes in this process never change this snapshot.
     */
    private val currentState: Deferred<State> = scope.async(start = CoroutineStart.LAZY) { readState() }

    fun preloadCurrentState() {
        currentState.start()
    }

    fun startDetectorServiceIfNeeded() {
        scope.launch {
            val state = currentState.await()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "state = $state", null, "FastNativeDetector.kt", "invokeSuspend", 223)
            if (!state.isFastNativeAvailable || !state.isCriticalNativeAvailable) {
                // Step 8 with nothing left to retry means every failing mechanism has already used
                // its three tries, so starting the service again would test nothing.
                if (state.step == TYPE_CRITICAL_NATIVE && !needToRetry(state)) {
                    // 已检测完成且无需重试
                    return@launch
                }
                // 检测后jni机制不可用, 拉起检测服务
                withContext(Dispatchers.Main) {
                    startDetectorService()
                }
            }
        }
    }

    fun isFastNativeAvailable(): Boolean {
        return getCurrentStateBlocking().isFastNativeAvailable
    }

    fun isBangJniNativeAvailable(): Boolean {
        return getCurrentStateBlocking().isBangJniNativeAvailable
    }

    fun isCriticalNativeAvailable(): Boolean {
        return getCurrentStateBlocking().isCriticalNativeAvailable
    }

    fun getCriticalNativeTryCount(): Int {
        return getCurrentStateBlocking().getStepTryCount(TYPE_CRITICAL_NATIVE)
    }

    fun getFastNativeTryCount(): Int {
        return getCurrentStateBlocking().getStepTryCount(TYPE_FAST_NATIVE)
    }


    /**
     * Blocks the calling thread, on the main thread too, until the file is read; await also starts
     * the lazy read if preloadCurrentState was never called.
     */
    private fun getCurrentStateBlocking(): State = runBlocking { currentState.await() }

    /**
     * A failed library load is only logged; the native calls in detect will then throw, and the
     * catch below still delivers the callback.
     */
    internal fun start(callback: () -> Unit) {
        scope.launch {
            try {
                LibraryLoader.loader.loadLibrary("wemeet_framework")
            } catch (t: Throwable) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, t, "FastNativeDetector.kt", "invokeSuspend", 99)
            }
            try {
                detect(callback)
            } catch (t: Throwable) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, t, "FastNativeDetector.kt", "invokeSuspend", 99)
                // The callback runs on Main whether detection finishes or throws, so the caller is
                // always notified.
                withContext(Dispatchers.Main) {
                    callback()
                }
            }
        }
    }

    private suspend fun detect(callback: () -> Unit) {
        val state = readState()
        // 最多循环100次
        for (attempt in 1..100) {
            // State machine: none, then normal, then fast, then critical; at critical it either
            // stops or goes back to none while retries remain. Steps that passed are skipped and
            // each try count stops at 3, so the loop ends well before the bound of 100.
            when (state.step) {
                TYPE_NONE -> doStep(state, TYPE_NORMAL_NATIVE, ::normalNativeTestMethod)
                TYPE_NORMAL_NATIVE -> doStep(state, TYPE_FAST_NATIVE, ::fastNativeTestMethod)
                TYPE_FAST_NATIVE -> doStep(state, TYPE_CRITICAL_NATIVE, ::criticalNativeTestMethod)
                // A stored bang step moves on to the critical check, the same as the fast step
                // does.
                TYPE_BANG_JNI_NATIVE -> doStep(state, TYPE_CRITICAL_NATIVE, ::criticalNativeTestMethod)
                TYPE_LAST -> {
                    if (!needToRetry(state)) {
                        // 无需重试
                        break
                    }
                    // 从第一步重新开始检测
                    state.step = TYPE_NONE
                }
                else -> {
                    // An unknown step value, such as one read from a damaged file, clears step and
                    // success bits but keeps retries, so exhausted counts still hold.
                    resetState(state)
                    break
                }
            }
        }
        LogTag.DEFAULT
        // 检测完成, 回调通知
        withContext(Dispatchers.Main) {
            callback()
        }
    }

    /**
     * Advances state.step to type and writes it even when the test is skipped, so a restarted run
     * continues from this step.
     */
    private fun doStep(state: State, type: Int, testMethod: (Long, Long) -> Long) {
        // 进入步骤时更新状态文件, 记录当前重试次数信息
        state.step = type

        val stepTryCount = state.getStepTryCount(type)

        // 本次会话, 该机制检测是否已经通过, 如果通过就直接跳过检测步骤
        if ((state.succeedSteps and type) != 0) {
            // 也为了更新一次步骤状态, 当出现刷新进程或异常后进程退出时, 会继续执行下一步
            writeState(state)
            return
        }

        // 单项超过最大重试次数就不检测
        if (stepTryCount >= MAX_TRY_COUNT_PER_STEP) {
            writeState(state)
            return
        }

        // The raised count is saved before the native call; if the call kills the process, the
        // attempt has still been counted.
        state.setStepTryCount(type, stepTryCount + 1)
        writeState(state)

        // 注册后调用需要检测的方法, 结果应为 type * 173 + 随机数
        LogTag.DEFAULT
        val registered = registerNatives(type)
        // The random value lies in [0, Int.MAX_VALUE), which keeps the expected sum well inside
        // Long range.
        val nextLong = Random.nextLong(Int.MAX_VALUE.toLong())
        // For type 2 and random 1000 the native must return 346 + 1000 = 1346. Any other value
        // clears the bit, and an exception goes up to start's catch without recording a result.
        val success = testMethod(registered, nextLong) == type * 173 + nextLong
        LogTag.DEFAULT
        markStepResult(state, type, success)
    }

    // 标记步骤结果并同时写入文件
    private fun markStepResult(state: State, type: Int, success: Boolean) {
        // A failure clears a bit that an earlier run may have set, so the file always holds the
        // latest outcome.
        state.succeedSteps = if (success) {
            state.succeedSteps or type
        } else {
            state.succeedSteps and type.inv()
        }
        writeState(state)
    }

    // 如果有机制检测未通过, 但重试次数没有超过最大值, 则允许再次重试检测
    private fun needToRetry(state: State): Boolean {
        // Only the normal, fast and critical steps decide whether to retry; the bang bit is never
        // checked here.
        if (!state.isNormalNativeAvailable && state.getStepTryCount(TYPE_NORMAL_NATIVE) < MAX_TRY_COUNT_PER_STEP) {
            return true
        }
        if (!state.isFastNativeAvailable && state.getStepTryCount(TYPE_FAST_NATIVE) < MAX_TRY_COUNT_PER_STEP) {
            return true
        }
        return !state.isCriticalNativeAvailable && state.getStepTryCount(TYPE_CRITICAL_NATIVE) < MAX_TRY_COUNT_PER_STEP
    }

    private fun startDetectorService() {
        val application = AppGlobals.getApplication()
        try {
            // Failures to start the service are logged and ignored.
            RelationBootMonitor.startService(application, Intent(application, CanaryService::class.java))
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "FastNativeDetector.kt", "startDetectorService", 241)
        }
    }

    /**
     * Recomputed on each access, from the app's filesDir/canary directory.
     */
    private val stateFile: File
        get() = File(File(AppGlobals.getApplication().filesDir, "canary"), "fast_native.json")

    /**
     * A missing file or unreadable JSON both give State(0, 0), which is a fresh start.
     */
    private fun readState(): State = try {
        if (!stateFile.exists()) {
            State(0, 0)
        } else {
            State.fromJson(stateFile.readText())
        }
    } catch (e: Exception) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "FastNativeDetector.kt", "readState", 273)
        // 解析失败从初始状态开始
        State(0, 0)
    }

    private fun writeState(state: State) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "FastNative: write state = $state", null, "FastNativeDetector.kt", "writeState", 199)
        try {
            // Write errors are logged and swallowed, so detection goes on with the in-memory state
            // only.
            stateFile.parentFile?.mkdirs()
            stateFile.writeText(state.toJson())
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "FastNativeDetector.kt", "writeState", 204)
        }
    }

    private fun resetState(state: State) {
        LogTag.DEFAULT
        state.flags = 0
        writeState(state)
    }

    private data class State(
        var flags: Long,
        var retries: Long,
    ) {
        var step: Int
            get() = (flags and STEP_MASK).toInt()
            set(value) {
                // The value is cut to 8 bits; only the step byte changes and the success bits stay
                // as they are.
                flags = (flags and STEP_MASK.inv()) or (value.toLong() and STEP_MASK)
            }

        var succeedSteps: Int
            get() = ((flags and SUCCESS_MASK) shr SUCCESS_SHIFT).toInt()
            set(value) {
                // Only the second byte is replaced, so the step byte survives.
                flags = (flags and SUCCESS_MASK.inv()) or ((value.toLong() shl SUCCESS_SHIFT) and SUCCESS_MASK)
            }

        // 每个类型的重试次数在retries中占4位, 位置由type的最高位决定
        fun getStepTryCount(type: Int): Int {
            // The nibble shift is 4 times the type's bit index: normal 0, fast 4, bang 8, critical
            // 12, so a critical count of 2 is stored as 8192.
            val bit = Integer.SIZE - 1 - Integer.numberOfLeadingZeros(type)
            val stepTryCountShift = bit shl 2
            val bitCountMask = (1L shl 4) - 1
            return ((retries and (bitCountMask shl stepTryCountShift)) shr stepTryCountShift).toInt()
        }

        fun setStepTryCount(type: Int, count: Int) {
            val bit = Integer.SIZE - 1 - Integer.numberOfLeadingZeros(type)
            val stepTryCountShift = bit shl 2
            val bitCountMask = (1L shl 4) - 1
            // The count is masked to 4 bits before it is merged, and the other nibbles are kept.
            retries = ((count.toLong() and bitCountMask) shl stepTryCountShift) or
                    (retries and ((bitCountMask shl stepTryCountShift).inv()))
        }

        val isNormalNativeAvailable: Boolean
            get() = (succeedSteps and TYPE_NORMAL_NATIVE) != 0

        val isFastNativeAvailable: Boolean
            get() = (succeedSteps and TYPE_FAST_NATIVE) != 0

        val isBangJniNativeAvailable: Boolean
            get() = (succeedSteps and TYPE_BANG_JNI_NATIVE) != 0

        val isCriticalNativeAvailable: Boolean
            get() = (succeedSteps and TYPE_CRITICAL_NATIVE) != 0

        @Throws(IOException::class)
        fun toJson(): String {
            val stringWriter = StringWriter()
            val jsonWriter = JsonWriter(stringWriter)
            // The output looks like {"flags":2824,"retries":8192}.
            jsonWriter.beginObject().name("flags").value(flags)
                .name("retries").value(retries)
                .endObject()
            jsonWriter.close()
            return stringWriter.toString()
        }

        override fun toString(): String {
            return "State(flags=$flags, retries=$retries, step=$step" +
                    ", isNormalNativeAvailable=$isNormalNativeAvailable, isFastNativeAvailable=" +
                    "$isFastNativeAvailable, isBangJniNativeAvailable=$isBangJniNativeAvailable" +
                    ", isCriticalNativeAvailable=$isCriticalNativeAvailable)"
        }

        companion object {
            @Throws(JSONException::class)
            fun fromJson(jsonStr: String): State {
                // getLong throws JSONException if a key is missing, and readState then falls back
                // to the initial state.
                val jsonObject = JSONObject(jsonStr)
                return State(
                    flags = jsonObject.getLong("flags"),
                    retries = jsonObject.getLong("retries")
                )
            }
        }
    }

    @JvmStatic
    @FastNative
    private external fun fastNativeTestMethod(arg1: Long, arg2: Long): Long

    @JvmStatic
    @CriticalNative
    private external fun criticalNativeTestMethod(arg1: Long, arg2: Long): Long

    @JvmStatic
    private external fun normalNativeTestMethod(arg1: Long, arg2: Long): Long

    @JvmStatic
    private external fun bangJniNativeTestMethod(arg1: Long, arg2: Long): Long

    /**
     * The returned Long is passed as the first argument to the step's test method.
     */
    @JvmStatic
    private external fun registerNatives(type: Int): Long
}
