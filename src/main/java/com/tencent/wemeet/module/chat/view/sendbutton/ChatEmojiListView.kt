/*
 * Shows the emoji list supplied by the view model as a grid. onEmojiList copies the entries into
 * emojiItems. setupListView then derives a column count from the screen width, installs a spacing
 * decoration and attaches an adapter whose holders load each image with Glide. After
 * setVisibleBounds is called, every scroll recomputes each attached child's alpha against those
 * bounds. A tap reaches the listener from setOnItemClickListener only while the tapped item is
 * fully opaque, and rotation rebuilds the whole grid.
 */
package com.tencent.wemeet.module.chat.view.sendbutton

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.base.widget.meeting.roundToInt
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.math.BigDecimal
import kotlin.math.max
import chat.ui.ChatViewUtils

@WemeetModule(name = "chat")
class ChatEmojiListView(context: Context, attrs: AttributeSet) :
    EmojiBaseRecyclerView(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Shared by the adapter, which displays it, and GridSpacingDecoration, which counts full rows
     * from its size; it is refilled in place, never reassigned.
     */
    private val emojiItems = ArrayList<Variant.Map>()
    private var itemDecoration: GridSpacingDecoration? = null
    /**
     * Null until setVisibleBounds is called, and while null no fading is applied; it is compared
     * with getGlobalVisibleRect results, so it must use the same global coordinates.
     */
    private var visibleBounds: Rect? = null
    private var onItemClickListener: ((item: Variant.Map) -> Unit)? = null

    init {
        tag = "ChatEmojiListView"
        // Alpha is recomputed on every scroll step, so items fade as they move toward the top of
        // the bounds.
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateChildAlpha()
            }
        })
    }

    @VMProperty(name = 92525114)
    fun onEmojiList(newValue: Variant.List) {
        updateEmojiList(newValue)
    }

    private fun updateChildAlpha() {
        if (visibleBounds == null) {
            return
        }
        val lm = layoutManager as? GridLayoutManager ?: return
        // Only children currently attached to the layout manager are touched; views attached later
        // get their alpha on the next scroll or setVisibleBounds call.
        for (i in 0 until lm.childCount) {
            lm.getChildAt(i)?.let(::applyAlphaToItem)
        }
    }

    private fun applyAlphaToItem(item: View) {
        val tmpRect = Rect()
        item.getGlobalVisibleRect(tmpRect)
        val top = tmpRect.top
        val right = tmpRect.right
        val visibleBounds = visibleBounds ?: return
        // Items whose top lies more than minDistance above visibleTop stay at alpha 1, items
        // within that band fade, and items at or below visibleTop get alpha 0. For example, with
        // minDistance 40 and an item top 10 above visibleTop, alpha is 10/40 = 0.25.
        val minDistance = 20f.roundToInt()
        val visibleTop = visibleBounds.top - minDistance
        // Items whose right edge is at or before bounds.left are never faded.
        if (right > visibleBounds.left) {
            if (visibleTop > top) {
                val distanceToCenter = visibleTop - top
                if (distanceToCenter <= minDistance) {
                    item.alpha = distanceToCenter.toBigDecimal().divideScaled(minDistance.toBigDecimal()).toFloat()
                } else {
                    item.alpha = 1f
                }
            } else {
                item.alpha = 0f
            }
        } else {
            item.alpha = 1f
        }
    }

    private fun updateEmojiList(value: Variant.List) {
        // An empty list is ignored, so the previously shown emojis stay.
        if (value.sizeDeprecated() == 0) {
            return
        }
        val items = value.map { it.copy() }
        emojiItems.clear()
        emojiItems.addAll(items)
        // The layout manager, decoration and adapter are rebuilt on every non-empty update.
        setupListView()
    }

    /**
     * Keeps two decimal places, rounding half up.
     */
    private fun BigDecimal.divideScaled(other: BigDecimal): BigDecimal =
        divide(other, 2, BigDecimal.ROUND_HALF_UP)

    private fun handleItemClick(item: Variant.Map) {
        val index = item["EmojiListEmojiItemFields_kIntegerIndex"].asInt()
        val params = Variant.newMap()
        params.set("EmojiListEmojiItemFields_kIntegerIndex", index)
        params.set("EmojiListEmojiItemFields_kBooleanFromToolBar", true)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onEmojiItemClick:$item", null, "ChatEmojiListView.kt", "onEmojiItemClick", 160)
        // Nothing happens if no listener has been set; the listener receives the clicked item map
        // itself.
        onItemClickListener?.invoke(item)
    }

    private fun setupListView() {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        var width = DensityUtil.getScreenWidth(context)
        val height = DensityUtil.getScreenHeight(context)
        if (!isPortrait) {
            // In landscape the grid gets half of the larger screen dimension, so a 2400 by 1080
            // screen yields a width of 1200.
            width = max(width, height) / 2
        }
        if (ChatViewUtils.getNotchHeight(getActivity(this)) != 0) {
            width -= ChatViewUtils.getNotchHeight(getActivity(this))
        }
        val itemWidth = 40f.roundToInt()
        val margin = 8f.roundToInt()
        // n items with n-1 gaps fit when n*(itemWidth+margin) <= width+margin, hence the extra
        // margin. For example, width 1080, itemWidth 120 and margin 24 give 1104 / 144 = 7 columns
        // with 96 left over.
        var spanCount = (width + margin) / (itemWidth + margin)
        // When the leftover is below the 16f threshold one column is dropped, leaving more slack
        // in the row.
        if ((width + margin) % (itemWidth + margin) < 16f.roundToInt()) {
            spanCount -= 1
        }
        // The fallback of 6 also keeps spanCount above 1, which GridSpacingDecoration needs
        // because it divides by spanCount - 1.
        if (spanCount <= 1) {
            spanCount = 6
        }
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "gird layout span count:$spanCount, totalMargin:${DensityUtil.pxToDp((width + margin) % (itemWidth + margin))}",
            null,
            "ChatEmojiListView.kt",
            "setListView",
            135
        )
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        layoutManager = gridLayoutManager
        // 减去左右边距16dp
        val spacing = (width - 16f.roundToInt()) / spanCount - 40f.roundToInt()
        // The previous decoration is removed first, otherwise each rebuild would stack another set
        // of offsets.
        itemDecoration?.let {
            removeItemDecoration(it)
        }
        // The computed per-column spacing is passed as the decoration's itemWidth argument.
        itemDecoration = GridSpacingDecoration(spacing, spanCount)
        itemDecoration?.let {
            addItemDecoration(it)
        }
        // A new adapter is created on every rebuild, always over the same emojiItems list.
        adapter = ViewHolderAdapter({ itemView -> EmojiViewHolder(itemView) }, R.layout.chat_emoji_bubble_item, emojiItems)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The superclass has already refreshed its height cap before the grid is recomputed for
        // the new orientation.
        setupListView()
    }

    /**
     * Fades the attached children at once; later scrolls keep applying the same bounds.
     */
    fun setVisibleBounds(rect: Rect) {
        visibleBounds = rect
        updateChildAlpha()
    }

    fun setOnItemClickListener(listener: (Variant.Map) -> Unit) {
        onItemClickListener = listener
    }

    override val viewModelType get(): Int {
        return 310504564
    }

    companion object {}

    /**
     * Shifts each cell right by its column index times itemWidth / (spanCount - 1) and adds a
     * bottom gap only under complete rows. For example, 14 items in 6 columns give rowCount 2, so
     * rows 0 and 1 get the gap and the two-item row 2 gets none; with 12 items both rows get it.
     */
    private inner class GridSpacingDecoration(
        private val itemWidth: Int,
        /**
         * 列数
         */
        private val spanCount: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position: Int = parent.getChildAdapterPosition(view)
            val spanIndex: Int = position % spanCount
            outRect.left = spanIndex * (itemWidth / (spanCount - 1))
            val totalCount = emojiItems.size
            val rowCount = totalCount / spanCount
            val rowIndex: Int = position / spanCount
            // 只有排满的行底部留出间距
            outRect.bottom = if (rowIndex < rowCount) 4f.roundToInt() else 0
        }
    }

    /**
     * Binds one emoji by setting its face type as the content description and loading its path
     * with Glide; taps arrive through onItemChanged.
     */
    private inner class EmojiViewHolder(itemView: View) : BindableViewHolder<Any>(itemView) {
        private val itemImage: ImageView = itemView.findViewById(R.id.ivBubbleEmoji)

        override fun onBind(position: Int, data: Any) {
            bindItem(position, data as Variant.Map)
        }

        override fun onItemChanged(position: Int, data: Any) {
            handleClick(position, data as Variant.Map)
        }

        @Suppress("UNUSED_PARAMETER")
        protected fun bindItem(position: Int, item: Variant.Map) {
            val path = item["EmojiListEmojiItemFields_kStringPath"].asString()
            item["EmojiListEmojiItemFields_kIntegerIndex"].asInt()
            val facetype = item["EmojiListEmojiItemFields_kStringFacetype"].asString()
            itemImage.contentDescription = facetype
            // The image is loaded only when the context resolves to an activity that is not
            // destroyed.
            context.asActivity()?.let { activity ->
                if (!activity.isDestroyed) {
                    Glide.with(context)
                        .load(path)
                        .into(itemImage)
                }
            }
        }

        fun handleClick(position: Int, item: Variant.Map) {
            // Partially faded or hidden items ignore taps; only an alpha of exactly 1 forwards the
            // click.
            if (itemView.alpha == 1f) {
                handleItemClick(item)
            }
        }
    }
}
