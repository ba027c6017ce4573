/*
 * Keeps a bounded FIFO queue of reusable PoolingObject instances, and only the main thread may
 * take from it or return to it; calls from other threads get null or are ignored. Recycling resets
 * each object through onBackToPool before it is queued, and an instance that is already queued is
 * not queued again.
 */
package com.tencent.wemeet.sdk.appcommon.pooling

import android.os.Looper

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.util.LinkedList

/**
 * maxSize caps how many idle objects are kept; once the queue is full, further recycled objects
 * are not queued.
 */
class CommonObjectPool<T : PoolingObject>(private val maxSize: Int = 200) {
    private val mPool = LinkedList<T>()

    private fun checkThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

    /**
     * This is a linear identity scan, so recycling costs time proportional to the pool size. If
     * iteration throws, the object is treated as already pooled and is not queued.
     */
    private fun isInPool(targetObj: T): Boolean {
        try {
            for (poolObj in mPool) {
                if (targetObj === poolObj) {
                    return true
                }
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "err happens in [isInPool]", e, "CommonObjectPool.kt", "isInPool", 95)
            return true
        }
        return false
    }

    private fun obtainImp(): T? {
        return if (mPool.size > 0) {
            mPool.poll()
        } else null
    }

    private fun recycleImp(poolObject: T) {
        if (mPool.size < maxSize) {

            if (isInPool(poolObject)) {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "VariantPool : the pool object is already inside the pool, did you recycle it more than once ?",
                    null,
                    "CommonObjectPool.kt",
                    "recycleImp",
                    72
                )
                return
            }

            poolObject.onBackToPool()

            mPool.offer(poolObject)
        }
    }

    fun curNum(): Int {
        return mPool.size
    }

    fun obtain(): T? {
        return if (checkThread()) {
            obtainImp()
        } else {
            null // you can opt to throw exception
        }
    }

    fun recycle(poolObject: T) {
        if (checkThread()) {
            recycleImp(poolObject)
        }
    }
}
