/*
 * Captures the QR layout on the main thread and stores the bitmap in the shared reference, so a
 * recycler can free it later. Then saves it under NonCancellable, so cancellation cannot stop the
 * save or the toast midway.
 */
package com.tencent.wemeet.sdk.meeting.qrcode

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

private class SaveQRBitmapTask(
    private val qrBitmap: Ref.ObjectRef<Bitmap?>,
    private val view: MeetingQRCodeView,
    private val name: String
) {
    suspend fun run() {
        val bitmap = withContext(Dispatchers.Main) { SaveQRBitmapRender(view).render() }
        qrBitmap.element = bitmap
        withContext(NonCancellable) { SaveQRBitmapSaveStep(view, bitmap, name).run() }
    }
}
