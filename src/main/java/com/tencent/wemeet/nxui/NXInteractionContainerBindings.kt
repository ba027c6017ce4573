/*
 * Exposes an NXInteractionView to the engine with no property bindings and one event binding,
 * which installs the engine's dispatcher on the view when attached and clears it on detach; create
 * merges these bindings with the visibility bindings.
 */
package com.tencent.wemeet.nxui

class NXInteractionContainerBindings(view: NXInteractionView) :
        NXViewPropertyBindings<NXInteractionView>(view) {
    companion object Factory {

        fun create(view: NXInteractionView): NXContainerView {
            return combine(NXInteractionContainerBindings(view), VisibilityPropertyBindings(view))
        }
    }

    override fun getProperties(): Map<String, Any> = propertyFactories
    private val propertyFactories:
            Map<String, PropertyBinding<NXInteractionView>> =
            mapOf()

    private class EventDispatcherBinding(view: NXInteractionView, eventDispatcher: NXContainerView.EventDispatcher) :
            EventBinding<NXInteractionView>(view, eventDispatcher) {

        override fun attach() {
            view.eventDispatcher = eventDispatcher
        }

        override fun detach() {
            view.eventDispatcher = null
        }
    }

    /**
     * Key 8L must match the id NXInteractionView passes to dispatchEvent, otherwise the view never
     * gets a dispatcher and falls back to plain touch handling.
     */
    override val eventMap: Map<Long, (NXInteractionView, NXContainerView.EventDispatcher) -> EventBinding<NXInteractionView>> =
            mapOf(
                    (8L to ::EventDispatcherBinding)
            )
}
