package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.RetainRemovedDescendantViewGroup

/**
 * LinearLayoutCompat relying on the default RetainRemovedDescendantViewGroup behaviour.
 */
@WemeetModule(name = "app")
class RLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), RetainRemovedDescendantViewGroup {

}
