package com.tencent.wemeet.module.converttmr.view

import android.view.View
import com.tencent.wemeet.nxui.IntegerPropertyBinding
import com.tencent.wemeet.nxui.NXDefaultAdapterContext
import com.tencent.wemeet.nxui.NXEventID
import com.tencent.wemeet.nxui.NXPropertyBinding
import com.tencent.wemeet.nxui.NXViewBindings
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.NXViewValueBinder
import com.tencent.wemeet.nxui.ViewEventHandler
import com.tencent.wemeet.nxui.ViewEventHandlerFactory
import com.tencent.wemeet.nxui.VisibilityPropertyBindings
import com.tencent.wemeet.nxui.combine
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Maps view-model properties and the click event onto a GuideRoomsBannerContentView; property
 * values arrive through the setters below.
 */
class GuideRoomsBannerBindings(
    view : GuideRoomsBannerContentView
): NXViewPropertyBindings<GuideRoomsBannerContentView>(view) {
    companion object Factory {
        fun create(view : GuideRoomsBannerContentView) : NXViewBindings {
            // Combined with VisibilityPropertyBindings so visibility is bound alongside the
            // banner's own properties.
            return (GuideRoomsBannerBindings(view) combine VisibilityPropertyBindings(view))
        }
    }

    override val properties : HashMap<String, NXPropertyBinding> = hashMapOf(
        "content_text" to NXDefaultAdapterContext(NXViewValueBinder(::setContentText)),
        "content_color" to IntegerPropertyBinding(NXViewValueBinder(::setContentTextColor)),
        "detail_text" to NXDefaultAdapterContext(NXViewValueBinder(::setDetailText)),
        "detail_color" to IntegerPropertyBinding(NXViewValueBinder(::setDetailTextColor))
    )
    /**
     * Event 10001 is both the key here and the id ClickBinding dispatches; the two must stay
     * equal.
     */
    override val eventMap : Map<NXEventID, ViewEventHandlerFactory> = mapOf(
        10001L to this::ClickBinding
    )

    init {
        // Every setter on the view calls this hook, so each property change triggers refreshView.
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
        eventDispatcher: NXViewBindings.EventDispatcher
    ): ViewEventHandler<GuideRoomsBannerContentView>(view, eventDispatcher),
        View.OnClickListener {
        /**
         * The handler is stored on the view rather than set with setOnClickListener, so it fires
         * only from the detail text's clickable span.
         */
        override fun start() {
            view.onClick = this
        }

        /**
         * Clearing the handler makes later taps on the detail span do nothing until start runs
         * again.
         */
        override fun stop() {
            view.onClick = null
        }

        override fun onClick(v: View?) {
            // The click carries no payload; only the event id matters.
            eventDispatcher.dispatchEvent(10001L, Variant.NULLPTR)
        }
    }
}
