/*
 * Builds checked and unchecked checkbox images from the "checkbox_android" variant map supplied by
 * UiKitManager. On init the object registers itself with UiKitManager, which can call clearCache
 * to drop the cached CheckBoxUiData. loadUiData converts the map and keeps the result, and
 * loadCheckBoxImage reads that cache to load six image paths inside a task tagged to the
 * ImageView. It then hands two state-list drawables, or an empty-result callback, to the listener.
 */
package com.tencent.wemeet.uikit.loader.checkbox

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.binding.launchTagged
import converter.convertTo
import ui.drawable.DrawableLoader
import loader.CacheResettable
import uikit.UiKitManager

object CheckBoxLoader : CacheResettable {

    init {
        UiKitManager.addLoader(this)
    }

    override fun clearCache() {
        cachedUiData = null
    }

    private var cachedUiData: CheckBoxUiData? = null

    fun loadUiData(): CheckBoxUiData {
        // A cached value is returned as is; otherwise the map is converted on every call until a
        // non-empty map yields a result worth keeping.
        return cachedUiData ?: UiKitManager.getVariantMap("checkbox_android").let {
            it.convertTo(CheckBoxUiData::class.java).also { ui ->
                // Only cache when the config actually provided entries
                if (!it.isEmpty()) {
                    cachedUiData = ui
                }
            }
        }
    }

    fun loadCheckBoxImage(
        context: Context, imageView: ImageView, imageWidth: Int, imageHeight: Int,
        listener: ImageLoadListener
    ) {
        if (cachedUiData == null) {
            loadUiData()
        }
        // If the map was empty, cachedUiData stays null here, so no image load starts and the
        // listener gets no callback.
        val uiData = cachedUiData
        if (uiData != null) {
            // Order per group matches the state list below: disabled, pressed, default
            val paths = listOf(
                uiData.checkedDisabledPath,
                uiData.checkedPressedPath,
                uiData.checkedNormalPath,

                uiData.unCheckedDisabledPath,
                uiData.unCheckedPressedPath,
                uiData.unCheckedNormalPath
            )

            imageView.launchTagged {
                val drawableList = UiKitManager.getImageLoader().loadDrawables(context, paths, imageWidth, imageHeight)
                if (drawableList.isNotEmpty()) {

                    // The specs are matched in list order, so a disabled view gets the disabled
                    // image even while pressed; the empty array is the fallback.
                    val enableState = listOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf()
                    )

                    // Indices 0 to 2 are the checked images and 3 to 5 the unchecked ones,
                    // following the order of paths.
                    val drawOn = DrawableLoader.createStateListDrawable(
                        enableState, drawableList.subList(0, 3)
                    )
                    val drawOff = DrawableLoader.createStateListDrawable(
                        enableState, drawableList.subList(3, 6)
                    )

                    listener.onLoaded(drawOn, drawOff)
                } else {
                    listener.onLoadEmpty()
                }
            }
        }
    }

    interface ImageLoadListener {
        fun onLoaded(checkedDrawable: Drawable, uncheckedDrawable: Drawable)
        fun onDrawableLoadFailed()
        /**
         * By default an empty result is reported the same way as a failure.
         */
        fun onLoadEmpty() = onDrawableLoadFailed()
    }
}
