/*
 * Shows the in-meeting recording status bar, driven by a view model. UI data arriving through
 * onUiDataUpdate shows or hides the recording window through the foreground service controller.
 * The same data chooses between a blinking local-recording tips view and a cloud-recording view.
 * Button events from the cloud view go back to the view model as handle calls. The binding is
 * inflated before init wires the listener, so the listener always finds its child views.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import binding3.RecordStatusBarBinding

/**
 * SDK 通用录制状态视图
 */
@WemeetModule(name = "record")
class RecordStatusBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle), MVVMStatefulView {
    /**
     * Inflated with this view as parent, so the layout's children attach directly to this
     * ConstraintLayout; property initializers and init blocks run in declaration order, so this
     * runs before init uses the binding.
     */
    val binding = RecordStatusBarBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(920206272)

    init {
        // Each cloud-record button event becomes a view-model handle call; for expand changes the
        // inverted flag is sent, so expanding passes false.
        binding.inMeetingCloudRecordView.setButtonClick(object : InMeetingCloudRecordView.ButtonClickListener {
            override fun onPause() {
                getViewModel().handle(1051707)
            }

            override fun onStop() {
                getViewModel().handle(147791)
            }

            override fun onExpandChanged(expanded: Boolean) {
                getViewModel().handle(173002, Variant.ofBoolean(!expanded))
            }
        })
    }

    @VMProperty(name = 738389)
    fun onUiDataUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUiDataUpdate:$data", null, "RecordStatusBarView.kt", "onUiDataUpdate", 50)
        // The field read is the bar-hidden flag, so true here means the bar is hidden and
        // recording has ended, whatever the variable name says.
        val recordIconVisible = data.getBoolean("RecordStatusBarUiDataFields_kBooleanBarHidden")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUiDataUpdate:$recordIconVisible", null, "RecordStatusBarView.kt", "onUiDataUpdate", 52)
        val recordIconType = data.getInteger("RecordStatusBarUiDataFields_kIntegerRecordIconType").toInt()
        if (!recordIconVisible) { // 开始录制
            ModuleBase.inMeetingForegroundServiceCtrl.unhideRecordWindow()
        } else { // 结束录制
            ModuleBase.inMeetingForegroundServiceCtrl.hideRecordWindow()
        }
        if (!recordIconVisible) {//录制中
            // Icon type 4 shows the local tips view; calling stopBlink before startBlink restarts
            // the blink on every update with this type.
            if (recordIconType == 4) {
                binding.inMeetingCloudRecordView.isVisible = false
                binding.inMeetingLocalRecordTipsView.isVisible = true
                binding.inMeetingLocalRecordTipsView.stopBlink()
                binding.inMeetingLocalRecordTipsView.startBlink()
            } else {
                binding.inMeetingLocalRecordTipsView.stopBlink()
                binding.inMeetingLocalRecordTipsView.isVisible = false
                binding.inMeetingCloudRecordView.isVisible = true
                binding.inMeetingCloudRecordView.setCloudRecordUi(data.copy())
            }
        } else {//录制结束
            binding.inMeetingLocalRecordTipsView.stopBlink()
            binding.inMeetingLocalRecordTipsView.isVisible = false
            binding.inMeetingCloudRecordView.isVisible = false
        }
        (parent as ViewGroup?)?.requestLayout()
    }


}
