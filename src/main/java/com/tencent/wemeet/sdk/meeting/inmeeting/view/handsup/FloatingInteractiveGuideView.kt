/*
 * A ConstraintLayout guide view that starts with a transparent background and can be shown or
 * hidden from a boolean flag.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class FloatingInteractiveGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        setBackgroundResource(android.R.color.transparent)
    }

    fun setVisible(flag: Boolean) {
        // GONE rather than INVISIBLE, so the hidden guide takes no layout space.
        visibility = if (flag) VISIBLE else GONE
    }
}
