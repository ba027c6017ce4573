/*
 * Resolves image paths for system image buttons and toolbar buttons and turns them into
 * state-dependent drawables, set either as a view's image or as a button background. Each public
 * load method first gets path data from loadIconData or loadToolbarData, which read
 * per-resource-id caches. Then, inside launchTagged on the view, it loads the drawables at the
 * requested size and wraps them in a state list keyed on disabled, pressed and default states.
 * clearCache empties both caches together.
 */
package com.tencent.wemeet.uikit.loader.button

import android.content.Context
import android.util.ArrayMap
import android.widget.ImageView
import app.ui.binding.launchTagged
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.AssetPathResolver
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.button.WMToolbarImageButton
import converter.UiDataConverter
import ui.drawable.DrawableLoader
import loader.CacheResettable
import uikit.UiKitManager

internal object ImageButtonLoader : CacheResettable {
    /**
     * Toolbar path data per resource id; only loadToolbarData fills it and only clearCache empties
     * it.
     */
    private val toolbarCache = ArrayMap<String, ToolBarIconUiData>()
    private val iconCache = ArrayMap<String, IconUiData>()

    /**
     * Runs once, when the object is first accessed, so the loader is registered with UiKitManager
     * before any of its members is used.
     */
    init {
        UiKitManager.addLoader(this)
    }

    /**
     * Returns the cached paths for resId, or else builds them. A result converted from an empty
     * response is returned but not cached, so the next call asks UiKitManager again.
     */
    private fun loadIconData(resId: String): IconUiData {
        var data = iconCache[resId]
        if (data == null) {
            // In the web process the paths do not depend on resId: the same fixed asset paths are
            // used for every id, and the disabled slot reuses the normal image.
            if (AppGlobals.application.isWebProcess()) {
                // This process uses the bundled default close icons
                data = IconUiData(
                        AssetPathResolver.resolve("themes/default/res/app/platform/system/imagebutton_close_normal@3x.png"),
                        AssetPathResolver.resolve("themes/default/res/app/platform/system/imagebutton_close_press@3x.png"),
                        AssetPathResolver.resolve("themes/default/res/app/platform/system/imagebutton_close_normal@3x.png")
                )
                iconCache[resId] = data
            } else {
                val uiData = UiKitManager.requestComponentImage("imagebutton_system_mobile", resId, 1)
                data = UiDataConverter.convert(uiData, IconUiData::class.java)
                if (!uiData.isEmpty()) {
                    iconCache[resId] = data
                }
            }

        }
        return data
    }

    /**
     * Loads three images (disabled, pressed and normal) at imageW by imageH and sets them as a
     * state list on imageView. The path data is resolved before launchTagged is entered.
     */
    fun loadIconImageFromRes(context: Context, imageView: ImageView, resId: String, imageW: Int, imageH: Int) {
        val data = loadIconData(resId)
        imageView.launchTagged {
            val imageResIds = listOf(
                    data.disableImagePath,
                    data.pressImagePath,
                    data.normalImagePath
            )
            val drawables = UiKitManager.getImageLoader().loadDrawables(
                    context,
                    imageResIds,
                    imageW,
                    imageH
            )
            if (drawables.isNotEmpty()) {
                // Listed in the same order as imageResIds. A negated state_enabled matches a
                // disabled view, and the empty set matches any state, so it must stay last as the
                // fallback.
                val states = listOf(
                        intArrayOf(
                                -android.R.attr.state_enabled
                        ),
                        intArrayOf(
                                android.R.attr.state_pressed
                        ),
                        intArrayOf()
                )
                imageView.setImageDrawable(
                        DrawableLoader.createStateListDrawable(states, drawables)
                )
            } else {
                // Nothing is set when no drawable loaded, so the view keeps whatever image it
                // already had.
                LoggerHolder.log(3, LogTag.DEFAULT.name, "loadIconFailed:$resId", null,
                        "ImageButtonLoader.kt", "invokeSuspend", 98)
            }
        }
    }

    /**
     * Same flow as loadIconImageFromRes, but the paths come from the toolbar data for
     * iconView.imageResId, and the result becomes the view's background rather than its image.
     */
    fun loadToolbarBg(context: Context, iconView: WMToolbarImageButton, imageW: Int, imageH: Int) {
        val data = loadToolbarData(iconView.imageResId)
        iconView.launchTagged {
            val imageResIds = listOf(
                    data.disableBgImagePath,
                    data.pressedBgImagePath,
                    data.normalBgImagePath
            )
            val drawables = UiKitManager.getImageLoader().loadDrawables(
                    context,
                    imageResIds,
                    imageW,
                    imageH
            )
            if (drawables.isNotEmpty()) {
                val states = listOf(
                        intArrayOf(
                                -android.R.attr.state_enabled
                        ),
                        intArrayOf(
                                android.R.attr.state_pressed
                        ),
                        intArrayOf()
                )
                iconView.background =
                        DrawableLoader.createStateListDrawable(states, drawables)
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "loadBgFailed:" + iconView.imageResId, null,
                        "ImageButtonLoader.kt", "invokeSuspend", 70)
            }
        }
    }


    /**
     * Unlike loadIconData this is not private and has no web-process branch. Empty responses are
     * still returned but left uncached.
     */
    fun loadToolbarData(resId: String): ToolBarIconUiData {
        var data = toolbarCache[resId]
        if (data == null) {
            val uiData = UiKitManager.requestComponentImage("imagebutton_toolbar_mobile", resId, 1)
            data = UiDataConverter.convert(uiData, ToolBarIconUiData::class.java)
            if (!uiData.isEmpty()) {
                toolbarCache[resId] = data
            }
        }
        return data
    }


    /**
     * Uses only the disabled and normal foreground paths of the toolbar data. There is no pressed
     * image, so the states list has just two entries to match.
     */
    fun loadToolbarImageFromRes(context: Context, imageView: ImageView, resId: String, imageW: Int, imageH: Int) {
        val data = loadToolbarData(resId)
        imageView.launchTagged {
            val imageResIds = listOf(data.disableImagePath, data.normalImagePath)
            val drawables = UiKitManager.getImageLoader().loadDrawables(
                    context,
                    imageResIds,
                    imageW,
                    imageH
            )
            if (drawables.isNotEmpty()) {
                val states = listOf(
                        intArrayOf(
                                -android.R.attr.state_enabled
                        ),
                        intArrayOf()
                )
                imageView.setImageDrawable(
                        DrawableLoader.createStateListDrawable(states, drawables)
                )
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "loadToolBar Image Failed:$resId", null,
                        "ImageButtonLoader.kt", "invokeSuspend", 84)
            }
        }
    }


    /**
     * Drops both maps at once, so the next load for any resource id issues a fresh request.
     */
    override fun clearCache() {
        toolbarCache.clear()
        iconCache.clear()
    }
}
