/*
 * Displays microphone toolbar text delivered as view-model state (type 30) and mirrors it as the
 * parent's accessibility description.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ToolbarMicTextView(
    ctx: Context,
    attrs: AttributeSet
) : TextView(ctx, attrs), MVVMView<StatefulViewModel> {

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)

        val state = value.getInt("state")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "state: $state", null, "ToolbarMicTextView.kt", "onStateChange", 24)
        val data = value.getMap("data")

        // A missing or empty "text" entry leaves both the shown text and the parent's description
        // unchanged.
        var text = if (data?.has("text") == true) data.getString("text") else ""
        if (!TextUtils.isEmpty(text)) {
            setText(text)
            // The parent is cast to ViewGroup without a check, so this view must sit inside a
            // ViewGroup.
            parent.let {
                (it as ViewGroup).setContentDescription(text)
            }
        }
    }

    override val viewModelType: Int
        get() = 30

    companion object
}
