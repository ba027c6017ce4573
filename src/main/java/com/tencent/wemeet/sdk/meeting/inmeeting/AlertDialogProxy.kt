/*
 * Stands in for an alert dialog that is built lazily from the activity the first time it is shown.
 * show asks the activity's picture-in-picture controller whether that mode is on; if so, showing
 * is queued as a popup job instead of happening at once. Before the dialog exists, update merges
 * the new entries into the stored params used to build it; afterwards it forwards straight to the
 * built dialog.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

class AlertDialogProxy(
    private val activity: InMeetingActivity,
    private val listener: StatefulViewModel.UIActionListener,
    param: Variant.Map
) : StatefulViewModel.IAlertDialog {
    private var dialog: StatefulViewModel.IAlertDialog? = null

    private var params = param.copy()

    private fun showDialog() {
        if (dialog == null) {
            dialog = activity.buildAlert(listener, params)
        }
        dialog?.show()
    }

    override fun dismiss() {
        dialog?.dismiss()
    }

    override fun show() {
        val pipController = activity.getPipController()
        if (pipController.isInPipMode()) {
            // 当前是画中画小窗模式
            pipController.enqueuePopupToastJob {
                showDialog()
            }
        } else {
            showDialog()
        }
    }

    override fun update(params: Variant) {
        dialog?.update(params) ?: run {
            for (entry in params.asMap()) {
                this.params[entry.key] = entry.value
            }
        }
    }

}
