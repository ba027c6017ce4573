/*
 * A ConstraintLayout that inflates the user list's in-meeting tab layout into itself. The one- and
 * two-argument constructors delegate to the three-argument one, so inflation happens whichever
 * constructor is used.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class MemberInMeetingView : ConstraintLayout {
    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(context, attributeSet, style) {
        // With attachToRoot set to true, the inflated views are added straight under this layout
        // as children.
        LayoutInflater.from(context).inflate(R.layout.fragment_user_list_meeting_tab_inmeeting, this, true)
    }

    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
}
