/*
 * Resolves a switch's text colors, loading image and state drawables from a variant map converted
 * into SwitchUiData. Two caches hold this data: one shared by NORMAL and TEXT switches and one for
 * every other SwitchType. The object registers itself with UiKitManager when first initialized, so
 * clearCache can later drop both caches. Every public method goes through getUiData, which serves
 * the cache or loads the data again on a miss.
 */
package com.tencent.wemeet.uikit.loader.switch_

import android.content.Context
import android.widget.ImageView

import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.switchbutton.SwitchType
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch

import app.ui.binding.launchTagged

import converter.convert

import loader.CacheResettable

import ui.drawable.DrawableListener

import uikit.UiKitManager

/**
 * 用于加载 Switch 的 UiData, Color, Drawable
 */
object SwitchLoader : CacheResettable {
    /**
     * Null until a non-empty map has been loaded for NORMAL or TEXT, and again after clearCache.
     */
    private var cachedNormalUiData: SwitchUiData? = null
    /**
     * Holds data for every SwitchType other than NORMAL and TEXT, under the same null rules.
     */
    private var cachedOtherUiData: SwitchUiData? = null

    init {
        // Registering here lets UiKitManager reset both caches through clearCache.
        UiKitManager.addLoader(this)
    }

    override fun clearCache() {
        cachedNormalUiData = null
        cachedOtherUiData = null
    }

    /**
     * On a cache miss this falls through to loadUiData, which may fill the matching cache.
     */
    private fun getUiData(type: SwitchType) = when (type) {
        SwitchType.NORMAL, SwitchType.TEXT -> {
            cachedNormalUiData ?: loadUiData(type)
        }

        else -> {
            cachedOtherUiData ?: loadUiData(type)
        }
    }!!

    /**
     * When on, one color is used whatever the state; when off, only STATE_NORMAL gets the normal
     * color, so an off switch in STATE_LOADING gets switchOffDisabledTextColor.
     */
    fun getTextColor(isSwitchOn: Boolean, type: SwitchType, state: WMViewState): Int {
        val uiData = getUiData(type)
        return if (isSwitchOn) {
            uiData.switchOnTextColor
        } else {
            if (state == WMViewState.STATE_NORMAL) {
                uiData.switchOffNormalTextColor
            } else {
                uiData.switchOffDisabledTextColor
            }
        }
    }

    fun loadLoadingImage(context: Context, type: SwitchType, imageView: ImageView) {
        val uiData = getUiData(type)
        UiKitManager.imageLoader.loadImage(context, imageView, uiData.loadingImagePath)
    }

    // Only caches data read from a non-empty map
    fun loadUiData(type: SwitchType): SwitchUiData = when (type) {
        SwitchType.NORMAL, SwitchType.TEXT -> {
            if (null == cachedNormalUiData) {
                val map = UiKitManager.loadVariantMap("switch_mobile1")
                val items = map
                    .convert(SwitchUiData::class.java)
                // An empty map is still converted and returned but not cached, so the next call
                // reads the map again.
                if (!map.isEmpty()) {
                    cachedNormalUiData = items
                }
                items
            } else {
                cachedNormalUiData as SwitchUiData
            }
        }

        else -> {
            if (null == cachedOtherUiData) {
                val map = UiKitManager.loadVariantMap("switch_mobile2")
                val items = map.convert(
                    SwitchUiData::class.java
                )
                if (!map.isEmpty()) {
                    cachedOtherUiData = items
                }
                items
            } else {
                cachedOtherUiData as SwitchUiData
            }
        }
    }

    fun loadSwitchDrawable(
        context: Context,
        wms: WMSwitch,
        imageWidth: Int,
        imageHeight: Int,
        listener: DrawableListener
    ) {
        // The switch type picks which cached data set supplies the paths below.
        val uiData = getUiData(wms.type)
        // 加载对应资源
        var targetImage: String? = null

        // For any other state targetImage stays null and the image loader is called with an empty path.
        when (wms.viewState) {
            WMViewState.STATE_NORMAL -> {
                targetImage = if (wms.isSwitchOn) {
                    uiData.switchOnNormalPath
                } else {
                    uiData.switchOffNormalPath
                }
            }

            WMViewState.STATE_DISABLED -> {
                targetImage = if (wms.isSwitchOn) {
                    uiData.switchOnDisablePath
                } else {
                    uiData.switchOffDisablePath
                }
            }

            WMViewState.STATE_LOADING -> {
                targetImage = if (wms.isSwitchOn) {
                    uiData.switchOnLoadingPath
                } else {
                    uiData.switchOffLoadingPath
                }
            }

            else -> {}
        }

        // targetImage is chosen before this block runs, so the block uses the path that was
        // resolved at call time.
        wms.launchTagged {
            val drawable =
                UiKitManager.imageLoader.loadDrawable(
                    context,
                    targetImage.orEmpty(),
                    imageWidth,
                    imageHeight
                )
            // The listener gets exactly one callback, and a null drawable counts as a failure.
            if (drawable != null) {
                listener.onDrawableLoaded(drawable)
            } else {
                listener.onDrawableLoadFailed()
            }
        }
    }
}
