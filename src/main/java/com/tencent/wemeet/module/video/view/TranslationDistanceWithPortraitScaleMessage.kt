/*
 * Formats the stored Int result on invoke; 64 gives "getTranslationDistanceWithPortraitScale:64",
 * never null.
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class TranslationDistanceWithPortraitScaleMessage(private val result: Int) :
    Function0<String> {
    override fun invoke(): String = "getTranslationDistanceWithPortraitScale:$result"
}
