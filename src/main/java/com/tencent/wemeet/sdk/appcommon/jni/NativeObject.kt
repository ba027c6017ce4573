/*
 * Wraps a native reference so NativeHandleFinalizer can release it when the Kotlin object goes
 * away, unless release() detaches it first.
 */
package com.tencent.wemeet.sdk.appcommon.jni

import androidx.annotation.Keep

@Keep
abstract class NativeObject(
    internal val nativeRef: Long,
    internal var shouldRelease: Boolean,
    override val finalizer: NativeHandleFinalizer
) : NativeHandle {
    override var reference: NativeHandleReference? = null

    final override val pointer: Long

    /**
     * Only an owned reference (shouldRelease true) keeps a nonzero pointer; otherwise it is 0, the
     * same value release() writes into the reference.
     */
    init {
        if (shouldRelease) {
            this.pointer = nativeRef
        } else {
            this.pointer = 0
        }
        // Registration runs after pointer is assigned, so the reference records the pointer to
        // release.
        NativeHandleFinalizer.onNativeObjectCreate(this)
    }

    /**
     * 主动调用release后，在NativeObject销毁时，就不会再重复执行一次finalizer.release了。
     */
    open fun release() {
        reference?.pointer = 0
        reference = null
    }
}
