/*
 * ConstraintLayout registered under the schedule_meeting module that binds to a view model through
 * MVVMViewGroup; its only own behaviour is to supply the metadata naming which view model it uses.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

@WemeetModule(name = "schedule_meeting")
class MeetingInfoPrecipitationView : ConstraintLayout, MVVMViewGroup<MeetingInfoPrecipitationView> {

    /**
     * These three constructors match the standard View constructors, so the layout can be built in
     * code or inflated from XML with attributes and a default style.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /*****************************override***********************************/
    override val viewModelMetadata: ViewModelMetadata get() {
        // A new metadata object is built on every read of this property.
        return ViewModelMetadata(775227917)
    }
}
