/*
 * Turns each chat message the view model binds into one ScreenState entry and appends it to the
 * pending list held by InMeetingInputManager, then tells the manager's listeners to refresh.
 * LivePlayerDiscussionView gives that same list to its ChatListAdapter, so entries added here are
 * the chat rows it shows. The empty-discussion text is passed up to the parent view.
 */
package com.tencent.wemeet.module.chat.view.live

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.meeting.input.InMeetingInputManager
import app.meeting.input.ScreenState
import app.meeting.input.TimestampedText
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "chat")
class LiveChatReceiverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    @VMProperty(name = 159745)
    fun onBindMessageElem(data: Variant.Map) {
        val msgIsSelf =
                data.getBoolean("WatchLiveChatReceiverMessageElemFields_kBooleanMessageMsgIsSelf")
        val msgSender =
                data.get("WatchLiveChatReceiverMessageElemFields_kStringMessageMsgSender").asString()
        val msgContent =
                data.get("WatchLiveChatReceiverMessageElemFields_kStringMessageMsgContent").asList()
        val msgType =
                data.getInteger("WatchLiveChatReceiverMessageElemFields_kIntegerMessageMsgType").toInt()

        // One ScreenState per message: items holds its content pieces, enabled is true for the
        // user's own message, count carries the message type and text holds the sender.
        val itemMap = ScreenState()
        // An empty content list still adds a message entry, only with no items.
        for (msgContentItem in msgContent) {
            val item = msgContentItem.asMap()
            val content = TimestampedText().apply {
                text = item.getString("item_content")
                setTimestamp(item.getInteger("item_type"))
            }
            itemMap.items.add(content)
        }

        itemMap.enabled = msgIsSelf
        itemMap.count = msgType
        itemMap.text = msgSender

        val instance = InMeetingInputManager
        // Append before notifying, because listeners that refresh read this same list and the new
        // entry must already be in it.
        instance.getPendingItems().add(itemMap)
        instance.notifyListenersRefresh()
    }

    @VMProperty(name = 137069)
    fun updateEmptyDiscussion(emptyDiscussion: String) {
        // The direct parent must be a LivePlayerDiscussionView, or this cast throws
        // ClassCastException. Its setter also refreshes the empty-state views.
        val liveChatDiscussionView = parent as LivePlayerDiscussionView
        liveChatDiscussionView.emptyDiscussion = emptyDiscussion
    }

    override val viewModelType: Int
        get() = 834658972

}
