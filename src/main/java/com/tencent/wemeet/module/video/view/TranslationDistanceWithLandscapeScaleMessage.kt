/*
 * Formats the stored Int result on invoke; 64 gives "getTranslationDistanceWithLandscapeScale:64",
 * never null.
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class TranslationDistanceWithLandscapeScaleMessage(private val result: Int) :
    Function0<String> {
    override fun invoke(): String = "getTranslationDistanceWithLandscapeScale:$result"
}
