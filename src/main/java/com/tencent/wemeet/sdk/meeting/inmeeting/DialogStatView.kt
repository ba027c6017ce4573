/*
 * A plain view that draws nothing and only declares itself as the MVVM view for a
 * StatefulViewModel of type 131.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import kotlin.jvm.JvmOverloads

/**
 * JvmOverloads adds the Context and AttributeSet constructors that layout inflation calls.
 */
class DialogStatView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0) :
    View(ctx, attrs, style), MVVMView<StatefulViewModel> {
    override val viewModelType: Int = 131
}
