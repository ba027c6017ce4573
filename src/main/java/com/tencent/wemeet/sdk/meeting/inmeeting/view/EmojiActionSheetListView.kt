/*
 * Emoji list variant for the action sheet that lays items out in a single horizontal row, sized so
 * that five and a half emojis span the screen width. Item width and height come from dimension
 * resources. The side margins are computed once at construction and then applied to each emoji
 * image through setItemLayoutLayoutParams. A tap forwards the item's index to the view model with
 * this sheet's own flag key, and then to any item click listener.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMBindingOptions
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager

/**
 * 表情列表，基于 EmojiListView 自定义布局实现
 */
@WemeetModule(name = "app")
@VMBindingOptions(searchSupers = true)
class EmojiActionSheetListView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    EmojiListView(context, attrs) {
    /**
     * 返回的自定义Item布局
     */
    override val itemLayout: Int
        get() = R.layout.item_emoji_action_sheet

    /**
     * Ignores the count, because this variant keeps no item total.
     */
    override fun setItemCount(count: Int) {
    }

    override fun getRecyclerPageViewLayoutManager(): PageLayoutManager {
        return PageLayoutManager(3, 7)
    }

    override fun getRecyclerViewLayoutManager(): LinearLayoutManager {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.b(LinearLayoutManager.HORIZONTAL)
        return linearLayoutManager
    }

    private val itemWidth: Int
    private val itemHeight: Int

    private var itemMargin: Int

    init {
        val dm: DisplayMetrics = context.resources.displayMetrics
        val widthPixels = dm.widthPixels
        itemWidth = resources.getDimension(R.dimen.emoji_action_sheet_item_width).toInt()
        itemHeight = resources.getDimension(R.dimen.emoji_action_sheet_item_height).toInt()
        // Leaves half an item at each edge: with a 1080 px screen and 120 px items, (1080 − 660) /
        // 11 = 38 px per side, so each slot is 196 px and 5.5 slots fill 1078 px.
        itemMargin =
            ((widthPixels - itemWidth * FIXED_NUM) / (FIXED_NUM * 2)).toInt() // 根据左右两边各留半个item,item之间间距相同
        // Clamped for the case where 5.5 items are already wider than the screen.
        if (itemMargin < 0) itemMargin = 0
    }

    override fun handleItemClick(item: Variant.Map) {
        // 表情项点击
        val clickIndex = item[530012L].asInt()
        if ("publish_release" != "publish_release") {
            WeMeetLog.d(
                TAG,
                "EmojiActionSheetListView item onclick index : $clickIndex"
            )
        }

        // 通知ViewModel触发表情
        val e = Variant.CREATOR.newMap()
        // The index goes into a new map instead of sending item itself, and the true flag goes
        // under 530015L, where the bubble list uses 530014L.
        e[530012L] = clickIndex
        e[530015L] = true
        getViewModel().handle(
            1, e
        )

        // The listener runs after the view model call and receives only the index.
        mOnItemClickListener?.onItemClick(clickIndex)
    }

    override fun setItemLayoutLayoutParams(ivBubbleEmoji: ImageView) {
        // This is an unchecked cast, so the image's parent in item_emoji_action_sheet must be a
        // LinearLayout.
        val layoutParams = ivBubbleEmoji.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight
        layoutParams.marginStart = itemMargin
        layoutParams.marginEnd = itemMargin
    }

    companion object {
        private const val FIXED_NUM: Double = 5.5 // 留半个
        private const val TAG = "Log"
    }
}
