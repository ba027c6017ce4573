/*
 * A player container that inflates its outer layout into itself during construction, so its
 * children exist as soon as the view is created. It also supplies fixed app-level view model
 * metadata to the MVVM interface.
 */
package com.tencent.wemeet.module.misc.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.tencent.wemeet.module.misc.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

@WemeetModule(name = "misc")
class WebinarTrailInMeetingPlayerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata.ofApp(369)

    init {
        // Passing this as the parent adds the layout's root as a child of this RelativeLayout.
        inflate(context, R.layout.webinar_trail_inmeeting_player_view_outer, this)
    }

}
