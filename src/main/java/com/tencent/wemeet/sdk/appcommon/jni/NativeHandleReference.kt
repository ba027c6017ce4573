/*
 * Copies the handle's pointer and finalizer when it is created, because a phantom reference cannot
 * reach its referent once it is enqueued. It also links itself back into the handle, so release()
 * can zero the pointer. Equality compares pointers. The hash on API 22 and below is a counter
 * value assigned on first use, and the inherited hash otherwise.
 */
package com.tencent.wemeet.sdk.appcommon.jni

import android.os.Build
import androidx.annotation.Keep
import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.atomic.AtomicInteger

@Keep
class NativeHandleReference : PhantomReference<NativeHandle> {
    /**
     * Written by NativeObject.release on the caller's thread and read by the finalizer thread,
     * hence volatile.
     */
    @Volatile
    var pointer: Long = 0L

    internal val finalizer: NativeHandleFinalizer
    internal var deleted: Boolean = false
    internal var stack: String? = null

    constructor(handle: NativeHandle, q: ReferenceQueue<in NativeHandle>) : super(handle, q) {
        this.pointer = handle.pointer
        this.finalizer = handle.finalizer
        handle.reference = this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NativeHandleReference) {
            return false
        }
        return this.pointer == other.pointer
    }

    override fun hashCode(): Int {
        // A null field means a newer API level, where the inherited hash is used.
        val hashCode = this.hashCode ?: return super.hashCode()
        var r = hashCode.get()
        if (r != 0) {
            return r
        }
        // Example: the first call sees 0 and draws, say, 5 from the counter. The compare-and-set
        // then stores 5. A racing caller whose compare-and-set fails returns the stored 5 rather
        // than its own draw.
        r = nextHashCode.andIncrement
        if (hashCode.compareAndSet(0, r)) {
            return r
        }
        return hashCode.get()
    }

    companion object {
        private val nextHashCode = AtomicInteger(1)
        private val useIncrementalHashCode = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1
    }

    private val hashCode: AtomicInteger? = if (useIncrementalHashCode) {
        AtomicInteger()
    } else {
        null
    }
}
