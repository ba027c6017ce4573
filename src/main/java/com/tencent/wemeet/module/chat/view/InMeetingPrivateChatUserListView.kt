package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * The member list of the private-chat member picker (dialog_private_chat_user_select); the
 * picker sets its adapter, layout manager and animator.
 */
@WemeetModule(name = "chat")
class InMeetingPrivateChatUserListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle)
