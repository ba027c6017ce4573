/*
 * Shows a guide dialog driven by a view model. The layout is inflated into this ConstraintLayout
 * at construction. Taps on the confirm button, the cancel button and the delete icon are sent to
 * the view model as numeric action ids. The texts and background image are filled from a map the
 * view model pushes through onReceiveUiData. Cancel and the delete icon send the same id, so the
 * view model cannot tell them apart.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import mediaprocess.binding.GuideDialogBinding
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch

@WemeetModule(name = "media_process")
class BizGuideAlertView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), MVVMStatefulView {

    /**
     * This is inflated with this view as parent while the object is constructed, so the child
     * views it references already exist when onFinishInflate attaches listeners.
     */
    private val binding: GuideDialogBinding = GuideDialogBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The getter builds new metadata on every access, always with the same id, which ties this
     * view to its view model.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(130295028)

    /**
     * Android calls this only when the view is inflated from XML, so a view built in code gets no
     * click handling.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.tvConfirm.setOnThrottleClickListener {
            // Each tap launches its own coroutine, so handle may be suspending and runs within the
            // view model's lifetime.
            viewModelScope.launch {
                viewModel.handle(102164)
            }
        }
        // Cancel and the delete icon below both send 1003467.
        binding.tvCancel.setOnThrottleClickListener {
            viewModelScope.launch {
                viewModel.handle(1003467)
            }
        }
        binding.ivDeleteIcon.setOnThrottleClickListener {
            viewModelScope.launch {
                viewModel.handle(1003467)
            }
        }
    }

    /**
     * The annotation registers this method for view model property 620119. It reads six string
     * fields from the map and applies them to the bound views.
     */
    @VMProperty(name = 620119)
    fun onReceiveUiData(data: Variant.Map) {
        // The whole map is logged at level 6 before any field is read.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$data", null, "BizGuideAlertView.kt", "onReceiveUiData", 33)
        val introductionText = data.getString("ScheduleVirtualBkgPayGuideUIDataFields_kStringIntroductionText")
        val titleText = data.getString("ScheduleVirtualBkgPayGuideUIDataFields_kStringTitle")
        val bannerContent = data.getString("ScheduleVirtualBkgPayGuideUIDataFields_kStringBannerContent")
        val confirmText = data.getString("ScheduleVirtualBkgPayGuideUIDataFields_kStringConfirmText")
        val cancelText = data.getString("ScheduleVirtualBkgPayGuideUIDataFields_kStringCancelText")

        val picUrl = data.getString("ScheduleVirtualBkgPayGuideUIDataFields_kStringPicUrl")
        binding.titleText.setText(titleText)
        binding.guideText.setText(bannerContent)
        binding.subTitleText.setText(introductionText)
        binding.tvConfirm.setText(confirmText)
        binding.tvCancel.setText(cancelText)
        //背景图片
        viewModelScope.launch {
            // Glide shows the placeholder drawable until picUrl loads into the background view.
            Glide.with(context).load(picUrl).placeholder(R.drawable.wm_media_process_bg_vbg_guide).into(binding.background)
        }
    }
}
