package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.uikit.widget.button.WMPushButton

/**
 * The send button of the notice editor (notice_main_view's pushBtn): a push button whose view state
 * NoticeMainView switches between disabled and normal as the draft changes.
 */
@WemeetModule(name = "chat")
internal class NoticePushButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WMPushButton(context, attrs)
