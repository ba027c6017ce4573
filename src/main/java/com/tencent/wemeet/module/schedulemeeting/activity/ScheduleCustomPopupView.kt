/*
 * A ConstraintLayout with no behavior of its own, tagged with the schedule_meeting WemeetModule
 * annotation. Every constructor needs a non-null AttributeSet, as XML inflation supplies.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * @Description: schedule_meeting
 */
@WemeetModule(
    name = "schedule_meeting"
)
class ScheduleCustomPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle)
