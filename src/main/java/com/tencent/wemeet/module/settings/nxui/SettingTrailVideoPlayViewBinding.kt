/*
 * Connects a `SettingTrailVideoPlayView` to nxui. The string properties "video_url" and
 * "image_url" go to the view's URL setters, and event id 10002 goes to a click handler.
 * `Factory.create` combines these bindings with the standard visibility bindings into one
 * `NXContainerView`. When the click handler starts, it installs itself as the view's single
 * `onClick` listener, and it clears that listener when it stops. Each click dispatches event 10002
 * with no payload.
 */
package com.tencent.wemeet.module.settings.nxui

import android.view.View

import com.tencent.wemeet.nxui.NXDefaultAdapterContext
import com.tencent.wemeet.nxui.NXContainerView
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.VisibilityPropertyBindings
import com.tencent.wemeet.nxui.ViewEventHandler
import com.tencent.wemeet.nxui.combine
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * nxui binding for [SettingTrailVideoPlayView].
 */
class SettingTrailVideoPlayViewBinding(view: SettingTrailVideoPlayView) :
    NXViewPropertyBindings<SettingTrailVideoPlayView>(view) {

    companion object Factory {
        /**
         * `combine` lets one container serve this binding's URL properties and events as well as
         * the visibility properties.
         */
        fun create(view: SettingTrailVideoPlayView): NXContainerView =
            combine(SettingTrailVideoPlayViewBinding(view), VisibilityPropertyBindings(view))
    }

    /**
     * Each entry pairs a property name with a setter that takes the view and the string value;
     * other property names are not handled by this map.
     */
    private val urlHandlers: HashMap<String, NXDefaultAdapterContext> =
        hashMapOf(
            "video_url" to NXDefaultAdapterContext(::setVideoUrl),
            "image_url" to NXDefaultAdapterContext(::setImageUrl),
        )

    override fun getProperties(): HashMap<String, NXDefaultAdapterContext> = urlHandlers

    private fun setImageUrl(view: SettingTrailVideoPlayView, imageUrl: String) {
        view.setImageUrl(imageUrl)
    }

    private fun setVideoUrl(view: SettingTrailVideoPlayView, videoUrl: String) {
        view.setVideoUrl(videoUrl)
    }

    // 10002 is the click event id
    private val events: Map<Long, (SettingTrailVideoPlayView, NXContainerView.EventDispatcher) -> ViewEventHandler> =
        mapOf(
            10002L to ::ClickEventBinding,
        )

    /**
     * The map values are constructor references, so nxui builds a fresh `ClickEventBinding` from
     * the view and dispatcher when it wires event 10002.
     */
    override val eventMap get() = events

    private inner class ClickEventBinding(view: SettingTrailVideoPlayView, eventDispatcher: NXContainerView.EventDispatcher) :
        ViewEventHandler(view, eventDispatcher), View.OnClickListener {

        /**
         * The view holds only one listener, so `start` replaces any listener already set, and
         * `stop` clears it even if a different handler set it.
         */
        override fun start() {
            (view as SettingTrailVideoPlayView).onClick = this
        }

        override fun stop() {
            (view as SettingTrailVideoPlayView).onClick = null
        }

        override fun onClick(v: View?) {
            // `Variant.NULLPTR` is sent because a click carries no data.
            eventDispatcher.dispatch(10002L, Variant.NULLPTR)
        }
    }
}
