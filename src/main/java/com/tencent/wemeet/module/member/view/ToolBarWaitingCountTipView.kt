/*
 * A small ConstraintLayout that inflates the waiting-count tip layout as its own children and
 * sizes itself to wrap-content width with a fixed 14dp height.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil
import viewbinding.WaitingNumTipsBinding

@WemeetModule(name = "member")
class ToolBarWaitingCountTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = WaitingNumTipsBinding.inflate(LayoutInflater.from(context), this)

    init {
        // This replaces any params from construction; a parent adding the view with explicit
        // params would override it again.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, DimenUtil.dp(14f))
    }

}
