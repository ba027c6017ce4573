/*
 * A view for the speaker enhancement setting that draws the state its view model pushes and sends
 * user actions back as numeric action ids. Each @VMProperty method receives a Variant payload.
 * onBindUIData sets the header title. onItemList fills a switch row and an info row. The remaining
 * handlers log their payload and, except onShowVoiceRecordView, show a microphone permission
 * request or a dialog. The binding is created in onFinishInflate, so onBindUIData and onItemList
 * must not be called before inflation finishes, or the lateinit read throws.
 */
package com.tencent.wemeet.module.settings.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import settings.binding.SpeakerEnhanceSettingBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import app.torvirio.getBaseActivity

@WemeetModule(name = "settings")
class SpeakerEnhanceSettingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    override val viewModelType: Int get() {
        return 333561316
    }

    /**
     * Assigned once in onFinishInflate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: SpeakerEnhanceSettingBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewBinding = SpeakerEnhanceSettingBinding.bind(this)
        // The header's left button closes the whole hosting activity.
        viewBinding.headerView.setLeftClickListener {
            getActivity().finish()
        }
    }

    @VMProperty(
        name = 1071891
    )
    fun onBindUIData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enhance_voice_trace , data=$data", null,
            "SpeakerEnhanceSettingView.kt", "onBindUIData", 39)
        viewBinding.headerView.setMiddleText(data.getString("SpeakerEnhanceUIDataFields_kStringViewTitle"))
    }

    @VMProperty(
        name = 1096611
    )
    /**
     * Entries are positional: index 0 fills the switch row and index 1 fills the info row, and a
     * missing entry hides its row. With a one-item list the switch is filled and itemInfo is
     * hidden; with an empty list both rows are hidden.
     */
    fun onItemList(data: Variant.List) {
        data.forEach {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "enhance_voice_trace , data=$it", null,
                "SpeakerEnhanceSettingView.kt", "onItemList", 45)
        }
        if (data.sizeDeprecated() > 0) {
            val item = data[0]
            viewBinding.itemSettingSwitch.run {
                withChecked(item.asMap().getBoolean("SpeakerEnhanceItemListFields_kBooleanItemEnable"))
                withText(item.asMap().getString("SpeakerEnhanceItemListFields_kStringItemTitle"))
                // The handler reads isChecked() when the click happens and sends that value under
                // the enable key. Each call to onItemList registers a fresh listener on the switch
                // row.
                setCheckBoxClickListener {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "enhance_voice_trace , checked=${isChecked()}", null,
                        "SpeakerEnhanceSettingView.kt", "onItemList\$lambda\$6\$lambda\$5", 52)
                    this@SpeakerEnhanceSettingView.getViewModel().handle(
                        570531, Variant.ofMap(
                            "SpeakerEnhanceSwitchChangeFields_kBooleanEnable" to isChecked()
                        )
                    )
                }
            }
            viewBinding.tvSettingSwitch.text =
                item.asMap().getString("SpeakerEnhanceItemListFields_kStringItemDesc")
        }else{
            viewBinding.itemSettingSwitch.gone()
        }

        if (data.sizeDeprecated() > 1) {
            val item = data[1]

            viewBinding.tvInfoTitle.text = item.asMap().getString("SpeakerEnhanceItemListFields_kStringItemTitle")
            viewBinding.tvInfoState.text = item.asMap().getString("SpeakerEnhanceItemListFields_kStringItemTipText")
            viewBinding.tvInfoAction.text =
                item.asMap().getString("SpeakerEnhanceItemListFields_kStringItemRerecordButtonTitle")
            viewBinding.tvInfoTips.text = item.asMap().getString("SpeakerEnhanceItemListFields_kStringItemDesc")
            // Throttled, so repeated taps on the action text do not each send the action; no
            // payload goes with it.
            viewBinding.tvInfoAction.setOnThrottleClickListener {
                getViewModel().handle(758781)
            }
        }else{
            viewBinding.itemInfo.gone()
        }
    }

    @VMProperty(
        name = 756658
    )
    /**
     * Only logs the payload; nothing on screen changes here.
     */
    fun onShowVoiceRecordView(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enhance_voice_trace , data=$data", null,
            "SpeakerEnhanceSettingView.kt", "onShowVoiceRecordView", 130)

    }

    @VMProperty(
        name = 418535
    )
    fun onShowMediaNotAccessible(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enhance_voice_trace , data=$data", null,
            "SpeakerEnhanceSettingView.kt", "onShowMediaNotAccessible", 82)
        // The app name is formatted into the microphone rationale text, which is shown together
        // with the settings hint if the permission request needs a rationale.
        val appName = PackageUtil.instance.getAppName(getBaseActivity())
        val rationale = getBaseActivity().getString(R.string.permission_mic_rationale, appName)
        val settings = getBaseActivity().getString(R.string.permission_mic_settings)
        // The cast throws ClassCastException if the hosting activity is not a BaseActivity.
        val activity = getActivity() as BaseActivity
        activity.requestPermissionWithRationale(
            Manifest.permission.RECORD_AUDIO,
            rationale,
            settings,
            object : BaseActivity.PermissionCallbacks {
                // Refusal is reported to the view model only from this callback. A grant is sent
                // from onPermissionGranted with a different id, and onPermissionDenied does
                // nothing.
                override fun onPermissionResult(hasGranted: Boolean) {
                    if (!hasGranted) {
                        getViewModel().handle(
                            339439
                        )
                    }
                }

                override fun onPermissionDenied(permission: String, isPermanentlyDenied: Boolean) {
                }

                override fun onPermissionGranted(permission: String) {
                    getViewModel().handle(
                        365577
                    )
                }
            })
    }

    @VMProperty(
        name = 841408
    )
    fun onShowOpenAlert(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enhance_voice_trace , data=$data", null,
            "SpeakerEnhanceSettingView.kt", "onShowOpenAlert", 118)
        // Confirm dialog with one button. Pressing it sends the confirm action, and tapping
        // outside the dialog does not dismiss it.
        WmDialog(context).let {
            it.content(data.getString("SpeakerEnhanceShowOpenAlertFields_kStringTitle"))
            it.positiveBtn(
                data.getString("SpeakerEnhanceShowOpenAlertFields_kStringConfirmButtonText")
            ) { _, _ ->
                getViewModel().handle(
                    384492
                )
            }.setCanceledOnTouchOutside(false)
            it.show()
        }
    }

    @VMProperty(
        name = 200609
    )
    fun onShowNoVoicePrintFileAlert(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enhance_voice_trace , data=$data", null,
            "SpeakerEnhanceSettingView.kt", "onShowNoVoicePrintFileAlert", 109)
        // Informational dialog: its button has no click handler, so pressing it sends nothing to
        // the view model.
        WmDialog(context).let {
            it.content(data.getString("SpeakerEnhanceShowNoVoicePrintFileAlertFields_kStringTitle"))
            it.positiveBtn(
                data.getString("SpeakerEnhanceShowNoVoicePrintFileAlertFields_kStringButtonText")
            )
            it.show()
        }
    }
}
