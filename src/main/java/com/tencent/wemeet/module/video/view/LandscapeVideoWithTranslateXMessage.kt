/*
 * Formats the stored translationX on invoke; -20f gives "scaleLandscapeVideoWithTranslateX:-20.0",
 * and the result is never null.
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class LandscapeVideoWithTranslateXMessage(private val translationX: Float) :
    Function0<String?> {
    override fun invoke(): String? = "scaleLandscapeVideoWithTranslateX:$translationX"
}
