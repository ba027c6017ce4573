/*
 * Lists the two kinds of decoration list items, Normal and LoadMore; fromOrdinal maps an ordinal
 * back through a cached values() array.
 */
package com.tencent.wemeet.module.mediaprocess.view

enum class VideoDecorationItemType {
    Normal, LoadMore;

    companion object {
        private val VALUES_CACHE: Array<VideoDecorationItemType> = values()
        fun fromOrdinal(ordinal: Int): VideoDecorationItemType {
            return VALUES_CACHE[ordinal]
        }
    }
}
