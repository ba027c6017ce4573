/*
 * Builds a VideoListFactory for one of two grid sizes. A big page gets a 3 by 3 layout manager and
 * a list builder given 9; otherwise they are 2 by 2 and 4. The returned object captures the flag,
 * so both methods always agree on the size.
 */
package com.tencent.wemeet.module.video.view

import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager

import kotlinx.coroutines.CoroutineScope

object VideoPageFactories {
    @JvmStatic
    fun createFactory(isBigPage: Boolean): VideoListFactory {
        return object : VideoListFactory {
            override fun createLayoutManager(holder: ListHost): PageLayoutManager {
                // The counts given to VideoListBuilder below, 9 and 4, equal the products 3×3 and
                // 2×2 of these arguments, so the two must be changed together.
                return if (isBigPage) VideoPageLayoutManager(3, 3, holder)
                else VideoPageLayoutManager(2, 2, holder)
            }

            override fun createVideoListBuilder(
                holder: ListHost,
                scope: CoroutineScope
            ): VideoListBuilder {
                return if (isBigPage) {
                    VideoListBuilder(9, holder, isBigPage, scope)
                } else {
                    VideoListBuilder(4, holder, isBigPage, scope)
                }
            }
        }
    }
}
