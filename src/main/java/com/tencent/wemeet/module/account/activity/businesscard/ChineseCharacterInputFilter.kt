/*
 * InputFilter that drops any insertion made wholly of characters in the pattern's range, replacing
 * it with an empty string, and leaves all other input as typed.
 */
package com.tencent.wemeet.module.account.activity.businesscard

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class ChineseCharacterInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val pattern = "^[\u4e00-\u9fa5]+$"//汉字
        // 检测输入合法性
        return if (Pattern.matches(pattern, source.toString())) {
            ""
        } else {
            // Returning null keeps the source unchanged. This includes empty input, which the "+"
            // pattern never matches, and mixed text.
            null
        }
    }
}
