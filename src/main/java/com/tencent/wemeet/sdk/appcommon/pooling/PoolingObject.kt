package com.tencent.wemeet.sdk.appcommon.pooling

/**
 * Implementers clear their state in onBackToPool so a reused instance carries no old data.
 */
interface PoolingObject {
    /**
     * do reset data before object backed to pool when pool start work.
     */
    fun onBackToPool()
}
