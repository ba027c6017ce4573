package com.tencent.wemeet.nxui

import android.view.View

/**
 * The handlers of one view, created lazily per event id; handle attaches, dispatch detaches, as
 * NXEventBindings does for the container bindings.
 */
class EventBindings<V : View>(
    private val factories: Map<Long, (V, NXContainerView.EventDispatcher) -> NXEventHandler<V>>
) {
    private val handlers = HashMap<Long, NXEventHandler<V>>()

    fun handle(view: V, event: NXEvent, eventDispatcher: NXContainerView.EventDispatcher): Boolean {
        val handler = handlers[event.id] ?: factories[event.id]?.invoke(view, eventDispatcher)?.also {
            handlers[event.id] = it
        } ?: return false
        handler.attach()
        return true
    }

    fun dispatch(view: V, event: NXEvent): Boolean {
        val handler = handlers[event.id] ?: return false
        handler.detach()
        return true
    }
}
