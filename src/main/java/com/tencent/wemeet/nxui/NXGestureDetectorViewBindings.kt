/*
 * Connects a gesture-detecting view to event dispatchers by mapping each numeric event ID to a
 * factory for a binding that targets one of the view's dispatcher properties. Attaching a binding
 * stores its dispatcher in that property, and detaching sets the property back to null. The view
 * has no bound properties, so besides events only visibility is handled, through the bindings
 * merged in by create.
 */
package com.tencent.wemeet.nxui

import kotlin.reflect.KMutableProperty1

/**
 * 手势检测视图的事件绑定
 */
class NXGestureDetectorViewBindings(view: NXGestureDetectorView) :
    NXViewPropertyBindings<NXGestureDetectorView>(view) {
    companion object {
        /**
         * Merges the gesture event bindings with visibility bindings, so the returned container
         * also applies visibility to the same view.
         */
        fun create(view: NXGestureDetectorView): NXContainerView {
            val bindings = NXGestureDetectorViewBindings(view)
            return combine(bindings, VisibilityPropertyBindings(view))
        }
    }

    /**
     * Always returns an empty map, so no property updates apply to this view.
     */
    override fun getProperties(): Map<String, Any> = properties
    private val properties: Map<String, PropertyBinding<NXGestureDetectorView>> = emptyMap(
        // NXGestureDetectorView 没有需要绑定的属性
    )

    // 事件 ID -> 把事件分发器挂到视图对应属性上的绑定
    override val eventMap: Map<Long, (NXGestureDetectorView, NXContainerView.EventDispatcher) -> EventBinding<NXGestureDetectorView>> = mapOf(
        8L to { view: NXGestureDetectorView, dispatcher: NXContainerView.EventDispatcher ->
            PropertyEventBinding(view, dispatcher, NXGestureDetectorView::eventDispatcher)
        },
        9L to { view: NXGestureDetectorView, dispatcher: NXContainerView.EventDispatcher ->
            PropertyEventBinding(view, dispatcher, NXGestureDetectorView::downEventDispatcher)
        },
        19L to { view: NXGestureDetectorView, dispatcher: NXContainerView.EventDispatcher ->
            PropertyEventBinding(view, dispatcher, NXGestureDetectorView::upEventDispatcher)
        },
        10L to { view: NXGestureDetectorView, dispatcher: NXContainerView.EventDispatcher ->
            PropertyEventBinding(view, dispatcher, NXGestureDetectorView::tapEventDispatcher)
        },
        11L to { view: NXGestureDetectorView, dispatcher: NXContainerView.EventDispatcher ->
            PropertyEventBinding(view, dispatcher, NXGestureDetectorView::doubleTapEventDispatcher)
        },
        12L to { view: NXGestureDetectorView, dispatcher: NXContainerView.EventDispatcher ->
            PropertyEventBinding(view, dispatcher, NXGestureDetectorView::longPressDispatcher)
        },
        13L to { view: NXGestureDetectorView, dispatcher: NXContainerView.EventDispatcher ->
            PropertyEventBinding(view, dispatcher, NXGestureDetectorView::dragDispatcher)
        },
        14L to { view: NXGestureDetectorView, dispatcher: NXContainerView.EventDispatcher ->
            PropertyEventBinding(view, dispatcher, NXGestureDetectorView::dragEndDispatcher)
        }
    )

    /**
     * One class serves all eight event IDs; each instance differs only in which mutable property
     * reference it writes.
     */
    private class PropertyEventBinding(
        view: NXGestureDetectorView,
        eventDispatcher: NXContainerView.EventDispatcher,
        private val property: KMutableProperty1<NXGestureDetectorView, NXContainerView.EventDispatcher?>
    ) : EventBinding<NXGestureDetectorView>(view, eventDispatcher) {
        override fun attach() {
            property.set(view, eventDispatcher)
        }

        // Clears the property unconditionally, so if two bindings target the same property,
        // detaching either one removes whichever dispatcher is currently stored.
        override fun detach() {
            property.set(view, null)
        }
    }
}
