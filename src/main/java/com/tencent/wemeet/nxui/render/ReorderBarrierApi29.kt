package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import androidx.annotation.RequiresApi

/**
 * From API 29 the reorder and in-order barriers are the public enableZ and disableZ calls.
 */
@RequiresApi(29)
internal object ReorderBarrierApi29 {
    fun insertBarrier(canvas: Canvas, reorder: Boolean) {
        if (reorder) {
            canvas.enableZ()
        } else {
            canvas.disableZ()
        }
    }
}
