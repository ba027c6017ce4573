/*
 * ConstraintLayout that serves as an MVVM stateful view for app view model 369. Apart from that
 * metadata it only passes onFinishInflate through to the superclass.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

@WemeetModule(name = "screen_share")
class AudioShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    /**
     * Ties this view to app view model 369 through ViewModelMetadata.ofApp.
     */
    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata.ofApp(369)

    override fun onFinishInflate() {
        super.onFinishInflate()
    }
}
