/*
 * Describes one page of a paged video list: its index, whether it is active, its page type and an
 * optional Variant info map. buildPayload turns a page into a string-keyed map. For BigPageVideo
 * pages it adds the user and stream ids read from the info map, with empty strings as the
 * defaults. isSamePage compares only index and type. isSameContent also compares those two ids for
 * BigPageVideo pages and the active flag for the others, which suits an item-then-content diff
 * check. copyWith builds a new instance, so a changed flag never alters the original.
 */
package com.tencent.wemeet.module.video.view

import com.tencent.wemeet.sdk.appcommon.Variant

class CustomPageInfo(
    val pageIndex: Int,
    var active: Boolean = false,
    val pageType: CustomVideoPageType = CustomVideoPageType.Page,
    val info: Variant.Map? = null
) {
     /**
      * The BigPageVideo test uses this page's own type, while every value put in the map comes
      * from the pageInfo argument; a missing map or id becomes an empty string.
      */
     fun buildPayload(pageInfo: CustomPageInfo): Any {
        return HashMap<String, Any>().apply {
            put("active", pageInfo.active)
            if (pageType == CustomVideoPageType.BigPageVideo) {
                put("user_id", pageInfo.info?.getString("GridVideoUserListFields_kStringUserInfoUserId") ?: "")
                put("stream_id", pageInfo.info?.getString("GridVideoUserListFields_kStringUserInfoStreamId") ?: "")
            }
        }
    }

    fun copyWith(pageIndex: Int = this.pageIndex,
                 active:Boolean = this.active,
                 itemType: CustomVideoPageType = this.pageType,
                 map: Variant.Map? = this.info): CustomPageInfo {
        return CustomPageInfo(pageIndex, active, itemType, map)
    }

    /**
     * When both maps are null, both sides are null, so the field counts as the same.
     */
    private fun isSameField(map: Variant.Map?,  map2: Variant.Map?, key: String) = map?.getString(key) == map2?.getString(key)

    fun isSameContent(pageInfo: CustomPageInfo): Boolean {
        return if (!isSamePage(pageInfo)) {
            false
        } else if (pageType == CustomVideoPageType.BigPageVideo) {
            isSameField(info, pageInfo.info,  "GridVideoUserListFields_kStringUserInfoUserId")
                    && isSameField(info, pageInfo.info, "GridVideoUserListFields_kStringUserInfoStreamId")
        } else {
            // For other page types the info map is not compared; only the active flag decides.
            active == pageInfo.active
        }
    }

    fun isSamePage(pageInfo: CustomPageInfo): Boolean {
        return pageIndex == pageInfo.pageIndex && pageType == pageInfo.pageType
    }

    override fun toString(): String {
        return "[page = $pageIndex, active = $active , itemType = $pageType , info = $info]"
    }

    /**
     * Unlike isSameContent, equality also compares the active flag and the whole info map for
     * every page type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomPageInfo) return false
        if (pageIndex != other.pageIndex) return false
        if (active != other.active) return false
        if (pageType != other.pageType) return false
        if (info != other.info) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, each step multiplied by 31, so equal
        // pages hash equally; a null info map contributes 0.
        return ((pageIndex * 31 + active.hashCode()) * 31 + pageType.hashCode()) * 31 + (info?.hashCode() ?: 0)
    }
}
