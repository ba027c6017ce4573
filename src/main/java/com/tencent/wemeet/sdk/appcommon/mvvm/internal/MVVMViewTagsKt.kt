/*
 * Routes tag reads and writes for MVVM views to Android's View tag storage when the object is a
 * View and to MVVMViewTags otherwise. Every write must happen on the main thread.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.internal

import android.os.Looper
import android.view.View
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.rdm.MVVMErrorReporter

internal fun MVVMView<*>.getTag(id: Int): Any? {
    if (this is View) {
        return this.getTag(id)
    } else {
        return MVVMViewTags.get(this, id)
    }
}

internal fun MVVMView<*>.setTag(id: Int, value: Any?) {
    // The thread check runs before either store is touched, so a write from another thread is
    // reported and throws without changing anything.
    doCheckOnSetTag()

    if (this is View) {
        this.setTag(id, value)
    } else {
        MVVMViewTags.set(this, id, value)
    }
}

/**
 * Reading a View's tags directly matches the routing in setTagCompat, since an MVVMView that is a
 * View stores its tags on the View.
 */
internal fun View.getTagCompat(id: Int): Any? = getTag(id)

internal fun View.setTagCompat(id: Int, value: Any?) {
    doCheckOnSetTag()

    if (this is MVVMView<*>) {
        // Cast so the MVVMView extension is used instead of View.setTag
        (this as MVVMView<*>).setTag(id, value)
    } else {
        setTag(id, value)
    }
}

private fun doCheckOnSetTag() {
    if (!isMainThread()) {
        val message = "Should be called from the main thread, not ${Thread.currentThread()}"
        // The error is reported before the exception is thrown, so it is recorded even if a caller
        // catches it.
        MVVMErrorReporter.reportCustomException(Thread.currentThread(), Throwable(), message, message.toByteArray())
        throw IllegalStateException(message)
    }
}

/**
 * A background thread without a looper gets null from myLooper, which never equals the main
 * looper.
 */
private fun isMainThread() = Looper.getMainLooper() === Looper.myLooper()
