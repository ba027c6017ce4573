/*
 * Shows the in-meeting recording status bar and ties it to a view model. It inflates a layout
 * holding a local recording tips view and a cloud recording view, and passes the cloud view's two
 * button clicks to the view model as actions. Each UI data update picks which child is visible
 * from an idle flag and a record type. Each update also resets or stops the foreground service's
 * record window.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.record_status_bar.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingForegroundService

@WemeetModule(name = "app")
class RecordStatusBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Fixed type number that the MVVM framework uses to bind this view to its view model.
     */
    override val viewModelType get(): Int {
        return 186
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_record_status_bar_view, this)
        findViewById<InMeetingCloudRecordView>(R.id.inMeetingCloudRecordView).apply {
            // The view only forwards clicks: pause becomes the first-button action and stop
            // becomes the second, and the view model decides what they do.
            setButtonClick(object : InMeetingCloudRecordView.CloudRecordActionListener {
                override fun onPauseClick() {
                    // The label makes sure the status bar's own view model is used, and not one
                    // reached through the apply receiver.
                    this@RecordStatusBarView.getViewModel().handle(WRViewModel.Action_RecordStatusBar_kClickFirstButton)
                }

                override fun onStopClick() {
                    this@RecordStatusBarView.getViewModel().handle(WRViewModel.Action_RecordStatusBar_kClickSecondButton)
                }
            })
        }
    }

    @VMProperty(name = WRViewModel.Prop_RecordStatusBar_kMapUiData)
    fun onUiDataUpdate(data: Variant.Map) {
        WeMeetLog.i("Log", "onUiDataUpdate:$data")
        val isIdle = data.getBoolean(770015L)
        WeMeetLog.i("Log", "onUiDataUpdate:$isIdle")

        val recordType = data.getInteger(770016L)
        // This runs on every update, not just when the idle flag changes, so repeated updates
        // repeat the service call.
        if (!isIdle) {
            InMeetingForegroundService.onReset()
        } else {
            InMeetingForegroundService.stopRecordWindow()
        }

        // Idle hides both children whatever the record type is.
        if (isIdle) {
            findViewById<InMeetingRecordTipsView>(R.id.inMeetingLocalRecordTipsView).visibility =
                INVISIBLE
            findViewById<InMeetingCloudRecordView>(R.id.inMeetingCloudRecordView).visibility =
                INVISIBLE
        } else {
            // For example, recordType 4 shows the local tips and hides the cloud view, while 2
            // does the opposite and also hands the cloud view the map's data.
            val recordTypeLocal = 4L
            if (recordType == recordTypeLocal) {
                findViewById<InMeetingCloudRecordView>(R.id.inMeetingCloudRecordView).visibility =
                    INVISIBLE
                findViewById<InMeetingRecordTipsView>(R.id.inMeetingLocalRecordTipsView).visibility =
                    VISIBLE
            } else {
                findViewById<InMeetingRecordTipsView>(R.id.inMeetingLocalRecordTipsView).visibility =
                    INVISIBLE
                findViewById<InMeetingCloudRecordView>(R.id.inMeetingCloudRecordView).visibility =
                    VISIBLE
                findViewById<InMeetingCloudRecordView>(R.id.inMeetingCloudRecordView).setCloudRecordUi(
                    data.copy()
                )
            }
        }
    }
}
