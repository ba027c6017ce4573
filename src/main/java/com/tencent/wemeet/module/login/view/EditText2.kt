/*
 * An edit text that sends soft-keyboard input and paste through hooks its owner can set. Its input
 * connection is wrapped, so key events from the input method reach the stored key listener first.
 * Backward deletions are turned into DEL key presses that pass through the same listener. A paste
 * from the context menu first reads the text of the clipboard's first item and offers it to
 * pasteInterceptor, which may consume it.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.os.RemoteException
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText
import com.tencent.qmethod.pandoraex.monitor.ClipboardMonitor
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import android.content.ClipboardManager

@WemeetModule(name = "login")
class EditText2 : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    companion object {}

    /**
     * Holds the listener given to setOnKeyListener, so the input connection wrapper can call it
     * directly.
     */
    private var keyListener : View.OnKeyListener? = null

    /**
     * This is null when there is no clipboard service, no clip or an empty clip, or when reading
     * throws RemoteException.
     */
    private val clipboardText: CharSequence?
        get() {
            try {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.apply {
                    return ClipboardMonitor.getPrimaryClip(this)?.run {
                        itemCount.takeIf { it > 0 }?.run { getItemAt(0).text }
                    }
                }
            } catch (e: RemoteException) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "cannot read clipboard", null, "EditText2.kt", "getClipboardText", 58)
            }
            return null
        }

    /**
     * The hook returns true to consume a paste; false, or no hook at all, lets the normal paste
     * run.
     */
    var pasteInterceptor : ((CharSequence?) -> Boolean)? = null

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // If the base returns no connection, no wrapper is made and null is returned.
        return super.onCreateInputConnection(outAttrs)?.let {
            KeyInterceptingInputConnection(it)
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // Only the paste item is checked; every other menu id goes straight to the default
        // handling.
        if (id == android.R.id.paste && pasteInterceptor?.invoke(clipboardText) == true) return true
        return super.onTextContextMenuItem(id)
    }

    override fun setOnKeyListener(l: View.OnKeyListener?) {
        keyListener = l
        super.setOnKeyListener(l)
    }

    private inner class KeyInterceptingInputConnection(inputConnection: InputConnection) :
        InputConnectionWrapper(inputConnection, true) {
        /**
         * With beforeLength 1 and afterLength 0, the text is not removed here, so the key listener
         * sees the DEL events. With equal lengths, such as 1 and 1, the normal deletion runs.
         */
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // A deletion before the cursor is delivered as a DEL key press
            return if (beforeLength > afterLength) {
                // Because of &&, the UP event is sent only if the DOWN event returned true.
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else {
                super.deleteSurroundingText(beforeLength, afterLength)
            }
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // A listener that returns true consumes the event, and the event never reaches the
            // wrapped connection.
            this@EditText2.keyListener?.apply { if (onKey(this@EditText2, event.keyCode, event)) return true }
            return super.sendKeyEvent(event)
        }
    }
}
