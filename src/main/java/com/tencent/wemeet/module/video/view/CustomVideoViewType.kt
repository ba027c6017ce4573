/*
 * Video cell types, looked up by ordinal in a cached values array.
 */
package com.tencent.wemeet.module.video.view

/**
 * 自定义视频单元的类型
 */
enum class CustomVideoViewType {

    Video,

    Web,

    Empty,

    ;

    companion object {
        private val VALUES_CACHE = values()

        fun fromOrdinal(ordinal: Int): CustomVideoViewType {
            // Ordinals outside 0..2 throw.
            return VALUES_CACHE[ordinal]
        }
    }
}
