package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.util.TimeUtil

/**
 * Text of a meeting duration for the duration picker title: 5_400_000 ms gives
 * "1 <hour unit> 30 <minute unit>"; a zero part is left out unless both are zero.
 */
fun TimeUtil.formatDuration(duration: Long, context: Context): String {
    val hours = duration / 3_600_000L
    val minutes = duration % 3_600_000L / 60_000L
    val parts = ArrayList<String>(2)
    if (hours > 0) {
        parts.add("$hours " + context.getString(R.string.schedule_meeting_hour_unit_title))
    }
    if (minutes > 0 || hours == 0L) {
        parts.add("$minutes " + context.getString(R.string.schedule_meeting_minutes_unit_title))
    }
    return parts.joinToString(" ")
}
