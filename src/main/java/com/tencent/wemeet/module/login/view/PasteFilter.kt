/*
 * Caps an edit field at one character, and first hands any insertion longer than one character,
 * such as a paste, to an optional callback before the length limit trims it.
 */
package com.tencent.wemeet.module.login.view

import android.text.InputFilter
import android.text.Spanned

class PasteFilter(private val pasteInterceptor: ((s: CharSequence?) -> Boolean)?) : InputFilter.LengthFilter(1) {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (source.length > 1) {
            pasteInterceptor?.invoke(source)
        }

        return super.filter(source, start, end, dest, dstart, dend)
    }
}
