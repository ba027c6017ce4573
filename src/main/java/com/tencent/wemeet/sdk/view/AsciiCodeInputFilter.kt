package com.tencent.wemeet.sdk.view

import android.text.Spanned

/**
 * 非ASCII码过滤器
 **/
class AsciiCodeInputFilter
@JvmOverloads
constructor(
    private val maxChar: Int = 127
) : BaseInputFilter() {

    override val filterType: FilterType
        get() = FilterType.ACSIICodeFilter

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        spanned: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        for (i in start until end) {
            val ch = source[i]
            // Each pass removes every offending character, and that covers
            // all of source, not only start to end.
            if (ch.code > maxChar) {
                return source.toString().filter { it.code <= maxChar }
            }
        }

        // Returning null keeps the input unchanged.
        return null
    }
}
