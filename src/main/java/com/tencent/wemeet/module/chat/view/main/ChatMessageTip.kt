/*
 * Shows a chat tip message as plain text. The view model pushes a map through onUpdateContent, and
 * the tip content string from that map becomes the view's text. The tip always reports itself as
 * neither selectable nor highlightable.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo

/**
 * 聊天消息提示视图
 * 用于显示提示消息内容
 * 继承自AppCompatTextView，实现了MVVMStatefulView和ChatMessageItem
 */
@WemeetModule(name = "chat")
internal class ChatMessageTip @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(ctx, attrs, defStyle), MVVMStatefulView, MessageBaseInfo {
    /**
     * 视图模型元数据
     */
    override val viewModelMetadata = ViewModelMetadata(1123912131)

    /**
     * 更新提示内容
     * 设置显示的文本信息
     */
    @VMProperty(name = 883860)
    fun onUpdateContent(data: Variant.Map) {
        // Each update replaces the whole text with the value of the single tip-content key in the
        // pushed map.
        text = data.getString("ChatTipMessageInfoFields_kStringInfoTipContent")
    }

    // 提示消息始终返回 false
    fun isSelectable(): Boolean = false

    // 提示消息始终返回 false
    fun isHighlightable(): Boolean = false
}
