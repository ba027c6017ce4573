package com.tencent.wemeet.sdk.appcommon.reference

/**
 * Ref和持有对象之间的映射关系表（观察者弱引用持有对象）
 */
interface IndirectWeakRefTable<T> : IndirectRefTable<T> {
    /**
     * ref表GC
     */
    fun gc()
}
