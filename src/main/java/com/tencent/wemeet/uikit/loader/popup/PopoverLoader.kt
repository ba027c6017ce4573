/*
 * Supplies popover styling: it resolves theme values into PopoverUiData, loads the arrow image
 * into an ImageView, and delivers the nine-patch background through a listener. Resolved data
 * stays cached in this singleton until clearCache is called.
 */
package com.tencent.wemeet.uikit.loader.popup

import android.graphics.Color
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.widget.ImageView

import app.ui.binding.launchTagged

import converter.UiDataConverter

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.AssetPathResolver

import ui.drawable.DrawableListener

import loader.CacheResettable

import uikit.UiKitManager

object PopoverLoader : CacheResettable {
    /**
     * Stays null until a non-empty theme map has been converted, and the web-process path never
     * touches it.
     */
    private var cachedUiData: PopoverUiData? = null
    override fun clearCache() {
        cachedUiData = null
    }

    /**
     * Runs once, on first use of the object, and registers it with UiKitManager.
     */
    init {
        UiKitManager.addLoader(this)
    }

    fun loadArrowImage(arrowImageView: ImageView) {
        UiKitManager.imageLoader.loadImage(arrowImageView.context, arrowImageView, loadUiData().arrowImage)
    }

    fun loadPopBgDrawable(view: View, listener: DrawableListener) {
        // Loads inside a coroutine launched on the view. A null drawable reports failure, and a
        // non-null drawable must be a NinePatchDrawable, or the cast throws.
        view.launchTagged {
            UiKitManager.imageLoader
                    .loadDrawable(view.context, loadUiData().bgImage)
                    .let {
                        if (it == null) {
                            listener.onLoadFailed()
                        } else {
                            listener.onDrawableLoaded(it as NinePatchDrawable)
                        }
                    }
        }
    }

    /**
     * The web-process check comes before the cache, so that process always gets fresh defaults.
     */
    fun loadUiData(): PopoverUiData {
        // The web process uses the bundled default theme values.
        if (AppGlobals.application.isWebProcess()) {
            return PopoverUiData(
                    textColor = Color.parseColor("#5E6166"),
                    textSize = 12f,
                    textStyle = 0,
                    textLineSpacingMulti = 1.5f,
                    bgImage = AssetPathResolver.resolve("themes/default/res/uikit/platform/popover/bg_popover.9.png"),
                    arrowImage = AssetPathResolver.resolve("themes/default/res/uikit/platform/popover/popover_arrow@3x.png"),
            )
        }
        // Example: an empty theme map is still converted and returned, but cachedUiData stays
        // null, so the next call asks UiKitManager again.
        return cachedUiData ?: UiKitManager.getUiData("popover#android").let {
            UiDataConverter.convert(it, PopoverUiData::class.java).also { data ->
                // Only cache data resolved from a non-empty theme map.
                if (!it.isEmpty()) {
                    cachedUiData = data
                }
            }
        }
    }
}
