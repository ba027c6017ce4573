/*
 * Releases native memory after its owning NativeObject becomes unreachable. Each object that owns
 * memory gets a phantom reference, which is kept in a concurrent set. A single named thread,
 * started once through startFinalizerThreadIfNeeded, blocks on the shared queue. For each enqueued
 * reference it calls the object's release callback with the pointer, zeroes the pointer, records a
 * GC in the pool report, and drops the reference from the set. Until that thread is started,
 * enqueued references wait in the queue.
 */
package com.tencent.wemeet.sdk.appcommon.jni

import android.util.Log
import androidx.annotation.Keep
import com.tencent.wemeet.sdk.appcommon.pooling.SimpleVariantPool
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

@Keep
fun interface NativeObjectFinalizer {
    fun release(pointer: Long)

    companion object {
        private const val TAG = "NativeObjectFinalizer"
        private const val DEBUG = false
        private val refQueue = ReferenceQueue<NativeObject>()
        // Holds the references strongly; otherwise the PhantomReference objects could be collected
        // themselves and never reach the queue.
        private val references =
            Collections.newSetFromMap(ConcurrentHashMap<NativeObjectReference, Boolean>())

        private var finalizerThreadId: Long = 0

        @Volatile
        private var threadStarted = false


        private fun isDebug() = DEBUG

        private fun doFinalization() {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "start finalization", null,
                "NativeObjectFinalizer.kt", "doFinalization", 76
            )
            while (!Thread.currentThread().isInterrupted) {
                // Blocks until the garbage collector enqueues a reference. Only
                // NativeObjectReference instances are registered with this queue.
                val reference = refQueue.remove() as NativeObjectReference
                val pointer = reference.pointer
                if (isDebug()) {
                    Log.d(TAG, "release: pointer = $pointer, reference = $reference")
                }
                // A zero pointer means the memory was already released or was never owned, so each
                // reference releases at most once.
                if (pointer != 0L) {
                    reference.finalizer.release(pointer)
                    reference.pointer = 0
                }
                SimpleVariantPool.report.recordGc()
                reference.clear()
                references.remove(reference)
            }
        }

        @Synchronized
        private fun startFinalizerThread() {
            // The lock plus the volatile flag ensure that repeated calls start only one thread.
            // startFinalizerThreadIfNeeded checks the flag first to skip the lock.
            if (threadStarted) return
            val thread = Thread { doFinalization() }
            thread.name = TAG
            thread.start()
            threadStarted = true
            finalizerThreadId = thread.id
        }

        fun onNativeObjectCreate(nativeObject: NativeObject) {
            // Objects that do not need release get no reference and are never handled by the
            // finalizer thread.
            if (!nativeObject.shouldRelease) return
            val reference = NativeObjectReference(nativeObject, refQueue)
            references.add(reference)
            if (isDebug()) {
                reference.stack = Thread.currentThread().stackTrace
            }
        }

        internal fun startFinalizerThreadIfNeeded() {
            if (threadStarted) return
            startFinalizerThread()
        }
    }
}
