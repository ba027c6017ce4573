/*
 * Constraint layout whose onTouchEvent returns true, so it consumes every touch that reaches it
 * and touches on empty areas of the panel do not fall through to views beneath it. JvmOverloads
 * generates the Context and AttributeSet constructors that layout inflation calls.
 */
package com.tencent.wemeet.module.invite.activity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import kotlin.jvm.JvmOverloads

@WemeetModule("invite")
class PSTNKeyBoardPanelConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(
        context,
        attrs,
        defStyle
    ) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
