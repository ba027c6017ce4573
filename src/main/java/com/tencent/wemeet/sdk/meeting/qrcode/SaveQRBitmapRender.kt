package com.tencent.wemeet.sdk.meeting.qrcode

import android.graphics.Bitmap

internal class SaveQRBitmapRender(private val view: MeetingQRCodeView) {
    /**
     * Captures whichever card matches the current orientation, so it must run on the main thread.
     */
    fun render(): Bitmap =
        view.captureBitmap(if (view.isLandscape()) view.binding.landscapeCard else view.binding.portraitCard)
}
