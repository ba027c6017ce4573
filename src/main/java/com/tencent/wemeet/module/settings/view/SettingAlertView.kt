/*
 * A dialog-style view bound to a stateful view model. It forwards confirm and cancel taps to the
 * view model as action codes. The view model pushes back a map of texts and an optional top image
 * path through onReceiveUiData, and a flag through openSetting. The layout switches between two
 * looks: with a top image the image is shown and the texts are centred, and without one the image
 * is hidden and the texts align to the start.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.NotificationSettingsHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.RoundedCornersTransform
import settings.binding.AlertViewBinding

@WemeetModule(name = "settings")
class SettingAlertView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The binding is a property initialised during construction, so its views already exist
        // when onFinishInflate wires the listeners.
        binding.tvConfirm.setOnClickListener(this::onSureClick)

        binding.tvCancel.setOnClickListener(this::onCancelClick)
    }

    private fun onSureClick(v: View) {
        // Only the action code is sent, and the view model decides the effect; cancel works the
        // same way with its own code.
        viewModel.handle(614627)
    }

    private fun onCancelClick(v: View) {
        viewModel.handle(1017161)
    }

    /**
     * The two-argument inflate places the layout's views directly inside this ConstraintLayout.
     */
    val binding = AlertViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The MVVM framework reads this to pick which view model to bind; the number is used as it
     * stands.
     */
    override val viewModelType: Int
        get() = 372268493


    /**
     * The annotation routes the view model property with this id to this method. Each update
     * overwrites all four texts and the image state together.
     */
    @VMProperty(name = 870052)
    fun onReceiveUiData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive ui data:$data", null, "SettingAlertView.kt", "onReceiveUiData", 49)

        val title = data.getString("SettingActivityAlertUiDataFields_kStringUiDataTitle")
        val content = data.getString(
            "SettingActivityAlertUiDataFields_kStringUiDataContent"
        )
        val sureButtonTitle = data.getString(
            "SettingActivityAlertUiDataFields_kStringUiDataSureButtonTitle"
        )
        val cancelButtonTitle = data.getString(
            "SettingActivityAlertUiDataFields_kStringUiDataCancelButtonTitle"
        )
        val topImagePath = data.getString(
            "SettingActivityAlertUiDataFields_kStringUiDataTopImagePath"
        )

        binding.tvCancel.text = cancelButtonTitle
        binding.tvConfirm.text = sureButtonTitle
        binding.tvSubTitle.text = content
        binding.tvTitle.text = title

        // Example: an empty path "" takes the else branch, so ivBg becomes GONE and both texts
        // align to START.
        if (topImagePath.isNotEmpty()) {
            // only the top corners of the image are rounded
            val options = RequestOptions().transform(
                    CenterCrop(),
                    RoundedCornersTransform(context, DensityUtil.dp2px(20), leftBottom = false, rightBottom = false)
                )
            binding.ivBg.visibility = View.VISIBLE
            Glide.with(context)
                .load(topImagePath)
                .apply(options)
                .into(binding.ivBg)
            // Centring applies only while the image is visible, and the else branch restores START
            // for a later update with no image.
            binding.tvTitle.gravity = Gravity.CENTER
            binding.tvSubTitle.gravity = Gravity.CENTER
        } else {
            binding.ivBg.visibility = View.GONE
            binding.tvTitle.gravity = Gravity.START
            binding.tvSubTitle.gravity = Gravity.START
        }

    }

    @VMProperty(name = 465710)
    fun openSetting(open : Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "open=$open", null, "SettingAlertView.kt", "openSetting", 84)
        // A false value is logged and otherwise ignored.
        if (open) {
            // Uses the activity hosting this view as the starting point for the system
            // notification settings.
            NotificationSettingsHelper.openSystemNotificationSetting(activity)
        }
    }
}
