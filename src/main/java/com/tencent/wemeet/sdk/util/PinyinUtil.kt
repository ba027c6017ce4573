package com.tencent.wemeet.sdk.util

import android.icu.text.Transliterator
import android.os.Build

/**
 * Pinyin of a text, for sorting and indexing names by their initial letter: Han characters become
 * toneless pinyin through the platform's ICU transliterator (Android 10+); other characters, and
 * every character on older systems, stay as they are.
 */
object PinyinUtil {
    private val hanToLatin: Transliterator? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            runCatching { Transliterator.getInstance("Han-Latin; Latin-ASCII") }.getOrNull()
        } else {
            null
        }
    }

    fun getPinyin(text: String): String = hanToLatin?.transliterate(text) ?: text
}
