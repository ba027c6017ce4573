/*
 * Wraps an Android view as a container for NX child views, routing NX events and named messages to
 * subclasses. createChild builds a child against the wrapped view, inserts it, then refreshes it.
 */
package com.tencent.wemeet.nxui

import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.Variant
import app.ui.ViewRefresher

abstract class NXContainerView(val wrappedView: View) {

    interface EventDispatcher {
        fun dispatch(id: Long, variant: Variant): Variant
    }

    open fun addChildView(child: View, index: Int) {
        // Throws IllegalStateException unless the wrapped view is a ViewGroup, so subclasses
        // wrapping other view types must override this.
        check(wrappedView is ViewGroup)
        wrappedView.addView(child, index)
    }

    open fun <T : NXView<*>> createChild(index: Int, creator: (View) -> T): NXView<*> {
        val nxView = creator(wrappedView)
        addChildView(nxView.view, index)
        ViewRefresher.refresh(nxView.view)
        return nxView
    }
    abstract fun canHandle(event: NXEvent): Boolean
    abstract fun handleEvent(event: NXEvent, eventDispatcher: EventDispatcher): Boolean
    abstract fun handleMessage(name: String, data: Variant): Boolean
    open fun onAttach() {
    }

    open fun onDetach() {
    }

    companion object
}
