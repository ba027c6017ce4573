/*
 * Input filter that caps a field's length at maxLength. It trims an insert to the room that is
 * left, shows a toast when input is refused or cut, and never keeps a lone high surrogate at the
 * cut.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.text.InputFilter
import android.text.Spanned

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.uikit.toast.WmToast as WMToast

class MaxLengthFilter(private val maxLength: Int, private val context: Context) :
    InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // 这里的avail相当于允许输入的字数，等于最大字数减去已经输入的字数
        val avail = maxLength - (dest.length - (dend - dstart))
        // 当已经达到或者超过最大字数的时候：
        if (avail <= 0) {
            val msg = context.getString(R.string.chat_notice_over_tip)
            WMToast.makeText(context, msg).show()
            // 返回空就不允许输入了，等同于不接受本次输入
            return ""
        }
        // end - start 是将要输入的字数
        if (avail >= end - start) {
            return null
        }

        // 将要输入的字数如果大于可允许的字数，提示超出并截断输入
        if (source.length > avail) {
            val msg = context.getString(R.string.chat_notice_over_tip)
            WMToast.makeText(context, msg).show()
        }
        val newEnd = start + avail

        // 截断位置落在代理对中间时，去掉末尾的高代理位
        if (Character.isHighSurrogate(source[newEnd - 1])) {
            if (newEnd == start + 1) {
                // 只剩一个高代理位时不接受输入
                return ""
            }
            return source.subSequence(start, start + avail - 1)
        }

        return source.subSequence(start, newEnd)
    }

}
