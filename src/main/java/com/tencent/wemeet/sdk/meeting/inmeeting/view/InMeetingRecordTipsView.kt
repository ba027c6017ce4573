/*
 * Inflates the record-status tip layout into this LinearLayout and starts a frame animation on its
 * record icon as soon as the view is built.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.R

/**
 * 会议录制状态显示
 */
class InMeetingRecordTipsView : LinearLayout {
    /**
     * The only constructor takes a non-null AttributeSet, so the view is created by layout
     * inflation or with explicit attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Inflation must come first, so that findViewById below can find recordIcon inside this
        // view.
        inflate(context, R.layout.item_tips_record_type, this)
        val animation = AnimationUtils.loadAnimation(context, R.anim.record_frame)
        if (!animation.hasStarted()) {
            findViewById<ImageView>(R.id.recordIcon).startAnimation(animation)
        }
    }

    companion object
}
