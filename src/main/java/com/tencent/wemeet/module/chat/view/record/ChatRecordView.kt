/*
 * Record panel built from an inflated binding: a header, a clear button, the list extension
 * container, an empty view and unread tips. It registers itself as the list's RecordViewListener,
 * so the list's updates come back here to set the title, the button text and the empty view.
 */
package com.tencent.wemeet.module.chat.view.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import chat.binding.ChatRecordViewBinding
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.view.main.UnReadTipsView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.R

@WemeetModule(name = "chat")
class ChatRecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RecordViewListener, UnReadTipsView {


    val binding: ChatRecordViewBinding =
        ChatRecordViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Called only from onFinishInflate, so the listener is handed to the container only when this
     * view is inflated from a layout.
     */
    private fun initView() {
        binding.headerView.setDefaultAction(binding.headerView.context)
        binding.btnClear.setOnThrottleClickListener {
            // Goes down through the container to ChatRecordMsgListView.requestRefresh, which sends
            // an action to its view model.
            binding.msgListExtensionContainer.refreshMsgList()
        }
        binding.msgListExtensionContainer.setChatRecordMsgListener(this)
        binding.unReadTips.setOnThrottleClickListener {
            binding.msgListExtensionContainer.msgListView?.dismissPanel()
        }
    }

    override fun onRecordResult(data: Variant.Map) {
        binding.headerView.setMiddleText(data.getString("ChatHistoryListHistoryRecordUiDataFields_kStringHistoryRecordUiDataWindowTitle"))
        binding.headerView.setMiddleTextColor(getColor(R.color.wm_color_text_primary))
        binding.btnClear.text = data.getString("ChatHistoryListHistoryRecordUiDataFields_kStringHistoryRecordUiDataDeleteAllText")
    }

    /**
     * isRecording is true when the list has no items, so true shows the empty view.
     */
    override fun setRecording(isRecording: Boolean) {
        binding.emptyView.visibility = if (isRecording) View.VISIBLE else View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    override fun setUnReadTipsState(unReadTipsVisible: Boolean, content: String) {
        binding.unReadTips.setState(unReadTipsVisible, content)
    }
}
