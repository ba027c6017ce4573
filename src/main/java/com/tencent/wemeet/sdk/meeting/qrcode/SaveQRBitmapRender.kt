package com.tencent.wemeet.sdk.meeting.qrcode

import android.graphics.Bitmap

internal class SaveQRBitmapRender(private val view: MeetingQRCodeView) {
    /**
     * Captures the layout shown now, as saveQRBitmap does (the plain QR code when isCardMode is
     * set, else the card), so it must run on the main thread.
     */
    fun render(): Bitmap =
        view.captureView(if (view.isCardMode) view.binding.onlyQrCodeContainer else view.binding.qrCodeContainer)
}
