/*
 * Base RecyclerView for emoji lists driven by a view model. Each time it is attached, it sends an
 * init request and then a load request. The view model pushes the list back through onEmojiList,
 * which copies the entries, reports the count to the subclass and installs a new adapter of
 * ItemViewHolder rows. Each row shows its emoji image with Glide and passes its change callback to
 * onEmojiItemSelected. Subclasses supply the item layout, the layout managers, the count and
 * image-size hooks, and what a selection does.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter

@WemeetModule(name = "chat")
abstract class EmojiListView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs),
    MVVMView<StatefulViewModel> {
    private var onItemClickListener: OnItemClickListener? = null
    abstract val itemLayout: Int
    abstract val recyclerViewLayoutManager: LinearLayoutManager
    abstract val recyclerPageViewLayoutManager: PageLayoutManager
    abstract fun setItemCount(count: Int)
    abstract fun setItemLayoutLayoutParams(ivBubbleEmoji: ImageView)

    init {
        // Runs during construction, before any subclass field is set, so an overriding getter must
        // not read subclass state.
        layoutManager = recyclerViewLayoutManager
    }

    override val viewModelType get(): Int {
        return 310504564
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both requests are sent on every attach, init first and load second.
        requestEmojiInit()
        loadEmojiList()
    }

    @VMProperty(name = 92525114)
    fun onEmojiList(newValue: Variant.List) {
        bindEmojiList(newValue)
    }

    private fun bindEmojiList(emojiList: Variant.List) {
        // An empty list returns before changing anything, so the current adapter and count stay as
        // they were.
        if (emojiList.sizeDeprecated() == 0) {
            return
        }
        val emojiItems = ArrayList<Variant.Map>()
        for (emojiItem in emojiList) {
            // Each entry is stored as a copy of its map.
            emojiItems.add(emojiItem.asMap().copy())
        }
        setItemCount(emojiItems.size)
        // Each non-empty push replaces any earlier adapter with a fresh one, so every row is bound
        // again.
        adapter = ViewHolderAdapter({ ItemViewHolder(it) }, itemLayout, emojiItems)
    }

    private fun loadEmojiList() {
        getViewModel().handle(2)
    }

    private fun requestEmojiInit() {
        getViewModel().handle(3, Variant.CREATOR.ofInt(4))
    }

    private inner class ItemViewHolder(itemView: View) :
        BindableViewHolder<Any>(itemView) {
        private val bubbleImageView: ImageView = itemView.findViewById(R.id.ivBubbleEmoji)
        override fun onBind(position: Int, data: Any) {
            // Assumes each item is a Variant.Map; any other data makes the cast throw.
            bindItem(position, data as Variant.Map)

        }

        override fun onItemChanged(position: Int, data: Any) {
            onEmojiClicked(position, data as Variant.Map)
        }


        protected open fun bindItem(position: Int, data: Variant.Map) {
            val imageUrl = data["EmojiListEmojiItemFields_kStringPath"].asString()
            data["EmojiListEmojiItemFields_kIntegerIndex"].asInt()
            val desc = data["EmojiListEmojiItemFields_kStringFacetype"].asString()
            bubbleImageView.contentDescription = desc
            // The subclass hook runs on every bind, before the image loads.
            setItemLayoutLayoutParams(bubbleImageView)
            val activity = context.asActivity()
            // Glide rejects loads for a destroyed activity, so the image is skipped then, and also
            // when the context yields no activity.
            if (activity != null && !activity.isDestroyed) {
                Glide.with(context)
                    .load(imageUrl)
                    .into(bubbleImageView)
            }
        }

        fun onEmojiClicked(position: Int, data: Variant.Map) {
            onEmojiItemSelected(data)
        }
    }

    abstract fun onEmojiItemSelected(item: Variant.Map)

    interface OnItemClickListener {
        fun onItemClicked(index: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    /**
     * Protected accessor over the same field the public setter writes, so subclasses can read the
     * listener; it is null when none was set.
     */
    protected var mOnItemClickListener: OnItemClickListener?
        protected get() = onItemClickListener
        set(onItemClickListener) {
            this.onItemClickListener = onItemClickListener
        }

    companion object
}
