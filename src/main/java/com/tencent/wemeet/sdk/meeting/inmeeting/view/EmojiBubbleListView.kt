/*
 * Emoji bubble list variant that shows items in a four-column grid using the bubble item layout at
 * its default size. It records the emoji count that the base class passes to setItemCount and
 * exposes that count through getItemCount. A tap sends the item's index to the view model with a
 * true flag under 530014L, then notifies any item click listener with the same index.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMBindingOptions
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager

/**
 * 表情气泡列表，基于 EmojiListView 自定义布局实现
 */
@WemeetModule(name = "app")
@VMBindingOptions(searchSupers = true)
class EmojiBubbleListView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    EmojiListView(context, attrs) {

    var mEmojiCount = 0

    override val itemLayout: Int
        get() = R.layout.item_emoji_bubble

    /**
     * Stores and logs the count; getItemCount returns this stored value.
     */
    override fun setItemCount(count: Int) {
        mEmojiCount = count
        WeMeetLog.i(TAG, "get emoji count = $mEmojiCount")
    }

    override fun getRecyclerPageViewLayoutManager(): PageLayoutManager {
        return PageLayoutManager(3, 7)
    }

    override fun getRecyclerViewLayoutManager(): LinearLayoutManager {
        // GridLayoutManager extends LinearLayoutManager, so the grid meets the base return type;
        // the span is four columns.
        return GridLayoutManager(
            context,
            GRID_LAYOUT_MANAGER_SPAN_COUNT
        )
    }

    /**
     * @return ItemCount
     */
    fun getItemCount(): Int {
        return mEmojiCount
    }

    override fun handleItemClick(item: Variant.Map) {
        // 气泡点击
        val clickIndex = item[530012L].asInt()
        if ("publish_release" != "publish_release") {
            WeMeetLog.d(
                TAG,
                "EmojiBubbleListView item onclick index : $clickIndex"
            )
        }

        // 通知ViewModel触发表情
        val e = Variant.CREATOR.newMap()
        // Uses the same index key as the action sheet list, but the true flag sits under 530014L
        // instead.
        e[530012L] = clickIndex
        e[530014L] = true
        getViewModel().handle(
            1, e
        )

        mOnItemClickListener?.onItemClick(clickIndex)
    }

    override fun setItemLayoutLayoutParams(ivBubbleEmoji: ImageView) {
        // 保持默认
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        // Returns true for both directions, whatever the current scroll position.
        return true
    }

    companion object {
        private const val TAG = "Log"
        private const val GRID_LAYOUT_MANAGER_SPAN_COUNT = 4
    }
}
