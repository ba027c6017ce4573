/*
 * Shows a popup bubble with an emoji list, anchored to a view, with an arrow on the top or bottom
 * side. The constructor places the arrow to match the gravity and sizes the list by emoji count.
 * More than 20 emojis get a paged grid whose dot indicator updates when a scroll settles. From 9
 * to 20 they get a single page with just enough rows, and 8 or fewer keep the list's own layout.
 * show returns to page 0, displays the popup and, when dismissDelay is nonzero, schedules an
 * automatic dismiss. Item clicks are passed to the listener given to setItemClickListener.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.binding.EmojiPanelBinding
import com.tencent.wemeet.module.base.R.drawable
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.base.widget.IndicatorData
import com.tencent.wemeet.sdk.base.widget.PageIndicatorDotView
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.RecyclerViewPagingScrollHelper
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class EmojiBubble(
    context: Context,
    private val listener: ChatViewListener? = null,
    private val gravity: Int = Gravity.TOP
) : EmojiListView.OnItemClickListener {
    private val popupWindow = EmojiBubblePopupWindow(context)
    private val contentView = View.inflate(popupWindow.context, R.layout.layout_emoji_bubble, null) as LinearLayout
    private val binding = EmojiPanelBinding.bind(contentView)
    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable { dismiss() }
    private var itemClickListener: EmojiListView.OnItemClickListener? = null
    private var dismissDelay: Long = 0
    private val pageIndicator: PageIndicatorDotView = binding.emojiPageIndicator
    private var itemCount = 0
    private lateinit var listView: EmojiBubbleListView
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var pagingScrollHelper: RecyclerViewPagingScrollHelper? = null

    init {
        // Any gravity other than TOP or BOTTOM makes the constructor throw
        // IllegalArgumentException.
        require(gravity == Gravity.TOP || gravity == Gravity.BOTTOM)
        require(dismissDelay >= 0)
        // For BOTTOM the arrow becomes the first child, ahead of the list, and is flipped so it
        // faces the anchor from the other side.
        if (gravity == Gravity.BOTTOM) {
            val arrow = binding.emojiArrow
            contentView.removeView(arrow)
            contentView.addView(arrow, 0)
            binding.emojiArrow.rotation = 180f
        }
        popupWindow.setContentViewWithArrow(contentView, R.id.emojiArrow)
        popupWindow.setOnDismissListener {
            // Removing the pending dismiss here stops an old delayed runnable from closing a later
            // show of the same bubble.
            handler.removeCallbacks(dismissRunnable)
            listener?.notifyChanged()
        }
        listView = contentView.findViewById<EmojiBubbleListView>(R.id.emojiBubbleListView)
        itemCount = listView.itemCount
        LoggerHolder.log(6, LogTag.DEFAULT.name, "emoji count = $itemCount", null, "EmojiBubble.kt", "<init>", 65)
        when {
            // Many emojis: paged grid with a page indicator
            itemCount > 20 -> {
                val pageLayoutManager = listView.recyclerPageViewLayoutManager!!
                listView.layoutManager = pageLayoutManager
                listView.setPadding(0, 0, 0, DimenUtil.dp2px(5f))
                listView.layoutParams = listView.layoutParams?.also {
                    // Height is rows × 44dp for cells, plus 22dp, plus a 1dp gap between adjacent
                    // rows; for example 3 rows give 132 + 22 + 2 = 156dp, converted to pixels.
                    it.height = pageLayoutManager.rows *
                            DimenUtil.dp2px(44f) +
                            DimenUtil.dp2px(22f) +
                            (pageLayoutManager.rows - 1) * DimenUtil.dp2px(1f)
                }?.also {
                    it.width = DimenUtil.dp2px(300f)
                }
                // The helper snaps scrolling to whole pages; it starts on page 0 so the indicator
                // and the content agree.
                pagingScrollHelper = RecyclerViewPagingScrollHelper(listView).also {
                    it.animateToPage(0)
                }
                scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        // The indicator only updates once scrolling comes to rest, so a fling
                        // across pages moves the dots once.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val currentPage = pageLayoutManager.getCurrentPage()
                            updateIndicator(
                                currentPage,
                                pageLayoutManager.pageCount
                            )
                        }
                    }
                }
                listView.layoutManager = pageLayoutManager
                pageIndicator.setCurrentPageDrawable(drawable.indi_se)
                pageIndicator.setOtherPageDrawable(drawable.indi_unse)
                // Sets the first-page state before any scroll happens.
                updateIndicator(0, pageLayoutManager.pageCount)
                listView.addOnScrollListener(scrollListener!!)
            }
            // Fits on one page: size the rows to the emoji count
            itemCount > 8 -> {
                val pageLayoutManager = listView.recyclerPageViewLayoutManager!!
                // Ceiling division gives just enough rows; with 13 emojis and 5 columns, (13 − 1)
                // / 5 + 1 = 3 rows.
                pageLayoutManager.rows = (itemCount - 1) / pageLayoutManager.columns + 1
                listView.layoutManager = pageLayoutManager
                listView.layoutParams = listView.layoutParams?.also {
                    it.height = pageLayoutManager.rows *
                            DimenUtil.dp2px(44f) +
                            DimenUtil.dp2px(22f) +
                            (pageLayoutManager.rows - 1) * DimenUtil.dp2px(1f)
                }?.also {
                    it.width = DimenUtil.dp2px(300f)
                }
            }
        }
        listView.setOnItemClickListener(this)
        // The first argument is 4 for a GridLayoutManager and 6 otherwise; the spacing values are
        // pixels converted from dp.
        listView.addItemDecoration(EmojiItemDecoration((
                if (listView.layoutManager is GridLayoutManager) 4 else 6),
            hashMapOf("top_space" to DimenUtil.dp2px(2f),
                "bottom_space" to 0,
                "left_space" to DimenUtil.dp2px(1f),
                "right_space" to DimenUtil.dp2px(1f)), false))
    }

    override fun onItemClicked(position: Int) {
        // With no listener set, clicks are ignored.
        if (itemClickListener != null) {
            itemClickListener?.onItemClicked(position)
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun setItemClickListener(clickListener: EmojiListView.OnItemClickListener?) {
        itemClickListener = clickListener
    }

    /**
     * Returns the bubble itself so calls can be chained after showing.
     */
    fun show(anchor: View): EmojiBubble {
        resetPaging()
        popupWindow.showAtAnchor(anchor, gravity)
        if (dismissDelay != 0L) {
            handler.postDelayed(dismissRunnable, dismissDelay)
        }
        return this
    }

    private fun resetPaging() {
        // Layouts that are not a PageLayoutManager have no pages to reset, and a list already on
        // page 0 needs no animation.
        val layoutManager = listView.layoutManager as? PageLayoutManager ?: return
        if (layoutManager.getCurrentPage() == 0) {
            return
        }
        pagingScrollHelper?.animateToPage(0)
    }


    private fun updateIndicator(currentPage: Int, totalPages: Int) {
        // With one page or fewer the dots are hidden rather than showing a single dot.
        if (totalPages > 1) {
            val indicatorData = IndicatorData(totalPages, currentPage)
            pageIndicator.onIndicatorChanged(indicatorData)
        } else {
            pageIndicator.visibility = View.GONE
        }
    }

    companion object
}
