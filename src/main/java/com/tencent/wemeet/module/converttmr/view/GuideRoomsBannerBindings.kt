/*
 * Binds named properties and one click event of GuideRoomsBannerContentView to the nxui property
 * system. Incoming text and colour values pass through the binders in the properties map to
 * setters that store them on the view. Each view setter then calls markContentUpdate, which the
 * init block points at refreshView. ClickBinding routes the view's clicks to event 10001, and the
 * factory combines these bindings with VisibilityPropertyBindings.
 */
package com.tencent.wemeet.module.converttmr.view

import android.view.View
import com.tencent.wemeet.nxui.IntegerPropertyBinding
import com.tencent.wemeet.nxui.NXDefaultAdapterContext
import com.tencent.wemeet.nxui.NXContainerView
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.NXViewValueBinder
import com.tencent.wemeet.nxui.ViewEventHandler
import com.tencent.wemeet.nxui.VisibilityPropertyBindings
import com.tencent.wemeet.nxui.combine
import com.tencent.wemeet.sdk.appcommon.Variant

class GuideRoomsBannerBindings(
    view : GuideRoomsBannerContentView
): NXViewPropertyBindings<GuideRoomsBannerContentView>(view) {
    companion object Factory {
        fun create(view : GuideRoomsBannerContentView) : NXContainerView {
            return combine(GuideRoomsBannerBindings(view), VisibilityPropertyBindings(view))
        }
    }

    /**
     * Returns the map declared below; it is read only when called, after construction has filled
     * it.
     */
    override fun getProperties(): Map<String, Any> = properties

    /**
     * Text keys go through NXDefaultAdapterContext, while colour keys go through
     * IntegerPropertyBinding so the setters receive an Int.
     */
    private val properties : HashMap<String, Any> = hashMapOf(
        "content_text" to NXDefaultAdapterContext(NXViewValueBinder(::setContentText)),
        "content_color" to IntegerPropertyBinding(NXViewValueBinder(::setContentTextColor)),
        "detail_text" to NXDefaultAdapterContext(NXViewValueBinder(::setDetailText)),
        "detail_color" to IntegerPropertyBinding(NXViewValueBinder(::setDetailTextColor))
    )
    override val eventMap : Map<Long, (GuideRoomsBannerContentView, NXContainerView.EventDispatcher) -> ViewEventHandler> = mapOf(
        10001L to { v, dispatcher -> ClickBinding(v, dispatcher) }
    )

    init {
        // Every view setter calls this hook, so each property change leads to refreshView.
        view.markContentUpdate = { refreshView() }
    }

    private fun setContentText(view: GuideRoomsBannerContentView, value: String) {
        view.setContentText(value)
    }

    private fun setContentTextColor(view: GuideRoomsBannerContentView, value: Int) {
        view.setContentTextColor(value)
    }

    private fun setDetailText(view: GuideRoomsBannerContentView, value: String) {
        view.setDetailText(value)
    }

    private fun setDetailTextColor(view: GuideRoomsBannerContentView, value: Int) {
        view.setDetailTextColor(value)
    }

    private inner class ClickBinding(
        view: GuideRoomsBannerContentView,
        eventDispatcher: NXContainerView.EventDispatcher
    ): ViewEventHandler(view, eventDispatcher),
        View.OnClickListener {
        /**
         * Installs this handler as the view's click listener; stop sets it back to null, so clicks
         * after stop reach no dispatcher.
         */
        override fun start() {
            (view as GuideRoomsBannerContentView).onClick = this
        }

        override fun stop() {
            (view as GuideRoomsBannerContentView).onClick = null
        }

        override fun onClick(v: View?) {
            // Uses the same id as the eventMap key, and the click carries no payload.
            eventDispatcher.dispatch(10001L, Variant.NULLPTR)
        }
    }
}
