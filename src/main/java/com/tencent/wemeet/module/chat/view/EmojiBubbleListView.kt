/*
 * Shows emoji as a four-column grid of bubble items by filling in the base list's hooks: the
 * bubble item layout, the grid and paged layout managers, a count hook that records and logs the
 * size of each bound list, and an image-size hook that does nothing. A selection sends the item's
 * index to the view model with the from-toolbar flag set to true. The same index then goes to any
 * registered click listener.
 */
package com.tencent.wemeet.module.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "chat")
class EmojiBubbleListView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    EmojiListView(context, attrs) {
    /**
     * Stays 0 until the base list binds a non-empty list and calls setItemCount; itemCount only
     * reads it.
     */
    var mEmojiCount = 0
    val itemCount: Int
        get() = mEmojiCount
    override val itemLayout: Int
        get() = R.layout.item_emoji_bubble
    /**
     * A new instance is built on each read, and the base constructor reads this once, so only that
     * first instance becomes the layout manager. That read happens before this class's own fields
     * are set, so the getter must use nothing but context.
     */
    override val recyclerViewLayoutManager: LinearLayoutManager
        get() = GridLayoutManager(context, 4)
    override val recyclerPageViewLayoutManager: PageLayoutManager
        get() = PageLayoutManager(3, 6)

    override fun onEmojiItemSelected(item: Variant.Map) {
        val index = item["EmojiListEmojiItemFields_kIntegerIndex"].asInt()
        // 将选中的表情交给 ViewModel 处理
        getViewModel().handle(1, Variant.CREATOR.newMap().apply {
            set("EmojiListEmojiItemFields_kIntegerIndex", index)
            set("EmojiListEmojiItemFields_kBooleanFromToolBar", true)
        })
        // The listener is told after the view model, with the same index.
        mOnItemClickListener?.onItemClicked(index)
    }

    /**
     * Left empty so each bubble image keeps the size its layout gives it.
     */
    override fun setItemLayoutLayoutParams(ivBubbleEmoji: ImageView) {}
    override fun setItemCount(count: Int) {
        mEmojiCount = count
        LoggerHolder.log(6, LogTag.DEFAULT.name, "get emoji count = $itemCount", null, "EmojiBubbleListView.kt", "setItemCount", 51)
    }

    @SuppressLint("MissingSuperCall")
    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }

    companion object
}
