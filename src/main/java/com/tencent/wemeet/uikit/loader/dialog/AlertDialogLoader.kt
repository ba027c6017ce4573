package com.tencent.wemeet.uikit.loader.dialog

import android.graphics.drawable.NinePatchDrawable
import android.view.View

import parser.VariantParser

import ui.drawable.DrawableListener

import loader.DialogLoader

import variant.VariantManager

import viewutil.ViewHelper

object AlertDialogLoader: DialogLoader {

    private const val VARIANT_ID = "alert_mobile#android"

    private var cachedUiData: AlertDialogUiData? = null

    /**
     * The next getUiData call parses the variant config again.
     */
    override fun clear() {
        cachedUiData = null
    }

    fun loadBgDrawable(view: View, drawableListener: DrawableListener) {
        // Loading waits until the view is attached; the listener runs inside that posted block.
        ViewHelper.postWithAttached(view) {
            // A null drawable is reported as failure; a non-null drawable of another type throws
            // ClassCastException.
            val drawable = VariantManager.getImageLoader().loadDrawable(view.context, getUiData().bgImage) as NinePatchDrawable?
            if (drawable == null) {
                drawableListener.onLoadFailed()
            } else {
                drawableListener.onDrawableLoaded(drawable)
            }
        }
    }

    fun getUiData(): AlertDialogUiData {
        return cachedUiData ?: run {
            val variant = VariantManager.getConfigMap(VARIANT_ID)
            val uiData = VariantParser.parse(variant, AlertDialogUiData::class.java)
            // An empty config is not cached, so later calls retry once the variant has data.
            if (!variant.isEmpty()) {
                cachedUiData = uiData
            }
            uiData
        }
    }

}
