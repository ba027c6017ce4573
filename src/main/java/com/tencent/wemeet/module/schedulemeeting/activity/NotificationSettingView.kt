/*
 * Shows a full-window notification-setting popup whose content and buttons are driven by a view
 * model. After inflation it binds its child views, registers itself as click handler for three
 * close buttons and the background image, and reshapes the hosting activity's window. The view
 * model pushes UI data, the remaining countdown seconds and an open-settings request through the
 * annotated methods. The data update stores the button location and countdown flag, and each tick
 * reads them to choose the label to write. Closing reports to the view model, then finishes the
 * activity; opening settings also finishes it.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.BitmapSaver
import com.tencent.wemeet.sdk.util.ImageLoadCallback
import com.tencent.wemeet.sdk.util.ImageLoader
import com.tencent.wemeet.sdk.util.NotificationSettingsHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import schedule.binding.NotificationSettingBinding

/**
 * 通知设置弹窗视图
 */
@WemeetModule(name = "schedule_meeting")
class NotificationSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMStatefulView, View.OnClickListener {
    /**
     * Property ids used by the VMProperty annotations below to route view model updates to the
     * matching method.
     */
    companion object {
        private object Property {
            const val kOpenSettings = 153095
            const val kUiDataUpdate = 157155
            const val kTimeTick = 643318
        }
    }

    /**
     * A new metadata object is built from the fixed id on every read.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(176607141)

    // 关闭按钮位置：1、2、3 分别对应 btnClose、btnCloseType2、btnCloseType3
    private var buttonLocation = 1

    /**
     * Stays false until type 1 data enables it, so ticks arriving earlier change nothing.
     */
    private var isCountdown: Boolean = false

    private var countdownTime: Int = 0
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lateinit binding is assigned only here, so the view model callbacks and clicks must
        // not arrive before inflation finishes or the access throws.
        binding = NotificationSettingBinding.bind(this)
        binding.btnClose.setOnThrottleClickListener(this)
        binding.btnCloseType2.setOnThrottleClickListener(this)
        binding.btnCloseType3.setOnThrottleClickListener(this)
        binding.ivBackground.setOnThrottleClickListener(this)
        // setupWindow reaches the hosting activity, so this view has to be inflated inside one.
        setupWindow()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // All three close buttons act the same: report to the view model, then finish the
            // activity.
            R.id.btnClose, R.id.btnCloseType2, R.id.btnCloseType3 -> {
                viewModel.handle(910502)
                activity.finish()
            }
            R.id.ivBackground -> {
                // A background tap only notifies the view model; the activity stays open.
                viewModel.handle(1005294)
            }
        }
    }

    /**
     * 显示倒计时剩余时间
     */
    @VMProperty(name = Property.kTimeTick)
    @SuppressLint("SetTextI18n")
    fun onTimeTick(timeRemaining: Int) {
        if (isCountdown) {
            when (buttonLocation) {
                // Locations 1 and 2 share one label: 7 seconds left shows "7S". A location outside
                // 1 to 3 writes nothing.
                1, 2 -> binding.countdownText12.text = "${timeRemaining}S"
                3 -> binding.countdownText3.text = "${timeRemaining}S"
            }
        }
    }

    /**
     * UI数据更新回调
     */
    @VMProperty(name = Property.kUiDataUpdate)
    fun onUiDataUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting_update]: data=$data", null, "NotificationSettingActivity.kt", "onUiDataUpdate", 78)
        val imagePath = data.getString("NotificationSettingUiDataFields_kStringImagePath")
        val type = data.getInteger("NotificationSettingUiDataFields_kIntegerType").toInt()

        // Type 0 hides only btnClose and the image; the other close buttons and countdown labels
        // keep their current visibility.
        if (type == 0) {
            // 隐藏关闭按钮和背景图，并将背景设为透明
            binding.btnClose.visibility = View.GONE
            binding.ivBackground.visibility = View.GONE
            binding.backgroundView.setBackgroundColor(Color.TRANSPARENT)
        }

        // Only type 1 with an existing file updates the image and buttons; any other type, or a
        // missing file, leaves the layout as it is.
        if (type == 1 && BitmapSaver.isFileExist(imagePath)) {

            val isGif = data.getBoolean("NotificationSettingUiDataFields_kBooleanIsGif")
            if (isGif) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting_update]: image isGif", null, "NotificationSettingActivity.kt", "onUiDataUpdate", 92)
                ImageLoader.loadGif(context, "file://$imagePath", ImageLoadCallback(binding.ivBackground, 0))
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting_update]: image is not Gif", null, "NotificationSettingActivity.kt", "onUiDataUpdate", 97)
                ImageLoader.load(context, "file://$imagePath", ImageLoadCallback(binding.ivBackground, 0))
            }

            // Both values are stored before the visibility switch so later ticks pick the same
            // label the switch shows.
            buttonLocation = data.getInteger("NotificationSettingUiDataFields_kIntegerButtonLocation").toInt()
            isCountdown = data.getBoolean("NotificationSettingUiDataFields_kBooleanIsCountdown")
            if (isCountdown) {
                countdownTime = data.getInteger("NotificationSettingUiDataFields_kIntegerCountdownTime").toInt()
            }
            // Each branch shows exactly one close button and hides the other two. With countdown
            // on, location 1 or 2 shows countdownText12 and 3 shows countdownText3; with it off,
            // both labels hide. A location outside 1 to 3 matches no branch.
            when (buttonLocation) {
                1 -> {
                    binding.btnClose.visibility = View.VISIBLE
                    binding.btnCloseType2.visibility = View.GONE
                    binding.btnCloseType3.visibility = View.GONE
                    if (isCountdown) {
                        binding.countdownText12.visibility = View.VISIBLE
                        binding.countdownText3.visibility = View.GONE
                    } else {
                        binding.countdownText12.visibility = View.GONE
                        binding.countdownText3.visibility = View.GONE
                    }
                }
                2 -> {
                    binding.btnCloseType2.visibility = View.VISIBLE
                    binding.btnClose.visibility = View.GONE
                    binding.btnCloseType3.visibility = View.GONE
                    if (isCountdown) {
                        binding.countdownText12.visibility = View.VISIBLE
                        binding.countdownText3.visibility = View.GONE
                    } else {
                        binding.countdownText12.visibility = View.GONE
                        binding.countdownText3.visibility = View.GONE
                    }
                }
                3 -> {
                    binding.btnCloseType3.visibility = View.VISIBLE
                    binding.btnClose.visibility = View.GONE
                    binding.btnCloseType2.visibility = View.GONE
                    if (isCountdown) {
                        binding.countdownText12.visibility = View.GONE
                        binding.countdownText3.visibility = View.VISIBLE
                    } else {
                        binding.countdownText12.visibility = View.GONE
                        binding.countdownText3.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 打开设置
     */
    @VMProperty(name = Property.kOpenSettings)
    fun openSetting(open: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting]: open=$open", null, "NotificationSettingActivity.kt", "openSetting", 145)
        // The open flag is only logged; true and false both open the system notification settings
        // and close the popup.
        NotificationSettingsHelper.openNotificationSettings(activity)
        activity.finish()
    }

    private lateinit var binding: NotificationSettingBinding

    private fun setupWindow() {
        // 允许窗口绘制系统栏背景
        activity.window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setGravity(Gravity.BOTTOM) // 设置窗口在底部展示
            // Attributes are reassigned so the window applies the edited parameters: full width
            // and height, fully opaque, no dimming behind.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                alpha = 1.0f // 调节窗口不透明度
                dimAmount = 0.00f // 调节背景黑暗度（弹窗弹出后其他非此弹窗的透明区域颜色变化）
            }
            // A touch outside the window bounds finishes the activity.
            activity.setFinishOnTouchOutside(true)
            // A transparent window background lets only this view's own content draw.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
