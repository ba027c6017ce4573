/*
 * Page types, with ordinal lookup from a cached values array.
 */
package com.tencent.wemeet.module.video.view

/**
 * 自定义视频页面的类型
 */
enum class CustomVideoPageType {
    Page,

    BigPageVideo;

    companion object {
        private val VALUES_CACHE = values()

        fun fromOrdinal(ordinal: Int): CustomVideoPageType {
            // Ordinals outside 0..1 throw.
            return VALUES_CACHE[ordinal]
        }
    }
}
