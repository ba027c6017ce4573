/*
 * Supplies radio button theme data read from the UiKitManager variant map "radiobutton_mobile" and
 * builds drawables from it. The object adds itself to UiKitManager as a CacheResettable when first
 * used, and reset clears the cached data. loadImage fills the cache through radioButtonUiData,
 * then loads two images in a block launched on the ImageView and reports a state list drawable or
 * a failure to the listener.
 */
package com.tencent.wemeet.uikit.loader.radiobutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import converter.UiDataConverter
import ui.drawable.DrawableListener
import ui.drawable.DrawableLoader
import loader.CacheResettable
import uikit.UiKitManager
import app.ui.binding.launchTagged

object RadioButtonLoader : CacheResettable {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: RadioButtonLoader
        get() = this

    /**
     * Null until radioButtonUiData caches a non-empty map's data, and again after reset.
     */
    private var cachedData: RadioButtonUiData? = null

    init {
        UiKitManager.addLoader(this)
    }

    override fun reset() {
        cachedData = null
    }

    val radioButtonUiData: RadioButtonUiData
        get() {
            val cached = cachedData
            if (cached == null) {
                val map = UiKitManager.getVariantMap("radiobutton_mobile")
                val data = UiDataConverter.convert(map, RadioButtonUiData::class.java)
                // Only cache once the theme map actually has entries.
                if (!map.isEmpty()) {
                    cachedData = data
                }
                // An empty map still yields converted data, but it is not cached, so every later
                // read repeats the lookup.
                return data
            }
            return cached
        }

    fun createBackgroundDrawable(uiData: RadioButtonUiData): Drawable {
        // Colors pair with states by position: pressed gets bgPressedColor, and the empty state
        // set covers everything else.
        return DrawableLoader.createColorStateListDrawable(
            listOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            listOf(
                uiData.bgPressedColor, uiData.bgNormalColor
            )
        )
    }

    fun loadImage(context: Context, imageView: ImageView, imageWidth: Int, imageHeight: Int, listener: DrawableListener) {
        // Reading the getter fills the cache; if the map was empty the cache stays null and the
        // next line returns without calling the listener.
        if (cachedData == null) {
            radioButtonUiData
        }
        val uiData = cachedData ?: return
        imageView.launchTagged {
            val drawable = UiKitManager.imageLoader.loadDrawable(
                context, uiData.selectedImagePath, imageWidth, imageHeight
            )
            val disabledDrawable = UiKitManager.imageLoader.loadDrawable(
                context, uiData.disabledImagePath, imageWidth, imageHeight
            )
            // Both images must load; if either is null the listener gets onDrawableFailed.
            if (drawable != null && disabledDrawable != null) {
                // The not-enabled entry goes first so the empty set, which matches any state, only
                // serves as the fallback.
                val stateListDrawable = DrawableLoader.createStateListDrawable(
                    listOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf()
                    ),
                    listOf(disabledDrawable, drawable)
                )
                listener.onDrawableLoaded(stateListDrawable)
            } else {
                listener.onDrawableFailed()
            }
        }
    }
}
