/*
 * Runs the block against the binder only if it is non-null and alive; a DeadObjectException thrown
 * mid-call is printed, not rethrown.
 */
package com.tencent.wemeet.ktextensions

import android.os.DeadObjectException
import android.os.IBinder

/**
 * 如果binder存活，则执行block，此过程捕获了[DeadObjectException]异常
 */
inline fun IBinder?.runSafely(block: IBinder.() -> Unit) {
    if (this == null || !isBinderAlive) {
        return
    }
    try {
        block()
    } catch (e: DeadObjectException) {
        e.printStackTrace()
    }
}
