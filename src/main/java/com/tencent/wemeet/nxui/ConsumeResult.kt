package com.tencent.wemeet.nxui

/**
 * Reads the mask the NX engine returns for a pointer event (see
 * NXTouchEventHelper.computePointerMask): bit 0 consumed, bit 1 intercepted.
 */
object ConsumeResult {
    fun isConsumed(mask: Int): Boolean = mask and 1 != 0

    fun isIntercepted(mask: Int): Boolean = mask and 2 != 0
}
