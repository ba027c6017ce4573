/*
 * Recycles whatever bitmap the shared reference holds when invoked, ignoring the cause; does
 * nothing if none was stored.
 */
package com.tencent.wemeet.sdk.meeting.qrcode

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

private class SaveQRBitmapRecycler(private val qrBitmap: Ref.ObjectRef<Bitmap?>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        qrBitmap.element?.recycle()
    }
}
