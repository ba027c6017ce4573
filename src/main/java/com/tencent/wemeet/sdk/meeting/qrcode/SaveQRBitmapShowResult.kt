/*
 * Shows a short toast saying whether saving the meeting QR code image worked, then sends the
 * outcome as an integer result to the view model of the given MeetingQRCodeView. The outcome is
 * fixed when the object is built, so each call to show() repeats the same toast and the same
 * result.
 */
package com.tencent.wemeet.sdk.meeting.qrcode

import android.widget.Toast
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.meeting_qrcode_share.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.uikit.toast.WmToast

internal class SaveQRBitmapShowResult(private val view: MeetingQRCodeView, private val success: Boolean) {
    fun show() {
        // Shows the outcome and reports it to the view model (0 = saved, 3 = failed)
        if (success) {
            // The text comes from the view's context, but the toast is built on the application
            // context.
            WmToast.makeText(AppGlobals.application, view.context.getString(R.string.qr_code_save_success), Toast.LENGTH_SHORT).show()
            // Event WRViewModel.Action_MeetingQrcodeShare_kMapSaveQrcodeImage gets result 0 on success; the failure branch sends 3 for the same
            // event.
            view.getViewModel().handle(WRViewModel.Action_MeetingQrcodeShare_kMapSaveQrcodeImage, Variant.newMap().apply {
                set("MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult", 0)
            })
        } else {
            // Failure uses its own message string.
            WmToast.makeText(AppGlobals.application, view.context.getString(R.string.qr_save_img_fail), Toast.LENGTH_SHORT).show()
            // Both branches send the same action; only the integer differs, so the view model can
            // tell the two apart by that field alone.
            view.getViewModel().handle(WRViewModel.Action_MeetingQrcodeShare_kMapSaveQrcodeImage, Variant.newMap().apply {
                set("MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult", 3)
            })
        }
    }
}
