/*
 * Wraps a coroutine Job, delegating every Job call to it, and cancels it when the given view
 * detaches from its window. If the view is not attached at construction, the job is cancelled at
 * once.
 */
package com.tencent.wemeet.sdk.view

import android.view.View
import kotlinx.coroutines.Job

class AutoDisposableJob(private val view: View, wrapped: Job) :
    Job by wrapped, View.OnAttachStateChangeListener {

    init {
        if (isViewAttached()) {
            view.addOnAttachStateChangeListener(this)
        } else {
            cancel()
        }

        // Runs on any completion, including the detach cancel, and removes the listener through a
        // post on the view.
        invokeOnCompletion {
            // 这里记得解注册
            view.post { view.removeOnAttachStateChangeListener(this) }
        }
    }

    private fun isViewAttached(): Boolean {
        // A view still counts as attached while it holds a window token.
        return view.isAttachedToWindow || view.windowToken != null
    }

    override fun onViewAttachedToWindow(v: View) {
        // ignore
    }

    override fun onViewDetachedFromWindow(v: View) {
        cancel()
        view.removeOnAttachStateChangeListener(this)
    }
}

/** Ties the job to the view: it is cancelled when the view detaches. */
fun Job.bindToView(view: View): Job = AutoDisposableJob(view, this)
