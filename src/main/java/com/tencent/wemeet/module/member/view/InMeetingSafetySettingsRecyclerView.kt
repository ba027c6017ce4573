package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * The settings list of the in-meeting safety screen (safety_actvity_inmeeting_settings). Its
 * screen reads it as a vertical list that it follows while scrolling; the first commit holds no
 * rows for it, so it lists nothing of its own.
 */
@WemeetModule(name = "member")
class InMeetingSafetySettingsRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    init {
        layoutManager = LinearLayoutManager(context)
    }
}
