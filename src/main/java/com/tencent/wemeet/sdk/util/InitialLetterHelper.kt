/*
 * Maps text to an index letter: the first non-blank character uppercased if it is A–Z, otherwise
 * "#", and null for null or blank input.
 */
package com.tencent.wemeet.sdk.util

import com.tencent.wemeet.sdk.base.LocaleManager

object InitialLetterHelper {
    fun getInitialLetter(text: String?): String? {
        if (text == null) {
            return null
        }
        val trimmedText = text.trim { it <= ' ' }
        if ("" == trimmedText) {
            return null
        }
        val initialLetter = trimmedText.substring(0, 1).uppercase(LocaleManager.getLocale())
        // Only ASCII letters match, so "é" becomes "#".
        return if (initialLetter.matches("[A-Z]".toRegex())) {
            initialLetter.uppercase(LocaleManager.getLocale())
        } else {
            "#"
        }
    }
}
