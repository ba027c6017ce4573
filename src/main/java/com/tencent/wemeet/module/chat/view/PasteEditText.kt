/*
 * Edit text that lets a registered callback take over the context-menu paste action. While the
 * field is focused and a callback is set, paste goes to the callback and the default clipboard
 * insert is skipped; otherwise the menu item falls through to the base handling.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.logInfo

@WemeetModule(name = "chat")
class PasteEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface OnPasteCallback{
        fun onPaste()
    }

    init{
        tag = "ChatInputEditText"
    }

    private var pasteCallback: OnPasteCallback? = null

    /**
     * Clearing restores the default paste.
     */
    fun clearPasteCallback() {
        pasteCallback = null
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        logInfo("id = $id , isFocused = $isFocused")
        if (id == android.R.id.paste && pasteCallback != null && isFocused){
            pasteCallback?.onPaste()
            return true
        }
        return super.onTextContextMenuItem(id)
    }

    fun setOnPasteCallback(onPasteCallback: OnPasteCallback) {
        this.pasteCallback = onPasteCallback
    }
}
