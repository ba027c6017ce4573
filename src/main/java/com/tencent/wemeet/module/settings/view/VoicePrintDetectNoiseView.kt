/*
 * Shows a voice-print noise-check screen as a constraint layout driven by a view model. Each
 * @VMProperty method receives a Variant from the view model and does one of these: sets the title
 * or retry text, shows the failure views, asks for the microphone permission, or opens the
 * recording activity. Clicks on the retry and back views come back through onClick, which either
 * sends an action code to the view model or finishes the host activity. The binding is only
 * created in onFinishInflate, so every property handler depends on inflation having finished
 * before the view model pushes data. The failure views start hidden, appear only when a
 * noisy-environment result arrives, and are hidden again on retry.
 */
package com.tencent.wemeet.module.settings.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.settings.databinding.VoicePrintDetectNoiseBinding
import com.tencent.wemeet.module.settings.activity.VoicePrintRecodActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import app.torvirio.MVVMViewUtils as ViewEventDispatcher
import com.tencent.wemeet.sdk.util.AppInfoUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible

/**
 * 声纹噪音检测页
 */
@WemeetModule(name = "settings")
class VoicePrintDetectNoiseView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>,
    View.OnClickListener {

    /**
     * Assigned in onFinishInflate; any handler that reads it before then would throw an
     * uninitialized-property exception.
     */
    private lateinit var binding: VoicePrintDetectNoiseBinding
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VoicePrintDetectNoiseBinding.bind(this)
        // Both the retry and back views send their taps to this view's onClick through the
        // throttled listener, which guards against rapid repeat taps.
        binding.tvRetryDetectNoise.setOnThrottleClickListener(this)
        binding.ivBack.setOnThrottleClickListener(this)
        // The failure content, icon and retry button stay hidden until a noisy-environment result
        // arrives.
        hideDetectNoiseFailViews()
    }
    /**
     * 噪音检测UI
     * Field(kStringTitle) : xString
     * 声纹噪音检测噪音检测界面 ：标题
     * */
    @VMProperty(name = 399597)
    fun onDetectNoiseUI(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "voice_print_detect_noise" + " , data=" + data, null,
            "VoicePrintDetectNoiseView.kt", "onDetectNoiseUI", 46
        )
        // Only the title changes here; the failure views keep whatever visibility they already
        // have.
        binding.tvDetectNoiseTitle.text =
            data.getString("VoicePrintDetectNoiseDetectNoiseUIFields_kStringTitle")
    }

    /**
     * 显示设备麦克风不可用
     * */
    @VMProperty(name = 805989)
    fun onShowMediaNotAccessible(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "voice_print_detect_noise" + " , data=" + data, null,
            "VoicePrintDetectNoiseView.kt", "onShowMediaNotAccessible", 52
        )

        // The app name fills the placeholder in the microphone rationale text, and the settings
        // label is read from the same host activity.
        val appName = AppInfoUtil.getAppName(ViewEventDispatcher.getBaseActivity(this@VoicePrintDetectNoiseView))
        val description = ViewEventDispatcher.getBaseActivity(this@VoicePrintDetectNoiseView)
            .getString(R.string.permission_mic_rationale, appName)
        val settings =
            ViewEventDispatcher.getBaseActivity(this@VoicePrintDetectNoiseView).getString(R.string.permission_mic_settings)
        (getActivity() as BaseActivity).requestPermission(
            Manifest.permission.RECORD_AUDIO, description, settings,
            object : BaseActivity.PermissionCallback {
                // The grant result is not acted on here; the view model gets one code when the
                // permission is denied and another when it is granted, and it decides what happens
                // next.
                override fun onPermissionResult(granted: Boolean) {
                    if(!granted){
                        getViewModel().handle(478566)
                    } else {

                        getViewModel().handle(454646)
                    }
                }
            })
    }
    /**
     * 是否进行噪音检测
     * */
    @VMProperty(name = 934163)
    fun onIsNoiseDetection(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "voice_print_detect_noise" + " , data=" + data, null,
            "VoicePrintDetectNoiseView.kt", "onIsNoiseDetection", 82
        )
    }

    /**
     * 噪音环境UI
     * Field(kStringRecheckTitle) : xString
     * 重新检测
     *
     * Field(kStringTitle) : xString
     * 标题
     *
     * Field(kStringContent) : xString
     * 内容
     * */
    @VMProperty(name = 779240)
    fun onNoisyEnvironmentUI(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "voice_print_detect_noise" + " , data=" + data, null,
            "VoicePrintDetectNoiseView.kt", "onNoisyEnvironmentUI", 87
        )
        // The retry label, title and failure content all come from the same map, then the failure
        // group is made visible so the user can start a recheck.
        binding.tvRetryDetectNoise.text =
            data.getString("VoicePrintDetectNoiseNoisyEnvironmentUIFields_kStringRecheckTitle")
        binding.tvDetectNoiseTitle.text =
            data.getString("VoicePrintDetectNoiseNoisyEnvironmentUIFields_kStringTitle")
        binding.tvDetectNoiseFailContent.text =
            data.getString("VoicePrintDetectNoiseNoisyEnvironmentUIFields_kStringContent")

        showDetectNoiseFailViews()
    }

    /**
     * gone removes the three views from the layout, so the constraint layout reflows instead of
     * leaving blank space.
     */
    private fun hideDetectNoiseFailViews(){
        binding.tvDetectNoiseFailContent.gone()
        binding.ivDetectNoiseFailIcon.gone()
        binding.tvRetryDetectNoise.gone()
    }

    private fun showDetectNoiseFailViews(){
        binding.tvDetectNoiseFailContent.visible()
        binding.ivDetectNoiseFailIcon.visible()
        binding.tvRetryDetectNoise.visible()
    }
    /**
     * 跳转录音界面
     * */
    @VMProperty(name = 644443)
    fun onNavigateToRecord(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "voice_print_detect_noise" + " , data=" + data, null,
            "VoicePrintDetectNoiseView.kt", "onNavigateToRecord", 108
        )
        // The recording screen starts before this activity finishes, so leaving the recording
        // screen does not return to the noise check.
        val activity = getActivity()
        activity.startActivity(Intent(getActivity(), VoicePrintRecodActivity::class.java))
        activity.finish()
    }

    override fun onClick(v: View){
        when (v.id){
            // The failure views are hidden first so the old result disappears before the view
            // model runs the recheck.
            com.tencent.wemeet.module.settings.R.id.tvRetryDetectNoise-> {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "voice_print_detect_noise , Action_VoicePrintDetectNoise_kRecheck", null,
                    "VoicePrintDetectNoiseView.kt", "onClick", 118
                )

                //隐藏噪音检测失败UI
                hideDetectNoiseFailViews()

                getViewModel().handle(191466)

            }
            // Back closes the host activity without notifying the view model.
            com.tencent.wemeet.module.settings.R.id.ivBack->{
                getActivity().finish()
            }
        }

    }

    /**
     * Tells the MVVM framework which view model type to bind to this view.
     */
    override val viewModelType: Int get() {
        return 292192569
    }
}
