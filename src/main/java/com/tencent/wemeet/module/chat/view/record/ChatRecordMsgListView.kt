/*
 * Record-panel variant of the chat message list that reports back to a RecordViewListener. List
 * updates toggle the empty state and bound UI data goes to the header, while requestRefresh sends
 * an action to the view model.
 */
package com.tencent.wemeet.module.chat.view.record

import android.content.Context
import android.util.AttributeSet
import chat.ui.ChatViewUtils
import com.tencent.wemeet.module.chat.view.main.ChatMessageListView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

/**
 * 聊天消息列表 view。
 */
@WemeetModule(name = "chat")
class ChatRecordMsgListView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : ChatMessageListView(ctx, attrs, style, 0) {

    init {
        ChatViewUtils.setEnabled(false)
    }

    /**
     * Stays null until the container passes one in; until then, updates and UI data are not
     * forwarded.
     */
    private var chatRecordMsgListener: RecordViewListener? = null

    private val metadata = ViewModelMetadata(466849299)

    fun setChatRecordMsgListener(listener: RecordViewListener) {
        this.chatRecordMsgListener = listener
    }

    override fun onUpdateMessageList(data: Variant.Map) {
        super.onUpdateMessageList(data)
        // True means the list is empty. With no adapter, null == 0 is false, so the empty view is
        // hidden.
        chatRecordMsgListener?.setRecording(this.adapter?.itemCount == 0)
    }

    @VMProperty(name = 402513)
    fun onBindUiData(data: Variant.Map) {
        chatRecordMsgListener?.onRecordResult(data)
    }

    fun requestRefresh() {
        viewModel.handle(191407)
    }

    override val viewModelMetadata get() = metadata
}
