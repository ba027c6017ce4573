/*
 * Inflates the local-record tips layout into this LinearLayout and starts the record_frame
 * animation on its localRecord child once construction finishes.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.record

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class InMeetingRecordTipsView : LinearLayout {

    /**
     * Only this two-argument constructor exists, so the view can be inflated from XML but not
     * built in code from just a Context.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.item_tips_record_type, this)
        val animation = AnimationUtils.loadAnimation(context, R.anim.record_frame)
        if (!animation.hasStarted()) {
            findViewById<LinearLayout>(R.id.localRecord).startAnimation(animation)
        }
    }

    @WemeetModule(name = "app")
    companion object
}
