/*
 * Handles a completed QR share. It logs it, deletes the file at shareParam.path when a path is
 * set, and reports success for this share action to the view.
 */
package com.tencent.wemeet.sdk.meeting.qrcode

import android.text.TextUtils
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

internal class ShareQrCodeSuccess(
    private val shareParam: SharingParams,
    private val view: MeetingQRCodeView,
    private val shareAction: Int
) : () -> Unit {
    override fun invoke() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "QRCode share COMPLETE for action : $shareAction", null,
            "MeetingQRCodeView.kt", "invoke", 604)
        if (!TextUtils.isEmpty(shareParam.path)) {
            File(shareParam.path).delete()
        }
        // Unlike the cancel and error handlers, this passes no reason string.
        view.reportShareMeetingResult(true, shareAction)
    }
}
