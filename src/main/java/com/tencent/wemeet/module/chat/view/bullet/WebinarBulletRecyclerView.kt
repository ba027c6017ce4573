/*
 * Shows webinar chat messages as a growing, auto-scrolling list whose row 0 is always a
 * placeholder row for the "show all messages" entry. Inserted messages arriving through
 * bindBulletData go into a concurrent queue that a main-thread runnable drains one or two at a
 * time, every 250 ms. Each insert reaches the adapter observer, which either animates the view's
 * height while it is still below its maximum or scrolls to the bottom. Scroll-state changes and
 * taps turn autoScroll on and off and report to the listener. Once more than 50 messages sit
 * behind the placeholder, the oldest are trimmed; detaching from the window drops every posted
 * callback and resets the drain flag.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.asMap
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.AttachedGestureListener
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView
import com.tencent.wemeet.sdk.view.SimpleGestureListener
import com.tencent.wemeet.sdk.view.ViewUtils
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.max

/**
 * Acts as its own AnimatorUpdateListener for the height animator, and keeps all list data in
 * bulletList. Index 0 of bulletList holds the placeholder and real messages start at index 1.
 */
@WemeetModule(name = "chat")
class WebinarBulletRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PoolSizeableRecyclerView(context, attrs), IBulletListView, ValueAnimator.AnimatorUpdateListener {

    /**
     * Receives pause, auto-scroll, delay and click callbacks; while it is null, every call site
     * uses a safe call, so those events are simply dropped.
     */
    var listener: BulletActionListener? = null
    /**
     * Set only by setExpanded; while it is false and the view is below maximum height, inserts
     * animate the height instead of scrolling.
     */
    private var listVisible = false
    /**
     * Height captured when the height animation starts; onMeasure interpolates from this value to
     * the newly measured height.
     */
    private var startHeight = 0
    /**
     * Guards against a second drain loop; startDrainQueue sets it and QueueDrainRunnable or
     * onDetachedFromWindow clears it.
     */
    private var draining = false
    /**
     * Wall-clock time of the last drain; it starts at 0, so the first run of the drain runnable
     * always drains.
     */
    private var lastRunTime = 0L
    /**
     * Set through setNewBullet; handleNewBullet does nothing unless this is true.
     */
    private var newBullet = false
    /**
     * When false, updateShowAllVisibility never shows the placeholder row, however many messages
     * are stored.
     */
    internal var canShowAllMessage = false

    // 使用自定义BulletList存储消息，删除操作会记录到LayoutManager
    // 首项为占位项USER_LIST_LAYOUT_TYPE
    private val bulletList = BulletList()
    /**
     * Starts true; a drag clears it, both scroll-to-bottom methods set it, and at scroll idle it
     * is recomputed from whether the last item is fully visible.
     */
    private var autoScroll = true
    /**
     * Concurrent queue, so producers can add without locking; only the main-thread drain runnable
     * polls it.
     */
    private val pendingMessages = ConcurrentLinkedQueue<Variant.Map>()
    /**
     * Main-looper handler for the drain loop, the trim task and the deferred scrolls, so one
     * removeCallbacksAndMessages(null) call cancels all of them.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs a 0 to 1 fraction over 250 ms; onMeasure reads animatedFraction while it runs, and
     * onAnimationUpdate runs on each frame.
     */
    private val heightAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 250
        addUpdateListener(this@WebinarBulletRecyclerView)
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Posted instead of called directly, so the smooth scroll starts on a later
                // main-loop pass, after the last animated measure.
                handler.post {
                    scrollToBottomNotFar()
                }
            }
        })
    }
    /**
     * Assigned in init, which must happen before the adapter and observer that use it are created.
     */
    private val layoutManager: SpecificSpeedLayoutManager
    private val adapter: BaseListAdapter<Variant>
    private val gestureListener: AttachedGestureListener
    private val gestureDetector: GestureDetector

    /**
     * 移除超出缓存数量的旧消息
     */
    private val scrollToBottomTask = Runnable {
        // Trims only when the placeholder plus more than 50 messages are stored. For example, size
        // 60 gives removeCount 9 and removeRange(1, 10), which leaves 51 entries with the
        // placeholder still at 0.
        if (bulletList.size > CACHE_COUNT + 1) {
            val size = bulletList.size
            val removeCount: Int = size - CACHE_COUNT - 1
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "remove [${USER_LIST_POS + 1}, $removeCount]",
                null,
                "WebinarBulletRecyclerView.kt",
                "mRemoveRedundantData\$lambda\$13",
                508
            )
            // The end index is exclusive, so size minus 50 removes exactly removeCount entries
            // starting at index 1; BulletList reports this range to the layout manager first.
            bulletList.removeRange(USER_LIST_POS + 1, size - CACHE_COUNT)

            // 保证第一条消息（UserListLayout）不被删除
            adapter.notifyItemRangeRemoved(USER_LIST_POS + 1, removeCount)
        }
    }

    init {
        // The placeholder goes in before the adapter exists, so bulletList is never empty and the
        // adapter's last position is at least 0.
        bulletList.add(
            Variant.CREATOR.ofMap(
                "layout_type" to USER_LIST_LAYOUT_TYPE,
                "visible" to false
            ).variant
        )

        // No item animator, so inserts and removals take effect without the default fade and move
        // animations; growth is shown only by the custom height animation.
        setItemAnimator(null)
        layoutManager = SpecificSpeedLayoutManager(context)
        // Children are measured fresh on each layout pass rather than reusing cached measurements,
        // because bind can change a row's content and layout params.
        layoutManager.setMeasurementCacheEnabled(false)
        setLayoutManager(layoutManager)

        // 消息列表刷新
        adapter = object : BaseListAdapter<Variant>(bulletList) {
            override fun createViewHolder(
                inflater: BaseListAdapter.Inflater,
                viewType: Int
            ): BindableViewHolder<*> {
                // The view type is the item's layout_type. Types 0 and 1 are text rows, with 1
                // rendered through buildEmojiMessage, and any unknown type also falls back to a
                // text row that keeps its own type.
                return when (viewType) {
                    0, 1 -> {
                        TextBulletViewHolder(
                            inflater.inflate(R.layout.item_text_bullet_screen),
                            viewType
                        )
                    }
                    2 -> {
                        RedPacketViewHolder(inflater.inflate(R.layout.item_redpacket_bullet_screen))
                    }
                    3 -> {
                        RedPacketRecipientViewHolder(inflater.inflate(R.layout.item_redpacket_recipient_bullet_screen))
                    }
                    6 -> {
                        NoticeViewHolder(inflater.inflate(R.layout.item_notice_bullet_screen))
                    }
                    10001 -> {
                        AllMessageViewHolder(inflater.inflate(R.layout.item_all_message_layout))
                    }
                    10002 -> {
                        WelcomeTipsViewHolder(inflater.inflate(R.layout.item_webinar_welcome_tips))
                    }
                    10003 -> {
                        NotifyViewHolder(inflater.inflate(R.layout.wm_chat_item_notify_bullet_screen))
                    }
                    else -> {
                        TextBulletViewHolder(
                            inflater.inflate(R.layout.item_text_bullet_screen),
                            viewType
                        )
                    }
                }
            }

            // Positions past the end of items give -1, which createViewHolder handles through its
            // text-row fallback.
            override fun getItemViewType(position: Int): Int {
                return if (position < items.size) {
                    items[position].asMap().getInt("layout_type")
                } else {
                    -1
                }
            }
        }
        // Recycled-pool limit of 12 (50 / 4, using integer division) for each of the two text view
        // types.
        setRecycledViewPoolMaxSize(
            0,
            CACHE_COUNT / 4
        )
        setRecycledViewPoolMaxSize(
            1,
            CACHE_COUNT / 4
        )
        // Registered before setAdapter; every notification first checks that it arrives on the
        // main looper.
        val dataObserver = object : RecyclerView.AdapterDataObserver() {
            private fun checkUiThread() {
                // Off the main thread this only logs an exception with level 3; the notification
                // is still handled.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    LoggerHolder.log(
                        3,
                        LogTag.DEFAULT.name,
                        null,
                        Exception("not in UIThread"),
                        "WebinarBulletRecyclerView.kt",
                        "checkUIThread",
                        135
                    )
                }
            }

            override fun onChanged() {
                checkUiThread()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                checkUiThread()
            }

            override fun onItemRangeChanged(
                positionStart: Int,
                itemCount: Int,
                payload: Any?
            ) {
                checkUiThread()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                checkUiThread()
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "insert: $positionStart $itemCount ${bulletList.size}",
                    null,
                    "WebinarBulletRecyclerView.kt",
                    "onItemRangeInserted",
                    157
                )
                /**
                 * 只有[更新最后一条]或[在最后一条后新增消息]的情况下，才需要处理高度动画或滚动到底部
                 */
                if (positionStart == bulletList.size - 1 || positionStart == bulletList.size - 2) {
                    // Reached after a single insert at size - 1 or a two-message insert at size -
                    // 2. Below maximum height with the list collapsed, the animator restarts from
                    // 0 with the current height as its start; otherwise the view scrolls if
                    // auto-scroll is on and fixes its size.
                    if (!isReachMaxHeight && !listVisible) {
                        startHeight = height
                        heightAnimator.cancel()
                        heightAnimator.start()
                    } else {
                        scrollIfAutoEnabled()
                        if (!hasFixedSize()) {
                            // Once at full height, adapter changes no longer resize the
                            // RecyclerView, so later inserts avoid a full relayout of the parent.
                            setHasFixedSize(true)
                        }
                    }
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                checkUiThread()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                checkUiThread()
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "remove: $positionStart $itemCount ${bulletList.size}",
                    null,
                    "WebinarBulletRecyclerView.kt",
                    "onItemRangeRemoved",
                    177
                )
                // Below maximum height a removal can shrink the content, so any running growth
                // animation stops, the fixed size is dropped and a new layout is requested.
                if (!isReachMaxHeight) {
                    heightAnimator.cancel()
                    if (hasFixedSize()) {
                        setHasFixedSize(false)
                    }
                    requestLayout()
                }
            }
        }
        // 滚动监听
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Used only in the log line below.
                val firstPos = layoutManager.findFirstVisibleItemPosition()
                val lastPos = layoutManager.findLastVisibleItemPosition()
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "scroll state: $newState [$firstPos, $lastPos]",
                    null,
                    "WebinarBulletRecyclerView.kt",
                    "onScrollStateChanged",
                    194
                )
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Auto-scroll resumes only if the user stopped with the last item fully
                        // visible; in that case the listener is unpaused and a trim may be
                        // scheduled.
                        val lastVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()
                        val lastItemPosition = layoutManager.getItemCount() - 1
                        autoScroll = (lastVisiblePos == lastItemPosition)
                        listener?.setPaused(autoScroll)
                        if (autoScroll) {
                            scheduleRemoveRedundant()
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // 开始了外部滚动，需要关闭自动滚动标识
                        autoScroll = false
                        // The listener is also told auto-scroll is off and asked to start its
                        // bullets.
                        listener?.setAutoScroll(false)
                        listener?.startBullets()
                    }
                }
            }
        })
        adapter.registerAdapterDataObserver(dataObserver)
        setAdapter(adapter)
        // Left padding comes from getMarginStart and the other sides are zero;
        // onConfigurationChanged repeats this call.
        setPadding(getMarginStart(), 0, 0, 0)

        // A confirmed single tap anywhere on the list re-enables auto-scroll through the listener;
        // returning false leaves the event unconsumed.
        gestureListener = AttachedGestureListener(this, object : SimpleGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                listener?.setAutoScroll(true)
                return false
            }
        })
        gestureDetector = GestureDetector(context, gestureListener)
    }

    /**
     * Returns a new list of every stored entry, with the placeholder first.
     */
    override fun getMsgList(): Variant.List {
        val list = Variant.CREATOR.newList()
        list.addAll(bulletList)
        return list
    }

    /**
     * Has no effect in this view.
     */
    override fun setBubbleAutoDisappearTime(bubbleAutoDisappearTime: Int) {
    }

    /**
     * The top edge fades only once the list fills its maximum height, the only time older messages
     * can be hidden above it.
     */
    override fun getTopFadingEdgeStrength(): Float {
        return if (isReachMaxHeight) {
            1f
        } else {
            0f
        }
    }

    /**
     * Moves the top fading edge down to the first real message. If the placeholder (position 0) is
     * the first child, the second child's top is used; if position 1 is first, its own top is
     * used. Any other first position gives 0, and results are floored at 0.
     */
    override fun getTopPaddingOffset(): Int {
        if (childCount > 0) {
            val child = getChildAt(0)
            when (getChildAdapterPosition(child)) {
                0 -> {
                    return if (childCount > 1) {
                        max(0, getChildAt(1).top - scrollY)
                    } else 0
                }
                1 -> {
                    return max(0, child.top - scrollY)
                }
            }
        }
        return 0
    }

    /**
     * Always true, so View applies getTopPaddingOffset when it draws the fading edge.
     */
    override fun isPaddingOffsetRequired(): Boolean {
        return true
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }

    /**
     * update_type 0 queues the message and starts the drain loop; 7 removes by msg_id; every other
     * update type is ignored.
     */
    override fun bindBulletData(newValue: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            newValue.toStringWithout(
                "msg_content"
            ),
            null,
            "WebinarBulletRecyclerView.kt",
            "onMsgItemChanged",
            319
        )
        when (newValue.getInt("update_type")) {
            // INSERTED
            0 -> {
                pendingMessages.add(newValue.copy())
                startDrainQueue()
            }
            /**
             * 通知移除所有包含指定msg_id的消息
             */
            7 -> {
                removeMsgsById(newValue)
            }
            else -> {
            }
        }
    }

    /**
     * Builds the input for the emoji text row: one content entry with item_type 1 plus the face
     * index, face text and image path, a from_self flag taken from is_self (false when that is
     * absent) and layout_type 12.
     */
    private fun buildEmojiMessage(data: Variant.Map): Variant.Map {
        val map = data.copy()

        val msgContentExList = Variant.CREATOR.newList()
        val msgContentEx = Variant.CREATOR.newMap()
        msgContentEx.set("item_type", 1)
        msgContentEx.set("item_emoji_index", map.getInteger("face_elem_index"))
        msgContentEx.set("item_emoji_text", map.getString("face_elem_buf"))
        msgContentEx.set("item_emoji_path", map.getString("bullet_image_path"))
        msgContentExList.add(msgContentEx)
        map.set("msg_content_ex_list", msgContentExList)

        map.set(
            "from_self",
            if (map.has("is_self")) map.getBoolean("is_self") else false
        )

        map.set("layout_type", 12)
        return map
    }

    override fun setShowAvatar(enterImmersive: Boolean) {}
    /**
     * Only records the flag; the next qualifying insert in the observer reads it.
     */
    override fun setExpanded(isVisible: Boolean) {
        listVisible = isVisible
    }

    /**
     * item的LayoutParams
     */
    private fun createItemLayoutParams(): RecyclerView.LayoutParams {
        // Every row is wrap_content with a 4 dp top margin; BulletViewHolder.bindItem applies a
        // fresh instance on each bind.
        val lp: RecyclerView.LayoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(0, DensityUtil.dp2px(BULLET_ITEM_MARGIN.toFloat()), 0, 0)
        return lp
    }

    /**
     * 处理消息
     *
     * 每次从队列中取出一条消息，队列积压时取出两条，添加后再通知更新
     */
    private fun drainMsgQueue() {
        if (pendingMessages.isEmpty()) return
        var msg: Variant.Map? = null
        // More than 5 queued means two per tick. With 8 queued, ticks take 2, then 2, leaving 4,
        // and after that one per tick, so a backlog drains at up to 8 instead of 4 messages a
        // second.
        if (pendingMessages.size > BULLET_DRAIN_RATE) {
            val polledFirst = pendingMessages.poll()
            val first = if (polledFirst != null) polledFirst else return
            // 取两个，但最后lastItem为空怎么办？！
            val polledSecond = pendingMessages.poll()
            val second = if (polledSecond != null) polledSecond else return
            bulletList.add(first.variant)
            msg = second
            msg.let {
                bulletList.add(msg!!.variant)
            }
            // A single range notification for both rows, so the observer sees positionStart equal
            // to size - 2 and treats it as an append.
            adapter.notifyItemRangeInserted(bulletList.size - 2, 2)
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "loop_msg_queue, notify two msg",
                null,
                "WebinarBulletRecyclerView.kt",
                "handleItemRangeInsert",
                373
            )
        } else {
            val polled = pendingMessages.poll()
            val single = if (polled != null) polled else return
            msg = single
            msg.let {
                bulletList.add(msg.variant)
            }
            adapter.notifyItemInserted(bulletList.size - 1)
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "loop_msg_queue, notify one msg",
                null,
                "WebinarBulletRecyclerView.kt",
                "handleItemRangeInsert",
                379
            )
        }
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "isReachMaxHeight : $isReachMaxHeight , canScrollVertically : ${canScrollVertically(1)}",
            null,
            "WebinarBulletRecyclerView.kt",
            "handleItemRangeInsert",
            382
        )
        // When the list is full and not already at its end, it jumps to the bottom only if the
        // last message added came from the local user, flagged by either from_self or is_self.
        if (isReachMaxHeight && canScrollVertically(1)) {
            if (msg!!.has("from_self") && msg.getBoolean("from_self")) {
                scrollToBottom()
            } else if (msg.has("is_self") && msg.getBoolean("is_self")) {
                scrollToBottom()
            }
        }
        // Called after every drained batch, so the "show all" row appears as soon as the stored
        // count passes the trim threshold.
        updateShowAllVisibility()
    }

    /**
     * bullet达到最大高度，用于判断recyclerview是否铺满了bullet控件可以展示的最大尺寸
     */
    private val isReachMaxHeight: Boolean
        get() = height == IBulletListView.bulletHeight

    /**
     * Bypasses the queue: the incoming map's layout_type is set to 10002 (the welcome-tips row), a
     * copy is appended and the insert is notified at once.
     */
    override fun bindBulletSender(newValue: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            newValue.toStringWithout("msg_content"),
            null,
            "WebinarBulletRecyclerView.kt",
            "onWebinarWelcome",
            422
        )
        newValue.set(
            "layout_type",
            10002
        )

        bulletList.add(newValue.variant.copy())
        adapter.notifyItemInserted(bulletList.size - 1)
    }

    /**
     * Runs only when newBullet is set. With auto-scroll on, the listener's bullets are cleared;
     * otherwise the tapped item decides the action.
     */
    private fun handleNewBullet(item: Variant) {
        if (newBullet) {
            if (autoScroll) {
                listener?.clearBullets()
            } else {
                dispatchTapEvent(item)
            }
        }
    }

    /**
     * An item that has a local_msg_id sets the listener's delay to that id; any other item clears
     * the bullets.
     */
    private fun dispatchTapEvent(item: Variant) {
        val map = item.asMap()
        if (map.has("local_msg_id")) {
            val msgId = map.getInteger("local_msg_id")
            listener?.setDelay(msgId)
        } else {
            listener?.clearBullets()
        }
    }

    /**
     * Each BulletList removal goes through here, so the layout manager holds an Exception
     * describing the last removal.
     */
    private fun logLayoutException(info: String) {
        layoutManager.setScrollError(Exception(info))
    }

    /**
     * 删除消息
     *
     * @param newValue
     */
    private fun removeMsgsById(newValue: Variant.Map) {
        // For each id in msg_list, scans from the newest entry down to index 1 and removes only
        // the first match, so the placeholder is never touched and each requested id removes at
        // most one row.
        val msgList = newValue.get("msg_list").asList()
        for (msgItem in msgList) {
            val item = msgItem.asMap()
            for (j in bulletList.size - 1 downTo 1) {
                val context = bulletList.get(j).asMap()
                if (context.has("msg_id")) {
                    if (context.getString("msg_id") == item.getString("msg_id")) {
                        bulletList.removeAt(j)
                        getAdapter()?.notifyItemRemoved(j)
                        break
                    }
                }
            }
        }
        // Only the placeholder remains, so the "show all" row is hidden.
        if (bulletList.size == 1) {
            setShowAllVisible(false)
        }

        // Parsed as (full height and cannot scroll further down) or only the placeholder left;
        // either case pauses the listener.
        if (isReachMaxHeight && !canScrollVertically(1) || bulletList.size == 1) {
            listener?.setPaused(true)
        }
    }

    /**
     * 非实时滚动至底部，有平滑效果
     */
    fun scrollToBottomNotFar() {
        // A smooth scroll already under way gets 25 and a new one gets 500; the value is passed on
        // to the layout manager.
        val speed =
            if (layoutManager.isSmoothScrolling()) {
                25f
            } else {
                500f
            }
        // The adapter's last position is the target, and it is 0 when only the placeholder is
        // stored.
        val lastPosition = adapter.itemCount - 1
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "scroll to $lastPosition with speed: $speed",
            null,
            "WebinarBulletRecyclerView.kt",
            "scrollToBottomNotFar",
            480
        )
        layoutManager.smoothScrollToPositionAtSpeed(this, lastPosition, speed)
        // Set as soon as the scroll starts, not when it finishes, so inserts arriving mid-scroll
        // keep following the bottom.
        autoScroll = true
    }

    /**
     * 滚动到最后，无平滑效果
     *
     * 移除多于消息，减少计算量
     */
    fun scrollToBottom() {
        val lastPosition = adapter.itemCount - 1
        if (lastPosition >= 0) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "scroll to position: $lastPosition",
                null,
                "WebinarBulletRecyclerView.kt",
                "scrollToBottom",
                488
            )
            // Jumps with no animation, then schedules a trim so the older rows are cut while the
            // view sits at the bottom.
            scrollToPosition(lastPosition)
        }
        autoScroll = true
        scheduleRemoveRedundant()
    }

    /**
     * 消息数量超出缓存数量时，移除多余消息
     */
    private fun scheduleRemoveRedundant() {
        // Posting is skipped while 51 entries or fewer are stored; the task itself checks the size
        // again when it runs.
        if (bulletList.size <= CACHE_COUNT + 1) return
        handler.post(scrollToBottomTask)
    }

    /**
     * Used by the observer on inserts after the list is full or expanded.
     */
    private fun scrollIfAutoEnabled() {
        if (autoScroll) {
            scrollToBottomNotFar()
        }
    }

    private fun updateShowAllVisibility() {
        // Only ever turns the row on; removeMsgsById turns it off when just the placeholder is
        // left.
        if (bulletList.size > CACHE_COUNT + 1 && canShowAllMessage) {
            // 显示查看全部消息
            setShowAllVisible(true)
        }
    }

    /**
     * 开始轮询处理消息队列
     */
    private fun startDrainQueue() {
        // The draining flag allows one drain loop at a time. It is cleared when the queue is
        // found empty or the view is detached.
        if (draining) return
        draining = true
        if (pendingMessages.isNotEmpty()) {
            handler.post(QueueDrainRunnable())
        }
    }

    // 每隔BULLET_PROCESS_INTERVAL处理一次消息队列，直到队列为空
    private inner class QueueDrainRunnable : Runnable {
        /**
         * Drains only if more than 250 ms have passed since the last drain, then reposts a new
         * instance 250 ms later. This repeats until the queue is empty, which clears draining and
         * ends the loop.
         */
        override fun run() {
            val currentTime: Long = System.currentTimeMillis()
            if (currentTime - lastRunTime > BULLET_PROCESS_INTERVAL) {
                drainMsgQueue()
                lastRunTime = currentTime
            }

            if (pendingMessages.isEmpty()) {
                draining = false
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "loop_msg_queue, msgQueue is empty",
                    null,
                    "WebinarBulletRecyclerView.kt",
                    "run",
                    353
                )
                return
            }
            handler.postDelayed(
                QueueDrainRunnable(),
                BULLET_PROCESS_INTERVAL
            )
        }
    }

    /**
     * While the view is still growing, each animation frame asks the listener to stop its bullets.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!isReachMaxHeight) {
            listener?.stopBullets()
        }
    }

    /**
     * Reapplies the padding, and if auto-scrolling, posts the jump to the bottom so it runs after
     * the new layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setPadding(getMarginStart(), 0, 0, 0)
        if (autoScroll) {
            handler.post { scrollToBottom() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Messages still queued when the view was detached are drained again once it is back.
        // An empty queue starts nothing, since startDrainQueue would leave draining set.
        if (pendingMessages.isNotEmpty()) {
            // Restarts the drain loop for messages still queued.
            startDrainQueue()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // All posted drain, trim and scroll callbacks are dropped, so none runs against a detached
        // view. Draining is reset so a later attach or message starts a new loop.
        handler.removeCallbacksAndMessages(null)
        draining = false
    }

    /**
     * While the animator runs, the measured height is interpolated: with start 100, target 300 and
     * fraction 0.5, this gives 100 + 200 * 0.5 = 200.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (heightAnimator.isRunning) {
            val height: Float =
                startHeight + (measuredHeight - startHeight) * heightAnimator.animatedFraction
            setMeasuredDimension(measuredWidth, height.toInt())
        }
    }

    /**
     * The gesture detector sees every event, but its result is ignored; super still handles drags
     * and flings.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /**
     * Read by handleNewBullet when a row is tapped.
     */
    override fun setNewBullet(newBullet: Boolean) {
        this.newBullet = newBullet
    }

    /**
     * Updates the placeholder's visible flag only when it differs, then rebinds row 0 so
     * AllMessageViewHolder shows or hides its text.
     */
    private fun setShowAllVisible(isVisible: Boolean) {
        val data = bulletList.get(USER_LIST_POS).asMap()
        if (data.getBoolean("visible") != isVisible) {
            data.set("visible", isVisible)
            adapter.notifyItemChanged(USER_LIST_POS)
        }
    }

    /**
     * 系统消息
     */
    internal inner class NotifyViewHolder(itemView: View) : BulletViewHolder(itemView) {
        /**
         * In every holder here, onBind goes to bindItem and onItemChanged goes to onItemTap.
         */
        override fun onBind(position: Int, item: Any) {
            bindItem(position, item as Variant)
        }

        override fun onItemChanged(position: Int, item: Any) {
            onItemTap(position, item as Variant)
        }

        override fun bindItem(position: Int, item: Variant) {
            super.bindItem(position, item)
            // Title and content come from notify_title and notify_content of the item.
            val notifyTvContent = itemView.findViewById<TextView>(R.id.notifyTvContent) // 内容
            // 通知
            val notifyTitle = item.asMap().getString("notify_title")
            val notifyMsg = item.asMap().getString("notify_content")
            notifyTvContent.setBulletTitleAndContent(
                notifyTitle,
                notifyMsg
            )
        }

        override fun onItemTap(position: Int, item: Variant) {
            super.onItemTap(position, item)
            listener?.onBulletClick(itemView, item.asMap())
        }
    }

    /**
     * Binds the placeholder row. It skips super.bindItem, so this row gets no item layout params
     * or chat tips.
     */
    internal inner class AllMessageViewHolder(itemView: View) : BulletViewHolder(itemView) {
        override fun onBind(position: Int, item: Any) {
            bindItem(position, item as Variant)
        }

        override fun onItemChanged(position: Int, item: Any) {
            onItemTap(position, item as Variant)
        }

        override fun bindItem(position: Int, item: Variant) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                item.toString(),
                null,
                "WebinarBulletRecyclerView.kt",
                "onBind",
                602
            )
            val txShowAllMessage = itemView.findViewById<View>(R.id.txShowAllMessage)
            ViewUtils.setVisible(
                txShowAllMessage,
                item.asMap().getBoolean("visible")
            )
        }

        override fun onItemTap(position: Int, item: Variant) {
            // Uses the first stored entry that has a local_msg_id, which is the oldest one kept.
            // If there is none, it logs and returns without calling the listener; it also skips
            // super.onItemTap, so auto-scroll is not re-enabled.
            if (bulletList.size > 1) {
                var msgId = 0L
                /**
                 * 根据 local_msg_id 展示消息界面
                 */
                val localMsgData = bulletList.firstOrNull { bullet ->
                    bullet.asMap().has("local_msg_id")
                }
                if (localMsgData != null) {
                    msgId = localMsgData.asMap().getInteger("local_msg_id")
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "msg_id : $msgId",
                        null,
                        "WebinarBulletRecyclerView.kt",
                        "onSingleTap",
                        620
                    )
                } else {
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "error:mData数组无local_msg_id消息",
                        null,
                        "WebinarBulletRecyclerView.kt",
                        "onSingleTap",
                        617
                    )
                    return
                }
                listener?.setDelay(msgId)
            }
        }
    }

    internal inner class NoticeViewHolder(itemView: View) : BulletViewHolder(itemView) {
        override fun onBind(position: Int, item: Any) {
            bindItem(position, item as Variant)
        }

        override fun onItemChanged(position: Int, item: Any) {
            onItemTap(position, item as Variant)
        }


        override fun bindItem(position: Int, item: Variant) {
            super.bindItem(position, item)
            //通知
            val notifyTvContent = itemView.findViewById<TextView>(R.id.noticeTvContent)
            val noticeTvName = itemView.findViewById<TextView>(R.id.noticeTvName)
            val noticeTvDetail = itemView.findViewById<TextView>(R.id.noticeTvDetail)
            val sender: String = item.asMap().getString("msg_sender")
            // The sender name is placed directly before the localized message text.
            notifyTvContent.text = sender + context.getString(R.string.wm_chat_bullet_sender_msg)
            noticeTvName.text = context.getString(R.string.bullet_notice_str)
            noticeTvDetail.text = context.getString(R.string.bullet_notice_detail_str)
        }

        /**
         * The base tap re-enables auto-scroll but skips handleNewBullet for this holder type.
         */
        override fun onItemTap(position: Int, item: Variant) {
            super.onItemTap(position, item)
            listener?.bindBulletItem(
                itemView,
                item.asMap()
            )
        }
    }

    internal inner class RedPacketRecipientViewHolder(itemView: View) : BulletViewHolder(itemView) {
        override fun onBind(position: Int, item: Any) {
            bindItem(position, item as Variant)
        }

        override fun onItemChanged(position: Int, item: Any) {
            onItemTap(position, item as Variant)
        }


        /**
         * The sender and hint text views are filled from the item map through bindSenderAndHint.
         */
        override fun bindItem(position: Int, item: Variant) {
            super.bindItem(position, item)

            // 下面布局text文字部分
            val hintText = itemView.findViewById<TextView>(R.id.tvRedPacketHintTwo)
            val senderText = itemView.findViewById<TextView>(R.id.tvRedPacketSender)
            bindSenderAndHint(context, item.asMap(), senderText, hintText)
        }

        override fun onItemTap(position: Int, item: Variant) {
            super.onItemTap(position, item)
            // A tap on a recipient row reports it to the listener as an exposure.
            listener?.onBulletExpose(
                itemView,
                item.asMap()
            )
        }
    }

    internal inner class RedPacketViewHolder(itemView: View) : BulletViewHolder(itemView) {
        override fun onBind(position: Int, item: Any) {
            bindItem(position, item as Variant)
        }

        override fun onItemChanged(position: Int, item: Any) {
            onItemTap(position, item as Variant)
        }


        /**
         * Uses the same sender and hint binding as the recipient row but a different layout.
         */
        override fun bindItem(position: Int, item: Variant) {
            super.bindItem(position, item)

            // 下面布局text文字部分
            val hintText = itemView.findViewById<TextView>(R.id.tvRedPacketHintTwo)
            val senderText = itemView.findViewById<TextView>(R.id.tvRedPacketSender)
            bindSenderAndHint(context, item.asMap(), senderText, hintText)
        }

        override fun onItemTap(position: Int, item: Variant) {
            super.onItemTap(position, item)
            // A tap on a red-packet row reports it to the listener as a show event.
            listener?.onBulletShow(
                itemView,
                item.asMap()
            )
        }
    }

    /**
     * mLayoutType is the view type this holder was created for, not the bound item's, so every
     * item bound here goes through the same path.
     */
    internal inner class TextBulletViewHolder(itemView: View, private val mLayoutType: Int) : BulletViewHolder(itemView) {
        override fun onBind(position: Int, item: Any) {
            bindItem(position, item as Variant)
        }

        override fun onItemChanged(position: Int, item: Any) {
            onItemTap(position, item as Variant)
        }


        override fun bindItem(position: Int, item: Variant) {
            super.bindItem(position, item)
            // Type 1 rows are rebuilt as emoji content before the text is bound.
            if (mLayoutType == 1) {
                bindBulletText(itemView, buildEmojiMessage(item.asMap()))
            } else {
                bindBulletText(itemView, item.asMap())
            }
        }

        override fun onItemTap(position: Int, item: Variant) {
            super.onItemTap(position, item)
            listener?.showBulletItem(
                itemView,
                item.asMap()
            )
        }
    }

    /**
     * 欢迎提示样式
     */
    internal inner class WelcomeTipsViewHolder(itemView: View) : BulletViewHolder(itemView) {
        override fun onBind(position: Int, item: Any) {
            bindItem(position, item as Variant)
        }

        override fun onItemChanged(position: Int, item: Any) {
            onItemTap(position, item as Variant)
        }


        override fun bindItem(position: Int, item: Variant) {
            super.bindItem(position, item)
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
            // Title and content come from the welcome-tip field keys of the item map.
            tvTitle.text =
                item.asMap().getString("InMeetingBulletBulletTipFields_kStringWelcomTitle")
            tvContent.text =
                item.asMap().getString("InMeetingBulletBulletTipFields_kStringWelcomContent")
            if (item.asMap().has("InMeetingBulletBulletTipFields_kBooleanTipsBell")) {
                val showBell =
                    item.asMap().getBoolean("InMeetingBulletBulletTipFields_kBooleanTipsBell")
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "showBell:$showBell",
                    null,
                    "WebinarBulletRecyclerView.kt",
                    "onBind",
                    638
                )
                if (showBell) {
                    // A leading space is added so the bell image can cover index 0 while the title
                    // text follows it.
                    val builder = SpannableString(" " + tvTitle.text)
                    val bell: Drawable? = ContextCompat.getDrawable(
                        context,
                        R.drawable.icon_webinar_trail_tips_bell
                    )
                    // The bell is drawn at its minimum width and height; when the drawable is
                    // missing, a null span is passed.
                    bell?.setBounds(0, 0, bell.minimumWidth, bell.minimumHeight)
                    val span = if (bell != null) {
                        CenteredImageSpan(bell)
                    } else {
                        null
                    }
                    builder.setSpan(span, 0, 1, 1)
                    tvTitle.text = builder
                }
            }
            // The content view is hidden when empty and shown again otherwise, so a recycled
            // holder matches its new item.
            if (tvContent.text.isEmpty()) {
                ViewUtils.hide(tvContent)
            } else {
                tvContent.visibility = View.VISIBLE
            }
        }

        override fun onItemTap(position: Int, item: Variant) {
            super.onItemTap(position, item)
            listener?.showBulletItem(
                itemView,
                item.asMap()
            )
        }
    }

    /**
     * Each of the four removal overrides reports the removal to the layout manager before it
     * removes.
     */
    internal inner class BulletList : ArrayList<Variant>() {
        override fun removeAll(elements: Collection<Variant>): Boolean {
            logLayoutException("collections")
            return super.removeAll(elements)
        }

        override fun removeAt(index: Int): Variant {
            logLayoutException(index.toString())
            return super.removeAt(index)
        }

        /**
         * Made public so the trim task can call removeRange, which ArrayList otherwise keeps
         * protected.
         */
        public override fun removeRange(fromIndex: Int, toIndex: Int) {
            logLayoutException("[$fromIndex, $toIndex)")
            super.removeRange(fromIndex, toIndex)
        }

        override fun remove(element: Variant): Boolean {
            logLayoutException("object")
            return super.remove(element)
        }
    }

    internal abstract inner class BulletViewHolder(itemView: View) : BindableViewHolder<Any>(itemView) {
        /**
         * The footer view is looked up once per holder and handed to bindChatTips on every bind.
         */
        private var mFooterView = itemView.findViewById<View>(R.id.footerLayout)

        /**
         * On each bind it logs the item, replaces the row's layout params and binds the footer
         * tips.
         */
        protected open fun bindItem(position: Int, item: Variant) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                item.toString(),
                null,
                "WebinarBulletRecyclerView.kt",
                "onBind",
                553
            )
            itemView.layoutParams = createItemLayoutParams()
            bindChatTips(mFooterView, item.asMap())
        }

        /**
         * A tap on any row re-enables auto-scroll through the listener, then, except for notice
         * rows, applies the new-bullet handling.
         */
        open fun onItemTap(position: Int, item: Variant) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                item.toString(),
                null,
                "WebinarBulletRecyclerView.kt",
                "onSingleTap",
                560
            )

            //开始自动滚动
            listener?.setAutoScroll(true)

            if (this !is NoticeViewHolder) {
                handleNewBullet(item)
            }
        }
    }

    companion object {
        /**
         * Matches the 10001 case in createViewHolder, so the placeholder always binds to
         * AllMessageViewHolder.
         */
        private const val USER_LIST_LAYOUT_TYPE = 10001
        private const val USER_LIST_POS = 0
        /**
         * Milliseconds between drain ticks, used both for the delay between posts and for the
         * elapsed-time check.
         */
        private const val BULLET_PROCESS_INTERVAL: Long = 250

        /**
         * Messages kept behind the placeholder after a trim; it also sets the recycled-pool size
         * (50 / 4 = 12).
         */
        private const val CACHE_COUNT = 50

        /**
         * 队列中消息数量大于该值时，一次处理两条消息
         */
        private const val BULLET_DRAIN_RATE = 5

        /**
         * Top margin in dp, converted to pixels in createItemLayoutParams.
         */
        private const val BULLET_ITEM_MARGIN = 4
    }
}
