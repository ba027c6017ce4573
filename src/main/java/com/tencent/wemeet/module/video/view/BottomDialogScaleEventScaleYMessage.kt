/*
 * Formats the stored progress only on invoke; a progress of 0.5f yields
 * "onBottomDialogScaleEvent_scaleY:0.5".
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class BottomDialogScaleEventScaleYMessage(private val progress: Float) : Function0<String> {
    override fun invoke(): String = "onBottomDialogScaleEvent_scaleY:${progress}"
}
