package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "chat")
internal class NoticeEditText constructor(
    context: Context?, attrs: AttributeSet?
) : EditText(context, attrs) {

    // Paste as plain text so copied formatting is dropped
    override fun onTextContextMenuItem(id: Int): Boolean {
        return when {
            // The plain-text paste action exists only from API 23, so older devices keep the
            // normal paste.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && id == android.R.id.paste -> super.onTextContextMenuItem(
                android.R.id.pasteAsPlainText
            )
            else -> super.onTextContextMenuItem(id)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The field handles the event first; the parent is then blocked for the rest of this
        // gesture.
        val onTouchEvent = super.onTouchEvent(event)
        // Keep the parent from intercepting touches meant for scrolling this field
        parent.requestDisallowInterceptTouchEvent(true)
        return onTouchEvent
    }
}
