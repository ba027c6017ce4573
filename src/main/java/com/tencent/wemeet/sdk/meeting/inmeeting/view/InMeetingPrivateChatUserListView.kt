/*
 * Sets up a RecyclerView as a vertical linear list with item change animations turned off. It has
 * only the two-argument constructor, so it needs a non-null AttributeSet.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class InMeetingPrivateChatUserListView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {
    init {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
    }

    @WemeetModule(name = "app")
    companion object
}
