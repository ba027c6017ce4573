/*
 * Shows a scrolling list of chat bullet messages held as Variant maps in messageList, with index 0
 * reserved for a header row that offers a jump to all messages. Messages arrive through
 * onMsgItemChanged and onWebinarWelcome and are appended, and the adapter is told. The data
 * observer then either grows the view through animator, with onMeasure blending startHeight into
 * the newly measured height, or scrolls to the bottom. autoScroll records whether the user is
 * following the newest message: dragging clears it, and it is set again when scrolling settles on
 * the last item or a scroll-to-bottom runs. While it is set, entries beyond the newest 50 are
 * trimmed from just below the header, and removals through MessageList are first reported to the
 * layout manager.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.asMap
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.GestureHelper
import com.tencent.wemeet.sdk.view.SimpleGestureListener
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.setVisible
import recycler.BaseRecyclerAdapter

/**
 * 弹幕 RecyclerView
 */
@WemeetModule(name = "chat")
internal class BulletRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs), BulletContract, ValueAnimator.AnimatorUpdateListener {

    /**
     * Each value is compared with an item's "layout_type". getItemViewType returns that value
     * directly, and onCreateViewHolder maps it to a holder, so an unlisted value is shown as a
     * text bullet. The ALL_MESSAGE and WELCOME_TIPS types are set by this class itself; the others
     * arrive inside the message maps.
     */
    companion object {
        private const val TEXT_LAYOUT_TYPE = 0
        private const val EMOJI_LAYOUT_TYPE = 1
        private const val REDPACKET_LAYOUT_TYPE = 2
        private const val RECIPIENT_REDPACKET_LAYOUT_TYPE = 3
        private const val NOTICE_LAYOUT_TYPE = 6
        private const val ALL_MESSAGE_LAYOUT_TYPE = 10001
        private const val WELCOME_TIPS_LAYOUT_TYPE = 10002
    }

    /**
     * Receives interaction, scroll, bottom-state, height and click callbacks; every call is
     * null-safe, so the view runs without a listener.
     */
    override var listener: BulletContract.Listener? = null

    // State
    private var isAtBottom: Boolean = false
    /**
     * Height captured just before a grow animation starts; onMeasure interpolates from this value
     * to the current measured height.
     */
    private var startHeight: Int = 0

    // Flag
    private var autoScroll: Boolean = true

    /**
     * 消息数据源
     *
     * position == 0 为虚拟可见的点击更多消息组件
     */
    private val messageList = MessageList()

    // Helper
    private val handler = Handler(Looper.getMainLooper())

    // Child
    private val animator: ValueAnimator
    /**
     * Kept with its own type so that scrollToPositionWithSpeed, isSmoothScrolling and
     * recordListChange can be called on it.
     */
    private val scrollLayoutManager: SpecificSpeedLayoutManager
    /**
     * Backed directly by messageList, so every change to the list must be followed by the matching
     * notify call, or positions go out of step.
     */
    private val messageAdapter: BaseRecyclerAdapter<Variant>

    // Gesture
    private val gestureHelper: GestureHelper<SimpleGestureListener>
    /**
     * Fed every touch from onTouchEvent; its only reaction is the single-tap callback that
     * gestureHelper carries.
     */
    private val gestureDetector: GestureDetector

    // Runnable
    private val removeRedundantRunnable: Runnable

    /**
     * Order matters here: the header row is added before the adapter is built, so position 0
     * exists from the first bind, and the observer is registered before the adapter is attached.
     */
    init {
        // 设置Animator
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            // One 250 ms pass from 0 to 1. Each frame goes to onAnimationUpdate, and onMeasure
            // reads animatedFraction while the animator runs.
            duration = 250
            addUpdateListener(this@BulletRecyclerView)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Posted so the scroll runs on a later loop turn, not inside the end callback.
                    // ValueAnimator also calls onAnimationEnd after cancel(), so a restarted
                    // animation still queues one of these scrolls.
                    post {
                        scrollToBottomNotFar()
                    }
                }
            })
        }

        // 创建消息数据
        messageList.add(
            Variant.ofMap(
                "layout_type" to ALL_MESSAGE_LAYOUT_TYPE,
                "visible" to false
            ).variant
        )

        // Default item animations are off, so rows appear and disappear at once; the growth of the
        // view's own height is handled by animator instead.
        itemAnimator = null

        // Layout manager
        scrollLayoutManager = SpecificSpeedLayoutManager(context).also { manager ->
            manager.isMeasurementCacheEnabled = false
            // Installed after its measurement cache is switched off above.
            layoutManager = manager
        }

        // 配置 Adapter
        messageAdapter = object : BaseRecyclerAdapter<Variant>(messageList) {

            // The row kind comes from data: a map with layout_type 2 gets a RedPacketViewHolder.
            override fun getItemViewType(position: Int): Int {
                return getItems()[position].asMap().getInt("layout_type")
            }

            override fun onCreateViewHolder(
                inflater: BaseRecyclerAdapter.ViewInflater,
                viewType: Int
            ): recycler.BaseViewHolder<Variant> {
                return when (viewType) {
                    TEXT_LAYOUT_TYPE -> TextBulletViewHolder(inflater[R.layout.item_text_bullet_screen])
                    REDPACKET_LAYOUT_TYPE -> RedPacketViewHolder(inflater[R.layout.item_redpacket_bullet_screen])
                    RECIPIENT_REDPACKET_LAYOUT_TYPE -> RecipientRedPacketViewHolder(inflater[R.layout.item_redpacket_recipient_bullet_screen])
                    EMOJI_LAYOUT_TYPE -> EmojiViewHolder(inflater[R.layout.item_emoji_danmu_comment])
                    NOTICE_LAYOUT_TYPE -> NoticeViewHolder(inflater[R.layout.item_notice_bullet_screen])
                    ALL_MESSAGE_LAYOUT_TYPE -> AllMessageViewHolder(inflater[R.layout.item_all_message_layout])
                    WELCOME_TIPS_LAYOUT_TYPE -> WelcomeTipsViewHolder(inflater[R.layout.item_webinar_welcome_tips])
                    else -> TextBulletViewHolder(inflater[R.layout.item_text_bullet_screen])
                }
            }
        }

        // Adapter数据事件监听
        val dataObserver = object : AdapterDataObserver() {

            // Only logs, with an exception attached for its stack trace, when called off the main
            // looper; it does not throw, so the callback still goes on.
            private fun checkUIThread() {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, null, Exception("not in UIThread"),
                        "BulletRecyclerView.kt", "checkUIThread", 102
                    )
                }
            }

            override fun onChanged() = checkUIThread()

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = checkUIThread()

            // Besides the thread check, this reacts to list growth at the tail.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                checkUIThread()
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "insert: $positionStart $itemCount ${messageList.size}", null,
                    "BulletRecyclerView.kt", "onItemRangeInserted", 124
                )
                // True only for a single item appended at the end. For example, after a sixth item
                // is added, size is 6 and positionStart is 5. A batch of two at the tail starts at
                // size - 2, so it does not match.
                if (positionStart == messageList.size - 1) {
                    // Below the maximum height with the bottom area not visible, the view grows
                    // first; otherwise it only follows the new item, and only if autoScroll is
                    // set.
                    if (!isReachMaxHeight() && !isAtBottom) {
                        startHeight = height  // 记录初始Height
                        // cancel() before start() restarts from fraction 0 when messages arrive
                        // faster than 250 ms, with startHeight taken again from the partly grown
                        // height.
                        animator.cancel()
                        animator.start()
                    } else {
                        scrollToBottomIfAuto()
                    }
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                checkUIThread()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                checkUIThread()
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "remove: $positionStart $itemCount ${messageList.size}", null,
                    "BulletRecyclerView.kt", "onItemRangeRemoved", 139
                )
                // Below the maximum height the view tracks its content, so any running growth
                // stops and a new layout lets it shrink.
                if (!isReachMaxHeight()) {
                    animator.cancel()
                    requestLayout()
                }
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                checkUIThread()
        }

        // 添加滚动监听
        addOnScrollListener(object : OnScrollListener() {
            // Keeps autoScroll in step with the user: a drag stops following, and settling on the
            // last item resumes it.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = scrollLayoutManager
                val findFirstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                val findLastVisibleItemPosition = manager.findLastVisibleItemPosition()
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "scroll state: $newState [$findFirstVisibleItemPosition, $findLastVisibleItemPosition]", null,
                    "BulletRecyclerView.kt", "onScrollStateChanged", 153
                )
                when (newState) {
                    SCROLL_STATE_IDLE -> {
                        val findLastCompletelyVisibleItemPosition =
                            manager.findLastCompletelyVisibleItemPosition()
                        // Following means the last adapter item is fully visible. With itemCount
                        // 60, last completely visible 59 gives true; 58 gives false.
                        autoScroll =
                            (findLastCompletelyVisibleItemPosition == manager.itemCount - 1)
                        listener?.onAtBottomChanged(autoScroll)
                        if (autoScroll) {
                            // Trimming only happens while the bottom is followed, so rows are not
                            // pulled out from under a reader who has scrolled up.
                            postRemoveRedundantData()
                        }
                    }
                    SCROLL_STATE_DRAGGING -> {
                        // Cleared as soon as a drag starts, so new messages stop scrolling the
                        // list until it settles at the bottom again.
                        autoScroll = false
                        listener?.onUserInteraction(false)
                        listener?.onScrollIdle()
                    }
                }
            }
        })

        // 注册Adapter数据事件监听
        messageAdapter.registerAdapterDataObserver(dataObserver)

        adapter = messageAdapter

        // The left padding comes from the contract's getMarginStart and is set again in
        // onConfigurationChanged.
        setPadding(getMarginStart(), 0, 0, 0)

        // 添加监听器
        gestureHelper = GestureHelper(this, object : SimpleGestureListener() {
            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                listener?.onUserInteraction(true)
                return false
            }
        })
        // Receives touches only through onTouchEvent below.
        gestureDetector = GestureDetector(context, gestureHelper)

        // 初始化 runnable
        removeRedundantRunnable = Runnable { removeRedundantData() }
    }

    /**
     * update_type 0 appends one message and 5 removes the ids in msg_list; any other value is
     * logged and ignored.
     */
    override fun onMsgItemChanged(newValue: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, newValue.toStringWithout("msg_content"), null,
            "BulletRecyclerView.kt", "onMsgItemChanged", 266
        )

        when (newValue.getInt("update_type")) {
            // add a message
            0 -> {
                // The list stores the copy() of the incoming variant, and the adapter is told
                // about the new tail position, which starts the observer's grow-or-follow logic.
                messageList.add(newValue.variant.copy())
                messageAdapter.notifyItemInserted(messageList.size - 1)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "isReachMaxHeight : ${isReachMaxHeight()} , canScrollVertically : ${canScrollVertically(1)}",
                    null, "BulletRecyclerView.kt", "onMsgItemChanged", 276
                )
                // Once at maximum height with content below, a message marked from_self or is_self
                // forces a scroll even if the user scrolled up. Both has() checks make a missing
                // key count as false.
                if (isReachMaxHeight() && canScrollVertically(1) && ((newValue.has("from_self") && newValue.getBoolean(
                        "from_self"
                    )) || (newValue.has("is_self") && newValue.getBoolean("is_self")))
                ) {
                    scrollToBottom()
                }
                // Called after every append, so the header row turns visible as soon as the list
                // passes 51 entries.
                showAllIfNeeded()
            }
            // remove messages
            5 -> {
                removeMessages(newValue)
            }
        }
    }

    /**
     * Sets layout_type on the caller's map before adding its copy as the last item, so the
     * observer handles it like any appended message.
     */
    override fun onWebinarWelcome(newValue: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, newValue.toStringWithout("msg_content"), null,
            "BulletRecyclerView.kt", "onWebinarWelcome", 315
        )

        newValue.set("layout_type", WELCOME_TIPS_LAYOUT_TYPE)
        messageList.add(newValue.variant.copy())
        messageAdapter.notifyItemInserted(messageList.size - 1)
    }

    /**
     * These overrides only forward to the BulletContract default bodies; the view holders reach
     * them through this view.
     */
    override fun bindTextBullet(view: View, map: Variant.Map) =
        super.bindTextBullet(view, map)

    override fun bindEmojiBullet(view: View, map: Variant.Map, name: TextView, emoji: ImageView, emojiTwo: ImageView) =
        super.bindEmojiBullet(view, map, name, emoji, emojiTwo)

    override fun bindRedPacket(context: Context, map: Variant.Map, title: TextView, hintTwo: TextView) =
        super.bindRedPacket(context, map, title, hintTwo)

    override fun onTextChanged(view: TextView, start: Int, before: Int, count: Int) =
        super.onTextChanged(view, start, before, count)

    override fun getMarginStart(): Int = super.getMarginStart()

    /**
     * The margin may differ after rotation or a resize, so the padding is recomputed. A followed
     * list is scrolled to the bottom after the new layout has been posted.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        setPadding(getMarginStart(), 0, 0, 0)
        if (autoScroll) {
            post {
                scrollToBottom()
            }
        }
    }

    /**
     * Only stored; it is read by onItemRangeInserted to skip the grow animation.
     */
    override fun setBottomVisible(isVisible: Boolean) {
        this.isAtBottom = isVisible
    }

    override fun onImmersiveChanged(enterImmersive: Boolean) {
        // 暂时不处理
    }

    /**
     * Returning true makes View use getTopPaddingOffset to extend the top fading edge region.
     */
    override fun isPaddingOffsetRequired(): Boolean = true

    /**
     * Starts the top fade at the first real message, not at the header. If the header is the first
     * child, the second child's top is used: a second child at top 40 with scrollY 0 gives 40. A
     * first child at position 1 uses its own top, and any later position gives 0.
     */
    override fun getTopPaddingOffset(): Int =
        when (getChildCount() > 0) {
            true -> {
                val child = getChildAt(0)
                when (getChildLayoutPosition(child)) {
                    0 -> when (getChildCount() > 1) {
                        true -> Math.max(0, getChildAt(1).getTop() - scrollY)
                        else -> 0
                    }
                    1 -> Math.max(0, child.getTop() - scrollY)
                    else -> 0
                }
            }
            else -> 0
        }

    /**
     * Returns a new list that holds every item, the header at index 0 included.
     */
    override fun getMsgList(): Variant.List = Variant.newList().apply {
        addAll(messageList)
    }

    /**
     * The top fades only once the view has reached the contract's maximum height, when older rows
     * can be hidden above.
     */
    override fun getTopFadingEdgeStrength(): Float = when {
        isReachMaxHeight() -> 1.0f
        else -> 0.0f
    }

    override fun getBottomFadingEdgeStrength(): Float = 0f

    /**
     * The detector's result is ignored, so RecyclerView still handles scrolling and item touches
     * for every event.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        return super.onTouchEvent(e)
    }

    /**
     * Growth frames are reported only while still below the maximum height.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!isReachMaxHeight()) {
            listener?.onHeightAnimating()
        }
    }

    /**
     * While growing, the height is blended between the old and the new value. With startHeight
     * 200, a measured 300 and fraction 0.5, the result is 200 + 100 × 0.5 = 250. The width stays
     * as measured.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (animator.isRunning) {
            val targetWidth = measuredWidth
            val amount =
                startHeight + (measuredHeight - startHeight) * animator.animatedFraction
            setMeasuredDimension(targetWidth, amount.toInt())
        }
    }

    /**
     * Drops a pending trim so it does not run against a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(removeRedundantRunnable)
    }

    /**
     * Wrap-content parameters with a 4 dp top gap, set afresh on each bind by holders that call
     * BaseViewHolder.onBind.
     */
    private fun createItemLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, DensityUtil.dp2px(4f), 0, 0)
        }
    }

    /**
     * 是否达到最大高度
     */
    private fun isReachMaxHeight(): Boolean = height == BulletContract.MAX_HEIGHT

    /**
     * 删除多余的弹幕数据
     */
    private fun removeRedundantData() {
        // Keeps the newest 50 messages plus the header row.
        if (messageList.size <= 50 + 1 /* position 0 */) {
            return
        }
        // With 60 items, removeCount is 9, so removeRange(1, 10) drops indexes 1 to 9 and the
        // adapter is told about 9 rows from position 1, which leaves 51.
        val removeCount = messageList.size - 50 - 1
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "remove [1, $removeCount]", null,
            "BulletRecyclerView.kt", "mRemoveRedundantData\$lambda\$11", 401
        )
        messageList.removeRange(1, removeCount + 1)
        messageAdapter.notifyItemRangeRemoved(1, removeCount)
    }

    /**
     * 报告列表变更
     */
    private fun reportListChange(info: String) {
        // The Exception is created, not thrown, so the layout manager gets the stack of the code
        // path that removed items.
        scrollLayoutManager.recordListChange(Exception(info))
    }

    /**
     * For each entry in msg_list, searches from the newest item backwards and removes only the
     * first item whose msg_id matches. The loop stops before index 0, so the header is never
     * matched, and items without msg_id are skipped.
     */
    private fun removeMessages(newValue: Variant.Map) {
        for (element in newValue.get("msg_list").asList()) {
            val removeMsg = element.asMap()
            var index = messageList.size - 1
            while (index > 0) {
                val listItem: Variant.Map = messageList[index].asMap()
                if (listItem.has("msg_id") && listItem.getString("msg_id") == removeMsg.getString("msg_id")) {
                    messageList.removeAt(index)
                    adapter?.notifyItemRemoved(index)
                    break
                }
                index--
            }
        }
        // Only the header is left, so the show-all prompt is hidden.
        if (messageList.size == 1) {
            setShowAllVisible(false)
        }

        // Reports the bottom as reached when the view is full height with nothing below it, or
        // when no messages remain.
        if ((isReachMaxHeight() && !canScrollVertically(1)) || messageList.size == 1) {
            listener?.onAtBottomChanged(true)
        }
    }

    /**
     * 延迟删除多余的弹幕，删除全部点击更多以下的消息
     */
    private fun postRemoveRedundantData() {
        // Avoids posting when there is nothing to trim. removeRedundantData checks the size again,
        // since more changes can land before the posted runnable runs.
        if (messageList.size <= 50 + 1 /* position 0 */) {
            return
        }
        handler.post(removeRedundantRunnable)
    }

    /**
     * 滚动到底部
     */
    fun scrollToBottom() {
        // itemCount includes the header, so the guard skips the scroll only for an empty adapter.
        val lastIndex = messageAdapter.itemCount - 1
        if (lastIndex >= 0) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "scroll to position: $lastIndex", null,
                "BulletRecyclerView.kt", "scrollToBottom", 381
            )
            smoothScrollToPosition(lastIndex)
        }
        // Set even when no scroll was started, so the next appended message is followed.
        autoScroll = true

        postRemoveRedundantData()
    }

    /**
     * Used at the end of each grow animation and by scrollToBottomIfAuto; unlike scrollToBottom,
     * it does not schedule trimming.
     */
    fun scrollToBottomNotFar() {
        val speed = if (scrollLayoutManager.isSmoothScrolling) 25.0f else 500.0f
        val lastIndex = messageAdapter.itemCount - 1
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "scroll to $lastIndex with speed: $speed", null,
            "BulletRecyclerView.kt", "scrollToBottomNotFar", 373
        )
        scrollLayoutManager.scrollToPositionWithSpeed(this, lastIndex, speed)
        autoScroll = true
    }

    /**
     * 滚动到底部, 如果在底部的话
     */
    private fun scrollToBottomIfAuto() {
        if (autoScroll) {
            scrollToBottomNotFar()
        }
    }

    /**
     * Only ever shows the header prompt, once there are more than 51 entries and canShowAllMessage
     * is true; hiding happens in removeMessages.
     */
    private fun showAllIfNeeded() {
        if (messageList.size <= 50 + 1 /* position 0 */ || !canShowAllMessage) {
            return
        }
        setShowAllVisible(true)
    }

    /**
     * Changes the header map in place and rebinds row 0 only when the flag actually changes.
     */
    private fun setShowAllVisible(isVisible: Boolean) {
        messageList[0].asMap().let {
            if (it.getBoolean("visible") != isVisible) {
                it.set("visible", isVisible)
                messageAdapter.notifyItemChanged(0)
            }
        }
    }

    /**
     * Set from outside the class; while false, showAllIfNeeded leaves the header prompt hidden.
     */
    internal var canShowAllMessage = false

    /**
     * The four removal methods report to the layout manager before removing; additions and clear()
     * are not reported.
     */
    private inner class MessageList : ArrayList<Variant>() {

        override fun remove(element: Variant): Boolean {
            reportListChange("object")
            return super.remove(element)
        }

        override fun removeAt(index: Int): Variant {
            reportListChange("$index")
            return super.removeAt(index)
        }

        override fun removeAll(elements: Collection<Variant>): Boolean {
            reportListChange("collections")
            return super.removeAll(elements)
        }

        /**
         * Made public so removeRedundantData can call the otherwise protected
         * ArrayList.removeRange.
         */
        public override fun removeRange(fromIndex: Int, toIndex: Int) {
            reportListChange("[$fromIndex, $toIndex)")
            super.removeRange(fromIndex, toIndex)
        }
    }

    /**
     * Shared base class: binding resets the row's layout parameters, and a click reports a user
     * interaction. Subclasses keep both by calling super.
     */
    private abstract inner class BaseViewHolder(itemView: View) : recycler.BaseViewHolder<Variant>(itemView) {

        @CallSuper
        override fun onBind(pos: Int, item: Variant) {
            itemView.layoutParams = createItemLayoutParams()
        }

        @CallSuper
        override fun onClick(pos: Int, item: Variant) {
            listener?.onUserInteraction(true)
        }
    }

    private inner class TextBulletViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind(pos: Int, item: Variant) {
            super.onBind(pos, item)
            bindTextBullet(itemView, item.asMap())
        }

        override fun onClick(pos: Int, item: Variant) {
            super.onClick(pos, item)
            listener?.onTextBulletClick(itemView, item.asMap())
        }
    }

    /**
     * Skips both super calls, so the header keeps its inflated layout parameters and its clicks
     * report no interaction. A click passes the local_msg_id of the oldest remaining message at
     * index 1, if it has one.
     */
    private inner class AllMessageViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @SuppressLint("MissingSuperCall")
        override fun onBind(pos: Int, item: Variant) {
            itemView.findViewById<View>(R.id.txShowAllMessage).setVisible(item.asMap().getBoolean("visible"))
        }

        @SuppressLint("MissingSuperCall")
        override fun onClick(pos: Int, item: Variant) {
            if (messageList.size > 1) {
                messageList[1].asMap().let {
                    if (it.has("local_msg_id")) {
                        val messageId = it.getInteger("local_msg_id")
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "msg_id : $messageId", null,
                            "BulletRecyclerView.kt", "onSingleTap", 460
                        )
                        listener?.onMessageClick(messageId)
                    }
                }
            }
        }
    }

    /**
     * Fills the title and content from the welcome map; a true bell flag puts an icon before the
     * title.
     */
    private inner class WelcomeTipsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind(pos: Int, item: Variant) {
            super.onBind(pos, item)
            val content = itemView.findViewById<TextView>(R.id.tvTitle)
            val secondContent = itemView.findViewById<TextView>(R.id.tvContent)
            content.text = item.asMap().getString("InMeetingBulletBulletTipFields_kStringWelcomTitle")
            secondContent.text =
                item.asMap().getString("InMeetingBulletBulletTipFields_kStringWelcomContent")

            if (item.asMap().has("InMeetingBulletBulletTipFields_kBooleanTipsBell")) {
                val show = item.asMap().getBoolean("InMeetingBulletBulletTipFields_kBooleanTipsBell")
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "showBell:$show", null,
                    "BulletRecyclerView.kt", "onBind", 478
                )
                if (show) {
                    val definition = SpannableString(" " + content.text.toString())
                    val drawable =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_webinar_trail_tips_bell
                        )
                    //需要设置drawable的边界
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    val imageSpan = drawable?.let { BulletDrawableSpan(it) }
                    // The image span covers only the space added at index 0, so the title text
                    // after it is unchanged.
                    definition.setSpan(imageSpan, 0, 1, 1)
                    content.text = definition
                }
            }
            // An empty secondary text is hidden. It is made visible again when a rebind brings content.
            if (secondContent.text.isEmpty()) {
                secondContent.gone()
            } else {
                secondContent.setVisible(true)
            }
        }

        override fun onClick(pos: Int, item: Variant) {
            super.onClick(pos, item)
            listener?.onTextBulletClick(itemView, item.asMap())
        }
    }

    /**
     * Passes this RecyclerView, not itemView, as the view argument of bindEmojiBullet.
     */
    private inner class EmojiViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind(pos: Int, item: Variant) {
            super.onBind(pos, item)
            val tvEmojiDan = itemView.findViewById<TextView>(R.id.tvEmojiDan)
            val ivEmojiDanmu = itemView.findViewById<ImageView>(R.id.ivEmojiDanmu)
            val ivEmojiDanmuTwo = itemView.findViewById<ImageView>(R.id.ivEmojiDanmuTwo)
            bindEmojiBullet(
                this@BulletRecyclerView,
                item.asMap(),
                tvEmojiDan,
                ivEmojiDanmu,
                ivEmojiDanmuTwo
            )
        }

        override fun onClick(pos: Int, item: Variant) {
            super.onClick(pos, item)
            listener?.onEmojiBulletClick(itemView, item.asMap())
        }
    }

    /**
     * Binds exactly as RecipientRedPacketViewHolder does; the two differ only in their layout and
     * in which click callback they fire.
     */
    private inner class RedPacketViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind(pos: Int, item: Variant) {
            super.onBind(pos, item)
            val tvRedPacketHintTwo = itemView.findViewById<TextView>(R.id.tvRedPacketHintTwo)
            val tvRedPacketSender = itemView.findViewById<TextView>(R.id.tvRedPacketSender)
            bindRedPacket(
                context,
                item.asMap(),
                tvRedPacketSender,
                tvRedPacketHintTwo
            )
        }

        override fun onClick(pos: Int, item: Variant) {
            super.onClick(pos, item)
            listener?.onRedPacketClick(itemView, item.asMap())
        }
    }

    private inner class RecipientRedPacketViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind(pos: Int, item: Variant) {
            super.onBind(pos, item)
            val tvRecipientRedPacketHintTwo =
                itemView.findViewById<TextView>(R.id.tvRedPacketHintTwo)
            val tvRedPacketSender = itemView.findViewById<TextView>(R.id.tvRedPacketSender)
            bindRedPacket(
                context,
                item.asMap(),
                tvRedPacketSender,
                tvRecipientRedPacketHintTwo
            )
        }

        override fun onClick(pos: Int, item: Variant) {
            super.onClick(pos, item)
            listener?.onRecipientRedPacketClick(itemView, item.asMap())
        }
    }

    /**
     * Only the sender name comes from the message; the rest of the notice text is taken from
     * string resources.
     */
    private inner class NoticeViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBind(pos: Int, item: Variant) {
            super.onBind(pos, item)
            val tvNoticeContent = itemView.findViewById<TextView>(R.id.noticeTvContent)
            val tvNoticeName = itemView.findViewById<TextView>(R.id.noticeTvName)
            val tvNoticeDetail = itemView.findViewById<TextView>(R.id.noticeTvDetail)
            val senderName = item.asMap().getString("msg_sender")
            tvNoticeContent.text = senderName + context.getString(R.string.bullet_sender_msg)
            tvNoticeName.text = context.getString(R.string.bullet_notice_str)
            tvNoticeDetail.text = context.getString(R.string.bullet_notice_detail_str)
        }

        override fun onClick(pos: Int, item: Variant) {
            super.onClick(pos, item)
            listener?.onNoticeClick(itemView, item.asMap())
        }
    }
}
