/*
 * Binds InteractiveGuideBinding to this ConstraintLayout once its XML children are inflated; the
 * returned binding is not stored, so no child views are referenced afterwards.
 */
package com.tencent.wemeet.module.member.view.interactive

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import viewbinding.InteractiveGuideBinding

@WemeetModule(name = "member")
class InteractiveGuideParentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        InteractiveGuideBinding.bind(this)
    }
}
