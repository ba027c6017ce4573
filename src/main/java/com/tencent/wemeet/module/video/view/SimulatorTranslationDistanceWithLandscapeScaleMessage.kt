/*
 * Formats the Int result with the same label as TranslationDistanceWithLandscapeScaleMessage; 120
 * gives "...:120".
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class SimulatorTranslationDistanceWithLandscapeScaleMessage(private val result: Int) :
    Function0<String> {
    override fun invoke(): String = "getTranslationDistanceWithLandscapeScale:$result"
}
