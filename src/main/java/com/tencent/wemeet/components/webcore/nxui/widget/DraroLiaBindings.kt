/*
 * Binds a declarative UI layer to NXNativeWebView. String property keys route values to the view's
 * setters, and event id 2001 creates a handler that immediately reports the view's native
 * reference. Factory.create is the entry point used by the view mapping, and it joins these
 * bindings with visibility bindings for the same view.
 */
package com.tencent.wemeet.components.webcore.nxui.widget

import com.tencent.wemeet.nxui.IntegerPropertyBinding
import com.tencent.wemeet.nxui.NXContainerView
import com.tencent.wemeet.nxui.LongPropertyBinding
import com.tencent.wemeet.nxui.NXViewBindings
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.ViewEventHandler
import com.tencent.wemeet.nxui.VisibilityPropertyBindings
import com.tencent.wemeet.nxui.combine
import com.tencent.wemeet.nxui.dispatch
import com.tencent.wemeet.sdk.appcommon.Variant

class DraroLiaBindings(view: NXNativeWebView) : NXViewPropertyBindings<NXNativeWebView>(view) {
    companion object Factory {
        fun create(view: NXNativeWebView): NXContainerView {
            return combine(DraroLiaBindings(view), VisibilityPropertyBindings(view))
        }
    }

    override fun getProperties(): Map<String, Any> = properties
    /**
     * Each value is a typed binding that wraps a setter; background_color reaches the overridden
     * setBackgroundColor, which drops negative values.
     */
    private val properties = hashMapOf<String, Any>(
        "background_color" to IntegerPropertyBinding(NXNativeWebView::setBackgroundColor),
        "create_tm_webview_native" to LongPropertyBinding(NXNativeWebView::createTmWebViewNative)
    )

    override val eventMap = mapOf<Long, (NXNativeWebView, NXContainerView.EventDispatcher) -> ViewEventHandler>(
        2001L to { view, dp -> EventsBinding(view, dp) }
    )

    /**--------------------------------------事件处理-------------------------------------------*/
    inner class EventsBinding(
        view: NXNativeWebView,
        eventDispatcher: NXContainerView.EventDispatcher
    ) : ViewEventHandler(view, eventDispatcher) {
        override fun start() {
        }

        override fun stop() {
        }

        init {
            // Dispatched from init, so the reference is sent once when the handler is built and
            // before start, which does nothing.
            eventDispatcher.dispatch(2001L, Variant.ofMap(
                "tm_web_view_native_ref" to view.nativeRef
            ))
        }
    }
}
