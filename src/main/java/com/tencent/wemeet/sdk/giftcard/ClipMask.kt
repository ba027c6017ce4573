/*
 * A view drawn through a hardware layer whose paint uses DST_IN, so it keeps the pixels beneath it
 * only where its own content, such as its background, is opaque.
 */
package com.tencent.wemeet.sdk.giftcard

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

class ClipMask @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : View(ctx, attrs, defStyleAttrs) {

    init {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
        setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

}
