/*
 * Formats the stored Int distance on invoke; 64 gives "getTranslationDistance:64".
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class TranslationDistanceMessage(private val distance: Int) : Function0<String> {
    override fun invoke(): String = "getTranslationDistance:$distance"
}
