/*
 * Shows a chat record as a RecyclerView whose items are Variant.Map messages, each mapped by
 * AdapterImpl to one of five row kinds: tip, text message, image, file or open-app card.
 * onMessagesUpdated takes a message batch and, depending on its update_type, appends, updates,
 * deletes or removes items in the adapter. All rows except tips share a header bound by
 * HeaderHolder and are inflated into a common container through a ViewStub. selectedPosition is
 * shared state: long presses set it and rebind the row to show it selected, and dismissing the
 * copy menu resets it. User actions leave the view only through the optional Callback set by
 * setCallback.
 */
package com.tencent.wemeet.module.chat.view.chat

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.util.startActivitySafely
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.DeviceInfo
import com.tencent.wemeet.module.chat.view.main.msg.image_message.MaskImageView
import com.tencent.wemeet.module.chat.view.menu.MenuActionListener
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MessageMenu
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

import com.tencent.wemeet.module.chat.view.menu.ChatMessageMenu
import chatmodel.ChatFileInfo
import com.tencent.wemeet.module.chat.view.im.ImageInfo as ChatImageInfo
import com.tencent.wemeet.module.chat.view.util.FileIconResolver as FileIconProvider
import imageloader.ChatImageLoader
import recycler.BaseRecyclerAdapter
import recycler.BaseRecyclerAdapter.ViewInflater
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder

/**
 * List of chat record items (tips, text messages, images, files and open-app cards)
 * built from Variant message data.
 */
@WemeetModule(name = "chat")
class ChatRecordListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) :
    RecyclerView(context, attrs) {

    /**
     * Receives user actions from the rows: onItemClick for open-app cards, onImageClick for
     * images, onFileClick for file rows, and onDismiss after text was copied from the menu. Every
     * call goes through a nullable reference, so with no callback set these actions are dropped.
     */
    interface Callback {
        fun onItemClick(data: Variant.Map)
        fun onImageClick(imageInfo: ChatImageInfo)
        fun onFileClick(data: Variant.Map)
        fun onDismiss()
    }

    /**
     * Adapter position of the row highlighted by a long press, or -1 when none; MessageHolder
     * compares it with the bound position to set the text view's selected state.
     */
    private var selectedPosition = -1
    private var callback: Callback? = null

    init {
        // Items are laid out as a vertical list; with the item animator set to null,
        // notifyItemChanged rebinds rows in place with no change animation.
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
        // adapterImpl casts adapter back to AdapterImpl, so replacing the adapter with another
        // type would make every call through adapterImpl throw ClassCastException.
        adapter = AdapterImpl()
        setWillNotDraw(false)
    }

    fun getItemCount(): Int {
        return adapterImpl.getItemCount()
    }

    /**
     * Passing null detaches the callback; later row actions then reach no one.
     */
    fun setCallback(cb: Callback?) {
        callback = cb
    }

    fun clearItems() {
        adapterImpl.clear()
    }

    /**
     * Reads msg_list and update_type from contentData and calls copy() on each message map before
     * any adapter work, then dispatches on update_type; any value other than 2, 4 or 5 leaves the
     * list untouched.
     */
    fun onMessagesUpdated(contentData: Variant.Map) {
        val messageList = contentData.get("msg_list").asList()
        val updateType = contentData.getInt("update_type")
        val targetList = ArrayList<Variant.Map>()
        val count = messageList.sizeDeprecated()
        for (index in 0 until count) {
            targetList.add(messageList.get(index).asMap().copy())
        }

        when (updateType) {
            // Update type 2 appends the batch. The scroll to the last row happens only when the
            // list was empty before, e.g. 0 items plus 3 new ones scrolls to position 2; a list
            // that already had rows keeps its scroll position.
            2 -> {
                val shouldScrollToBottom = adapterImpl.getItemCount() == 0
                adapterImpl.appendItems(targetList, true)
                if (shouldScrollToBottom && targetList.isNotEmpty()) {
                    scrollToPosition(adapterImpl.getItemCount() - 1)
                }
            }

            // Update type 4 targets one existing message: only the first map of the batch is used,
            // its msg_id locates the row, and message_status 7 removes that row while any other
            // status replaces it with the new map.
            4 -> {
                var localMsgId: String? = null
                var shouldDelete = false
                if (targetList.size > 0) {
                    val last = targetList[0]
                    if (last.has("msg_id")) {
                        localMsgId = last.get("msg_id").asString()
                        shouldDelete = last.getInt("message_status") == 7
                    }
                }

                // Linear search for the first adapter item whose msg_id equals the incoming one;
                // items without msg_id are skipped.
                val itemCount = adapterImpl.getItemCount()
                var index = -1
                for (i in 0 until itemCount) {
                    val item = adapterImpl.getItem(i)
                    if (item.has("msg_id") && localMsgId == item.get("msg_id").asString()) {
                        index = i
                        break
                    }
                }

                // Nothing changes when no row matched or the batch was empty.
                if (index == -1 || targetList.size <= 0) return
                if (shouldDelete) {
                    adapterImpl.removeItem(index)
                } else {
                    adapterImpl.updateItem(index, targetList[0])
                }
            }

            // Update type 5 removes messages: for each incoming message, every adapter item with
            // the same msg_id is collected, along with certain neighbouring items that have no
            // real msg_id and msg_type 1.
            5 -> {
                val garbageList = ArrayList<Variant.Map>()
                for (message in targetList) {
                    val itemCount = adapterImpl.getItemCount()
                    for (index in 0 until itemCount) {
                        val item = adapterImpl.getItem(index)
                        if (item.has("msg_id") && item.getString("msg_id") == message.getString("msg_id")) {
                            garbageList.add(item)
                        }
                        // Row 0 has no predecessor, so the neighbour check starts at row 1 and
                        // runs for every row, whether or not it matched.
                        val preIndex = index - 1
                        if (preIndex < 0) continue

                        val preItem = adapterImpl.getItem(preIndex)
                        // An item counts as this kind when it has no msg_id or its msg_id is the
                        // string "null", and its msg_type is 1; msg_type 1 is also what
                        // getItemViewType maps to the tip row.
                        val isGarbage =
                            (!preItem.has("msg_id") || preItem.getString("msg_id") == "null") &&
                                preItem.getInt("msg_type") == 1

                        if (!isGarbage) continue

                        // Example: with 5 rows and index 4 being the last, a qualifying row 3 is
                        // collected directly; with index 2, row 1 is collected only if row 3 also
                        // qualifies.
                        if (index == adapterImpl.getItemCount() - 1) {
                            garbageList.add(preItem)
                        } else if (index < adapterImpl.getItemCount() - 1) {
                            val nextItem = adapterImpl.getItem(index + 1)
                            val nextIsGarbage =
                                (!nextItem.has("msg_id") || nextItem.getString("msg_id") == "null") &&
                                    nextItem.getInt("msg_type") == 1
                            if (nextIsGarbage) {
                                garbageList.add(preItem)
                            }
                        }
                    }

                    // Removal runs after each incoming message's scan, so the next message's scan
                    // reads the updated item count.
                    if (garbageList.size > 0) {
                        adapterImpl.removeItems(garbageList)
                    }
                }
            }
        }
    }

    /**
     * Turns a list of content items into display text. Each item's content string is appended in
     * order; rich text also marks items of type 2 as clickable links, while plain text carries no
     * spans.
     */
    companion object TextFormatter {

        /**
         * Turns each carriage return into a newline, so a CRLF pair becomes two newlines, e.g.
         * "a\r\nb" yields "a\n\nb".
         */
        private fun normalizeNewlines(value: String): String {
            return value.replace('\r', '\n')
        }

        /**
         * Returns a String with no spans; TipHolder uses it for tip rows.
         */
        fun toPlainText(contentList: Variant.List): CharSequence {
            return formatContent(contentList, true, "item_content", "item_type")
        }

        /**
         * Returns the SpannableStringBuilder itself with its UrlSpan marks; MessageHolder pairs it
         * with LinkMovementMethod so the spans respond to taps.
         */
        fun toRichText(contentList: Variant.List): CharSequence {
            return formatContent(contentList, false, "item_content", "item_type")
        }

        /**
         * start is taken before appending so each span covers exactly that item's text, e.g. items
         * "see " (type 1) and "xyz" (type 2) give text of length 7 with one span over 4..7.
         */
        fun formatContent(
            contentList: Variant.List,
            plainForCopy: Boolean,
            itemContentKey: String,
            itemTypeKey: String
        ): CharSequence {
            val out = SpannableStringBuilder()
            for (item in contentList) {
                val start = out.length
                val dict = item.asMap()
                val raw = normalizeNewlines(dict.getString(itemContentKey))
                out.append(raw)
                // In plain mode no span is set and the item type is never read.
                if (plainForCopy) continue

                val end = out.length
                val itemType = dict.getInt(itemTypeKey)
                if (itemType == 2) {
                    out.setSpan(UrlSpan(raw), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return if (plainForCopy) out.toString() else out
        }
    }

    /**
     * Clickable span that opens its text as a URL through an ACTION_VIEW intent and draws it
     * underlined in a fixed color.
     */
    private class UrlSpan(url: String) : ClickableSpan() {

        private val url: String = normalizeUrl(url)

        private fun normalizeUrl(url: String): String {
            if (url.startsWith("http://", ignoreCase = true)) return url
            if (url.startsWith("https://", ignoreCase = true)) return url
            return if (Uri.parse(url).scheme != null) url else "http://$url"
        }

        override fun onClick(widget: View) {
            // The intent is launched from the context of the widget that was tapped.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            widget.context.startActivitySafely(intent)
        }

        /**
         * Sets color and underline directly, so the text view's own link color does not apply to
         * these spans.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = 0xFF3940EE.toInt()
            ds.isUnderlineText = true
        }
    }

    /**
     * Menu listener for a long-pressed text message; it holds the text as it was at long-press
     * time, and that snapshot is what gets copied.
     */
    private inner class CopyListener(val text: String) : MessageMenu.Listener {
        /**
         * Clears the selection and rebinds only the row that was selected so it loses its selected
         * state; when nothing was selected, no rebind happens.
         */
        override fun onDismissed() {
            val old = selectedPosition
            selectedPosition = -1
            if (old != -1) adapterImpl.notifyItemChanged(old)
        }

        override fun onActionClick(action: Int) {
            // Only action 1 is handled: it records a statistics event, puts the text on the
            // clipboard and calls the callback's onDismiss. Other actions do nothing.
            if (1 == action) {
                Statistics.stat(
                    "meetingpage_impanel_null_message_copy_null_click",
                    mapOf("situation" to "2")
                )
                ClipboardUtil.copyTextToClipboard(context, "Label", text)
                callback?.onDismiss()
            }
        }
    }

    private abstract inner class HeaderHolder(itemView: View) : BaseViewHolder<Variant.Map>(itemView) {

        @CallSuper
        override fun onBind(pos: Int, item: Variant.Map) {
            val itemHeader = itemView.findViewById<ChatItemHeaderView>(R.id.itemHeader)
            itemHeader.setTimeLabel(item.getString("msg_format_time"))
            itemHeader.setSendToLabel(item.getString("send_to_label"))
            itemHeader.setPrivateChatLabel(item.getString("private_chat_label"))
            itemHeader.setSenderName(
                item.getString("msg_sender"),
                item.getInt("sender_color")
            )
            itemHeader.setReceiverName(
                item.getString("msg_receiver"),
                item.getInt("receiver_color")
            )
        }
    }

    private inner class TipHolder(itemView: View) : BaseViewHolder<Variant.Map>(itemView) {

        override fun onBind(pos: Int, item: Variant.Map) {
            // The tip layout's root view is itself the TextView, hence the cast; content is shown
            // as plain text, so links in tips are not clickable.
            val textView = itemView as TextView
            textView.text = toPlainText(item.get("msg_content").asList())
        }
    }

    private inner class MessageHolder(itemView: View) : HeaderHolder(itemView) {

        override fun onBind(pos: Int, item: Variant.Map) {
            super.onBind(pos, item)

            val tvMsgText = itemView.findViewById<TextView>(R.id.tvMsgText)
            tvMsgText.text = toRichText(item.get("msg_content").asList())
            // Rebinding follows every change of selectedPosition, so the selected state of
            // tvMsgText tracks the long-pressed row.
            tvMsgText.setSelected(selectedPosition == pos)
            // LinkMovementMethod is what routes taps on the text to UrlSpan.onClick.
            tvMsgText.setMovementMethod(LinkMovementMethod.getInstance())
            tvMsgText.setOnLongClickListener { v -> onMessageLongClick(v) }
            updateSendFailView(
                item.getInt("message_status"),
                item.getBoolean("msg_is_self")
            )
        }

        /**
         * Returns true in every case so the long press is consumed; a null view does nothing else.
         * Otherwise it records layoutPosition as selected, rebinds that row and opens the copy
         * menu with a CopyListener over the current text.
         */
        private fun onMessageLongClick(v: View?): Boolean {
            v ?: return true
            selectedPosition = layoutPosition
            adapterImpl.notifyItemChanged(selectedPosition)
            MessageMenu.create((v as TextView), 1, CopyListener(v.text.toString()))
            return true
        }

        /**
         * Only statuses 2 and 3 change the fail indicator: 2 hides it, 3 shows it only for the
         * user's own messages; any other status keeps whatever visibility the reused view already
         * had.
         */
        private fun updateSendFailView(messageStatus: Int, isSelf: Boolean) {
            val sendFailView = itemView.findViewById<View>(R.id.layoutSendFail)
            when (messageStatus) {
                2 -> sendFailView.setVisibility(View.GONE)
                3 -> sendFailView.setVisible(isSelf)
            }
        }
    }

    /**
     * Card row for items whose layout_type is 7; its child views are looked up once at
     * construction instead of on every bind.
     */
    private inner class OpenAppHolder(itemView: View) : HeaderHolder(itemView) {

        private val titleView = itemView.findViewById<TextView>(R.id.tvTitle)
        private val descView = itemView.findViewById<TextView>(R.id.tvDesc)
        private val iconView = itemView.findViewById<ImageView>(R.id.ivImage)
        private val appIconView = itemView.findViewById<ImageView>(R.id.ivAppIcon)
        private val appNameView = itemView.findViewById<TextView>(R.id.tvAppName)

        override fun onBind(pos: Int, item: Variant.Map) {
            super.onBind(pos, item)
            // Binding needs layout_type 7 and a non-empty msg_content of Variant type 6; otherwise
            // an error is logged and the row keeps what it showed from its last bind.
            if (item.has("layout_type") && item.getInt("layout_type") == 7 &&
                item.has("msg_content") &&
                item.get("msg_content").type() == 6 &&
                item.get("msg_content").asList().sizeDeprecated() != 0
            ) {
                // Only the first content entry is read, and it must be of Variant type 7 to be
                // read as a map; otherwise the bind stops after logging, before the click listener
                // is set.
                val contentData = item.get("msg_content").asList().get(0)
                if (contentData.type() != 7) {
                    LoggerHolder.log(
                        1,
                        LogTag.DEFAULT.name,
                        "chat record list item msg_content data invalid",
                        null,
                        "ChatRecordListView.kt",
                        "onBind",
                        254
                    )
                    return
                }
                val data = contentData.asMap()
                // Missing keys show empty text, so a reused row never keeps text from the item it
                // showed before.
                titleView.text = if (data.has("title")) data.getString("title") else ""
                descView.text = if (data.has("description")) data.getString("description") else ""
                appNameView.text =
                    if (data.has("icon_name")) data.getString("icon_name") else ""

                // The image view is shown only for a non-empty value of Variant type 2 and loaded
                // with Glide; otherwise it is hidden. icon_url below follows the same rule.
                if (data.has("image") &&
                    data.get("image").type() == 2 &&
                    data.get("image").asString().length > 0
                ) {
                    iconView.visibility = View.VISIBLE
                    val req = Glide.with(iconView)
                        .load(data.getString("image"))
                    req.into(iconView)
                } else {
                    iconView.visibility = View.GONE
                }

                if (data.has("icon_url") &&
                    data.get("icon_url").type() == 2 &&
                    data.get("icon_url").asString().length > 0
                ) {
                    appIconView.visibility = View.VISIBLE
                    val req = Glide.with(appIconView)
                        .load(data.getString("icon_url"))
                    req.into(appIconView)
                } else {
                    appIconView.visibility = View.GONE
                }

                // A tap anywhere on the card sends the original item to Callback.onItemClick.
                itemView.setOnClickListener { v -> onOpenAppClick(item, v) }
                updateSendFailView(
                    item.getInt("message_status"),
                    item.getBoolean("msg_is_self")
                )
            } else {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "chat record list item open app data invalid",
                    null,
                    "ChatRecordListView.kt",
                    "onBind",
                    249
                )
            }
        }

        private fun onOpenAppClick(item: Variant.Map, v: View?) {
            callback?.onItemClick(item)
        }

        private fun updateSendFailView(messageStatus: Int, isSelf: Boolean) {
            val sendFailView = itemView.findViewById<View>(R.id.layoutSendFail)
            when (messageStatus) {
                2 -> sendFailView.setVisibility(View.GONE)
                3 -> sendFailView.setVisible(isSelf)
            }
        }
    }

    private inner class ImageHolder(itemView: View) : HeaderHolder(itemView) {

        /**
         * ChatImageInfo.fromVariant returns a list, and bindImage shows only its first entry.
         */
        override fun onBind(pos: Int, item: Variant.Map) {
            super.onBind(pos, item)

            bindImage(ChatImageInfo.fromVariant(item))

            updateImageStatus(
                item.getInt("message_status"),
                item.getBoolean("msg_is_self")
            )
        }

        /**
         * Picks the image source in priority order: a usable local file, then a finished download,
         * then the remote thumbnail with a progress indicator, and finally the damaged-thumbnail
         * drawable with an error state. The click listener is cleared first so a reused row never
         * keeps the previous image's handler; in the thumbnail path it is set only after the
         * thumbnail loads.
         */
        private fun bindImage(dataList: ArrayList<ChatImageInfo>) {
            val chatImageInfo = dataList.firstOrNull()
            // An empty list returns early and leaves the row's image views as they were.
            chatImageInfo ?: return

            val ivMsgImage = itemView.findViewById<MaskImageView>(R.id.ivMsgImage)
            val progressLayout = itemView.findViewById<LinearLayout>(R.id.progressRecord)
            ivMsgImage.setOnClickListener(null)

            if (chatImageInfo.isLocalAvailable() && chatImageInfo.localPath().length > 0) {
                progressLayout.visibility = View.GONE
                ChatImageLoader.loadImage(
                    context,
                    ivMsgImage,
                    chatImageInfo.localPath(),
                    chatImageInfo.localWidth(),
                    chatImageInfo.localHeight()
                )
                ivMsgImage.setOnClickListener { v -> onLocalImageClick(chatImageInfo, v) }
            } else {
                val loadType = chatImageInfo.downloadState()
                // downloadState is compared with ChatImageLoader.downloadedStatus(); a downloaded
                // state with an empty path falls through to the thumbnail branch.
                if (loadType == ChatImageLoader.downloadedStatus() &&
                    chatImageInfo.downloadedPath().length > 0
                ) {
                    progressLayout.visibility = View.GONE
                    ChatImageLoader.loadImage(
                        context,
                        ivMsgImage,
                        chatImageInfo.downloadedPath(),
                        chatImageInfo.width(),
                        chatImageInfo.height()
                    )
                    ivMsgImage.setOnClickListener { v -> onRemoteImageClick(chatImageInfo, v) }
                } else if (chatImageInfo.thumbnailUrl().length > 0) {
                    progressLayout.visibility = View.VISIBLE
                    ChatImageLoader.showLoading(progressLayout)
                    Glide.with(context)
                        .load(chatImageInfo.thumbnailUrl())
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning true tells Glide the failure is handled, so it does
                                // not apply its own error drawable over ic_thumb_damaged.
                                progressLayout.visibility = View.GONE
                                ivMsgImage.setImageResource(R.drawable.ic_thumb_damaged)
                                ChatImageLoader.showError(ivMsgImage)
                                return true
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide set the drawable on the target
                                // itself. The view is sized to the full image's width and height,
                                // not the thumbnail's, and only from here do taps report the image
                                // through onLocalImageClick.
                                progressLayout.visibility = View.GONE
                                ChatImageLoader.setViewSize(
                                    ivMsgImage,
                                    chatImageInfo.width(),
                                    chatImageInfo.height()
                                )
                                ivMsgImage.setOnClickListener { v: View? ->
                                    onLocalImageClick(
                                        chatImageInfo,
                                        v
                                    )
                                }
                                return false
                            }
                        })
                        .into(ivMsgImage)
                } else {
                    progressLayout.visibility = View.GONE
                    ivMsgImage.setImageResource(R.drawable.ic_thumb_damaged)
                    ChatImageLoader.showError(ivMsgImage)
                }
            }
        }

        /**
         * Status 2 shows the image and hides the fail indicator; status 3 shows both only for own
         * messages, so a status-3 message from someone else hides its image. Other statuses change
         * nothing.
         */
        private fun updateImageStatus(messageStatus: Int, isSelf: Boolean) {
            val ivMsgImage = itemView.findViewById<MaskImageView>(R.id.ivMsgImage)
            val sendFailView = itemView.findViewById<View>(R.id.layoutSendFail)
            when (messageStatus) {
                2 -> {
                    ivMsgImage.setVisibility(View.VISIBLE)
                    sendFailView.setVisibility(View.GONE)
                }
                3 -> {
                    ivMsgImage.setVisible(isSelf)
                    sendFailView.setVisible(isSelf)
                }
            }
        }

        /**
         * Both click paths end in the same callback call through openImage.
         */
        private fun onRemoteImageClick(chatImageInfo: ChatImageInfo, v: View?) {
            openImage(chatImageInfo)
        }

        private fun onLocalImageClick(chatImageInfo: ChatImageInfo, v: View?) {
            openImage(chatImageInfo)
        }

        private fun openImage(chatImageInfo: ChatImageInfo) {
            callback?.onImageClick(chatImageInfo)
        }

    }

    /**
     * File row with transfer progress and a long-press menu. menu holds the last ChatMessageMenu
     * created, and detachListener dismisses it when the anchor view leaves the window, e.g. when
     * the row scrolls off and is detached.
     */
    private inner class FileHolder(itemView: View) : HeaderHolder(itemView) {
        private var menu: ChatMessageMenu? = null
        private val detachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                menu?.dismissMenu()
            }
        }

        override fun onBind(pos: Int, item: Variant.Map) {
            super.onBind(pos, item)
            // The DeviceInfo built from the item becomes the file layout's tag and is also passed
            // to the menu on long press.
            val deviceInfo = buildTag(item)
            bindFile(ChatFileInfo.fromVariant(item), item, deviceInfo)
        }

        fun bindFile(fileInfo: ChatFileInfo, item: Variant.Map, tag: DeviceInfo) {
            val tvRecordFileName = itemView.findViewById<TextView>(R.id.tvRecordFileName)
            val ivRecordFile = itemView.findViewById<ImageView>(R.id.ivRecordFile)
            val tvRecordFileSize = itemView.findViewById<TextView>(R.id.tvRecordFileSize)
            val recordFileLayout = itemView.findViewById<ConstraintLayout>(R.id.recordFileLayout)
            val recordProgress = itemView.findViewById<ProgressBar>(R.id.recordProgress)

            // progress() is scaled by 100 and truncated, e.g. 0.427 sets 42; the bar is visible
            // only while isTransferring() is true.
            recordProgress.setProgress((fileInfo.progress() * 100).toInt())
            recordProgress.setVisible(fileInfo.isTransferring())
            ivRecordFile.background = FileIconProvider.getFileIcon(itemView.context, fileInfo.fileType())
            tvRecordFileName.text = fileInfo.fileName()
            tvRecordFileSize.text = fileInfo.fileSizeText()
            // Taps send the original item to Callback.onFileClick.
            recordFileLayout.setOnThrottleClickListener {
                callback?.onFileClick(item)
            }
            recordFileLayout.tag = tag
            recordFileLayout.setOnLongClickListener { v ->
                onFileLongClick(recordFileLayout, tag, v)
            }
        }

        /**
         * Highlights the file background, records the row as selected and rebinds it, then builds
         * the menu; returns true to consume the long press.
         */
        private fun onFileLongClick(
            recordFileLayout: ConstraintLayout,
            tag: DeviceInfo,
            v: View?
        ): Boolean {
            updateSelectedBackground(true, recordFileLayout)
            selectedPosition = this.layoutPosition
            adapterImpl.notifyItemChanged(selectedPosition)
            showMenu(recordFileLayout, tag)
            return true
        }

        private fun updateSelectedBackground(selected: Boolean, clickView: View) {
            if (selected) {
                clickView.setBackgroundResource(R.drawable.chat_message_file_select_bg)
            } else {
                clickView.setBackgroundResource(R.drawable.chat_message_file_bg)
            }
        }

        /**
         * A new ChatMessageMenu is built on each long press. It is shown only when it calls
         * updateMenuItems with its items, and selecting any item just dismisses it. The message id
         * is passed through deselectMessage. The detach listener is removed before being added so
         * repeated long presses on one anchor register it only once. Dismissal restores the normal
         * background.
         */
        private fun showMenu(anchorView: View, tagInfo: DeviceInfo) {
            menu = ChatMessageMenu(context, 0)
            menu?.setMenuItemCallback(object : MenuActionListener {
                override fun onMenuItemSelected(info: Variant.Map) {
                    menu?.dismissMenu()
                }

                override fun updateMenuItems(itemList: Variant.List) {
                    menu?.showMenu(anchorView, itemList)
                }
            })
            menu?.deselectMessage(tagInfo.msgId)
            anchorView.removeOnAttachStateChangeListener(detachListener)
            anchorView.addOnAttachStateChangeListener(detachListener)
            menu?.setDismissListener(object : ChatMessageMenu.DismissListener {
                override fun onDismiss() {
                    updateSelectedBackground(false, anchorView)
                }
            })
        }

        /**
         * A missing msg_id becomes an empty string and a missing message_status becomes 0;
         * msg_type and msg_is_self are read without a presence check.
         */
        private fun buildTag(item: Variant.Map): DeviceInfo {
            val msgType = item.getInt("msg_type")
            val id = if (item.has("msg_id")) item.getString("msg_id") else ""
            val messageStatus =
                if (item.has("message_status")) item.getInt("message_status") else 0
            return DeviceInfo(
                item,
                item.getBoolean("msg_is_self"),
                id,
                msgType,
                messageStatus
            )
        }
    }

    /**
     * Typed view of the adapter set in init; every list operation in this class goes through it.
     */
    private val adapterImpl: AdapterImpl
        get() = adapter as AdapterImpl

    /**
     * Maps each item to a view type and builds the matching holder.
     */
    private inner class AdapterImpl : BaseRecyclerAdapter<Variant.Map>() {

        /**
         * msg_type 1 comes before layout_type and gives the tip type 0. Otherwise layout_type 4
         * gives image (1), 7 open-app (3) and 8 file (4); a missing, 0 or other layout_type falls
         * back to the text message type 2. Example: msg_type 3 with layout_type 8 gives 4, so
         * FileHolder is used.
         */
        override fun getItemViewType(position: Int): Int {
            val map = getItem(position)
            if (map.has("msg_type") && map.get("msg_type").asInt() == 1) return 0

            if (!map.has("layout_type")) return 2

            when (map.getInt("layout_type")) {
                0 -> return 2
                4 -> return 1
                8 -> return 4
                7 -> return 3
            }

            return 2
        }

        /**
         * Any view type outside 1 to 4, which getItemViewType yields only as 0, builds a TipHolder
         * from a standalone layout without the shared container or header.
         */
        override fun createHolder(inflater: ViewInflater, viewType: Int): BaseViewHolder<Variant.Map> {
            return when (viewType) {
                1 -> ImageHolder(inflateItem(inflater, R.layout.chat_record_item_part_image))

                2 -> MessageHolder(inflateItem(inflater, R.layout.chat_record_item_part_message))

                3 -> OpenAppHolder(inflateItem(inflater, R.layout.chat_record_item_part_open_app))

                4 -> FileHolder(inflateItem(inflater, R.layout.chat_record_item_part_file))

                else -> TipHolder(inflater.inflate(R.layout.chat_record_item_tip))
            }
        }

        /**
         * Inflates a fresh container and swaps its ViewStub for the given inner layout, so the
         * returned view holds both layouts; since each call inflates a new container, the stub is
         * inflated only once.
         */
        private fun inflateItem(inflater: ViewInflater, innerLayoutResId: Int): View {
            val contentView = inflater.inflate(R.layout.chat_record_item_container)
            val stubContent = contentView.findViewById<ViewStub>(R.id.stubContent)
            stubContent.setLayoutResource(innerLayoutResId)
            stubContent.inflate()
            return contentView
        }
    }

}
