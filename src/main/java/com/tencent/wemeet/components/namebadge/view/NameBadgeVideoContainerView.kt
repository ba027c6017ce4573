/*
 * Passes a video window's window and video sizes to the name badge view model, converting pixels
 * to dp inside item-config maps. showVideoItem configures the container and then sends one map
 * with the item type plus any sizes that are positive and changed. setWindowSize and setVideoSize
 * later send only their own size, and only when it differs. The four size fields hold the last
 * pixel sizes recorded, so repeat calls with equal sizes send nothing.
 */
package com.tencent.wemeet.components.namebadge.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.name_badge_item.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.DimenUtil

/**
 * 视频窗口的昵称气泡容器
 */
open class NameBadgeVideoContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseNameBadgeContainerView(context, attrs, defStyleAttr) {
    /**
     * Last sizes in pixels, compared with new values to skip sends that would change nothing. They
     * start at 0.
     */
    private var windowWidth = 0
    private var windowHeight = 0
    private var videoWidth = 0
    private var videoHeight = 0

    open fun setUserInfoForVideo(data: Variant) {
        setUserInfo(data)
    }

    /**
     * An absent "show_introduction" key yields false instead of reading a missing key.
     */
    fun shouldShowIntroduction(params: Variant.Map): Boolean {
        if (params.has("show_introduction")) {
            return params.getBoolean("show_introduction")
        }
        return false
    }

    open fun showVideoItem(
        videoItemType: Int,
        width: Int,
        height: Int,
        videoWidth: Int,
        videoHeight: Int,
        callback: BaseNameBadgeContainerView.NameBadgeListener?
    ) {
        configure(1, "app:name_badge:nxview:item_video", null, callback)
        updateItemConfig(videoItemType, width, height, videoWidth, videoHeight)
    }

    override fun setWindowSize(width: Int, height: Int) {
        // The base class gets every call, while the config goes out only when the width or height
        // changed.
        super.setWindowSize(width, height)
        if (width != this.windowWidth || height != this.windowHeight) {
            val windowSize = Variant.CREATOR.ofMap().apply {
                set("width", DimenUtil.pxToDp(width.toFloat()).toDouble())
                set("height", DimenUtil.pxToDp(height.toFloat()).toDouble())
            }
            setNameBadgeItemConfig(Variant.CREATOR.ofMap().apply {
                set("window_size", windowSize)
            })
            windowWidth = width
            windowHeight = height
        }
    }

    fun setVideoSize(width: Int, height: Int) {
        if (width != this.videoWidth || height != this.videoHeight) {
            val videoSize = Variant.CREATOR.ofMap().apply {
                set("width", DimenUtil.pxToDp(width.toFloat()).toDouble())
                set("height", DimenUtil.pxToDp(height.toFloat()).toDouble())
            }
            setNameBadgeItemConfig(Variant.CREATOR.ofMap().apply {
                set("video_size", videoSize)
            })
            videoWidth = width
            videoHeight = height
        }
    }

    private fun updateItemConfig(
        videoItemType: Int,
        width: Int,
        height: Int,
        videoWidth: Int,
        videoHeight: Int
    ) {
        Variant.CREATOR.ofMap().apply {
            set("video_item_type", videoItemType)

            // A size is left out when either side is 0 or less, or when it equals the stored one.
            // The stored fields are still overwritten below, so width 1080 with height 0 sends no
            // window_size and stores a height of 0. A later setWindowSize with a real size then
            // counts as a change.
            if (width > 0 && height > 0 && (width != this@NameBadgeVideoContainerView.windowWidth || height != this@NameBadgeVideoContainerView.windowHeight)) {
                set(
                    "window_size", Variant.CREATOR.ofMap().apply {
                        set("width", DimenUtil.pxToDp(width.toFloat()).toDouble())
                        set("height", DimenUtil.pxToDp(height.toFloat()).toDouble())
                    })
            }

            if (videoWidth > 0 && videoHeight > 0 && (videoWidth != this@NameBadgeVideoContainerView.videoWidth || videoHeight != this@NameBadgeVideoContainerView.videoHeight)) {
                set(
                    "video_size", Variant.CREATOR.ofMap().apply {
                        set("width", DimenUtil.pxToDp(videoWidth.toFloat()).toDouble())
                        set("height", DimenUtil.pxToDp(videoHeight.toFloat()).toDouble())
                    })
            }

            // The map always holds video_item_type, so it is sent even when neither size was
            // added.
            setNameBadgeItemConfig(this)
        }
        windowWidth = width
        windowHeight = height
        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
    }

    private fun setNameBadgeItemConfig(itemConfig: Variant.Map) {
        // Every config built here reaches the view model only through this doOnAttach call.
        doOnAttach {
            getViewModel().handle(WRViewModel.Action_NameBadgeItem_kSetItemConfig, itemConfig)
        }
    }
}
