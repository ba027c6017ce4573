/*
 * Wraps one list row as a viewType plus its ArchListSection and position, and converts it on
 * request into a typed ListItem for the view holders. The viewType codes match those the adapter
 * uses to pick holders: 0, 1, 2, 4 and 5 each get their own item class, and every other value
 * becomes a SectionItem. Each as-accessor rebuilds the item from data and returns null when the
 * viewType maps to a different class.
 */
package com.tencent.wemeet.module.companycontacts.view

class ContactListItem(
    /**
     * 数据项类型
     */
    val viewType: Int,

    /**
     * 数据项原始数据
     */
    val data: ArchListView.ArchListSection,

    /**
     * 数据项位置
     */
    val position: Int = 0,
) {
    /**
     * Marker type shared by all typed row models; it declares no members.
     */
    interface ListItem
    class SectionItem(val position: Int, val count: Int) : ListItem
    class HeaderCountItem(val headerCountText: String) : ListItem
    class ContactDataItem(
        val rank: Double,
        val headerNameText: String,
        val headerNameTextColor: String,
        val sortKey: Double,
        val pinned: Boolean,
        val countVisible: Boolean,
        val headerCountText: String,
        val headerCountTextColor: String,
        val active: Boolean,
        val iconUrl: String,
        val iconPath: String,
        val online: Boolean,
        val level: Int,
        val selectable: Boolean,
        val expanded: Boolean,
        val redDot: Boolean,
        val actionBtnText: String,
        val actionBtnTextColor: String,
        val weight: Double,
        val priority: Int,
        var applyGroupRedPath: String,
        ) : ListItem

    class LoadMoreItem(
        val loadMoreEnable: Boolean,
        val loadMoreText: String,
        val loadMoreTextColor: String,
    ) : ListItem

    class RecentItem(
        val position: Int
    ) : ListItem

    class AddButtonItem(val addBtnText: String) : ListItem

    /**
     * Builds a new object on every call by copying fields from data in the constructor's argument
     * order, with no caching. For example, viewType 4 yields a HeaderCountItem carrying
     * data.headerCountText, and viewType 3 yields SectionItem(position, data.pageLevel).
     */
    private fun createItem(): ListItem {
        return when (viewType) {
            0 -> ContactDataItem(
                data.headerHeight,
                data.headerNameText,
                data.headerNameTextColor,
                data.titleFontSize,
                data.titleFontBold,
                data.showCount,
                data.headerCountText,
                data.headerCountTextColor,
                data.canShowIcon,
                data.iconUrl,
                data.iconPath,
                data.showSeparateFooter,
                data.sectionType,
                data.isFold,
                data.canShowFold,
                data.showActionBtn,
                data.actionBtnText,
                data.actionBtnTextColor,
                data.actionBtnFontSize,
                data.actionBtnType,
                data.applyGroupRedPath,
            )

            1 -> LoadMoreItem(
                data.loadMoreEnable,
                data.loadMoreText,
                data.loadMoreTextColor
            )

            2 -> RecentItem(position)

            4 -> HeaderCountItem(data.headerCountText)

            5 -> AddButtonItem(data.addBtnText)

            else -> SectionItem(position, data.pageLevel)
        }
    }

    /**
     * Returns null unless viewType reaches the else branch of createItem, as 3 or -1 would.
     */
    fun asSectionItem() = createItem() as? SectionItem
    fun asHeaderCountItem() = createItem() as? HeaderCountItem
    fun asContactDataItem() = createItem() as? ContactDataItem
    fun asLoadMoreItem() = createItem() as? LoadMoreItem
    fun asRecentItem() = createItem() as? RecentItem
    fun asAddButtonItem() = createItem() as? AddButtonItem

}
