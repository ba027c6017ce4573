/*
 * Formats the stored Int result on invoke; 120 gives
 * "getSimulatorTranslationDistanceWithPortraitScale:120", a label no other class here uses.
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class SimulatorTranslationDistanceWithPortraitScaleMessage(private val result: Int) :
    Function0<String> {
    override fun invoke(): String = "getSimulatorTranslationDistanceWithPortraitScale:$result"
}
