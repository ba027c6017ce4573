/*
 * A vertical linear layout that inflates the in-meeting user list tab into itself at construction
 * and exposes the binding, so callers can reach its child views.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

import viewbinding.UserListMeetingTabInMeetingBinding

@WemeetModule(name = "member")
class MemberInMeetingView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, style: Int = 0,
) : LinearLayout(context, attributeSet, style) {

    /**
     * Inflated with this view as the parent, so the layout's views are already children here once
     * the field initializes.
     */
    val binding: UserListMeetingTabInMeetingBinding = UserListMeetingTabInMeetingBinding
            .inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
