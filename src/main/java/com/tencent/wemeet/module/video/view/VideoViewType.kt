/*
 * Lists how an item of the in-meeting video list is laid out and diffed. Each constant supplies
 * its own layout rect, its item and content comparisons for a diff, and the Variant data that
 * counts as visible video. BigSmall and SecondBigSmall fill the whole parent and treat any two
 * items as the same item. Tile asks ItemViewLayoutPolicy for a grid cell and matches items by
 * user_id. The companion stores the type as its ordinal under the "video_view_type" key of a
 * Variant map, and a map without that key reads as Tile.
 */
package com.tencent.wemeet.module.video.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.ImageSize

import kotlin.math.min

enum class VideoViewType {
    BigSmall {
        override fun layout(
            parent: ViewGroup,
            videoList: TiledGridList,
            isLandscape: Boolean,
            position: Int,
            itemSize: ImageSize,
            rect: Rect
        ) {
            // The item takes the whole parent; the list, orientation, position and item size are
            // ignored.
            rect.set(0, 0, parent.width, parent.height)
        }

        // Any old and new item of this type count as the same item, so only content equality
        // decides whether it is rebound.
        override fun areItemsTheSame(oldItem: Variant, newItem: Variant) = true

        override fun areContentsTheSame(oldItem: Variant, newItem: Variant) = oldItem == newItem

        override fun collectVisibleVideo(result: Variant.List, data: Variant, view: View) {
            val map = data.asMap()
            val bigViewData = map.get("big_view")

            // The whole "big_view" entry is added as a single visible video, even when that key is
            // absent.
            result.add(bigViewData)
        }
    },

    SecondBigSmall {
        override fun layout(
            parent: ViewGroup,
            videoList: TiledGridList,
            isLandscape: Boolean,
            position: Int,
            itemSize: ImageSize,
            rect: Rect
        ) {
            rect.set(0, 0, parent.width, parent.height)
        }

        override fun areItemsTheSame(oldItem: Variant, newItem: Variant) = true

        override fun areContentsTheSame(oldItem: Variant, newItem: Variant) = oldItem == newItem

        override fun collectVisibleVideo(result: Variant.List, data: Variant, view: View) {
            // The cast throws if the view is not an InMeetingTwoMemberLayout; that layout adds its
            // own big-view entries to result.
            view as InMeetingTwoMemberLayout
            view.addBigViewParams(result)
        }
    },
    Tile {
        // Both gaps are read from resources once, when the Tile constant is first initialized, so
        // AppGlobals.application must already be set by then.
        private val titlesGapH = AppGlobals.application.resources.getDimensionPixelSize(R.dimen.in_meeting_video_tiles_gap_h)
        private val titlesGapV = AppGlobals.application.resources.getDimensionPixelSize(R.dimen.in_meeting_video_tiles_gap_v)

        override fun layout(
            parent: ViewGroup,
            videoList: TiledGridList,
            isLandscape: Boolean,
            position: Int,
            itemSize: ImageSize,
            rect: Rect
        ) {
            val realVideoCount = videoList.mappedTileCount
            // Adapter positions include header rows, so headerSize is subtracted. Example:
            // headerSize 1 and position 5 give index 4; with 4 videos per page, the slot is 4 % 4
            // = 0, the first cell of the second page, and the cell count passed on is min(4,
            // realVideoCount).
            val index = position - videoList.headerSize
            ItemViewLayoutPolicy.chooseFor(index, realVideoCount, videoList.videosPerPage)
                .layout(
                    min(videoList.videosPerPage, realVideoCount),
                    index % videoList.videosPerPage,
                    isLandscape,
                    parent.width,
                    parent.height,
                    titlesGapH,
                    titlesGapV,
                    rect
                )
        }

        // Tiles match by user_id, so a user's tile keeps its identity when its other fields
        // change, while content equality compares the whole Variant.
        override fun areItemsTheSame(oldItem: Variant, newItem: Variant) = oldItem.asMap().getString("user_id") == newItem.asMap().getString("user_id")

        override fun areContentsTheSame(oldItem: Variant, newItem: Variant) = oldItem == newItem

        override fun collectVisibleVideo(result: Variant.List, data: Variant, view: View) {
            result.add(data)
        }
    };

    abstract fun layout(parent: ViewGroup, videoList: TiledGridList, isLandscape: Boolean, position: Int, itemSize: ImageSize, rect: Rect)
    abstract fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean
    abstract fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean
    abstract fun collectVisibleVideo(result: Variant.List, data: Variant, view: View)

    companion object {
        private const val VIEW_TYPE_KEY = "video_view_type"

        // values() returns a new array on each call, so one copy is cached for ordinal lookups.
        private val VALUES_CACHE = VideoViewType.values()

        fun fromOrdinal(index: Int): VideoViewType {
            // There is no bounds check: an index outside the three ordinals throws
            // ArrayIndexOutOfBoundsException.
            return VALUES_CACHE[index]
        }

        fun fromMap(map: Variant.Map): VideoViewType {
            if (map.has("video_view_type")) {
                // The stored int must be an ordinal written by putType; reordering the constants
                // would change what already stored values mean.
                val index = map.getInt("video_view_type")
                return fromOrdinal(index)
            }

            return Tile
        }

        fun putType(map: Variant.Map, type: VideoViewType): Variant.Map {
            // The given map is changed in place and returned for chaining.
            map.set("video_view_type", type.ordinal)
            return map
        }
    }
}
