/*
 * Frees native pointers after their Java owners are garbage collected. Each registered handle gets
 * a phantom reference tied to one shared queue and kept in a concurrent set. One thread, named by
 * TAG, blocks on that queue. For each reference that arrives, it passes the stored pointer to that
 * handle's finalizer unless the pointer is zero, then drops the reference. The thread is started
 * at most once, through startFinalizerThreadIfNeeded; registering a handle does not start it.
 */
package com.tencent.wemeet.sdk.appcommon.jni

import android.util.Log
import androidx.annotation.Keep
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

@Keep
interface NativeHandleFinalizer {
    fun release(pointer: Long)

    companion object {
        private const val TAG = "NativeHandleFinalizer"
        private const val DEBUG = false
        private var finalizerThreadId = 0L

        @Volatile
        private var threadStarted = false
        private val refQueue = ReferenceQueue<NativeHandle>()
        // Holding the references here keeps them strongly reachable; a phantom reference that is
        // itself collected is never enqueued.
        private val references: MutableSet<NativeHandleReference> =
            Collections.newSetFromMap(ConcurrentHashMap())

        @Suppress("UNUSED")
        fun onNativeObjectCreate(nativeObject: NativeObject) {
            // Objects that do not own their native memory are not tracked at all.
            if (!nativeObject.shouldRelease) {
                return
            }
            registerNativeHandle(nativeObject)
        }

        private fun isDebug(): Boolean {
            return DEBUG
        }

        /**
         * 不需要用户主动调用，NativeObject类的构造函数会自动调用
         */
        internal fun registerNativeHandle(handle: NativeHandle) {
            val reference = NativeHandleReference(handle, refQueue)
            references.add(reference)
            if (isDebug()) {
                val stackTrace = Thread.currentThread().stackTrace
                // Skips the first three frames, the stack capture and this method, so the record
                // starts near the code that created the handle.
                reference.stack = stackTrace.slice(3 until stackTrace.size)
                    .joinToString(separator = "\n")
            }
        }

        private fun doFinalization() {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "start finalization",
                null,
                "NativeHandleFinalizer.kt",
                "doFinalization",
                79,
            )
            while (!Thread.currentThread().isInterrupted) {
                // Blocks until a collected handle's reference is enqueued; an interrupt while
                // waiting throws and ends the thread.
                val reference = refQueue.remove() as NativeHandleReference
                val pointer = reference.pointer
                if (isDebug()) {
                    Log.d(TAG, "release: pointer = $pointer, stack = ${reference.stack}")
                }
                // A zero pointer means NativeObject.release already gave the memory up, so the
                // pointer is not freed twice.
                if (pointer != 0L) {
                    reference.finalizer.release(pointer)
                    reference.pointer = 0L
                }
                reference.clear()
                references.remove(reference)
            }
        }

        @Synchronized
        private fun startFinalizerThread() {
            // Checked again under the lock, so two racing callers cannot both start a thread.
            if (threadStarted) {
                return
            }
            val thread = Thread {
                doFinalization()
            }
            thread.name = TAG
            thread.start()
            threadStarted = true
            finalizerThreadId = thread.id
        }

        internal fun startFinalizerThreadIfNeeded() {
            // The volatile check lets later calls skip taking the lock.
            if (threadStarted) {
                return
            }
            startFinalizerThread()
        }
    }
}
