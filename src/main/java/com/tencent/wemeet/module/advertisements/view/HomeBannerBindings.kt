/*
 * Connects a HomeBannerContentView to NX properties and events: four named properties route text
 * and color values to the view's setters, event 10001 becomes a click handler, and the view's
 * markContentUpdate callback is pointed at refreshView. Factory.create combines these bindings
 * with visibility bindings into one container. The click handler is attached as the view's onClick
 * only between its start and stop calls.
 */
package com.tencent.wemeet.module.advertisements.view

import android.view.View
import com.tencent.wemeet.nxui.IntegerPropertyBinding
import com.tencent.wemeet.nxui.NXContainerView
import com.tencent.wemeet.nxui.NXDefaultAdapterContext
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.ViewEventHandler
import com.tencent.wemeet.nxui.VisibilityPropertyBindings
import com.tencent.wemeet.nxui.combine
import com.tencent.wemeet.sdk.appcommon.Variant

class HomeBannerBindings(view: HomeBannerContentView) : NXViewPropertyBindings<HomeBannerContentView>(view) {
    /**
     * Text keys use NXDefaultAdapterContext with String setters and color keys use
     * IntegerPropertyBinding with Int setters; getProperties returns this same map, not a copy.
     */
    private val propertyBindings = hashMapOf<String, Any>(
        "content_text" to NXDefaultAdapterContext(::setContentText),
        "content_color" to IntegerPropertyBinding(::setContentTextColor),
        "detail_text" to NXDefaultAdapterContext(::setDetailText),
        "detail_color" to IntegerPropertyBinding(::setDetailTextColor),
    )

    /**
     * Event id 10001 must match the id ClickBinding dispatches; each call of the lambda builds a
     * new ClickBinding.
     */
    private val eventBindings: Map<Long, (HomeBannerContentView, NXContainerView.EventDispatcher) -> ViewEventHandler> = mapOf(
        10001L to { v, dispatcher -> ClickBinding(v, dispatcher) },
    )

    init {
        // Gives the view a callback into refreshView, so the view can trigger it itself.
        view.markContentUpdate = this@HomeBannerBindings::refreshView
    }

    // Binding
    private fun setContentText(view: HomeBannerContentView, content: String) {
        view.setContentText(content)
    }

    private fun setContentTextColor(view: HomeBannerContentView, color: Int) {
        view.setContentTextColor(color)
    }

    private fun setDetailText(view: HomeBannerContentView, content: String) {
        view.setDetailText(content)
    }

    private fun setDetailTextColor(view: HomeBannerContentView, color: Int) {
        view.setDetailTextColor(color)
    }

    // EventHandler
    private inner class ClickBinding(view: HomeBannerContentView, dispatcher: NXContainerView.EventDispatcher) : ViewEventHandler(view, dispatcher), View.OnClickListener {
        override fun start() {
            (view as HomeBannerContentView).onClick = this
        }

        override fun stop() {
            (view as HomeBannerContentView).onClick = null
        }

        /**
         * Sends event 10001 with a null variant as payload, ignoring which view was clicked.
         */
        override fun onClick(v: View?) {
            eventDispatcher.dispatch(10001L, Variant.NULLPTR)
        }
    }

    override val eventMap: Map<Long, (HomeBannerContentView, NXContainerView.EventDispatcher) -> ViewEventHandler>
        get() = eventBindings

    override fun getProperties(): HashMap<String, Any> {
        return propertyBindings
    }

    // Binding Factory
    companion object Factory {
        fun create(view: HomeBannerContentView): NXContainerView {
            return combine(HomeBannerBindings(view), VisibilityPropertyBindings(view))
        }
    }
}
