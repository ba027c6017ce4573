/*
 * Formats translationY with the same label as PortraitVideoWithTranslateYMessage, so both texts
 * look identical.
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class SimulatorPortraitVideoWithTranslateYMessage(private val translationY: Float) :
    Function0<String?> {
    override fun invoke(): String? = "scalePortraitVideoWithTranslateY:$translationY"
}
