/*
 * Narrows the inherited list provider to ChatRecordMsgListView and passes refresh and listener
 * calls through to it.
 */
package com.tencent.wemeet.module.chat.view.record

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.module.chat.view.main.ChatMessageListContainer
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "chat")
class ChatRecordMsgListViewContainer @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null
) : ChatMessageListContainer(ctx, attrs) {

    /**
     * A null provider stays null; a provider of any other type makes the cast throw.
     */
    override fun getMessageListProvider(): ChatRecordMsgListView? =
        super.getMessageListProvider() as ChatRecordMsgListView?

    fun refreshMessages() {
        messageListProvider?.requestRefresh()
    }

    /**
     * The listener is dropped when no provider exists yet.
     */
    fun setChatRecordMsgListener(listener: RecordViewListener) {
        messageListProvider?.setChatRecordMsgListener(listener)
    }
}
