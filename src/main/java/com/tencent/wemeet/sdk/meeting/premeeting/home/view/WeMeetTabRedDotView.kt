package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.reddot.WeMeetRedDotView

/**
 * The red dot of a home tab item: a WeMeetRedDotView whose path each tab sets through
 * setRedDotPath when it is bound.
 */
class WeMeetTabRedDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WeMeetRedDotView(context, attrs, defStyleAttr)
