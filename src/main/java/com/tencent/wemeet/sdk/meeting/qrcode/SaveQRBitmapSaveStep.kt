/*
 * Runs the gallery write on the IO dispatcher, then hops to the main dispatcher to show the toast
 * and report the result.
 */
package com.tencent.wemeet.sdk.meeting.qrcode

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveQRBitmapSaveStep(
    private val view: MeetingQRCodeView,
    private val bitmap: Bitmap,
    private val name: String
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) { SaveQRBitmapSaveAction(view, bitmap, name).save() }
        // The result is passed from the IO block to the main-thread block.
        withContext(Dispatchers.Main) { SaveQRBitmapShowResult(view, result).show() }
    }
}
