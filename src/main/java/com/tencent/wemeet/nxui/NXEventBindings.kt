/*
 * Maps event ids to handler factories for one view type. dispatch creates the handler for an id on
 * first use, caches it and starts it. The cancel methods stop a cached handler.
 */
package com.tencent.wemeet.nxui

import android.view.View

class NXEventBindings<V : View>(
    private val events: Map<Long, (V, NXContainerView.EventDispatcher) -> ViewEventHandler>
) {
    private val handlers = HashMap<Long, ViewEventHandler>()

    private fun createHandler(
        id: Long,
        view: V,
        eventDispatcher: NXContainerView.EventDispatcher
    ): ViewEventHandler? {
        var handler = handlers[id]
        if (handler != null) {
            return handler
        }
        // An id with no factory yields null, so dispatch returns false and nothing is cached.
        val eventCreator = events[id] ?: return null
        handler = eventCreator(view, eventDispatcher)
        handlers[id] = handler
        return handler
    }

    fun dispatch(
        view: V,
        event: NXEvent,
        eventDispatcher: NXContainerView.EventDispatcher
    ): Boolean {
        val handler = createHandler(event.id, view, eventDispatcher) ?: return false
        handler.start()
        return true
    }

    /**
     * Returns false when no handler exists for the id, since only dispatch fills the cache.
     */
    fun cancelById(view: V, id: Long): Boolean {
        val handler = handlers[id] ?: return false
        handler.stop()
        return true
    }

    fun cancel(view: V, event: NXEvent): Boolean {
        val handler = handlers[event.id] ?: return false
        handler.stop()
        return true
    }
}
