package com.tencent.wemeet.sdk.account.view

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * One cell of [VerificationCodeView]. A paste is first offered to the interceptor with the
 * clipboard text; when it returns true the paste is taken as handled and the cell is left as it is.
 */
class CodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var pasteInterceptor: ((CharSequence?) -> Boolean)? = null

    fun setPasteInterceptor(interceptor: ((CharSequence?) -> Boolean)?) {
        pasteInterceptor = interceptor
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val interceptor = pasteInterceptor
        if (interceptor != null && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = clipboard?.primaryClip
            val text = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).coerceToText(context) else null
            if (interceptor(text)) {
                return true
            }
        }
        return super.onTextContextMenuItem(id)
    }
}
