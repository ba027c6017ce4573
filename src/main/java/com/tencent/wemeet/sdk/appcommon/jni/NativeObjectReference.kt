/*
 * A phantom reference to a NativeObject that carries the pointer and release callback needed after
 * the object is gone, because a phantom reference never returns its referent. The constructor also
 * links the object back to this reference.
 */
package com.tencent.wemeet.sdk.appcommon.jni

import androidx.annotation.Keep
import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.atomic.AtomicInteger

@Keep
class NativeObjectReference(
    nativeObject: NativeObject,
    q: ReferenceQueue<in NativeObject>
) : PhantomReference<NativeObject>(nativeObject, q) {

    companion object {
        private val nextHashCode = AtomicInteger(1)
    }

    /**
     * 会被 NativeObjectFinalizer 的线程从 refQueue 取出后访问，所以添加 @Volatile 保证多线程可见
     * release 之后置为 0，每个对象只会执行一次release
     */
    @Volatile
    var pointer: Long = if (nativeObject.shouldRelease) nativeObject.pointer else 0
    internal var finalizer: NativeObjectFinalizer = nativeObject.finalizer
    private val hashCode = AtomicInteger()

    internal var stack: Array<StackTraceElement>? = null
    internal var deleted = false

    init {
        nativeObject.reference = this
    }

    /**
     * The hash comes lazily from a global counter rather than from identity. If two threads race
     * and draw 5 and 6, compareAndSet keeps only the first value stored, and both callers return
     * it.
     */
    override fun hashCode(): Int {
        return hashCode.get().let {
            if (it != 0) {
                it
            } else {
                nextHashCode.getAndIncrement().let { next ->
                    if (hashCode.compareAndSet(0, next)) next else hashCode.get()
                }
            }
        }
    }
}
