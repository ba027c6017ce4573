/*
 * Shows a picture-in-picture button whose label comes from a view model named by the metadata
 * below. Once inflated, it binds its child views and sets a throttled click handler. In split
 * multi-window mode the handler shows a toast; otherwise it sends the click action to the view
 * model. The view model pushes the button text back through the annotated property method.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.pip_icon.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import app.video.binding.PipIconBinding
import kotlinx.coroutines.launch

@WemeetModule(name = "video")
class PipIconView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Assigned only in onFinishInflate, so onIconTextChanged throws
     * UninitializedPropertyAccessException if it runs before inflation finishes.
     */
    private lateinit var binding: PipIconBinding

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(186810193)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PipIconBinding.bind(this)
        setOnThrottleClickListener {
            // Picture-in-picture is not offered while the window is split
            if (SplitWindowManager.isInSplitMultiWindow(
                    activity, activity.contentResolver
                )
            ) {
                WmToast.makeText(context, R.string.wm_video_in_meeting_three_fold_split_not_pip).show()
                // Returning here means the view model never receives the click while the window is
                // split.
                return@setOnThrottleClickListener
            }

            viewModelScope.launch {
                viewModel.handle(WRViewModel.Action_PipIcon_kClickPipIcon)
            }
        }
    }

    @VMProperty(name = WRViewModel.Prop_PipIcon_kStringButtonText)
    fun onIconTextChanged(text: String) {
        // The same text goes to contentDescription so accessibility services announce what the
        // label shows.
        contentDescription = text
        binding.text.setText(text)
    }
}
