/*
 * Shows in-meeting chat messages in a RecyclerView whose items are Variant maps, with the view
 * holder for each item chosen from its "sub_type" or "msg_type" key. updateMessages is the entry
 * point for new data: its "update_type" picks whether items are appended, replaced wholesale,
 * added with the adapter flag set, swapped for a recalled message, removed after a retry, or
 * pruned of repeated system notices. mInBottom and mNotifiedInBottom together track whether the
 * list is at its end and what was last reported, so ChattingListener hears onSnapToBottomChanged
 * only when that state changes. Holders pass taps and long presses back to this view. It reads the
 * TagInfo or position tag on the touched view and then either calls ChattingListener or opens
 * MessageMenu, whose MenuAction callbacks delete, copy or retry.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolderAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.SnapToBottomListener
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.BonusHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.BonusMsgHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ImageHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ImageInfo
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ImageLoader
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview.ChattingImagePreviewActivity

import java.io.Serializable

/**
 * Acts as the click and long-click listener for every holder it creates, so all item touches come
 * back here.
 */
@WemeetModule(name = "app")
class InMeetingChatListView : RecyclerView, View.OnClickListener, View.OnLongClickListener {

    /**
     * Values matched against an item's "msg_type". The value also serves as the view type when the
     * item has no "sub_type".
     */
    companion object {
        private const val INSTANT_MSG_CHAT_TYPE = 0
        private const val SYSTEM_CHAT_TYPE = 1
        private const val GROUP_CHAT_TYPE = 2
        private const val BONUS_TYPE = 3
        private const val BONUS_MSG_TYPE = 4

        /**
         * Values of "update_type" read in updateMessages. Value 2 is matched there as a bare
         * literal.
         */
        private const val LOAD_DATA_TYPE_ADD_LAST = 0
        private const val LOAD_DATA_TYPE_REPLACE_ALL = 3
        private const val LOAD_DATA_TYPE_MSG_UPDATE = 1
        private const val LOAD_DATA_TYPE_REMOVE_RETRY = 4
        private const val LOAD_DATA_TYPE_REMOVE_SYSTEM_REPEAT_MSG = 5
    }

    private var chattingListener: ChattingListener? = null
    private val adapter: BaseViewHolderAdapter<Variant.Map>
    /**
     * Starts true, so the first appended messages scroll to the end before any scroll has been
     * measured.
     */
    private var mInBottom = true
    /**
     * Value last sent through onSnapToBottomChanged. Because it starts equal to mInBottom, nothing
     * is reported until the two differ.
     */
    private var mNotifiedInBottom = true
    /**
     * Refreshed on each checkInBottom call. The layout-change handler passes it to b() when the
     * view's bottom edge moves down.
     */
    private var mFirstVisiblePos = 1
    /**
     * Reset to -1 at the start of each updateMessages. It stays -1 when no target index exists.
     */
    private var mPendingScrollPos = -1
    /**
     * Set by onLongClick and cleared on the next ACTION_DOWN. While set, onInterceptTouchEvent
     * takes the ACTION_UP.
     */
    private var longClicked = false
    private var snapToBottomListener: SnapToBottomListener? = null

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {

        layoutManager = LinearLayoutManager(ctx)
        // Without an item animator, replaceItem, refreshItem and removals take effect without
        // animation.
        itemAnimator = null

        adapter = object : BaseViewHolderAdapter<Variant.Map>() {
            override fun getItemViewType(position: Int): Int {
                // Any item with "sub_type" becomes an image row whatever its msg_type. Otherwise
                // msg_type is the view type, so msg_type 0 goes to the else branch below and gets
                // a MessageHolder.
                return if (getItem(position).has("sub_type"))
                    ImageLoader.getImageViewType()
                else
                    getItem(position).get("msg_type").asInt()
            }

            override fun createViewHolder(inflater: BaseViewHolderAdapter.ViewInflater, viewType: Int): BaseViewHolder<Variant.Map> {
                // BONUS_TYPE and BONUS_MSG_TYPE are tested before the image type. Every other
                // value falls through to MessageHolder.
                return when (viewType) {
                    BONUS_TYPE -> {
                        BonusHolder(
                            inflater.inflate(R.layout.in_meeting_bonus_item),
                            this@InMeetingChatListView
                        )
                    }
                    BONUS_MSG_TYPE -> {
                        BonusMsgHolder(
                            inflater.inflate(R.layout.in_meeting_bonus_msg_item),
                            this@InMeetingChatListView
                        )
                    }
                    ImageLoader.getImageViewType() -> {
                        val imageHolder = ImageHolder(
                            ctx,
                            inflater.inflate(R.layout.in_meeting_image_item),
                            this@InMeetingChatListView,
                            this@InMeetingChatListView
                        )
                        imageHolder.setImageClickListener(object : ImageClickListener {
                            override fun onImageClick(imageInfo: ImageInfo, zoom: Boolean) {
                                // A zoom tap opens the full preview. Any other tap only reports a
                                // "thumb" download of the same image to ChattingListener.
                                if (zoom) {
                                    openImagePreview(imageInfo)
                                } else {
                                    // 上报 下载事件
                                    chattingListener?.onImageDownload(Variant.CREATOR.ofMap(
                                        "url" to imageInfo.url,
                                        "uuid" to imageInfo.uuid,
                                        "msgId" to imageInfo.msgId,
                                        "download_type" to "thumb"
                                    ))
                                }
                            }
                        })
                        imageHolder
                    }
                    else -> {
                        MessageHolder(
                            inflater.inflate(R.layout.in_meeting_message_item),
                            this@InMeetingChatListView,
                            this@InMeetingChatListView
                        )
                    }
                }
            }

        }

        setAdapter(adapter)
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // oldBottom of 0 means the first layout, so nothing happens then. The work is
                // posted so it runs after the current layout pass has finished.
                if (oldBottom != 0 && oldBottom != bottom) {
                    post {
                        val diff = oldBottom - bottom
                        // Moves of 100 pixels or less are ignored. If bottom goes from 1800 to
                        // 1200, diff is 600 and the content scrolls by 600 to follow the shrink.
                        // If it goes from 1200 to 1800, diff is -600 and b() gets the last saved
                        // position.
                        if (Math.abs(diff) > 100) {
                            WeMeetLog.i("Log", "lastf = $mFirstVisiblePos" +
                                    "   bottom = $bottom" +
                                    "   oldbottom = $oldBottom")
                            if (diff < 0) {
                                b(mFirstVisiblePos)
                            } else {
                                scrollBy(0, diff)
                            }
                        }
                    }
                }
            }
        })

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The end-of-list state is recalculated only once scrolling has settled, not on
                // every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (checkInBottom()) {
                        notifyBottomReached()
                    } else {
                        notifyLeftBottom()
                    }
                }
            }
        })
    }

    /**
     * The snap listener is called on every invocation. ChattingListener hears true only when
     * mInBottom differs from the last reported value, and that value is then recorded.
     */
    fun notifyBottomReached() {
        snapToBottomListener?.onSnapToBottom()

        if (mNotifiedInBottom != mInBottom) {
            chattingListener?.onSnapToBottomChanged(Variant.CREATOR.newMap().apply {
                set("is_snap_bottom", true)
            })

            mNotifiedInBottom = mInBottom
        }
    }

    /**
     * Reports false only on a change, in the same way as notifyBottomReached.
     */
    fun notifyLeftBottom() {
        if (mNotifiedInBottom != mInBottom) {
            chattingListener?.onSnapToBottomChanged(Variant.CREATOR.newMap().apply {
                set("is_snap_bottom", false)
            })

            mNotifiedInBottom = mInBottom
        }
    }

    /**
     * Besides returning the result, this stores it in mInBottom and refreshes mFirstVisiblePos.
     * Both are read later by the layout-change handler and by updateMessages.
     */
    fun checkInBottom(): Boolean {
        val t = layoutManager as LinearLayoutManager
        mFirstVisiblePos = t.p()
        mInBottom = t.s() == t.L() - 1
        WeMeetLog.i("Log", "isInBottom  mInBottom = $mInBottom")
        return mInBottom
    }

    private fun openImagePreview(imageInfo: ImageInfo) {
        // 通知即将打开图片预览
        chattingListener?.onPreviewWillOpen()
        // 标记为不在底部
        mInBottom = false
        notifyLeftBottom()
        // 打开预览
        Intent(context, ChattingImagePreviewActivity::class.java)
            .let {
                // The cast throws ClassCastException unless ImageInfo implements Serializable.
                it.putExtra("imageInfo", imageInfo as Serializable)
                it.putExtra("situation", 1)
                context.startActivity(it)
            }
    }

    /**
     * msg_list entries are turned into maps with asMap().copy() before any branch runs. Branches
     * that ignore the list still pay for this conversion.
     */
    fun updateMessages(data: Variant.Map) {
        val list = data.get("msg_list").asList()
        val loadDataType = data.getInt("update_type")
        val items = mutableListOf<Variant.Map>().apply {
            repeat(list.sizeDeprecated()) {
                add(list.get(it).asMap().copy())
            }
        }

        mPendingScrollPos = -1
        when (loadDataType) {
            LOAD_DATA_TYPE_ADD_LAST -> {
                adapter.addItems(items, false)
                // New messages scroll into view only when the list was already at its end, so a
                // reader who has scrolled up stays where they are.
                if (mInBottom) {
                    scrollToBottom()
                }
            }
            LOAD_DATA_TYPE_REPLACE_ALL -> {
                adapter.replaceAll(items)
                scrollToBottom()
            }
            LOAD_DATA_TYPE_MSG_UPDATE -> {
                // This branch ignores items. It replaces the first row whose msg_id equals data's
                // "recalled_msg_id" with data's "new_message". Without "recalled_msg_id", nothing
                // changes.
                for (i in adapter.getItems().withIndex()) {
                    if (i.value.has("msg_id") && data.has("recalled_msg_id")) {
                        if (data.getString("recalled_msg_id") == i.value.getString("msg_id")) {
                            data.get("new_message")
                                .asMap().copy().let {
                                adapter.replaceItem(i.index, it)
                            }
                            break
                        }
                    }
                }
            }

            // If the list was empty beforehand, the target becomes the new last index: 20 items
            // added to an empty list give 19. Otherwise it stays -1 and b() is not called.
            2 -> {
                val wasEmpty = adapter.getItemCount() == 0
                adapter.addItems(items, true)
                if (wasEmpty) {
                    mPendingScrollPos = adapter.getItemCount() - 1
                }
                if (mPendingScrollPos >= 0) {
                    b(mPendingScrollPos)
                }
            }

            // Only the first incoming item counts. If its message_status is 7, the matching row is
            // removed; otherwise the row is replaced by that item. The list scrolls to the end
            // whether or not a row matched.
            LOAD_DATA_TYPE_REMOVE_RETRY -> {
                var msgID: String? = null
                var msgState = false
                if (items.size > 0) {
                    if (items[0].has("msg_id")) {
                        msgID = items[0].get("msg_id").asString()
                        msgState = items[0].getInt("message_status") == 7
                    }
                }
                var removePos = -1
                for (i in 0 until adapter.getItemCount()) {
                    if (adapter.getItem(i).has("msg_id") && msgID == adapter.getItem(i).get("msg_id")
                            .asString()) {
                        removePos = i
                        break
                    }
                }
                if (removePos != -1) {
                    if (items.size > 0) {
                        if (msgState) {
                            adapter.removeItem(removePos)
                        } else {
                            val text = items[0]
                            adapter.replaceItem(removePos, text)
                        }
                    }
                }
                scrollToBottom()
            }

            // Collects every row whose msg_id equals the first incoming item's msg_id. It also
            // collects a system row without a usable msg_id that sits right before row i, when row
            // i is last or row i+1 is also such a system row.
            LOAD_DATA_TYPE_REMOVE_SYSTEM_REPEAT_MSG -> {
                var collection = mutableListOf<Variant.Map>()
                if (items.size > 0) {
                    val systemMsg = items[0]
                    val count = adapter.getItemCount()
                    // For rows [sys, X, sys] where neither sys row has a msg_id, the check at i=1
                    // sees sys before X and sys after X, so row 0 is collected.
                    for (i in 0 until count) {
                        if (adapter.getItem(i).has("msg_id")) {
                            if (adapter.getItem(i).getString("msg_id") == systemMsg.getString("msg_id")) {
                                collection.add(adapter.getItem(i))
                            }
                        }
                        // 当列表还未刷出两条系统通知，系统通知重复移除
                        if ((i - 1 >= 0) && (!adapter.getItem(i - 1).has("msg_id") || adapter.getItem(i - 1).getString("msg_id") == "null")) {
                            if (adapter.getItem(i - 1).getInt("msg_type") == SYSTEM_CHAT_TYPE) {
                                if (i == adapter.getItemCount() - 1) {
                                    collection.add(adapter.getItem(i - 1))
                                }
                                else if (i < adapter.getItemCount() - 1) {
                                    if (!adapter.getItem(i + 1).has("msg_id") || adapter.getItem(i + 1).getString("msg_id") == "null") {
                                        if (adapter.getItem( i + 1).getInt("msg_type") == SYSTEM_CHAT_TYPE) {
                                            collection.add(adapter.getItem(i - 1))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Removal waits until the scan ends, so the indexes used inside the loop stay
                    // valid.
                    if (collection.size > 0) {
                        adapter.removeItems(collection)
                    }
                }
            }
        }
    }

    fun scrollToBottom() {
        // On an empty list the index is -1 and d() is skipped. The state is still set to the end
        // and reported.
        mPendingScrollPos = adapter.getItemCount() - 1
        if (mPendingScrollPos >= 0) {
            d(mPendingScrollPos)
        }

        mInBottom = true
        notifyBottomReached()
        WeMeetLog.i("Log", "scrollToBottom mInBottom = $mInBottom")
    }

    /**
     * Changes the stored map in place and redraws only the first bonus row whose ticket matches.
     */
    fun updateTicket(item: Variant.Map) {
        for (t in adapter.getItems().withIndex()) {
            val info = t.value
            if (info.has("ticket") && info.getString("ticket") == item.getString("ticket") && info.getInt("msg_type") == BONUS_TYPE) {
                info.set("is_available", item.get("is_available"))
                info.set("status_hint", item.get("status_hint"))
                adapter.refreshItem(t.index)
                break
            }
        }
    }

    /**
     * Only image rows, which have sub_type, take the progress value. A msg_id match without
     * sub_type does not end the loop, so later rows are still searched.
     */
    fun updateProgress(data: Variant.Map) {
        for (t in adapter.getItems().withIndex()) {
            val info = t.value
            if (info.has("msg_id") && info.getString("msg_id") == data.getString("msg_id")) {
                if (info.has("sub_type")) {
                    info.set("progress", data.get("progress"))
                    adapter.refreshItem(t.index)
                    break
                }
            }
        }
    }

    fun setSnapToBottomListener(listener: SnapToBottomListener) {
        snapToBottomListener = listener
    }

    /**
     * Holders attach this to item views. msgType is compared with the chat-type constants. When
     * isSelf is true and msgState is 2, a different menu code is chosen.
     */
    @WemeetModule(name = "app")
    class TagInfo(private val pos: Int, val isSelf: Boolean,
                  val msgId: String, val msgType: Int,
                  val msgState: Int, val hasSubType: Boolean = false)

    /**
     * 长按消息弹cell
     */
    override fun onLongClick(v: View?): Boolean {
        /**
         * Only instant and group messages get a menu. Image rows send message type "4" and text
         * rows send "0", matching onClick. The text branch casts v to TextView and passes its text
         * for copying, so text holders must attach the tag to a TextView.
         */
        if (v != null && v.tag is TagInfo) {
            val tag = v.tag as TagInfo
            if (tag.msgType == INSTANT_MSG_CHAT_TYPE || tag.msgType == GROUP_CHAT_TYPE) {
                if (tag.hasSubType) {
                    if (tag.isSelf && tag.msgState == 2) {
                        MessageMenu.show(v, 6,
                                MenuAction(tag.msgId,
                                        "",
                                        4.toString()))
                    } else {
                        MessageMenu.show(v, 4,
                                MenuAction(tag.msgId,
                                        "",
                                        4.toString()))
                    }
                } else {
                    if (tag.isSelf && tag.msgState == 2) {
                        MessageMenu.show(v, 7,
                                MenuAction(tag.msgId,
                                        (v as TextView).text.toString(),
                                        0.toString()))
                    } else {
                        MessageMenu.show(v, 5,
                                MenuAction(tag.msgId,
                                        (v as TextView).text.toString(),
                                        0.toString()))
                    }
                }
            }
        }
        /**
         * Set for any long press, even one on a view without a TagInfo, so the release that
         * follows is always intercepted.
         */
        longClicked = true
        return true
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Intercepting the release after a long press sends the child ACTION_CANCEL instead, so it
        // does not also fire a click once the menu opens.
        if (event.action == MotionEvent.ACTION_UP && longClicked) {
            return true
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            longClicked = false
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onClick(v: View?) {
        if (v != null && v.tag is TagInfo) {
            val tag: TagInfo = v.tag as TagInfo
            // Uses the same "4"/"0" message-type strings as the long-press menu.
            val msgType: String = if (tag.hasSubType) {
                4.toString()
            } else 0.toString()

            chattingListener?.onMessageClick(Variant.CREATOR.ofMap(
                    "msg_id" to tag.msgId,
                    "message_type" to msgType))
        } else {
            // A missing tag becomes -1 and is rejected by the range check. A tag that is neither
            // TagInfo nor Int throws ClassCastException.
            val pos = (v?.tag ?: -1) as Int
            if ("publish_release" != "publish_release") WeMeetLog.d("Log", "pos is $pos")
            if (pos > -1 && pos < adapter.getItemCount()) {
                val info = adapter.getItem(pos)
                if ("publish_release" != "publish_release") WeMeetLog.d("Log", "msg_type is ${info.get("msg_type")}")
                // Only bonus and bonus-message rows react to a tap here. Other msg_type values do
                // nothing.
                when(info.get("msg_type")
                        .asInt()) {
                    BONUS_TYPE -> chattingListener?.onTicketClick(info)
                    BONUS_MSG_TYPE -> chattingListener?.onBonusMsgClick(info)
                }
            }
        }
    }

    fun setOnChattingListener(listener: ChattingListener) {
        chattingListener = listener
    }

    /**
     * An inner class, so it can reach chattingListener and the view's context. msgId and
     * messageType are fixed when the menu is shown.
     */
    @WemeetModule(name = "app")
    inner class MenuAction(private val msgId: String,
                           private val text: String,
                           private val messageType: String) : MessageMenu.MenuActionListener {
        override fun onMenuItemSelected(item: Int) {
            when (item) {
                // The item ids 4, 1 and 2 are whatever MessageMenu hands back for delete, copy and
                // retry.
                4 ->
                    chattingListener?.onMessageDelete(Variant.CREATOR.ofMap(
                            "msg_id" to msgId,
                            "message_type" to messageType))
                1 -> {
                    // The copy is always reported with message_type "0", and then the stored text
                    // is placed on the system clipboard.
                    chattingListener?.onCopyClick(Variant.CREATOR.ofMap(
                            "message_type" to "0")
                    )
                    // 消息copy
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Label", text)
                    clipboard.setPrimaryClip(clip)
                }
                2 ->
                    chattingListener?.onRetryClick(Variant.CREATOR.ofMap(
                            "msg_id" to msgId,
                            "message_type" to messageType))
            }
        }

        override fun onMenuDismissed() {}

    }

    @WemeetModule(name = "app")
    class LinkSpan(private val url: String) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            var url = url
            if (!url.startsWith("http", true)) url = "http://$url"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            widget.context.startActivity(intent)
        }
    }

    @WemeetModule(name = "app")
    class LinkRange(val url: String, val start: Int, val end: Int)
}
