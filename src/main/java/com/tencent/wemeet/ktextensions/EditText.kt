/*
 * EditText setup helpers: a reflective cursor reset for one manufacturer on builds below Android
 * 12, switching between text and number input with visible or masked characters, and a meeting
 * password filter chain. That chain caps input at six characters and then checks the full text the
 * edit would produce against a regex, rejecting the edit if it does not match.
 */
package com.tencent.wemeet.ktextensions

import android.annotation.SuppressLint
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.TextView

import java.util.Locale
import java.util.regex.Pattern

@SuppressLint("DiscouragedPrivateApi")
fun EditText.resetCursorDrawableRes() {
    // Any reflection failure, such as the field being absent, is swallowed and leaves the view
    // unchanged.
    try {
        // Lowercasing with Locale.ROOT keeps the manufacturer comparison independent of the device
        // locale.
        if (Build.MANUFACTURER.lowercase(Locale.ROOT) == "xiaomi" &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S
        ) {
            // Writes 0 into the hidden TextView field holding the cursor drawable resource id.
            val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            field.isAccessible = true
            field.set(this, 0)
        }
    } catch (e: Exception) {
    }
}

/**
 * 设置EditText的passwordlike mode。
 */
fun EditText.setEnablePasswordLetter(
    enable: Boolean, showPassword: Boolean = true
) {
    // true gives the plain text class and false the number class; the value replaces inputType
    // entirely, so earlier variation flags are dropped.
    this.inputType = when (enable) {
        true -> InputType.TYPE_CLASS_TEXT
        else -> InputType.TYPE_CLASS_NUMBER
    }

    // HideReturnsTransformationMethod only alters carriage returns, so characters stay readable;
    // PasswordTransformationMethod masks each one.
    this.transformationMethod = if (showPassword) {
        HideReturnsTransformationMethod.getInstance()
    } else {
        PasswordTransformationMethod.getInstance()
    }
}

/**
 * 进入会议密码接口，限制长度为6，并用传入的正则校验输入内容
 */
fun EditText.setMeetingPasswordInputFilter(regex: String) {
    // Filters run in array order, so the six-character cap trims an insertion before the regex
    // filter sees it.
    this.filters = arrayOf(
        InputFilter.LengthFilter(6), // 限制长度为6
        object : InputFilter { // 正则校验
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // An empty source is a deletion; returning null accepts it unchanged, so deleting
                // is never blocked by the regex.
                if (TextUtils.isEmpty(source)) {
                    return null
                }

                // Builds the text as it would be after the edit: dest with the dstart..dend range
                // replaced by the new characters. For example, dest "12" with the cursor at 2 and
                // source "a" gives "12a".
                val sb = StringBuilder()
                if (dest != null) {
                    sb.append(dest)
                }
                sb.replace(dstart, dend, source?.subSequence(start, end).toString())

                // matches needs the whole candidate to fit the regex; with "[0-9]*", "12a" fails
                // and "" drops the insertion, while "123" passes and null keeps it.
                val matcher = Pattern.compile(regex).matcher(sb)
                return if (matcher.matches()) {
                    null
                } else {
                    ""
                }
            }
        })
}
