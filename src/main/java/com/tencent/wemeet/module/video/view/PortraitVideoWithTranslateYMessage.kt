/*
 * Formats the stored translationY on invoke; 30f gives "scalePortraitVideoWithTranslateY:30.0",
 * and the result is never null.
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class PortraitVideoWithTranslateYMessage(private val translationY: Float) :
    Function0<String?> {
    override fun invoke(): String? = "scalePortraitVideoWithTranslateY:$translationY"
}
