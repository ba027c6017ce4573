/*
 * Turns lists of chat message records into an ordered list of MessageItem entries and keeps this
 * list adapter in step with them. dispatchUpdate uses a numeric style to choose whether to
 * replace, reset, update or remove entries, and each path reads the type and id fields of every
 * record. onCreateViewHolder gives each message container the same two long-click menu objects and
 * one delay-loading resolver, so menu state and loading state are shared by all rows. A footer
 * entry with the loading view type can be appended at the end of the list and removed again.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.menu.ChatMessageMenu
import com.tencent.wemeet.module.chat.view.menu.ChatMessageMenuListView
import com.tencent.wemeet.module.chat.view.menu.MenuActionListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.notifyItemUpdated
import com.tencent.wemeet.sdk.base.widget.list.removeItemAt
import com.tencent.wemeet.sdk.base.widget.list.replaceItems
import com.tencent.wemeet.sdk.base.widget.list.resetItems
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * The base class stores items as Any?, but every entry this class adds is a MessageItem, and the
 * casts below rely on that.
 */
internal class ChatMessageListAdapter(private val messageListView: ChatMessageListView) : BaseListAdapter<Any?>() {
    /**
     * Identifies a row by its view type and message id. Both take part in equality, so the same id
     * with a different type is a different item. hashCode matches equals: type 2 with an id hash
     * of h gives 62 + h.
     */
    class MessageItem(val type: Int, val id: String) {
        override fun hashCode(): Int {
            return type * 31 + id.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageItem) return false
            return type == other.type && id == other.id
        }

        override fun toString(): String {
            return "MessageItem(type=${type}, id=${id})"
        }
    }

    /**
     * Contract between a message row and a popup menu. show records which message and anchor the
     * menu belongs to and reports back through the callback. onMessageRemoved lets the menu drop a
     * target whose message has left the list.
     */
    interface LongClickMenu {
        interface LongClickMenuCallback {
            fun onDismiss()
            fun onShow()
            fun isVisible(): Boolean
        }

        val isShowing: Boolean

        fun show(msgId: String, anchor: View, isMine: Boolean, cb: LongClickMenuCallback)
        fun onMessageRemoved(msgId: String)
    }

    /**
     * Adds no members; VerticalLongClickMenu implements it instead of implementing LongClickMenu
     * directly.
     */
    interface LongClickMenuHost : LongClickMenu {

    }

    /**
     * Lets rows ask for a delayed loading state. tryScheduleLoading answers whether the delay for
     * a message has already passed, and DelayLoadingCallback is how the resolver tells the row
     * once it has.
     */
    interface DelayLoadingResolver {
        interface DelayLoadingCallback {
            fun onDelayElapsed()
        }

        fun tryScheduleLoading(msgId: String, delayMillis: Long): Boolean
        fun cancelLoading(msgId: String)
    }

    /**
     * Scratch buffer reused by the replace and reset paths. It is cleared before it is filled and
     * again after the base-class call.
     */
    private val messages = ArrayList<MessageItem>()
    private val longClickMenu = DefaultLongClickMenu()
    private val avatarClickMenu = VerticalLongClickMenu()
    private val delayLoadingResolver = DelayLoadingResolverImpl()

    /**
     * View type of the footer row. The footer MessageItem carries this value as its type and as
     * its id text "-100".
     */
    private val loadingViewType = -100
    /**
     * Read when views and menus are created, so a change made through setTemplateType affects only
     * rows and menus created afterwards.
     */
    private var templateType = 1

    /**
     * Rebuilds the whole item list from the records and passes false to replaceItems.
     * replaceMessagesAnimated does the same walk but passes true.
     */
    private fun replaceMessages(list: Variant.List) {
        messages.clear()
        for (_message in list) {
            val message = _message.asMap()
            val type = message.getInt("ChatHistoryListMsgItemFields_kIntegerMsgItemTypeId");
            val id = message.getString("ChatHistoryListMsgItemFields_kStringMsgItemMsgId");
            messages.add(MessageItem(type, id))
        }
        replaceItems(messages, false)
        messages.clear()
    }

    private fun replaceMessagesAnimated(list: Variant.List) {
        messages.clear()
        for (_message in list) {
            val message = _message.asMap()
            val type = message.getInt("ChatHistoryListMsgItemFields_kIntegerMsgItemTypeId");
            val id = message.getString("ChatHistoryListMsgItemFields_kStringMsgItemMsgId");
            messages.add(MessageItem(type, id))
        }
        replaceItems(messages, true)
        messages.clear()
    }

    /**
     * For each record, scans the items from the end so that removeAt does not shift indices still
     * to be visited. Every entry with that id is removed, not just the first.
     */
    private fun removeMessages(list: Variant.List) {
        for (_message in list) {
            val message = _message.asMap()
            val id = message.getString("ChatHistoryListMsgItemFields_kStringMsgItemMsgId");

            for (i in items.lastIndex downTo 0) {
                delayLoadingResolver.cancelLoading(id)
                val item = items[i] as MessageItem
                if (item.id == id) {
                    items.removeAt(i)
                    notifyItemRemoved(i)
                }
            }
        }
    }

    /**
     * Replaces entries in place and keeps their positions. A record whose id is not in the list is
     * ignored rather than inserted. Only the first entry with a matching id is updated, because
     * indexOfMessage returns the first hit.
     */
    private fun updateMessages(list: Variant.List) {
        for (_message in list) {
            val message = _message.asMap()
            val type = message.getInt("ChatHistoryListMsgItemFields_kIntegerMsgItemTypeId");
            val id = message.getString("ChatHistoryListMsgItemFields_kStringMsgItemMsgId");
            val newMessage = MessageItem(type, id)
            val oldIndex = indexOfMessage(newMessage.id)
            if (oldIndex >= 0) {
                items[oldIndex] = newMessage
                notifyItemUpdated(oldIndex)
            }
        }
    }

    /**
     * Clears all pending and loaded delay state before rebuilding, so rows of the new list start
     * their loading delays afresh. resetItems then replaces the list.
     */
    private fun resetMessages(list: Variant.List) {
        delayLoadingResolver.reset()

        messages.clear()
        for (_message in list) {
            val message = _message.asMap()
            val type = message.getInt("ChatHistoryListMsgItemFields_kIntegerMsgItemTypeId");
            val id = message.getString("ChatHistoryListMsgItemFields_kStringMsgItemMsgId");
            messages.add(MessageItem(type, id))
        }
        resetItems(messages)
        messages.clear()
    }

    /**
     * The bounds check stops the holder from reading past the list when it is asked for a position
     * outside it.
     */
    override fun bindItemViewHolder(holder: BaseBindableViewHolder, position: Int) {
        if (position < items.size) {
            holder.bind(position, items[position])
        }
    }

    /**
     * Footer rows get the loading layout, and every other type gets a message container wired to
     * the shared menus and resolver. With templateType 0 the container is switched to template 3;
     * any other value leaves the layout's default.
     */
    override fun onCreateViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BaseBindableViewHolder {
        if (viewType == loadingViewType) {
            return LoadingViewHolder(inflater.inflate(R.layout.wm_chat_bottom_loading_view))
        } else {
            val messageView =
                inflater.inflate(R.layout.chat_main_extension_layout_message_container) as ChatMessageContainer

            if (templateType == 0) {
                messageView.setTemplateType(3)
            }
            messageView.setMessageListView(messageListView)
            messageView.setLongClickMenu(longClickMenu)
            messageView.setAvatarClickMenu(avatarClickMenu)
            messageView.setDelayLoadingResolver(delayLoadingResolver)

            return MessageViewHolder(messageView)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A message entry reports its own type. The footer entry reports -100, which sends it to
     * LoadingViewHolder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < items.size) {
            val item = items[position] as MessageItem
            item.type
        } else {
            loadingViewType
        }
    }

    /**
     * Linear scan that returns the first position whose id matches, or -1. The footer's id is
     * "-100", so that string can match it.
     */
    fun indexOfMessage(msgId: String): Int {
        for ((i, _message) in items.withIndex()) {
            val message = _message as MessageItem
            if (message.id == msgId) {
                return i
            }
        }
        return -1
    }

    /**
     * Checks only the last entry, because setLoadingFooterVisible adds the footer only by
     * appending it at the end.
     */
    fun hasLoadingFooter(): Boolean {
        if (items.isNotEmpty()) {
            val item = items[items.lastIndex] as MessageItem
            return item.type == loadingViewType
        }
        return false
    }

    /**
     * Both menus are shared by all rows, so this closes whichever one is open.
     */
    fun dismissMenus() {
        avatarClickMenu.dismissIfShowing()
        longClickMenu.dismissIfShowing()
    }

    fun setTemplateType(templateType: Int) {
        this.templateType = templateType
    }

    /**
     * Does nothing on an empty list, so the footer is never the only entry. The hasLoadingFooter
     * checks make repeated calls with the same flag no-ops. Adding uses notifyItemInserted, and
     * removal goes through removeItemAt.
     */
    fun setLoadingFooterVisible(needShow: Boolean) {
        if (items.isEmpty()) {
            return
        } else {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "chat module tag bottom loading needshow $needShow  isShowing lastType ${hasLoadingFooter()} ",
                null, "ChatMessageListAdapter.kt", "showLoadingFoot", 73
            )
            if (needShow) {
                //新增loading
                if (!hasLoadingFooter()) {

                    val footItem = MessageItem(loadingViewType, "$loadingViewType")
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "chat module tag chat module bottom loading adapter add foot",
                        null, "ChatMessageListAdapter.kt", "showLoadingFoot", 79
                    )
                    items.add(footItem)
                    notifyItemInserted(items.lastIndex)
                }
            } else {
                if (hasLoadingFooter()) {
                    //删除loading
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "chat module bottom loading adapter remove foot",
                        null, "ChatMessageListAdapter.kt", "showLoadingFoot", 86
                    )
                    removeItemAt(items.lastIndex)
                }
            }
        }
    }


    /**
     * Style codes map to handlers this way: 0 and 3 replace without animation, 2 and 4 replace
     * with animation, 5 resets, 6 updates, and 7 and 8 remove. Any other code, including 1, is
     * ignored.
     */
    fun dispatchUpdate(style: Int, list: Variant.List) {
        when (style) {
            0 -> replaceMessages(list)
            2 -> replaceMessagesAnimated(list)
            3 -> replaceMessages(list)
            4 -> replaceMessagesAnimated(list)

            5 -> resetMessages(list)
            6 -> updateMessages(list)
            7 -> removeMessages(list)
            8 -> removeMessages(list)
        }
    }

    /**
     * Binding only hands the entry's message id to the container view.
     */
    private class MessageViewHolder(itemView: View) : BaseBindableViewHolder(itemView) {
        override fun onBind(position: Int, data: Any?) {
            bindItem(position, data as MessageItem)
        }

        protected fun bindItem(position: Int, item: MessageItem) {
            (itemView as ChatMessageContainer).setMessageId(item.id)
        }
    }

    /**
     * Footer holder; binding casts the data but sets nothing on the view.
     */
    private class LoadingViewHolder(itemView: View) : BaseBindableViewHolder(itemView) {
        override fun onBind(position: Int, data: Any?) {
            bindItem(position, data as MessageItem)
        }

        protected fun bindItem(position: Int, item: MessageItem) {
        }
    }

    /**
     * The instance given to rows as the avatar click menu. It is built with the vertical list
     * style, and its show calls selectMessage on the menu.
     */
    private inner class VerticalLongClickMenu : MenuActionListener, ChatMessageMenu.DismissListener,
        LongClickMenuHost {
        private var callback: LongClickMenu.LongClickMenuCallback? = null
        private var msgId: String? = null
        private var isMine: Boolean = false
        private var showing: Boolean = false
        private var menu: ChatMessageMenu? = null
        private var anchorView: View? = null

        /**
         * Registers this object as both the item callback and the dismiss listener of the new
         * menu.
         */
        private fun createMenu(context: Context): ChatMessageMenu {
            val menu1 = ChatMessageMenu(
                context, templateType,
                ChatMessageMenuListView.StyleType.VERTICAL
            )
            val menu = menu1
            menu.setMenuItemCallback(this)
            menu.setDismissListener(this)
            return menu
        }

        /**
         * Creates the menu on first use. Because setTarget sets menu to null, each show builds a
         * fresh ChatMessageMenu with the current templateType.
         */
        private fun getOrCreateMenu(context: Context): ChatMessageMenu {
            val bubbleMenuView = menu
            if (bubbleMenuView == null) {
                val bubbleMenuView2 = createMenu(context)
                menu = bubbleMenuView2
                return bubbleMenuView2
            }
            return bubbleMenuView
        }

        /**
         * Closes the previous menu and tells the previous row's callback that it was dismissed
         * before storing the new target. This way the old row hears onDismiss before the new row
         * hears onShow.
         */
        private fun setTarget(
            msgId: String?,
            anchorView: View?,
            isMine: Boolean,
            callback: LongClickMenu.LongClickMenuCallback?
        ) {
            menu?.dismissMenu()
            this.callback?.onDismiss()

            this.msgId = msgId
            this.isMine = isMine
            this.anchorView = anchorView
            this.callback = callback
            this.menu = null
        }

        private fun clearTarget() {
            setTarget(null, null, false, null)
        }

        /**
         * Items are shown only while both an anchor and a menu exist, so items that arrive after
         * the target was cleared are dropped.
         */
        override fun updateMenuItems(items: Variant.List) {
            if (anchorView != null && menu != null) {
                menu?.showMenu(anchorView!!, items, false, isMine)
            }
        }

        /**
         * Called by the menu when it closes. clearTarget also notifies the row's callback.
         */
        override fun onDismiss() {
            clearTarget()
            showing = false
        }

        override val isShowing: Boolean
            get() {
                return showing
            }

        /**
         * Order matters here. setTarget first dismisses any earlier menu and callback. Then the
         * new row hears onShow, and then selectMessage is called on a newly created menu before
         * the list view is told a menu is showing.
         */
        override fun show(msgId: String, anchor: View, isMine: Boolean, cb: LongClickMenu.LongClickMenuCallback) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "LongClickMenu" + " msgId:" + msgId + "，" + "isSelf:" + isMine,
                null, "ChatMessageListAdapter.kt", "show", 389
            )
            setTarget(msgId, anchor, isMine = isMine, cb)
            cb.onShow()
            getOrCreateMenu(anchor.context).selectMessage(msgId)
            messageListView.notifyMenuShowing(true)
            showing = true
        }

        /**
         * Clears the target only when the removed message is the one this menu belongs to.
         */
        override fun onMessageRemoved(msgId: String) {
            if (msgId == this.msgId) {
                clearTarget()
            }
        }

        /**
         * Uses the showing flag, which only onDismiss resets to false.
         */
        fun dismissIfShowing() {
            if (isShowing) {
                clearTarget()
            }
        }

        /**
         * After a menu item is chosen, an open menu is closed and the target is released.
         */
        override fun onMenuItemSelected(data: Variant.Map) {
            if (menu?.isMenuShowing() == true) {
                clearTarget()
            }
        }
    }

    /**
     * The instance given to rows as the long-click menu. It is built with ChatMessageMenu's
     * default style and has the same state handling as VerticalLongClickMenu. Its show calls
     * deselectMessage, and updateMenuItems leaves showMenu's third argument at its default.
     */
    private inner class DefaultLongClickMenu : MenuActionListener, ChatMessageMenu.DismissListener,
        LongClickMenu {
        private var msgId: String? = null
        private var isMine: Boolean = false
        private var showing: Boolean = false
        private var menu: ChatMessageMenu? = null
        private var anchorView: View? = null
        private var callback: LongClickMenu.LongClickMenuCallback? = null

        private fun createMenu(context: Context): ChatMessageMenu {
            return ChatMessageMenu(context, templateType).also { menu ->
                menu.setMenuItemCallback(this)
                menu.setDismissListener(this)
            }
        }

        private fun getOrCreateMenu(context: Context): ChatMessageMenu {
            // Same lazy creation as in the vertical menu, written with the elvis operator.
            return menu ?: createMenu(context).also { menu = it }
        }

        /**
         * Same sequence as in the vertical menu: dismiss the old menu, notify the old callback,
         * store the new target, and drop the menu so the next show creates one.
         */
        private fun setTarget(
            msgId: String?,
            anchorView: View?,
            isMine: Boolean,
            callback: LongClickMenu.LongClickMenuCallback?
        ) {
            menu?.dismissMenu()
            this.callback?.onDismiss()

            this.msgId = msgId
            this.isMine = isMine
            this.anchorView = anchorView
            this.callback = callback
            this.menu = null
        }

        private fun clearTarget() {
            setTarget(null, null, false, null)
        }

        override fun updateMenuItems(items: Variant.List) {
            if (anchorView != null && menu != null) {
                menu?.showMenu(anchorView!!, items, isSlef = isMine)
            }
        }

        override fun onDismiss() {
            clearTarget()
            showing = false
        }

        override val isShowing: Boolean
            get() {
                return showing
            }

        /**
         * setTarget runs before cb.onShow so that a previously targeted row is notified first.
         */
        override fun show(msgId: String, anchor: View, isMine: Boolean, cb: LongClickMenu.LongClickMenuCallback) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "LongClickMenu" + " msgId:" + msgId + "，" + "isSelf:" + isMine,
                null, "ChatMessageListAdapter.kt", "show", 308
            )
            setTarget(msgId, anchor, isMine = isMine, cb)
            cb.onShow()
            getOrCreateMenu(anchor.context).deselectMessage(msgId)
            messageListView.notifyMenuShowing(true)
            showing = true
        }

        override fun onMessageRemoved(msgId: String) {
            if (msgId == this.msgId) {
                clearTarget()
            }
        }

        fun dismissIfShowing() {
            if (isShowing) {
                clearTarget()
            }
        }

        override fun onMenuItemSelected(data: Variant.Map) {
            if (menu?.isMenuShowing() == true) {
                clearTarget()
            }
        }
    }

    /**
     * Tracks delay state per message in two sets: pendingIds while a delayed Message is queued,
     * and loadedIds once it has fired. The Handler uses the main looper, so handleMessage runs on
     * the main thread.
     */
    private inner class DelayLoadingResolverImpl : DelayLoadingResolver, Handler.Callback {
        private val handler = Handler(Looper.getMainLooper(), this)
        private val loadedIds = HashSet<String>()
        private val pendingIds = HashSet<String>()

        private fun markLoaded(msgId: String) {
            pendingIds.remove(msgId)
            loadedIds.add(msgId)
        }

        /**
         * Returns a callback only for a message whose row currently has a view holder. A message
         * without one gets no notification but is still marked loaded.
         */
        private fun findCallbackForMessage(msgId: String): DelayLoadingResolver.DelayLoadingCallback? {
            val index = indexOfMessage(msgId)
            if (index >= 0) {
                return messageListView.findViewHolderForAdapterPosition(index)?.itemView as DelayLoadingResolver.DelayLoadingCallback?
            }

            return null
        }

        /**
         * Example: the first call for "a" with 300 queues a message and returns false. A second
         * call before it fires finds "a" pending and returns false without queueing again. After
         * the delay the id moves to loadedIds, and later calls return true.
         */
        override fun tryScheduleLoading(msgId: String, delayMillis: Long): Boolean {
            if (loadedIds.contains(msgId)) {
                return true
            }

            if (pendingIds.contains(msgId)) {
                return false
            }

            handler.sendMessageDelayed(handler.obtainMessage().apply { obj = msgId }, delayMillis)
            pendingIds.add(msgId)

            return false
        }

        /**
         * Removing the id from pendingIds makes any already queued message for it a no-op in
         * handleMessage, although the queued Message itself stays in the handler.
         */
        override fun cancelLoading(msgId: String) {
            pendingIds.remove(msgId)
            loadedIds.remove(msgId)
        }

        /**
         * Besides clearing both sets, removeCallbacksAndMessages(null) drops every message queued
         * on this handler.
         */
        fun reset() {
            pendingIds.clear()
            loadedIds.clear()
            handler.removeCallbacksAndMessages(null)
        }

        /**
         * Acts only if the id is still pending, so messages for cancelled or reset ids are
         * ignored. Returning true marks the message as handled.
         */
        override fun handleMessage(msg: Message): Boolean {
            val msgId = msg.obj as String
            if (pendingIds.contains(msgId)) {
                markLoaded(msgId)
                findCallbackForMessage(msgId)?.onDelayElapsed()
            }

            return true
        }
    }
}
