/*
 * Shows a video resolution label with an optional warning icon, driven by a view model. After
 * inflation it binds its child views and sends root taps to the view model, which pushes a map
 * into updateUiData to set text and visibility. updateUiData uses binding, so onFinishInflate must
 * run first.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import app.video.binding.InMeetingVideoResolutionBinding

@WemeetModule(name = "video")
class InMeetingVideoResolutionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMStatefulView {
    private lateinit var binding: InMeetingVideoResolutionBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding happens here rather than in the constructor because the child views exist only
        // once inflation finishes.
        binding = InMeetingVideoResolutionBinding.bind(this)
        binding.root.setOnClickListener(::onRootClick)
    }

    private fun onRootClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.handle(935460)
    }

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(342432862)
    }

    @VMProperty(name = 1004881)
    fun updateUiData(data: Variant.Map) {
        val id = "InMeetingSwitchResolutionUiDataFields_kStringResolutionText"
        // A map without the text key hides the whole view, whatever the visible flag says.
        if (!data.has(id)) {
            binding.root.visibility = View.GONE
            return
        }
        val resolutionText = data.getString("InMeetingSwitchResolutionUiDataFields_kStringResolutionText")
        val showWarn = data.getBoolean("InMeetingSwitchResolutionUiDataFields_kBooleanShowWarning")
        if (data.getBoolean("InMeetingSwitchResolutionUiDataFields_kBooleanVisible")) {
            binding.root.visibility = View.VISIBLE
            binding.resolutionText.text = resolutionText
            // The icon's visibility changes only on this path; when the root is gone, the icon is
            // hidden with it.
            binding.tipsIcon.visibility = if (showWarn) View.VISIBLE else View.GONE
        } else {
            binding.root.visibility = View.GONE
        }
    }
}
