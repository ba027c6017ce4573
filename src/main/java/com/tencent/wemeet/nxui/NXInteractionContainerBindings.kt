package com.tencent.wemeet.nxui

class NXInteractionContainerBindings(view: NXInteractionView) :
        NXViewPropertyBindings<NXInteractionView>(view) {
    companion object Factory {

        fun create(view: NXInteractionView): NXViewBindings<NXInteractionView> {
            // Wraps the property bindings together with a view adapter into the single bindings
            // object used for this view type.
            return createViewBindings(NXInteractionContainerBindings(view), ViewAdapter(view))
        }
    }

    /**
     * No properties are bound; this container only forwards pointer events.
     */
    override val propertyFactories:
            Map<String, PropertyBinding<NXInteractionView>> =
            mapOf()

    /**
     * Routes events to the view only while attached, so the view never dispatches through a stale
     * dispatcher after detach.
     */
    private class EventDispatcherBinding(view: NXInteractionView, eventDispatcher: NXContainerView.EventDispatcher) :
            EventBinding<NXInteractionView>(view, eventDispatcher) {

        override fun onAttach() {
            view.eventDispatcher = eventDispatcher
        }

        override fun onDetach() {
            view.eventDispatcher = null
        }
    }

    /**
     * Event id 8 must match the id passed to dispatchEvent in NXInteractionView.
     */
    override val eventFactories: Map<Long, (NXInteractionView, NXContainerView.EventDispatcher) -> EventBinding<NXInteractionView>> =
            mapOf(
                    (8L to ::EventDispatcherBinding)
            )
}
