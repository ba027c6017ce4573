/*
 * Shows a notification-settings prompt as a full-screen, transparent, bottom-anchored popup over
 * its host activity, driven by view-model properties. After inflation it binds its child views,
 * routes all clicks through onClick, and reconfigures the activity window. The view model pushes
 * the image size, the UI data (type, image path, GIF flag, button location, countdown), countdown
 * ticks, and the open-settings signal. Close clicks report an action and finish the activity,
 * while an image click only reports an action and leaves the opening of system settings to
 * openSetting. onUiDataUpdate sets buttonLocation and countdownEnabled, and onTimeTick reads them,
 * so ticks that arrive before a valid UI update are ignored.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.notificaiton_setting.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.NotificationSettingsHelper
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import schedule.binding.NotificationSettingBinding

@WemeetModule(name = "schedule_meeting")
@SuppressLint("ViewConstructor")
class NotificationSettingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMStatefulView, View.OnClickListener {

    /**
     * Assigned in onFinishInflate; any property callback that runs before inflation finishes would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: NotificationSettingBinding

    // button location
    private var buttonLocation: Int = 1
    /**
     * Stays false until onUiDataUpdate receives type 1 with an existing image file and the
     * countdown flag set, so onTimeTick does nothing until then.
     */
    private var countdownEnabled: Boolean = false
    private var countdownTime: Int = 0

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(176607141)
    }

    override fun onFinishInflate() {
        // The supertype is named explicitly so that ConstraintLayout's implementation runs.
        super<ConstraintLayout>.onFinishInflate()
        // Binding to this only works once inflation has attached the child views, which is why it
        // happens here and not in the constructor.
        binding = NotificationSettingBinding.bind(this)
        // All four clickable views share this listener and are told apart by id in onClick; the
        // throttled listener suppresses rapid repeated taps.
        binding.btnClose.setOnThrottleClickListener(this)
        binding.btnCloseType2.setOnThrottleClickListener(this)
        binding.btnCloseType3.setOnThrottleClickListener(this)
        binding.ivBackground.setOnThrottleClickListener(this)
        // Touches the host activity's window, so the view must be inflated inside an activity.
        this.configureWindow()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnClose, R.id.btnCloseType2, R.id.btnCloseType3 -> {
                viewModel.handle(WRViewModel.Action_NotificationSetting_kClickCloseButton)
                // The close action is sent before finish so the view model receives it while the
                // activity is still alive.
                activity.finish()
            }
            R.id.ivBackground -> {
                // The activity is not finished here; that happens in openSetting when the view
                // model answers with the open-settings property.
                viewModel.handle(WRViewModel.Action_NotificationSetting_kClickGoSetting)
            }
        }
    }

    private fun configureWindow() {
        val window = activity.window
        // Lets the window draw behind the system bars, which together with the transparent
        // background below lets the popup cover the whole screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.setGravity(Gravity.BOTTOM)
        val params: WindowManager.LayoutParams = activity.window.attributes
        params.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            alpha = 1.0f
            // A zero dim amount keeps the content behind the popup undimmed.
            dimAmount = 0f
        }
        // The modified attributes are assigned back so that the window applies them.
        activity.window.attributes = params
        activity.setFinishOnTouchOutside(true)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }


    /**
     * Falls back to 280x350 when either key is missing, and returns without touching the layout if
     * the size equals that default or either side is zero, which keeps the XML sizing and avoids
     * dividing by zero. For example, 300x400 at density 2.0 gives a max width of 600 px and a
     * ratio of "0.75".
     */
    @VMProperty(name = WRViewModel.Prop_NotificationSetting_kMapUpdateImageSize)
    fun updateImageSize(data: Variant.Map) {
        var width = 280
        var height = 350
        if (data.has("NotificationSettingUpdateImageSizeFields_kIntegerImageSizeWidth") && data.has("NotificationSettingUpdateImageSizeFields_kIntegerImageSizeHeight")) {
            width = data.getInt("NotificationSettingUpdateImageSizeFields_kIntegerImageSizeWidth")
            height = data.getInt("NotificationSettingUpdateImageSizeFields_kIntegerImageSizeHeight")
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$width $height", null, "NotificationSettingView.kt", "updateImageSize", 150)
        if ((width == 280 && height == 350) || width == 0 || height == 0) {
            return
        }
        val layoutParams = binding.ivBackground.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.matchConstraintMaxWidth = (width * DensityUtil.getDensity()).toInt()
        // A single-number ratio string is read by ConstraintLayout as width divided by height.
        layoutParams.dimensionRatio = "${width.toFloat() / height.toFloat()}"
        // Assigning layoutParams again requests a new layout with the changed constraints.
        binding.ivBackground.layoutParams = layoutParams
    }

    @VMProperty(name = WRViewModel.Prop_NotificationSetting_kMapUiData)
    fun onUiDataUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting_update]: data=$data", null, "NotificationSettingView.kt", "onUiDataUpdate", 73)
        val imagePath = data.getString("NotificationSettingUiDataFields_kStringImagePath")
        val type = data.getInteger("NotificationSettingUiDataFields_kIntegerType").toInt()
        // Type 0 hides the close button and the image, leaving an empty popup.
        if (type == 0) {
            binding.btnClose.visibility = View.GONE
            binding.ivBackground.visibility = View.GONE
            // Color 0 is fully transparent ARGB.
            binding.settingView.setBackgroundColor(0)
        }
        // Only type 1 with an existing file updates the image, buttons and countdown; any other
        // case leaves buttonLocation and countdownEnabled at their previous values.
        if (type == 1 && StorageUtils.fileExists(imagePath)) {
            // GIFs are loaded with loadAsBitmap and other images with loadImage, and both target
            // ivBackground.
            if (data.getBoolean("NotificationSettingUiDataFields_kBooleanIsGif")) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting_update]: image isGif", null, "NotificationSettingView.kt", "onUiDataUpdate", 87)
                GlideImageLoader.loadAsBitmap(
                    context,
                    "file://$imagePath",
                    ImageViewTarget(binding.ivBackground, 0)
                )
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting_update]: image is not Gif", null, "NotificationSettingView.kt", "onUiDataUpdate", 92)
                GlideImageLoader.loadImage(
                    context,
                    "file://$imagePath",
                    ImageViewTarget(binding.ivBackground, 0)
                )
            }
            // Decides which of the three close buttons is shown and which countdown label is used.
            buttonLocation = data.getInteger("NotificationSettingUiDataFields_kIntegerButtonLocation").toInt()
            countdownEnabled = data.getBoolean("NotificationSettingUiDataFields_kBooleanIsCountdown")
            if (countdownEnabled) {
                // Read only when the countdown is on; otherwise the previous value is kept.
                countdownTime = data.getInteger("NotificationSettingUiDataFields_kIntegerCountdownTime").toInt()
            }
            // Locations 1 and 2 show tvCountDownTime, while 3 shows tvCountDownTimeType2. Any
            // other value changes no visibility.
            when (buttonLocation) {
                1 -> {
                    // 按钮位置
                    binding.btnClose.visibility = View.VISIBLE
                    binding.btnCloseType2.visibility = View.GONE
                    binding.btnCloseType3.visibility = View.GONE
                    // 倒计时
                    if (countdownEnabled) {
                        binding.tvCountDownTime.visibility = View.VISIBLE
                        binding.tvCountDownTimeType2.visibility = View.GONE
                    } else {
                        binding.tvCountDownTime.visibility = View.GONE
                        binding.tvCountDownTimeType2.visibility = View.GONE
                    }
                }
                2 -> {
                    // 按钮位置
                    binding.btnClose.visibility = View.GONE
                    binding.btnCloseType2.visibility = View.VISIBLE
                    binding.btnCloseType3.visibility = View.GONE
                    // 倒计时
                    if (countdownEnabled) {
                        binding.tvCountDownTime.visibility = View.VISIBLE
                        binding.tvCountDownTimeType2.visibility = View.GONE
                    } else {
                        binding.tvCountDownTime.visibility = View.GONE
                        binding.tvCountDownTimeType2.visibility = View.GONE
                    }
                }
                3 -> {
                    // 按钮位置
                    binding.btnClose.visibility = View.GONE
                    binding.btnCloseType2.visibility = View.GONE
                    binding.btnCloseType3.visibility = View.VISIBLE
                    // 倒计时
                    if (countdownEnabled) {
                        binding.tvCountDownTime.visibility = View.GONE
                        binding.tvCountDownTimeType2.visibility = View.VISIBLE
                    } else {
                        binding.tvCountDownTime.visibility = View.GONE
                        binding.tvCountDownTimeType2.visibility = View.GONE
                    }
                }
            }
        }
    }

    @VMProperty(name = WRViewModel.Prop_NotificationSetting_kBooleanOpenSystemNotificationSetting)
    fun openSetting(open: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting]: open=$open", null, "NotificationSettingView.kt", "openSetting", 163)
        // The activity is read once, so settings are opened from and finish is called on the same
        // instance.
        val activity = activity
        // The open flag is only logged, so any push of this property, even false, opens system
        // settings and finishes the activity.
        NotificationSettingsHelper.openSystemNotificationSetting(activity)
        activity.finish()
    }

    @VMProperty(name = WRViewModel.Prop_NotificationSetting_kIntegerCountDownTimeRemaining)
    @SuppressLint("SetTextI18n")
    fun onTimeTick(timeRemaining: Int) {
        // Ticks are ignored until a valid UI update has turned the countdown on.
        if (!countdownEnabled) {
            return
        }
        // Writes to the same label that onUiDataUpdate made visible for this location; for
        // example, 5 at location 3 sets tvCountDownTimeType2 to "5S". Other locations update
        // nothing.
        when (buttonLocation) {
            1, 2 -> {
                binding.tvCountDownTime.text = "${timeRemaining}S"
            }
            3 -> {
                binding.tvCountDownTimeType2.text = "${timeRemaining}S"
            }
        }
    }

}
