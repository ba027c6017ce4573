/*
 * Writes the bitmap to the gallery through StorageUtils, under a folder named after the app's
 * package inside the Pictures directory, and returns the helper's success flag unchanged.
 */
package com.tencent.wemeet.sdk.meeting.qrcode

import android.graphics.Bitmap
import android.os.Environment
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.StorageUtils
import java.io.File

internal class SaveQRBitmapSaveAction(
    private val view: MeetingQRCodeView,
    private val bitmap: Bitmap,
    private val name: String
) {
    fun save(): Boolean =
        StorageUtils.saveImageToGallery(
            AppGlobals.application,
            bitmap,
            Environment.DIRECTORY_PICTURES + File.separator + view.context.packageName,
            name
        )
}
