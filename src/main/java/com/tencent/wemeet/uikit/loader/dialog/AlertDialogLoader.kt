/*
 * Converts the UI data for one variant into AlertDialogUiData and caches the result. The object
 * registers with UiKitManager on first use, so clear() can drop the cache. loadBgDrawable loads
 * the background image named in that data.
 */
package com.tencent.wemeet.uikit.loader.dialog

import android.graphics.drawable.NinePatchDrawable
import android.view.View

import converter.UiDataConverter as VariantParser

import ui.drawable.DrawableListener

import loader.CacheResettable as DialogLoader

import uikit.UiKitManager

import app.ui.binding.launchTagged

object AlertDialogLoader: DialogLoader {

    private const val VARIANT_ID = "alert_mobile#android"

    /**
     * Stays null until a non-empty variant has been converted, and again after clear().
     */
    private var cachedUiData: AlertDialogUiData? = null

    init {
        UiKitManager.addLoader(this)
    }

    override fun clear() {
        cachedUiData = null
    }

    fun loadBgDrawable(view: View, drawableListener: DrawableListener) {
        // Loading runs in a coroutine tied to the view; the listener runs inside it.
        view.launchTagged {
            // A null result reaches onLoadFailed. A drawable that is not a NinePatchDrawable makes
            // the cast throw ClassCastException.
            val drawable = UiKitManager.imageLoader.loadDrawable(view.context, getUiData().bgImage) as NinePatchDrawable?
            if (drawable == null) {
                drawableListener.onLoadFailed()
            } else {
                drawableListener.onDrawableLoaded(drawable)
            }
        }
    }

    fun getUiData(): AlertDialogUiData {
        return cachedUiData ?: run {
            val variant = UiKitManager.getUiData(VARIANT_ID)
            val uiData = VariantParser.convert(variant, AlertDialogUiData::class.java)
            // Data converted from an empty variant is still returned but is not cached, so the
            // next call fetches the variant again.
            if (!variant.isEmpty()) {
                cachedUiData = uiData
            }
            uiData
        }
    }

}
