/*
 * Hosts the history-list extension inside a ChatRecordView and connects it to that parent.
 * ChatRecordView hands in its listener through setChatRecordMsgListener. When the MVVM framework
 * reports the matching extension child, onChildViewsChangedIterate passes that listener down to
 * the list container and registers the parent as the list's entry. Refresh requests and list
 * lookups go the other way, and the list container is found again on each call by scanning the
 * direct children.
 */
package com.tencent.wemeet.module.chat.view.record

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "chat")
class ChatRecordMsgListExtensionContainer @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null
) : FrameLayout(ctx, attrs), MVVMViewGroup<ChatRecordMsgListExtensionContainer>  {

    /**
     * Built from the host activity's intent extras, so those extras must be present when this view
     * is created; the non-null assertion throws otherwise.
     */
    override val viewParams: Variant = Variant.ofMap(
        "message_conv_id" to activity.intent.extras!!.toVariant().get("meeting_id"),
        "template_type" to 3,
        "history_meeting_type" to activity.intent.extras!!.toVariant().get("history_meeting_type"),
        "meeting_info" to activity.intent.extras!!.toVariant().get("meeting_info")
    ).variant

    /**
     * Checks only direct children and returns the first list container, or null when none has been
     * added yet.
     */
    private fun findMsgListViewContainer() =
        (0 until childCount).asSequence().map { getChildAt(it) }
            .firstOrNull { it is ChatRecordMsgListViewContainer } as? ChatRecordMsgListViewContainer

    private val msgListViewContainer
        get() = findMsgListViewContainer()

    val msgListView: ChatRecordMsgListView?
        get() = findMsgListViewContainer()?.messageListProvider


    fun refreshMsgList() {
        msgListViewContainer?.refreshMessages()
    }

    /**
     * This lateinit field must be set before a matching extension child is reported, because
     * onChildViewsChangedIterate reads it.
     */
    private lateinit var chatRecordMsgListener: RecordViewListener

    fun setChatRecordMsgListener(listener: RecordViewListener) {
        this.chatRecordMsgListener = listener
    }

    override val viewModelMetadata get() = ViewModelMetadata.of(62954174)

    override fun onChildViewsChangedIterate(
        item: ExtensionViewItem,
        parent: ChatRecordMsgListExtensionContainer
    ) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, item.toString(), null,
            "ChatRecordMsgListExtensionContainer.kt", "onChildViewsChangedIterate", 38
        )
        // Only this extension id is wired. Its view is cast to ChatRecordMsgListViewContainer and
        // this container's parent to ChatRecordView, so both must have those types.
        if (item.properties.extensionId() == "extension:chat.record_panel_history_list") {
            (item.view as ChatRecordMsgListViewContainer).let { container ->
                container.setChatRecordMsgListener(chatRecordMsgListener)
                container.messageListProvider?.setEntry(this.parent as ChatRecordView)
            }
        }
        super.onChildViewsChangedIterate(item, parent)
    }
}
