/*
 * A RelativeLayout paired with a StatefulViewModel through viewModelType; its only behaviour is
 * passing a caller-supplied map to that view model through handle with action 1.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "app")
internal class PrivateChatAuthorityView: RelativeLayout, MVVMView<StatefulViewModel> {

    constructor() : this(null,null,0)
    constructor(context: Context?) : this(context,null,0)
    constructor(context: Context?, attrs: AttributeSet?) : this(context,attrs,0)
    /**
     * Every shorter constructor delegates here with null attributes and zero default style, and
     * the no-argument one also passes a null context.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun sendToViewModel(value: Variant.Map) {
        getViewModel<StatefulViewModel>(this).handle(1,value)
    }

    override val viewModelType get(): Int = 93

}
