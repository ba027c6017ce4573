/*
 * Formats translationX with the same label as LandscapeVideoWithTranslateXMessage, so both texts
 * look identical.
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class SimulatorLandscapeVideoWithTranslateXMessage(private val translationX: Float) :
    Function0<String?> {
    override fun invoke(): String? = "scaleLandscapeVideoWithTranslateX:$translationX"
}
