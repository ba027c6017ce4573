package com.tencent.wemeet.sdk.appcommon.pooling

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.variant.NativeVariant

internal object SimpleVariantPool {
    private fun recycle(variant: NativeVariant) {
        // the pool is not used for now
    }

    fun recycle(variant: Variant) {
        // the pool is not used for now
    }

    /**
     * Always builds a new NativeVariant; shouldReleasePtr is passed through unchanged.
     */
    internal fun obtain(nativePtr: Long, shouldReleasePtr: Boolean = false): NativeVariant {
        // the pool is not used for now
        return NativeVariant(nativePtr, shouldReleasePtr)
    }
}
