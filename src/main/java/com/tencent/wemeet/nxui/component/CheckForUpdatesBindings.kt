/*
 * Connects a CheckForUpdatesView to the NX binding layer. A "text" property binder pushes string
 * values into the view, and an event map builds a click handler for event id 10001. create merges
 * these bindings with visibility bindings into one NXContainerView. The click handler attaches
 * itself as the view's onClick listener on start, detaches on stop, and dispatches the event on
 * each click.
 */
package com.tencent.wemeet.nxui.component

import android.view.View
import com.tencent.wemeet.nxui.NXDefaultAdapterContext
import com.tencent.wemeet.nxui.NXContainerView
import com.tencent.wemeet.nxui.NXContainerView.EventDispatcher
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.NXViewVariantBinder
import com.tencent.wemeet.nxui.ViewEventHandler
import com.tencent.wemeet.nxui.VisibilityPropertyBindings
import com.tencent.wemeet.nxui.combine
import com.tencent.wemeet.sdk.appcommon.Variant

class CheckForUpdatesBindings(view: CheckForUpdatesView) : NXViewPropertyBindings<CheckForUpdatesView>(view) {

    private val properties = hashMapOf<String, NXViewVariantBinder>(
        "text" to NXDefaultAdapterContext(::setText),
    )

    companion object {
        // The returned container answers both the text/click bindings and the shared visibility
        // properties for the same view.
        fun create(view: CheckForUpdatesView): NXContainerView = combine(CheckForUpdatesBindings(view),VisibilityPropertyBindings(view),)
    }

    private val events = mapOf<Long, (view: View, dispatcher: EventDispatcher) -> ViewEventHandler>(
        Events.onClick.toLong() to { view, dispatcher -> OnClickBinding(view as CheckForUpdatesView, dispatcher) },
    )

    override val eventMap: Map<Long, (view: View, dispatcher: EventDispatcher) -> ViewEventHandler> get() = events

    override fun getProperties(): HashMap<String, NXViewVariantBinder> = properties

    private fun setText(view: CheckForUpdatesView, value: String) {
        view.setText(value)
    }

    inner class OnClickBinding(
        view: CheckForUpdatesView,
        eventDispatcher: EventDispatcher
    ) : ViewEventHandler(view, eventDispatcher), View.OnClickListener {

        /**
         * Only between start and stop does the view forward taps to this handler; calling stop
         * leaves the view with no listener.
         */
        override fun start() {
            (view as CheckForUpdatesView).onClick = this
        }

        override fun stop() {
            (view as CheckForUpdatesView).onClick = null
        }

        override fun onClick(v: View) {
            // The click carries no payload, so a null Variant is dispatched with the event id.
            eventDispatcher.dispatch(Events.onClick.toLong(), Variant.NULLPTR)
        }
    }

    object Events {
        val onClick = 10001L
    }

}
