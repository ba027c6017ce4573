/*
 * An EditText that still reports taps while it is disabled: a touch-down on a disabled field calls
 * disabledClickListener with this view, and every event then goes through the normal EditText
 * touch handling.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "invite")
class NickNameEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /**
     * Left null, taps on the disabled field do nothing extra.
     */
    var disabledClickListener: View.OnClickListener? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN fires the listener, so one gesture calls it once; a null event skips
        // it.
        if (!isEnabled && event != null && event.actionMasked == MotionEvent.ACTION_DOWN) {
            disabledClickListener?.onClick(this)
        }
        return super.onTouchEvent(event)
    }
}
