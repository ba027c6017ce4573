/*
 * Hands out remote-extension reference numbers and maps each one to a Variant, and check rejects a
 * missing, reused or duplicate entry.
 */
package com.tencent.wemeet.sdk.appcommon.reference

import android.util.LongSparseArray

import com.tencent.wemeet.sdk.appcommon.Variant

import java.util.concurrent.atomic.AtomicLong

object GlobalRemoteExtensionManager {

    /**
     * Counting starts at Long.MAX_VALUE / 2, so the first reference is 4611686018427387903 and
     * each getRemoteRef call adds one.
     */
    private val remoteExtensionRef = AtomicLong(HALF_OF_INT64)
    private const val HALF_OF_INT64 = Long.MAX_VALUE / 2
    private val table = LongSparseArray<Variant>()

    fun getRemoteExtensionPtr(ref: Long): Variant {
        check(table.indexOfKey(ref) >= 0)

        return table.get(ref)
    }

    /// 生成 remote extension 参考，base HALF_OF_INT64
    fun getRemoteRef(): Long {
        return remoteExtensionRef.getAndIncrement()
    }

    /// 将 tagged 过 remote-ref native객체 putting 到哈시表
    fun putRemoteExtensionPtr(ref: Long, variant: Variant) {
        check(table.indexOfKey(ref) < 0)
        check(table.indexOfValue(variant) < 0)

        table.put(ref, variant)
    }
}
