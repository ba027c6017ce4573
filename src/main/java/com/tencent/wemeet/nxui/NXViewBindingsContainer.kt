package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Holds one view with its stateless bindings, so NXView can drive them as its container:
 * properties go to applyProperty, a subscribe to applyEvent, an unsubscribe to notifyEvent.
 */
class NXViewBindingsContainer<V : View>(
    private val view: V,
    private val bindings: NXViewBindings<in V>
) : NXContainerView(view) {

    override fun canHandle(event: NXEvent): Boolean = bindings.notifyEvent(view, event)

    override fun handleEvent(event: NXEvent, eventDispatcher: EventDispatcher): Boolean =
        bindings.applyEvent(view, event, eventDispatcher)

    override fun handleMessage(name: String, data: Variant): Boolean =
        bindings.applyProperty(view, name, data)
}

/**
 * An NXView over the view's own context whose container is the given bindings; the container is
 * also kept in the view's NXContext, where a view factory can take it back.
 */
fun <V : View> NXView(view: V, bindings: NXViewBindings<in V>): NXView<V> {
    val container = NXViewBindingsContainer(view, bindings)
    return NXView(view.context, view, container).also {
        NXContext.of(view).getOrCreate(NXContainerView::class.java) { container }
    }
}
