/*
 * Handles a failed QR code share. It is passed as a callback that takes a SharingException. It
 * logs the error, shows a toast chosen by the error code, deletes the image file named by
 * shareParam.path if there is one, and then reports the failure to the view with the share action.
 * The steps run in that order, so a throw during the toast step skips both the file deletion and
 * the report.
 */
package com.tencent.wemeet.sdk.meeting.qrcode

import android.text.TextUtils
import android.widget.Toast
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

internal class ShareQrCodeError(
    private val sharing: Sharing,
    private val shareParam: SharingParams,
    private val view: MeetingQRCodeView,
    private val shareAction: Int
) : (SharingException) -> Unit {
    override fun invoke(it: SharingException) {
        LoggerHolder.log(4, LogTag.DEFAULT.name, it.errorMessage, null, "MeetingQRCodeView.kt", "invoke", 617)
        when (it.errorCode) {
            // Error code 3: show the sharing channel's own tip message
            3 -> {
                val msgRes = sharing.toastErrorResId
                // A resource id of zero or less means the channel has no tip of its own. The throw
                // ends invoke here, so the file is kept and no result is reported.
                if (msgRes <= 0) {
                    throw IllegalArgumentException("unknown sharing type: " + it.webpageSharing)
                }
                WmToast.makeText(AppGlobals.application, msgRes, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Any other error code gets the generic share error message.
                WmToast.makeText(AppGlobals.application, R.string.message_center_share_error, Toast.LENGTH_SHORT).show()
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "QRCode share ERROR for action : $shareAction", null,
            "MeetingQRCodeView.kt", "invoke", 628)
        // TextUtils.isEmpty treats both null and "" as empty, so no File is built from a missing
        // path.
        if (!TextUtils.isEmpty(shareParam.path)) {
            // The Boolean returned by delete is ignored, so a file that cannot be removed is left
            // as it is.
            File(shareParam.path).delete()
        }
        // false marks the share as failed. The action and the exception's message go along with
        // it.
        view.reportShareMeetingResult(false, shareAction, it.errorMessage)
    }
}
