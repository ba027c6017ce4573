/*
 * A text view bound to a view model. When the view model pushes a chat-member label name, the view
 * passes that string to the hosting in-meeting activity.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity

@WemeetModule(name = "app")
class SelectUserNameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 92

    @VMProperty(name = 130077)
    open fun onChatMemberLableNameChanged(label: Variant) {
        // Only a valid label reaches the activity, so an invalid one leaves the current name in
        // place. The view must sit inside an InMeetingActivity, whose updateChatMemberLabelName
        // receives the label as a string.
        if (label.isValid()) {
            var activity = getActivity()
            (activity as InMeetingActivity).updateChatMemberLabelName(label.asString())
        }
    }
}
