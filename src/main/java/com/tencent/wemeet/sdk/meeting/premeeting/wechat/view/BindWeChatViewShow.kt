package com.tencent.wemeet.sdk.meeting.premeeting.wechat.view

import android.view.View

/**
 * Shows the bind view; the join screens call it once the view model asks for WeChat binding and
 * never hide it again.
 */
fun BindWeChatView.show() {
    visibility = View.VISIBLE
}
