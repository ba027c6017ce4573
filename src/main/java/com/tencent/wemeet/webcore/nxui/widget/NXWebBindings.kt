/*
 * Supplies NX UI bindings for a TmWebView. createView inflates the web view layout and wraps the
 * view with these bindings merged with the base view bindings. No property bindings are declared
 * here. The one event handler, registered under id 10001, dispatches the web view's native
 * reference in a map when it is attached.
 */
package com.tencent.wemeet.webcore.nxui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.nxui.NXBaseViewBindings
import com.tencent.wemeet.nxui.NXContainerView
import com.tencent.wemeet.nxui.NXEventHandler
import com.tencent.wemeet.nxui.NXView
import com.tencent.wemeet.nxui.NXViewBindings
import com.tencent.wemeet.nxui.NXViewPropertyBindingsStateless
import com.tencent.wemeet.nxui.PropertyBinding
import com.tencent.wemeet.nxui.dispatch
import com.tencent.wemeet.nxui.BindingsMerger.merge
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.webcore.R
import com.tencent.wemeet.websdk.TmWebView

object NXWebBindings : NXViewPropertyBindingsStateless<TmWebView>() {
    fun createView(context: Context, parent: ViewGroup?): NXView<out View> {
        // attachToRoot is false, so the caller must add the view to parent. The cast throws if the
        // layout root is not a TmWebView.
        val view = LayoutInflater.from(context).inflate(R.layout.nx_web_view, parent, false) as TmWebView
        return NXView(view, merge(NXWebBindings, NXBaseViewBindings))
    }

    override val propertyBindings: Map<String, PropertyBinding<TmWebView>> = mapOf()

    /**
     * Sends the web view's native reference with event 10001.
     */
    private class NativeRefBinding(view: TmWebView, eventDispatcher: NXContainerView.EventDispatcher) :
        NXEventHandler<TmWebView>(view, eventDispatcher) {

        override fun attach() {
            // The reference is sent again on every attach, under the same event id 10001.
            eventDispatcher.dispatch(10001L, Variant.ofMap("tm_web_view_native_ref" to view.nativeRef))
        }

        // Nothing is released here, because attach only dispatches an event and holds nothing.
        override fun detach() {
        }

        companion object
    }

    /**
     * Event id 10001 maps to NativeRefBinding, the same id its attach sends back with.
     */
    override val eventHandlers: Map<Long, (TmWebView, NXContainerView.EventDispatcher) -> NXEventHandler<TmWebView>> =
        mapOf<Long, (TmWebView, NXContainerView.EventDispatcher) -> NXEventHandler<TmWebView>>(
            10001L to ::NativeRefBinding
        )
}
