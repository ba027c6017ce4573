/*
 * Handles a cancelled QR share. It logs the event, deletes the file at shareParam.path, and
 * reports a failed result to the view with the reason "cancel".
 */
package com.tencent.wemeet.sdk.meeting.qrcode

import android.text.TextUtils
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

private class ShareQrCodeCancel(
    private val shareParam: SharingParams,
    private val view: MeetingQRCodeView,
    private val shareAction: Int
) : () -> Unit {
    override fun invoke() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "QRCode share cancel for action : $shareAction", null,
            "MeetingQRCodeView.kt", "invoke", 611)
        // TextUtils.isEmpty is true for both null and "". Either one skips the delete.
        if (!TextUtils.isEmpty(shareParam.path)) {
            File(shareParam.path).delete()
        }
        view.reportShareMeetingResult(false, shareAction, "cancel")
    }
}
