/*
 * A LinearLayout with no content of its own that only declares itself an MVVM view. It reports
 * view model type 154 and adds no children or behavior.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView

@WemeetModule(name = "app")
class CooperationSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 154
}
