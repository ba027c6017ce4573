package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of the member menu that holds the multi-device icon and its text; children are placed
 * by the layout's android:gravity, which LinearLayout reads itself.
 */
class MultiDeviceIconShowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr)
