/*
 * Callbacks a browser view uses to open, close, and show or hide a transparent cover layer. Only
 * closing has no default body.
 */
package com.tencent.wemeet.components.webcore.view

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 透明覆盖层相关回调
 */
interface TransparentCoverCallback {
    /**
     * The default opens nothing and just logs that the cover is unsupported.
     */
    fun launchTransparentCover(url: String) {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "translucentBrowserView no supported", null,
            "AppBoxInnerBrowserView.kt", "onLaunchTransparentCover", 49)
    }

    /**
     * 关闭透明覆盖层
     */
    fun closeTransparentCover()

    /**
     * 设置透明覆盖层可见性
     */
    fun setTransparentCoverVisible(zIndex: Long, visible: Boolean){}
}
