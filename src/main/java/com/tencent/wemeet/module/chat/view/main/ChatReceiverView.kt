package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.tencent.wemeet.module.chat.view.base.ChatReceiverViewBase
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * The receiver row above the meeting chat's input: whom the next message goes to, with the
 * corner tip shown. Tapping [receiverNameView] picks another receiver.
 */
@WemeetModule(name = "chat")
class ChatReceiverView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : ChatReceiverViewBase(ctx, attrs, style) {

    val receiverNameView: TextView
        get() = binding.receiverName

    override fun shouldShowCornerTip(): Boolean = true

    override fun getSendToTextColor(): Int = com.tencent.wemeet.sdk.util.R.color.wm_color_text_secondary
}
