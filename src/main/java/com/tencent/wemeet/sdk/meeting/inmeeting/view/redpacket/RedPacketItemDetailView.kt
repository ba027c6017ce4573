/*
 * Shows a red packet's details as a scrolling list: the first row describes the sender and each
 * later row describes one recipient. The list is fed by numbered UI events. A 102 event rebuilds
 * the items list and refreshes the adapter, while events 100, 101 and 103 only change the
 * load-more footer's state. Reaching the list's end, either by scrolling or through the footer's
 * listener, calls loadMore. loadMore asks the ClickListener for another page only while
 * hasNextPage, taken from the last 102 event, is true. The layout chosen in the constructor
 * decides which sender row is used, and the back view reports the stored ticket.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.util.getItemView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.recycle.LoadMoreAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.view.recycle.LoadMoreViewHolder
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.view.discretescrollview.SlideOptimiRecyclerView

@WemeetModule(name = "app")
class RedPacketItemDetailView : ConstraintLayout {

    /**
     * Implementers may override either onLoadMore or onLoadNextPage, because the default
     * onLoadMore forwards to onLoadNextPage; this view itself only ever calls onLoadMore.
     */
    @WemeetModule(name = "app")
    interface ClickListener {

        /**
         * on back click
         * @param ticket ticket
         */
        fun onBackClick(ticket: String)

        /**
         * on load more
         */
        fun onLoadMore() = onLoadNextPage()

        /**
         * on load the next page (the gallery's receiver overrides this one)
         */
        fun onLoadNextPage() {}
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Property initializers run after the super call and before this body, so adapter already
     * exists when its load-more module is configured below, and the layoutId set here is not reset
     * by its declared default.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        // The detailLayoutId attribute picks the layout to inflate; without it, or without a
        // TypedArray, item_red_packet_detail is used, which also makes useDefaultLayout true.
        val configuration: TypedArray? =
            context?.obtainStyledAttributes(attrs, R.styleable.RedPacketItemDetailView)
        layoutId = configuration?.getResourceId(
            R.styleable.RedPacketItemDetailView_detailLayoutId,
            R.layout.item_red_packet_detail
        ) ?: R.layout.item_red_packet_detail
        configuration?.recycle()
        View.inflate(context, layoutId, this)
        adapter.loadMoreModule.loadMoreView = RedPacketLoadMoreView()
        // With auto load off, loading starts from the listener set below and from the scroll
        // listener added in setupRecyclerView, and both of them go through loadMore.
        adapter.loadMoreModule.isAutoLoadMore = false
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMore()
            }
        })
    }

    private var layoutId: Int = R.layout.item_red_packet_detail

    private var clickListener: ClickListener? = null
    /**
     * Every 102 event sets this, even one that lacks sender_info, and it is passed to onBackClick;
     * it stays empty until the first such event arrives.
     */
    private var ticket: String = ""
    /**
     * These view type codes are stored in ItemData.itemType: the adapter builds the plain sender
     * row for 0, the detail sender row for 2, and a recipient row for 1 or any other code.
     */
    private val recipientType = 1
    private val defaultSenderType = 0
    private val detailSenderType = 2
    /**
     * Mirrors has_next_page from the latest 102 event; it is false until one arrives, so before
     * then loadMore only ends loading.
     */
    private var hasNextPage = false

    /**
     * Handed to the adapter as its data at construction; handleUiEvent clears and refills it, then
     * calls notifyDataSetChanged.
     */
    private val items = mutableListOf<ItemData>()


    private val useDefaultLayout: Boolean
        get() = (layoutId == R.layout.item_red_packet_detail)


    @WemeetModule(name = "app")
    private inner class ItemData(override val itemType: Int) : MultiItemEntity {
        lateinit var dataVal: Variant.Map;
    }

    /**
     * When false, onInterceptTouchEvent claims every touch, so the list and the back view receive
     * none.
     */
    var touchEnable = true


    /**
     * on set click listener
     * @param clickListener listener
     */
    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * With no next page it calls loadMoreEnd(true) instead of asking the listener, so repeated
     * scrolls to the bottom do not request more pages.
     */
    private fun loadMore() {


        if (!hasNextPage) {
            adapter.loadMoreModule.loadMoreEnd(true)
            return
        }
        clickListener?.onLoadMore()
    }

    @WemeetModule(name = "app")
    private inner class SenderViewHolder(itemView: View) :
        LoadMoreViewHolder<ItemData>(itemView) {

        /**
         * use to bind sender data
         * @param `package` ItemData
         */
        protected fun bindSender(`package`: ItemData) {
            val data = `package`.dataVal
            bindSenderInfo(data, itemView)
        }

        override fun bind(dataPackage: ItemData) {
            this.bindSender(dataPackage)
        }
    }

    /**
     * Defined on the outer view so that the sender holder can also update the back view, which
     * lies outside the list.
     */
    private fun bindSenderInfo(data: Variant.Map, itemView: View) {

        // Without sender_info the row keeps whatever it showed before; handleUiEvent adds a sender
        // row only when the event has this key.
        val senderInfo = data.getMap("sender_info") ?: return
        itemView.findViewById<AvatarView>(R.id.ivRedPacketSenderAvatar).bind(senderInfo)
        itemView.findViewById<TextView>(R.id.tvRedPacketUnBoxSender).text =
            senderInfo.getString("nickname")
        itemView.findViewById<TextView>(R.id.tvRedPacketUnBoxSenderSuffix).text =
            data.getString("red_packet_suffix")
        itemView.findViewById<TextView>(R.id.tvRedPacketUnBoxGreetings).text =
            data.getString("desc")
        // Both branches set visibility because row views are reused; a row that once showed money
        // would otherwise keep showing it.
        if (data.getBoolean("has_received")) {
            itemView.findViewById<TextView>(R.id.tvRedPacketUnBoxMoney).text =
                data.getString("money_received")
            itemView.findViewById<TextView>(R.id.tvRedPacketUnBoxMoney).visibility =
                View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvRedPacketMoneyUnit).text =
                data.getString("money_unit")
            itemView.findViewById<TextView>(R.id.tvRedPacketMoneyUnit).visibility =
                View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvRedPacketMoneyHint).text =
                data.getString("money_received_tips")
            itemView.findViewById<TextView>(R.id.tvRedPacketMoneyHint).visibility =
                View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvRedPacketUnBoxMoney).visibility =
                View.GONE
            itemView.findViewById<TextView>(R.id.tvRedPacketMoneyUnit).visibility =
                View.GONE
            itemView.findViewById<TextView>(R.id.tvRedPacketMoneyHint).visibility =
                View.GONE
        }
        itemView.findViewById<TextView>(R.id.tvRedPacketDetails).text =
            data.getString("summary")

        // This is the outer view's findViewById, so the back view follows back_cover_visible each
        // time a sender row is bound.
        findViewById<TextView>(R.id.tvRedPacketDetailsBack)?.run {
            visibility = if (data.getBoolean("back_cover_visible")) View.VISIBLE else View.GONE
        }
    }

    @WemeetModule(name = "app")
    private inner class RecipientViewHolder(itemView: View) :
        LoadMoreViewHolder<ItemData>(itemView) {

        /**
         * use to bind recipient data
         * @param `package` ItemData
         */
        protected fun bindRecipient(`package`: ItemData) {
            val data = `package`.dataVal
            val recipientInfo = data.getMap("receiver_info")
            // handleUiEvent already skips receivers without receiver_info, so this check only logs
            // the problem and leaves the row unchanged.
            if (recipientInfo == null) {
                WeMeetLog.fault("Log", "item not has receiver_info, plz check! $data")
                return
            }

            itemView.findViewById<AvatarView>(R.id.ivRecipientAvatar).bind(recipientInfo)
            itemView.findViewById<TextView>(R.id.tvRecipientName).text =
                recipientInfo.getString("nickname")
            itemView.findViewById<TextView>(R.id.tvRecipientMoneyNum).text =
                data.getString("received_money")
            itemView.findViewById<TextView>(R.id.tvRecipientTime).text =
                data.getString("received_time")
            // The lucky label appears only when is_lucky is true, and its text is the receiver's
            // own desc.
            itemView.findViewById<TextView>(R.id.tvRecipientLucky).visibility =
                if (data.getBoolean("is_lucky")) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.tvRecipientLucky).text = data.getString("desc")
        }

        override fun bind(dataPackage: ItemData) {
            this.bindRecipient(dataPackage)
        }

    }

    /**
     * Both sender layouts are bound by SenderViewHolder, so each of them must contain every view
     * ID that bindSenderInfo looks up.
     */
    private val adapter =
        LoadMoreAdapter<ItemData>(
            { parent, viewType ->
                if (viewType == defaultSenderType) {
                    SenderViewHolder(
                        parent.getItemView(
                            R.layout.item_red_packet_senderinfo
                        )
                    )
                } else if (viewType == detailSenderType) {
                    SenderViewHolder(
                        parent.getItemView(
                            R.layout.item_red_packet_detail_senderinfo
                        )
                    )
                } else {
                    RecipientViewHolder(
                        parent.getItemView(
                            R.layout.item_red_packet_recipients
                        )
                    )
                }
            },
            items
        )

    /**
     * Returning true takes the gesture away from the children; otherwise the default
     * ConstraintLayout decision applies.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!touchEnable) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * LayoutInflater calls this after inflating this view from XML; by then the constructor has
     * inflated layoutId, so rvRedPacketUnPack can be found.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        findViewById<SlideOptimiRecyclerView>(R.id.rvRedPacketUnPack).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RedPacketItemDetailView.adapter
            addItemDecoration(
                com.yqritc.recyclerviewflexibledivider.b_2.a_2(context)
                    .e(DisplayUtil.getDimensionPixelSize(R.dimen.textSize10dp))
                    .d(R.dimen.wm_divider_size).a()
                    .b(R.color.wm_k3)
                    .a(object : com.yqritc.recyclerviewflexibledivider.a_2.g {
                        override fun a(
                            position: Int,
                            parent: RecyclerView?
                        ): Boolean {
                            // Returns true only for position 0, the sender row, and for the
                            // position equal to the data count, which is just past the last
                            // recipient.
                            return position == 0 || position == this@RedPacketItemDetailView.adapter.data.size
                        }

                    })
                    .c())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if ("publish_release" != "publish_release") {
                        WeMeetLog.d("Log", "onScrollStateChanged newState:$newState")
                    }
                    // Runs only when scrolling stops at the bottom. Example: with range 2000,
                    // extent 800 and offset 1200, 2000 >= 2000, so loadMore runs; at offset 1100
                    // it does not.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                            if ("publish_release" != "publish_release") {
                                WeMeetLog.d("Log", "onScrollStateChanged loadMoreToLoading")
                            }
                            loadMore()
                        }
                    }
                }
            })
        }
        // Layouts without this view get no back handling; ticket is read at click time, so the
        // click reports the value from the latest 102 event.
        findViewById<TextView>(R.id.tvRedPacketDetailsBack)?.run {
            setOnClickListener {
                this@RedPacketItemDetailView.clickListener?.onBackClick(ticket)
            }
        }
    }


    /**
     * Applies a list event; event 102 carries the sender info and a page of receivers.
     * @param uiData event data
     * @param uiEvent event code
     */
    fun onUiDataChanged(uiData: Variant.Map, uiEvent: Int) = handleUiEvent(uiData, uiEvent)

    /**
     * 100 shows the footer as loading, 101 marks loading complete, 102 replaces the list, 103
     * marks a failure, and any other code is only logged.
     */
    fun handleUiEvent(uiData: Variant.Map, uiEvent: Int) {
        when (uiEvent) {
            100 -> adapter.loadMoreModule.loadMoreToLoading()
            101 -> adapter.loadMoreModule.loadMoreComplete()
            102 -> {
                ticket = uiData.getString("ticket")
                // An event without sender_info returns after saving ticket, leaving the list, the
                // adapter and hasNextPage untouched.
                if (!(uiData.has("sender_info"))) return
                // The list is rebuilt from scratch, so a 102 event must carry every receiver to
                // keep. Example: an event with 10 receivers followed by one with 5 leaves one
                // sender row plus 5 recipient rows.
                items.clear()
                if (useDefaultLayout) {
                    items.add(
                        ItemData(defaultSenderType).apply {
                            // The sender row holds a copy of the whole event, because
                            // bindSenderInfo reads desc, summary, the money fields and
                            // back_cover_visible from the top level, next to sender_info.
                            this.dataVal = uiData.copy()
                        })
                } else {
                    items.add(
                        ItemData(detailSenderType).apply {
                            this.dataVal = uiData.copy()
                        })
                }

                // A receiver without "receiver_info" is skipped; later receivers are still added
                // and the adapter refresh and has_next_page handling below still run for this
                // event.
                uiData.get("receivers").asList().forEach {
                    if (it.asMap().getMap("receiver_info") != null) {
                        items.add(
                            ItemData(recipientType).apply {
                                this.dataVal = it.asMap().copy()

                            })
                    } else {
                        return@forEach
                    }

                }
                adapter.notifyDataSetChanged()

                // Without a next page the footer is ended and load more is disabled; otherwise
                // load more is enabled again, so loadMore can request another page.
                hasNextPage = uiData.getBoolean("has_next_page")
                if (!hasNextPage) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                    adapter.loadMoreModule.isEnableLoadMore = false
                } else {
                    adapter.loadMoreModule.isEnableLoadMore = true
                }
            }
            103 -> adapter.loadMoreModule.loadMoreFail()
            else -> WeMeetLog.i("Log", "not care $uiEvent")
        }
    }

    @WemeetModule(name = "app")
    companion object {
    }
}
