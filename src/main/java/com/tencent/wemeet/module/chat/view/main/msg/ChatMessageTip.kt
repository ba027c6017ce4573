/*
 * Shows a chat tip message as plain text, fed by a view model that the metadata binds it to. The
 * view model pushes updates through the annotated handler, which copies the tip string out of the
 * map into the text. Taps are routed to the shared outside-input click handling, and the view
 * reports itself as never pinned and never editable.
 */
package com.tencent.wemeet.module.chat.view.main.msg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import chat.ui.ChatViewUtils
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo

@WemeetModule(name = "chat")
class ChatMessageTip @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(ctx, attrs, defStyleAttr), MVVMStatefulView, MessageBaseInfo {
    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(1123912131)

    init {
        // A tap on the tip is treated the same as a click outside the chat input.
        setOnClickListener(::onTipClick)
    }

    private fun onTipClick(view: View) {
        ChatViewUtils.handleInputOutsideClick(this)
    }

    override val isPinned: Boolean
        get() = false

    /**
     * Writes are ignored, so this always reads false.
     */
    override var isEditable: Boolean
        get() = false
        set(value) {}

    @VMProperty(name = 883860)
    fun onUpdateContent(data: Variant.Map) {
        // Only the tip content entry of the pushed map is read; other fields are ignored.
        text = data.getString("ChatTipMessageInfoFields_kStringInfoTipContent")
    }
}
